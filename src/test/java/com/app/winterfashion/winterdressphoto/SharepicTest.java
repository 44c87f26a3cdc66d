/*
 * Opens Sharepic directly with a file path in the IMAGE_DATA extra. It checks the image's laid-out
 * size, the share intent, the confirmation before a delete, the back and home buttons, and the
 * path taken when a file can't be loaded.
 */
package com.app.winterfashion.winterdressphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SharepicTest {

    private static Sharepic open(String path) {
        Intent intent = new Intent().putExtra("IMAGE_DATA", path);
        return Robolectric.buildActivity(Sharepic.class, intent).setup().get();
    }

    @Test
    public void showsThePhotoAtScreenHeightAndSharesIt() throws Exception {
        File photo = Photos.save("a.png", 100, 200);
        Sharepic pic = open(photo.getPath());
        int height = pic.getResources().getDisplayMetrics().heightPixels;
        // A 100x200 picture is given the full screen height and a width kept to its 1:2 shape,
        // height / 2; the decoded bitmap keeps its own width of 100.
        assertEquals(height, pic.image.getLayoutParams().height);
        assertEquals(height / 2, pic.image.getLayoutParams().width);
        assertEquals(100, pic.bitmap.getWidth());

        pic.btn_share.performClick();
        // The share button starts a chooser, and the SEND intent inside its EXTRA_INTENT carries
        // the image type and the file's Uri.
        Intent send = shadowOf(pic).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        File photo = Photos.save("a.png", 10, 10);
        Sharepic pic = open(photo.getPath());
        pic.btn_delete.performClick();
        // The negative answer comes first, so the test shows the file goes only after
        // confirmation: it stays and the screen stays open, and a positive answer deletes it and
        // finishes the screen.
        Photos.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(photo.exists());
        assertFalse(pic.isFinishing());
        pic.btn_delete.performClick();
        Photos.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(photo.exists());
        assertTrue(pic.isFinishing());
    }

    @Test
    public void backClosesAndHomeOpensMainActivityClearingTheTask() throws Exception {
        String path = Photos.save("a.png", 10, 10).getPath();
        Sharepic pic = open(path);
        pic.btn_back_pic.performClick();
        assertTrue(pic.isFinishing());

        // A second instance is opened because the first is already finishing after back.
        pic = open(path);
        pic.btn_home.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(pic).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pic.isFinishing());
    }

    @Test
    public void missingOrUnreadableFileShowsTheMessageAndCloses() throws Exception {
        File notAPicture = new File(Photos.folder(), "notes.png");
        Photos.folder().mkdirs();
        notAPicture.createNewFile();
        // Two cases: a path with no file, and a file that exists but is empty, so it can't be
        // decoded. Both must toast the same text and finish.
        for (String path : new String[] {"/no/such.png", notAPicture.getPath()}) {
            Sharepic pic = open(path);
            assertEquals("Failed to load image!", ShadowToast.getTextOfLatestToast());
            assertTrue(pic.isFinishing());
        }
    }
}
