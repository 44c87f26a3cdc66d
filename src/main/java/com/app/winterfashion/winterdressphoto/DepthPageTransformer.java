package com.app.winterfashion.winterdressphoto;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page leaving to the left slides as usual; the page coming in from the right stays behind
 * it, fading in and growing to full size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    /**
     * Smallest scale, used when the incoming page is at the right edge.
     */
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        // Only the incoming page, between the right edge (1) and centred (0), is changed. Every
        // other position resets the page, because a page keeps the values from an earlier call.
        if (position > 0 && position < 1) {
            page.setAlpha(1 - position);
            // Cancels the slide so the page stays in place behind the one leaving.
            page.setTranslationX(page.getWidth() * -position);
            // Grows from 0.75 at the right edge to 1 when centred. At 0.5 it is 0.75 + 0.25 × 0.5
            // = 0.875.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
