/*
 * Adds no behaviour to AppCompatTextView. The one-argument constructor forwards a null
 * AttributeSet, so both constructors reach the same super call.
 */
package com.renvenia.jjxsw.module.ccvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The line of subtitle shown over the video, a TextView inflatable from XML. */
public class SubtitleView extends AppCompatTextView {
    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
