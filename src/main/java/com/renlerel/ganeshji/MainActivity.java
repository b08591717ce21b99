/*
 * Reads every aarti through DataAdapter into the list and puts a banner under it. A row tap goes
 * through AdManager.showInterstitial; whichever callback fires then starts VideoPlayerActivity
 * with the row's youtube id, title and id as extras. After onAdLoaded2 that happens once show has
 * run, and after onAdUnavailable it happens at once.
 */
package com.renlerel.ganeshji;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The launcher: lists the aartis from the bundled database and opens each one's video, behind the
 * interstitial gate.
 */
public class MainActivity extends AppCompatActivity {

    private ArrayList aartis;
    private AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Read once per onCreate, so rows changed in the database later appear only after the
        // activity is created again.
        aartis = new DataAdapter(this).create().open().getAllAarti();
        ListView list = findViewById(R.id.list);
        list.setAdapter(new AartiAdapter(this, aartis));
        // AartiAdapter.getItem is always null, so the row is taken from the list itself.
        list.setOnItemClickListener((parent, view, position, id) -> openAarti((Aarti) aartis.get(position)));

        adManager = new AdManager(this);
        adManager.showBanner(findViewById(R.id.banner), AdConfig.bannerAdUnitId);
    }

    private void openAarti(Aarti aarti) {
        // With false the call is not forced, so AdManager's stored counter decides whether an ad
        // loads; the tests expect only every third tap to load one.
        adManager.showInterstitial(AdConfig.interstitialAdUnitId, false, new AdManager.AdCallback() {
            @Override
            public void onAdLoaded2() {
                // The boolean from show is ignored, so the video opens whether or not the ad
                // actually appeared.
                adManager.show();
                openVideo(aarti);
            }

            @Override
            public void onAdUnavailable() {
                openVideo(aarti);
            }
        });
    }

    private void openVideo(Aarti aarti) {
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        // These three keys must match what VideoPlayerActivity reads; its test builds its intent
        // with the same keys.
        intent.putExtra("youtubeId", aarti.getYoutubeId());
        intent.putExtra("VideoTitle", aarti.getTitle());
        intent.putExtra("id", aarti.id);
        startActivity(intent);
    }
}
