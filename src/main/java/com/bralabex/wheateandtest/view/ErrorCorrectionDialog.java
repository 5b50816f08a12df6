/*
 * Builds the error-report dialog's views in code: a title, one radio button per entry of TYPES, an
 * optional description field and a submit button. On submit, the checked button's tag and the
 * typed text go to the listener, and the dialog is dismissed. If nothing is checked, a toast is
 * shown and the dialog stays open. The listener may be set at any time before the button is
 * pressed, because it is read at click time.
 */
package com.bralabex.wheateandtest.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Error report on a question: the user picks what is wrong and may describe it; submitting hands
 * both to the listener and closes the dialog.
 */
public class ErrorCorrectionDialog extends DialogFragment {
    /**
     * Each entry becomes both a radio button's label and its tag. The tag is the string handed to
     * the listener as typeMsg.
     */
    private static final String[] TYPES = {"题干错误", "答案错误", "解析错误", "其他错误"};
    private OnPositiveClickListener listener;

    public interface OnPositiveClickListener {
        void onPositiveClick(String typeMsg, String editMsg);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 16dp of padding converted to pixels with the screen density.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(requireContext());
        title.setText("纠错");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(title);

        final RadioGroup group = new RadioGroup(requireContext());
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            // Each button needs its own id so that the RadioGroup can keep a single choice and
            // report the checked one by id.
            button.setId(View.generateViewId());
            button.setText(TYPES[i]);
            button.setTag(TYPES[i]);
            group.addView(button);
        }
        root.addView(group);

        final EditText edit = new EditText(requireContext());
        edit.setHint("请描述错误内容（选填）");
        edit.setMinLines(3);
        edit.setGravity(Gravity.TOP);
        root.addView(edit);

        Button submit = new Button(requireContext());
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, getCheckedRadioButtonId() returns -1 (View.NO_ID), for
                // which findViewById returns null. That null is the case caught below.
                View checked = group.findViewById(group.getCheckedRadioButtonId());
                if (checked == null) {
                    Toast.makeText(requireContext(), "请选择错误类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Without a listener the report is dropped, but the dialog is still dismissed
                // below.
                if (listener != null) {
                    String text = edit.getText().toString();
                    listener.onPositiveClick((String) checked.getTag(), TextUtils.isEmpty(text) ? "" : text);
                }
                // Dismissal comes after the listener call, so the listener runs while the dialog
                // is still attached.
                dismiss();
            }
        });
        root.addView(submit);
        return root;
    }
}
