/*
 * Stand-in for the maker's playback SDK: what a playback room shares with its view models: the
 * Android context, the users, the room server and global view model that the signal feeds, and the
 * cloud videos seen.
 */
package com.baijiayun.playback.context;

import android.content.Context;

import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.videoplayer.PBGlobalVM;
import com.baijiayun.videoplayer.PBRoomServer;
import com.baijiayun.videoplayer.bean.CloudVideoItem;
import com.baijiayun.videoplayer.bean.VideoItem;

public interface LPSDKContext {
    Context getContext();

    void setRoomListener(OnLiveRoomListener listener);

    void addCloudVideoInfo(CloudVideoItem item);

    VideoItem getCloudVideoInfo(String fid);

    IUserModel getCurrentUser();

    IUserModel getTeacherUser();

    PBGlobalVM getGlobalVM();

    PBRoomServer getRoomServer();

    void onDestroy();
}
