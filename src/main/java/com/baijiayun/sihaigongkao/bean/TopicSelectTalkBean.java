package com.baijiayun.sihaigongkao.bean;

/**
 * The topics to pick from when posting: the same topic list as the hot topics.
 */
public class TopicSelectTalkBean extends HotTopicBean {
}
