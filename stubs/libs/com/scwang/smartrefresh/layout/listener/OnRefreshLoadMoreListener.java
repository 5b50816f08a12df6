/*
 * Replacement for SmartRefreshLayout 1.x, which no registry serves: the 1.x listener for both refresh
 * and load more, usable wherever the served 2.x layout takes its own.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
