/*
 * Binds each DefinitionInfo to the platform's one-line list item, showing its definition text in
 * green when isSelected is true and in white otherwise.
 */
package com.zalveto.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalveto.data.DefinitionInfo;

import java.util.List;

/**
 * The player's definitions, the one playing highlighted.
 */
public class DefinitionAdapter extends BaseQuickAdapter<DefinitionInfo, BaseViewHolder> {

    public DefinitionAdapter(List<DefinitionInfo> data) {
        // android.R.layout.simple_list_item_1 holds a single TextView with id android.R.id.text1,
        // which convert fills.
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefinitionInfo item) {
        helper.setText(android.R.id.text1, item.getDefinitionText())
                .setTextColor(android.R.id.text1, item.isSelected() ? Color.parseColor("#01A161") : Color.WHITE);
    }
}
