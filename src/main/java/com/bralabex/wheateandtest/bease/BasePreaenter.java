package com.bralabex.wheateandtest.bease;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: subclasses set mView and mModel in their constructor and hand every request to
 * addSubscribe, so that unSubscribe (called when the screen goes away) cancels them all.
 */
public abstract class BasePreaenter<V, M> {
    public V mView;
    public M mModel;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    public void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }
}
