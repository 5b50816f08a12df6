/* Stand-in for the maker's live-class SDK: what a room's servers and view models read of the room they belong to. */
package com.baijiayun.livecore.context;

import android.content.Context;

import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.network.ChatServer;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.network.RoomServer;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.baijiayun.livecore.viewmodels.impl.LPGlobalViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPOnlineUsersViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPSpeakQueueViewModel;
import com.baijiayun.livecore.wrapper.LPAVManager;

import java.util.List;

public interface LPSDKContext {
    Context getContext();

    LPConstants.LPDeployType getDeployType();

    LPWebServer getWebServer();

    RoomServer getRoomServer();

    ChatServer getChatServer();

    LPAVManager getAVManager();

    LPGlobalViewModel getGlobalVM();

    LPMediaViewModel getMediaVM();

    LPSpeakQueueViewModel getSpeakQueueVM();

    LPOnlineUsersViewModel getOnlineUserVM();

    CloudFileVM getCloudFileVM();

    OnLiveRoomListener getRoomErrorListener();

    LPSDKTaskQueue createChatTaskQueue(LPSDKTaskQueue.LPTaskQueueListener listener);

    LPEnterRoomNative getEnterRoomConfig();

    LPRoomInfo getRoomInfo();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    LPEnterRoomNative.LPParentRoomInfo getParentRoomInfo();

    long getParentRoomId();

    LPLoginModel getMasterInfo();

    String getMasterServerIpAddress();

    LPResRoomLoginModel getRoomLoginModel();

    String getRoomToken();

    String getPartnerId();

    List<LPExpressionModel> getExpressions();

    String[] getAuditionEndInfo();

    LPUserModel getCurrentUser();

    LPUserModel getTeacherUser();

    void setTeacherUser(LPUserModel teacher);

    LPUserModel getPresenterUser();

    int getGroupId();

    boolean isTeacher();

    boolean isTeacherOrAssistant();

    boolean isGroupTeacherOrAssistant();

    boolean isPresenter();

    boolean isAudition();

    boolean isMockLive();

    boolean isPushLive();

    boolean isDualTeacher();

    boolean isGroupLive();

    boolean isBroadcasting();

    void setIsBroadcasting(boolean broadcasting);

    String getBroadcastRoomId();

    void setBroadcastRoomId(String roomId);

    boolean getClassTypeState();

    void setClassTypeState(boolean state);

    void resetClassTypeState();

    boolean isMixModeOn();

    boolean enableBLive();

    boolean isDualStreamModelEnabled();

    void setDualStreamModeEnabled(boolean enabled);

    boolean enableMultiWhiteboard();

    boolean enableGroupUsersPublic();

    boolean enableMyGroupUsersPublish();

    boolean getDisplayAccumulateUserSrc();

    float getBufferTime();

    String getDebugLog();

    void updateDebugLog(String line);
}
