/*
 * Stand-in for the maker's player UI SDK: a small query over a fragment's views, e.g.
 * $.id(R.id.title).visibility(View.GONE).
 */
package com.baijiayun.videoplayer.ui.base;

import android.view.View;

public class ViewQuery {
    private final View root;
    private View current;

    public ViewQuery(View root) {
        this.root = root;
    }

    public ViewQuery id(int id) {
        current = root.findViewById(id);
        return this;
    }

    public View view() {
        return current;
    }

    public ViewQuery visibility(int visibility) {
        if (current != null) {
            current.setVisibility(visibility);
        }
        return this;
    }

    public ViewQuery clicked(View.OnClickListener listener) {
        if (current != null) {
            current.setOnClickListener(listener);
        }
        return this;
    }
}
