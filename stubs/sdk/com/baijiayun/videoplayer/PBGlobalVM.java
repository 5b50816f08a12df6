/*
 * Stand-in for the maker's player SDK: the room-wide signals of a playback room (custom broadcasts,
 * media play, cache clears, cloud videos). With the signal format not emulated, nothing is replayed.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPPlayCloudVideoModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class PBGlobalVM {
    final PublishSubject<LPJsonModel> customBroadcast = PublishSubject.create();
    final PublishSubject<Boolean> playMedia = PublishSubject.create();
    final PublishSubject<LPMockClearCacheModel> mockClearCache = PublishSubject.create();
    final PublishSubject<LPPlayCloudVideoModel> playCloudVideo = PublishSubject.create();

    public Observable<LPJsonModel> getObservableOfCustomBroadcast() {
        return customBroadcast;
    }

    public Observable<Boolean> getObservableOfPlayMedia() {
        return playMedia;
    }

    public Observable<LPMockClearCacheModel> getObservableOfMockClearCache() {
        return mockClearCache;
    }

    public Observable<LPPlayCloudVideoModel> getObservableOfPlayCloudVideo() {
        return playCloudVideo;
    }
}
