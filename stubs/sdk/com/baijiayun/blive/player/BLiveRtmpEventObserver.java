/*
 * Stand-in for the maker's cloud-live (BLive) SDK: what the RTMP engine tells its user.
 */
package com.baijiayun.blive.player;

import com.baijiayun.blive.context.BLiveError;

public abstract class BLiveRtmpEventObserver {
    public abstract void onCompletion(String streamId, int index);

    public abstract void onBufferingUpdate(String streamId, int percent, int currentBuffered);

    public abstract void onFirstFrameAvailable(String streamId, int sessType);

    public abstract void onRemoteVideoAvailable(String streamId, int sessType);

    public abstract void onSeekComplete(String streamId, int seekPosition);

    public abstract void onFrameResolutionChanged(int width, int height, int rotation, int sessType, String streamId);

    public abstract void onRtmpLag(String rtmpUrl);

    public abstract void onOccurError(BLiveError error, String streamUrl);
}
