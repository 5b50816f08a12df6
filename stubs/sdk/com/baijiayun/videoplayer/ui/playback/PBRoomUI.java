/*
 * Stand-in for the maker's player UI SDK: the entries to the player screens. A video (online by id and
 * token, or downloaded) opens the player screen, which runs the in-tree player; an online video's info
 * comes from the video service, and its errors show on the screen. A playback
 * room (class replay with its whiteboard and chat) is entered through the in-tree PBRoomImpl, which asks
 * the video service for the room's info with the room token; once entered, the player screen plays the
 * room's video (the whiteboard and chat are not replayed), and a failure reaches the failure listener; a
 * downloaded one plays its video in the player screen.
 */
package com.baijiayun.videoplayer.ui.playback;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.mocklive.PBRoomImpl;
import com.baijiayun.videoplayer.ui.bean.VideoPlayerConfig;

public class PBRoomUI {
    public static final String PLAYBACK_NOT_ENTERED = "the playback room could not be entered";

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
        String what = " (room " + roomId + ", session " + sessionId + ", version " + version + ")";
        long room;
        long session;
        try {
            room = Long.parseLong(roomId);
            session = TextUtils.isEmpty(sessionId) ? 0 : Long.parseLong(sessionId);
        } catch (NumberFormatException e) {
            if (listener != null) listener.onEnterPBRoomFailed("no such playback room" + what);
            return;
        }
        // The in-tree playback room enters with the player of the player screen, which shows once the room is entered.
        PlayerDialog dialog = new PlayerDialog(context, config, sectionName);
        dialog.setCourse(courseId, courseType, chapterId);
        PBRoomImpl pbRoom = new PBRoomImpl(context, room, session, version, token);
        pbRoom.bindPlayer(dialog.player);
        pbRoom.enterRoom(new PBRoom.LPLaunchListener() {
            @Override
            public void onLaunchSteps(int step, int totalStep) {
            }

            @Override
            public void onLaunchError(LPError error) {
                pbRoom.quitRoom();
                if (listener != null) listener.onEnterPBRoomFailed(PLAYBACK_NOT_ENTERED + what + ": " + error.getMessage());
            }

            @Override
            public void onLaunchSuccess(PBRoom entered) {
                dialog.show();
            }
        });
    }

    /** Plays the room's downloaded video; the signal file (whiteboard, chat) is not replayed. */
    public static void enterLocalPBRoom(Context context, DownloadModel videoModel, DownloadModel signalModel, VideoPlayerConfig config, String sectionName) {
        startPlayLocalVideo(context, videoModel, config, sectionName);
    }
}
