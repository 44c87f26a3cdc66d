// Stand-in: the support library's ViewPager is not served here, so this hands on to androidx's,
// under the name that the app imports and with the constructor that a layout tag needs.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    /**
     * Only the two-argument constructor exists here; the support library's ViewPager also has one
     * taking just a Context.
     */
    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
