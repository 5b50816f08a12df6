/*
 * Shows an order-confirmation sheet along the bottom of the screen, with the course name, the
 * price and a confirm button. The sheet is one third of the screen height. Construction dims the
 * host window to alpha 0.3, and only onDismiss sets it back to 1. The confirm button calls the
 * listener and closes the sheet; the close icon only closes it.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.popuwindow.BasePopWindow;
import com.bralabex.wheateandtest.util.PhoneUtils;

public class UserCourseOrderPopuWindow extends BasePopWindow implements PopupWindow.OnDismissListener {

    private View mView;
    private Context mContext;
    private TextView select_bj;
    private TextView start_order;
    private TextView course_name;
    private String price;
    private ImageView close_pop;
    private String courseName;
    private OnOrderClickListener listener;

    public UserCourseOrderPopuWindow(Context context, String price, String courseName, OnOrderClickListener listener) {
        this.mContext = context;
        this.price = price;
        this.courseName = courseName;
        this.listener = listener;
        mView = LayoutInflater.from(context).inflate(R.layout.user_order_pay, null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        // Integer division: a 2340 px tall screen gives 2340 / 3 * 1 = 780 px.
        this.setHeight(PhoneUtils.getPhoneHeight(context) / 3 * 1);
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.setContentView(mView);
        // Semi-transparent black: the alpha byte 0xb0 is 176 out of 255.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView();
        // Dimming happens as soon as the popup is constructed, not when it is shown.
        setBackgroupDrawable(0.3f);
        this.setOnDismissListener(this);
    }

    private void initView() {
        course_name = mView.findViewById(R.id.course_name);
        select_bj = mView.findViewById(R.id.select_bj);
        start_order = mView.findViewById(R.id.start_order);
        // The price string is inserted as given, so "99" is shown as "¥99".
        select_bj.setText("¥" + price);
        start_order.setText("确认下单（¥" + price + "）");
        course_name.setText(courseName);
        close_pop = mView.findViewById(R.id.close_pop);
        close_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        start_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, the confirm tap does nothing at all, not even dismissing
                // the sheet.
                if (listener != null) {
                    listener.onOrderClickListener();
                    dismiss();
                }
            }
        });
    }

    /**
     * Runs for every dismissal: the close icon, the confirm button, an outside touch or the back
     * key.
     */
    @Override
    public void onDismiss() {
        setBackgroupDrawable(1f);
    }


    public void setBackgroupDrawable(float bg) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams pa = activity.getWindow().getAttributes();
        pa.alpha = bg;
        activity.getWindow().setAttributes(pa);
    }

    public void showPopWin(View btnObj) {
        int[] location = new int[2];
        btnObj.getLocationOnScreen(location);
        int marginLeft = this.getWidth() / 2;
        int viewWitch = btnObj.getWidth() / 2;
        // The sheet is placed at the bottom centre of the window that holds btnObj; the anchor
        // only identifies that window.
        this.showAtLocation(btnObj, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface OnOrderClickListener {
        void onOrderClickListener();
    }
}
