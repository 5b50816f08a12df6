/*
 * Binds a course handout row: its name, a free tag shown only when is_free equals "1" (a null
 * value hides it), and two buttons, view and download, whose taps go to the item-child click
 * listener.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.HandoutBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @class describe : 课程详情，讲义adapter
 */

public class HandoutAdapter extends BaseQuickAdapter<HandoutBean, BaseViewHolder> {

    public HandoutAdapter(List<HandoutBean> data) {
        super(R.layout.courseinfo_handout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandoutBean item) {
        helper.setText(R.id.handout_name, item.getData_name());
        helper.setGone(R.id.tv_free, TextUtils.equals("1", item.getIs_free()));
        helper.addOnClickListener(R.id.lookHandout).addOnClickListener(R.id.iv_downLoad);
    }
}
