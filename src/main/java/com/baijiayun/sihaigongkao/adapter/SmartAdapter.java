/*
 * Fills a ListView with exactly three fixed rows drawn from one ability report and a node list.
 * Row 0 is a summary with an arc progress and timing text. Row 1 is a grid of per-question answers
 * whose cells open ParseActivity. Row 2 is a list backed by FavoriteAdapter over dataList. Each
 * position has its own view type, so a recycled view always comes back with the holder class its
 * setter casts to.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.ParseActivity;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.adapter.CompetentBottomAdapter;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bean.NodeBean;
import com.bralabex.wheateandtest.view.ColorArcProgressBar;
import com.bralabex.wheateandtest.view.MyGrideView;
import com.bralabex.wheateandtest.view.MyListView;

import java.util.List;

/**
 * 个人能力
 */

public class SmartAdapter extends BaseAdapter {
    private Context mContext;
    private List<NodeBean> dataList;
    private ComPetentBean comPetentBean;
    private String testType;
    /**
     * The row positions double as view type ids, and ITEM_COUNT serves as both the row count and
     * the type count.
     */
    private int ITEM_TOP = 0, ITEM_CENTER = 1, ITEM_BOTTOM = 2, ITEM_COUNT = 3;

    public SmartAdapter(Context mContext, ComPetentBean comPetentBean, String testType, List<NodeBean> dataList) {
        this.mContext = mContext;
        this.comPetentBean = comPetentBean;
        this.testType = testType;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return ITEM_COUNT;
    }

    @Override
    public Object getItem(int i) {
        // There are no item objects; every row reads directly from comPetentBean or dataList.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Three view types mean ListView only hands a row a convert view from the same layout.
        // This is what makes the getTag casts in the three setters hold.
        return ITEM_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        switch (position) {
            case 0:
                return ITEM_TOP;
            case 1:
                return ITEM_CENTER;
            case 2:
                return ITEM_BOTTOM;
        }
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The numeric cases are the values of ITEM_TOP, ITEM_CENTER and ITEM_BOTTOM, so changing
        // those constants means changing these cases too.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                view = setTopView(view, position);
                break;
            case 1:
                view = setCenterView(view, position);
                break;
            case 2:
                view = setBottomView(view, position);
                break;
            default:
                view = null;
                break;
        }
        return view;
    }

    //设置顶部数据
    private View setTopView(View view, final int i) {
        SmartTopHolder holder;
        if (view == null) {
            holder = new SmartTopHolder();
            // Inflated without a parent and tagged with its holder, so later binds only look up
            // the cached views.
            view = LayoutInflater.from(mContext).inflate(R.layout.smart_top_item, null);
            holder.type = (TextView) view.findViewById(R.id.type);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.tv_all_text = (TextView) view.findViewById(R.id.tv_all_text);
            holder.circle = (ColorArcProgressBar) view.findViewById(R.id.circle);
            view.setTag(holder);
        } else {
            holder = (SmartTopHolder) view.getTag();
        }
        String correct = comPetentBean.getData().getRight_count() + "";
        int timecount = 0;
        // report_time_long is read as seconds. A null or non-numeric value is logged and leaves 0,
        // which shows as 0秒.
        try {
            timecount = Integer.parseInt(comPetentBean.getData().getReport_time_long().trim());
        } catch (Exception e) {
            LogUtils.e("作答异常 " + e.getMessage());
        }
        // For example, 10 answered, 7 right and 125 seconds give 共10道题  答对7道题 耗时2分5秒.
        String text = "共" + comPetentBean.getData().getAnswer_count() + "道题  " + "答对" + comPetentBean.getData().getRight_count() + "道题 " + "耗时" + getTimerString(timecount);
        holder.time.setText("交卷时间：" + comPetentBean.getData().getReport_sub_time());
        holder.circle.setUnit(correct + "/" + comPetentBean.getData().getAnswer_count() + "题");
        holder.type.setText("练习类型：" + comPetentBean.getData().getR_name());
        holder.tv_all_text.setText(text);
        float correctRate = 0;
        // A rate that fails to parse leaves correctRate at 0.
        try {
            correctRate = Float.parseFloat(comPetentBean.getData().getCorrect_rate().trim());
        } catch (Exception e) {

        }

        // A rate strictly between 0 and 1 is drawn as 1 so a small nonzero rate stays visible, and
        // zero or below is drawn as 0. Otherwise the parsed value is passed as is, for example 85
        // stays 85. Reaching the last branch means the first parse succeeded, so the re-parse
        // cannot fail there.
        if (correctRate > 0 && correctRate < 1) {
            holder.circle.setCurrentValues(1);
        } else if (correctRate <= 0) {
            holder.circle.setCurrentValues(0);
        } else {
            holder.circle.setCurrentValues(Float.parseFloat(comPetentBean.getData().getCorrect_rate().trim()));
        }
        return view;
    }

    /**
     * Splits a seconds count into days, hours, minutes and seconds and prints from the largest
     * nonzero unit down. Smaller units are printed even when zero, except that minutes are skipped
     * under days with no hours. For example, 90061 gives 1天1时1分1秒, 3600 gives 1时0分0秒, and 86400
     * gives 1天0秒.
     */
    private String getTimerString(int mSecondCount) {
        String countStr;
        int day = mSecondCount / (60 * 60 * 24);
        int hour = (mSecondCount - day * (60 * 60 * 24)) / (60 * 60);
        int minuter = (mSecondCount - day * (60 * 60 * 24) - hour * 60 * 60) / 60;
        // A plain remainder works here because days, hours and minutes are all whole multiples of
        // 60 seconds.
        int second = mSecondCount % 60;
        if (day > 0) {
            countStr = day + "天";
            if (hour > 0) {
                countStr += hour + "时" + minuter + "分" + second + "秒";
            } else if (minuter > 0) {
                countStr += minuter + "分" + second + "秒";
            } else {
                countStr += second + "秒";
            }
        } else {
            if (hour > 0) {
                countStr = hour + "时";
                countStr += minuter + "分" + second + "秒";
            } else if (minuter > 0) {
                countStr = minuter + "分" + second + "秒";
            } else {
                countStr = second + "秒";
            }
        }
        return countStr;
    }

    //设置中间数据
    private View setCenterView(View view, final int i) {
        SmartCenterHolder holder;
        if (view == null) {
            holder = new SmartCenterHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.competent_bottom, null);
            holder.smart_stk_gv = (MyGrideView) view.findViewById(R.id.competent_gv);
            view.setTag(holder);
        } else {
            holder = (SmartCenterHolder) view.getTag();
        }
        // A fresh CompetentBottomAdapter is built over the report's answer list on every bind.
        holder.smart_stk_gv.setAdapter(new CompetentBottomAdapter(comPetentBean.getData().getUser_answer_report(), mContext));
        // A tap on cell j opens the analysis for the j-th answer's question id, together with the
        // report id and testType. The row index i is always 1 here, since only position 1 reaches
        // this setter. FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
        // Activity.
        holder.smart_stk_gv.setOnItemClickListener((adapterView, view1, j, l) -> {

            Intent parseIntent = new Intent(mContext, ParseActivity.class);
            parseIntent.putExtra("ParseId", comPetentBean.getData().getReport_id());
            parseIntent.putExtra("TestParse", "全部解析");
            parseIntent.putExtra("TestLib", testType);
            parseIntent.putExtra("QuesId", comPetentBean.getData().getUser_answer_report().get(j).getQues_id());
            parseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            parseIntent.putExtra("i", i);
            parseIntent.putExtra("j", j);
            mContext.startActivity(parseIntent);
        });

        return view;
    }

    //设置底部数据
    public View setBottomView(View view, int i) {
        KnortAssessBottomHolder holder;
        if (view == null) {
            holder = new KnortAssessBottomHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.knortassess_center, null);
            holder.public_lv = (MyListView) view.findViewById(R.id.public_lv);
            view.setTag(holder);
        } else {
            holder = (KnortAssessBottomHolder) view.getTag();
        }
        // A new FavoriteAdapter over dataList is set on every bind, so changes to that list appear
        // the next time this row is bound.
        FavoriteAdapter adapter = new FavoriteAdapter(mContext, dataList);
        holder.public_lv.setAdapter(adapter);
        return view;
    }

    class SmartTopHolder {
        ColorArcProgressBar circle;
        TextView type, time, tv_all_text;
    }

    class SmartCenterHolder {
        MyGrideView smart_stk_gv;
    }

    class KnortAssessBottomHolder {
        MyListView public_lv;
    }

}
