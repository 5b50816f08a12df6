/*
 * Stand-in for the maker's group-class UI SDK: the room screen's event bus, one subject per key
 * (holding its latest value), the shared objects of the screen, and its room.
 */
package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.context.LiveRoom;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

public interface IRouter {
    <T> BehaviorSubject<T> getSubjectByKey(EventKey key);

    LiveRoom getLiveRoom();

    void setObjectByKey(EventKey key, Object value);

    /** The object kept under the key, or the default when none of that type is kept. */
    <T> T getValueByKey(EventKey key, Class<T> type, T defaultValue);

    /** The list kept under the key, or a new empty one. */
    <T> List<T> getListByKey(EventKey key, Class<T> itemType);
}
