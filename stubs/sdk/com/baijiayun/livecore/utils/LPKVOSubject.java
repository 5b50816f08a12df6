/* Stand-in for the maker's live-class SDK: a value holder whose changes can be observed. */
package com.baijiayun.livecore.utils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public class LPKVOSubject<T> {
    private volatile T parameter;
    private final PublishSubject<T> changes = PublishSubject.<T>create();

    public LPKVOSubject() {
    }

    public LPKVOSubject(T initial) {
        this.parameter = initial;
    }

    public T getParameter() {
        return parameter;
    }

    /** Stores the value; observers hear of it only when it differs from the one held. */
    public void setParameter(T value) {
        T old = parameter;
        parameter = value;
        if (value != null && !value.equals(old)) changes.onNext(value);
    }

    /** Emits the value held (if any) at subscription, then every change. */
    public Flowable<T> newObservableOfParameterChanged() {
        return Flowable.defer(() -> {
            T now = parameter;
            Flowable<T> later = changes.toFlowable(BackpressureStrategy.LATEST);
            return now == null ? later : later.startWith(now);
        });
    }
}
