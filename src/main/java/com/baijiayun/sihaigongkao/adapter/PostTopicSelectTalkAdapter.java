/*
 * Lists hot topics to pick from when posting. Each row shows the topic title and its view count
 * followed by " 浏览". The constructor passes no data, so rows come only from data supplied after
 * construction.
 */
package com.baijiayun.sihaigongkao.adapter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 帖子发表--热门话题列表适配器
 */
public class PostTopicSelectTalkAdapter extends BaseQuickAdapter<TopicSelectTalkBean.TopicListBean, BaseViewHolder> {

    public PostTopicSelectTalkAdapter() {
        super(R.layout.item_topic_select_talk);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicSelectTalkBean.TopicListBean item) {
        helper.setText(R.id.item_topic_select_talk_views, item.getView_count() + " 浏览")
                .setText(R.id.item_topic_select_talk_title, item.getTopic_title());

    }
}
