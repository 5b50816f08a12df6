/*
 * Stand-in for the maker's player SDK: loads a playback room's downloaded signal into the replay
 * engine. The signal format is not emulated: a room whose signal file was fetched is loaded with
 * nothing to replay (its video plays alone); one whose file is missing fails with a clear error.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.signalanalysisengine.SAEngine;

import java.io.File;
import java.io.FileNotFoundException;

import io.reactivex.Observable;

public class SignalDownloader {
    private final SAEngine engine;

    public SignalDownloader(SAEngine engine) {
        this.engine = engine;
    }

    public Observable<PBRoomData> createObservable(PBRoomData roomData) {
        engine.release();
        PBRoomData.FileUrl signal = roomData == null ? null : roomData.signal.all;
        if (signal == null || signal.localFile == null || !new File(signal.localFile).isFile()) {
            return Observable.error(new FileNotFoundException("signal of video " + (roomData == null ? "?" : roomData.videoId) + ": no signal file was fetched"));
        }
        return Observable.just(roomData);
    }
}
