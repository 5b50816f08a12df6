/*
 * Replacement for SmartRefreshLayout 1.x, which no registry serves: the 1.x RefreshLayout type, with the
 * methods of the served 2.x interface.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
