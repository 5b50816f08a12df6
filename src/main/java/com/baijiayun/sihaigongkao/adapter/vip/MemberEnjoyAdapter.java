/*
 * Binds each membership benefit to an image loaded with Glide, which shows a placeholder until the
 * picture arrives, and a name label.
 */
package com.baijiayun.sihaigongkao.adapter.vip;

import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class MemberEnjoyAdapter extends BaseQuickAdapter<MemberCenterData.VipEnjoyData, BaseViewHolder> {
    public MemberEnjoyAdapter(List<MemberCenterData.VipEnjoyData> data) {
        super(R.layout.item_vip_rights, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCenterData.VipEnjoyData item) {
        ImageView iv_pic = holder.getView(R.id.item_iv_pic);
        TextView tv_name = holder.getView(R.id.item_tv_name);

        GlideApp.with(mContext).load(item.getSlide_pic()).placeholder(R.drawable.img_place_user_header).into(iv_pic);
        tv_name.setText(item.getSlide_name());
    }

}
