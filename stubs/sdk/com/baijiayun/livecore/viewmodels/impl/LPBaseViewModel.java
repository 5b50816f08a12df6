/* Stand-in for the maker's live-class SDK: base of the room's view models. It is the AutoDispose scope of their subscriptions: the scope
 * ends, and every subscription made with AutoDispose.autoDisposable(this) is disposed, when the view model is destroyed. */
package com.baijiayun.livecore.viewmodels.impl;

import com.baijiayun.livecore.context.LPSDKContext;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.CompletableSource;
import io.reactivex.subjects.CompletableSubject;

public class LPBaseViewModel implements ScopeProvider {
    private final LPSDKContext sdkContext;
    private final CompletableSubject scope = CompletableSubject.create();

    public LPBaseViewModel(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public LPSDKContext getLPSDKContext() {
        return sdkContext;
    }

    @Override
    public CompletableSource requestScope() {
        return scope;
    }

    public boolean isDestroyed() {
        return scope.hasComplete();
    }

    /** Ends the scope, then runs onDestroy(). */
    public void destroy() {
        if (scope.hasComplete()) return;
        scope.onComplete();
        onDestroy();
    }

    public void onDestroy() {
    }
}
