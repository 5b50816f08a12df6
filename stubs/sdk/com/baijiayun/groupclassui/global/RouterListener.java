/*
 * Stand-in for the maker's group-class UI SDK: implemented by the room screen that owns the router.
 */
package com.baijiayun.groupclassui.global;

public interface RouterListener {
    IRouter getRouter();
}
