/*
 * Shows a graded answer sheet. Each cell displays a question number and is colored by comparing
 * the user's selection with the right answer. getView reuses a recycled convertView through the
 * holder stored in its tag. The cell is then gray with dark text for the not-answered marker, uses
 * the right-answer background when the two strings match, and uses the error background otherwise.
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
import com.bralabex.wheateandtest.bean.ParseBean;

import java.util.List;

public class ParseSheetAdapter extends BaseAdapter {

    private Context context;
    private List<ParseBean.ParseData> parseDatas;
    private LayoutInflater inflater;
    public ParseSheetAdapter(Context context, List<ParseBean.ParseData> parsedatas) {
        this.context = context;
        this.parseDatas = parsedatas;
        this.inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The list given to the constructor must be non-null; its size is the cell count.
        return parseDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return parseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParseSheetAdapter.ParseAnswerSheetHolder hoder;
        if (convertView==null){
            // A new row is inflated and its holder is stored as the tag, so recycled rows skip
            // findViewById.
            convertView = inflater.inflate(R.layout.problem_answersheet_item,null);
            hoder=new ParseSheetAdapter.ParseAnswerSheetHolder();
            hoder.option = convertView.findViewById(R.id.problemsheet_option_tv);
            convertView.setTag(hoder);
        }else {
            hoder= (ParseSheetAdapter.ParseAnswerSheetHolder) convertView.getTag();
        }
        // Joining with "" converts the question number to text.
        hoder.option.setText(""+parseDatas.get(position).getQues_num());
        hoder.option.setTextColor(Color.WHITE);
        String rightanswer=parseDatas.get(position).getRight_answer();
        String youanswer=parseDatas.get(position).getUser_selected();
        // A null selection makes equals throw a NullPointerException, and the catch gives it the
        // same gray not-answered style; a null right answer with a non-null selection simply
        // counts as wrong.
        try {
            if (youanswer.equals("未作答")){
                hoder.option.setBackgroundResource(R.drawable.shape_solid_gray_f6f7fb_oval);
                hoder.option.setTextColor(context.getResources().getColor(R.color.color_text_333));
            }else {
                if (youanswer.equals(rightanswer)){
                    hoder.option.setBackgroundResource(R.drawable.problem_select_right);
                }else {
                    hoder.option.setBackgroundResource(R.drawable.problem_select_error);
                }
                hoder.option.setTextColor(context.getResources().getColor(R.color.white));
            }
        }catch (Exception e){
            hoder.option.setBackgroundResource(R.drawable.shape_solid_gray_f6f7fb_oval);
            hoder.option.setTextColor(context.getResources().getColor(R.color.color_text_333));
        }
        // Every cell is marked selected, whatever its state.
        hoder.option.setSelected(true);
        return convertView;
    }

    class ParseAnswerSheetHolder{
        TextView option;
    }
}
