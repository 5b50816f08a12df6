/*
 * Replacement for MPAndroidChart (PhilJay), which no registry serves: the line-chart view type the
 * layouts and view holders name. The code calls no chart member of it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
