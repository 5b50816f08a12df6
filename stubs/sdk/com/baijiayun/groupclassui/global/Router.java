/*
 * Stand-in for the maker's group-class UI SDK: the router, a PublishSubject per event key made on
 * first use.
 */
package com.baijiayun.groupclassui.global;

import java.util.EnumMap;
import java.util.Map;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class Router implements IRouter {
    private final Map<EventKey, Subject<Object>> subjects = new EnumMap<>(EventKey.class);

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> Subject<T> getSubjectByKey(EventKey key) {
        Subject<Object> s = subjects.get(key);
        if (s == null) {
            s = PublishSubject.create().toSerialized();
            subjects.put(key, s);
        }
        return (Subject<T>) (Subject<?>) s;
    }
}
