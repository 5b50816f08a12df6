/*
 * Renders an answer report in which module headers and question cells share one layout. Rows of
 * type "0" show the module name and hide the number. Other rows hide the title and show a question
 * number colored by correctness. Because both views live in every row, each bind sets both
 * visibilities to undo the state left by a recycled row.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.KnortAssessModelBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<KnortAssessModelBean, ReportAdapter.ReportHOlder> {
    private Context context;
    public ReportAdapter(List<KnortAssessModelBean> data, Context context) {
        super(R.layout.item_all_questions_pop, data);
        this.context=context;
    }

    @Override
    protected void convert(ReportHOlder helper, KnortAssessModelBean bean) {
        if ("0".equals(bean.getType())){
            helper.title.setText(bean.getModule_name());
            helper.item_num.setVisibility(View.GONE);
            helper.title.setVisibility(View.VISIBLE);
        }else {
            // Uses getQuestion_number when it is non-null and non-empty; otherwise it falls back
            // to getQunestion_number, converted to text with "".
            if (bean.getUserAnswerReport().getQuestion_number()!=null&&!"".equals(bean.getUserAnswerReport().getQuestion_number())){
                helper.item_num.setText(bean.getUserAnswerReport().getQuestion_number());
            }else {
                helper.item_num.setText(bean.getUserAnswerReport().getQunestion_number()+"");
            }


            // is_right 0 selects the error background and 1 selects the correct one; any other
            // value, for example 2, gets the gray oval with dark text.
            int iS_right=bean.getUserAnswerReport().getIs_right();
            if (iS_right==0){
                helper.item_num.setBackgroundResource(R.drawable.problem_select_error);
                helper.item_num.setTextColor(Color.WHITE);
            }else if (iS_right==1){
                helper.item_num.setBackgroundResource(R.drawable.problem_select_yes);
                helper.item_num.setTextColor(Color.WHITE);
            }else {
                helper.item_num.setBackgroundResource(R.drawable.shape_solid_gray_f6f7fb_oval);
                helper.item_num.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
            }

            helper.item_num.setVisibility(View.VISIBLE);
            helper.title.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the base adapter; headers and cells share one layout.
        return super.getItemViewType(position);
    }

    /**
     * Holds the header title and the question-number cell, one of which is hidden on each bind.
     */
    class ReportHOlder extends BaseViewHolder {
       TextView title,item_num;
        public ReportHOlder(View view) {
            super(view);
            title=view.findViewById(R.id.tv_title);
            item_num=view.findViewById(R.id.tv_item_num);
        }
    }
}
