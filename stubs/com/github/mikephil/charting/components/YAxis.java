/* Stand-in for MPAndroidChart's YAxis: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.components;

/** A y axis (the chart has a left and a right one). */
public class YAxis extends AxisBase {
}
