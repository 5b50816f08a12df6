/* Stand-in for the maker's group-class UI SDK: asks the room screen to close a small-blackboard window. */
package com.baijiayun.groupclassui.model;

public class SbbCloseWindowEvent {
    public final String id;
    public final String layer;
    /** Whether every copy of the window closes, not just this user's. */
    public final boolean closeAll;

    public SbbCloseWindowEvent(String id, String layer, boolean closeAll) {
        this.id = id;
        this.layer = layer;
        this.closeAll = closeAll;
    }
}
