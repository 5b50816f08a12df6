/*
 * Stand-in for the maker's playback SDK: a value that tells its observers each time it changes.
 */
package com.baijiayun.playback.util;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public class LPKVOSubject<T> {
    private final PublishSubject<T> changes = PublishSubject.create();
    private T parameter;

    public LPKVOSubject(T parameter) {
        this.parameter = parameter;
    }

    public T getParameter() {
        return parameter;
    }

    public void setParameter(T parameter) {
        boolean changed = this.parameter == null ? parameter != null : !this.parameter.equals(parameter);
        this.parameter = parameter;
        if (changed) changes.onNext(parameter);
    }

    public Flowable<T> newObservableOfParameterChanged() {
        return changes.toFlowable(BackpressureStrategy.LATEST);
    }
}
