/*
 * Stand-in for the maker's live UI base SDK: builds a StateListDrawable from per-state drawables.
 */
package com.baijiayun.liveuibase.utils.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateListDrawableBuilder {
    private Drawable normal;
    private Drawable pressed;
    private Drawable selected;
    private Drawable disabled;

    public StateListDrawableBuilder normal(Drawable d) {
        normal = d;
        return this;
    }

    public StateListDrawableBuilder pressed(Drawable d) {
        pressed = d;
        return this;
    }

    public StateListDrawableBuilder selected(Drawable d) {
        selected = d;
        return this;
    }

    public StateListDrawableBuilder disabled(Drawable d) {
        disabled = d;
        return this;
    }

    public StateListDrawable build() {
        StateListDrawable d = new StateListDrawable();
        if (disabled != null) {
            d.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (pressed != null) {
            d.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (selected != null) {
            d.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (normal != null) {
            d.addState(new int[]{}, normal);
        }
        return d;
    }
}
