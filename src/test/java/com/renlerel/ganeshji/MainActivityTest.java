/*
 * Runs MainActivity on the bundled database, which these tests expect to hold three aartis with
 * ids 1 to 3 in the order of TITLES. The tests check the rows shown, the intent started by each
 * tap through the ad gate, and that the copied database keeps edits until DatabaseHelper.onUpgrade
 * drops the copy.
 */
package com.renlerel.ganeshji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] TITLES = {"Jai Ganesh Deva", "Sukhkarta Dukhharta", "Ganpati Vandana"};

    @Test
    public void listsEveryAartiOfTheBundledDatabaseInIdOrder() {
        ListView list = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.list);
        // The adapter's count covers every row; the loop below reads laid-out children, which
        // works here only because all three rows fit on screen.
        assertEquals(TITLES.length, list.getAdapter().getCount());
        for (int i = 0; i < TITLES.length; i++) {
            assertEquals(TITLES[i], ((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
    }

    @Test
    public void tappingARowOpensItsVideoWithOrWithoutAnAd() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);
        // The third tap passes the interstitial gate: the ad shows, then the video opens as well.
        for (int tap = 0; tap < AdConfig.interstitialFrequency; tap++) {
            // Position 1 is the second aarti, with id 2. The id argument 0 is not used by the
            // click listener.
            list.performItemClick(list.getChildAt(1), 1, 0);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own tap.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("sampleVid02", started.getStringExtra("youtubeId"));
            assertEquals(TITLES[1], started.getStringExtra("VideoTitle"));
            assertEquals(2, started.getIntExtra("id", 0));
        }
    }

    @Test
    public void copiesTheDatabaseOnceUntilAnUpgradeDeletesIt() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(3, new DataAdapter(context).create().open().getAllAarti().size());
        // Deletes straight from the copied database, so the next DataAdapter reads two rows and
        // shows the copy was not replaced.
        SQLiteDatabase copy = new DatabaseHelper(context).getWritableDatabase();
        copy.delete("aarti", "id = ?", new String[] {"1"});
        copy.close();
        assertEquals(2, new DataAdapter(context).create().open().getAllAarti().size());
        // The test passes null as the database, so it relies on onUpgrade not using that argument.
        // After it, the next open finds all three rows again.
        new DatabaseHelper(context).onUpgrade(null, 1, 2);
        assertEquals(3, new DataAdapter(context).create().open().getAllAarti().size());
    }
}
