/*
 * Stand-in for the maker's live UI base SDK: a live-room panel fragment that inflates its layout and
 * reaches the screen's RouterViewModel.
 */
package com.baijiayun.liveuibase.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BasePadFragment extends Fragment {

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    public RouterViewModel getRouterViewModel() {
        return new ViewModelProvider(requireActivity()).get(RouterViewModel.class);
    }

    /** Shows the dialog unless it is showing already. */
    public void showDialogFragment(DialogFragment dialogFragment) {
        if (dialogFragment.isAdded()) {
            return;
        }
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getClass().getSimpleName());
    }
}
