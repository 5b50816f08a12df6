/*
 * Stand-in for the maker's live UI base SDK: a settings panel working on the live room of the
 * RouterViewModel it is given.
 */
package com.baijiayun.liveuibase.widgets.setting;

import androidx.fragment.app.Fragment;

import com.baijiayun.liveuibase.base.RouterViewModel;

public abstract class BaseSettingFragment extends Fragment {
    protected RouterViewModel routerViewModel;

    public void setRouterViewModel(RouterViewModel routerViewModel) {
        this.routerViewModel = routerViewModel;
    }
}
