/*
 * Implements the room-level facade that client code calls once a live room exists: almost every
 * query, observable and request is forwarded to the single LPSDKContextImpl held in roomCore,
 * often after a role or permission check. Feature view models are built lazily against that core
 * and torn down together by destroyViewModels, which reconnecting, switching rooms and quitting
 * all call first. Joining runs through a task queue. enterRoomByJoinCode or enterRoomBySign fill
 * in the room and user data, then enterRoom starts the initial queue, retries failed steps with
 * growing delays, and on completion reports success and subscribes to kick-out events. reconnect
 * and switchRoom reset the core and run their own queues without retries, and quitRoom releases
 * the core, subscriptions and shared logging.
 */
package com.baijiayun.livecore.context;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.LogUtil;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.R;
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
import com.baijiayun.livecore.models.LPJoinCodeEnterRoomModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPRandomSelectValueModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPSignEnterRoomModel;
import com.baijiayun.livecore.models.LPStudyReportModel;
import com.baijiayun.livecore.models.LPTSModel;
import com.baijiayun.livecore.models.LPTurntableModel;
import com.baijiayun.livecore.models.LPUserModel;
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
import com.baijiayun.livecore.models.request.LPReqDeviceInfoModel;
import com.baijiayun.livecore.models.request.LPReqRedPacketModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomReloadModel;
import com.baijiayun.livecore.models.studyreport.LPStudyReportInfo;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.CrashHandler;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.LPSDKTaskQueue;
import com.baijiayun.livecore.utils.LPSdkVersionUtils;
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
import com.baijiayun.livecore.viewmodels.impl.LPDocListViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPDualTeacherViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPLiveEEViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPLiveShowViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPPPTViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPQuizViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPShapeViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPStudyRoomViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPToolBoxViewModel;
import com.baijiayun.livecore.viewmodels.impl.LPZXYBViewModel;
import com.baijiayun.livecore.viewmodels.impl.PPTVM;
import com.baijiayun.livecore.viewmodels.impl.ShapeVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPRTCRecorderImpl;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Room层功能承接的对象。
 */
public class LiveRoomImpl implements LiveRoom {

    /**
     * Queue built by enterRoom; kept in a field so the delayed retry callback can call retry() on
     * the same queue after a failed step.
     */
    public LPSDKTaskQueue taskQueue;
    /**
     * Count of consecutive failed steps in the initial launch queue. enterRoom resets it to 0,
     * each failed step adds one, and each successful step sets it back to 0.
     */
    public int retryCount;
    /**
     * Pending delayed-retry timer. It is disposed before a new launch, when the launch gives up,
     * when the queue finishes and on quit, so no stale retry fires afterwards.
     */
    public Disposable retryDisposable;

    /**
     * The shared room context that nearly every method here delegates to; it is created once in
     * the constructor and destroyed in quitRoom.
     */
    public LPSDKContextImpl roomCore;
    /**
     * Subscription to kick-out events; replaced on each successful launch and disposed on quit.
     */
    public Disposable kickOutDisposable;
    /**
     * Receives the permission and state errors raised by requestClassEnd and requestClassStart;
     * when it is null those errors are dropped silently.
     */
    public OnLiveRoomListener onLiveRoomListener;
    public ShapeVM shapeVM;
    public QuizVM quizVM;
    public DocListVM docListVM;
    public LiveShowVM liveShowVM;
    public DualTeacherVM dualTeacherVM;
    public CloudFileVM cloudFileVM;
    public StudyRoomVM studyRoomVM;
    public ToolBoxVM toolBoxVM;
    /**
     * Source of the per-attempt draw compared with a red packet's sensitivity in
     * requestCloudRobRedPacket.
     */
    public final Random random = new Random();
    public LiveEEVM liveEEVM;
    public ZXYBVM zxybVM;
    /**
     * Set to true by quitRoom and never reset here; reported by isQuit().
     */
    public boolean isQuit;

    /**
     * Builds the room core with the SDK deploy type, sets the log topic, and records an SDK
     * version tag made from the host app's package name and version name.
     */
    public LiveRoomImpl(Context context) {
        if (roomCore == null) {
            roomCore = new LPSDKContextImpl(context, LiveSDK.getDeployType());
            isQuit = false;
        }

        AliYunLogHelper.getInstance().setTopic("直播");
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // For package a.b with versionName 1.2, the tag becomes APP_a.b_1.2.
            LPSdkVersionUtils.setSdkVersion("APP".concat("_").concat(packageInfo.packageName)
                    .concat("_").concat(packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors like this one let the anonymous task-queue listeners reach the instance
     * through LiveRoomImpl.this; getRoomCore, getRetryCount and getTaskQueue are called that way
     * below.
     */
    public static LPSDKContextImpl getRoomCore(LiveRoomImpl impl) {
        return impl.roomCore;
    }

    public static int getRetryCount(LiveRoomImpl impl) {
        return impl.retryCount;
    }

    /**
     * Post-increment: it returns the count before adding one, so with a count of 2 it returns 2
     * and leaves 3 in the field.
     */
    public static int incrementRetryCount(LiveRoomImpl impl) {
        return impl.retryCount++;
    }

    public static Disposable getRetryDisposable(LiveRoomImpl impl) {
        return impl.retryDisposable;
    }

    public static void subscribeKickOut(LiveRoomImpl impl) {
        impl.subscribeKickOut();
    }

    public static LPSDKTaskQueue getTaskQueue(LiveRoomImpl impl) {
        return impl.taskQueue;
    }

    /**
     * Stores the count and returns the value just stored.
     */
    public static int setRetryCount(LiveRoomImpl impl, int count) {
        impl.retryCount = count;
        return count;
    }

    /**
     * Stores the disposable and returns it unchanged.
     */
    public static Disposable setRetryDisposable(LiveRoomImpl impl, Disposable disposable) {
        impl.retryDisposable = disposable;
        return disposable;
    }

    /**
     * 是否自动上台
     */
    @Override
    public boolean autoOnStage() {
        // True only when the room info's autoOnStage flag equals 1 and the current user is a
        // Teacher; any other role always gets false.
        return roomCore.getRoomInfo().autoOnStage == 1 && roomCore.getCurrentUser().getType() == LPConstants.LPUserType.Teacher;
    }

    @Override
    public LPError changeRoomAnnouncement(String content, String link) {
        // An assistant whose admin auth exists and lacks the notice permission gets error -13 and
        // nothing is sent. When no admin auth is loaded, no restriction applies. A null return
        // means the change request was sent.
        if (isAssistantUser() && getAdminAuth() != null && !getAdminAuth().notice) {
            return LPError.getNewError(-13);
        }
        roomCore.getRoomServer().requestNoticeChange(content, link);
        return null;
    }

    @Override
    public boolean enableFixChatPanel1v1() {
        // Requires both the one-on-one small class template and the partner config switch.
        return getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE
                && getPartnerConfig().enableFixChatPanel1v1;
    }

    @Override
    public boolean enableScreenShare() {
        return roomCore.getPartnerConfig().enableUseScreenShare;
    }

    @Override
    public boolean enableSwitchClass() {
        // Switching first needs canSwitchClass. For a room whose switchRoomRole marks
        // group-teacher switching, it is enabled only inside a child room, where parent room info
        // exists. Otherwise it is enabled only in a room with no parent info.
        if (!canSwitchClass()) {
            return false;
        }
        if (isGroupTeacherSwitchRoom()) {
            return roomCore.getParentRoomInfo() != null;
        }
        return roomCore.getParentRoomInfo() == null;
    }

    public PublishSubject<String> getJSCommandNotifier() {
        return roomCore.getRoomServer().getObservableOfJSCommandNotifier();
    }

    @Override
    public LPAdminAuthModel getAdminAuth() {
        return roomCore.getGlobalVM().getAdminAuth();
    }

    @Override
    public String[] getAuditionTip() {
        return roomCore.getAuditionEndInfo();
    }

    @Override
    public Map<String, String> getAuthPaintColor() {
        return roomCore.getGlobalVM().getAuthPaintColor();
    }

    @Override
    public boolean getAutoOpenCameraStatus() {
        return roomCore.getRoomInfo().speakCameraTurnOn == 1;
    }

    @Override
    public LPAwardConfig[] getAwardConfigs() {
        return roomCore.getAwardConfigs();
    }

    @Override
    public LPInteractionAwardModel getAwardValue() {
        return roomCore.getGlobalVM().getSubjectValueOfAward();
    }

    @Override
    public Observable<LPStudyReportInfo> getBlackboardImgList(String id) {
        return roomCore.getWebServer().getStudyReportInfo(id);
    }

    @Override
    public ChatVM getChatVM() {
        // Returns null instead of throwing when the core is missing; getOnlineUserVM and
        // getSpeakQueueVM follow the same guard.
        return roomCore == null ? null : roomCore.getChatVM();
    }

    @Override
    public CloudFileVM getCloudFileVM() {
        return roomCore.getCloudFileVM();
    }

    @Override
    public LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus() {
        // Without a core or global view model, it reports a fresh not-recording value instead of
        // null.
        if (roomCore == null || roomCore.getGlobalVM() == null) {
            return new LPCloudRecordModel.LPRecordValueModel(false);
        }
        return roomCore.getGlobalVM().getCloudRecordStatus();
    }

    @Override
    public LPConstants.RoomLayoutMode getCurrentRoomLayout() {
        return roomCore.getGlobalVM().getRoomLayoutSwitchSubscribe();
    }

    @Override
    public IUserModel getCurrentUser() {
        return roomCore.getCurrentUser();
    }

    @Override
    public CustomColor getCustomColor() {
        return roomCore.getRoomInfo().customColor;
    }

    @Override
    public String getCustomizeAssistantLabel() {
        return roomCore.getPartnerConfig().assistantLabel;
    }

    @Override
    public String getCustomizeTeacherLabel() {
        return roomCore.getPartnerConfig().teacherLabel;
    }

    @Override
    public LPDisableOtherStuVideoModel getDisableOtherStudentVideoData() {
        return roomCore.getGlobalVM().getDisableOtherStudentVideo();
    }

    @Override
    public DocListVM getDocListVM() {
        // Created on first request and reused until destroyViewModels clears it; the other lazily
        // built view models below follow the same pattern.
        if (null == docListVM) {
            docListVM = new LPDocListViewModel(roomCore);
        }
        return docListVM;
    }

    @Override
    public DualTeacherVM getDualTeacherVM() {
        if (null == dualTeacherVM) {
            dualTeacherVM = new LPDualTeacherViewModel(roomCore);
        }
        return dualTeacherVM;
    }

    @Override
    public List<LPExpressionModel> getExpressions() {
        return roomCore.getExpressions();
    }

    @Override
    public LPFeatureConfig getFeatureConfig() {
        return roomCore.getFeatureConfig();
    }

    @Override
    public boolean getForbidAllAudioStatus() {
        return roomCore.getGlobalVM().getForbidAllAudioStatus();
    }

    @Override
    public boolean getForbidRaiseHandStatus() {
        // Teachers, assistants and their group counterparts, as well as NewSmallGroup rooms, see
        // only the room's forbid flag. Other users are also treated as forbidden when the partner
        // config's disableLiveSpeakRequest equals 1, even if the room flag is off.
        if (isTeacherOrAssistant() || isGroupTeacherOrAssistant()) {
            return roomCore.getGlobalVM().getForbidRaiseHandStatus();
        }

        if (roomCore.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            return roomCore.getGlobalVM().getForbidRaiseHandStatus();
        }
        return roomCore.getGlobalVM().getForbidRaiseHandStatus() || roomCore.getPartnerConfig().disableLiveSpeakRequest == 1;
    }

    @Override
    public LiveEEVM getLiveEEVM() {
        if (liveEEVM == null) {
            liveEEVM = new LPLiveEEViewModel(roomCore);
        }
        return liveEEVM;
    }

    @Override
    public LiveShowVM getLiveShowVM() {
        if (null == liveShowVM) {
            liveShowVM = new LPLiveShowViewModel(roomCore);
        }
        return liveShowVM;
    }

    @Override
    public int getMaxActiveUsers() {
        return roomCore.getRoomInfo().maxActiveUsers;
    }

    @Override
    public int getMaxBackUpUsers() {
        return roomCore.getRoomInfo().maxBackupUsers;
    }

    @Override
    public LPMediaVM getMediaVM() {
        return roomCore.getMediaVM();
    }

    @Override
    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return roomCore.getGlobalVM().getObservableOfAdminAuth();
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        // doOnNext runs for every subscriber, so each subscription writes its own debug line with
        // the announcement content and link.
        return roomCore.getGlobalVM().getPublishSubjectAnnouncement()
                .doOnNext(announcementModel -> AliYunLogHelper.getInstance().addDebugLog("公告：" + announcementModel.getContent() + "---" + announcementModel.getLink()));
    }

    @Override
    public Observable<Map<String, String>> getObservableOfAuthPaintColor() {
        return roomCore.getGlobalVM().getObservableOfAuthPaintColor();
    }

    @Override
    public Observable<LPInteractionAwardModel> getObservableOfAward() {
        return roomCore.getGlobalVM().getPublishSubjectOfAward();
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcast() {
        return roomCore.getGlobalVM().getPublishSubjectForBroadcastRev();
    }

    @Override
    public Observable<LPBroadcastModel> getObservableOfBroadcastBegin() {
        return roomCore.getRoomServer().getObservableOfBroadcastBegin();
    }

    @Override
    public Observable<LPKVModel> getObservableOfBroadcastCache() {
        return roomCore.getGlobalVM().getPublishSubjectForBroadcastCacheRev();
    }

    @Override
    public Observable<Boolean> getObservableOfBroadcastEnable() {
        return roomCore.getGlobalVM().getObservableOfBroadcastEnable();
    }

    @Override
    public Observable<LPBroadcastModel> getObservableOfBroadcastEnd() {
        return roomCore.getRoomServer().getObservableOfBroadcastEnd();
    }

    @Override
    public Observable<LPBroadcastModel> getObservableOfBroadcastStatus() {
        // Only models whose status is true pass; status-false replies never reach subscribers.
        return roomCore.getRoomServer().getObservableOfBroadcastStatus().filter(lpBroadcastModel -> lpBroadcastModel.status);
    }

    @Override
    public Observable<Integer> getObservableOfClassEnd() {
        return roomCore.getGlobalVM().getPublishSubjectClassEnd();
    }

    @Override
    public Observable<Integer> getObservableOfClassStart() {
        return roomCore.getGlobalVM().getPublishSubjectClassStart();
    }

    @Override
    public Observable<Integer> getObservableOfClassSwitch() {
        return roomCore.getGlobalVM().getPublishSubjectClassSwitch();
    }

    @Override
    public Observable<Integer> getObservableOfClassSwitchState() {
        return roomCore.getGlobalVM().getPublishSubjectClassSwitchState();
    }

    @Override
    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus() {
        // The cloud-record permission is checked for each emitted value, so updates are suppressed
        // whenever isCloudRecord is false at emission time.
        return roomCore.getGlobalVM().getObservableOfCloudRecordStatus2().filter(this::shouldPassCloudRecord);
    }

    @Override
    public Observable<LPDisableOtherStuVideoModel> getObservableOfDisableOtherStudentVideo() {
        return roomCore.getGlobalVM().getObservableOfDisableOtherStudentVideo();
    }

    @Override
    public Observable<LPDivideGroupModel> getObservableOfDivideGroup() {
        // Delivered on the Android main thread, so subscribers may touch views directly; the
        // forbid-all-audio stream below does the same.
        return roomCore.getGlobalVM().getObservableOfDivideGroup().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getObservableOfForbidAllAudioStatus() {
        return roomCore.getGlobalVM().getObservableOfForbidAllAudioSubscribe().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return roomCore.getGlobalVM().getObservableOfForbidRaiseHand();
    }

    @Override
    public Observable<Boolean> getObservableOfForbidStudentSwitchPPT() {
        return roomCore.getGlobalVM().getObservableOfForbidStudentSwitchPPT();
    }

    @Override
    public Observable<Boolean> getObservableOfH5PPTAuth() {
        return roomCore.getGlobalVM().getObservableOfH5PPTAuth();
    }

    @Override
    public BehaviorSubject<LPResH5PlayModeChangeModel> getObservableOfH5PlayModeChange() {
        return roomCore.getRoomServer().getObservableOfPlayMode();
    }

    @Override
    public Observable<ILoginConflictModel> getObservableOfLoginConflict() {
        // Each conflict event is passed through onLoginConflict, which writes a timestamped debug
        // line before handing the model on.
        return roomCore.getGlobalVM().getPublishSubjectOfLoginConflict()
                .map(this::onLoginConflict);
    }

    @Override
    public Observable<List<LPMainScreenNoticeModel>> getObservableOfMainScreenNotice() {
        return roomCore.getGlobalVM().getObservableOfMainScreenNotice();
    }

    @Override
    public Observable<Boolean> getObservableOfPPTVideoSwitch() {
        return roomCore.getGlobalVM().getObservableOfPPTSwitch();
    }

    @Override
    public Observable<Boolean> getObservableOfQuickMuteAllStudentMic() {
        return roomCore.getGlobalVM().getObservableOfQuickMute();
    }

    @Override
    public Observable<LPRandomSelectValueModel> getObservableOfRandomSelect() {
        return roomCore.getRoomServer().getObservableOfRandomSelect();
    }

    @Override
    public Observable<Long> getObservableOfRealStartTime() {
        return roomCore.getGlobalVM().getPublishSubjectOfRealStartTime();
    }

    @Override
    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        // Each start event is logged as verbose JSON; the finish stream below logs its string
        // payload in the same way.
        return roomCore.getGlobalVM().getObservableOfRedPacket()
                .doOnNext(model -> AliYunLogHelper.getInstance().addVerboseLog("红包雨开始：" + LPJsonUtils.toString(model)));
    }

    @Override
    public Observable<String> getObservableOfRedPacketFinish() {
        return roomCore.getGlobalVM().getObservableOfRedPacketFinish()
                .doOnNext(model -> AliYunLogHelper.getInstance().addVerboseLog("红包雨结束：" + model));
    }

    @Override
    public Observable<RedPacketTopList> getObservableOfRedPacketRankList() {
        return roomCore.getGlobalVM().getObservableOfRedPacketRankList();
    }

    @Override
    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() {
        return roomCore.getGlobalVM().getObservableOfRoomLayoutSwitch();
    }

    @Override
    public Observable<LPResRoomReloadModel> getObservableOfRoomReload() {
        return roomCore.getRoomServer().getObservableOfRoomReload();
    }

    @Override
    public Observable<LPTurntableModel> getObservableOfTurntable() {
        return roomCore.getGlobalVM().getObservableOfTurntable();
    }

    @Override
    public Observable<LPResRoomReloadModel> getObservableOfWebrtcChange() {
        return roomCore.getRoomServer().getObservableOfWebrtcTypeChange();
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        return roomCore == null ? null : roomCore.getOnlineUserVM();
    }

    @Override
    public LPEnterRoomNative.LPPartnerConfig getPartnerConfig() {
        return roomCore.getPartnerConfig();
    }

    @Override
    public LPPlayer getPlayer() {
        return roomCore.getAVManager().getPlayer();
    }

    @Override
    public IUserModel getPresenterUser() {
        return roomCore.getPresenterUser();
    }

    @Override
    public QuizVM getQuizVM() {
        if (null == quizVM) {
            quizVM = new LPQuizViewModel(roomCore);
        }
        return quizVM;
    }

    @Override
    public LPRecorder getRecorder() {
        return roomCore.getAVManager().getRecorder();
    }

    @Override
    public LPRedPacketModel getRedPacketModel(String id) {
        LPRedPacketModel redPacket = roomCore.getGlobalVM().getRedPacket();
        // Returns the stored red packet only when its id matches the argument; TextUtils.equals
        // treats two nulls as equal, so a null id matches a stored packet with a null id.
        if (redPacket == null || !TextUtils.equals(redPacket.id, id)) {
            return null;
        }
        return redPacket;
    }

    @Override
    public String getRoomBackgroundUrl() {
        return roomCore.getRoomInfo().roomBackgroundUrl;
    }

    @Override
    public LPRoomInfo getRoomInfo() {
        return roomCore.getRoomInfo();
    }

    public LPResRoomLoginModel getRoomLoginModel() {
        return roomCore.getRoomLoginModel();
    }

    @Override
    public LPConstants.LPMediaType getRoomMediaType() {
        return roomCore.getRoomInfo().mediaType;
    }

    @Override
    public LPConstants.SmallClassTemplateType getSmallClassTemplateType() {
        // Falls back to DEFAULT when room info or its template type has not been set yet.
        if (roomCore.getRoomInfo() == null || roomCore.getRoomInfo().templateType == null) {
            return LPConstants.SmallClassTemplateType.DEFAULT;
        }
        return roomCore.getRoomInfo().templateType;
    }

    public String getRoomToken() {
        return roomCore.getRoomToken();
    }

    public List<String> getBackupPicHosts() {
        return roomCore.getBackupPicHosts();
    }

    public String getDefaultPicHost() {
        return roomCore.getDefaultPicHost();
    }

    public LPLoginModel getMasterInfo() {
        return roomCore.getMasterInfo();
    }

    @Override
    public SpeakQueueVM getSpeakQueueVM() {
        return roomCore == null ? null : roomCore.getSpeakQueueVM();
    }

    @Override
    public Observable<JsonObject> requestCloudRedPacketRankList(int redPacketId) {
        // Sends the room id, room token, packet id and partner id to the web server.
        return roomCore.getWebServer().robRedPacketForPartner(roomCore.getRoomInfo().roomId, roomCore.getRoomToken(), redPacketId, roomCore.getPartnerId());
    }

    @Override
    public Observable<RobRedPacketModel> requestCloudRobRedPacket(int redPacketId) {

        // The local sensitivity check runs only when the requested id matches the stored packet.
        // nextFloat is in [0, 1), so with sensitivity 0.3 roughly 70% of attempts fail here with
        // error -61 and never reach the server; with sensitivity 1 no attempt is blocked. Ids that
        // do not match skip the check.
        LPRedPacketModel redPacket = roomCore.getGlobalVM().getRedPacket();
        if (redPacket != null && redPacket.id.equals(String.valueOf(redPacketId))) {
            if (random.nextFloat() > redPacket.sensitivity) {
                return Observable.error(new LPException(-61, "大于老师的红包灵敏度"));
            }
        }

        // Identifies the grabbing user by id, number, name and numeric role type in the request
        // body.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", roomCore.getCurrentUser().userId);
        jsonObject.addProperty("number", roomCore.getCurrentUser().number);
        jsonObject.addProperty("name", roomCore.getCurrentUser().name);
        jsonObject.addProperty("type", roomCore.getCurrentUser().getType().getType());
        return roomCore.getWebServer().robRedPacket(roomCore.getRoomInfo().roomId, roomCore.getRoomToken(), redPacketId, jsonObject);
    }

    @Override
    public boolean getStudentSwitchPPTState() {
        return roomCore.getGlobalVM().getForbidStudentSwitchPPTState();
    }

    @Override
    public Observable<List<LPStudyReportModel>> getStudyReportList() {
        return roomCore.getWebServer().getStudyReports(String.valueOf(roomCore.getRoomInfo().roomId), roomCore.getRoomToken());
    }

    @Override
    public StudyRoomVM getStudyRoomVM() {
        if (null == studyRoomVM) {
            studyRoomVM = new LPStudyRoomViewModel(roomCore);
        }
        return studyRoomVM;
    }

    @Override
    public List<LPEnterRoomNative.LPSubRoomModel> getSubRoomList() {
        return roomCore.getSubRoomList();
    }

    @Override
    public Observable<Integer> getTaskStateSegment(String taskId) {
        return roomCore.getWebServer().getTaskStatus(taskId);
    }

    @Override
    public IUserModel getTeacherUser() {
        return roomCore.getTeacherUser();
    }

    @Override
    public LPConstants.TemplateType getTemplateType() {
        return roomCore.getTemplateType();
    }

    @Override
    public ToolBoxVM getToolBoxVM() {
        if (null == toolBoxVM) {
            toolBoxVM = new LPToolBoxViewModel(roomCore);
        }

        return toolBoxVM;
    }

    @Override
    public boolean hasH5PPTAuth() {
        // A missing current value counts as no authorization.
        Boolean value = roomCore.getGlobalVM().getObservableOfH5PPTAuth().getValue();
        return value != null && value;
    }

    @Override
    public boolean hasStudentRaise() {
        return roomCore.getRoomInfo().hasStudentRaise;
    }

    @Override
    public String getWhiteboardBackgroundUrl() {
        return roomCore.getRoomInfo().whiteboardUrl;
    }

    @Override
    public ZXYBVM getZXYBVM() {
        if (null == zxybVM) {
            zxybVM = new LPZXYBViewModel(roomCore);
        }
        return zxybVM;
    }


    public final Resources getResources2() {
        return roomCore.getContext().getResources();
    }

    @Override
    public boolean isAllInParentRoom() {
        // A teacher or assistant inside a child room answers with isParentRoom; in a room without
        // parent info the core's all-in-parent flag decides. Every other role always uses
        // isParentRoom.
        if (isTeacherOrAssistant()) {
            if (roomCore.getParentRoomInfo() != null) {
                return isParentRoom();
            }
            return roomCore.isAllInParentRoom();
        }
        return isParentRoom();
    }

    @Override
    public boolean isAudition() {
        return roomCore.isAudition();
    }

    @Override
    public boolean isBroadcasting() {
        return roomCore.isBroadcasting();
    }

    @Override
    public boolean isClassStarted() {
        return roomCore.getGlobalVM().isClassStarted();
    }

    @Override
    public boolean isCloudRecord() {
        return roomCore.getGlobalVM().canCloudRecord();
    }

    @Override
    public boolean isDefaultWhiteBoard() {
        return roomCore.getRoomInfo().isDefaultWhiteboard;
    }

    @Override
    public boolean isGenerateCourseReport() {
        return roomCore.isGenerateCourseReport();
    }


    @Override
    public boolean isGroupTeacherOrAssistant() {
        return roomCore.isGroupTeacherOrAssistant();
    }

    @Override
    public boolean isGroupTeacherSwitchRoom() {
        // True only when switchRoomRole equals 2; enableSwitchClass and requestClassStart both
        // branch on this.
        return roomCore.getRoomInfo().switchRoomRole == 2;
    }

    @Override
    public boolean isOrganizationUser() {
        return roomCore.getEnterRoomConfig().userData.isOrganizationUser;
    }

    @Override
    public boolean isParentRoom() {
        return roomCore.isParentRoom();
    }

    @Override
    public boolean isQuit() {
        return isQuit;
    }

    @Override
    public boolean isShowEvaluation() {
        // Needs the room's hasClassEndEvaluation and the partner's evaluation switch both equal to
        // 1.
        return roomCore.getRoomInfo().hasClassEndEvaluation == 1 && roomCore.getPartnerConfig().classEndEvalutionSwitch == 1;
    }

    @Override
    public boolean isSyncPPTVideo() {
        // A missing partner config counts as not synced instead of throwing.
        return roomCore.getPartnerConfig() != null
                && roomCore.getPartnerConfig().liveSyncPPTVideoSwitch == 1;
    }

    @Override
    public boolean isTeacher() {
        return roomCore.isTeacher();
    }

    @Override
    public boolean isTeacherOrAssistant() {
        return roomCore.isTeacherOrAssistant();
    }

    @Override
    public boolean isVideoInMain() {
        return roomCore.getGlobalVM().isVideoInMain();
    }

    public final boolean isAssistantUser() {
        // Compares the role type directly; used to apply the admin-auth limits that only
        // assistants have.
        return roomCore.getCurrentUser().getType() == LPConstants.LPUserType.Assistant;
    }

    public final void subscribeKickOut() {
        // Disposes any earlier subscription first, so repeated launches from enterRoom, reconnect
        // and switchRoom keep exactly one. A kick-out is handled on the main thread and ends in
        // quitRoom.
        LPRxUtils.dispose(kickOutDisposable);
        kickOutDisposable = roomCore.getGlobalVM().getObservableOfKickOut()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onKickedOut);
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener listener) {
        // The first call builds the view model around the listener; later calls add the listener
        // to the existing instance. The cast holds as long as shapeVM is only assigned here.
        if (null == shapeVM) {
            shapeVM = new LPShapeViewModel(roomCore, listener);
        } else {
            ((LPShapeViewModel) shapeVM).addShapeReceiver(listener);
        }
        return shapeVM;
    }

    public PPTVM createPPTVM(PPTVM.LPPPTFragmentInterface lpPPTFragmentInterface) {
        // A new PPT view model is built on every call, but all of them share the lazily created
        // document list view model.
        return new LPPPTViewModel(lpPPTFragmentInterface, roomCore, getDocListVM());
    }

    /**
     * Destroys and nulls each view model that has been built, so the next getter call creates a
     * fresh one against the reset core. reconnect, switchRoom and quitRoom call this before
     * touching the core.
     */
    public final void destroyViewModels() {
        if (null != docListVM) {
            docListVM.destroy();
            docListVM = null;
        }

        if (null != cloudFileVM) {
            cloudFileVM.destroy();
            cloudFileVM = null;
        }

        if (null != quizVM) {
            quizVM.destroy();
            quizVM = null;
        }

        if (null != toolBoxVM) {
            toolBoxVM.destroy();
            toolBoxVM = null;
        }

        if (null != liveShowVM) {
            liveShowVM.destroy();
            liveShowVM = null;
        }

        if (null != studyRoomVM) {
            studyRoomVM.destroy();
            studyRoomVM = null;
        }

        if (null != zxybVM) {
            zxybVM.destroy();
            zxybVM = null;
        }

        if (null != shapeVM) {
            shapeVM.destroy();
            shapeVM = null;
        }

        if (null != liveEEVM) {
            liveEEVM.destroy();
            liveEEVM = null;
        }

        if (null != dualTeacherVM) {
            dualTeacherVM.destroy();
            dualTeacherVM = null;
        }
    }

    public PublishSubject<String> getDebugVideoSubject() {
        return roomCore.getGlobalVM().getPublishSubjectOfDebugVideo();
    }

    @Override
    public void quickMuteAllStudentMic(boolean quickMute) {
        roomCore.getGlobalVM().requestQuickMuteAllStudentMic(quickMute);
    }

    @Override
    public void quitRoom() {
        // Set before teardown so isQuit reports true even while the rest of this method runs.
        isQuit = true;
        destroyViewModels();
        if (roomCore != null) {
            // The error listener is detached before the core is destroyed, so no errors reach the
            // client during teardown.
            roomCore.setErrorListener(null);
            if (roomCore.getRoomInfo() != null) {
                // The leave-room debug line includes the room id and user id when room info
                // exists; otherwise only the timestamp is logged.
                roomCore.updateDebugLog(System.currentTimeMillis() + "#" + roomCore.getRoomInfo().roomId + "-" + roomCore.getCurrentUser().getUserId() + "-离开教室");
            } else {
                roomCore.updateDebugLog(System.currentTimeMillis() + "#离开教室");
            }
            roomCore.onDestroy();
        }
        // Cancels the kick-out subscription and any pending launch retry so neither fires after
        // quitting.
        onLiveRoomListener = null;
        LPRxUtils.dispose(kickOutDisposable);
        LPRxUtils.dispose(retryDisposable);
        // These are static fields, so resetting them clears beauty and whiteness settings for any
        // later room as well.
        LPRTCRecorderImpl.beautyLevel = 0;
        LPRTCRecorderImpl.whitenessLevel = 0;
        // The leave message is logged before the log helper is shut down; reversing these two
        // lines would lose it.
        AliYunLogHelper.getInstance().addDebugLog("离开房间");
        AliYunLogHelper.getInstance().onDestroy();
        CrashHandler.getInstance().destroy();
        LogUtil.dispose();
    }

    @Override
    public void reconnect(LPLaunchListener launchListener) {
        // Logging is re-initialized first because quitRoom disposes it. The view models are then
        // destroyed before the core is reset for reconnecting.
        LogUtil.init(roomCore.getContext(), 2, true, true);
        destroyViewModels();

        roomCore.resetForReconnect();
        roomCore.setLaunchListener(launchListener);
        AliYunLogHelper.getInstance().addDebugLog("重连，重进房间");
        // Unlike enterRoom, a failed step is not retried: the error goes to the launch listener
        // and the queue stops.
        roomCore.createReconnectTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue queue, LPSDKTaskQueue.TaskItem taskItem) {

                AliYunLogHelper.getInstance().addDebugLog("当前任务=" + taskItem.getTaskName()
                        + ". 进度 " + queue.getIndexOfTask(taskItem) + "/" + queue.getTaskCount());
                // Returning true from this callback pauses the queue; it does so exactly when the
                // current step carries an error.
                boolean errorShouldIntercept = taskItem.getError() != null;

                if (errorShouldIntercept) {
                    AliYunLogHelper.getInstance().addErrorLog("当前任务=" + taskItem.getTaskName()
                            + ", 错误码=" + taskItem.getError().getCode()
                            + ", 错误信息=" + taskItem.getError().getMessage());

                    // With a null launch listener the queue is only paused, not stopped, and no
                    // one is told of the error.
                    if (launchListener != null) {
                        launchListener.onLaunchError(taskItem.getError());
                        getRoomCore(LiveRoomImpl.this).setLaunchListener(null);
                        queue.stop();
                    }
                } else {
                    // Successful steps report progress as the step index out of the total count.
                    getRoomCore(LiveRoomImpl.this).onLaunchSteps(queue.getIndexOfTask(taskItem), queue.getTaskCount());
                }
                return errorShouldIntercept;
            }

            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue queue) {
                getRoomCore(LiveRoomImpl.this).updateDebugLog(System.currentTimeMillis() + "#尝试进入教室");
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue queue) {
                // On completion the queue is stopped, the online-user view model is touched, the
                // global view model is told of launch success, and success is reported through the
                // core before the listener is cleared. Post-launch work and the kick-out
                // subscription follow.
                queue.stop();
                getOnlineUserVM();
                getRoomCore(LiveRoomImpl.this).getGlobalVM().onRoomLaunchSuccess();
                getRoomCore(LiveRoomImpl.this).onLaunchSuccess(LiveRoomImpl.this);
                getRoomCore(LiveRoomImpl.this).setLaunchListener(null);
                getRoomCore(LiveRoomImpl.this).getGlobalVM().onPostRoomLaunchSuccess();
                subscribeKickOut();

                // The log context is pointed at the room and user that the reconnect produced.
                AliYunLogHelper.getInstance().setLiveRoomInfo(
                        String.valueOf(getRoomCore(LiveRoomImpl.this).getRoomInfo().roomId),
                        getRoomCore(LiveRoomImpl.this).getCurrentUser());
                AliYunLogHelper.getInstance().addDebugLog("重连成功");
            }
        }).start();
    }


    @Override
    public void requestAnnouncement() {
        roomCore.getRoomServer().requestNotice();
    }

    @Override
    public void requestAuthPaintColor(Map<String, String> authPaintColorMap) {
        roomCore.getGlobalVM().requestAuthPaintColor(authPaintColorMap);
    }

    @Override
    public void requestAward(String imageName, HashMap<String, LPAwardUserInfo> awardsStrMap) {
        // The award is sent as coming from the current user's number, with no list of other users.
        roomCore.getRoomServer().requestAward(getCurrentUser().getNumber(), imageName, null, awardsStrMap);
    }

    @Override
    public LPError requestBroadcastCache(String key) {
        return roomCore.getGlobalVM().requestBroadcastCache(key);
    }

    @Override
    public void requestBroadcastEnd() {
        // Start and end both target the core's broadcast room id, not the current room id.
        roomCore.getRoomServer().requestBroadcastEnd(roomCore.getBroadcastRoomId());
    }

    @Override
    public void requestBroadcastStart() {
        roomCore.getRoomServer().requestBroadcastStart(roomCore.getBroadcastRoomId());
    }

    @Override
    public void requestBroadcastStatus() {
        roomCore.getRoomServer().requestBroadcastStatus();
    }

    @Override
    public void requestClassEnd() {
        // A one-on-one room flagged fromSelfStudyTeachOutside ends class with the plain request,
        // skipping the role and permission checks below.
        if (getSmallClassTemplateType() == LPConstants.SmallClassTemplateType.ONEONONE
                && roomCore.getRoomInfo().fromSelfStudyTeachOutside) {
            roomCore.getRoomServer().requestClassEnd();
            return;
        }
        // Users who are neither Teacher nor Assistant get error -13 through the room listener, and
        // nothing is sent.
        if (roomCore.getCurrentUser().type != LPConstants.LPUserType.Teacher
                && roomCore.getCurrentUser().type != LPConstants.LPUserType.Assistant) {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(new LPError(-13,
                        getResources2().getString(R.string.lp_class_end_hint, getResources2().getString(R.string.lp_override_role_teacher_or_assistant), getResources2().getString(R.string.lp_override_class_end))));
            }
            return;
        }

        // An assistant whose loaded admin auth lacks classStartEnd is refused with -13; without
        // admin auth the assistant may proceed.
        if (roomCore.getCurrentUser().type == LPConstants.LPUserType.Assistant && getAdminAuth() != null && !getAdminAuth().classStartEnd) {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(LPError.getNewError(
                        -13,
                        getResources2().getString(R.string.lp_class_start_deny)));
            }
            return;
        }

        // The request carries whether the room has sub rooms and the room's configured class-end
        // operation.
        roomCore.getRoomServer().requestClassEnd(roomCore.hasSubRooms(), roomCore.getRoomInfo().classEndOperation);
    }

    @Override
    public void requestClassStart() {
        // If class has already started, error -15 goes to the room listener and no request is
        // sent.
        if (roomCore.getGlobalVM().isClassStarted()) {
            if (onLiveRoomListener != null) {
                onLiveRoomListener.onError(LPError.getNewError(-15,
                        getResources2().getString(R.string.lp_class_already_start_hint, getResources2().getString(R.string.lp_override_class_start))));
            }
            return;
        }

        // The recorder's definition maps to a position: LOW to 0, HIGH to 2, _720 to 4 and _1080
        // to 6. Any other value leaves -1.
        int position = -1;
        LPConstants.LPResolutionType resolutionType = getRecorder().getVideoDefinition();
        switch (resolutionType) {
            case LOW:
                position = 0;
                break;
            case HIGH:
                position = 2;
                break;
            case _720:
                position = 4;
                break;
            case _1080:
                position = 6;
                break;
        }
        // The sub-room flag is sent only for rooms with sub rooms that are not in group-teacher
        // switch mode, together with the partner's large-class definition.
        roomCore.getRoomServer().requestClassStart(roomCore.hasSubRooms() && !isGroupTeacherSwitchRoom(), 0, position
                , roomCore.getPartnerConfig().largeClassDefinition);
        // After the start request, the current wall-clock time in milliseconds is broadcast under
        // classroom_real_start_time.
        LPTSModel lpTSModel = new LPTSModel();
        lpTSModel.ts = System.currentTimeMillis();
        roomCore.getRoomServer().requestBroadcastSend("classroom_real_start_time",
                LPJsonUtils.toJsonObject(lpTSModel), true, true);
    }

    @Override
    public LPError requestCloudRecord(LPConstants.CloudRecordStatus status) {
        // Returns -13 when the room does not allow cloud recording at all.
        if (!isCloudRecord()) {
            return LPError.getNewError(-13);
        }

        // An assistant whose loaded admin auth lacks cloudRecord is also refused with -13.
        if (isAssistantUser() && getAdminAuth() != null && !getAdminAuth().cloudRecord) {
            return LPError.getNewError(-13);
        }

        roomCore.getGlobalVM().requestCloudRecord(status);

        // Null signals that the request was handed to the global view model, not that recording
        // has started.
        return null;
    }

    @Override
    public Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing() {
        // Processing-start events pass only while cloud recording is allowed, checked for each
        // event.
        return roomCore.getGlobalVM().requestCloudRecordStartProcessing().filter(this::shouldPassCloudRecordStart);
    }

    @Override
    public void requestDivideGroup(LPDivideGroupModel lpDivideGroupModel) {
        roomCore.getGlobalVM().requestDivideGroup(lpDivideGroupModel);
    }

    @Override
    public Observable<LPExpReportProgressModel> requestExpReportProgress() {
        // When the server reports the report as ready, appendEmotionReportUrl fills in the report
        // url before the model reaches subscribers.
        return roomCore.getWebServer().getExpReportProgress(roomCore
                .getRoomInfo().roomId, roomCore.getRoomToken())
                .map(this::appendEmotionReportUrl);
    }

    @Override
    public Observable<LPExpReportTaskModel> requestExpReportTask() {
        return roomCore.getWebServer().getExpReportTask(roomCore
                .getRoomInfo().roomId, roomCore.getRoomToken());
    }

    @Override
    public void requestForbidAllAudio(boolean forbidAllAudioStatus) {
        roomCore.getGlobalVM().requestForbidAllAudio(forbidAllAudioStatus);
    }

    @Override
    public void requestForbidRaiseHand(boolean forbidRaiseHand) {
        roomCore.getGlobalVM().requestForbidRaiseHand(forbidRaiseHand);
    }

    @Override
    public void requestForbidStudentSwitchPPT(boolean isForbidStudentSwitchPPT) {
        roomCore.getGlobalVM().requestForbidStudentSwitchPPT(isForbidStudentSwitchPPT);
    }

    @Override
    public void requestH5PPTAuth(boolean hasAuth) {
        roomCore.getGlobalVM().requestH5PPTAuth(hasAuth);
    }

    @Override
    public Observable<LPCheckRecordStatusModel> requestIsCloudRecordAllowed() {
        return roomCore.getWebServer().getRecordStatus(String.valueOf(roomCore.getRoomInfo().roomId));
    }

    @Override
    public void requestMirrorMode(boolean isMirror, boolean isAllMirror) {
        // Switches mirror mode for everyone through the speak queue view model; the overload below
        // targets one user by number and role.
        roomCore.getSpeakQueueVM().requestMirrorModeAllSwitch(isMirror, isAllMirror);
    }

    @Override
    public void requestMirrorMode(String number, String targetRole, boolean isMirror, boolean isAllMirror) {
        roomCore.getSpeakQueueVM().requestMirrorModeSwitch(number, targetRole, isMirror, isAllMirror);
    }

    @Override
    public void requestPPTVideoSwitch(boolean enable) {
        roomCore.getGlobalVM().requestPPTVideoSwitch(enable);
    }

    @Override
    public Observable<LPPlaybackProcessStatusModel> requestPlaybackProcessStatus() {
        return roomCore.getWebServer().getPlaybackProcessStatus(String.valueOf(roomCore.getRoomInfo().roomId));
    }

    @Override
    public Observable<PublishRedPacketModel> requestPublishRedPacket(int minValue, int maxValue, int count) {
        // Only the teacher may publish, and other roles get error -28. Checks run in order, so the
        // role check comes before argument validation.
        if (!isTeacher()) {
            return Observable.error(new LPException(-28, "仅老师可发布红包雨"));
        }

        // A negative minimum or count, or a maximum below the minimum, yields -6; for example min
        // 5, max 3 fails, while min 0, max 0, count 0 passes.
        if (minValue < 0 || maxValue < minValue || count < 0) {
            return Observable.error(new LPException(-6, "参数错误"));
        }

        // The partner config must have enableRedPacket equal to 1, otherwise -13.
        if (getPartnerConfig().enableRedPacket != 1) {
            return Observable.error(new LPException(-13, "未启用功能"));
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", roomCore.getCurrentUser().userId);
        jsonObject.addProperty("number", roomCore.getCurrentUser().number);
        jsonObject.addProperty("name", roomCore.getCurrentUser().name);
        jsonObject.addProperty("type", roomCore.getCurrentUser().getType().getType());
        // The request bundles the room id, value range, partner id, count, room token and the
        // publisher's identity JSON.
        LPReqRedPacketModel lpReqRedPacket = new LPReqRedPacketModel(roomCore.getRoomInfo().roomId, minValue,
                maxValue, roomCore.getPartnerId(), count, roomCore.getRoomToken(), jsonObject);
        return roomCore.getWebServer().publishRedPacket(lpReqRedPacket);
    }

    @Override
    public Observable<String> requestQuestionBeforeClass(String questionId) {
        String roomId;
        String roomToken;
        // Inside a child room the question is fetched with the parent room's id and the parent
        // user's token; otherwise the current room id and token are used.
        if (roomCore.getParentRoomInfo() == null) {
            roomId = String.valueOf(roomCore.getRoomInfo().roomId);
            roomToken = roomCore.getRoomToken();
        } else {
            roomId = String.valueOf(roomCore.getParentRoomId());
            roomToken = roomCore.getParentRoomInfo().enterRoomParentUser.token;
        }
        return roomCore.getWebServer().getQuestionUrl(roomId, questionId, roomToken);
    }

    @Override
    public void requestRedPacket(LPRedPacketModel lpRedPacketModel) {
        // Non-teachers and null models are ignored without any error.
        if (!isTeacher() || lpRedPacketModel == null) {
            return;
        }
        roomCore.getGlobalVM().requestRedPacket(lpRedPacketModel);
    }

    @Override
    public void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode roomLayoutMode) {
        roomCore.getGlobalVM().requestRoomLayoutSwitch(roomLayoutMode);
    }

    @Override
    public Observable<String> requestStudyReport() {
        return roomCore.getWebServer().getTaskNo(roomCore.getRoomToken(), String.valueOf(roomCore.getRoomInfo().roomId));
    }

    @Override
    public void requestSwitchClass() {
        // A teacher or assistant without parent info requests a quick switch carrying the
        // all-in-parent flag and current room id. In a child room they send the parent id, group
        // id and current room id with false. Every other role sends true with the entry config's
        // room id, the group id and the parent id.
        if (isTeacherOrAssistant()) {
            if (roomCore.getParentRoomInfo() == null) {
                roomCore.getRoomServer().requestQuickSwitchClass(
                        roomCore.isAllInParentRoom(), roomCore.getRoomInfo().roomId);
            } else {
                roomCore.getRoomServer().requestSwitchClass(false,
                        roomCore.getParentRoomId(), roomCore.getGroupId(), roomCore.getRoomInfo().roomId);
            }
        } else {
            roomCore.getRoomServer().requestSwitchClass(true,
                    roomCore.getEnterRoomConfig().roomInfo.roomId, roomCore.getGroupId(), roomCore.getParentRoomId());
        }
    }

    @Override
    public void requestTurntable(LPTurntableModel turntableType) {
        roomCore.getRoomServer().requestTurntable(turntableType);
    }

    @Override
    public LPError sendBroadcast(String key, Object value, boolean cache) {
        return roomCore.getGlobalVM().sendBroadCast(key, value, cache);
    }

    @Override
    public void sendJSCommonRoomRequest(String request) {
        roomCore.getRoomServer().sendCommonRequest(request);
    }

    @Override
    public void sendRedPacketRankListBroadcast(JsonElement rankList) {
        // The rank list is broadcast under a fixed key with the first flag false and the second
        // true.
        roomCore.getRoomServer().requestBroadcastSend("interaction_red_packet_ranking_list", rankList, false, true);
    }

    @Override
    public void setLifecycle(Lifecycle lifecycle) {
        roomCore.setLifecycle(lifecycle);
    }

    @Override
    public void setOnLiveRoomListener(OnLiveRoomListener onLiveRoomListener) {
        // The same listener also becomes the core's error listener, so core errors and the class
        // start and end checks here reach one place.
        this.onLiveRoomListener = onLiveRoomListener;
        roomCore.setErrorListener(onLiveRoomListener);
    }

    @Override
    public void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type) {
        roomCore.getAVManager().setRemoteDefaultVideoStreamType(type);
    }

    @Override
    public void setRoomStatusListener(LPRoomStatusListener roomStatusListener) {
        roomCore.setRoomStatusListener(roomStatusListener);
    }

    @Override
    public void switchRoom(LPLaunchListener launchListener) {
        // Logging is re-initialized because quitRoom may have disposed it, and view models are
        // destroyed before the core is reset for the other room.
        LogUtil.init(roomCore.getContext(), 2, true, true);
        AliYunLogHelper.getInstance().addDebugLog("大小班切换");
        destroyViewModels();

        roomCore.resetForSwitchRoom();
        roomCore.setLaunchListener(launchListener);

        LPSDKTaskQueue taskQueue = roomCore.createRoomTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue queue, LPSDKTaskQueue.TaskItem taskItem) {
                // Error-free steps let the queue continue. This queue reports no step progress and
                // never retries.
                if (taskItem.getError() == null) {
                    return false;
                }
                // Without room info only a generic failure line is logged; otherwise the room id
                // and user id are included in both logs.
                if (getRoomCore(LiveRoomImpl.this).getRoomInfo() == null) {
                    getRoomCore(LiveRoomImpl.this).updateDebugLog(System.currentTimeMillis() + "#切换教室失败");
                    AliYunLogHelper.getInstance().addErrorLog("切换教室失败");
                } else {
                    getRoomCore(LiveRoomImpl.this).updateDebugLog(System.currentTimeMillis() + "#" + getRoomCore(LiveRoomImpl.this).getRoomInfo().roomId + "-" + getRoomCore(LiveRoomImpl.this).getCurrentUser().getUserId() + "-切换教室失败");
                    AliYunLogHelper.getInstance().addDebugLog(getRoomCore(LiveRoomImpl.this).getRoomInfo().roomId
                            + "-" + getRoomCore(LiveRoomImpl.this).getCurrentUser().getUserId() + "-切换教室失败");
                }

                // As in reconnect, a null launch listener leaves the queue paused but not stopped.
                if (launchListener != null) {
                    launchListener.onLaunchError(taskItem.getError());
                    getRoomCore(LiveRoomImpl.this).setLaunchListener(null);
                    queue.stop();
                }
                // Reaching this point means the step failed, so the queue is always asked to
                // pause.
                return true;
            }

            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue queue) {
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue queue) {
                // The finish order matches the other launch paths: stop, touch the online-user
                // view model, notify launch success, clear the listener, run post-launch work,
                // then resubscribe to kick-outs.
                queue.stop();
                getOnlineUserVM();
                getRoomCore(LiveRoomImpl.this).getGlobalVM().onRoomLaunchSuccess();
                // Success is reported on the listener passed in here, not through the core as in
                // enterRoom and reconnect.
                launchListener.onLaunchSuccess(LiveRoomImpl.this);
                getRoomCore(LiveRoomImpl.this).setLaunchListener(null);
                // The success debug line falls back to the timestamp alone when room info is
                // missing.
                if (getRoomCore(LiveRoomImpl.this).getRoomInfo() == null) {
                    getRoomCore(LiveRoomImpl.this).updateDebugLog(System.currentTimeMillis() + "#切换教室成功");
                } else {
                    getRoomCore(LiveRoomImpl.this).updateDebugLog(System.currentTimeMillis() + "#" + getRoomCore(LiveRoomImpl.this).getRoomInfo().roomId + "-" + getRoomCore(LiveRoomImpl.this).getCurrentUser().getUserId() + "-切换教室成功");
                }
                getRoomCore(LiveRoomImpl.this).getGlobalVM().onPostRoomLaunchSuccess();
                subscribeKickOut();

                AliYunLogHelper.getInstance().setLiveRoomInfo(
                        String.valueOf(getRoomCore(LiveRoomImpl.this).getRoomInfo().roomId),
                        getRoomCore(LiveRoomImpl.this).getCurrentUser());
                AliYunLogHelper.getInstance().addDebugLog("切换教室成功");
            }
        });

        // The queue is local, so taskQueue still refers to the queue from enterRoom.
        taskQueue.start();

    }

    @Override
    public void uploadDeviceInfo(Map<String, String> deviceMap) {
        // Reports device details with the room id, token, user number, name and numeric role type
        // as strings.
        roomCore.getWebServer()
                .reportDeviceInfo(new LPReqDeviceInfoModel(String.valueOf(roomCore.getRoomInfo().roomId)
                        , roomCore.getRoomToken(), roomCore.getCurrentUser().number, roomCore.getCurrentUser().name
                        , String.valueOf(roomCore.getCurrentUser().type.getType()), deviceMap));
    }

    public final boolean canSwitchClass() {
        // Needs three things: switching not disabled in room info, the room either having sub
        // rooms or being a child room, and a teacher or assistant role, including group roles.
        return !roomCore.getRoomInfo().disableSwitchClass
                && (roomCore.hasSubRooms() || roomCore.getParentRoomInfo() != null)
                && (isTeacherOrAssistant() || isGroupTeacherOrAssistant());
    }

    @Override
    public void requestAward(String imageName, List<String> otherUsers, String imageTag, HashMap<String, LPAwardUserInfo> awardsStrMap) {
        // Like the simpler overload, this one names the current user as the sender, adding other
        // users and an image tag.
        roomCore.getRoomServer().requestAward(getCurrentUser().getNumber(), imageName, otherUsers, imageTag, awardsStrMap);
    }

    @Override
    public void requestAward(String imageName, String imageTag, HashMap<String, LPAwardUserInfo> awardsStrMap) {
        roomCore.getRoomServer().requestAward(getCurrentUser().getNumber(), imageName, imageTag, awardsStrMap);
    }

    @Override
    public void requestAnnouncement(boolean isClear) {
        roomCore.getRoomServer().requestNotice(isClear);
    }

    @Override
    public void requestAnnouncement(int showPosition) {
        // Overloads of the notice request: the boolean one passes a clear flag, this one a show
        // position.
        roomCore.getRoomServer().requestNotice(showPosition);
    }

    public void enterRoomByJoinCode(LPJoinCodeEnterRoomModel lpJoinCodeEnterRoomModel, LPLaunchListener listener) {
        // Surrounding whitespace is trimmed before the code is stored, logged and used for entry.
        String joinCode = lpJoinCodeEnterRoomModel.joinCode.trim();
        LPRoomInfo lpRoomInfo = new LPRoomInfo();
        // A blank room info is installed so the launch queue can fill it in; no room id is known
        // yet.
        roomCore.setRoomInfo(lpRoomInfo);
        LPUserModel userModel = new LPUserModel(lpJoinCodeEnterRoomModel.userName, lpJoinCodeEnterRoomModel.userAvatar
                , lpJoinCodeEnterRoomModel.userType);
        userModel.customStr = lpJoinCodeEnterRoomModel.customStr;
        // The join-code path passes an empty string for the replacement role.
        roomCore.setCurrentUser(userModel, "");
        roomCore.setJoinCode(joinCode);

        // A teacher joining registers itself as the room's teacher user right away.
        if (lpJoinCodeEnterRoomModel.userType == LPConstants.LPUserType.Teacher) {
            roomCore.setTeacherUser(roomCore.getCurrentUser());
        }
        // Logging is configured with the dual-teacher flag, and the join code is tagged on the
        // logs before the queue starts.
        AliYunLogHelper.getInstance().setDefaultConfig(roomCore.getContext(), roomCore.isDualTeacher());

        AliYunLogHelper.getInstance().addDebugLog("参加码进房间：" + joinCode + ", 用户信息：" + roomCore.getCurrentUser().toString());
        AliYunLogHelper.getInstance().setCode(joinCode);

        enterRoom(listener);
    }

    @Override
    public void changeRoomAnnouncement(int showPosition, String title, String link) {
        // Same assistant permission rule as the other overload, but a refused change returns
        // silently.
        if (isAssistantUser() && getAdminAuth() != null && !getAdminAuth().notice) {
            return;
        }
        roomCore.getRoomServer().requestNoticeChange(showPosition, title, link);
    }

    public void enterRoomBySign(LPSignEnterRoomModel lpSignEnterRoomModel, LPLaunchListener listener) {

        // Unlike the join-code path, the room id is known up front and placed in the fresh room
        // info.
        LPRoomInfo lpRoomInfo = new LPRoomInfo();
        lpRoomInfo.roomId = lpSignEnterRoomModel.roomId;
        roomCore.setRoomInfo(lpRoomInfo);

        roomCore.setSign(lpSignEnterRoomModel.sign);
        LPUserModel userModel = new LPUserModel(lpSignEnterRoomModel.userName, lpSignEnterRoomModel.userAvatar
                , lpSignEnterRoomModel.userType);
        userModel.number = lpSignEnterRoomModel.userNumber;
        userModel.groupId = lpSignEnterRoomModel.groupId;
        userModel.replaceUserNumber = lpSignEnterRoomModel.replaceUserNumber;
        userModel.customStr = lpSignEnterRoomModel.customStr;
        // The user carries number, group id, replacement number and custom string, and the
        // replacement role is passed to the core.
        roomCore.setCurrentUser(userModel, lpSignEnterRoomModel.replaceUserRole);

        if (lpSignEnterRoomModel.userType == LPConstants.LPUserType.Teacher) {
            roomCore.setTeacherUser(roomCore.getCurrentUser());
        }
        AliYunLogHelper.getInstance().setDefaultConfig(roomCore.getContext(), roomCore.isDualTeacher());
        // The log context gets room id, sign and user before launching, so entry-time logs are
        // already tagged.
        AliYunLogHelper.getInstance().setLiveRoomInfo(String.valueOf(lpSignEnterRoomModel.roomId), lpSignEnterRoomModel.sign, roomCore.getCurrentUser());

        AliYunLogHelper.getInstance().addDebugLog("签名进房间：" + lpSignEnterRoomModel.roomId + ", 用户信息：" + roomCore.getCurrentUser().toString());

        enterRoom(listener);
    }

    public final void enterRoom(LPLaunchListener launchListener) {
        // Each entry starts from a clean retry state: any pending retry is cancelled and the
        // counter is cleared.
        LogUtil.init(roomCore.getContext(), 2, true, true);
        LPRxUtils.dispose(retryDisposable);
        retryCount = 0;
        roomCore.setLaunchListener(launchListener);

        // The queue is stored in taskQueue before start so retryLaunch can find it.
        taskQueue = roomCore.createInitialTaskQueue(new LPSDKTaskQueue.LPTaskQueueListener() {
            @Override
            public boolean areYouNeedPauseTheTaskQueue(LPSDKTaskQueue queue, LPSDKTaskQueue.TaskItem taskItem) {
                // An error on the current step pauses the queue, because this value is also
                // returned.
                boolean errorShouldIntercept = taskItem.getError() != null;

                AliYunLogHelper.getInstance().addDebugLog("当前任务=" + taskItem.getTaskName()
                        + ". 进度 " + queue.getIndexOfTask(taskItem) + "/" + queue.getTaskCount()
                        + ", 是否出错=" + errorShouldIntercept);

                if (errorShouldIntercept) {
                    // Consecutive failures give delays of 1, 2 and 3 seconds. On the fourth
                    // failure in a row retryCount reaches 4 and the launch gives up. A
                    // non-retryable error gives up at once.
                    retryCount++;
                    AliYunLogHelper.getInstance().addErrorLog("重连次数：" + retryCount + ". 当前任务=" + taskItem.getTaskName()
                            + ", 错误码=" + taskItem.getError().getCode()
                            + ", 错误信息=" + taskItem.getError().getMessage());
                    // Giving up cancels any pending retry, reports the error through the core,
                    // clears the launch listener and stops the queue.
                    if (retryCount > 3 || !taskItem.getError().shouldRetry()) {
                        LPRxUtils.dispose(retryDisposable);
                        roomCore.onLaunchError(taskItem.getError());
                        roomCore.setLaunchListener(null);
                        queue.stop();
                    } else {
                        // retry after a delay of retryCount seconds
                        retryDisposable = Observable.timer(retryCount, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::retryLaunch);
                        roomCore.updateDebugLog(System.currentTimeMillis() + "#进入教室出错");
                    }
                } else {
                    // A successful step reports progress and clears the failure count, so only
                    // consecutive failures count toward the limit.
                    roomCore.onLaunchSteps(queue.getIndexOfTask(taskItem), queue.getTaskCount());
                    retryCount = 0;
                }
                return errorShouldIntercept;
            }

            // Runs on the main thread when the delay timer fires and asks the stored queue to
            // retry.
            private void retryLaunch(Long it) throws Exception {
                AliYunLogHelper.getInstance().addErrorLog("队列重试, 第 " + getRetryCount(LiveRoomImpl.this) + "次");
                getTaskQueue(LiveRoomImpl.this).retry();
            }

            @Override
            public void onTaskQueueShouldStart(LPSDKTaskQueue queue) {
                roomCore.updateDebugLog(System.currentTimeMillis() + "#尝试进入教室");
            }

            @Override
            public void onTaskQueueFinished(LPSDKTaskQueue queue) {
                // A finished queue cancels any leftover retry timer before the success steps.
                LPRxUtils.dispose(retryDisposable);
                queue.stop();
                getOnlineUserVM();
                getRoomCore(LiveRoomImpl.this).getGlobalVM().onRoomLaunchSuccess();
                roomCore.onLaunchSuccess(LiveRoomImpl.this);
                roomCore.setLaunchListener(null);
                roomCore.getGlobalVM().onPostRoomLaunchSuccess();
                subscribeKickOut();

                AliYunLogHelper.getInstance().setLiveRoomInfo(
                        String.valueOf(roomCore.getRoomInfo().roomId),
                        roomCore.getCurrentUser());
                AliYunLogHelper.getInstance().addDebugLog("进房间成功");
            }
        });
        taskQueue.start();
    }

    /**
     * A kick-out is logged with its code and message, then handled like a normal quit.
     */
    private void onKickedOut(LPError err) throws Exception {
        AliYunLogHelper.getInstance().addDebugLog("被踢出房间，错误码=" + err.getCode() + ", 错误信息=" + err.getMessage());
        quitRoom();
    }

    /**
     * Only writes a timestamped debug line; the model is passed through unchanged.
     */
    private ILoginConflictModel onLoginConflict(LPResRoomLoginConflictModel model) throws Exception {
        roomCore.updateDebugLog(System.currentTimeMillis() + "#登录冲突");
        return model;
    }

    /**
     * The emitted value is ignored, and only the current cloud-record permission decides.
     */
    private boolean shouldPassCloudRecord(LPCloudRecordModel.LPRecordValueModel lpRecordValueModel) throws Exception {
        return isCloudRecord();
    }

    private boolean shouldPassCloudRecordStart(LPResRoomCloudRecordStartProcessingModel lpResRoomCloudRecordStartProcessingModel) throws Exception {
        return isCloudRecord();
    }

    private LPExpReportProgressModel appendEmotionReportUrl(LPExpReportProgressModel lpExpReportProgressModel) throws Exception {
        // Only status 1 gets a url; other statuses are returned as they came.
        if (lpExpReportProgressModel.status == 1) {

            // The host is picked by the deploy type's index into HOSTS_WEB. For room 42 with token
            // t, the url is that host followed by web/room/emotionReport?room_id=42&token=t.
            lpExpReportProgressModel.url = LPConstants.HOSTS_WEB[LiveSDK.getDeployType().getType()]
                    .concat("web/room/emotionReport?room_id=" + roomCore.getRoomInfo().roomId
                            + "&token=" + roomCore.getRoomToken());
        }
        return lpExpReportProgressModel;
    }

}
