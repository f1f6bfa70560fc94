/*
 * Adds no behaviour to AppCompatSeekBar. The one-argument constructor forwards a null
 * AttributeSet, so both constructors reach the same super call.
 */
package com.renvenia.jjxsw.module.ccvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/** The player's progress bar (position and buffered amount), a SeekBar inflatable from XML. */
public class HotspotSeekBar extends AppCompatSeekBar {
    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
