/*
 * Shows plain strings as small labels, each string becoming the text of one item_exam_parse_knows
 * row.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExamParseKnowsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ExamParseKnowsAdapter(List<String> data) {
        super(R.layout.item_exam_parse_knows, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView item_tv_label = helper.getView(R.id.item_tv_label);
        item_tv_label.setText(item);
        // setTextSize with a single argument uses scaled pixels.
        item_tv_label.setTextSize(12);
    }
}
