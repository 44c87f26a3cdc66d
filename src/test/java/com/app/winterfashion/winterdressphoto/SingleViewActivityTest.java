/*
 * Opens SingleViewActivity by tapping MyCreation's grid, as the app does, over three saved 20x10
 * photos. It checks the pager's starting page and that the dot row follows the current page. It
 * also checks that share sends the photo shown, and that a confirmed delete finishes the viewer
 * and starts a new one over the remaining files once the grid resumes.
 */
package com.app.winterfashion.winterdressphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SingleViewActivityTest {

    @Test
    public void opensOnTheTappedPhotoAndItsDotFollowsThePage() throws Exception {
        SingleViewActivity viewer = tap(threePhotos().get(), 2);
        assertEquals(3, viewer.pager.getAdapter().getCount());
        assertEquals(2, viewer.pager.getCurrentItem());
        assertSelectedDot(viewer, 2);
        // A swipe to the right, back to the page before.
        Photos.settle();
        long start = SystemClock.uptimeMillis();
        // Eleven events 10 ms apart at y 200: DOWN at x 30, MOVEs from 55 to 255, UP at 280. This
        // is a 250-pixel drag to the right over 100 ms.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            viewer.pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, action, 30 + i * 25, 200, 0));
        }
        Photos.settle();
        assertEquals(1, viewer.pager.getCurrentItem());
        // currentPage is the activity's own record of the page, kept in step with the pager.
        assertEquals(1, viewer.currentPage);
        assertSelectedDot(viewer, 1);
    }

    @Test
    public void shareSendsThePhotoShown() throws Exception {
        MyCreation grid = threePhotos().get();
        SingleViewActivity viewer = tap(grid, 2);
        viewer.btn_share_img.performClick();
        Intent send = Photos.nextStarted(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The expected path comes from the grid adapter's item 2, the same static list the viewer
        // pages over.
        String shown = ((ImgItem) grid.grid.getAdapter().getItem(2)).getAb_txt_img();
        assertEquals(Uri.fromFile(new File(shown)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenDeletesThePhotoShownAndReopensOverTheRest() throws Exception {
        ActivityController<MyCreation> grid = threePhotos();
        SingleViewActivity viewer = tap(grid.get(), 1);
        // The file is read from the list before the delete removes it.
        File shown = new File(((ImgItem) grid.get().grid.getAdapter().getItem(1)).getAb_txt_img());

        viewer.btn_delete.performClick();
        Photos.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shown.exists());
        assertFalse(viewer.isFinishing());

        viewer.btn_delete.performClick();
        Photos.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown.exists());
        assertTrue(viewer.isFinishing());
        // The grid comes back to the front before the viewer reopens.
        grid.pause().resume();
        Photos.settle();
        // Opens the viewer from the intent that the finishing viewer started.
        SingleViewActivity again = Robolectric.buildActivity(SingleViewActivity.class, Photos.nextStarted(viewer)).setup().get();
        assertEquals(2, again.pager.getAdapter().getCount());
        // The adapter count and NUM_PAGES both reflect the two files left.
        assertEquals(2, again.NUM_PAGES);
    }

    /** Taps the grid's cell at position and opens the viewer that the tap starts. */
    private static SingleViewActivity tap(MyCreation grid, int position) {
        // The view is null and the id equals the position, the only values the tap path reads
        // here.
        grid.grid.performItemClick(null, position, position);
        return Robolectric.buildActivity(SingleViewActivity.class, Photos.nextStarted(grid)).setup().get();
    }

    /**
     * Returns the controller rather than the activity so a test can pause and resume the grid.
     */
    private static ActivityController<MyCreation> threePhotos() throws Exception {
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            Photos.save(name, 20, 10);
        }
        return Photos.openGrid();
    }

    private static void assertSelectedDot(SingleViewActivity viewer, int selected) {
        ViewGroup dots = viewer.findViewById(R.id.viewPagerCountDots);
        assertEquals(3, dots.getChildCount());
        for (int i = 0; i < 3; i++) {
            // getCreatedFromResId gives the drawable resource each dot was built from, so exactly
            // the selected index must use dot_selected.
            int drawn = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == selected ? R.drawable.dot_selected : R.drawable.dot, drawn);
        }
    }
}
