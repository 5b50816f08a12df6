/*
 * Lists report types by showing each entry's type name in one text view, reusing recycled rows
 * through a tagged holder.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ReportListBean;

import java.util.List;

public class ReportListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ReportListBean.DataBean> reportListBeans;

    public ReportListAdapter( List<ReportListBean.DataBean> lists,Context context){
        this.reportListBeans = lists;
        mContext = context;
    }
    @Override
    public int getCount() {
        return reportListBeans.size();
    }

    /**
     * Keeps the row's text view on the row's tag so recycled rows skip findViewById.
     */
    class PractiveRecordHolder{
        TextView content;
    }

    @Override
    public Object getItem(int i) {
        return reportListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ReportListBean.DataBean  reportBean = (ReportListBean.DataBean)getItem(i);
        // A row is inflated and given its holder only when no recycled view is supplied. After
        // that the tag is always a PractiveRecordHolder, so the cast below holds.
        if(view == null){
            view = LayoutInflater.from(mContext).inflate(R.layout.report_item,null);
            PractiveRecordHolder holder = new PractiveRecordHolder();
            holder.content = view.findViewById(R.id.content);
            view.setTag(holder);
        }
        PractiveRecordHolder holder = (PractiveRecordHolder) view.getTag();
        holder.content.setText(reportBean.getType_name());

        return view;
    }
}
