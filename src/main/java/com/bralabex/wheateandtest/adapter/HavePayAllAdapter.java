/*
 * Feeds a list of paid items, one row per HavePayAllBean, showing its name and time. Each row is
 * inflated once and its views are cached in a holder stored as the row's tag. Scrolling then
 * reuses those views instead of searching the layout again.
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
import com.bralabex.wheateandtest.bean.HavePayAllBean;

import java.util.List;

public class HavePayAllAdapter extends BaseAdapter {

    private List<HavePayAllBean> lists;

    /**
     * Only used to get a LayoutInflater when a new row must be inflated.
     */
    private Context              mContext;

    public HavePayAllAdapter(List<HavePayAllBean> lists, Context context) {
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
        // getItem returns Object, so this cast relies on the list holding only HavePayAllBean,
        // which the constructor's parameter type ensures.
        HavePayAllBean item = (HavePayAllBean) getItem(position);
        HavePayAllHolder holder;
        if (convertView == null) {
            holder = new HavePayAllHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.havepay_all_item, null);
            holder.imageview = (ImageView) convertView.findViewById(R.id.havepay_img);
            holder.title = (TextView) convertView.findViewById(R.id.havepay_name);
            holder.time = (TextView) convertView.findViewById(R.id.havepay_time);
            convertView.setTag(holder);
        } else {
            holder = (HavePayAllHolder) convertView.getTag();
        }
        // Both texts are set on every call, for reused and new rows alike, so a recycled row never
        // shows the previous item's values.
        holder.title.setText(item.getName());
        holder.time.setText(item.getTime());
        return convertView;
    }

    class HavePayAllHolder {
        ImageView imageview;
        TextView  title;
        TextView  time;
    }

}
