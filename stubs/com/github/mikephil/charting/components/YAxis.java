/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here): a y axis (the
 * horizontal value axis of a horizontal bar chart; the left one on top, the right one below).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
