/*
 * Adds px-based setters to SlidingTabLayout that divide by the screen density and then call the
 * base class's dp setters.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/** FlycoTabLayout's SlidingTabLayout with the tab and indicator widths given in pixels. */
public class CustomSlidingTabLayout extends SlidingTabLayout {
    public CustomSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Width of each tab, in px (the base class takes dp). */
    public void setTabWidthPx(int px) {
        // Float division keeps the fraction: 300 px at density 3 is 100 dp, and 100 px at density
        // 3 is about 33.3 dp.
        setTabWidth(px / getResources().getDisplayMetrics().density);
    }

    /** Width of the indicator under the selected tab, in px. */
    public void setIconWidthPx(int px) {
        setIndicatorWidth(px / getResources().getDisplayMetrics().density);
    }
}
