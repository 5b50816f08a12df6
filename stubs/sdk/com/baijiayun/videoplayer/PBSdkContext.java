/*
 * Stand-in for the maker's player SDK: the context of one playback room.
 */
package com.baijiayun.videoplayer;

import android.content.Context;

import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.videoplayer.bean.CloudVideoItem;
import com.baijiayun.videoplayer.bean.VideoItem;

import java.util.HashMap;
import java.util.Map;

public class PBSdkContext implements LPSDKContext {
    private final Context context;
    private final SAEngine engine;
    private final PBGlobalVM globalVM = new PBGlobalVM();
    private final PBRoomServer roomServer = new PBRoomServer();
    private final Map<String, CloudVideoItem> cloudVideos = new HashMap<>();
    private OnLiveRoomListener roomListener;

    public PBSdkContext(Context context, SAEngine engine) {
        this.context = context;
        this.engine = engine;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setRoomListener(OnLiveRoomListener listener) {
        roomListener = listener;
    }

    @Override
    public void addCloudVideoInfo(CloudVideoItem item) {
        cloudVideos.put(item.fid, item);
    }

    @Override
    public VideoItem getCloudVideoInfo(String fid) {
        return cloudVideos.get(fid);
    }

    /** The viewer: playback rooms are watched as a student. */
    @Override
    public IUserModel getCurrentUser() {
        return new User("", PBConstants.LPUserType.Student);
    }

    @Override
    public IUserModel getTeacherUser() {
        return new User("", PBConstants.LPUserType.Teacher);
    }

    @Override
    public PBGlobalVM getGlobalVM() {
        return globalVM;
    }

    @Override
    public PBRoomServer getRoomServer() {
        return roomServer;
    }

    @Override
    public void onDestroy() {
        roomListener = null;
        cloudVideos.clear();
        engine.release();
    }

    static final class User implements IUserModel {
        private final String id;
        private final PBConstants.LPUserType type;

        User(String id, PBConstants.LPUserType type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public String getUserId() {
            return id;
        }

        @Override
        public PBConstants.LPUserType getType() {
            return type;
        }
    }
}
