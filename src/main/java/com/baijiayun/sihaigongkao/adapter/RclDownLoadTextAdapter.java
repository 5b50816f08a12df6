/*
 * Lists downloaded items by name, with an edit mode in which each row shows a checkbox bound to
 * the item's select flag. setIs_compile switches the mode and rebinds every row. Tapping a
 * checkbox toggles the flag on the item itself, so the selection lives in the data list.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.DownloadZTBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.views.HintDialog;

import java.util.List;

public class RclDownLoadTextAdapter extends BaseQuickAdapter<DownloadZTBean, BaseViewHolder> {
    /**
     * A Boolean object; a null passed to setIs_compile would throw when convert unboxes it.
     */
    private Boolean is_compile = false;
    public RclDownLoadTextAdapter(List<DownloadZTBean> data) {
        super(R.layout.item_down_text, data);
    }

    public void setIs_compile(Boolean is_compile) {
        this.is_compile = is_compile;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DownloadZTBean item) {
        helper.setText(R.id.tv_name,item.getName());
        final CheckBox checkBox = helper.getView(R.id.checkBox);
        if (is_compile){
            checkBox.setVisibility(View.VISIBLE);
            // The checked state is restored from the item on each bind, so a recycled row does not
            // carry over another item's check.
            checkBox.setChecked(item.getSelect());
        }else {
            helper.getView(R.id.checkBox).setVisibility(View.GONE);
        }
        checkBox.setOnClickListener(new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View view) {
                // The item's flag changes first and the box is then synced to it, keeping the data
                // as the record of the selection.
                item.setSelect(!item.getSelect());
                checkBox.setChecked(item.getSelect());
            }
        });
    }
}
