/*
 * Stand-in for the maker's playback SDK: the playback room as its UI uses it. The in-tree
 * mocklive.PBRoomImpl implements it.
 */
package com.baijiayun.playback;

import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.viewmodel.ChatVM;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.OnlineUserVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.playback.viewmodel.ToolBoxVM;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.listeners.OnSwitchPlaybackListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface PBRoom {
    /** Progress and outcome of entering a playback room. */
    interface LPLaunchListener {
        void onLaunchSteps(int step, int totalStep);

        void onLaunchError(LPError error);

        void onLaunchSuccess(PBRoom room);
    }

    void bindCloudVideoPlayer(IBJYVideoPlayer player);

    void bindPlayer(IBJYVideoPlayer player);

    boolean enablePlaybackQuestionAnswer();

    boolean enablePlaybackQuizAndAnswer();

    boolean enablePreventScreenCapture();

    PBConstants.TemplateType getTemplateType();

    boolean isPlaybackOffline();

    void enterRoom(LPLaunchListener launchListener);

    void setOnSwitchPlaybackListener(OnSwitchPlaybackListener switchListener);

    OnLiveRoomListener getPBRoomListener();

    void setMessageGroup(int messageGroup);

    DocListVM getDocListVM();

    void setMessageModeTAOnly(boolean isOnlyTa);

    long getRoomId();

    String getRoomToken();

    Observable<Boolean> getObservableOfVideoStatus();

    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener listener);

    IUserModel getCurrentUser();

    IUserModel getCurrentPresenter();

    ChatVM getChatVM();

    IUserModel getTeacherUser();

    ToolBoxVM getToolBoxVM();

    OnlineUserVM getOnlineUserVM();

    Observable<LPJsonModel> getObservableOfCustomBroadcast();

    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();

    void requestAnnouncement();

    boolean isVideoMain();

    int getRecordType();

    String getWhiteboardUrl();

    String getAudioUrl();

    int getSmallCourseRecordType();

    boolean isSmallCourseSignalPlayback();

    int getSmallCourseBlackboardPage();

    void quitRoom();

    String getPackageSignalFile();

    HashMap<String, String> tryLocalPPTFile();

    List<String> getBackupPicHosts();

    String getDefaultPicHost();

    Observable<IUserModel> getObservableOfPresenterChange();

    Map<String, PBRoomData.UserVideo> getUserVideoInfo();

    Observable<Boolean> getObservableOfPlayMedia();

    IBJYVideoPlayer getPlayer();

    PartnerConfig getPartnerConfig();
}
