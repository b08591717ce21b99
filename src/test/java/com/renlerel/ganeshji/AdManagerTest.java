/*
 * Checks AdManager against the ad stubs under Robolectric. A banner is added once and its
 * container is hidden when loading fails. Unforced interstitials load on every third call, forced
 * ones at once, a loaded ad shows only once, and show needs an Activity. Both callbacks append to
 * heard, so each test compares the order of outcomes. The stubs fail a load only for an empty ad
 * unit id, which is how these tests cause failures.
 */
package com.renlerel.ganeshji;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private final List<String> heard = new ArrayList<>();
    private final AdManager.AdCallback callback = new AdManager.AdCallback() {
        @Override
        public void onAdLoaded2() {
            heard.add("loaded");
        }

        @Override
        public void onAdUnavailable() {
            heard.add("unavailable");
        }
    };
    private Activity activity;
    private AdManager adManager;

    @Before
    public void setUp() {
        // Robolectric creates the manifest's App before each test, so App.getInstance and its
        // preferences exist here with a fresh counter every time.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adManager = new AdManager(activity);
    }

    @Test
    public void bannerShowsOneAdViewHoweverOftenAsked() {
        RelativeLayout container = new RelativeLayout(activity);
        adManager.showBanner(container, AdConfig.bannerAdUnitId);
        // The second call on the same container must reuse it, leaving exactly one AdView.
        adManager.showBanner(container, AdConfig.bannerAdUnitId);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void failedBannerHidesItsContainer() {
        RelativeLayout container = new RelativeLayout(activity);
        // An empty id makes the stub AdView report a load failure right away.
        adManager.showBanner(container, "");
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void everyThirdCallLoadsAnAdThatShowsOnce() {
        // Four unforced calls: the first two and the fourth find no ad, and only the third loads
        // one.
        for (int i = 0; i < 4; i++) {
            adManager.showInterstitial(AdConfig.interstitialAdUnitId, false, callback);
        }
        assertEquals(asList("unavailable", "unavailable", "loaded", "unavailable"), heard);
        // The first show uses up the loaded ad, so the second finds none and returns false.
        assertTrue(adManager.show());
        assertFalse(adManager.show());
    }

    @Test
    public void forcedCallLoadsAtOnceAndLeavesTheCounter() {
        adManager.showInterstitial(AdConfig.interstitialAdUnitId, false, callback);
        adManager.showInterstitial(AdConfig.interstitialAdUnitId, true, callback);
        assertEquals(asList("unavailable", "loaded"), heard);
        // After one unforced call the stored count2 is 2, and the forced call did not change it.
        // The default 1 would appear only if the key were never written.
        assertEquals(2, App.getInstance().getPrefs().getInt("count2", 1));
    }

    @Test
    public void failedLoadDropsTheEarlierAd() {
        adManager.showInterstitial(AdConfig.interstitialAdUnitId, true, callback);
        // The second load fails, and the ad loaded before it is dropped too, so show has nothing
        // to show.
        adManager.showInterstitial("", true, callback);
        assertEquals(asList("loaded", "unavailable"), heard);
        assertFalse(adManager.show());
    }

    @Test
    public void showNeedsAnActivity() {
        // Built on the Application rather than an Activity: the ad still loads and reports ready,
        // but show returns false.
        AdManager onApp = new AdManager(App.getInstance());
        onApp.showInterstitial(AdConfig.interstitialAdUnitId, true, callback);
        assertTrue(onApp.isInterstitialReady());
        assertFalse(onApp.show());
    }
}
