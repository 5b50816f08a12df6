/*
 * Stand-in for the maker's player SDK: unpacks a downloaded playback signal package for offline
 * playback. It checks the package and records its size for the room's offline records; the package
 * format is not emulated, so unpacking then fails with a clear error.
 */
package com.baijiayun.videoplayer;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.playback.util.PBUtils;

import java.io.File;

import io.reactivex.ObservableEmitter;

public class PlaybackOfflineTask {
    private final File signalFile;
    private final File offlineDir;
    private final PBRoomImpl.OfflineEntry entry;

    public PlaybackOfflineTask(String signalPath, File offlineDir, long roomId, long sessionId, int version, PBRoomImpl.OfflineEntry entry) {
        this.signalFile = new File(signalPath);
        this.offlineDir = offlineDir;
        this.entry = entry;
    }

    public void run(ObservableEmitter<PBRoomData> emitter) {
        if (!signalFile.isFile()) {
            emitter.onError(new PBUtils.PlayerServiceException(-1, "signal package missing: " + signalFile));
            return;
        }
        entry.signalSize = signalFile.length();
        emitter.onError(new PBUtils.PlayerServiceException(LPError.CODE_NOT_EMULATED,
                "unpacking " + signalFile.getName() + " into " + offlineDir + ": the signal format is not emulated"));
    }
}
