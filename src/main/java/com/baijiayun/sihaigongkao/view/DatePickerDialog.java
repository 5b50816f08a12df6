/*
 * Bottom dialog for choosing a year range with two wheel pickers, start on the left and end on the
 * right. The caller supplies the year lists and the initially selected years. setdata turns each
 * year into a label with the 年 suffix and preselects by that label. Scrolling a wheel updates the
 * chosen year and the range text. Confirming passes both years to the listener only when start is
 * earlier than end, then dismisses.
 */
package com.baijiayun.sihaigongkao.view;

import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DatePickerDialog extends Dialog {
    private Context context;
    private TextView tv_cancle;
    private TextView tv_select;
    private TextView tv_data;
    private DatePickerView left_data;
    private DatePickerView right_data;

    /**
     * Label lists run parallel to the integer lists and are built in the same order, so a wheel
     * index maps straight back to its year.
     */
    private List<String> left_data_text_s = new ArrayList<>();
    private List<String> right_data_text_s = new ArrayList<>();
    private List<Integer> left_data_text;
    private List<Integer> right_data_text;
    private int Selectleft;
    private int Selectright;
    private onSelectDataListener onSelectDataListener;

    public DatePickerDialog(Context context, List<Integer> left_data_text, List<Integer> right_data_text,
                            int Selectleft, int Selectright) {
        super(context, R.style.HintDialogTheme);
        this.context = context;
        // A null list becomes an empty one, so later loops and size checks run without null
        // checks.
        if (left_data_text != null) {
            this.left_data_text = left_data_text;
        } else {
            this.left_data_text = new ArrayList<>();
        }
        if (right_data_text != null) {
            this.right_data_text = right_data_text;
        } else {
            this.right_data_text = new ArrayList<>();
        }
        this.Selectleft = Selectleft;
        this.Selectright = Selectright;
        initDialog();
    }

    private void initDialog() {
        setContentView(R.layout.dialog_date_picker);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_select = findViewById(R.id.tv_select);
        tv_data = findViewById(R.id.tv_data);
        left_data = findViewById(R.id.left_data);
        right_data = findViewById(R.id.right_data);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.time_picker_anim);
        WindowManager manager = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the width is set, to full screen width; the height stays as the window attributes
        // already had it.
        params.width = metrics.widthPixels;
        window.setAttributes(params);
        setdata();
        addListener();
    }

    private void setdata() {

        for (int i = 0; i < left_data_text.size(); i++) {
            left_data_text_s.add(left_data_text.get(i) + "年");
        }
        for (int i = 0; i < right_data_text.size(); i++) {
            right_data_text_s.add(right_data_text.get(i) + "年");
        }
        left_data.setData(left_data_text_s);
        right_data.setData(right_data_text_s);
        // A wheel with zero or one year cannot scroll; looping is disabled on both so the ends of
        // the year list stay ends.
        left_data.setCanScroll(left_data_text.size() > 1);
        right_data.setCanScroll(right_data_text.size() > 1);
        left_data.setIsLoop(false);
        right_data.setIsLoop(false);
        // Preselection passes the label form, e.g. 2020 becomes 2020年, to match the entries built
        // above.
        left_data.setSelected(Selectleft + "年");
        right_data.setSelected(Selectright + "年");
    }

    private void addListener() {
        left_data.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int index) {
                // The index reported by the picker is used to read the integer list, relying on
                // the label list having the same order; the text then shows the range, such as
                // 2019~2021.
                Selectleft = left_data_text.get(index);
                tv_data.setText(Selectleft + "~" + Selectright);
            }
        });

        right_data.setOnSelectListener(new DatePickerView.onSelectListener() {
            @Override
            public void onSelect(String text, int index) {
                Selectright = right_data_text.get(index);
                tv_data.setText(Selectleft + "~" + Selectright);
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, confirm does nothing and the dialog stays open.
                if (onSelectDataListener != null) {
                    // The check is strict: 2019 to 2021 passes, but 2021 to 2021 or 2022 to 2021
                    // shows a toast and keeps the dialog open.
                    if (Selectleft < Selectright) {
                        onSelectDataListener.onSelectData(Selectleft, Selectright);
                        dismiss();
                    } else {
                        ToastUtil.showToast(context, "请选择合适的时间区间");
                    }
                }
            }
        });
    }

    public void setOnSelectDataListener(DatePickerDialog.onSelectDataListener onSelectDataListener) {
        this.onSelectDataListener = onSelectDataListener;
    }

    public interface onSelectDataListener {
        void onSelectData(int startTime, int endTime);
    }
}
