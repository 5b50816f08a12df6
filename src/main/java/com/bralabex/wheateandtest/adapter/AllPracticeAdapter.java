/*
 * Feeds a list widget with one text row per AllPracticeBean, showing the bean's name. The list
 * passed in is kept by reference, so getCount and getView read it live. A caller that changes the
 * list must refresh the widget itself.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.AllPracticeBean;

import java.util.List;

public class AllPracticeAdapter extends BaseAdapter {
    private List<AllPracticeBean> allPracticeBeans;
    /**
     * Built once from the context in the constructor, so every getView call reuses the same
     * inflater.
     */
    private LayoutInflater inflater;
    private Context         context;

    public AllPracticeAdapter(List<AllPracticeBean> allPracticeBeans, Context context) {
        this.allPracticeBeans = allPracticeBeans;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return allPracticeBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return allPracticeBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Passing parent with attach set to false lets the row take layout parameters from the
            // list without being added to it, because the list widget adds the row itself.
            convertView = inflater.inflate(R.layout.item_all_practice, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconTxt = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.iconTxt.setText(allPracticeBeans.get(position).getName());
        return convertView;
    }
    class ViewHolder {
        TextView iconTxt;
    }
}
