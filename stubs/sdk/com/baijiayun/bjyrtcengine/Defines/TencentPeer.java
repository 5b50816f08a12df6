/*
 * Stand-in for the maker's RTC engine SDK: what the engine listener knows of one peer in the room.
 */
package com.baijiayun.bjyrtcengine.Defines;

public class TencentPeer {
    private final int uid;
    private boolean audioAttach;
    private boolean videoAttach;
    private boolean hasFiredPublishResult;
    private boolean hasFiredFirstVideoFrame;

    public TencentPeer(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public boolean isAudioAttach() {
        return audioAttach;
    }

    public void setAudioAttach(boolean audioAttach) {
        this.audioAttach = audioAttach;
    }

    public boolean isVideoAttach() {
        return videoAttach;
    }

    public void setVideoAttach(boolean videoAttach) {
        this.videoAttach = videoAttach;
    }

    public boolean hasFiredPublishResult() {
        return hasFiredPublishResult;
    }

    public void setHasFiredPublishResult(boolean fired) {
        this.hasFiredPublishResult = fired;
    }

    public boolean hasFiredFirstVideoFrame() {
        return hasFiredFirstVideoFrame;
    }

    public void setmHasFiredFirstVideoFrame(boolean fired) {
        this.hasFiredFirstVideoFrame = fired;
    }
}
