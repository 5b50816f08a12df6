/*
 * Stand-in for the maker's RTC engine SDK: how a room user id and a stream's session type are packed
 * into one engine uid (session type times 10^8 plus the user id).
 */
package com.baijiayun.bjyrtcengine;

public class Enums {
    private static final int SESSION_BASE = 100_000_000;

    public enum BJYSessionType {
        BJY_SESSION_CAMERA_MASTER,
        BJY_SESSION_SCREEN_MASTER,
        BJY_SESSION_FILE_MASTER
    }

    public static int userIdToUid(String userId) {
        return Integer.parseInt(userId);
    }

    public static int getSessionTypeFromUserId(int uid) {
        return uid / SESSION_BASE;
    }

    public static String convertTencentUidToBJYUid(int uid) {
        return String.valueOf(uid % SESSION_BASE);
    }

    public static String convertBRTCUidToBJYUid(int uid) {
        return convertTencentUidToBJYUid(uid);
    }

    /** The engine uid of a room user's stream of the given session type. */
    public static String convertUid(String uid, int sessionType) {
        return String.valueOf(sessionType * SESSION_BASE + Integer.parseInt(uid) % SESSION_BASE);
    }

    public static int SessionTypeToInteger(BJYSessionType type) {
        return type.ordinal();
    }
}
