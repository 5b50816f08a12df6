/*
 * Declares the contract for one live classroom session as seen by client code. It offers
 * synchronous getters for room configuration, the current user and role checks, and one view model
 * per feature area. It also offers command methods that change room state, and RxJava streams that
 * report those changes. Several pieces of state appear three ways with matching types: a getter
 * for the current value, a request method, and an Observable stream. Examples are the forbid
 * flags, room layout, cloud recording and paint colours. Listeners and an androidx Lifecycle are
 * handed in through setters.
 */
package com.baijiayun.livecore.context;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.listener.LPLaunchListener;
import com.baijiayun.livecore.listener.LPRoomStatusListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAwardUserInfo;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPDisableOtherStuVideoModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPRandomSelectValueModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPStudyReportModel;
import com.baijiayun.livecore.models.LPTurntableModel;
import com.baijiayun.livecore.models.PublishRedPacketModel;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.models.RobRedPacketModel;
import com.baijiayun.livecore.models.broadcast.LPMainScreenNoticeModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.ILoginConflictModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.launch.CustomColor;
import com.baijiayun.livecore.models.launch.LPAwardConfig;
import com.baijiayun.livecore.models.launch.LPEnterRoomNative;
import com.baijiayun.livecore.models.launch.LPFeatureConfig;
import com.baijiayun.livecore.models.launch.LPRoomInfo;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.models.studyreport.LPStudyReportInfo;
import com.baijiayun.livecore.viewmodels.ChatVM;
import com.baijiayun.livecore.viewmodels.CloudFileVM;
import com.baijiayun.livecore.viewmodels.DocListVM;
import com.baijiayun.livecore.viewmodels.DualTeacherVM;
import com.baijiayun.livecore.viewmodels.LPMediaVM;
import com.baijiayun.livecore.viewmodels.LiveEEVM;
import com.baijiayun.livecore.viewmodels.LiveShowVM;
import com.baijiayun.livecore.viewmodels.OnlineUserVM;
import com.baijiayun.livecore.viewmodels.QuizVM;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.viewmodels.StudyRoomVM;
import com.baijiayun.livecore.viewmodels.ToolBoxVM;
import com.baijiayun.livecore.viewmodels.ZXYBVM;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LPConstants, LPError and OnLiveRoomListener are not imported, so they resolve from this same
 * package; moving the interface requires moving or importing them.
 */
public interface LiveRoom {
    /**
     * The snapshot counterpart of getObservableOfAdminAuth, which emits the same LPAdminAuthModel
     * type.
     */
    LPAdminAuthModel getAdminAuth();

    String getCustomizeAssistantLabel();

    String getCustomizeTeacherLabel();

    /**
     * Current value only; subscribe to getObservableOfForbidAllAudioStatus to follow changes, and
     * call requestForbidAllAudio to change it.
     */
    boolean getForbidAllAudioStatus();

    /**
     * Matches requestForbidRaiseHand and getObservableOfForbidRaiseHand, which take and emit the
     * same boolean.
     */
    boolean getForbidRaiseHandStatus();

    boolean getAutoOpenCameraStatus();

    /**
     * Matches requestForbidStudentSwitchPPT and getObservableOfForbidStudentSwitchPPT.
     */
    boolean getStudentSwitchPPTState();

    /**
     * Each getter from here to getDualTeacherVM hands out the view model for one feature area; no
     * setter exists, so the implementation alone decides which instance is returned.
     */
    LPMediaVM getMediaVM();

    DocListVM getDocListVM();

    ChatVM getChatVM();

    OnlineUserVM getOnlineUserVM();

    SpeakQueueVM getSpeakQueueVM();

    QuizVM getQuizVM();

    CloudFileVM getCloudFileVM();

    ToolBoxVM getToolBoxVM();

    StudyRoomVM getStudyRoomVM();

    LiveShowVM getLiveShowVM();

    LiveEEVM getLiveEEVM();

    ZXYBVM getZXYBVM();

    DualTeacherVM getDualTeacherVM();

    void setLifecycle(Lifecycle lifecycle);

    void setRoomStatusListener(LPRoomStatusListener roomStatusListener);

    void setOnLiveRoomListener(OnLiveRoomListener onLiveRoomListener);

    /**
     * Both reconnect and switchRoom report their outcome through an LPLaunchListener passed per
     * call rather than a stored listener.
     */
    void reconnect(LPLaunchListener listener);

    void switchRoom(LPLaunchListener launchListener);

    boolean isGroupTeacherSwitchRoom();

    LPConstants.TemplateType getTemplateType();

    LPConstants.SmallClassTemplateType getSmallClassTemplateType();

    boolean isCloudRecord();

    boolean isShowEvaluation();

    boolean isVideoInMain();

    /**
     * Current sync flag; requestPPTVideoSwitch takes the new value and
     * getObservableOfPPTVideoSwitch emits changes as Boolean.
     */
    boolean isSyncPPTVideo();

    boolean isDefaultWhiteBoard();

    boolean isTeacherOrAssistant();

    boolean isGroupTeacherOrAssistant();

    boolean isTeacher();

    /**
     * A boolean snapshot, whereas getObservableOfClassStart and getObservableOfClassEnd emit
     * Integer values, so the streams carry more than on/off.
     */
    boolean isClassStarted();

    /**
     * Read-side partner of quitRoom.
     */
    boolean isQuit();

    boolean isParentRoom();


    boolean isAudition();

    boolean isBroadcasting();

    boolean isOrganizationUser();

    boolean isAllInParentRoom();

    boolean hasStudentRaise();

    /**
     * Matches requestH5PPTAuth(boolean) and getObservableOfH5PPTAuth.
     */
    boolean hasH5PPTAuth();

    boolean autoOnStage();

    int getMaxActiveUsers();

    int getMaxBackUpUsers();


    /**
     * Same RoomLayoutMode type that requestRoomLayoutSwitch takes and
     * getObservableOfRoomLayoutSwitch emits.
     */
    LPConstants.RoomLayoutMode getCurrentRoomLayout();

    LPRoomInfo getRoomInfo();

    LPEnterRoomNative.LPPartnerConfig getPartnerConfig();

    LPFeatureConfig getFeatureConfig();

    CustomColor getCustomColor();

    LPConstants.LPMediaType getRoomMediaType();

    String[] getAuditionTip();

    LPAwardConfig[] getAwardConfigs();

    LPPlayer getPlayer();

    <T extends LPRecorder> T getRecorder();

    IUserModel getTeacherUser();

    IUserModel getCurrentUser();

    IUserModel getPresenterUser();

    boolean enableScreenShare();

    boolean enableFixChatPanel1v1();


    boolean enableSwitchClass();

    String getWhiteboardBackgroundUrl();

    String getRoomBackgroundUrl();

    List<LPEnterRoomNative.LPSubRoomModel> getSubRoomList();


    /**
     * ========================================= server command ==================================================
     */
    void quickMuteAllStudentMic(boolean isQuickMute);

    /**
     * Three overloads exist: no argument, a boolean forceUpdate, and an int fontType; results
     * arrive on getObservableOfAnnouncementChange as IAnnouncementModel.
     */
    void requestAnnouncement();

    void requestAnnouncement(boolean forceUpdate);

    void requestAnnouncement(int fontType);

    /**
     * Returns an LPError directly, unlike the fontType overload below, which returns nothing to
     * the caller.
     */
    LPError changeRoomAnnouncement(String id, String content);

    void changeRoomAnnouncement(int fontType, String id, String content);

    void requestBroadcastStart();

    void requestBroadcastStatus();

    void requestH5PPTAuth(boolean isCan);

    void requestBroadcastEnd();

    /**
     * Returns LPError; cached entries are delivered as key-value LPKVModel items on
     * getObservableOfBroadcastCache.
     */
    LPError requestBroadcastCache(String key);

    void requestDivideGroup(LPDivideGroupModel model);

    void requestForbidRaiseHand(boolean isForbid);

    void requestForbidStudentSwitchPPT(boolean isForbid);

    void requestForbidAllAudio(boolean isForbid);

    void requestMirrorMode(boolean isMirrorLocal, boolean isMirrorRemote);

    void requestClassStart();

    void requestClassEnd();

    void requestSwitchClass();


    /**
     * Overload that names a type and a local stream id in addition to the two mirror flags of the
     * shorter form.
     */
    void requestMirrorMode(String type, String localStreamId, boolean isMirrorLocal, boolean isMirrorRemote);


    /**
     * The isCache flag ties this send to the cache that requestBroadcastCache reads by key.
     */
    LPError sendBroadcast(String broadcastName, Object content, boolean isCache);

    void requestPPTVideoSwitch(boolean isSyncPPTVideo);

    void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode roomLayoutMode);

    void requestTurntable(LPTurntableModel turntableModel);

    /**
     * Three overloads share an award id and a String-keyed LPAwardUserInfo map; only the second
     * also takes an explicit userIds list, and the first omits awardType.
     */
    void requestAward(String awardId, HashMap<String, LPAwardUserInfo> userInfoMap);

    void requestAward(String awardId, List<String> userIds, String awardType, HashMap<String, LPAwardUserInfo> userInfoMap);

    void requestAward(String awardId, String awardType, HashMap<String, LPAwardUserInfo> userInfoMap);

    /**
     * Returns LPError for the request itself; the resulting record state is read from
     * getCloudRecordStatus or getObservableOfCloudRecordStatus, both typed LPRecordValueModel.
     */
    LPError requestCloudRecord(LPConstants.CloudRecordStatus cloudRecordStatus);

    /**
     * Takes the listener up front, so each returned ShapeVM is bound to the receiver given at
     * creation.
     */
    ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener shapeReceiveUpdater);

    Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus();

    LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus();

    /**
     * The map type here equals what getAuthPaintColor returns and getObservableOfAuthPaintColor
     * emits.
     */
    void requestAuthPaintColor(Map<String, String> authPaintColor);

    Map<String, String> getAuthPaintColor();

    void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType dualStreamType);

    void quitRoom();

    void uploadDeviceInfo(Map<String, String> deviceInfo);

    //红包
    void requestRedPacket(LPRedPacketModel redPacketModel);

    /**
     * Looks up a red packet by grabId, returning the same model type that getObservableOfRedPacket
     * emits.
     */
    LPRedPacketModel getRedPacketModel(String grabId);

    void sendRedPacketRankListBroadcast(JsonElement userList);

    LPInteractionAwardModel getAwardValue();

    /**
     * Emits a String, while getStudyReportList emits parsed LPStudyReportModel lists.
     */
    Observable<String> requestStudyReport();

    /**
     * Both cloud red-packet calls take an int and return an Observable, so the result is only seen
     * by subscribing.
     */
    Observable<JsonObject> requestCloudRedPacketRankList(int listNo);

    Observable<RobRedPacketModel> requestCloudRobRedPacket(int receivedNo);

    /**
     * =====================================Observable===================================================
     */
    Observable<IAnnouncementModel> getObservableOfAnnouncementChange();

    Observable<LPBroadcastModel> getObservableOfBroadcastBegin();

    Observable<LPBroadcastModel> getObservableOfBroadcastEnd();

    Observable<LPBroadcastModel> getObservableOfBroadcastStatus();

    Observable<LPKVModel> getObservableOfBroadcastCache();

    /**
     * Emits Boolean, separate from the LPBroadcastModel streams for begin, end and status.
     */
    Observable<Boolean> getObservableOfBroadcastEnable();


    Observable<LPKVModel> getObservableOfBroadcast();

    Observable<List<LPMainScreenNoticeModel>> getObservableOfMainScreenNotice();

    Observable<LPDivideGroupModel> getObservableOfDivideGroup();

    Observable<Boolean> getObservableOfForbidAllAudioStatus();

    Observable<Boolean> getObservableOfForbidRaiseHand();

    Observable<Boolean> getObservableOfForbidStudentSwitchPPT();


    Observable<Boolean> getObservableOfPPTVideoSwitch();


    Observable<Integer> getObservableOfClassStart();

    Observable<Integer> getObservableOfClassEnd();

    Observable<Integer> getObservableOfClassSwitchState();

    Observable<Integer> getObservableOfClassSwitch();

    Observable<LPTurntableModel> getObservableOfTurntable();

    Observable<LPRandomSelectValueModel> getObservableOfRandomSelect();

    Observable<LPInteractionAwardModel> getObservableOfAward();


    Observable<LPAdminAuthModel> getObservableOfAdminAuth();

    Observable<Long> getObservableOfRealStartTime();

    Observable<ILoginConflictModel> getObservableOfLoginConflict();

    Observable<LPDisableOtherStuVideoModel> getObservableOfDisableOtherStudentVideo();

    /**
     * Snapshot counterpart of getObservableOfDisableOtherStudentVideo, sharing its model type.
     */
    LPDisableOtherStuVideoModel getDisableOtherStudentVideoData();

    Observable<LPRedPacketModel> getObservableOfRedPacket();

    Observable<RedPacketTopList> getObservableOfRedPacketRankList();

    Observable<String> getObservableOfRedPacketFinish();

    List<LPExpressionModel> getExpressions();

    Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch();

    Observable<LPResRoomReloadModel> getObservableOfRoomReload();

    Observable<LPResRoomReloadModel> getObservableOfWebrtcChange();

    Observable<Boolean> getObservableOfQuickMuteAllStudentMic();

    Observable<Map<String, String>> getObservableOfAuthPaintColor();

    Observable<List<LPStudyReportModel>> getStudyReportList();

    Observable<LPStudyReportInfo> getBlackboardImgList(String code);

    Observable<Boolean> getObservableOfH5PPTAuth();

    // h5ppt模式下， 截屏/服务端插页 模式变换
    BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfH5PlayModeChange();


    /**
     * Keyed by a String code, like getBlackboardImgList and requestQuestionBeforeClass.
     */
    Observable<Integer> getTaskStateSegment(String code);

    Observable<LPExpReportTaskModel> requestExpReportTask();

    Observable<LPExpReportProgressModel> requestExpReportProgress();

    Observable<String> requestQuestionBeforeClass(String code);

    /**
     * Parameters mine, num and type are passed as ints; the reply arrives as PublishRedPacketModel
     * through the returned Observable.
     */
    Observable<PublishRedPacketModel> requestPublishRedPacket(int mine, int num, int type);

    /**
     * This check and the two calls below each return a one-off Observable of a model type,
     * separate from the status stream at getObservableOfCloudRecordStatus.
     */
    Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed();

    Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus();

    Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing();

    boolean isGenerateCourseReport();

    /**
     * Takes a single raw String and returns nothing, so any reply must come through another
     * channel.
     */
    void sendJSCommonRoomRequest(String s);


}
