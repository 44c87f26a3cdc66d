/*
 * Checks DepthPageTransformer on a 400-pixel-wide page, once inside the entering range and once on
 * the leaving side.
 */
package com.app.winterfashion.winterdressphoto;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DepthPageTransformerTest {

    @Test
    public void incomingPageStaysBehindFadingAndGrowingWhileLeavingPageSlides() {
        View page = new View(RuntimeEnvironment.getApplication());
        // The layout gives the page the width of 400 that the transformer reads through getWidth.
        page.layout(0, 0, 400, 800);
        DepthPageTransformer transformer = new DepthPageTransformer();

        // At 0.5: alpha 1 - 0.5 = 0.5, translation 400 * -0.5 = -200, scale 0.75 + 0.25 * 0.5 =
        // 0.875.
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0.001f);
        assertEquals(-200f, page.getTranslationX(), 0.001f);
        assertEquals(0.875f, page.getScaleX(), 0.001f);

        // A negative position takes the else branch, which resets the values the previous call
        // set.
        transformer.transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0.001f);
        assertEquals(0f, page.getTranslationX(), 0.001f);
        assertEquals(1f, page.getScaleY(), 0.001f);
    }
}
