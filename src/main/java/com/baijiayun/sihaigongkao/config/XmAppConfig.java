/*
 * Adds a message key and two search-type labels to every API path inherited from XmHttpUrlConfig.
 */
package com.baijiayun.sihaigongkao.config;

public class XmAppConfig extends XmHttpUrlConfig {
    public static final String MESSAGE_NEW = "message_new";
    //搜索热点
    public static final String SEARCH_DOCU_TYPE = "搜索热点";
    //搜索习题
    public static final String SEARCH_EXAM_TYPE = "搜索习题";
}
