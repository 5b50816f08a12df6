/*
 * Replacement for SwipeRecyclerView 1.x (yanzhenjie), which no registry serves for androidx: fills the
 * left and right menus of the rows of one view type.
 */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
