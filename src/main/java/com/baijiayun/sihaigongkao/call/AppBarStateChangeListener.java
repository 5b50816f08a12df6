package com.baijiayun.sihaigongkao.call;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Reports when a collapsing header becomes fully expanded, fully collapsed or in between, once per
 * change; subclasses that follow the scroll itself also get every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        onStateChanged(verticalOffset, appBarLayout.getTotalScrollRange());
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * Every offset, from 0 (expanded) to -totalScrollRange (collapsed).
     */
    protected void onStateChanged(int verticalOffset, int totalScrollRange) {
    }
}
