package com.bralabex.wheateandtest.frament;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bralabex.wheateandtest.bease.BaseFragment;

/**
 * Fragment whose view is built only when it first becomes visible to the user. A lazy fragment
 * (isLazyFragment() true) that is created while hidden, e.g. a ViewPager page beside the current
 * one, first shows an empty frame; onCreateViewLazy runs when setUserVisibleHint(true) arrives and
 * its setContentView fills that frame. A fragment that is not lazy, or is visible from the start,
 * builds its view at once.
 */
public abstract class LazyFragment extends BaseFragment {
    protected Context mContext;
    protected AppCompatActivity mActivity;
    private boolean isInit = false;
    private Bundle savedInstanceState;
    private FrameLayout layout;

    /**
     * true: wait until the fragment is visible before building the view.
     */
    public abstract boolean isLazyFragment();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (AppCompatActivity) getActivity();
    }

    @Override
    protected final void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        if (!isLazyFragment() || getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        } else {
            layout = new FrameLayout(getContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            super.setContentView(layout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser || getContentView() == null) {
            return;
        }
        if (!isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        if (isResumed()) {
            onResumeLazy();
        }
    }

    /**
     * Once the frame is in place, the lazily built view goes inside it.
     */
    @Override
    public void setContentView(android.view.View view) {
        if (layout != null && view != layout) {
            layout.removeAllViews();
            layout.addView(view);
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        layout = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
