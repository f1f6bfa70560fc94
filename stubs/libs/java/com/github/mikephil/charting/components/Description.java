/* Stand-in for MPAndroidChart 3.x (not served on Maven Central): the chart's description text (not drawn). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
