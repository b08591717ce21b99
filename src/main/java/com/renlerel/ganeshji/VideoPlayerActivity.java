/*
 * Plays one YouTube video whose id comes from the launching intent's extras, using the
 * android-youtube-player view. onCreate reads the extras, inflates the layout and turns off
 * automatic initialization, so that initPlayer initializes the view with explicit iframe options
 * and loads the video once the player is ready. For fullscreen, the player's fullscreen view is
 * moved into a separate container and the orientation is locked. Back presses and orientation
 * changes toggle fullscreen through the player, and the view is released in onDestroy.
 */
package com.renlerel.ganeshji;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.renlerel.ganeshji.databinding.ActivityVideoPlayerBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * True while the fullscreen container is showing; only the fullscreen listener sets it.
     */
    private boolean fullscreen=false;
    private String youtubeId,startSeconds;
    private YouTubePlayer youTubePlayer;
    private ActivityVideoPlayerBinding binding;

    private App app;
    int aartiId;

    public void initPlayer(){
        try {
            // controls(1) shows the player controls and fullscreen(1) shows the fullscreen button.
            IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(1).fullscreen(1).build();

            binding.youtubePlayerView.initialize(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(YouTubePlayer youTubePlayer) {
                    // Kept so that back presses and rotations can toggle fullscreen later; it
                    // stays null until the player reports ready.
                    VideoPlayerActivity.this.youTubePlayer=youTubePlayer;
                    if(startSeconds!=null) {
                        youTubePlayer.loadVideo(youtubeId, Integer.parseInt(startSeconds)*1000);
                    }
                    else{
                        youTubePlayer.loadVideo(youtubeId, 0);
                    }
                }

                @Override
                public void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error) {
                    super.onError(youTubePlayer, error);
                }
            },true,options);

            binding.youtubePlayerView.addFullscreenListener(new FullscreenListener() {
                @Override
                public void onExitFullscreen() {
                    fullscreen = false;
                    binding.youtubePlayerView.setVisibility(View.VISIBLE);
                    binding.fullScreenViewContainer.setVisibility(View.GONE);
                    // Emptied so the fullscreen view can be added again on the next entry without
                    // already having a parent.
                    binding.fullScreenViewContainer.removeAllViews();
                    // Back to sensor portrait; the configuration change this causes then sees
                    // fullscreen as false and does not toggle again.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            }

                @Override
                public void onEnterFullscreen(View view, Function0<Unit> exitFullscreen) {
                    fullscreen=true;
                    binding.fullScreenViewContainer.addView(view);
                    binding.fullScreenViewContainer.setVisibility(View.VISIBLE);
                    binding.youtubePlayerView.setVisibility(View.GONE);
                    // Switches to landscape; the configuration change this causes sees fullscreen
                    // as true, so it does not toggle back.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                }
            });
        }
        catch (Exception e){

        }

    }

    @Override
    public void onBackPressed(){
        if(fullscreen){
            // Exiting goes through the player so that the exit listener restores the layout and
            // the portrait orientation.
            youTubePlayer.toggleFullscreen();
        }
        else{
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Keep the player's fullscreen state in step with the device orientation
        if(newConfig.orientation== Configuration.ORIENTATION_LANDSCAPE ){
            // youTubePlayer is null until onReady, so a rotation before the player is ready is
            // ignored.
            if(!fullscreen && youTubePlayer!=null){
                youTubePlayer.toggleFullscreen();
            }
        }
        else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            // fullscreen only becomes true after the player has entered it, so youTubePlayer is
            // set whenever this runs.
            if(fullscreen){
                youTubePlayer.toggleFullscreen();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getIntent().getExtras();
        // The launching intent must carry extras: youtubeId names the video to play, and id
        // defaults to 0 when it is absent.
        youtubeId=bundle.getString("youtubeId");
        bundle.getString("VideoTitle");
        aartiId = bundle.getInt("id",0);
        app = App.getInstance();


        binding = ActivityVideoPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // On API 26 only, any requested orientation is reset to unspecified.
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // Automatic initialization is turned off so that initPlayer's call with custom options is
        // the only initialization.
        binding.youtubePlayerView.setEnableAutomaticInitialization(false);

        initPlayer();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player view's resources when the activity is destroyed.
        binding.youtubePlayerView.release();
    }


}
