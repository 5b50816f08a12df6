/*
 * Lists the modules of a knowledge assessment, each row showing the module name above a grid of
 * that module's question circles. For every row, getView hands the module's ques_data to a fresh
 * CompetentBottomAdapter. The nested grid therefore always shows the current module, even when the
 * outer row is recycled.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bean.KnortAssessModelQuestion;
import com.bralabex.wheateandtest.call.LnztParseCall;
import com.bralabex.wheateandtest.view.MyGrideView;

import java.util.List;

public class KnortAssessBottomAdapter extends BaseAdapter {
    private List<KnortAssessModelQuestion> lists;
    private LnztParseCall                  mCall;
    private Context                        mContext;

    public KnortAssessBottomAdapter(List<KnortAssessModelQuestion> lists, Context context) {
        this.lists = lists;
        // The context must implement LnztParseCall, otherwise this cast throws ClassCastException
        // when the adapter is built.
        mCall = (LnztParseCall) context;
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
        KnortAssessModelQuestion item = (KnortAssessModelQuestion) getItem(position);
        KnortAssessBottomHodel hodel;
        if (convertView == null) {
            hodel = new KnortAssessBottomHodel();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.knortassess_bottom_item, null);
            hodel.knort_assess_gv = (MyGrideView) convertView.findViewById(R.id.knort_assess_gv);
            hodel.knort_assess_tv = (TextView) convertView.findViewById(R.id.knort_assess_tv);
            convertView.setTag(hodel);
        } else {
            hodel = (KnortAssessBottomHodel) convertView.getTag();
        }

        hodel.knort_assess_tv.setText(item.getModule_name());
        // A new inner adapter and listener are created on every bind rather than reused. This is
        // what rebinds a recycled row's grid to the module at this position.
        hodel.knort_assess_gv.setAdapter(
                new CompetentBottomAdapter(item.getQues_data(), mContext));// 本模块下的全部题目
        hodel.knort_assess_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked cell's item is a ComPetentBean.userAnswerReport because the inner
                // grid is backed by CompetentBottomAdapter, whose getItem returns elements of
                // ques_data.
                ComPetentBean.userAnswerReport itemAtPosition
                        = (ComPetentBean.userAnswerReport) parent
                        .getItemAtPosition(position);

            }
        });

        return convertView;
    }

    class KnortAssessBottomHodel {
        MyGrideView knort_assess_gv;
        TextView    knort_assess_tv;
    }

}
