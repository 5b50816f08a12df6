/*
 * Stand-in for the maker's group-class UI SDK: a notice dialog: message, an optional "don't show
 * again" check box, and negative / positive buttons (the positive one, R.id.tvPositive, closes it).
 */
package com.baijiayun.groupclassui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;
import com.baijiayun.groupclassui.base.BaseDialogFragment;
import com.baijiayun.liveuibase.widgets.StateTextView;

public class NoteDialog extends BaseDialogFragment {
    private boolean hideNegativeButton;
    private boolean hideCheckBox;
    private CharSequence content = "";

    public void setHideNegativeButton(boolean hide) {
        hideNegativeButton = hide;
    }

    public void setHideCheckBox(boolean hide) {
        hideCheckBox = hide;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(inflater.getContext());
        text.setText(content);
        root.addView(text);
        CheckBox checkBox = new CheckBox(inflater.getContext());
        checkBox.setVisibility(hideCheckBox ? View.GONE : View.VISIBLE);
        root.addView(checkBox);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        StateTextView negative = new StateTextView(inflater.getContext());
        negative.setText(android.R.string.cancel);
        negative.setVisibility(hideNegativeButton ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(v -> dismissAllowingStateLoss());
        buttons.addView(negative);
        StateTextView positive = new StateTextView(inflater.getContext());
        positive.setId(R.id.tvPositive);
        positive.setText(android.R.string.ok);
        positive.setOnClickListener(v -> dismissAllowingStateLoss());
        buttons.addView(positive);
        root.addView(buttons);
        initView(root);
        return root;
    }

    @Override
    protected void initView(View view) {
    }
}
