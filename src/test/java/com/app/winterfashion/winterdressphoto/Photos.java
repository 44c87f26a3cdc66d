package com.app.winterfashion.winterdressphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** Test helpers: pictures in the app's folder, and the screens opened the way the app opens them. */
class Photos {

    static File folder() {
        // The folder the grid lists; pictures saved anywhere else do not appear in it.
        return new File(Environment.getExternalStorageDirectory(), "Winter Dress Photo Editor/Winter Dress Photo Editor");
    }

    static File save(String name, int width, int height) throws IOException {
        // Creates the folder on first use and does nothing once it exists.
        folder().mkdirs();
        File file = new File(folder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An all-transparent picture; only its width and height matter to the tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** MainActivity, then its button, as the user starts the grid. */
    static ActivityController<MyCreation> openGrid() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_my_creation).performClick();
        // Builds MyCreation from the very intent the button started, extras included.
        return Robolectric.buildActivity(MyCreation.class, nextStarted(main)).setup();
    }

    static Intent nextStarted(Activity activity) {
        // Each call removes the intent it returns, so a second call gives the next one, or null
        // when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses a button of the dialog shown last, as DialogInterface.BUTTON_POSITIVE. */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs what the click posted, so the dialog's action has taken effect on return.
        settle();
    }

    /** Runs what the screen posted, its layout among it. */
    static void settle() {
        // Advances the main looper by 200 ms; tasks posted for later than that stay pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
