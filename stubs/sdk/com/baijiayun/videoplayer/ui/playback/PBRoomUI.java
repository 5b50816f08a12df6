/*
 * Stand-in for the maker's player UI SDK: the entries to the player screens. A video (online by id and
 * token, or downloaded) opens the player screen, which runs the in-tree player; the online video
 * service behind it is not emulated, so an online video shows that error on the screen. A playback
 * room (class replay with its whiteboard and chat) needs the maker's playback service: online it
 * answers the failure listener; a downloaded one plays its video in the player screen.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBRoomUI {
    public static final String PLAYBACK_NOT_EMULATED = "the playback room service is not emulated";

    public interface OnEnterPBRoomFailedListener {
        void onEnterPBRoomFailed(String msg);
    }

    public static void startPlayVideo(Context context, long videoId, String token, VideoPlayerConfig config,
                                      String courseId, String courseType, String chapterId, String sectionName) {
        PlayerDialog dialog = new PlayerDialog(context, config, sectionName);
        dialog.setCourse(courseId, courseType, chapterId);
        dialog.show();
        dialog.player.setupOnlineVideoWithId(videoId, token);
    }

    public static void startPlayLocalVideo(Context context, DownloadModel videoModel, VideoPlayerConfig config, String sectionName) {
        PlayerDialog dialog = new PlayerDialog(context, config, sectionName);
        dialog.show();
        dialog.player.setupLocalVideoWithDownloadModel(videoModel);
    }

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId, VideoPlayerConfig config,
                                   String courseId, String courseType, String chapterId, String sectionName,
                                   OnEnterPBRoomFailedListener listener) {
        enterPBRoom(context, roomId, token, sessionId, 0, config, courseId, courseType, chapterId, sectionName, listener);
    }

    public static void enterPBRoom(Context context, String roomId, String token, String sessionId, int version, VideoPlayerConfig config,
                                   String courseId, String courseType, String chapterId, String sectionName,
                                   OnEnterPBRoomFailedListener listener) {
        if (listener != null) {
            listener.onEnterPBRoomFailed(PLAYBACK_NOT_EMULATED + " (room " + roomId + ", session " + sessionId + ", version " + version + ")");
        }
    }

    /** Plays the room's downloaded video; the signal file (whiteboard, chat) is not replayed. */
    public static void enterLocalPBRoom(Context context, DownloadModel videoModel, DownloadModel signalModel, VideoPlayerConfig config, String sectionName) {
        startPlayLocalVideo(context, videoModel, config, sectionName);
    }
}
