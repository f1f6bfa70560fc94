/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): the chart's legend (not drawn). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
