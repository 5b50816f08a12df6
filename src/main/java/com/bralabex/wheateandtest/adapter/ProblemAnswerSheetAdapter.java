/*
 * Drives the answer-sheet grid during a test: one cell per ModuleQuestion shows its number and is
 * highlighted when any of its options is checked. The question list comes through
 * setModuleQuestions after construction and must be set before the grid asks for the count,
 * because getCount dereferences it. updateItemB changes the selected state of one visible cell
 * directly, without rebinding the grid.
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
import com.bralabex.wheateandtest.bean.ModuleQuestion;
import com.bralabex.wheateandtest.view.MyGrideView;

import java.util.List;

public class ProblemAnswerSheetAdapter extends BaseAdapter {
    private Context mContext;
    private List<ModuleQuestion> moduleQuestions;
    /**
     * Only the context is stored here; the question list is supplied later.
     */
    public ProblemAnswerSheetAdapter(Context context){
        this.mContext=context;
    }

    public void setModuleQuestions(List<ModuleQuestion> moduleQuestions) {
        this.moduleQuestions = moduleQuestions;
    }

    @Override
    public int getCount() {
        return moduleQuestions.size();
    }

    @Override
    public Object getItem(int i) {
        return moduleQuestions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
       ProblemAnswerSheetHoder hoder;
       if (convertView==null){
           hoder=new ProblemAnswerSheetHoder();
           convertView= LayoutInflater.from(mContext).inflate(R.layout.problem_answersheet_item,null);
           hoder.option=convertView.findViewById(R.id.problemsheet_option_tv);
           convertView.setTag(hoder);
       }else {
           hoder= (ProblemAnswerSheetHoder) convertView.getTag();
       }
        // The background is reset on every bind, because recycled views arrive carrying an earlier
        // cell's state.
        hoder.option.setBackgroundResource(R.drawable.dati_option);
       hoder.option.setText(""+moduleQuestions.get(i).getQues_num());
       // Returns at the first option with is_check 1, leaving the cell selected with white text.
       // Reaching the code after the loop means no option is checked, so the cell is set
       // unselected with dark text; both paths reset the state, so a recycled view keeps nothing
       // from the cell it showed before.
       for (int j = 0; j < moduleQuestions.get(i).getOption().size(); j++) {
           if (moduleQuestions.get(i).getOption().get(j).getIs_check()==1){
               hoder.option.setSelected(true);
               hoder.option.setTextColor(Color.WHITE);
               return convertView;
           }
       }
       hoder.option.setSelected(false);
       hoder.option.setTextColor(mContext.getResources().getColor(R.color.color_text_333));
        return convertView;
    }

    /**
     * Grid children exist only for visible cells, so the child index is the adapter position minus
     * the first visible position. For example, if the first visible position is 8, position 10
     * maps to child 2. A negative offset is skipped, and past the last child getChildAt returns
     * null and nothing changes. Only the selected state is touched; text color is left to the next
     * getView.
     */
    public void updateItemB(int position,MyGrideView gridview, boolean isSeleced) {
        //得到第一个可显示控件的位置，
        int visiblePosition = gridview.getFirstVisiblePosition();

        //可见才更新
        int offset = position - visiblePosition;
        if (offset >= 0) {
            //得到要更新的item的view
            View view = gridview.getChildAt(offset);
            if (view != null) {
                TextView option = view.findViewById(R.id.problemsheet_option_tv);
                if (isSeleced) {
                    option.setSelected(true);
                }else {
                    option.setSelected(false);
                }
            }
        }
    }
    class ProblemAnswerSheetHoder{
        TextView option;
    }
}
