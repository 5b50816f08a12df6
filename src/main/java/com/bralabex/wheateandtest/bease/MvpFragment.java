/*
 * Gives a LazyFragment a presenter: it is created in onCreateViewLazy after the parent's work and
 * unsubscribed in onDestroyViewLazy, so mPresenter stays null until onCreateViewLazy runs.
 */
package com.bralabex.wheateandtest.bease;

import android.os.Bundle;

import com.bralabex.wheateandtest.frament.LazyFragment;

public abstract class MvpFragment<P extends BasePreaenter> extends LazyFragment {
    protected P mPresenter;

    protected abstract P onCreatePresenter();

    @Override // com.bralabex.wheateandtest.frament.LazyFragment
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // When onCreatePresenter returns non-null it runs twice, and the second result is the one
        // stored.
        if (onCreatePresenter() != null) {
            this.mPresenter = onCreatePresenter();
        }
    }

    @Override // com.bralabex.wheateandtest.frament.LazyFragment
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        P p = this.mPresenter;
        if (p != null) {
            p.unSubscribe();
        }
    }
}
