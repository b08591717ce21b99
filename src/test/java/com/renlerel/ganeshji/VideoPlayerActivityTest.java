/*
 * Drives VideoPlayerActivity under Robolectric by playing the page's side of the
 * android-youtube-player WebView. setUp reports a network and then calls the JavaScript bridge's
 * ready callbacks by hand, so the player sends its load command. The tests read the last URL the
 * WebView loaded to see which player command ran. They call the WebChromeClient's custom-view
 * methods to enter and leave fullscreen. Idling the main looper after each step runs the work that
 * the library and the activity post to the main thread.
 */
package com.renlerel.ganeshji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity activity;
    private ShadowWebView webView;

    @Before
    public void startPlayer() {
        // The same three extras that MainActivity puts on its intent.
        Intent intent = new Intent().putExtra("youtubeId", "sampleVid02").putExtra("VideoTitle", "Sukhkarta Dukhharta").putExtra("id", 2);
        controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        activity = controller.get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fires onAvailable on every network callback registered during setup, as if the device
        // had just come online.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // Runs the main-thread work queued by the steps above before the WebView is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        webView = shadowOf(findWebView(activity.findViewById(R.id.youtube_player_view)));
        // The library exposes this object to the page's JavaScript under this name, so the test
        // calls it as the page would.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) webView.getJavascriptInterface("YouTubePlayerBridge");
        // The IFrame API ready signal comes first, then player ready; the load command in the
        // first test only appears after both.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // The bridge hands its callbacks to the main thread, so idling again delivers them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first WebView under view, or null if there is none. The
     * loop condition also stops at once for views that are not ViewGroups.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsTheVideoFromTheStartAndReleasesThePlayerOnClose() {
        // A start time of 0.0 seconds means the video plays from the beginning.
        assertEquals("javascript:loadVideo('sampleVid02',0.0)", webView.getLastLoadedUrl());
        // Destroying the activity must release the player, which destroys its WebView.
        controller.destroy();
        assertTrue(webView.wasDestroyCalled());
    }

    @Test
    public void fullscreenMovesThePlayerAndTurnsTheScreen() {
        View fullscreenView = new View(activity);
        ViewGroup container = activity.findViewById(R.id.full_screen_view_container);
        View playerView = activity.findViewById(R.id.youtube_player_view);

        // Acts as the page entering fullscreen; the empty lambda stands in for the
        // CustomViewCallback.
        webView.getWebChromeClient().onShowCustomView(fullscreenView, () -> { });
        assertSame(fullscreenView, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, playerView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        // Back while fullscreen asks the page to leave fullscreen instead of finishing the
        // activity.
        activity.onBackPressed();
        // The toggle command is posted, so the looper must run before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:toggleFullscreen()", webView.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // The page leaving fullscreen gives the screen back to the player and returns to portrait.
        webView.getWebChromeClient().onHideCustomView();
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());

        // Once out of fullscreen, back finishes the activity as usual.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turningToLandscapeTogglesFullscreen() {
        // Copies the current configuration so that only the orientation differs.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // A second player that never received its ready callbacks and has no id extra; a landscape
        // change must leave it running.
        ActivityController<VideoPlayerActivity> notReady = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent().putExtra("youtubeId", "sampleVid01")).setup();
        notReady.configurationChange(landscape);
        assertFalse(notReady.get().isFinishing());

        // assertSame below shows the activity handles this change itself rather than being
        // recreated.
        controller.configurationChange(landscape);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity, controller.get());
        // Turning to landscape sends the same fullscreen toggle as the back button.
        assertEquals("javascript:toggleFullscreen()", webView.getLastLoadedUrl());
    }
}
