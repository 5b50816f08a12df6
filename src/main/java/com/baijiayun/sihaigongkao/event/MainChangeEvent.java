/*
 * Wraps one int position, set only by the constructor and read back through its getter.
 */
package com.baijiayun.sihaigongkao.event;

public class MainChangeEvent {
    public MainChangeEvent(int position) {
        this.position = position;
    }

    private int position;

    public int getPosition() {
        return position;
    }
}
