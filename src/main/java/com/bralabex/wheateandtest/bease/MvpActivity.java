/*
 * Adds a presenter to BaseActivity. onCreate finishes the base setup, stores the presenter, and
 * then calls initView, setListener and processLogic, so all three can use mPresenter; onDestroy
 * unsubscribes it after the base teardown.
 */
package com.bralabex.wheateandtest.bease;

import android.os.Bundle;

public abstract class MvpActivity<P extends BasePreaenter> extends BaseActivity {
    public P mPresenter;

    protected abstract P onCreatePresenter();

    @Override // com.bralabex.wheateandtest.bease.BaseActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When onCreatePresenter returns non-null it runs twice, and the second result is the one
        // stored.
        if (onCreatePresenter() != null) {
            this.mPresenter = onCreatePresenter();
        }
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    @Override // com.bralabex.wheateandtest.bease.BaseActivity, androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        P p = this.mPresenter;
        if (p != null) {
            p.unSubscribe();
        }
    }
}
