// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only what AdManager calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
