/*
 * Stand-in for the maker's player UI SDK: a presenter bound to a fragment's view.
 */
package com.baijiayun.videoplayer.ui.base;

public interface BasePresenter {
    /** The view is ready: start loading. */
    void subscribe();

    /** The view is gone: stop what is running. */
    void unSubscribe();

    void destroy();
}
