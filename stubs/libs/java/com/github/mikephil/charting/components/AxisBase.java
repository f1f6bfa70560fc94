/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): what both axes share. */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
    protected boolean mLimitLinesBehindData;
    protected boolean mCustomAxisMin;
    protected float mAxisMinimum;

    /** This stand-in draws no grid lines. */
    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        // Stored only, because this stub draws no limit lines.
        mLimitLinesBehindData = enabled;
    }

    /** Fixes the axis' lowest value instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }
}
