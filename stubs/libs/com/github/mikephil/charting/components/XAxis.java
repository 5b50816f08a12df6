/*
 * Replacement for MPAndroidChart (PhilJay), which no registry serves: the horizontal axis, labelled
 * below the chart.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
