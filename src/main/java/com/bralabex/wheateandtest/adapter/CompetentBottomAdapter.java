/*
 * Feeds a grid of answer-sheet circles, one per userAnswerReport. Each circle shows the question
 * number, with a background that marks the answer as wrong, right or skipped.
 * KnortAssessBottomAdapter builds one of these per module row, so the same binding serves every
 * module's grid.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.ComPetentBean;

import java.util.List;

/**
 * 勝任力--底部适配器
 */

public class CompetentBottomAdapter extends BaseAdapter {

    private List<ComPetentBean.userAnswerReport> lists;

    private Context                            mContext;

    public CompetentBottomAdapter(List<ComPetentBean.userAnswerReport> lists, Context context) {
        this.lists = lists;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ComPetentBean.userAnswerReport item = (ComPetentBean.userAnswerReport) getItem(position);
        CompetentBottomHodel hodel;
        if (convertView == null) {
            hodel = new CompetentBottomHodel();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.problem_answersheet_item, null);
            hodel.tv = (TextView) convertView.findViewById(R.id.problemsheet_option_tv);
            convertView.setTag(hodel);
        } else {
            hodel = (CompetentBottomHodel) convertView.getTag();
        }

        // A non-empty question_number string wins. When it is null or "", the label falls back to
        // getQunestion_number, converted with + "" so setText gets text rather than a resource id.
        if (item.getQuestion_number() != null && !item.getQuestion_number()
                .equals("")){
            hodel.tv.setText(item.getQuestion_number());
        }else{
            hodel.tv.setText(item.getQunestion_number()+"");// 圆圈内展示题号
        }

        // Only 0 and 1 count as answered: 0 gives the error circle and 1 the correct one. Any
        // other value, such as -1, gives the gray unanswered circle with dark text. Every branch
        // sets both background and text color, because a recycled view keeps the previous row's
        // styling.
        int is_right = item.getIs_right();//0错误 1正确 其他不作答
        if (is_right == 0) {
            hodel.tv.setBackgroundResource(R.drawable.problem_select_error);
            hodel.tv.setTextColor(Color.WHITE);
        } else if (is_right == 1) {
            hodel.tv.setBackgroundResource(R.drawable.problem_select_yes);
            hodel.tv.setTextColor(Color.WHITE);
        } else {
            hodel.tv.setBackgroundResource(R.drawable.shape_solid_gray_f6f7fb_oval);
            hodel.tv.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
        }
        return convertView;
    }


    class CompetentBottomHodel {
        TextView tv;
    }

}
