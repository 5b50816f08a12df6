/*
 * Shows a full-size picker as a four-column grid, filled with either years or areas. A non-empty
 * years list takes precedence, and areas appear only when the years list is null or empty. A cell
 * tap reports only its position to the optional listener and then dismisses the popup. Every
 * dismissal restores the host window's alpha to 1 and calls the listener's onDismiss. The listener
 * must be set through setOnPopuItemClickListener before the popup is used, or taps close it
 * without reporting anything.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.adapter.RclProvinceAdapter;
import com.bralabex.wheateandtest.adapter.RclYearsAdapter;
import com.bralabex.wheateandtest.bean.AreaBean;
import com.bralabex.wheateandtest.popuwindow.BasePopWindow;

import java.util.List;

public class SelectEssayTestPopuWindow extends BasePopWindow implements PopupWindow.OnDismissListener {


    private View mView;
    private Context context;
    private RecyclerView recyclerView;

    private RclYearsAdapter yearsAdapter;
    private RclProvinceAdapter provinceAdapter;

    private LinearLayout lin_all;
    private List<AreaBean> areaList;
    private List<String> yearsList;
    private OnPopuItemClickListener onPopuItemClickListener;
    /**
     * The selected year and area strings are handed to their adapters as the current choice.
     */
    private String selectYears;  //选中的
    private String selectarea;  //选中的

    public void setOnPopuItemClickListener(OnPopuItemClickListener onPopuItemClickListener) {
        this.onPopuItemClickListener = onPopuItemClickListener;
    }

    /**
     * yearsList decides the mode; the two selected strings are forwarded unchanged to whichever
     * adapter is built.
     */
    public SelectEssayTestPopuWindow(Context context, List<String> yearsList, String selectYearsstr,
                                     List<AreaBean> areaList,String selectProvinceStr) {
        this.context = context;
        this.yearsList = yearsList;
        this.areaList = areaList;
        selectYears = selectYearsstr;
        selectarea = selectProvinceStr;
        mView = LayoutInflater.from(context).inflate(R.layout.popuwindow_select_essat_text, null);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setContentView(mView);
        this.setBackgroundDrawable(new ColorDrawable(0));
        initView();
        setBackgroupDrawable(1f);
        this.setOnDismissListener(this);
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.rcl_list);
        lin_all = mView.findViewById(R.id.lin_all);
        // Four cells per row, so 10 years fill three rows: 4, 4 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(layoutManager);

        // Example: an empty yearsList and a 30-item areaList give a grid of 30 area cells.
        if (yearsList != null && yearsList.size() > 0) {
            yearsAdapter = new RclYearsAdapter(context, yearsList, selectYears);
            recyclerView.setAdapter(yearsAdapter);
            yearsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onPopuItemClickListener != null) {
                        // Only the index is passed on, so the caller must map it back to the list
                        // it supplied; the mode is not reported.
                        onPopuItemClickListener.OnPopuItemClick(position);
                    }
                    // Dismisses even when no listener is set.
                    dismiss();
                }
            });
        } else {
            provinceAdapter = new RclProvinceAdapter(context, areaList, selectarea);
            recyclerView.setAdapter(provinceAdapter);
            provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (onPopuItemClickListener != null) {
                        onPopuItemClickListener.OnPopuItemClick(position);
                    }
                    dismiss();
                }
            });
        }

        // A tap on lin_all closes the popup with no selection; the listener then gets onDismiss
        // but no OnPopuItemClick.
        lin_all.setOnClickListener(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Runs after every dismissal path, including item taps, so the listener's onDismiss also
     * follows each OnPopuItemClick.
     */
    @Override
    public void onDismiss() {
        setBackgroupDrawable(1f);
        if (onPopuItemClickListener != null) {
            onPopuItemClickListener.onDismiss();
        }
    }


    public void showPopupWindow(View btnObj) {
        // Ignored while the popup is already showing.
        if (!this.isShowing()) {
            this.showAsDropDown(btnObj, 0, 0, Gravity.CENTER);
        }
    }


    /**
     * Writes the alpha of the host Activity's window; 1f is fully opaque.
     */
    public void setBackgroupDrawable(float bg) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams pa = activity.getWindow().getAttributes();
        pa.alpha = bg;
        activity.getWindow().setAttributes(pa);
    }


    /**
     * The callback contract: the tapped cell's position, plus a notice after every dismissal.
     */
    public interface OnPopuItemClickListener {
        void OnPopuItemClick(int position);

        void onDismiss();
    }
}
