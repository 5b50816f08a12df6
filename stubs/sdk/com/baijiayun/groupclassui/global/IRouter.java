/*
 * Stand-in for the maker's group-class UI SDK: the room screen's event bus, one subject per key.
 */
package com.baijiayun.groupclassui.global;

import io.reactivex.subjects.Subject;

public interface IRouter {
    <T> Subject<T> getSubjectByKey(EventKey key);
}
