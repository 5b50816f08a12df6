/*
 * Shows a full-screen answer sheet that lists AnalysisBean entries in a five-column grid. Entries
 * of type "0" act as full-width rows, and every other entry is a question cell the user can pick.
 * The constructor inflates the layout, sizes the window and calls initView, which wires the back
 * button, the adapter, click handling and the span lookup. When a question cell is tapped, its
 * adapter position goes to the OnTopicClickListener set through setOnTopicClickListener, and then
 * the window closes; showPopWin centers the sheet over the given anchor.
 */
package com.bralabex.wheateandtest.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.adapter.AnalysisAdapter;
import com.bralabex.wheateandtest.bean.AnalysisBean;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bean.KnortAssesBean;
import com.bralabex.wheateandtest.call.OnTopicClickListener;
import com.bralabex.wheateandtest.mvp.contranct.KnortSheetPopuWindowsCantranct;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.List;

public class AllQuestionsPopwindow extends BasePopWindow implements KnortSheetPopuWindowsCantranct {
    //上下文对象
    private Context mContext;
    //视图
    private View mView;
    //顶部工具栏
    private TopBarView mTopBatView;
    //适配器
    private AnalysisAdapter analysisAdapter;
    /**
     * The span lookup reads this list directly by grid position, so it must hold the same entries,
     * in the same order, as the adapter shows.
     */
    private List<AnalysisBean> analysisBeans;
    private TextView post_lnzt;
    private RecyclerView recyclerView;
    private OnTopicClickListener onTopicClickListener;

    public AllQuestionsPopwindow(Context context, List<AnalysisBean> analysisBeans) {
        this.analysisBeans = analysisBeans;
        mContext = context;
        //填充视图
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.all_questions_sheet_view, null);
        //设置popu的View视图
        this.setContentView(mView);
        //设置popu的宽高
        this.setWidth(PhoneUtils.getPhoneWidth(mContext));
        // The width is the screen width and the height is MATCH_PARENT, so the sheet covers the
        // whole screen over a translucent black background.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗可获得焦点
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView();
    }

    private void initView() {
        recyclerView = mView.findViewById(R.id.lnztsheet_lv);
        mTopBatView = mView.findViewById(R.id.sheet_tb);
        mTopBatView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }, "答题卡");
        post_lnzt = mView.findViewById(R.id.post_lnzt);
        analysisAdapter = new AnalysisAdapter(analysisBeans, mContext);
        recyclerView.setAdapter(analysisAdapter);
        analysisAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "0" entries are full-row headers (see the span lookup), so taps on them are
                // ignored. For any other entry nothing happens until a listener is set, and the
                // window closes only after that listener has been called.
                if (!"0".equals(analysisAdapter.getData().get(position).getType())) {
                    if (onTopicClickListener != null) {
                        onTopicClickListener.onTopicClick(position);
                        //如果是显示状态
                        if (isShowing()) {
                            AllQuestionsPopwindow.this.dismiss();
                        }
                    }
                }
            }
        });
        post_lnzt.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: with 5 columns, a type "0" entry at position 0 takes all 5 spans and
                // sits alone on its row, and the questions at positions 1 to 5 then fill the next
                // row one span each.
                if (TextUtils.equals("0", analysisBeans.get(position).getType())) {
                    return 5;//占5份
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        setListener();
    }

    //设置popu显示的基座位置
    public void showPopWin(View view) {
        // Calling this while the sheet is already shown does nothing, so repeated taps never issue
        // a second show call.
        if (!this.isShowing()) { //如果不是显示状态
            //设置如何显示对其方式
            this.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Set this before cells can be tapped; without it, taps on question cells neither notify
     * anyone nor close the window.
     */
    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }

    @Override
    public void ToZnstActivity(ComPetentBean mJsonData) {

    }

    @Override
    public void ToLnztActivity(KnortAssesBean mJsonData) {

    }

    @Override
    public void postString(String s) {

    }

    private void setListener() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMsg(String msg) {

    }

    @Override
    public void showClose() {

    }

    @Override
    public void showSucessMsg(String msg) {

    }

    @Override
    public void finish() {

    }

}
