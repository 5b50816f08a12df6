/*
 * Stand-in for the maker's player SDK: a playback room's documents and their outline.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.viewmodel.DocListVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

public class DocListVMImpl implements DocListVM {
    /**
     * No list is ever sent on this subject, only completion on destroy, whereas the SDK sends
     * document ids whenever the signal changes them.
     */
    private final PublishSubject<List<String>> docListChanged = PublishSubject.create();
    private final List<Object> outline = new ArrayList<>();

    public DocListVMImpl(LPSDKContext sdkContext) {
    }

    @Override
    public Flowable<List<String>> getObservableOfDocListChanged() {
        return docListChanged.toFlowable(BackpressureStrategy.LATEST);
    }

    @Override
    public void handleRoomOutlineList(List<?> items) {
        outline.clear();
        outline.addAll(items);
    }

    @Override
    public void release() {
        outline.clear();
    }

    @Override
    public void destroy() {
        outline.clear();
        docListChanged.onComplete();
    }
}
