/*
 * Feeds a popup menu with one row per ProblemPopuWindowItemBean, each pairing an icon on the left
 * with a name on the right. Each row keeps its icon and text views in a holder set as the view
 * tag, so recycled rows skip the layout lookups.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.ProblemPopuWindowItemBean;

import java.util.List;

/**
 * 弹窗菜单适配器(图标+名称)
 */

public class MerryPopuWindoAdapter extends BaseAdapter {
    private List<ProblemPopuWindowItemBean> lists;

    private Context                         mContext;

    public MerryPopuWindoAdapter(List<ProblemPopuWindowItemBean> lists, Context context) {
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
        ProblemPopuWindowItemBean item = (ProblemPopuWindowItemBean) getItem(position);
        ProblemPopuWindowHodel hodel;
        if (convertView == null) {
            hodel = new ProblemPopuWindowHodel();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.merry_popuwindow_item, null);
            hodel.imageId = (ImageView) convertView.findViewById(R.id.left_img);
            hodel.itemName = (TextView) convertView.findViewById(R.id.right_tv);
            convertView.setTag(hodel);
        } else {
            hodel = (ProblemPopuWindowHodel) convertView.getTag();
        }
        hodel.itemName.setText(item.getItemName());
        // getIconId must return a drawable resource id, because setImageResource resolves the
        // image from resources. Icon and name are both set on every bind, so a recycled row shows
        // only this item.
        hodel.imageId.setImageResource(item.getIconId());
        return convertView;
    }

    /**
     * Holds the two views of one inflated row. It is created once per new row and read back from
     * the tag when the row is reused.
     */
    class ProblemPopuWindowHodel {
        ImageView imageId;
        TextView  itemName;
    }

}
