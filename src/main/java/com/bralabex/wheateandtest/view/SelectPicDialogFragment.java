/*
 * Builds a bottom-sheet style choice in code: three stacked text rows for camera, album and
 * cancel. The camera and album rows dismiss the dialog and then call the matching listener method,
 * if a listener is set. The cancel row only dismisses. The listener is read at click time, so it
 * may be set any time before a row is tapped.
 */
package com.bralabex.wheateandtest.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Asks where a picture comes from: the camera or the album. A choice closes the dialog and goes to
 * the listener; cancel just closes it.
 */
public class SelectPicDialogFragment extends DialogFragment {
    /**
     * May be null. A choice then only closes the dialog.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onCameraItemClick();

        void onPhotoItemClick();
    }

    /**
     * A plain new instance. Any listener must still be set through setOnItemClickListener.
     */
    public static SelectPicDialogFragment getInstance() {
        return new SelectPicDialogFragment();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(item("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback. The camera or album flow started by
                // the listener therefore begins with the dialog already closing.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onCameraItemClick();
                }
            }
        }));
        root.addView(item("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onPhotoItemClick();
                }
            }
        }));
        root.addView(item("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        return root;
    }

    /**
     * Each row is centred 16sp text with a 50dp minimum height, converted to pixels with the
     * screen density, to give a comfortable tap target.
     */
    private TextView item(String text, View.OnClickListener listener) {
        TextView tv = new TextView(requireContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        tv.setOnClickListener(listener);
        return tv;
    }
}
