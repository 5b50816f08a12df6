/*
 * Builds a horizontal settings row in code. The row reads its name, value text and switch flag
 * from the standard text, hint and checkable attributes. The name takes all leftover width. The
 * value text and the switch sit at the right end, and exactly one of the two is visible, chosen
 * once at construction. The setters change the value text, the switch state and the switch
 * listener after inflation.
 */
package com.bralabex.wheateandtest.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A settings row: its name on the left and a value (or a switch) on the right. In a layout,
 * android:text gives the name, android:hint the value and android:checkable="true" the switch.
 */
public class LineControllerView extends LinearLayout {
    /**
     * The indices 0, 1 and 2 passed to the TypedArray below follow this array's order: text, hint,
     * checkable.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.checkable};
    private final TextView name;
    private final TextView content;
    private final SwitchCompat switchView;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));

        // attrs may be null when built from code. The lookups then return null text and the false
        // default, giving an empty row with a visible value.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence nameText = a.getText(0);
        CharSequence contentText = a.getText(1);
        boolean isSwitch = a.getBoolean(2, false);
        // recycle() returns the TypedArray to the framework pool, so it must come after all three
        // values are read.
        a.recycle();

        name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setText(nameText);
        // Zero width with weight 1 makes the name absorb the free space, pushing the value or
        // switch to the right edge.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        content = new TextView(context);
        content.setTextColor(Color.parseColor("#999999"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setText(contentText);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        switchView = new SwitchCompat(context);
        // Only one of the two right-hand views is shown. setContent still updates the hidden text
        // in switch mode.
        switchView.setVisibility(isSwitch ? VISIBLE : GONE);
        content.setVisibility(isSwitch ? GONE : VISIBLE);
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String text) {
        content.setText(text);
    }

    /**
     * SwitchCompat notifies an attached OnCheckedChangeListener when the state actually changes.
     * Calling this before setCheckListener sets the initial state without triggering the listener.
     */
    public void setSwitch(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
