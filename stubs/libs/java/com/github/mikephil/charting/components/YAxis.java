/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): a vertical axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
