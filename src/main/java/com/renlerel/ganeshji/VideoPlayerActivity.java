package com.renlerel.ganeshji;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays one video whose id comes from the launching intent. It shows the player in one of two
 * containers, depending on fullscreen.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Set only by the two callbacks below. It decides what back and rotation do.
     */
    private boolean fullscreen=false;
    private String youtubeId,startSeconds;
    private b3.e_2 youTubePlayer;
    private b1.a_2 binding;

    private App app;
    int aartiId;

    public void initPlayer(){
        try {
            d3.a_2 options = new d3.a_2.a_3().d(1).e(1).c();

            binding.c.k(new c3.a_2() {
                @Override
                public void c(b3.e_2 youTubePlayer) {
                    VideoPlayerActivity.this.youTubePlayer=youTubePlayer;
                    if(startSeconds!=null) {
                        // startSeconds is whole seconds given as text, so "90" becomes 90000.
                        int i = Integer.parseInt(startSeconds)*1000;
                        youTubePlayer.e(youtubeId, i);
                    }
                    else{
                        youTubePlayer.e(youtubeId, 0);
                    }
                }

                @Override
                public void f(b3.e_2 youTubePlayer, b3.c_2 error) {
                    super.f(youTubePlayer, error);
                }
            },true,options);

            binding.c.j(new c3.b_2() {
                @Override
                public void a() {
                    fullscreen = false;
                    binding.c.setVisibility(View.VISIBLE);
                    binding.b.setVisibility(View.GONE);
                    // Clears the view added on the fullscreen path. A view that still has a parent
                    // cannot be added again.
                    binding.b.removeAllViews();
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            }

                @Override
                public void b(View view, r3.a_2 state) {
                    fullscreen=true;
                    binding.b.addView(view);
                    binding.b.setVisibility(View.VISIBLE);
                    binding.c.setVisibility(View.GONE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                }
            });
        }
        catch (Exception e){

        }

    }

    @Override
    public void onBackPressed(){
        // While fullscreen, back stays in the activity instead of finishing it.
        if(fullscreen){
            youTubePlayer.c();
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
            if(!fullscreen){
                youTubePlayer.c();
            }
        }
        else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            if(fullscreen){
                youTubePlayer.c();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry extras. A missing bundle makes the next line throw.
        Bundle bundle=getIntent().getExtras();
        youtubeId=bundle.getString("youtubeId");
        bundle.getString("VideoTitle");
        // Falls back to 0 when no id extra was sent.
        aartiId = bundle.getInt("id",0);
        app = App.getInstance();


        binding = b1.a_2.c(getLayoutInflater());
        setContentView(binding.b());


        // Applies on API level 26 exactly, not on lower or higher levels.
        if(Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }

        // Turned off before initPlayer, which sets the player up with explicit options.
        binding.c.setEnableAutomaticInitialization(false);

        initPlayer();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.c.n();
    }


}
