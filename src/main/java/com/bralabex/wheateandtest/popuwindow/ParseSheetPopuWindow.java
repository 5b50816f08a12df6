/*
 * Shows a full-screen answer sheet as a grid of ParseBean.ParseData items and sends the tapped
 * item's position back to the host screen through KnortViewPageToCall. Data comes in through
 * setParseData and is read only when showPopWin runs, which builds a fresh grid adapter and labels
 * the sort view with the first item's name. Tapping a cell or the top bar's back button closes the
 * sheet.
 */
package com.bralabex.wheateandtest.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.adapter.ParseSheetAdapter;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.call.KnortViewPageToCall;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.List;

public class ParseSheetPopuWindow extends PopupWindow {
    //弹出窗需要显示的Activity
    private Context context;
    //视图
    private View mView;
    //顶部工具栏
    private TopBarView mTopBatView;
    private KnortViewPageToCall mCall;
    private GridView mGriview;
    private TextView postText;
    //数据
    private List<ParseBean.ParseData> parseDatas;
    private TextView sort;

    /**
     * This only stores the list and does not touch the grid; the change appears the next time
     * showPopWin builds an adapter.
     */
    public void setParseData(List<ParseBean.ParseData> parseData) {
        this.parseDatas = parseData;
    }

    public List<ParseBean.ParseData> getParseData() {
        return parseDatas;
    }

    public ParseSheetPopuWindow(final Context context) {
        // The context must implement KnortViewPageToCall, otherwise this cast throws
        // ClassCastException during construction.
        mCall = (KnortViewPageToCall) context;
        this.context = context;
        //填充视图
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.activity_answer_sheet, null);
        //设置popu的View视图
        this.setContentView(mView);
        //设置popu的宽高
        this.setWidth(PhoneUtils.getPhoneWidth(context));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView();
    }

    private void initView() {
        mTopBatView = mView.findViewById(R.id.problem_tb);
        mTopBatView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "答题卡");
        mGriview = mView.findViewById(R.id.problem_gv);
        mGriview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mCall.ToViewPage(position);
                dismiss();
            }
        });
        postText = mView.findViewById(R.id.post_test);
        sort = mView.findViewById(R.id.sort);
        postText.setVisibility(View.GONE);
    }

    //设置popu显示的基座位置
    public void showPopWin(View view) {
        if (!this.isShowing()) { //如果不是显示状态
            // A new adapter is built on each show, so the grid reflects the latest list set
            // through setParseData. While the sheet is already open, showPopWin leaves it
            // unchanged.
            mGriview.setAdapter(new ParseSheetAdapter(context, getParseData()));
            // The sort label is updated only for a non-empty list; otherwise it keeps whatever
            // text it had before.
            if (sort != null && getParseData() != null && !getParseData().isEmpty()) {
                sort.setText(getParseData().get(0).getR_name());
            }
            //设置如何显示对其方式
            this.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }


}
