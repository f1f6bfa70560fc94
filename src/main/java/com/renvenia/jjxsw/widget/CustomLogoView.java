/*
 * An AppCompatImageView with no added behaviour; both constructors only pass through, so the base
 * class handles every image attribute from the layout, src included.
 */
package com.renvenia.jjxsw.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The logo shown over the video player: an image (android:src). */
public class CustomLogoView extends AppCompatImageView {
    public CustomLogoView(Context context) {
        this(context, null);
    }

    public CustomLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
