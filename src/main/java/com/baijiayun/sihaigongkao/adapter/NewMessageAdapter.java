/*
 * Shows message-center entries in a single row layout, filling in the title, read date and content
 * and turning an unread dot on or off for each item.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.NewMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * 消息中心适配器
 **/
public class NewMessageAdapter extends BaseQuickAdapter<NewMessageBean.NewMessageData, BaseViewHolder> {

    public NewMessageAdapter(List<NewMessageBean.NewMessageData> data) {
        super(R.layout.newmessage_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMessageBean.NewMessageData item) {
        // The dot stays visible for any is_read other than the string "1", including null, because
        // TextUtils.equals treats null as unequal to "1".
        helper.setText(R.id.message_title, item.getMessage_title())//设置标题
                .setText(R.id.message_time, item.getRead_date())//设置时间
                .setText(R.id.message_info, item.getMessage_content()) //设置简介
                .setVisible(R.id.message_yq,!TextUtils.equals("1",item.getIs_read()));//未读时显示点
    }
}
