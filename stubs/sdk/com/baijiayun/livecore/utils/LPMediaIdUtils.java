/* Stand-in for the maker's live-class SDK: media ids. A user's main camera stream has the user's id as its media id; each further stream of
 * the user is "<userId>_<MediaSourceType value>". The local form and the server's form are the same. */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.context.LPConstants;

public class LPMediaIdUtils {
    public static String transferMediaId(String mediaId) {
        return mediaId == null ? "" : mediaId.trim();
    }

    public static String transferBackMediaId(String mediaId) {
        return transferMediaId(mediaId);
    }

    public static LPConstants.MediaSourceType getMediaSourceType(String mediaId) {
        if (mediaId == null) return LPConstants.MediaSourceType.MainCamera;
        int i = mediaId.lastIndexOf('_');
        String suffix = i > 0 ? mediaId.substring(i + 1) : "";
        return suffix.matches("[0-5]") ? LPConstants.MediaSourceType.from(Integer.parseInt(suffix)) : LPConstants.MediaSourceType.MainCamera;
    }

    public static String getRealUserIdFromMediaId(String mediaId) {
        if (mediaId == null) return "";
        int i = mediaId.lastIndexOf('_');
        return i > 0 && mediaId.substring(i + 1).matches("[0-5]") ? mediaId.substring(0, i) : mediaId;
    }

    /** The media id behind a user id the player uses for a stream (the same id, trimmed). */
    public static String getMediaIdFromFakeUserId(String userId) {
        return transferMediaId(userId);
    }

    public static String buildMediaId(String userId, LPConstants.MediaSourceType type) {
        return type == null || type == LPConstants.MediaSourceType.MainCamera ? userId : userId + "_" + type.getValue();
    }
}
