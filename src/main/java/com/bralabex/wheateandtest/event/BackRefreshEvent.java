package com.bralabex.wheateandtest.event;

/**
 * 更新刷新列表
 */
public class BackRefreshEvent {
}
