/*
 * Stand-in for the maker's playback SDK: a playback room's documents and their outline.
 */
package com.baijiayun.playback.viewmodel;

import java.util.List;

import io.reactivex.Flowable;

public interface DocListVM {
    /** The document ids, each time the signal changes them. */
    Flowable<List<String>> getObservableOfDocListChanged();

    void handleRoomOutlineList(List<?> outline);

    void release();

    void destroy();
}
