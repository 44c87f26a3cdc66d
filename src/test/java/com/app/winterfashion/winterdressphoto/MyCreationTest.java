/*
 * Opens MyCreation the way the app does and checks the grid's cells, the tap that starts
 * SingleViewActivity, the empty-folder line and the slider's window after a banner click-through.
 * Settings live in the shared preferences file, and each MyCreation built afterwards with
 * setupActivity reads them again in its own onCreate.
 */
package com.app.winterfashion.winterdressphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    @Test
    public void gridShowsSavedPhotosScaledDownAndTapOpensViewer() throws Exception {
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            Photos.save(name, 1000, 1000);
        }
        MyCreation grid = Photos.openGrid().get();
        // The grid's child views exist only once the queued layout runs, so the child count is
        // read after this.
        Photos.settle();
        assertEquals(3, grid.grid.getChildCount());
        BitmapDrawable cell = (BitmapDrawable) ((ImageView) grid.grid.getChildAt(0)).getDrawable();
        // A 1000-pixel image in a 240-pixel cell gets sample size 1000 / 240 = 4, so the decoded
        // width is under 1000.
        assertTrue(cell.getBitmap().getWidth() < 1000);

        grid.grid.performItemClick(null, 1, 1);
        Intent viewer = Photos.nextStarted(grid);
        assertEquals(SingleViewActivity.class.getName(), viewer.getComponent().getClassName());
        // position is the tapped index, and listlength is the number of files found in the folder.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(3, viewer.getIntExtra("listlength", -1));
    }

    @Test
    public void tapOpensViewerAfterTheInterstitialOrWithoutOne() throws Exception {
        Photos.save("a.png", 10, 10);
        MyCreation main = Photos.openGrid().get();
        // A draw bound of 1 always shows the ad; a recent ad click-through leaves no ad to show.
        String[][] settings = {{"randomnumber", "1"}, {"last_interstial_timing", "" + System.currentTimeMillis()}};
        for (String[] setting : settings) {
            // Each value is written before a new MyCreation is built, so that screen's onCreate
            // reads it. The first value stays in place for the second pass.
            prefs(main).edit().putString(setting[0], setting[1]).commit();
            MyCreation grid = Robolectric.setupActivity(MyCreation.class);
            grid.grid.performItemClick(null, 0, 0);
            // In both cases the viewer is started with the tapped position 0. The stub
            // interstitial closes as soon as it is shown.
            assertEquals(0, Photos.nextStarted(grid).getIntExtra("position", -1));
        }
    }

    @Test
    public void emptyOrMissingFolderShowsTheEmptyLine() {
        // First pass: no folder, since nothing was saved. Second pass: the folder exists but is
        // empty. Both show the empty line.
        for (int i = 0; i < 2; i++) {
            MyCreation grid = Photos.openGrid().get();
            assertEquals(View.VISIBLE, grid.emptycontent.getVisibility());
            assertEquals(View.GONE, grid.grid.getVisibility());
            Photos.folder().mkdirs();
        }
    }

    @Test
    public void sliderShowsOnlyWithin100sOfABannerClickThrough() {
        MyCreation grid = Photos.openGrid().get();
        assertEquals(View.GONE, grid.slider.getVisibility());
        long now = System.currentTimeMillis();
        // 90 s ago falls inside the 100 s window, so the slider shows; 110 s ago falls outside it,
        // so it stays gone.
        prefs(grid).edit().putString("last_banner_timing", "" + (now - 90000)).commit();
        assertEquals(View.VISIBLE, Robolectric.setupActivity(MyCreation.class).slider.getVisibility());
        prefs(grid).edit().putString("last_banner_timing", "" + (now - 110000)).commit();
        assertEquals(View.GONE, Robolectric.setupActivity(MyCreation.class).slider.getVisibility());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(MyCreation.MyPREFERENCES, Context.MODE_PRIVATE);
    }
}
