/*
 * Lists paper grading records, each with a name, a formatted update time and a checkbox that
 * appears only in edit mode. Each item's own editState flag records whether it is selected, and
 * setEditState switches the whole adapter's mode, clears every selection and rebinds all rows.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.paperNoteBean;
import com.bralabex.wheateandtest.util.TimeUtils;

import java.util.List;

public class GradingRecordAdapter extends BaseQuickAdapter<paperNoteBean, GradingRecordAdapter.GradingRecordHolder> {

    /**
     * The adapter-wide mode that controls checkbox visibility; it is separate from each item's
     * selection flag.
     */
    private boolean isEditState;

    public GradingRecordAdapter(List<paperNoteBean> data) {
        super(R.layout.item_grading_record, data);
    }

    /**
     * Every selection is cleared whether edit mode is being turned on or off, so a mode switch
     * always starts with nothing selected.
     */
    public void setEditState(boolean editState) {
        isEditState = editState;
        for (paperNoteBean item : getData()) {
            if (item.isEditState()) {
                item.setEditState(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final GradingRecordHolder helper, final paperNoteBean item) {
        if (isEditState) {
            helper.checkBox.setVisibility(View.VISIBLE);
        } else {
            helper.checkBox.setVisibility(View.GONE);
        }
        helper.name.setText(item.getPaper_name());
        String date = TimeUtils.timesf(item.getUpdate_time());
        helper.time.setText(date);
        if (item.isEditState()) {
            helper.checkBox.setChecked(true);
        } else {
            helper.checkBox.setChecked(false);
        }

        // A new listener is set on every bind and captures the current item, so a recycled holder
        // toggles the record it now shows. Each tap flips the item's flag and sets the checkbox to
        // match it.
        helper.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isEditState()) {
                    helper.checkBox.setChecked(false);
                    item.setEditState(false);
                } else {
                    helper.checkBox.setChecked(true);
                    item.setEditState(true);
                }
            }
        });
    }

    class GradingRecordHolder extends BaseViewHolder {
        TextView name, time;
        CheckBox checkBox;

        public GradingRecordHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            time = view.findViewById(R.id.tv_time);
            checkBox = view.findViewById(R.id.record_checkBox);
        }
    }
}
