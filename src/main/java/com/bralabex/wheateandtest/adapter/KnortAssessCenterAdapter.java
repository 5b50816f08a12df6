/*
 * Shows one row per knowledge point of an assessment, read from KnortAssessTestData: its name,
 * total score, count and the user's score. A single flag decides, for all rows at once, whether
 * the total-score column is shown.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.KnortAssessTestData;

import java.util.List;

/**
 * 知识力评估--内容适配器
 */

public class KnortAssessCenterAdapter extends BaseAdapter {

    private List<KnortAssessTestData> items;

    private Context                   mContext;

    /**
     * Read only inside getView. After setViZs, rows already on screen keep their old visibility
     * until the list rebinds them, for example after notifyDataSetChanged.
     */
    private boolean isViZs=true;//默认显示总数

    public KnortAssessCenterAdapter(List<KnortAssessTestData> items, Context context) {
        this.items = items;
        this.mContext = context;
    }

    public void setViZs(boolean viZs) {
        isViZs = viZs;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        KnortAssessTestData item = (KnortAssessTestData) getItem(position);
        KnortAssessCenterItemHolder hodel;
        if (convertView == null) {
            hodel = new KnortAssessCenterItemHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.knortassess_center_item, null);
            hodel.kd_tv = (TextView) convertView.findViewById(R.id.kd_tv);
            hodel.kdzf_tv = (TextView) convertView.findViewById(R.id.kdzf_tv);
            hodel.kdsl_tv = (TextView) convertView.findViewById(R.id.kdsl_tv);
            hodel.wddf_tv = (TextView) convertView.findViewById(R.id.wddf_tv);
            convertView.setTag(hodel);
        } else {
            hodel = (KnortAssessCenterItemHolder) convertView.getTag();
        }
        hodel.kd_tv.setText(item.getKdName());
        // The total-score text is set even when the column will be hidden. Turning the flag back
        // on then needs only a visibility change on the next rebind.
        hodel.kdzf_tv.setText(item.getKdSorc());
        // Visibility is set in both branches because a recycled row may come back in the other
        // state from its previous bind.
        if (isViZs){//显示总数
            hodel.kdzf_tv.setVisibility(View.VISIBLE);
        }else{
            hodel.kdzf_tv.setVisibility(View.GONE);
        }

        hodel.kdsl_tv.setText(item.getKdNum());
        hodel.wddf_tv.setText(item.getMySorc());
        return convertView;
    }


    class KnortAssessCenterItemHolder {
        TextView kd_tv;
        TextView kdzf_tv;
        TextView kdsl_tv;
        TextView wddf_tv;
    }

}
