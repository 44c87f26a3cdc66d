/*
 * Starts MyCreation through MainActivity's button and checks that the grid stays open and sees the
 * settings MainActivity stored.
 */
package com.app.winterfashion.winterdressphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void buttonOpensMyCreationWithItsSettings() {
        MyCreation grid = Photos.openGrid().get();
        assertFalse(grid.isFinishing());
        // MainActivity writes "5" before the tap, and the grid reads the same preferences file
        // under MyCreation.MyPREFERENCES.
        assertEquals("5", grid.getSharedPreferences(MyCreation.MyPREFERENCES, Context.MODE_PRIVATE)
                .getString("randomnumber", null));
    }
}
