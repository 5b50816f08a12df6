/*
 * Replacement for MPAndroidChart (PhilJay), which no registry serves: the vertical axis, labelled
 * on the left of the chart.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
