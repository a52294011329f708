/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here): the x axis (the
 * vertical one of a horizontal bar chart). Its labels are drawn at the bottom of the x range,
 * which in a horizontal bar chart is its left side.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
