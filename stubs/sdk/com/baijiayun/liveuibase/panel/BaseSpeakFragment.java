/*
 * Stand-in for the maker's live UI base SDK: the speakers panel, a container the speakers' video
 * views are laid into with the subclass's layout parameters.
 */
package com.baijiayun.liveuibase.panel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baijiayun.liveuibase.base.BasePadFragment;

public abstract class BaseSpeakFragment extends BasePadFragment {

    public abstract ViewGroup getSpeakContainer();

    public abstract LinearLayout.LayoutParams getSpeakLayoutParams();

    /** Called once the view exists; subclasses bind their views here. */
    public void init(View view) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
    }

    /** Adds a speaker's view to the container. */
    public void addSpeakView(View view) {
        getSpeakContainer().addView(view, getSpeakLayoutParams());
    }

    public void removeSpeakView(View view) {
        getSpeakContainer().removeView(view);
    }
}
