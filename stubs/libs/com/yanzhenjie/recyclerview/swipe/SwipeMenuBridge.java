/*
 * Replacement for SwipeRecyclerView 1.x (yanzhenjie), which no registry serves for androidx: a tap on
 * a menu item: which side (SwipeMenuRecyclerView.LEFT_DIRECTION / RIGHT_DIRECTION), which item, which
 * row of the adapter (header views not counted), and a way to close the menu.
 */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, int adapterPosition) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        layout.smoothCloseMenu();
    }

    public int getDirection() {
        return direction;
    }

    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
