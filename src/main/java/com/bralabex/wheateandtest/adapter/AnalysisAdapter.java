/*
 * Binds the items of an answer-analysis list. Rows whose type is "0" become section titles showing
 * the module part, and every other row becomes a numbered circle colored by how the user answered.
 * Each row uses one layout that holds both views. convert switches which of the two is visible, so
 * a recycled holder never shows both at once.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.AnalysisBean;

import java.util.List;

public class AnalysisAdapter extends BaseQuickAdapter<AnalysisBean, AnalysisAdapter.AnalysisHolder> {
    /**
     * Used only to look up text colors from resources in convert.
     */
    private Context context;

    public AnalysisAdapter(List<AnalysisBean> datas,Context context) {
        super(R.layout.item_all_questions_pop, datas);
        this.context=context;
    }

    @Override
    protected void convert(AnalysisHolder helper, AnalysisBean item) {
            if ("0".equals(item.getType())){
                helper.title.setText(item.getModule_part());
                helper.item_num.setVisibility(View.GONE);
                helper.title.setVisibility(View.VISIBLE);
            }else {
                // Appending "" turns the number into a String, so setText shows it as text instead
                // of treating an int as a resource id.
                helper.item_num.setText(item.getParseData().getQues_num()+"");
                helper.item_num.setTextColor(Color.WHITE);
                String right_answer= item.getParseData().getRight_answer();
                String user_selected=item.getParseData().getUser_selected();
                // An unanswered question, where the selection equals 未作答, gets the gray circle
                // with dark text. A selection equal to right_answer gets the right-answer
                // drawable, and anything else gets the error drawable. For example, selecting "B"
                // when the right answer is "C" shows the error circle.
                try {
                    if (user_selected.equals("未作答")){
                        helper.item_num.setBackgroundResource(R.drawable.shape_solid_gray_f6f7fb_oval);
                        helper.item_num.setTextColor(context.getResources().getColor(R.color.color_text_333));
                    }else if (user_selected.equals(right_answer)){
                        helper.item_num.setBackgroundResource(R.drawable.problem_select_right);
                        helper.item_num.setTextColor(context.getResources().getColor(R.color.white));
                    }else {
                        helper.item_num.setBackgroundResource(R.drawable.problem_select_error);
                        helper.item_num.setTextColor(context.getResources().getColor(R.color.white));
                    }
                }catch (Exception e){
                    helper.item_num.setBackgroundResource(R.drawable.shape_solid_gray_f6f7fb_oval);
                    helper.item_num.setTextColor(context.getResources().getColor(R.color.color_text_333));
                }
                helper.item_num.setSelected(true);

                helper.item_num.setVisibility(View.VISIBLE);
                helper.title.setVisibility(View.GONE);
            }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class AnalysisHolder extends BaseViewHolder {
        TextView title;
        TextView item_num;
        public AnalysisHolder(View view) {
            super(view);
            title= (TextView) view.findViewById(R.id.tv_title);
            item_num= (TextView) view.findViewById(R.id.tv_item_num);
        }
    }
}
