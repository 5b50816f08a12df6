package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baijiayun.sihaigongkao.databinding.CustomBottomNavigationBinding;

/**
 * Bottom tab bar of the main screen: the tabs of custom_bottom_navigation. The chosen tab is marked
 * selected, so the layout's selectors colour its icon and text.
 */
public class BottomNavigationView extends LinearLayout {
    private final View[] items;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CustomBottomNavigationBinding binding = CustomBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true);
        items = new View[]{binding.ll1, binding.ll2, binding.ll3, binding.ll4};
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            items[i].setOnClickListener(v -> {
                setItemSelected(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            });
        }
        setItemSelected(0);
    }

    /**
     * Marks the tab at position as selected and clears the others; the listener is not called.
     */
    public void setItemSelected(int position) {
        for (int i = 0; i < items.length; i++) {
            items[i].setSelected(i == position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
