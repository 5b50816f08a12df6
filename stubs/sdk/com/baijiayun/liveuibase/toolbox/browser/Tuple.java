/* Stand-in for the maker's live UI SDK: a few values sent together on the room screen's event bus. */
package com.baijiayun.liveuibase.toolbox.browser;

public class Tuple {
    public final Object[] items;

    public Tuple(Object... items) {
        this.items = items;
    }
}
