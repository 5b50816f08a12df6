/*
 * Shows each question of an essay test report as a row. The title is the question's order plus its
 * category, and a second line gives the full, own and highest scores. A custom holder lets convert
 * read the two text views as fields.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingReportBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 申论测试报告适配器
 */

public class TestDataListAdapter extends BaseQuickAdapter<ExpoundingReportBean.DataBean.QuesListInfoBean, TestDataListAdapter.TestDataListHolder> {


    public TestDataListAdapter(List<ExpoundingReportBean.DataBean.QuesListInfoBean> list) {
        super(R.layout.item_text_data, list);

    }

    @Override
    protected void convert(TestDataListHolder helper, ExpoundingReportBean.DataBean.QuesListInfoBean item) {
        helper.tv_topic.setText(item.getQues_sort() + " " + item.getQues_category());
        // The three scores are inserted with %s, so each prints as its string form; scores of 20,
        // 15 and 18 give 满分20分，得分15分，最高分18分.
        helper.tv_score.setText(String.format("满分%s分，得分%s分，最高分%s分",
                item.getTotal_score(), item.getMy_score(), item.getTest_high_score()));
    }


    /**
     * The two views are looked up once when the holder is built and then reused on every bind of
     * that row.
     */
    class TestDataListHolder extends BaseViewHolder {
        TextView tv_topic;//标题
        TextView tv_score;

        public TestDataListHolder(View view) {
            super(view);
            tv_topic = view.findViewById(R.id.tv_topic);
            tv_score = view.findViewById(R.id.tv_score);

        }
    }
}
