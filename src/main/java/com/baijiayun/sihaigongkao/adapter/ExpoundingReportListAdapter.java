/*
 * Lists grading reports by name and submit time, with a checkbox on each row that is shown only in
 * edit mode. Each report's isEditState flag holds whether it is selected; the checkbox toggles
 * that flag, and convert restores the checked state from it because row views are recycled.
 * setEditState switches the mode, clears every selection and redraws all rows.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.UserReportListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.TimeUtils;

import java.util.List;

public class ExpoundingReportListAdapter extends BaseQuickAdapter<UserReportListBean.UserReport, ExpoundingReportListAdapter.ExpoundingReportListHolder> {
    /**
     * Adapter-wide edit mode, separate from each report's own selection flag.
     */
    private boolean isEditState;

    public ExpoundingReportListAdapter(List<UserReportListBean.UserReport> mlist) {
        super(R.layout.item_grading_record, mlist);
    }

    /**
     * Clears every report's selection both when entering and when leaving edit mode, so each
     * editing session starts with nothing selected.
     */
    public void setEditState(boolean editState) {
        isEditState = editState;
        List<UserReportListBean.UserReport> data = getData();
        for (UserReportListBean.UserReport report : data) {
            boolean editStateStatu = report.isEditState();
            if (editStateStatu) {
                report.setEditState(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final ExpoundingReportListHolder helper, final UserReportListBean.UserReport item) {

        if (isEditState) {
            helper.record_checkBox.setVisibility(View.VISIBLE);
        } else {
            helper.record_checkBox.setVisibility(View.GONE);
        }

        helper.name.setText(item.getReport_name());

        String time = TimeUtils.timesf(item.getSubmit_time());

        helper.time.setText(time);

        // Set from the item on every bind, because a recycled checkbox may still show another
        // report's state.
        if (item.isEditState()) {
            helper.record_checkBox.setChecked(true);
        } else {
            helper.record_checkBox.setChecked(false);
        }

        helper.record_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the report's flag and keeps the checkbox in step with it.
                if (item.isEditState()) {
                    item.setEditState(false);
                    helper.record_checkBox.setChecked(false);
                } else {
                    item.setEditState(true) ;
                    helper.record_checkBox.setChecked(true);
                }

            }
        });

    }

    class ExpoundingReportListHolder extends BaseViewHolder {
        TextView name, time;
        CheckBox record_checkBox;

        public ExpoundingReportListHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_name);
            time = (TextView) view.findViewById(R.id.tv_time);
            record_checkBox = (CheckBox) view.findViewById(R.id.record_checkBox);
        }
    }
}
