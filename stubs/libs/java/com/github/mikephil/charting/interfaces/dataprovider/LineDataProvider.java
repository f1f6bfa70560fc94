/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): what a fill formatter can read from the chart. */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
