/*
 * Wraps one LineChart and keeps the data set it last built, so showLineChart must run before
 * setChartFillDrawable does anything. The axis setters do not touch the data and may be called in
 * any order; each setter ends with invalidate, so the chart redraws after every call.
 */
package com.bralabex.wheateandtest.util;

import android.graphics.drawable.Drawable;

import com.bralabex.wheateandtest.bean.IncomeBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up a LineChart for one series of points (a score trend): the line, its axes and the fill
 * under it.
 */
public class LineChartManager {
    private final LineChart lineChart;
    /**
     * Set by the last showLineChart and null until then; setChartFillDrawable styles this set.
     */
    private LineDataSet lineDataSet;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /**
     * One point per bean, at x = its index.
     */
    public void showLineChart(List<IncomeBean> dataList, String name, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            Integer value = dataList.get(i).getValue();
            // A null value is drawn as 0, so a missing score shows as a drop to zero, not a gap.
            entries.add(new Entry(i, value == null ? 0 : value));
        }
        lineDataSet = new LineDataSet(entries, name);
        lineDataSet.setColor(color);
        // setData replaces any earlier series, so the chart always shows one line.
        lineChart.setData(new LineData(lineDataSet));
        lineChart.invalidate();
    }

    /**
     * Labels for x = 0, 1, 2, ..., with at most labelCount shown.
     */
    public void setXAxisData(List<String> labels, int labelCount) {
        XAxis xAxis = lineChart.getXAxis();
        // The formatter maps an x value to labels at that index: x=2 shows labels.get(2), and an x
        // past the list's end shows an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        // false lets the chart round the count to tidy steps, so fewer labels than labelCount may
        // appear.
        xAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    public void setXAxisData(float min, float max, int labelCount) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(min);
        xAxis.setAxisMaximum(max);
        xAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * Takes max before min, the opposite order to the x-axis overload.
     */
    public void setYAxisData(float max, float min, int labelCount) {
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setAxisMaximum(max);
        yAxis.setAxisMinimum(min);
        yAxis.setLabelCount(labelCount, false);
        lineChart.invalidate();
    }

    /**
     * Fills the area under the line (after showLineChart).
     */
    public void setChartFillDrawable(Drawable drawable) {
        // Before showLineChart there is no set, so the call has no effect.
        if (lineDataSet != null) {
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(drawable);
            lineChart.invalidate();
        }
    }
}
