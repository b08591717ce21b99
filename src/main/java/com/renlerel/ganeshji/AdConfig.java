/*
 * Static ad settings: three ad unit ids and interstitialFrequency, the divisor
 * AdManager.showInterstitial applies to its stored counter.
 */
package com.renlerel.ganeshji;

public abstract class AdConfig {

    static String bannerAdUnitId = "ca-app-pub-0000000000000000/1111111111";
    static String interstitialAdUnitId = "ca-app-pub-0000000000000000/2222222222";
    static String nativeAdUnitId = "ca-app-pub-0000000000000000/3333333333";
    public static  int interstitialFrequency =3;
}
