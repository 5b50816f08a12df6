/*
 * Shows each playback speed as a one-line row reading the value plus "X", so 1.5 becomes "1.5X".
 * The row whose adapter position equals curSpeedIndex is coloured green and every other row white.
 */
package com.zalveto.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The playback speeds ("1.0X"), the current one highlighted.
 */
public class VideoSpeedAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {
    private int curSpeedIndex;

    public VideoSpeedAdapter(int curSpeedIndex, List<Float> data) {
        super(android.R.layout.simple_list_item_1, data);
        this.curSpeedIndex = curSpeedIndex;
    }

    /**
     * Only stores the index. Rows that are already bound keep their colour until the adapter binds
     * them again, for example after a notify call.
     */
    public void setCurSpeedIndex(int curSpeedIndex) {
        this.curSpeedIndex = curSpeedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, Float item) {
        helper.setText(android.R.id.text1, item + "X")
                .setTextColor(android.R.id.text1,
                        helper.getAdapterPosition() == curSpeedIndex ? Color.parseColor("#01A161") : Color.WHITE);
    }
}
