package com.baijiayun.sihaigongkao.bean;

/**
 * A page of the posts the user collected: the same page and rows as the community post lists.
 */
public class WbTopicCollectBean extends UserTopicListBean {
}
