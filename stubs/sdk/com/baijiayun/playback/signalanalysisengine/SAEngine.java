/*
 * Stand-in for the maker's playback SDK: the engine that replays a room's parsed signal in step with
 * the video. The signal format is not emulated, so it replays nothing; it keeps the position, the
 * message filters and what the room asks of it.
 */
package com.baijiayun.playback.signalanalysisengine;

import java.util.ArrayList;
import java.util.List;

public class SAEngine {
    private int playingTime;
    private int messageGroup;
    private boolean messageModeTAOnly;
    private final List<String> cloudVideoFids = new ArrayList<>();

    public void updatePlayingTime(int position) {
        playingTime = position;
    }

    /** A jump from one position to another; -1 as the first restarts the replay at the second. */
    public void seek(int fromPosition, int toPosition) {
        playingTime = toPosition;
    }

    public void release() {
        playingTime = 0;
        cloudVideoFids.clear();
    }

    public void setMessageGroup(int messageGroup) {
        this.messageGroup = messageGroup;
    }

    public void setMessageModeTAOnly(boolean messageModeTAOnly) {
        this.messageModeTAOnly = messageModeTAOnly;
    }

    /** The cloud videos the signal plays. */
    public List<String> getCloudVideoFids() {
        return new ArrayList<>(cloudVideoFids);
    }

    /** The query for the document outline at the current position. */
    public String getOutlineQuery() {
        return "time=" + playingTime + "&group=" + messageGroup + "&ta_only=" + (messageModeTAOnly ? 1 : 0);
    }
}
