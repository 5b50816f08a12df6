/*
 * Stand-in for the maker's RTC engine SDK: the adapter for the TRTC engine. The engine is not emulated
 * (see NoEngineAdapter); the listener's hooks keep the stream numbers it is told.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TcAdapter extends NoEngineAdapter {
    private final Map<String, int[]> remoteDimensions = new HashMap<>();
    private final Map<String, Boolean> freezeChecks = new HashMap<>();
    private BJYRtcEventObserver.LocalStreamStats localStats;

    public TcAdapter(Context context) {
        super(context, "TcAdapter");
        mVideoEncConfig = new TcVideoEncConfig();
    }

    public void EnableCheckFreezed(boolean enable, String userId) {
        freezeChecks.put(userId, enable);
    }

    public void pushLoaclStreamStats(BJYRtcEventObserver.LocalStreamStats stats) {
        localStats = stats;
    }

    public void pushRemoteStreamStats(String uid, BJYRtcEventObserver.RemoteStreamStats stats, boolean videoAttached, boolean audioAttached) {
    }

    /** Keeps the last size of each remote stream; true when it changed. */
    public boolean updateRemoteStreamDimension(String uid, int width, int height) {
        int[] old = remoteDimensions.put(uid, new int[]{width, height});
        return old == null || old[0] != width || old[1] != height;
    }
}
