/*
 * Stand-in for the maker's player SDK: loads a playback room's downloaded signal into the replay
 * engine. The signal format is not emulated: loading fails with a clear error.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.PBUtils;

import io.reactivex.Observable;

public class SignalDownloader {
    private final SAEngine engine;

    public SignalDownloader(SAEngine engine) {
        this.engine = engine;
    }

    public Observable<PBRoomData> createObservable(PBRoomData roomData) {
        engine.release();
        return Observable.error(new PBUtils.PlayerServiceException(LPError.CODE_NOT_EMULATED,
                "signal of video " + (roomData == null ? "?" : roomData.videoId) + ": the signal format is not emulated"));
    }
}
