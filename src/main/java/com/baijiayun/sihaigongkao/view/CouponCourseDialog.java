/*
 * Bottom-sheet dialog listing a course's coupons in two sections, usable ones and ones that can
 * still be claimed, taken from the bean passed to the constructor. The constructor does all setup:
 * initData sizes the window, then setdata binds views and adapters, then addListener wires the
 * close button. Claim clicks in the second list are relayed to the listener set through
 * setOnClickCanReceiveListener. refreshAdapter lets the caller redraw that list after changing its
 * data.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CouponCanReceiveDialogAdapter;
import com.baijiayun.sihaigongkao.adapter.CouponCanUseDialogAdapter;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.call.OnClickCanReceiveListener;

public class CouponCourseDialog extends Dialog {

    private Context context;
    private CouPonBean couPonBean;

    private TextView tv_can_use_coupon;
    private TextView tv_can_receive_coupon;
    private RecyclerView rcl_can_use_coupon;
    private RecyclerView rcl_can_receive_coupon;
    private ImageView iv_close;


    /**
     * Created only when the claimable list is non-empty at construction; otherwise it stays null
     * and refreshAdapter does nothing.
     */
    private CouponCanReceiveDialogAdapter couponCanReceiveDialogAdapter;
    private OnClickCanReceiveListener onClickCanReceiveListener;

    /**
     * Uses the HintDialogTheme style; the bean must be non-null, since setdata reads it
     * immediately.
     */
    public CouponCourseDialog(Context context, CouPonBean couPonBean) {
        super(context, R.style.HintDialogTheme);
        this.context = context;
        this.couPonBean = couPonBean;
        initData();
    }

    public void setOnClickCanReceiveListener(OnClickCanReceiveListener onClickCanReceiveListener) {
        this.onClickCanReceiveListener = onClickCanReceiveListener;
    }

    public void refreshAdapter() {
        if (couponCanReceiveDialogAdapter != null) {
            couponCanReceiveDialogAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        setContentView(R.layout.dialog_coupon_course);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.time_picker_anim);
        // Size comes from the default display: full screen width and 80 percent of the height, so
        // a 2000px-tall screen gives a 1600px dialog.
        WindowManager manager = (WindowManager) context.getSystemService(Service.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = metrics.widthPixels;
        params.height = (int) (metrics.heightPixels * 0.8);
        window.setAttributes(params);
        setdata();
        addListener();
    }

    private void setdata() {
        tv_can_use_coupon = findViewById(R.id.tv_can_use_coupon);
        tv_can_receive_coupon = findViewById(R.id.tv_can_receive_coupon);
        rcl_can_use_coupon = findViewById(R.id.rcl_can_use_coupon);
        rcl_can_receive_coupon = findViewById(R.id.rcl_can_receive_coupon);
        // The close button id comes from another package's resource class, so the dialog layout
        // must contain a view with that id for the click listener to be attached.
        iv_close = findViewById(com.baijiayun.live.ui.R.id.iv_close);
        // A section's header and list are shown only when its list is non-null and non-empty;
        // otherwise both are hidden.
        if (couPonBean.getCan_use() != null && couPonBean.getCan_use().size() > 0) {
            tv_can_use_coupon.setVisibility(View.VISIBLE);
            rcl_can_use_coupon.setVisibility(View.VISIBLE);
            rcl_can_use_coupon.setLayoutManager(new LinearLayoutManager(context));
            // With nested scrolling off, this RecyclerView does not dispatch nested scroll events
            // to its parents.
            rcl_can_use_coupon.setNestedScrollingEnabled(false);
            CouponCanUseDialogAdapter couponCanUseDialogAdapter = new CouponCanUseDialogAdapter(context, couPonBean.getCan_use());
            rcl_can_use_coupon.setAdapter(couponCanUseDialogAdapter);
        } else {
            tv_can_use_coupon.setVisibility(View.GONE);
            rcl_can_use_coupon.setVisibility(View.GONE);
        }
        if (couPonBean.getCan_receive() != null && couPonBean.getCan_receive().size() > 0) {
            tv_can_receive_coupon.setVisibility(View.VISIBLE);
            rcl_can_receive_coupon.setVisibility(View.VISIBLE);
            rcl_can_receive_coupon.setLayoutManager(new LinearLayoutManager(context));
            rcl_can_receive_coupon.setNestedScrollingEnabled(false);
            couponCanReceiveDialogAdapter = new CouponCanReceiveDialogAdapter(context, couPonBean.getCan_receive());
            rcl_can_receive_coupon.setAdapter(couponCanReceiveDialogAdapter);
            // The inner listener reads the field at click time, so a listener set after
            // construction is still used; clicks before one is set are ignored.
            couponCanReceiveDialogAdapter.setOnClickCanReceiveListener(new OnClickCanReceiveListener() {
                @Override
                public void OnCanReceive(String couponId) {
                    if (onClickCanReceiveListener != null) {
                        onClickCanReceiveListener.OnCanReceive(couponId);
                    }
                }
            });
        } else {
            tv_can_receive_coupon.setVisibility(View.GONE);
            rcl_can_receive_coupon.setVisibility(View.GONE);
        }
    }

    private void addListener() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
