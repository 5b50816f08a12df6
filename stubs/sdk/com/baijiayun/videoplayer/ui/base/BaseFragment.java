/*
 * Stand-in for the maker's player UI SDK: a fragment with a layout, a view query ($) and a presenter
 * that is subscribed while the view exists.
 */
package com.baijiayun.videoplayer.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected ViewQuery $;
    private BasePresenter basePresenter;

    public abstract int getLayoutId();

    public void setBasePresenter(BasePresenter presenter) {
        this.basePresenter = presenter;
    }

    public BasePresenter getBasePresenter() {
        return basePresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        $ = new ViewQuery(view);
        init(savedInstanceState);
        if (basePresenter != null) {
            basePresenter.subscribe();
        }
    }

    /** Sets up the views; $ is ready. */
    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (basePresenter != null) {
            basePresenter.unSubscribe();
        }
    }

    public void showToast(String msg) {
        if (getContext() != null && msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
