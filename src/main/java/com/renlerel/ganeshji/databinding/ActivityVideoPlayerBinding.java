/*
 * Inflates activity_video_player once and looks up its two views, so callers reach them as fields
 * instead of calling findViewById themselves. The layout's root must be a FrameLayout, or the cast
 * in inflate throws ClassCastException.
 */
package com.renlerel.ganeshji.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.renlerel.ganeshji.R;

/**
 * View binding of the video player screen, layout activity_video_player.
 */
public final class ActivityVideoPlayerBinding {

    private final FrameLayout root;
    /** Takes the player's view while fullscreen; hidden at first. */
    public final FrameLayout fullScreenViewContainer;
    public final YouTubePlayerView youtubePlayerView;

    private ActivityVideoPlayerBinding(FrameLayout root) {
        this.root = root;
        fullScreenViewContainer = root.findViewById(R.id.full_screen_view_container);
        youtubePlayerView = root.findViewById(R.id.youtube_player_view);
    }

    public static ActivityVideoPlayerBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the root's own layout params are not applied here,
        // and the caller must pass getRoot to setContentView to show it.
        return new ActivityVideoPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_video_player, null, false));
    }

    public FrameLayout getRoot() {
        return root;
    }
}
