/*
 * Stand-in for the maker's live UI base SDK: a view's clicks as an Observable.
 */
package com.baijiayun.liveuibase.utils;

import android.view.View;

import io.reactivex.Observable;

public class RxUtils {
    public static Observable<View> clicks(View view) {
        return Observable.create(emitter -> {
            view.setOnClickListener(emitter::onNext);
            emitter.setCancellable(() -> view.setOnClickListener(null));
        });
    }
}
