/*
 * Drops a narrow menu below an anchor view, offering three fixed filter entries in a list and
 * reporting the tapped position to a MerryPopuCall. The constructor inflates the layout, sets the
 * width to a third of the screen, builds the list and registers itself as its own dismiss
 * listener. Callers may dim the host Activity with setBackgroupDrawable before showing the menu,
 * and onDismiss restores full opacity when it closes.
 */
package com.bralabex.wheateandtest.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.adapter.MerryPopuWindoAdapter;
import com.bralabex.wheateandtest.bean.ProblemPopuWindowItemBean;
import com.bralabex.wheateandtest.call.MerryPopuCall;
import com.bralabex.wheateandtest.util.PhoneUtils;
import com.bralabex.wheateandtest.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MerryPopuWindow extends PopupWindow implements PopupWindow.OnDismissListener ,AdapterView.OnItemClickListener{
    private MyListView mListView;
    private Context mContext;
    private View mView;
    private boolean isHaveSave;
    private MerryPopuWindoAdapter mAdapter;
    private MerryPopuCall mcall;



    /**
     * Set this before the user taps an entry, because onItemClick calls it without a null check.
     */
    public void setMcall(MerryPopuCall mcall) {
        this.mcall = mcall;
    }


    public MerryPopuWindow(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.pop_top, null);
        //设置popu的View视图
        this.setContentView(mView);
        //直接获取屏幕的宽高适配
        this.setWidth(PhoneUtils.getPhoneWidth(mContext)/3);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        initView();
        initData();
        setListener();
    }

    private void initView() {
        mListView = (MyListView) mView.findViewById(R.id.public_lv);
        mAdapter = new MerryPopuWindoAdapter(initData(), mContext);
        mListView.setAdapter(mAdapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(this);
    }

    /**
     * The entry order is fixed, so positions 0, 1 and 2 passed to selectItem mean the first,
     * second and third labels here. Every entry gets the current isHaveSave flag.
     */
    private List<ProblemPopuWindowItemBean> initData() {
        List<ProblemPopuWindowItemBean> list = new ArrayList<>();

        ProblemPopuWindowItemBean allBeans = new ProblemPopuWindowItemBean("全部", R.drawable.select_all, isHaveSave);
        ProblemPopuWindowItemBean boyBeans = new ProblemPopuWindowItemBean("找男生", R.drawable.select_boy, isHaveSave);
        ProblemPopuWindowItemBean girlBeans = new ProblemPopuWindowItemBean("找女生", R.drawable.select_girl, isHaveSave);

        list.add(allBeans);
        list.add(boyBeans);
        list.add(girlBeans);

        return list;
    }

    private void setListener() {
        //为popu设置消失监听
        this.setOnDismissListener(this);
    }

    //当popu消失的时候调用
    @Override
    public void onDismiss() {
        setBackgroupDrawable(1.0f);
    }


    //设置背景灰色显示窗口的透明度
    public void setBackgroupDrawable(float f) {
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();//获得当前窗体布局的对象属性
        params.alpha = f;//0.0~1.0;0.0为透明，1.0不透明
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//窗体后方变暗
        activity.getWindow().setAttributes(params);//设置给窗体
    }

    //设置popu显示的基座位置
    public void showPopWin(View view) {
        view.getLocationOnScreen(new int[2]);
        // The x offset is the anchor's half-width minus half the menu width, which centers the
        // menu under the anchor. Example: with a 1080 px screen and a 300 px anchor, the offset is
        // 150 - 1080/3/2 = -30, so the 360 px menu spans from 30 px left of the anchor to 30 px
        // past its right edge.
        this.showAsDropDown(view, view.getWidth() / 2 - PhoneUtils.getPhoneWidth(mContext) / 3 / 2, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mcall.selectItem(position);
        dismiss();
    }
}
