/*
 * Shows a small dropdown with two text options. Tapping either one passes a fixed label string to
 * the listener given in the constructor, then dismisses the popup. The popup also sets the alpha
 * of the host activity's window, to 1 both on construction and on dismiss. The context must be an
 * Activity, because setBackgroupDrawable casts it.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.popuwindow.BasePopWindow;

public class SearchTypePopuWindow extends BasePopWindow implements PopupWindow.OnDismissListener {

    private View mView;
    private Context context;
    private TextView tv_xiti;
    private TextView tv_redian;

    private onSelectClicklisener onSelectClicklisener;

    public interface onSelectClicklisener {
        void onSelectClick(String s);
    }

    public SearchTypePopuWindow(Context context, onSelectClicklisener l) {
        this.context = context;
        onSelectClicklisener = l;
        mView = LayoutInflater.from(context).inflate(R.layout.popu_search_type, null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        this.setContentView(mView);
        // A fully transparent background, so only the inflated layout is visible; the popup keeps
        // a non-null background.
        this.setBackgroundDrawable(new ColorDrawable(0));
        initView();
        setBackgroupDrawable(1f);
        this.setOnDismissListener(this);
    }


    /**
     * 描述:初始化view
     */
    private void initView() {
        tv_xiti = mView.findViewById(R.id.tv_xiti);
        tv_redian = mView.findViewById(R.id.tv_redian);


        tv_xiti.setOnClickListener(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given a
                // non-null one.
                onSelectClicklisener.onSelectClick("搜索习题");
                dismiss();
            }
        });

        tv_redian.setOnClickListener(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                onSelectClicklisener.onSelectClick("搜索热点");
                dismiss();
            }
        });
    }


    /**
     * Runs on every dismissal, whether from an option tap, an outside touch or the back key.
     */
    @Override
    public void onDismiss() {
        setBackgroupDrawable(1f);
    }


    public void showPopupWindow(View btnObj) {
        // A second call while the popup is showing does nothing, so the popup is never shown
        // twice.
        if (!this.isShowing()) {
            this.showAsDropDown(btnObj, -10, 0, Gravity.CENTER);
        }
    }


    /**
     * Sets the alpha of the whole host window, from 0 (invisible) to 1 (opaque); the context must
     * be an Activity.
     */
    public void setBackgroupDrawable(float bg) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams pa = activity.getWindow().getAttributes();
        pa.alpha = bg;
        activity.getWindow().setAttributes(pa);
    }

}
