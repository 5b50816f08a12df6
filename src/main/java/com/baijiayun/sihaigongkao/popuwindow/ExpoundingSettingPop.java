/*
 * Shows a small popup with three text-size options for the expounding screens and keeps the choice
 * in persistent settings through MMkvExt. The stored level (0 small, 1 middle, 2 large) is read on
 * construction to highlight the current option. Tapping another option saves it, recolours the
 * options and posts an ExerciseTextSizeChangeEvent on the default EventBus so other screens can
 * resize their text.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ExpoundingSettingPop extends PopupWindow {

    private Context mContext;

    private TextView tv_size_s;
    private TextView tv_size_d;
    private TextView tv_size_b;

    /**
     * Current level, mirrored in MMkvExt; it lets a tap on the option already chosen return
     * without saving or posting.
     */
    private int knowsTextSize;

    public ExpoundingSettingPop(Context context) {
        super(context);
        mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_expounding_setting, null);
        tv_size_s = contentView.findViewById(R.id.tv_size_s);
        tv_size_d = contentView.findViewById(R.id.tv_size_d);
        tv_size_b = contentView.findViewById(R.id.tv_size_b);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_solid_white_rect_10));
        // Elevation is applied only on Android P and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setElevation(16);
        }

        // Read before highlighting, so the popup opens showing the saved level.
        knowsTextSize = MMkvExt.INSTANCE.getKnowsTextSize();
        setKnowsTextSize();
    }

    private void initListener() {
        tv_size_s.setOnClickListener(view -> {
            // A repeat tap on the selected size is ignored, so listeners get no redundant event.
            if (knowsTextSize == 0) {
                return;
            }
            knowsTextSize = 0;
            MMkvExt.INSTANCE.setKnowsTextSize(0);
            setKnowsTextSize();
            // Posted after the value is saved, so listeners reading MMkvExt see the new level.
            EventBus.getDefault().post(new ExerciseTextSizeChangeEvent());
        });
        tv_size_d.setOnClickListener(view -> {
            if (knowsTextSize == 1) {
                return;
            }
            knowsTextSize = 1;
            MMkvExt.INSTANCE.setKnowsTextSize(1);
            setKnowsTextSize();
            EventBus.getDefault().post(new ExerciseTextSizeChangeEvent());
        });
        tv_size_b.setOnClickListener(view -> {
            if (knowsTextSize == 2) {
                return;
            }
            knowsTextSize = 2;
            MMkvExt.INSTANCE.setKnowsTextSize(2);
            setKnowsTextSize();
            EventBus.getDefault().post(new ExerciseTextSizeChangeEvent());
        });
    }

    private void setKnowsTextSize() {
        // All options are reset to grey first so exactly one ends up highlighted.
        tv_size_s.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));
        tv_size_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));
        tv_size_b.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));
        switch (knowsTextSize) {
            case 0:
                tv_size_s.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
            // Any value outside 0 to 2 falls through to highlighting the middle option.
            case 1:
            default:
                tv_size_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
            case 2:
                tv_size_b.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
        }
    }
}
