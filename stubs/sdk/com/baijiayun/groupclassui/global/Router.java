/*
 * Stand-in for the maker's group-class UI SDK: the router of a room screen, a BehaviorSubject per
 * event key made on first use, and the screen's shared objects by key.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

public class Router implements IRouter {
    private final Map<EventKey, BehaviorSubject<Object>> subjects = new EnumMap<>(EventKey.class);
    private final Map<EventKey, Object> objects = new EnumMap<>(EventKey.class);
    private final LiveRoom liveRoom;

    public Router(LiveRoom liveRoom) {
        this.liveRoom = liveRoom;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> BehaviorSubject<T> getSubjectByKey(EventKey key) {
        BehaviorSubject<Object> s = subjects.get(key);
        if (s == null) {
            s = BehaviorSubject.create();
            subjects.put(key, s);
        }
        return (BehaviorSubject<T>) (BehaviorSubject<?>) s;
    }

    @Override
    public LiveRoom getLiveRoom() {
        return liveRoom;
    }

    @Override
    public synchronized void setObjectByKey(EventKey key, Object value) {
        objects.put(key, value);
    }

    @Override
    public synchronized <T> T getValueByKey(EventKey key, Class<T> type, T defaultValue) {
        Object value = objects.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized <T> List<T> getListByKey(EventKey key, Class<T> itemType) {
        Object value = objects.get(key);
        return value instanceof List ? (List<T>) value : new ArrayList<>();
    }
}
