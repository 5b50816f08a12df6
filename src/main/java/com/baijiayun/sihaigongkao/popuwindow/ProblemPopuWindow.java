/*
 * Shows an exercise-settings popup with three text-size options and two actions, and highlights
 * the size stored in MMkvExt. The constructor must run initView before setListener, because every
 * listener uses views that initView looks up. The two action taps go to the ProblemPopuCall set
 * through setMcall and then close the popup. A size tap writes the new index to storage,
 * re-highlights the options and posts an ExerciseTextSizeChangeEvent on the default EventBus. The
 * event carries no value, so subscribers must read the size from storage, which is already updated
 * when it arrives.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.bralabex.wheateandtest.call.ProblemPopuCall;
import com.bralabex.wheateandtest.event.ExerciseTextSizeChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:练习题设置弹窗
 */
public class ProblemPopuWindow extends PopupWindow {

    private View mView;
    private Context mContext;
    private TextView tv_jc;
    private TextView tv_share;
    private ConstraintLayout cl_mode;
    private TextView tv_size_s;
    private TextView tv_size_d;
    private TextView tv_size_b;
    /**
     * Cached size index: 0, 1 or 2 once any option has been tapped. The click handlers keep it
     * equal to the stored value and compare against it to skip taps on the option already chosen.
     */
    private int knowsTextSize;
    private ProblemPopuCall mcall;
    /**
     * Question id passed to the share callback; when null, the share tap does nothing and the
     * popup stays open.
     */
    private String quesId;

    public void setMcall(ProblemPopuCall mcall) {
        this.mcall = mcall;
    }

    public ProblemPopuWindow(Context context, String quesId) {
        this.mContext = context;
        this.quesId = quesId;
        mView = LayoutInflater.from(context).inflate(R.layout.popup_knows, null);
        this.setContentView(mView);
        this.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        setOutsideTouchable(false);
        this.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.shape_solid_white_rect_10));
        // The shadow is applied only on API 28 and above; older devices show the popup without
        // elevation.
        if (Build.VERSION.SDK_INT >= 28) {
            setElevation(16);
        }
        initView();
        setListener();
    }

    /**
     * 描述:初始化view
     */
    private void initView() {
        tv_jc = mView.findViewById(R.id.tv_jc);
        tv_share = mView.findViewById(R.id.tv_share);
        tv_size_s = mView.findViewById(R.id.tv_size_s);
        tv_size_d = mView.findViewById(R.id.tv_size_d);
        tv_size_b = mView.findViewById(R.id.tv_size_b);
        cl_mode = mView.findViewById(R.id.cl_mode);

        // The stored index is read once here; after this, only the size click handlers change it.
        knowsTextSize = MMkvExt.INSTANCE.getKnowsTextSize();

        setNightMode();
        setKnowsTextSize();
    }

    /**
     * Resets all three options to the grey colour, then darkens the one matching knowsTextSize.
     * Any value other than 0, 1 or 2 falls to the default branch, so a stored 5 highlights the
     * middle option tv_size_d.
     */
    private void setKnowsTextSize() {
        tv_size_s.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));
        tv_size_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));
        tv_size_b.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_999));

        switch (knowsTextSize) {
            case 0:
                tv_size_s.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
            case 1:
                tv_size_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
            case 2:
                tv_size_b.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
            default:
                tv_size_d.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_333));
                break;
        }
    }

    /**
     * Rebuilds the constraints of v_slider inside cl_mode: it is pinned to the parent's top,
     * bottom and start, with a 2 px margin on each side and half the parent's width, so it sits
     * over the start half.
     */
    private void setNightMode() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the current constraints of every child of cl_mode, so only v_slider's
        // rules change when the set is applied.
        constraintSet.clone(cl_mode);

        //清除View
        constraintSet.clear(R.id.v_slider);

        //parent-child相对关系绑定。起始边、顶部、底部绑定到父边
        constraintSet.connect(R.id.v_slider, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.v_slider, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.v_slider, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);

        //调整偏移量。
        constraintSet.setMargin(R.id.v_slider, ConstraintSet.START, 2);
        constraintSet.setMargin(R.id.v_slider, ConstraintSet.END, 2);
        constraintSet.setMargin(R.id.v_slider, ConstraintSet.TOP, 2);
        constraintSet.setMargin(R.id.v_slider, ConstraintSet.BOTTOM, 2);

        //调整宽度百分占比
        constraintSet.constrainPercentWidth(R.id.v_slider, 0.5f);
        // Nothing in the ConstraintSet affects the layout until it is applied here.
        constraintSet.applyTo(cl_mode);
    }

    /**
     * 描述:设置监听器
     */
    private void setListener() {
        tv_jc.setOnClickListener((v) -> {
            // Without a callback the tap is ignored and the popup stays open.
            if (mcall == null) {
                return;
            }
            mcall.ToJcView();
            dismiss();
        });

        tv_share.setOnClickListener((v) -> {
            if (mcall == null || quesId == null) {
                return;
            }
            mcall.proBlemShare(quesId);
            dismiss();
        });

        tv_size_s.setOnClickListener((v) -> {
            // Re-tapping the current size returns early, so nothing is written to storage and no
            // event is posted.
            if (knowsTextSize == 0) {
                return;
            }
            knowsTextSize = 0;
            MMkvExt.INSTANCE.setKnowsTextSize(0);
            setKnowsTextSize();
            // Posted last, so subscribers that react to it read the value already saved above.
            EventBus.getDefault().post(new ExerciseTextSizeChangeEvent());
        });

        tv_size_d.setOnClickListener((v) -> {
            if (knowsTextSize == 1) {
                return;
            }
            knowsTextSize = 1;
            MMkvExt.INSTANCE.setKnowsTextSize(1);
            setKnowsTextSize();
            EventBus.getDefault().post(new ExerciseTextSizeChangeEvent());
        });

        tv_size_b.setOnClickListener((v) -> {
            if (knowsTextSize == 2) {
                return;
            }
            knowsTextSize = 2;
            MMkvExt.INSTANCE.setKnowsTextSize(2);
            setKnowsTextSize();
            EventBus.getDefault().post(new ExerciseTextSizeChangeEvent());
        });

        // 拦截点击，避免穿透
        cl_mode.setOnClickListener(v -> {

        });
    }

    /**
     * 描述:显示弹窗
     */
    public void showPopWin(View btnObj) {
        int[] location = new int[2];
        btnObj.getLocationOnScreen(location);
        // getWidth returns the width set in the constructor, WRAP_CONTENT (-2), so marginLeft is
        // -1. For a 100 px wide anchor, the popup drops 49 px to the right of the anchor's left
        // edge.
        int dx = btnObj.getWidth() / 2;
        int marginLeft = this.getWidth() / 2;
        showAsDropDown(btnObj, marginLeft + dx, 0);
    }
}
