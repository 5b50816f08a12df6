/*
 * Stand-in for the maker's player SDK: keeps the recent history of a playback (sources, definitions,
 * CDN switches, states, events, seeks) for the debug log. The maker's quality-report service is not
 * emulated, so the history is only kept, the last 100 entries.
 */
package com.baijiayun.videoplayer;

import android.content.Context;
import android.os.Bundle;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

class PlayerStateTracker {
    private static final int MAX = 100;
    private final Deque<String> history = new ArrayDeque<>();
    private IPlayer player;
    private String user = "";

    PlayerStateTracker(Context context) {
    }

    void attachPlayer(IPlayer player) {
        this.player = player;
    }

    private void add(String entry) {
        if (history.size() == MAX) {
            history.removeFirst();
        }
        history.addLast(System.currentTimeMillis() + " " + entry + (player == null ? "" : " @" + player.getCurrentPosition() + "ms"));
    }

    void setUserInfo(String userName, String userNumber) {
        user = userName + "/" + userNumber;
        add("user " + user);
    }

    void recordVideoLoaded(String uri, VideoItem item, VideoDefinition definition, String cdn, long size) {
        add("load " + (item == null ? "" : item.videoId) + " " + definition + " cdn=" + cdn + " size=" + size + " " + uri);
    }

    void recordDefinitionChange(String definition, long size) {
        add("definition " + definition + " size=" + size);
    }

    void recordCdnSwitch(String uri, String cdn) {
        add("cdn " + cdn + " " + uri);
    }

    void recordStatus(PlayerStatus status) {
        add("status " + status);
    }

    void recordEvent(int code, Bundle extra) {
        add("event " + code + (extra == null ? "" : " " + extra));
    }

    void recordSeekStart() {
        add("seek");
    }

    List<String> getHistory() {
        return new ArrayList<>(history);
    }

    void release() {
        history.clear();
        player = null;
    }
}
