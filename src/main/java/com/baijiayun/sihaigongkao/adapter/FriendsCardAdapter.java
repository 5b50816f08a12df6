/*
 * Binds one dating-profile card per CardDataItem: Glide loads the first photo with a placeholder,
 * and text views show the nickname, birth area, age, constellation and hobby. A tap on the photo
 * is reported through BaseQuickAdapter's item-child click listener.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CardDataItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

/**
 * title:交友卡片适配器
 */
public class FriendsCardAdapter extends BaseQuickAdapter<CardDataItem, BaseViewHolder> {

    public FriendsCardAdapter(List<CardDataItem> data) {
        super(R.layout.item_friends_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardDataItem item) {

        ImageView mImgPic = holder.getView(R.id.iv_pic);
        TextView mTvName = holder.getView(R.id.tv_name);
        // Despite its variable name, this view is R.id.address and receives the birth area below.
        TextView mTvSex = holder.getView(R.id.address);
        TextView sex = holder.getView(R.id.sex);
        TextView constellation = holder.getView(R.id.constellation);
        TextView card_other_description = holder.getView(R.id.card_other_description);
        holder.addOnClickListener(R.id.iv_pic);
        //图片
        GlideApp.with(mContext).load(item.getYui_photo1())
                .placeholder(R.drawable.img_place_course_details)
                .dontAnimate()
                .into(mImgPic);
        mTvName.setText(item.getYui_nicename());
        mTvSex.setText(item.getBorn_area());
        // The constant is compared first, so a null sex value falls into the else branch and gets
        // the female colours and symbol.
        if (("1").equals(item.getYui_sex())) {//男
            sex.setBackgroundResource(R.drawable.blue);
            constellation.setBackgroundResource(R.drawable.green);
            sex.setText("♂ " + item.getUser_age());
        } else {//女
            sex.setBackgroundResource(R.drawable.violet);
            constellation.setBackgroundResource(R.drawable.red);
            sex.setText("♀ " + item.getUser_age());
        }
        constellation.setText(item.getConstellatory());
        card_other_description.setText(item.getYui_hobby());
    }

}
