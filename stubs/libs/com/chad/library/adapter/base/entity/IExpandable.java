/*
 * Replacement for BaseRecyclerViewAdapterHelper 2.x, which no registry serves: an item with sub items
 * that BaseQuickAdapter.expand/collapse show and hide below it.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
