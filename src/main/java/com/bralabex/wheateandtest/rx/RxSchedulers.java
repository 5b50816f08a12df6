/*
 * Gives requests one Transformer for their threads, so network work runs off the main thread while
 * results reach the UI on it.
 */
package com.bralabex.wheateandtest.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {
    /**
     * Subscribes on the io thread and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> switchThread() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Unsubscribing on io keeps the cancelling of a call off the main thread;
                // observeOn comes last so every onNext, onError and onCompleted runs on the UI
                // thread.
                return observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
