/*
 * A ring progress whose max is set to 100 when built, so progress reads as a percent; drawing and
 * clamping come from ProgressBarView.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.util.AttributeSet;

/** A ring showing a percentage: setProgress takes 0 to 100. */
public class CircularProgressView extends ProgressBarView {
    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }
}
