/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): the type of a line's data set (LineDataSet). */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Declares no methods, unlike the library's interface, so LineChart has to cast each set to
 * LineDataSet.
 */
public interface ILineDataSet {
}
