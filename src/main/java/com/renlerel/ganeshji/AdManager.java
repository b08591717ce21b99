/*
 * Loads Google Mobile Ads banners and interstitials for one context. showBanner builds an adaptive
 * banner sized to the screen width and puts it into the given container only once it has loaded.
 * showInterstitial uses a counter kept in the app's shared preferences to decide whether to load
 * an interstitial, and reports the result to an AdCallback. Loading does not display anything;
 * show() must be called afterwards with an Activity context, and the stored ad is cleared once it
 * appears so it is shown at most once.
 */
package com.renlerel.ganeshji;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdManager {

    Context context;
    private final SharedPreferences prefs;
    private App app;
    /**
     * One callback shared by every loaded interstitial; its only action is to clear interstitialAd
     * when the ad appears on screen.
     */
    private final FullScreenContentCallback fullScreenCallback;

    public AdManager(Context context) {
        this.context=context;
        app = App.getInstance();
        prefs = app.getPrefs();

        fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Drop the reference so the same ad is not shown twice
                interstitialAd=null;
            }
        };

    }


    /**
     * Anchored adaptive size for the current orientation, using the app's screen width in dp so
     * the banner spans the screen.
     */
    private AdSize getAdSize() {
        // Get the ad size with screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, app.getScreenWidthDp());
    }

    /**
     * Latest loaded interstitial; null before any load, after a failed load, and after it has been
     * shown.
     */
    private InterstitialAd interstitialAd;
    /**
     * Replaced on each showInterstitial call, so load results go only to the most recent caller.
     */
    AdCallback callback;
    private void loadInterstitial(String adUnitId){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context,adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        // Stored before the callback runs so that a show() call made from inside
                        // onAdLoaded2 finds the ad.
                        interstitialAd=ad;
                        interstitialAd.setFullScreenContentCallback(fullScreenCallback);

                        if(callback!=null){
                            callback.onAdLoaded2();
                        }


                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        LogUtil.log("ad error="+adError.getResponseInfo());
                        // Cleared so isInterstitialReady and show report that no ad is available
                        // after a failed load.
                        interstitialAd = null;

                        if(callback!=null){
                            callback.onAdUnavailable();
                        }
                    }
                });
    }

    private void loadBanner(RelativeLayout container, String adUnitId){
        AdView adView=new AdView(context);
        adView.setAdUnitId(adUnitId);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.setAdSize(getAdSize());

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                LogUtil.log("banner error="+loadAdError.getMessage());
                // The container is hidden on failure so the layout keeps no empty banner space.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // Earlier children are removed first so that only this banner is in the container.
                container.removeAllViews();
                container.setVisibility(View.VISIBLE);
                container.addView(adView);
            }
        });

        adView.loadAd(adRequest);


    }

    public boolean isInterstitialReady(){
        return interstitialAd!=null;
    }

    /**
     * Only requests a load; nothing is displayed until the caller calls show(), typically once
     * onAdLoaded2 has fired.
     */
    public void showInterstitial(String adUnitId, boolean forceLoad, AdCallback callback){

        this.callback=callback;
        // A true forceLoad loads at once and leaves the stored counter unchanged.
        if(forceLoad){
            loadInterstitial(adUnitId);
        }
        else {
            // Unless forced, only every interstitialFrequency-th call loads an ad
            int count = prefs.getInt("count2", 1);
            // With interstitialFrequency 3 and the counter starting at 1, calls see 1 and 2 and
            // are skipped (the counter becomes 2, then 3), and the third call sees 3, resets it to
            // 1 and loads, so one call in three loads an ad.
            if(count %AdConfig.interstitialFrequency ==0) {
                // commit() writes synchronously, so the next call reads the updated counter.
                prefs.edit().putInt("count2",1).commit();
                loadInterstitial(adUnitId);
            }
            else {
                // On this path the callback is used without a null check, so callers must pass one
                // when forceLoad is false.
                callback.onAdUnavailable();
                prefs.edit().putInt("count2", count + 1).commit();
                return;
            }
        }
    }

    public void showBanner(RelativeLayout banner, String adUnitId){
        loadBanner(banner, adUnitId);
    }

    public boolean show() {
        // Needs an Activity context; with any other context, or with no ad loaded, nothing is
        // shown and false is returned.
        if(interstitialAd!=null && context instanceof Activity){
            interstitialAd.show((Activity) context);
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * onAdLoaded2 runs after a successful interstitial load; onAdUnavailable runs when the load
     * fails or when the frequency counter skips it.
     */
    public interface AdCallback{
        void onAdLoaded2();
        void onAdUnavailable();
    }
}
