package com.baijiayun.sihaigongkao.bean;

// 问卷调查
public class PostTopicBean {
}
