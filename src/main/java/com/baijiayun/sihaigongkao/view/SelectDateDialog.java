package com.baijiayun.sihaigongkao.view;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Locale;

import study.com.wheelviewlibrary.listener.SelectInterface;

/**
 * Birthday picker. The chosen day goes to the SelectInterface as "yyyy-MM-dd"; the dialog opens on
 * the last day chosen, or on 1995-01-01, and allows no day after today.
 */
public class SelectDateDialog {
    private final Context context;
    private int year = 1995;
    private int month = 0;
    private int day = 1;

    public SelectDateDialog(Context context) {
        this.context = context;
    }

    public void showDateDialog(SelectInterface selectInterface) {
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) -> {
            year = y;
            month = m;
            day = d;
            selectInterface.selectedResult(String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d));
        }, year, month, day);
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }
}
