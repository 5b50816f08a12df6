/*
 * Stand-in for the maker's player SDK: the signals of a playback room as the replay engine hands
 * them on (media, presenter, notice). With the signal format not emulated, nothing is replayed.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class PBRoomServer {
    final PublishSubject<LPMediaModel> media = PublishSubject.create();
    final PublishSubject<LPMediaModel> mediaRepublish = PublishSubject.create();
    final PublishSubject<LPMediaModel> mediaExt = PublishSubject.create();
    final PublishSubject<LPPresenterChangeModel> presenterChange = PublishSubject.create();
    final BehaviorSubject<IAnnouncementModel> notice = BehaviorSubject.create();

    public Observable<LPMediaModel> getObservableOfMedia() {
        return media;
    }

    public Observable<LPMediaModel> getObservableOfMediaRepublish() {
        return mediaRepublish;
    }

    public Observable<LPMediaModel> getObservableOfMediaExt() {
        return mediaExt;
    }

    public Observable<LPPresenterChangeModel> getObservableOfPresenterChange() {
        return presenterChange;
    }

    public Observable<IAnnouncementModel> getObservableOfNoticeChange() {
        return notice;
    }

    /** Hands the latest notice to its observers again. */
    public void requestNotice() {
        if (notice.hasValue()) notice.onNext(notice.getValue());
    }
}
