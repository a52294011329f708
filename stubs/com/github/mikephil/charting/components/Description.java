/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting; not served here): the chart's description
 * text (none is set here, so nothing is drawn for it).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
