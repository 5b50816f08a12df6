/* Stand-in for the maker's live-class SDK: the room core. It holds what entering gave (room, user, partner config, server addresses),
 * builds the room's servers and view models, and runs the launch steps: enter on the live web server (the app's backend under "live/",
 * see LPConstants.liveServerUrl), ask the master server where the room and chat servers are, log in to the room server and start the
 * audio/video manager. The chat server logs in afterwards, from the chat view model's own queue. */
package com.baijiayun.livecore.context;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.livecore.ChatWSServer;
import com.baijiayun.livecore.MasterServer;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.LPRoomStatusListener;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPFeatureConfig;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.models.request.LPReqEnterRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.network.ChatServer;
import com.baijiayun.livecore.network.LPRoomServerImpl;
import com.baijiayun.livecore.network.LPWebServer;
import com.baijiayun.livecore.network.RoomServer;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.baijiayun.livecore.viewmodels.impl.LPChatViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPCloudFileViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPGlobalViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPMediaViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPOnlineUsersViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPSpeakQueueViewModel;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.impl.LPAVManagerImpl;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class LPSDKContextImpl implements LPSDKContext {
    private final Context context;
    private final LPConstants.LPDeployType deployType;
    private final LPWebServer webServer;
    private final CompositeDisposable launchDisposables = new CompositeDisposable();
    private final ArrayList<String> debugLog = new ArrayList<>();

    private LPRoomServerImpl roomServer;
    private ChatWSServer chatServer;
    private MasterServer masterServer;
    private LPAVManager avManager;
    private LPGlobalViewModel globalVM;
    private LPMediaViewModel mediaVM;
    private LPSpeakQueueViewModel speakQueueVM;
    private LPOnlineUsersViewModel onlineUserVM;
    private LPChatViewModel chatVM;
    private LPCloudFileViewModel cloudFileVM;

    private LPRoomInfo roomInfo;
    private LPUserModel currentUser;
    private String replaceUserRole;
    private LPUserModel teacherUser;
    private String joinCode;
    private String sign;
    private LPEnterRoomNative enterRoomConfig;
    private LPLoginModel masterInfo;
    private LPResRoomLoginModel roomLoginModel;
    private LPLaunchListener launchListener;
    private OnLiveRoomListener errorListener;
    private LPRoomStatusListener roomStatusListener;
    private Lifecycle lifecycle;
    private String broadcastRoomId;
    private boolean broadcasting;
    private Boolean classTypeState;
    private boolean dualStreamModeEnabled;
    private boolean inWhiteBoard;
    private int groupId;

    /** Forwards room errors to the listener the app set; with none set they are only logged. */
    private final OnLiveRoomListener roomErrorListener = error -> {
        AliYunLogHelper.getInstance().addErrorLog("room error " + error.getCode() + ": " + error.getMessage());
        OnLiveRoomListener l = errorListener;
        if (l != null) l.onError(error);
    };

    public LPSDKContextImpl(Context context, LPConstants.LPDeployType deployType) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.deployType = deployType;
        this.webServer = new LPWebServer(this.context, LPConstants.HOSTS_WEB[deployType.getType()]);
        buildServers();
    }

    private void buildServers() {
        roomServer = new LPRoomServerImpl(this);
        chatServer = new ChatWSServer(this);
    }

    // ------------------------------------------------------------------ launch

    public LPSDKTaskQueue createInitialTaskQueue(LPSDKTaskQueue.LPTaskQueueListener listener) {
        LPSDKTaskQueue queue = new LPSDKTaskQueue(listener);
        queue.addTask(new EnterRoomTask());
        addRoomTasks(queue);
        return queue;
    }

    public LPSDKTaskQueue createReconnectTaskQueue(LPSDKTaskQueue.LPTaskQueueListener listener) {
        LPSDKTaskQueue queue = new LPSDKTaskQueue(listener);
        addRoomTasks(queue);
        return queue;
    }

    /** The steps after entering: used again when switching between the parent room and a group room. */
    public LPSDKTaskQueue createRoomTaskQueue(LPSDKTaskQueue.LPTaskQueueListener listener) {
        return createInitialTaskQueue(listener);
    }

    private void addRoomTasks(LPSDKTaskQueue queue) {
        queue.addTask(new MasterServerTask());
        queue.addTask(new RoomServerTask());
        queue.addTask(new AVManagerTask());
    }

    @Override
    public LPSDKTaskQueue createChatTaskQueue(LPSDKTaskQueue.LPTaskQueueListener listener) {
        LPSDKTaskQueue queue = new LPSDKTaskQueue(listener);
        queue.addTask(new ChatServerTask());
        return queue;
    }

    private class EnterRoomTask extends LPSDKTaskQueue.TaskItem {
        EnterRoomTask() {
            super("enter room");
        }

        @Override
        protected void run() {
            io.reactivex.Observable<JsonObject> enter;
            if (!TextUtils.isEmpty(joinCode)) {
                enter = webServer.enterRoomByCode(joinCode, currentUser.name, currentUser.avatar, currentUser.customStr);
            } else {
                LPReqEnterRoomModel req = new LPReqEnterRoomModel();
                req.roomId = roomInfo.roomId;
                req.sign = sign;
                req.userNumber = currentUser.number;
                req.userName = currentUser.name;
                req.userAvatar = currentUser.avatar;
                req.userRole = currentUser.type.getType();
                req.userGroup = currentUser.groupId;
                req.replaceUserNumber = currentUser.replaceUserNumber;
                req.replaceUserRole = replaceUserRole;
                req.customStr = currentUser.customStr;
                enter = webServer.enterRoom(req);
            }
            launchDisposables.add(enter.subscribe(data -> {
                try {
                    applyEnterRoom(LPJsonUtils.gson.fromJson(data, LPEnterRoomNative.class));
                    done();
                } catch (RuntimeException e) {
                    fail(new LPError(-4, "进入教室失败: " + e.getMessage()));
                }
            }, e -> fail(new LPError(-1, e))));
        }
    }

    private void applyEnterRoom(LPEnterRoomNative config) {
        if (config == null || config.roomInfo == null || config.userData == null) {
            throw new IllegalStateException("enter reply without room or user");
        }
        enterRoomConfig = config;
        roomInfo = config.roomInfo;
        LPUserModel user = config.userData;
        if (currentUser != null) {
            if (user.customStr == null) user.customStr = currentUser.customStr;
            if (user.replaceUserNumber == null) user.replaceUserNumber = currentUser.replaceUserNumber;
        }
        currentUser = user;
        if (currentUser.type == LPConstants.LPUserType.Teacher) teacherUser = currentUser;
        groupId = currentUser.groupId;
        webServer.setDualTeacher(isDualTeacher());
        AliYunLogHelper.getInstance().setLiveRoomInfo(String.valueOf(roomInfo.roomId), currentUser);
    }

    private class MasterServerTask extends LPSDKTaskQueue.TaskItem {
        MasterServerTask() {
            super("master server");
        }

        @Override
        protected void run() {
            List<LPIpAddress> addrs = enterRoomConfig.masterServer;
            if (addrs == null || addrs.isEmpty()) {
                fail(new LPError(-5, "no master server"));
                return;
            }
            if (masterServer != null) masterServer.disconnect();
            masterServer = new MasterServer(addrs.get(0).url, addrs.subList(1, addrs.size()));
            // The address is used as the enter reply gives it (ws:// or wss://), like the room and chat servers' addresses.
            masterServer.setAddress(addrs.get(0));
            launchDisposables.add(masterServer.getSubjectOfFailure().subscribe(e -> fail(e)));
            launchDisposables.add(masterServer.getLoginObservable().take(1).subscribe(model -> {
                masterInfo = model;
                masterServer.disconnect();
                done();
            }, e -> fail(new LPError(-5, e))));
            masterServer.connect();
            masterServer.requestServerInfo(String.valueOf(roomInfo.roomId), getParentRoomId() == -1 ? "" : String.valueOf(getParentRoomId()),
                    roomInfo.roomType.getType(), LPConstants.LPLinkType.TCP.getType(), 0, 0, 0, roomInfo.webRTCType, null,
                    getPartnerId(), currentUser);
        }
    }

    private class RoomServerTask extends LPSDKTaskQueue.TaskItem {
        RoomServerTask() {
            super("room server");
        }

        @Override
        protected void run() {
            if (masterInfo == null || masterInfo.roomServer == null || masterInfo.roomServer.isEmpty()) {
                fail(new LPError(-6, "no room server"));
                return;
            }
            // The view models listen to the room server from the start, so they exist before it logs in.
            getGlobalVM();
            getMediaVM();
            getSpeakQueueVM();
            roomServer.setBackupIpAddrs(masterInfo.roomServer.subList(1, masterInfo.roomServer.size()));
            roomServer.setAddress(masterInfo.roomServer.get(0));
            launchDisposables.add(roomServer.getSubjectOfFailure().subscribe(e -> {
                if (roomLoginModel == null) {
                    fail(e);
                } else if (roomStatusListener != null) {
                    roomStatusListener.onRoomDisconnected();
                }
            }));
            launchDisposables.add(roomServer.getObservableOfLogin().take(1).subscribe(model -> {
                if (model.code != 0) {
                    fail(new LPError(-7, "room server refused login: " + model.code));
                    return;
                }
                roomLoginModel = model;
                roomServer.reset();
                done();
            }, e -> fail(new LPError(-7, e))));
            roomServer.connect();
            roomServer.requestLogin(String.valueOf(roomInfo.roomId), LPConstants.LPSpeakState.Enable, currentUser, getRoomToken(),
                    LPConstants.LPLinkType.TCP.getType(), 0, getPartnerId(), true, false);
        }
    }

    private class AVManagerTask extends LPSDKTaskQueue.TaskItem {
        AVManagerTask() {
            super("audio and video");
        }

        @Override
        protected void run() {
            LPMediaServerInfoModel info = new LPMediaServerInfoModel();
            info.roomId = roomInfo.roomId;
            info.rtcType = roomInfo.webRTCType;
            if (enterRoomConfig.webRTCInfo != null) info.webRTCInfo.putAll(enterRoomConfig.webRTCInfo);
            if (masterInfo.cdnDomains != null) info.cdnDomains.putAll(masterInfo.cdnDomains);
            if (avManager != null) avManager.destroy();
            avManager = new LPAVManagerImpl(LPSDKContextImpl.this);
            LPError error = avManager.init(info.rtcType, info);
            if (error != null) fail(error); else done();
        }
    }

    private class ChatServerTask extends LPSDKTaskQueue.TaskItem {
        ChatServerTask() {
            super("chat server");
        }

        @Override
        protected void run() {
            if (masterInfo == null || masterInfo.chatServer == null || masterInfo.chatServer.isEmpty()) {
                fail(new LPError(-8, "no chat server"));
                return;
            }
            chatServer.setBackupIpAddrs(masterInfo.chatServer.subList(1, masterInfo.chatServer.size()));
            chatServer.setAddress(masterInfo.chatServer.get(0));
            launchDisposables.add(chatServer.getLoginResFlowable().take(1).subscribe(model -> {
                if (model.code != 0) {
                    fail(new LPError(-8, "chat server refused login: " + model.code));
                } else {
                    chatServer.reset();
                    done();
                }
            }, e -> fail(new LPError(-8, e))));
            chatServer.connect();
            chatServer.login(String.valueOf(roomInfo.roomId), currentUser, getPartnerId());
        }
    }

    public void onLaunchSteps(int step, int total) {
        if (launchListener != null) launchListener.onLaunchSteps(step, total);
    }

    public void onLaunchError(LPError error) {
        if (launchListener != null) launchListener.onLaunchError(error);
    }

    public void onLaunchSuccess(LiveRoom liveRoom) {
        if (chatVM == null) {
            chatVM = new LPChatViewModel(this);
            chatVM.startTaskQueue();
        }
        if (launchListener != null) launchListener.onLaunchSuccess(liveRoom);
    }

    public void setLaunchListener(LPLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    // ------------------------------------------------------------------ resets

    /** Drops the servers and view models of the room, keeping what entering gave, before logging in again. */
    public void resetForReconnect() {
        releaseRoom();
        buildServers();
        if (roomStatusListener != null) roomStatusListener.onRoomReconnected();
    }

    /** As for a reconnect, but the next room comes from entering again. */
    public void resetForSwitchRoom() {
        releaseRoom();
        buildServers();
        masterInfo = null;
    }

    /** Readies a switch between the parent room and a group room: the next enter goes to the other room. */
    public void prepareClassSwitch() {
        LPEnterRoomNative.LPParentRoomInfo parent = getParentRoomInfo();
        if (parent != null && parent.roomInfo != null) {
            roomInfo = parent.roomInfo;
        }
        inWhiteBoard = false;
    }

    private void releaseRoom() {
        launchDisposables.clear();
        if (chatVM != null) chatVM.destroy();
        if (onlineUserVM != null) onlineUserVM.destroy();
        if (speakQueueVM != null) speakQueueVM.destroy();
        if (mediaVM != null) mediaVM.destroy();
        if (globalVM != null) globalVM.destroy();
        if (cloudFileVM != null) cloudFileVM.destroy();
        chatVM = null;
        onlineUserVM = null;
        speakQueueVM = null;
        mediaVM = null;
        globalVM = null;
        cloudFileVM = null;
        if (avManager != null) avManager.destroy();
        avManager = null;
        if (masterServer != null) masterServer.disconnect();
        roomServer.disconnect();
        chatServer.disconnect();
        roomLoginModel = null;
    }

    public void onDestroy() {
        releaseRoom();
        launchListener = null;
        roomStatusListener = null;
    }

    // ------------------------------------------------------------------ setters from LiveRoomImpl

    public void setRoomInfo(LPRoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setCurrentUser(LPUserModel user, String replaceUserRole) {
        this.currentUser = user;
        this.replaceUserRole = replaceUserRole;
    }

    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setErrorListener(OnLiveRoomListener listener) {
        this.errorListener = listener;
    }

    public void setRoomStatusListener(LPRoomStatusListener listener) {
        this.roomStatusListener = listener;
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle != null && getMediaVM() != null) lifecycle.addObserver(getMediaVM());
    }

    @Override
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    // ------------------------------------------------------------------ servers and view models

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public LPConstants.LPDeployType getDeployType() {
        return deployType;
    }

    @Override
    public LPWebServer getWebServer() {
        return webServer;
    }

    @Override
    public RoomServer getRoomServer() {
        return roomServer;
    }

    @Override
    public ChatServer getChatServer() {
        return chatServer;
    }

    @Override
    public LPAVManager getAVManager() {
        return avManager;
    }

    @Override
    public LPGlobalViewModel getGlobalVM() {
        if (globalVM == null && roomInfo != null && currentUser != null) globalVM = new LPGlobalViewModel(this);
        return globalVM;
    }

    @Override
    public LPMediaViewModel getMediaVM() {
        if (mediaVM == null && roomInfo != null) mediaVM = new LPMediaViewModel(this);
        return mediaVM;
    }

    @Override
    public LPSpeakQueueViewModel getSpeakQueueVM() {
        if (speakQueueVM == null && roomInfo != null) speakQueueVM = new LPSpeakQueueViewModel(this);
        return speakQueueVM;
    }

    @Override
    public LPOnlineUsersViewModel getOnlineUserVM() {
        if (onlineUserVM == null && roomInfo != null) onlineUserVM = new LPOnlineUsersViewModel(this, getGlobalVM());
        return onlineUserVM;
    }

    public ChatVM getChatVM() {
        return chatVM;
    }

    @Override
    public CloudFileVM getCloudFileVM() {
        if (cloudFileVM == null) cloudFileVM = new LPCloudFileViewModel(this);
        return cloudFileVM;
    }

    @Override
    public OnLiveRoomListener getRoomErrorListener() {
        return roomErrorListener;
    }

    // ------------------------------------------------------------------ what entering gave

    @Override
    public LPEnterRoomNative getEnterRoomConfig() {
        return enterRoomConfig;
    }

    @Override
    public LPRoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        if (enterRoomConfig == null) return null;
        if (enterRoomConfig.partnerConfig == null) enterRoomConfig.partnerConfig = new LPEnterRoomNative.LPPartnerConfig();
        return enterRoomConfig.partnerConfig;
    }

    public LPFeatureConfig getFeatureConfig() {
        return enterRoomConfig == null ? null : enterRoomConfig.featureConfig;
    }

    @Override
    public LPEnterRoomNative.LPParentRoomInfo getParentRoomInfo() {
        return enterRoomConfig == null ? null : enterRoomConfig.parentRoomInfo;
    }

    @Override
    public long getParentRoomId() {
        LPEnterRoomNative.LPParentRoomInfo parent = getParentRoomInfo();
        return parent == null || parent.roomInfo == null ? -1L : parent.roomInfo.roomId;
    }

    public List<LPEnterRoomNative.LPSubRoomModel> getSubRoomList() {
        return enterRoomConfig == null ? new ArrayList<>() : enterRoomConfig.subRoomList;
    }

    public boolean hasSubRooms() {
        return !getSubRoomList().isEmpty();
    }

    public boolean isParentRoom() {
        return getParentRoomInfo() == null;
    }

    public boolean isSubRoom() {
        return getParentRoomInfo() != null;
    }

    /** In the parent room with no group rooms open (the class-type state says so). */
    public boolean isAllInParentRoom() {
        return classTypeState == null || classTypeState;
    }

    public boolean isInWhiteBoard() {
        return inWhiteBoard;
    }

    public void setInWhiteBoard(boolean inWhiteBoard) {
        this.inWhiteBoard = inWhiteBoard;
    }

    @Override
    public LPLoginModel getMasterInfo() {
        return masterInfo;
    }

    @Override
    public String getMasterServerIpAddress() {
        return masterServer == null ? "" : masterServer.getCurrentIpAddress();
    }

    @Override
    public LPResRoomLoginModel getRoomLoginModel() {
        return roomLoginModel;
    }

    @Override
    public String getRoomToken() {
        if (enterRoomConfig == null) return "";
        if (!TextUtils.isEmpty(enterRoomConfig.token)) return enterRoomConfig.token;
        return enterRoomConfig.userData == null ? "" : enterRoomConfig.userData.token;
    }

    @Override
    public String getPartnerId() {
        return enterRoomConfig == null ? "" : enterRoomConfig.partnerId;
    }

    @Override
    public List<LPExpressionModel> getExpressions() {
        return enterRoomConfig == null ? new ArrayList<>() : enterRoomConfig.expressions;
    }

    public LPAwardConfig[] getAwardConfigs() {
        return enterRoomConfig == null ? new LPAwardConfig[0] : enterRoomConfig.awardConfigs;
    }

    public String getDefaultPicHost() {
        return enterRoomConfig == null ? "" : enterRoomConfig.defaultPicHost;
    }

    public List<String> getBackupPicHosts() {
        return enterRoomConfig == null ? new ArrayList<>() : enterRoomConfig.backupPicHosts;
    }

    @Override
    public String[] getAuditionEndInfo() {
        return enterRoomConfig == null ? new String[]{"", ""} : enterRoomConfig.auditionEndInfo;
    }

    public boolean isGenerateCourseReport() {
        return enterRoomConfig != null && enterRoomConfig.isGenerateCourseReport;
    }

    public LPConstants.TemplateType getTemplateType() {
        LPEnterRoomNative.LPPartnerConfig config = getPartnerConfig();
        return config == null ? LPConstants.TemplateType.TRIPLE : config.templateName;
    }

    // ------------------------------------------------------------------ users and roles

    @Override
    public LPUserModel getCurrentUser() {
        return currentUser;
    }

    @Override
    public LPUserModel getTeacherUser() {
        return teacherUser;
    }

    @Override
    public void setTeacherUser(LPUserModel teacher) {
        this.teacherUser = teacher;
    }

    @Override
    public LPUserModel getPresenterUser() {
        String presenterId = globalVM == null ? null : globalVM.getSubjectObjectOfPresenter().getParameter();
        if (presenterId == null) return null;
        if (currentUser != null && presenterId.equals(currentUser.userId)) return currentUser;
        if (teacherUser != null && presenterId.equals(teacherUser.userId)) return teacherUser;
        return onlineUserVM == null ? null : (LPUserModel) onlineUserVM.getUserById(presenterId);
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public boolean isTeacher() {
        return currentUser != null && currentUser.type == LPConstants.LPUserType.Teacher;
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return currentUser != null && (currentUser.type == LPConstants.LPUserType.Teacher || currentUser.type == LPConstants.LPUserType.Assistant);
    }

    @Override
    public boolean isGroupTeacherOrAssistant() {
        return currentUser != null && currentUser.groupId != 0 && isTeacherOrAssistant();
    }

    @Override
    public boolean isPresenter() {
        LPUserModel presenter = getPresenterUser();
        return presenter != null && presenter.equals(currentUser);
    }

    @Override
    public boolean isAudition() {
        return enterRoomConfig != null && enterRoomConfig.isAudition;
    }

    @Override
    public boolean isMockLive() {
        return roomInfo != null && roomInfo.isMockLive;
    }

    @Override
    public boolean isPushLive() {
        return roomInfo != null && roomInfo.isPushLive;
    }

    @Override
    public boolean isDualTeacher() {
        return roomInfo != null && roomInfo.roomType == LPConstants.LPRoomType.DoubleTeachers;
    }

    @Override
    public boolean isGroupLive() {
        return roomInfo != null && roomInfo.newGroupLive == 1;
    }

    @Override
    public boolean isBroadcasting() {
        return broadcasting;
    }

    @Override
    public void setIsBroadcasting(boolean broadcasting) {
        this.broadcasting = broadcasting;
    }

    @Override
    public String getBroadcastRoomId() {
        return broadcastRoomId;
    }

    @Override
    public void setBroadcastRoomId(String roomId) {
        this.broadcastRoomId = roomId;
    }

    @Override
    public boolean getClassTypeState() {
        return classTypeState != null && classTypeState;
    }

    @Override
    public void setClassTypeState(boolean state) {
        classTypeState = state;
    }

    @Override
    public void resetClassTypeState() {
        classTypeState = null;
    }

    @Override
    public boolean isMixModeOn() {
        return speakQueueVM != null && speakQueueVM.isMixModeOn();
    }

    @Override
    public boolean enableBLive() {
        return enterRoomConfig != null && enterRoomConfig.enableBlive;
    }

    @Override
    public boolean isDualStreamModelEnabled() {
        return dualStreamModeEnabled;
    }

    @Override
    public void setDualStreamModeEnabled(boolean enabled) {
        dualStreamModeEnabled = enabled;
    }

    @Override
    public boolean enableMultiWhiteboard() {
        return roomInfo != null && roomInfo.roomType == LPConstants.LPRoomType.NewSmallGroup;
    }

    @Override
    public boolean enableGroupUsersPublic() {
        return isGroupLive() || roomInfo != null && roomInfo.roomType == LPConstants.LPRoomType.NewSmallGroup;
    }

    @Override
    public boolean enableMyGroupUsersPublish() {
        return enableGroupUsersPublic() && groupId != 0 && !isTeacherOrAssistant();
    }

    @Override
    public boolean getDisplayAccumulateUserSrc() {
        return false;
    }

    @Override
    public float getBufferTime() {
        return enterRoomConfig == null ? 2f : enterRoomConfig.bufferTime;
    }

    @Override
    public ArrayList<String> getDebugLog() {
        return debugLog;
    }

    /** Lines are "<millis>#<text>", as the debug view reads them. */
    @Override
    public void updateDebugLog(String line) {
        synchronized (debugLog) {
            debugLog.add(line);
            while (debugLog.size() > 200) debugLog.remove(0);
        }
    }
}
