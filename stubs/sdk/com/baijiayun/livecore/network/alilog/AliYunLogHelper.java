/* Stand-in for the maker's live-class SDK: the room's diagnostic log. It keeps the latest lines in memory with the room and user they
 * belong to and writes them to the Android log; nothing is uploaded. */
package com.baijiayun.livecore.network.alilog;

import android.content.Context;
import android.util.Log;

import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class AliYunLogHelper {
    private static final String TAG = "LiveRoomLog";
    private static final int MAX_LINES = 500;
    private static final AliYunLogHelper INSTANCE = new AliYunLogHelper();

    private final Deque<String> lines = new ArrayDeque<>();
    private final Deque<String> lastMessages = new ArrayDeque<>();
    private String topic = "";
    private String code = "";
    private String roomId = "";
    private String sign = "";
    private String userAgent = "";
    private String userNumber = "";
    private boolean dualTeacher;

    public static AliYunLogHelper getInstance() {
        return INSTANCE;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setDefaultConfig(Context context, boolean dualTeacher) {
        this.dualTeacher = dualTeacher;
    }

    public void setLiveRoomInfo(String roomId, IUserModel user) {
        setLiveRoomInfo(roomId, sign, user);
    }

    public void setLiveRoomInfo(String roomId, String sign, IUserModel user) {
        this.roomId = roomId;
        this.sign = sign;
        this.userNumber = user == null ? "" : user.getNumber();
    }

    public void addDebugLog(String msg) {
        add("D", msg);
    }

    public void addVerboseLog(String msg) {
        add("V", msg);
    }

    public void addErrorLog(String msg) {
        add("E", msg);
    }

    /** The latest room signals, kept for a crash report. */
    public synchronized void addMessageForCrash(String message) {
        lastMessages.addLast(message);
        while (lastMessages.size() > 20) lastMessages.removeFirst();
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(lines);
    }

    public synchronized List<String> getMessagesForCrash() {
        return new ArrayList<>(lastMessages);
    }

    private synchronized void add(String level, String msg) {
        String line = System.currentTimeMillis() + " " + level + " [" + topic + " room=" + roomId + " code=" + code
                + " user=" + userNumber + "] " + msg;
        lines.addLast(line);
        while (lines.size() > MAX_LINES) lines.removeFirst();
        if ("E".equals(level)) Log.e(TAG, line); else Log.d(TAG, line);
    }

    public synchronized void onDestroy() {
        lines.clear();
        lastMessages.clear();
        roomId = "";
        sign = "";
        code = "";
        userNumber = "";
    }
}
