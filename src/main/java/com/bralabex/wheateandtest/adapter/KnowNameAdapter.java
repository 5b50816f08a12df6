/*
 * Feeds a list of plain strings, one text row each, with the position used as the item id.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;

import java.util.List;

/**
 * 知识点名称适配器
 */

public class KnowNameAdapter extends BaseAdapter {
    //名称列表
    private List<String> strings;

    /**
     * Used only to reach a LayoutInflater when no recycled row is available.
     */
    private Context      mContext;

    public KnowNameAdapter(List<String> strings, Context context) {
        this.strings = strings;
        this.mContext = context;
    }


    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the string itself, so a click listener can read the name straight from
        // getItemAtPosition.
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnowNameHolder hodel;
        if (convertView == null) {
            hodel = new KnowNameHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.know_name_item, null);
            hodel.b1 = (TextView) convertView.findViewById(R.id.b1);
            convertView.setTag(hodel);
        } else {
            hodel = (KnowNameHolder) convertView.getTag();
        }

        // Reads the list directly at this position, so changes the owner makes to the list show up
        // on the next bind. An index past the end throws IndexOutOfBoundsException.
        hodel.b1.setText(strings.get(position));
        return convertView;
    }

    class KnowNameHolder {
        TextView b1;
    }

}
