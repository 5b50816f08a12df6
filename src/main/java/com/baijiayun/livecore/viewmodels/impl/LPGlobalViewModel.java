/*
 * Turns a live classroom's room-server signals and broadcasts into RxJava subjects and key-value
 * holders that the UI layer reads, and sends teacher or assistant commands back as broadcasts or
 * server requests. The constructor runs subscribeObservers, which creates the subjects and routes
 * each room-server stream into them. Live broadcasts go to handleBroadcast and cached ones to
 * handleBroadcastCache, and both first run the shared handleBroadCastCommon. onRoomLaunchSuccess
 * and then onPostRoomLaunchSuccess must be called once the room has launched, because they build
 * the broadcast whitelist, create the debug view model and request the cached room state. Chat-ban
 * flags and their countdowns, the question list with its paging counters, group award counts and a
 * static send-rate log are shared across these handlers, and onDestroy disposes the countdowns and
 * completes the subjects it lists.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.baijiayun.livecore.ChatWSServer;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.context.LPSDKContextImpl;
import com.baijiayun.livecore.listener.OnPhoneRollCallListener;
import com.baijiayun.livecore.models.LPAdminAuthModel;
import com.baijiayun.livecore.models.LPAnswerEndModel;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRankModel;
import com.baijiayun.livecore.models.LPAnswerRecordModel;
import com.baijiayun.livecore.models.LPAnswerSheetModel;
import com.baijiayun.livecore.models.LPAnswerSheetOptionModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPBranchHallListInfo;
import com.baijiayun.livecore.models.LPCloudRecordModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDataUserModel;
import com.baijiayun.livecore.models.LPDisableOtherStuVideoModel;
import com.baijiayun.livecore.models.LPDivideGroupModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPDualTeacherInteractionModel;
import com.baijiayun.livecore.models.LPDualTeacherStarChangeModel;
import com.baijiayun.livecore.models.LPGroupAwardModel;
import com.baijiayun.livecore.models.LPGroupInfoAwardModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPKVModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPPresenterLossRateModel;
import com.baijiayun.livecore.models.LPQuestionPubModel;
import com.baijiayun.livecore.models.LPQuestionPullListItem;
import com.baijiayun.livecore.models.LPQuestionPullResItem;
import com.baijiayun.livecore.models.LPQuizCacheModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPStudyRoomStatusModel;
import com.baijiayun.livecore.models.LPStudyRoomTutorAnswerModel;
import com.baijiayun.livecore.models.LPStudyRoomTutorModel;
import com.baijiayun.livecore.models.LPStudyUserStatus;
import com.baijiayun.livecore.models.LPTimerModel;
import com.baijiayun.livecore.models.LPTurntableModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWarmingUpVideoModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.models.broadcast.LPMainScreenNoticeModel;
import com.baijiayun.livecore.models.broadcast.LPMainScreenNoticeModelList;
import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.imodels.IAnnouncementModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.request.LPSDKReportModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.roomresponse.LPAllowUploadHomeworkModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomAnswerSendModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResH5PlayModeChangeModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomBlockedUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomCloudRecordStartProcessingModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomForbidListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomLoginConflictModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStudentPPTAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserStateModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.network.LPRoomServerImpl;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPBroadcastWhiteListUtil;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.ToastCompat;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Every subscription made with AutoDispose.autoDisposable(this) uses this object as its scope, so
 * those subscriptions end with that scope rather than through the disposables field;
 * getLPSDKContext, inherited from LPBaseViewModel, supplies every server, configuration and user
 * object read here.
 */
public class LPGlobalViewModel extends LPBaseViewModel {
    /**
     * One key shared by three places: it is requested in requestBroadcastCachePost, handled live
     * in handleBroadcast (emitted to publishSubjectOfSnippetViewUpdate) and handled from cache in
     * handleBroadcastCache (emitted to publishSubjectOfSnippetViewUpdateCache), so all three stay
     * in step through this constant.
     */
    private static final String SNIPPET_VIEW_UPDATE = "snippet_view_update";
    /**
     * 每分钟最多发的信令
     */
    private static final long _1minuteMaxSignal = 60L;
    /**
     * 一分钟时长, 毫秒
     */
    private static final long _1minute = 60000L;
    /**
     * 每秒钟最多发的信令
     */
    private static final long _1secondMaxSignal = 5L;
    /**
     * 一秒钟时长, 毫秒
     */
    private static final long _1second = 1000L;

    /**
     * 是否已上课
     */
    private boolean isClassStarted;

    /**
     * Millisecond timestamps of accepted custom broadcast sends and cache requests, appended in
     * call order so the newest is last; isRobot relies on that order when it counts backward.
     * Being static, one list is shared by every instance in the process and outlives onDestroy;
     * isRobot creates it on first use.
     */
    private static ArrayList<Long> frequencyControlList;

    /**
     * Starts at SHOW_FULL_SCREEN and is read in this class only through getObservableOfPPTShowWay.
     */
    private LPKVOSubject<LPConstants.LPPPTShowWay> pptShowWay = new LPKVOSubject<>(LPConstants.LPPPTShowWay.SHOW_FULL_SCREEN);
    /*ppt 滚动*/
    private LPKVOSubject<String> pageInfo = new LPKVOSubject<>("");
    /*自定义的公告*/
    private LPKVOSubject<String> messageContent = new LPKVOSubject<>("");
    private LPKVOSubject<LPMessageModel> mNewMessage = new LPKVOSubject<>(null);

    /**
     * Written by main-thread broadcast handlers and by countdown callbacks that Observable.timer
     * runs on RxJava's computation scheduler; volatile makes each write visible to
     * getForbidAllStatus on any thread.
     */
    private volatile boolean isGroupForbidChat;
    /**
     * Room-wide chat ban flag; it wins over the group flag whenever a handler picks which ban type
     * to report, and the end of its countdown also clears isGroupForbidChat.
     */
    private volatile boolean isSuperGroupForbidChat;

    private PublishSubject<String> subjectOfTerminateExtraStream;
    private PublishSubject<IAnnouncementModel> publishSubjectAnnouncement;
    /**
     * A ReplaySubject keeps every value ever emitted, so a late subscriber receives the whole
     * history of self-ban changes in order and ends on the current state, not only the latest
     * value.
     */
    private ReplaySubject<Boolean> publishSubjectForbidChatSelf;
    private PublishSubject<LPRoomForbidChatModel> publishSubjectForbidChatUser;
    private PublishSubject<LPKVModel> publishSubjectForBroadcastRev;
    private PublishSubject<LPKVModel> publishSubjectForBroadcastCacheRev;
    private PublishSubject<LPResRoomUserInModel> publishSubjectUserIn;
    private PublishSubject<LPResRoomUserOutModel> publishSubjectUserOut;
    private PublishSubject<LPResRoomModel> publishSubjectPersonalSeek;
    private PublishSubject<Integer> publishSubjectClassStart;
    private PublishSubject<Integer> publishSubjectClassEnd;
    private PublishSubject<Integer> publishSubjectClassSwitch;
    private PublishSubject<Integer> publishSubjectClassSwitchState;
    private PublishSubject<LPResRoomDebugModel> publishSubjectDebug;
    private PublishSubject<LPError> publishSubjectOfKickOut;
    private PublishSubject<Boolean> publishSubjectOfScreenStop;
    private PublishSubject<Boolean> publishSubjectOfSellUpdateProduct;
    private PublishSubject<Boolean> publishSubjectOfShareDesktop;
    private PublishSubject<Boolean> publishSubjectOfPlayMedia;
    private PublishSubject<Boolean> publishSubjectQuickMute;
    private PublishSubject<Integer> publishSubjectOfSwitchGalleryLayout; // 区域布局
    /**
     * BehaviorSubject, so a view created after a switch_speech_layout broadcast still receives the
     * last layout flag when it subscribes.
     */
    private BehaviorSubject<Boolean> publishSubjectOfSwitchSpeechLayout; // 切换老带新布局
    /**
     * Holds the id string from the last set_speech_chair broadcast and replays it to each new
     * subscriber.
     */
    private BehaviorSubject<String> publishSubjectOfSetSpeechChair; // 老带新的“位置的” 人员切换
    private PublishSubject<LPResRoomLoginConflictModel> publishSubjectOfLoginConflict;
    private PublishSubject<LPSpeakInviteModel> publishSubjectOfSpeakInvite;
    private PublishSubject<LPAnswerModel> publishSubjectOfAnswerStart;
    private PublishSubject<LPAnswerEndModel> publishSubjectOfAnswerEnd;
    private PublishSubject<LPDataUserModel> publishSubjectTimerRevoke;
    private PublishSubject<LPTimerModel> publishSubjectTimerStart;
    private BehaviorSubject<List<LPStudyUserStatus>> subjectOfStudyTimeRankList;//学习报告时间上榜
    private BehaviorSubject<List<LPStudyUserStatus>> subjectOfStudyActiveUserStatus;//自习时用户状态
    private BehaviorSubject<LPConstants.StudyRoomMode> subjectOfStudyRoomMode;
    private PublishSubject<LPBJTimerModel> publishSubjectBJTimer;
    private BehaviorSubject<Boolean> subjectPPTSwitch;
    private PublishSubject<LPComponentDestroyModel> publishSubjectComponentDestroy;
    private PublishSubject<LPAnswerModel> publishSubjectAnswerStart;
    private PublishSubject<LPAnswerEndModel> publishSubjectAnswerEnd;
    private PublishSubject<LPAnswerModel> publishSubjectAnswerUpdate;
    /**
     * Emits the map parsed from the record object of each answer pull reply;
     * getObservableOfAnswerPullRes hides it from audition users.
     */
    private PublishSubject<Map<Object, LPAnswerRecordModel>> publishSubjectAnswerPullRes;
    private BehaviorSubject<LPCommandLotteryModel> subjectOfLotteryModelStart;
    private PublishSubject<LPAnswerRankModel> publishSubjectAnswerRankRes;
    private PublishSubject<LPResRoomForbidListModel> publishSubjectGetForbidList;
    private BehaviorSubject<Boolean> publishSubjectOfBroadcastEnable;//广播 开关
    private PublishSubject<LPResRoomBlockedUserModel> publishSubjectBlockedUser;//踢人
    private BehaviorSubject<Boolean> publishSubjectOfH5PPTAuth;//H5 ppt权限更新
    /**
     * Replays every award to late subscribers while getSubjectValueOfAward reads only the newest;
     * cached awards arrive here three seconds after the cache reply, marked isFromCache.
     */
    private ReplaySubject<LPInteractionAwardModel> publishSubjectOfAward;//奖励的消息
    private PublishSubject<LPDualTeacherInteractionModel> dualTeacherInteractionEffect;// 双师互动点赞
    private PublishSubject<LPQuestionPubModel> publishSubjectOfQuestionPub;
    private PublishSubject<List<LPQuestionPullResItem>> publishSubjectOfQuestionQueue;
    private ReplaySubject<Boolean> publishSubjectOfQuestionForbidStatus;
    /**
     * Created in subscribeObservers rather than at its declaration, so it is null until then;
     * handleBroadcast stores each interaction_red_packet model here.
     */
    private LPKVOSubject<LPRedPacketModel> kvoOfRedPacket;
    private PublishSubject<String> publishSubjectOfRedPacketFinish;
    private PublishSubject<RedPacketTopList> publishSubjectOfRedPacketRankList;
    private BehaviorSubject<LPDualTeacherStarChangeModel> publishSubjectOfDualTeacherInteraction;//双师教室星星状态信息更改
    private BehaviorSubject<Long> publishSubjectOfRealStartTime;//实际上课时间
    private BehaviorSubject<LPJsonModel> publishSubjectQuizRes;
    private PublishSubject<LPRoomForbidChatResult> publishSubjectOfForbidAllChat;//全体禁言状态
    private PublishSubject<LPGroupAwardModel> subjectOfGroupAward;//小组奖励
    /**
     * Document-view replay subjects: every doc_view_update, h5_doc_view_update and snippet update
     * is kept and replayed to late subscribers, including the empty models built when a broadcast
     * carries no value.
     */
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfDocViewUpdate;
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfH5DocViewUpdate;
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfSnippetViewUpdate;//展示模块进入显示课件
    /**
     * Receives only snippet updates that came from the broadcast cache, while the subject above
     * receives live ones; both carry the sender's user_id.
     */
    private ReplaySubject<LPDocViewUpdateModel> publishSubjectOfSnippetViewUpdateCache;//展示模块进入显示课件Cache
    private BehaviorSubject<LPGroupInfoAwardModel> subjectOfGroupInfoAward;//小组奖励的值
    private PublishSubject<LPPlayCloudVideoModel> publishSubjectOfPlayCloudVideo;//播放云视频
    /**
     * Mirrors the last forbid_mic_change broadcast, live or cached, and starts false.
     */
    private LPKVOSubject<Boolean> forbidAllAudioSubscribe = new LPKVOSubject<>(false);
    /**
     * Replaced by each cloud_record broadcast; the model from the no-argument constructor stands
     * until the first one arrives.
     */
    private LPKVOSubject<LPCloudRecordModel.LPRecordValueModel> cloudRecordSubscribe = new LPKVOSubject<>(new LPCloudRecordModel.LPRecordValueModel());
    private LPKVOSubject<Boolean> forbidRaiseHandSubscribe = new LPKVOSubject<>(false);//禁止举手
    /**
     * Has no initial value, so its parameter stays null until a divide_group broadcast is parsed.
     */
    private LPKVOSubject<LPDivideGroupModel> divideGroupSubscribe = new LPKVOSubject<>();//分组
    /**
     * Starts at BOARD; onRoomLaunchSuccess switches it to GALLERY without notifying for VIDEO and
     * LIVE_WALL templates, and every room_layout broadcast then replaces it.
     */
    private final LPKVOSubject<LPConstants.RoomLayoutMode> roomLayoutSwitchSubscribe = new LPKVOSubject<>(LPConstants.RoomLayoutMode.BOARD);
    private LPKVOSubject<LPPlayerViewUpdateModel> playerViewUpdateSubscribe = new LPKVOSubject<>();
    /**
     * Starts as an empty map, so getAuthPaintColor does not return null before the first
     * paint_color broadcast.
     */
    private LPKVOSubject<Map<String, String>> authPaintColorSubscribe = new LPKVOSubject<>(new HashMap<>());
    private LPKVOSubject<LPWebPageInfoModel> webPageInfoSubscribe = new LPKVOSubject<>();
    /**
     * Holds a model built with false until an allow_upload_homework broadcast replaces it.
     */
    private LPKVOSubject<LPAllowUploadHomeworkModel> allowUploadHomeworkSubject = new LPKVOSubject<>(new LPAllowUploadHomeworkModel(false));
    /**
     * Seeded from the partner setting liveStudentDisablePageChangeDefault in onRoomLaunchSuccess,
     * then overwritten by each is_student_can_change_ppt broadcast.
     */
    private LPKVOSubject<Boolean> forbidOfStudentSwitchPPT = new LPKVOSubject<>(false);//禁止学生切换ppt
    /**
     * The disable_other_student_video handler passes the cache flag as the first constructor
     * argument, so this default reads as a cached state with the disable flag false.
     */
    private LPKVOSubject<LPDisableOtherStuVideoModel> disableOtherStudentVideo = new LPKVOSubject<>(new LPDisableOtherStuVideoModel(true, false));
    /**
     * Null until onRoomLaunchSuccess creates it; getPublishSubjectOfDebugVideo dereferences it
     * without a check, while onDestroy checks it first.
     */
    private LPDebugViewModel debugViewModel;
    /**
     * Assumed connected until the connectivity stream says otherwise; AtomicBoolean so a read from
     * any thread sees the latest value the connectivity subscriber wrote.
     */
    private AtomicBoolean isNetworkConnected = new AtomicBoolean(true);//网络是否连接
    private BehaviorSubject<LPAdminAuthModel> subjectAdminAuth;//操作权限
    /**
     * Last admin-auth model seen; each new emission is compared with it so the assistant toast
     * appears only when the permissions actually change.
     */
    private LPAdminAuthModel lpAdminAuthModelCache;
    private BehaviorSubject<LPWarmingUpVideoModel> subjectOfWarmingUpVideo;
    /**
     * Courseware list for teachers and assistants in NewSmallGroup rooms, filled by the web
     * request in subscribeObservers and refetched on each media_doc_update broadcast.
     */
    private LPKVOSubject<List<LPMediaCoursewareModel>> kvoOfMediaCourseware;
    private LPKVOSubject<LPQuizCacheModel> lpQuizCacheModelLPKVOSubject = new LPKVOSubject<>();//quiz点名 缓存返回
    /**
     * Only the courseware refetch in handleBroadcast is added here; every other subscription is
     * bound to this object through AutoDispose.
     */
    private CompositeDisposable disposables; /*订阅管理*/
    /**
     * Maps group number to trophy count; each group-info reply replaces all entries and each group
     * award adds one. getAwardGroupMap hands out this same instance.
     */
    private Map<Integer, Integer> awardGroupMap; /*每组当前奖杯的数量*/
    /**
     * Set from each cloud_record broadcast; autoRequestCloudRecord treats true as a reason to
     * record, and once it turns true the scheduled start-time recording is cancelled.
     */
    private boolean isCloudRecording;
    /**
     * 最大自定义长度
     */
    private int maxCustomBroadcastLength = 1024;
    private BehaviorSubject<List<LPStudyRoomTutorModel>> subjectOfStudyRoomGroup;//老带新分组
    /**
     * Null until the first roll-call result is stored.
     */
    private LPKVOSubject<LPRoomRollCallResultModel> subjectOfRollCallResult;//点名结果
    /**
     * True only until the first roll-call result arrives; that first reply is treated as history,
     * stored without notifying and only when it has history, and every later result is stored with
     * notification.
     */
    private boolean isCacheRollCallResult = true;
    private PublishSubject<LPStudyRoomTutorAnswerModel> subjectOfTutorAnswer;//辅导员回答学生问
    private PublishSubject<List<LPMainScreenNoticeModel>> publishSubjectOfMainScreenNotice;//主屏幕通知
    private Disposable disposableOfCloudRecordProcess;
    private Disposable disposeOfAutoCloudRecordOnStartTime;
    /**
     * Each of these countdown handles is disposed before a new countdown of the same kind starts,
     * so at most one of each runs at a time.
     */
    private Disposable subscriptionOfForbidChatTimer;//单人禁言倒计时
    private Disposable subscriptionOfSuperGroupForbidChatTimer;//全体禁言倒计时
    private Disposable subscriptionOfGroupForbidChatTimer;//分组禁言倒计时
    /**
     * Pending delayed emission of a cached award; a newer cached award cancels it before
     * scheduling its own.
     */
    private Disposable subscriptionOfAwardCacheTimer;//奖励的倒计时
    /**
     * Page indexes already merged from question pull replies; a pull reply that arrives while
     * questionPageLoaded is in this set is not appended again.
     */
    private HashSet<Integer> questionPages = new HashSet<>();
    /**
     * The number of questions held divided by 10, so 23 questions give a loaded page index of 2.
     */
    private int questionPageLoaded;
    /**
     * Ceiling of the server's question total divided by 10: a total of 23 gives 3 pages, a total
     * of 20 gives 2.
     */
    private int maxQuestionPage = 1;
    /**
     * Kept sorted by numeric id after every insertion; this same list instance is emitted to
     * publishSubjectOfQuestionQueue each time, so subscribers holding it see later changes.
     */
    private List<LPQuestionPullResItem> questionList = new ArrayList<>();
    /**
     * Updated from question pull replies and from forbid replies addressed to this user;
     * sendQuestion refuses while it is true.
     */
    private boolean isQuestionForbidStatus;  //禁止提问
    private boolean isForbidAll;
    /**
     * Changed through setForbidMe, which sendSpeakInviteRes calls when answering a speak invite
     * under a room-wide ban.
     */
    private boolean isForbidMe;
    /**
     * Rebuilt by makeCustomBroadcastList before the cache requests; handlers forward an
     * unrecognised broadcast key only when a model built from it is contained here.
     */
    private Set<LPKVModel> whiteList = new HashSet<>();
    /**
     * The roll-call filter drops every roll call while this is null; onDestroy sets it back to
     * null.
     */
    private OnPhoneRollCallListener rollCallListener;    //点名
    private BehaviorSubject<LPPKStatusModel> subjectOfPKStatus;
    private BehaviorSubject<List<LPBranchHallListInfo>> subjectOfBranchHallInfoList;//分校情况
    private BehaviorSubject<Boolean> subjectOfMixScreenChange;
    private PublishSubject<LPTurntableModel> publishSubjectOfTurntable;
    /**
     * Shared by the live snippet, doc_view_update and h5_doc_view_update handlers, so it always
     * holds whichever of those models was built most recently.
     */
    private LPDocViewUpdateModel docViewUpdateModel;
    /**
     * Fed one second after each start-processing reply; because that delay runs on RxJava's
     * computation scheduler and subscribeOn only affects subscription, values reach this subject
     * off the main thread. requestCloudRecordStartProcessing hands it out.
     */
    private PublishSubject<LPResRoomCloudRecordStartProcessingModel> publishSubjectOfCloudRecordProcess;
    private LPKVOSubject<String> subjectObjectOfPresenter;
    /**
     * BehaviorSubject, so the last webpage_view_update, even an empty one, reaches each new
     * subscriber together with its cache flag.
     */
    private BehaviorSubject<LPDocViewUpdateModel> subjectOfWebpageUpdate;

    public LPGlobalViewModel(LPSDKContext context) {
        super(context);

        // Creates every subject and subscribes to the room server before any getter runs; the
        // getters return the subject fields directly, so without this call they would return null.
        subscribeObservers();
    }

    /**
     * kvo start
     */
    public boolean getForbidAllAudioStatus() {
        // Unboxes the stored Boolean; the holder starts at false and the forbid_mic_change handler
        // only ever stores non-null values.
        return forbidAllAudioSubscribe.getParameter();
    }

    /**
     * For the group type the user counts as banned by either flag, but only while in a group; a
     * group id of 0 or any other type falls back to the room-wide flag. Example: in group 3 with
     * only a group ban, TYPE_GROUP gives true and TYPE_ALL gives false.
     */
    public boolean getForbidAllStatus(LPConstants.LPForbidChatType type) {
        if (type == LPConstants.LPForbidChatType.TYPE_GROUP && getLPSDKContext().getGroupId() != 0) {
            return isGroupForbidChat || isSuperGroupForbidChat;
        } else {
            return isSuperGroupForbidChat;
        }
    }

    /**
     * Read by sendSpeakInviteRes to decide whether answering an invite changes isForbidMe.
     */
    public boolean isForbidAll() {
        return isForbidAll;
    }

    public void setForbidMe(boolean isForbidMe) {
        this.isForbidMe = isForbidMe;
    }

    public boolean isForbidMe() {
        return isForbidMe;
    }

    /**
     * True once onRoomLaunchSuccess finds the login model started or a class-start signal arrives;
     * setClassEnd clears it. The warm-up video checks and the cached ppt_video_switch handling
     * read it.
     */
    public boolean isClassStarted() {
        return isClassStarted;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected.get();
    }

    public boolean getForbidRaiseHandStatus() {
        return forbidRaiseHandSubscribe.getParameter();
    }

    /**
     * Reflects the partner default until an is_student_can_change_ppt broadcast, live or cached,
     * overrides it.
     */
    public boolean getForbidStudentSwitchPPTState() {
        return forbidOfStudentSwitchPPT.getParameter();
    }

    /**
     * Holds either the first reply when it carried history or the latest later reply; null before
     * any stored reply.
     */
    public LPRoomRollCallResultModel getCacheRollCallResult() {
        return subjectOfRollCallResult.getParameter();
    }

    public LPPlayerViewUpdateModel getPlayerViewUpdate() {
        return playerViewUpdateSubscribe.getParameter();
    }

    public LPConstants.RoomLayoutMode getRoomLayoutSwitchSubscribe() {
        return roomLayoutSwitchSubscribe.getParameter();
    }

    public Map<String, String> getAuthPaintColor() {
        return authPaintColorSubscribe.getParameter();
    }

    public LPWebPageInfoModel getWebPageInfo() {
        return webPageInfoSubscribe.getParameter();
    }

    public LPAllowUploadHomeworkModel getAllowUpload() {
        return allowUploadHomeworkSubject.getParameter();
    }

    public LPDisableOtherStuVideoModel getDisableOtherStudentVideo() {
        return disableOtherStudentVideo.getParameter();
    }

    public LPCloudRecordModel.LPRecordValueModel getCloudRecordStatus() {
        return cloudRecordSubscribe.getParameter();
    }

    /**
     * Returns the live map rather than a copy, so caller changes are seen by the award handlers
     * and by later callers, and handler changes are seen by callers.
     */
    public Map<Integer, Integer> getAwardGroupMap() {
        return awardGroupMap;
    }

    /**
     * Null before onRoomLaunchSuccess.
     */
    public LPDebugViewModel getDebugViewModel() {
        return debugViewModel;
    }

    /**
     * Falls back to a fresh default model when no admin-auth value has been emitted yet, so
     * callers never get null.
     */
    public LPAdminAuthModel getAdminAuth() {
        return subjectAdminAuth.getValue() == null ? new LPAdminAuthModel() : subjectAdminAuth.getValue();
    }

    public Observable<LPAdminAuthModel> getObservableOfAdminAuth() {
        return subjectAdminAuth;
    }

    public Observable<LPWarmingUpVideoModel> getObservableOfWarmingUpVideo() {
        return subjectOfWarmingUpVideo;
    }

    /*是否显示课前引导*/
    public Observable<Boolean> getObservableOfEnableWarmingUpVideo() {
        // Passes only while a warm-up video list exists and class has not started; the map
        // re-evaluates the condition that just passed, so every emitted value is true.
        return subjectOfWarmingUpVideo.filter(lpWarmingUpVideoModel -> enableWarmingUpVideo() && !isClassStarted)
                .map(lpWarmingUpVideoModel -> enableWarmingUpVideo());
    }

    public boolean enableWarmingUpVideo() {
        // Reads the subject's latest value up to three times; a missing model, a null list or an
        // empty list all count as no warm-up video.
        return getLPWarmingUpVideoModel() != null && getLPWarmingUpVideoModel().list != null && !getLPWarmingUpVideoModel().list.isEmpty();
    }

    public LPWarmingUpVideoModel getLPWarmingUpVideoModel() {
        return subjectOfWarmingUpVideo.getValue();
    }

    public LPQuizCacheModel getLPQuizCacheModel() {
        return lpQuizCacheModelLPKVOSubject.getParameter();
    }

    public List<LPMediaCoursewareModel> getMediaCoursewareList() {
        // When nothing is stored a fresh empty list is returned and not kept, so adding to it
        // changes nothing here.
        return kvoOfMediaCourseware.getParameter() == null ? new ArrayList<>() : kvoOfMediaCourseware.getParameter();
    }

    public Observable<List<LPMediaCoursewareModel>> getObservableOfMediaCoursewareList() {
        // Each call builds a new stream of changes to the stored list, converted with
        // toObservable, the same way as the other holder-backed getters below.
        return kvoOfMediaCourseware.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfForbidRaiseHand() {
        return forbidRaiseHandSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfForbidAllAudioSubscribe() {
        return forbidAllAudioSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPQuizCacheModel> getObservableOfLPQuizCacheModel() {
        return lpQuizCacheModelLPKVOSubject.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Boolean> getObservableOfForbidStudentSwitchPPT() {
        return forbidOfStudentSwitchPPT.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPDisableOtherStuVideoModel> getObservableOfDisableOtherStudentVideo() {
        return disableOtherStudentVideo.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        return subjectOfRollCallResult.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return webPageInfoSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPDivideGroupModel> getObservableOfDivideGroup() {
        return divideGroupSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPConstants.RoomLayoutMode> getObservableOfRoomLayoutSwitch() {
        return roomLayoutSwitchSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<Map<String, String>> getObservableOfAuthPaintColor() {
        return authPaintColorSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate() {
        return playerViewUpdateSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPAllowUploadHomeworkModel> getObservableOfAllowUpload() {
        return allowUploadHomeworkSubject.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPCloudRecordModel.LPRecordValueModel> getObservableOfCloudRecordStatus2() {
        return cloudRecordSubscribe.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPConstants.LPPPTShowWay> getObservableOfPPTShowWay() {
        return pptShowWay.newObservableOfParameterChanged().toObservable();
    }

    /*ppt 滚动条*/
    public Observable<String> getObservableOfPageInfo() {
        return pageInfo.newObservableOfParameterChanged().toObservable();
    }

    /*自定义的消息*/
    public Observable<String> getObservableOfMessageContent() {
        return messageContent.newObservableOfParameterChanged().toObservable();
    }

    public Observable<LPMessageModel> getObservableOfNewMessage() {
        return mNewMessage.newObservableOfParameterChanged().toObservable();
    }

    /**
     * Returns the holder itself rather than a stream, so callers can read or set the presenter
     * value directly; it starts as an empty string.
     */
    public LPKVOSubject<String> getSubjectObjectOfPresenter() {
        return subjectObjectOfPresenter;
    }

    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        // Red packet emissions are withheld from audition users, while the stored model returned
        // by getRedPacket is not filtered.
        return kvoOfRedPacket.newObservableOfParameterChanged().toObservable().filter(model -> !getLPSDKContext().isAudition());
    }

    public Observable<String> getObservableOfRedPacketFinish() {
        return publishSubjectOfRedPacketFinish.filter(id -> !getLPSDKContext().isAudition());
    }

    public Observable<RedPacketTopList> getObservableOfRedPacketRankList() {
        return publishSubjectOfRedPacketRankList.filter(list -> !getLPSDKContext().isAudition());
    }

    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        return subjectOfLotteryModelStart;
    }

    public Observable<String> getObservableOfTerminateExtraStream() {
        return subjectOfTerminateExtraStream;
    }

    /**
     * Returns the subject itself, so callers can also push values into it.
     */
    public PublishSubject<LPPlayCloudVideoModel> getObservableOfPlayCloudVideo() {
        return publishSubjectOfPlayCloudVideo;
    }

    public LPRedPacketModel getRedPacket() {
        return kvoOfRedPacket.getParameter();
    }

    /**
     * Newest award replayed by the subject, or null before any award.
     */
    public LPInteractionAwardModel getSubjectValueOfAward() {
        return publishSubjectOfAward.getValue();
    }

    public Observable<LPError> getObservableOfKickOut() {
        return publishSubjectOfKickOut;
    }

    public BehaviorSubject<Boolean> getObservableOfH5PPTAuth() {
        return publishSubjectOfH5PPTAuth;
    }

    public BehaviorSubject<LPDocViewUpdateModel> getSubjectOfWebpageUpdate() {
        return subjectOfWebpageUpdate;
    }

    public BehaviorSubject<Boolean> getObservableOfMixScreenChange() {
        return subjectOfMixScreenChange;
    }

    public Observable<Boolean> getObservableOfBroadcastEnable() {
        return publishSubjectOfBroadcastEnable;
    }

    public Observable<Boolean> getObservableOfShareDesktop() {
        return publishSubjectOfShareDesktop;
    }

    public Observable<LPSpeakInviteModel> getPublishSubjectOfSpeakInvite() {
        return publishSubjectOfSpeakInvite;
    }

    public Observable<String> getObservableOfSetSpeechChair() {
        return publishSubjectOfSetSpeechChair;
    }

    public Observable<Integer> getObservableOfSwitchGalleyLayout() {
        return publishSubjectOfSwitchGalleryLayout;
    }

    public Observable<Boolean> getObservableOfSwitchSpeechLayout() {
        return publishSubjectOfSwitchSpeechLayout;
    }

    public Observable<Boolean> getObservableOfPlayMedia() {
        return publishSubjectOfPlayMedia;
    }

    public Observable<LPDualTeacherStarChangeModel> getDualTeacherInteraction() {
        return publishSubjectOfDualTeacherInteraction;
    }

    public Observable<LPDualTeacherInteractionModel> getObservableOfDualTeacherInteractionEffect() {
        return dualTeacherInteractionEffect;
    }

    public Observable<Boolean> getQuestionForbidStatus() {
        return publishSubjectOfQuestionForbidStatus;
    }

    public Observable<LPAnswerEndModel> getObservableOfAnswerEnd() {
        return publishSubjectAnswerEnd;
    }

    public Observable<Map<Object, LPAnswerRecordModel>> getObservableOfAnswerPullRes() {
        return publishSubjectAnswerPullRes.filter(map -> !getLPSDKContext().isAudition());
    }

    public Observable<LPAnswerRankModel> getObservableOfAnswerRankRes() {
        return publishSubjectAnswerRankRes;
    }

    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return publishSubjectAnswerStart;
    }

    public Observable<LPAnswerModel> getObservableOfAnswerUpdate() {
        return publishSubjectAnswerUpdate;
    }

    public PublishSubject<LPBJTimerModel> getObservableOfBJTimer() {
        return publishSubjectBJTimer;
    }

    public Observable<LPResRoomBlockedUserModel> getObservableOfBlockedUser() {
        return publishSubjectBlockedUser;
    }

    public BehaviorSubject<List<LPBranchHallListInfo>> getObservableOfBranchHallInfoList() {
        return subjectOfBranchHallInfoList;
    }

    public PublishSubject<LPComponentDestroyModel> getObservableOfComponentDestroy() {
        return publishSubjectComponentDestroy;
    }

    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return publishSubjectOfForbidAllChat;
    }

    public Observable<LPGroupAwardModel> getObservableOfGroupAward() {
        // ofType wraps the subject in a plain Observable, so callers cannot push into it; every
        // item already has this type and passes.
        return subjectOfGroupAward.ofType(LPGroupAwardModel.class);
    }

    public Observable<LPGroupInfoAwardModel> getObservableOfGroupInfoAward() {
        return subjectOfGroupInfoAward.ofType(LPGroupInfoAwardModel.class);
    }

    public Observable<List<LPMainScreenNoticeModel>> getObservableOfMainScreenNotice() {
        return publishSubjectOfMainScreenNotice;
    }

    public BehaviorSubject<LPPKStatusModel> getObservableOfPKStatus() {
        return subjectOfPKStatus;
    }

    public Observable<Boolean> getObservableOfPPTSwitch() {
        return subjectPPTSwitch;
    }

    public Observable<LPQuestionPubModel> getObservableOfQuestionPublish() {
        return publishSubjectOfQuestionPub;
    }

    public Observable<List<LPQuestionPullResItem>> getObservableOfQuestionQueue() {
        return publishSubjectOfQuestionQueue;
    }

    public Observable<Boolean> getObservableOfQuickMute() {
        return publishSubjectQuickMute;
    }

    public Observable<LPJsonModel> getObservableOfQuizRes() {
        return publishSubjectQuizRes;
    }

    public PublishSubject<Boolean> getObservableOfScreenStop() {
        return publishSubjectOfScreenStop;
    }

    public PublishSubject<Boolean> getObservableOfSellUpdate() {
        return publishSubjectOfSellUpdateProduct;
    }

    public PublishSubject<LPDataUserModel> getObservableOfTimerRevoke() {
        return publishSubjectTimerRevoke;
    }

    public PublishSubject<LPTimerModel> getObservableOfTimerStart() {
        return publishSubjectTimerStart;
    }

    public Observable<LPTurntableModel> getObservableOfTurntable() {
        return publishSubjectOfTurntable;
    }

    public PublishSubject<IAnnouncementModel> getPublishSubjectAnnouncement() {
        return publishSubjectAnnouncement;
    }

    public PublishSubject<Integer> getPublishSubjectClassEnd() {
        return publishSubjectClassEnd;
    }

    public PublishSubject<Integer> getPublishSubjectClassStart() {
        return publishSubjectClassStart;
    }

    public PublishSubject<Integer> getPublishSubjectClassSwitch() {
        return publishSubjectClassSwitch;
    }

    public PublishSubject<Integer> getPublishSubjectClassSwitchState() {
        return publishSubjectClassSwitchState;
    }

    public PublishSubject<LPResRoomDebugModel> getPublishSubjectDebug() {
        return publishSubjectDebug;
    }

    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastCacheRev() {
        return publishSubjectForBroadcastCacheRev;
    }

    public PublishSubject<LPKVModel> getPublishSubjectForBroadcastRev() {
        return publishSubjectForBroadcastRev;
    }

    public ReplaySubject<Boolean> getPublishSubjectForbidChatSelf() {
        return publishSubjectForbidChatSelf;
    }

    public PublishSubject<LPRoomForbidChatModel> getPublishSubjectForbidChatUser() {
        return publishSubjectForbidChatUser;
    }

    public PublishSubject<LPResRoomForbidListModel> getPublishSubjectForbidList() {
        return publishSubjectGetForbidList;
    }

    public PublishSubject<LPAnswerEndModel> getPublishSubjectOfAnswerEnd() {
        return publishSubjectOfAnswerEnd;
    }

    public PublishSubject<LPAnswerModel> getPublishSubjectOfAnswerStart() {
        return publishSubjectOfAnswerStart;
    }

    public ReplaySubject<LPInteractionAwardModel> getPublishSubjectOfAward() {
        return publishSubjectOfAward;
    }

    public PublishSubject<String> getPublishSubjectOfDebugVideo() {
        // Valid only after onRoomLaunchSuccess, because debugViewModel is null until then.
        return debugViewModel.getPublishSubjectOfDebugVideo();
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfDocViewUpdate() {
        return publishSubjectOfDocViewUpdate;
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfH5DocViewUpdate() {
        return publishSubjectOfH5DocViewUpdate;
    }

    public PublishSubject<LPResRoomLoginConflictModel> getPublishSubjectOfLoginConflict() {
        return publishSubjectOfLoginConflict;
    }

    /**
     * Backed by a BehaviorSubject that replays the last start time in milliseconds, taken from the
     * real-start-time broadcast, the room's startTimets fallback or a study-room status reply.
     */
    public Observable<Long> getPublishSubjectOfRealStartTime() {
        return publishSubjectOfRealStartTime;
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfSnippetViewUpdate() {
        return publishSubjectOfSnippetViewUpdate;
    }

    public ReplaySubject<LPDocViewUpdateModel> getPublishSubjectOfSnippetViewUpdateCache() {
        return publishSubjectOfSnippetViewUpdateCache;
    }

    public PublishSubject<LPResRoomUserInModel> getPublishSubjectUserIn() {
        return publishSubjectUserIn;
    }

    public PublishSubject<LPResRoomUserOutModel> getPublishSubjectUserOut() {
        return publishSubjectUserOut;
    }

    public BehaviorSubject<List<LPStudyUserStatus>> getSubjectOfStudyActiveUserStatus() {
        return subjectOfStudyActiveUserStatus;
    }

    public BehaviorSubject<List<LPStudyRoomTutorModel>> getSubjectOfStudyRoomGroup() {
        return subjectOfStudyRoomGroup;
    }

    public BehaviorSubject<LPConstants.StudyRoomMode> getSubjectOfStudyRoomSwitch() {
        return subjectOfStudyRoomMode;
    }

    public BehaviorSubject<List<LPStudyUserStatus>> getSubjectOfStudyTimeRankList() {
        return subjectOfStudyTimeRankList;
    }

    public PublishSubject<LPStudyRoomTutorAnswerModel> getSubjectOfTutorAnswer() {
        return subjectOfTutorAnswer;
    }

    /**
     * Builds a result carrying the ban flag and type; every forbid-all-chat emission in this class
     * goes through it.
     */
    private LPRoomForbidChatResult getForbidChatResult(boolean isForbid, LPConstants.LPForbidChatType type) {
        LPRoomForbidChatResult result = new LPRoomForbidChatResult();
        result.isForbid = isForbid;
        result.type = type;
        return result;
    }

    private Resources getResources() {
        return getLPSDKContext().getContext().getResources();
    }
    /**
     * kvo end
     */

    /**
     * 请求全体禁麦
     *
     * @param isForbidAllAudio 是否禁麦
     */
    public void requestForbidAllAudio(boolean isForbidAllAudio) {

        if (getLPSDKContext().isTeacherOrAssistant()) {
            // The payload is built as text with an unquoted key and the boolean concatenated in,
            // e.g. {forbid:true}, which the parser accepts; the third argument marks it sticky so
            // later joiners receive it through the forbid_mic_change cache request.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + isForbidAllAudio + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_mic_change", jsonElement, true, true);
        } else {
            // Callers without the teacher or assistant role get error -13 with no message, and
            // nothing is sent.
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }

    }

    /**
     * 请求全体禁言
     *
     * @param forbid 是否禁言
     */
    public void requestForbidAllChat(boolean forbid) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Teachers and assistants broadcast the change as 1 or 0 and also call both the room
            // server and the chat server; group teachers and assistants below skip the broadcast
            // and make only the two server calls with their group id.
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbidAll:" + (forbid ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_all_change", jsonElement, true, true);
            // A positive duration when banning and -1 when lifting; the same value goes to both
            // servers.
            int duration = forbid ? 86400 : -1;
            getLPSDKContext().getRoomServer().requestForbidAll(getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(), duration);
            getLPSDKContext().getChatServer().requestForbidAll(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getGroupId(), duration);
        } else if (getLPSDKContext().isGroupTeacherOrAssistant()) {
            int duration = forbid ? 86400 : -1;
            getLPSDKContext().getRoomServer().requestForbidAll(getLPSDKContext().getCurrentUser(), getLPSDKContext().getGroupId(), duration);
            getLPSDKContext().getChatServer().requestForbidAll(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(),
                    getLPSDKContext().getGroupId(), duration);
        } else {
            // The role hint string is formatted into the chat-ban hint to build the error message.
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_forbid_chat_hint,
                    getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))));
        }
    }

    /**
     * 单人禁言
     */
    public void forbidSingleChat(IUserModel userModel, long duration) {
        // && binds tighter than ||, so this reads as (group teacher or assistant in the same group
        // as the target) or a room teacher or assistant; group staff cannot ban users of other
        // groups.
        if (getLPSDKContext().isGroupTeacherOrAssistant() && userModel.getGroup() == getLPSDKContext().getCurrentUser().getGroup()
                || getLPSDKContext().isTeacherOrAssistant()) {
            // The ban goes to both the room server and the chat server, each receiving its own
            // model converted by newLPUserModel.
            getLPSDKContext().getRoomServer().requestForbidChat(getLPSDKContext().getCurrentUser(), LPUserModel.newLPUserModel(userModel), duration);
            getLPSDKContext().getChatServer().requestForbidChat(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser(),
                    LPUserModel.newLPUserModel(userModel), duration);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_forbid_chat_hint,
                    getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission))));
        }
    }

    /**
     * 请求注册kvo后广播缓存数据
     */
    private void requestBroadcastCache() {
        // The two speech-layout keys are requested only in dual-teacher rooms; replies to every
        // key here come back through handleBroadcastCache.
        if (getLPSDKContext().isDualTeacher()) {
            // 双师老带新
            getLPSDKContext().getRoomServer().requestBroadcastCache("switch_speech_layout");
            getLPSDKContext().getRoomServer().requestBroadcastCache("set_speech_chair");
        }
        // The keys requested here are read by the cache handling in handleBroadCastCommon and
        // handleBroadcastCache, so a new cached key needs a matching case there.
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_all_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("cloud_record");
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_raise_hand_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("play_media");
        getLPSDKContext().getRoomServer().requestBroadcastCache("forbid_mic_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("answer_start");
        getLPSDKContext().getRoomServer().requestBroadcastCache("divide_group");
        getLPSDKContext().getRoomServer().requestBroadcastCache("room_layout");
        getLPSDKContext().getRoomServer().requestBroadcastCache("interaction");
        getLPSDKContext().getRoomServer().requestBroadcastCache("user_star_change");
        getLPSDKContext().getRoomServer().requestBroadcastCache("paint_color");
        getLPSDKContext().getRoomServer().requestBroadcastCache("web_page_info");
        getLPSDKContext().getRoomServer().requestBroadcastCache("allow_upload_homework");
        getLPSDKContext().getRoomServer().requestBroadcastCache("quiz_cache_list");

        getLPSDKContext().getRoomServer().requestBroadcastCache("is_student_can_change_ppt");
        getLPSDKContext().getRoomServer().requestBroadcastCache("admin_auth");
        getLPSDKContext().getRoomServer().requestBroadcastCache("bjy_timer_countdown");
        getLPSDKContext().getRoomServer().requestBroadcastCache("study_room_layout");
        getLPSDKContext().getRoomServer().requestBroadcastCache("switch_gallery_layout");
        getLPSDKContext().getRoomServer().requestBroadcastCache("main_screen_notice");
        // Also requests every whitelisted key, so whiteList must already be filled;
        // onRoomLaunchSuccess calls makeCustomBroadcastList immediately before this.
        for (LPKVModel model : whiteList) {
            getLPSDKContext().getRoomServer().requestBroadcastCache(model.key);
        }
    }

    /***
     * 进入房间，获取talk live data 完成后再获取的广播
     */
    private void requestBroadcastCachePost() {
        // Requested only from onPostRoomLaunchSuccess, so these cached views and switches arrive
        // after the state requested at launch.
        getLPSDKContext().getRoomServer().requestBroadcastCache("play_cloud_video");
        getLPSDKContext().getRoomServer().requestBroadcastCache("player_view_update");

        getLPSDKContext().getRoomServer().requestBroadcastCache("doc_view_update");
        getLPSDKContext().getRoomServer().requestBroadcastCache("ppt_video_switch");
        getLPSDKContext().getRoomServer().requestBroadcastCache("disable_other_student_video");
        getLPSDKContext().getRoomServer().requestBroadcastCache("h5_ppt_auth_update");
        getLPSDKContext().getRoomServer().requestBroadcastCache(SNIPPET_VIEW_UPDATE);
        getLPSDKContext().getRoomServer().requestBroadcastCache("webpage_view_update");
    }

    /**
     * 请求自定义广播的缓存
     *
     * @param key 自定义广播的key（非房间内置）
     */
    public LPError requestBroadcastCache(String key) {
        // A key passes if shouldUseCustomCast accepts it or the partner key string contains it;
        // shouldUseCustomCast accepts h5_doc always and every key when no partner keys are
        // configured. Example: partner keys "a,b" and key "b" is not an SDK key but is contained,
        // so it goes to requestBroadcastCache.
        String partnerKey = getLPSDKContext().getPartnerConfig().customerBroadcast == null ? "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        boolean isSDKKey = shouldUseCustomCast(key);
        if (!(isSDKKey || partnerKey.contains(key))) {
            return LPError.getNewError(-25);
        }
        // A passing rate check records a timestamp, so cache requests and sends draw on one shared
        // budget.
        if (isRobot()) {
            return LPError.getNewError(-27);
        }

        // SDK keys use the custom-cast cache channel, whose replies subscribeObservers forwards
        // without a whitelist check; partner keys use the ordinary broadcast cache and pass
        // through handleBroadcastCache.
        if (isSDKKey) {
            getLPSDKContext().getRoomServer().requestCustomCastCache(key);
        } else {
            getLPSDKContext().getRoomServer().requestBroadcastCache(key);
        }

        // Null means the request was made; failures return -25 for a disallowed key or -27 when
        // the rate limit refuses.
        return null;
    }

    /**
     * 请求注册一个点名
     */
    public void setOnRollCallListener(OnPhoneRollCallListener listener) {
        this.rollCallListener = listener;
    }

    @Override
    public void onDestroy() {
        // Disposes the countdowns and completes the subjects first; the debug view model is
        // destroyed only if onRoomLaunchSuccess created it.
        unSubscribeObservers();
        if (debugViewModel != null) debugViewModel.onDestroy();
        rollCallListener = null;
    }

    /**
     * Post room launch, must be invoked after launch has succeeded.
     */
    public void onPostRoomLaunchSuccess() {

        // Users without the teacher or assistant role ask for quiz state with their own user
        // number.
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().sendQuizReq(getLPSDKContext().getCurrentUser().getNumber());
        }
        requestBroadcastCachePost();
        // Student PPT permission is requested with an empty model; drawing permission is requested
        // as well, but only in NewSmallGroup rooms.
        getLPSDKContext().getRoomServer().requestStudentPPTAuth(false, new LPResRoomStudentPPTAuthModel());

        if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            getLPSDKContext().getRoomServer().requestStudentDrawingAuth(false, new LPReRoomStudentAuthModel());
        }
        getLPSDKContext().getRoomServer().requestMirrorModeList();
        // The report goes out only when the partner config carries a URL starting with http; see
        // requestSDKReport.
        requestSDKReport();
    }

    /**
     * Room launch, must be invoked after launch has succeeded.
     */
    public void onRoomLaunchSuccess() {
        // Set without notifying before any cached room_layout arrives; a later room_layout
        // broadcast replaces it and notifies.
        if (getLPSDKContext().getPartnerConfig().templateName == LPConstants.TemplateType.VIDEO || getLPSDKContext().getPartnerConfig().templateName == LPConstants.TemplateType.LIVE_WALL) {
            roomLayoutSwitchSubscribe.setParameterWithoutNotify(LPConstants.RoomLayoutMode.GALLERY);
        }
        // The partner default is applied before the cached is_student_can_change_ppt broadcast is
        // requested below, so a cached value received afterwards overrides it.
        forbidOfStudentSwitchPPT.setParameter(getLPSDKContext().getPartnerConfig().liveStudentDisablePageChangeDefault == 1);// 学生禁止切换ppt, 默认跟着后台配置走
        getLPSDKContext().getRoomServer().requestUserState(getLPSDKContext().getCurrentUser().getNumber());
        //全体禁言状态
        getLPSDKContext().getRoomServer().requestForbidChatAll(getLPSDKContext().getCurrentUser().groupId);
        // Must run before requestBroadcastCache, which iterates the whitelist this builds.
        makeCustomBroadcastList();
        requestBroadcastCache();
        // Taken from the login model, so a room already in class starts with the flag set before
        // any class-start signal.
        isClassStarted = getLPSDKContext().getRoomLoginModel().started;
        // Only the teacher sends the scheduled start and end times.
        if (getLPSDKContext().getCurrentUser().type == LPConstants.LPUserType.Teacher) {
            getLPSDKContext().getRoomServer().sendClassTime(getLPSDKContext().getRoomInfo().startTime, getLPSDKContext().getRoomInfo().endTime);
        }
        // Keeps the 1024 default unless a custom-broadcast config is present.
        if (getLPSDKContext().getPartnerConfig() != null && getLPSDKContext().getPartnerConfig().customerBroadcast != null) {
            maxCustomBroadcastLength = getLPSDKContext().getPartnerConfig().customerBroadcast.maxLength;
        }
        // Created here, after launch, which is why the debug-video getter needs this method to
        // have run.
        debugViewModel = new LPDebugViewModel(getLPSDKContext());
        //小组奖杯数量初始化
        getLPSDKContext().getRoomServer().requestGroupInfoAward();
        //请求口令抽奖开奖状态
        getLPSDKContext().getRoomServer().requestCommandLotteryStatus();
        // When classSubType is 1 the study-room status, ranking and switch requests are sent and
        // the real-start-time cache is not requested; the start time then comes from the
        // study-room status reply.
        if (getLPSDKContext().getRoomInfo().classSubType == 1) {
            //自习室状态
            getLPSDKContext().getRoomServer().requestStudyActiveUserStatus();
            //自习时长排行
            getLPSDKContext().getRoomServer().requestStudyTimeRank();
            //自习室开关
            getLPSDKContext().getRoomServer().requestStudyRoomStatus();
            // Without braces only requestTutorGroup depends on this condition; the comment line in
            // between does not change that.
            if (getLPSDKContext().getPartnerConfig().selfStudyTeachQuickly == 1)
                //老带新分组信息
                getLPSDKContext().getRoomServer().requestTutorGroup();
        } else {
            getLPSDKContext().getRoomServer().requestBroadcastCache("classroom_real_start_time");
        }
        // The first reply to this request is treated as history by the roll-call result handler.
        getLPSDKContext().getRoomServer().requestRollCallResult(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                getLPSDKContext().getGroupId());

        // 互动房间 不支持预热视频
        if (getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
            /*请求课前引导*/
            getLPSDKContext().getWebServer().getWarmingUpVideo(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken()).
                    observeOn(AndroidSchedulers.mainThread()).as(AutoDispose.autoDisposable(this))
                    .subscribe(model -> {
                        // Stored before the check below because enableWarmingUpVideo reads the
                        // model back from this subject.
                        subjectOfWarmingUpVideo.onNext(model);
                        //如果有课前引导，自动显示视频
                        if (enableWarmingUpVideo() && !isClassStarted && !isVideoInMain()) {
                            // Moves video to the main view only if a warm-up list exists, class
                            // has not started and video is not already in main, so an existing
                            // true is not sent again.
                            subjectPPTSwitch.onNext(true);
                        }
                    }, Throwable::printStackTrace);
        }
        /*获取广播是否开启*/
        if (getLPSDKContext().getPartnerConfig().liveRoomBroadcast) {
            getLPSDKContext().getWebServer().getBroadcastRoomId(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getRoomToken()).observeOn(AndroidSchedulers.mainThread()).
                    as(AutoDispose.autoDisposable(this)).subscribe(roomId -> {
                // An empty id or the string "0" means no broadcast room: the flag is emitted false
                // and no broadcast status is requested.
                if (!TextUtils.isEmpty(roomId) && !TextUtils.equals("0", roomId)) {
                    getLPSDKContext().setBroadcastRoomId(roomId);//设置广播roomId
                    getLPSDKContext().getRoomServer().requestBroadcastStatus();//获取广播状态
                    publishSubjectOfBroadcastEnable.onNext(true);
                } else {
                    publishSubjectOfBroadcastEnable.onNext(false);
                }
            }, Throwable::printStackTrace);
        }
        // The mix-screen state is requested only when the partner enables the live-sell public
        // button; its replies are handled by the mix-screen subscription in subscribeObservers.
        if (getLPSDKContext().getPartnerConfig().enableLiveSellUserPublicButton) {
            getLPSDKContext().getRoomServer().requestMixScreenChange(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser());
        }
        // 发送请求PK状态
        getLPSDKContext().getRoomServer().requestPKStatus(getLPSDKContext().getCurrentUser().getNumber());
        // The branch-hall list is fetched only for students when industryType is 1; each result
        // replaces the replayed list.
        if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student && getLPSDKContext().getPartnerConfig().industryType == 1) {
            getLPSDKContext().getWebServer().getBranchHallList(String.valueOf(getLPSDKContext().getRoomInfo().roomId),
                    getLPSDKContext().getCurrentUser().name,
                    getLPSDKContext().getCurrentUser().number,
                    getLPSDKContext().getCurrentUser().avatar,
                    getLPSDKContext().getRoomToken())
                    .observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(this))
                    .subscribe(lpBranchHallListInfoList -> subjectOfBranchHallInfoList.onNext(lpBranchHallListInfoList), Throwable::printStackTrace);
        }
    }

    /**
     * 请求自定义广播
     *
     * @param key      广播的key
     * @param value    广播的内容
     * @param isSticky 是否缓存
     */
    public LPError sendBroadCast(String key, Object value, boolean isSticky) {
        // Checks run in order: allowed key, serialized length, rate limit, then the role check for
        // partner keys. Example: with the 1024 default, a value serializing to 1500 characters
        // returns -26 before isRobot runs, so it uses none of the rate budget.
        String keyFromServer = getLPSDKContext().getPartnerConfig().customerBroadcast == null ?
                "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;

        if (!(shouldUseCustomCast(key) || keyFromServer.contains(key))) {
            return LPError.getNewError(-25);
        }
        if (LPJsonUtils.toString(value).length() > maxCustomBroadcastLength) {
            return LPError.getNewError(-26);
        }
        if (isRobot()) {
            return LPError.getNewError(-27);
        }

        // SDK keys go out as custom casts from any role; partner keys need a teacher or assistant,
        // and a call refused here with -28 has already been counted by isRobot.
        if (shouldUseCustomCast(key)) {
            getLPSDKContext().getRoomServer().requestCustomCastSend(key, LPJsonUtils.toJsonObject(value), isSticky, true);
        } else {
            if (!getLPSDKContext().isTeacherOrAssistant()) {
                return LPError.getNewError(-28);
            }
            getLPSDKContext().getRoomServer().requestBroadcastSend(key, LPJsonUtils.toJsonObject(value), isSticky, true);
        }

        return null;
    }

    /**
     * A key counts as an SDK key when it is h5_doc or when the partner config lists no keys; once
     * any partner keys are configured, every other key is treated as a partner key.
     */
    private boolean shouldUseCustomCast(String key) {
        String keyFromServer = getLPSDKContext().getPartnerConfig().customerBroadcast == null ?
                "" : getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        if (key.equals("h5_doc")) return true;
        return TextUtils.isEmpty(keyFromServer);
    }

    public void requestComponentDestroy(LPConstants.ComponentType componentType) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            LPComponentDestroyModel.ValueBean bean = new LPComponentDestroyModel.ValueBean();
            bean.component = componentType.getComponentType();
            JsonObject jsonObject = LPJsonUtils.toJsonObject(bean);
            // Not sticky, so only users in the room at that moment receive it; the component name
            // comes from the enum's getComponentType.
            getLPSDKContext().getRoomServer().requestBroadcastSend("component_destroy", jsonObject, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestAnswerSheetStart(LPAnswerSheetModel target) {
        /*支持老师和助教发起*/
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(target);
            // Sent non-sticky with the sheet model serialized as is.
            getLPSDKContext().getRoomServer().requestBroadcastSend("answer_start", jsonObject, false, true);
        } else {
            LPError error = new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission));
            getLPSDKContext().getRoomErrorListener().onError(error);
        }
    }

    public void requestAnswerSheetEnd() {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // An empty object serializes to {}, so answer_end carries no fields; the live handler
            // builds its end model without reading any.
            JsonObject jsonObject = LPJsonUtils.toJsonObject(new Object());
            getLPSDKContext().getRoomServer().requestBroadcastSend("answer_end", jsonObject, false, true);
        } else {
            LPError error = new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission));
            getLPSDKContext().getRoomErrorListener().onError(error);
        }
    }

    public void setClassEnd() {
        // Only clears the flag; no end signal is emitted from here.
        isClassStarted = false;
    }

    public void requestDivideGroup(LPDivideGroupModel divideGroup) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Serializes through Gson to text and parses it back into a tree to get the
            // JsonElement that requestBroadcastSend takes.
            String json = LPJsonUtils.gson.toJson(divideGroup);
            JsonElement jsonElement = LPJsonUtils.gson.fromJson(json, JsonElement.class);
            getLPSDKContext().getRoomServer().requestBroadcastSend("divide_group", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestForbidStudentSwitchPPT(boolean forbidStudentSwitch) {
        // Group teachers and assistants may also change this; the flag is sent as 1 or 0, and the
        // receiver accepts either an int or a boolean.
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + (forbidStudentSwitch ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("is_student_can_change_ppt", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }
    }

    public void requestH5PPTAuth(boolean canOperate) {
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            // Sticky and requested again in requestBroadcastCachePost, so later joiners receive
            // the last can_operate value.
            jsonObject.addProperty("can_operate", canOperate);
            getLPSDKContext().getRoomServer().requestBroadcastSend("h5_ppt_auth_update", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestForbidRaiseHand(boolean forbidAllRaiseHand) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonElement jsonElement = LPJsonUtils.jsonParser.parse("{forbid:" + (forbidAllRaiseHand ? 1 : 0) + "}");
            getLPSDKContext().getRoomServer().requestBroadcastSend("forbid_raise_hand_change", jsonElement, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13));
        }
    }

    /**
     * Both overloads attach the room's WebRTC type and record signal; this one passes the boolean
     * through without a trigger.
     */
    public void requestCloudRecord(boolean start) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("webrtc_type", getLPSDKContext().getRoomInfo().webRTCType);
            extra.put("record_signal", getLPSDKContext().getRoomInfo().recordSignal);

            getLPSDKContext().getRoomServer().requestRecordCourse(start, getLPSDKContext().getCurrentUser().type, extra);
        } else {
            LPError error = new LPError(-13, getResources().getString(R.string.lp_recorder_hint,
                    getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission),
                    getResources().getString(R.string.lp_override_cloud_record)));
            getLPSDKContext().getRoomErrorListener().onError(error);
        }
    }

    public void requestCloudRecord(LPConstants.CloudRecordStatus status) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("webrtc_type", getLPSDKContext().getRoomInfo().webRTCType);
            extra.put("record_signal", getLPSDKContext().getRoomInfo().recordSignal);
            // Recording sends no trigger; Stopped sends "end" and any other status sends "pause".
            if (status != LPConstants.CloudRecordStatus.Recording) {
                extra.put("trigger", status == LPConstants.CloudRecordStatus.Stopped ? "end" : "pause");
            }
            getLPSDKContext().getRoomServer().requestRecordCourse(status, getLPSDKContext().getCurrentUser().type, extra);
        } else {
            LPError error = new LPError(-13, getResources().getString(R.string.lp_recorder_hint,
                    getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission),
                    getResources().getString(R.string.lp_override_cloud_record)));
            getLPSDKContext().getRoomErrorListener().onError(error);
        }
    }

    /**
     * 启动云录制连接处理
     */
    public Observable<LPResRoomCloudRecordStartProcessingModel> requestCloudRecordStartProcessing() {
        // The subject is returned whether or not a request was made, so with canCloudRecord false
        // the caller may never receive a value; replies arrive through the start-processing
        // pipeline in subscribeObservers one second late.
        if (canCloudRecord()) {
            // Shape cleaning is requested before processing for every room type except
            // NewSmallGroup.
            if (getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
                //清除e板中的图层
                getLPSDKContext().getRoomServer().requestCloudRecordShapeClean(String.valueOf(getLPSDKContext().getRoomInfo().roomId), getLPSDKContext().getCurrentUser().userId);
            }
            getLPSDKContext().getRoomServer().requestCloudRecordStartProcessing();
        }
        return publishSubjectOfCloudRecordProcess;
    }

    /**
     * 设置定时器
     */
    public void requestBJTimer(LPBJTimerModel model) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(model);
            // Sticky, so the bjy_timer_countdown cache request made at launch returns it to later
            // joiners, marked isCache by the cache handler.
            getLPSDKContext().getRoomServer().requestBroadcastSend("bjy_timer_countdown", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /**
     * 设置画笔颜色
     */
    public void requestAuthPaintColor(Map<String, String> colors) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(colors);
            // Sticky; receivers parse the colours into a raw map and store it in
            // authPaintColorSubscribe.
            getLPSDKContext().getRoomServer().requestBroadcastSend("paint_color", jsonObject, true,true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /*定时器*/
    public void requestTimerStart(LPTimerModel timerModel) {
        // The start broadcast is not sticky; the sticky tool_timer_cache copy adds start_time in
        // milliseconds so a later joiner's cache handler can subtract the elapsed seconds from the
        // duration.
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(timerModel.value);
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_start", jsonObject, false, true);

            // 更新cache
            jsonObject.addProperty("start_time", System.currentTimeMillis());
            // The same object already sent above is changed and sent again as the cache entry.
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_cache", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestTimerRevoke() {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(new Object());
            // The revoke and the cache overwrite both carry an empty object; the cache handler
            // emits a revoke when the cached startTime and duration both read as 0.
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_revoke", jsonObject, false, true);
            //更新cache
            getLPSDKContext().getRoomServer().requestBroadcastSend("tool_timer_cache", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestUpdateAllowUploadHomeWork(LPAllowUploadHomeworkModel allowUploadHomeworkModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(allowUploadHomeworkModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("allow_upload_homework", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestKickOutUser(String userId, boolean isBlocked, boolean isStoreStream) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            //剔除
            getLPSDKContext().getRoomServer().requestKickOutUser(userId, isBlocked, isStoreStream);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13,
                    getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /**
     * No role check here; any caller can broadcast a sticky red packet model.
     */
    public void requestRedPacket(LPRedPacketModel model) {
        //广播红包
        getLPSDKContext().getRoomServer().requestBroadcastSend("interaction_red_packet", LPJsonUtils.toJsonObject(model), true, true);
    }

    public void requestOpenWebPage(LPWebPageInfoModel webPageInfoModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(webPageInfoModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("web_page_info", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /**
     * Refuses when questions are banned for this user or the partner setting
     * enableLiveQuestionAnswer is anything but 1, then refuses audition users, both with error
     * -36; null means the question was sent.
     */
    public LPError sendQuestion(String content) {
        /*禁止提问是否开启*/
        if (isQuestionForbidStatus || getLPSDKContext().getPartnerConfig().enableLiveQuestionAnswer != 1) {
            return new LPError(-36, "已被老师禁止提问");
        }
        if (getLPSDKContext().isAudition()) {
            return new LPError(-36, "试听不支持该功能");
        }
        getLPSDKContext().getRoomServer().requestQuestionSend(content);
        return null;
    }

    public void requestQuickMuteAllStudentMic(boolean isMute) {
        // 全员禁麦
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            // mute_all_mic is not sticky; the receiver reads mute as a boolean or, if that read
            // throws, as an int where nonzero mutes.
            jsonObject.addProperty("mute", isMute);
            getLPSDKContext().getRoomServer().requestBroadcastSend("mute_all_mic", jsonObject, false, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /*请求区域布局的更换*/
    public void requestRoomLayoutSwitch(LPConstants.RoomLayoutMode layoutMode) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            // Sent as a bare primitive rather than an object; the receiver reads it as an int, or
            // as a numeric string if that fails.
            JsonPrimitive layoutValue = new JsonPrimitive(layoutMode.getLayoutMode());
            getLPSDKContext().getRoomServer().requestBroadcastSend("room_layout", layoutValue, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));

        }
    }

    public void sendPresenterUplinkLossRate(LPPresenterLossRateModel lossRateModel) {
        // No role check and not sticky.
        JsonObject jsonObject = LPJsonUtils.toJsonObject(lossRateModel);
        getLPSDKContext().getRoomServer().requestBroadcastSend("presenter_uplink_loss_rate", jsonObject, false, true);
    }

    /**
     * 回应发言邀请
     */
    public void sendSpeakInviteRes(int action) {
        // Only under a room-wide ban: accepting (action 1) clears isForbidMe and any other action
        // sets it. Example: action 2 while isForbidAll is true sets isForbidMe to true.
        if (isForbidAll()) {
            setForbidMe(action != 1 && isForbidAll());
        }
        getLPSDKContext().getRoomServer().sendSpeakInviteRes(action);
    }

    /**
     * 设置分屏切换
     *
     * @param isSpeechVideoInMain 是否显示主视频
     */
    public void requestPPTVideoSwitch(boolean isSpeechVideoInMain) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            // Sticky and requested from cache after launch; the handler falls back to the partner
            // default isVideoMain when the value has no isVideoInMain.
            jsonObject.addProperty("isVideoInMain", isSpeechVideoInMain);
            getLPSDKContext().getRoomServer().requestBroadcastSend("ppt_video_switch", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    public void requestPlayerViewUpdate(LPPlayerViewUpdateModel updateModel) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = LPJsonUtils.toJsonObject(updateModel);
            getLPSDKContext().getRoomServer().requestBroadcastSend("player_view_update", jsonObject, true, true);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /**
     * Group staff may request the list too; replies reach publishSubjectGetForbidList through
     * subscribeObservers.
     */
    public void requestForbidList() {
        if (getLPSDKContext().isTeacherOrAssistant() || getLPSDKContext().isGroupTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestForbidList();
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13, getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    /**
     * 互动试卷提交
     */
    public boolean submitAnswers(LPAnswerModel answerModel, long timeUsed) {
        // A null model returns false without sending; otherwise the answers are addressed to the
        // user who started the sheet.
        if (answerModel == null) {
            return false;
        }
        LPReRoomAnswerSendModel model = new LPReRoomAnswerSendModel();
        model.commandType = "submit_answer";
        model.toUserId = answerModel.userId;
        model.answers = answerModel.options;
        model.timeUsed = timeUsed;
        getLPSDKContext().getRoomServer().sendAnswerResponse(model, getLPSDKContext().getCurrentUser().getUserId(), model.toUserId);
        return true;
    }

    /**
     * Rate limiter for custom broadcasts: entries older than one minute are pruned, fewer than
     * five kept entries always pass, sixty or more always refuse, and otherwise it refuses when
     * five or more kept entries fall inside the last second. Example: seven kept, the newest five
     * within 800 ms, so it returns true; with only four inside the second it records the time and
     * returns false.
     */
    private synchronized boolean isRobot() {
        long current = System.currentTimeMillis();
        // Created on first use.
        if (frequencyControlList == null) frequencyControlList = new ArrayList<>();
        Iterator<Long> iterator = frequencyControlList.iterator();
        while (iterator.hasNext()) {
            long next = iterator.next();
            long diff = current - next;
            // Uses the iterator so stale entries can be removed while walking the list.
            if (diff > _1minute) iterator.remove();//清除一分钟前的数据
        }
        //缓存数量不足每秒上限时, 当前这次可以添加缓存
        if (frequencyControlList.size() < _1secondMaxSignal) {
            // Only accepted calls add a timestamp.
            frequencyControlList.add(current);
            return false;//不是机器人
        } else {

            //一分钟内的数量达到上限
            if (frequencyControlList.size() >= _1minuteMaxSignal) return true;

            // Counts kept entries younger than one second.
            int countInOneSecond = 0; //一秒内的点击次数

            // Walks from the newest end; entries were appended in call order, so the first one a
            // second or more old ends the count.
            for (int i = frequencyControlList.size() - 1; i >= 0; i--) {
                long interval = current - frequencyControlList.get(i);
                if (interval < _1second) {
                    countInOneSecond += 1;
                } else {
                    break;//不需要再查询下去
                }
            }

            // Rejects when five or more kept timestamps already fall within the last second. A
            // rejected call is never recorded, so refused attempts do not lengthen either window.
            if (countInOneSecond >= _1secondMaxSignal) {
                //如果在一秒内,点击屏幕的次数大于一秒内最大的点击次数,那么判定在刷单
                return true;
            } else {
                // Accepted with fewer than five entries in the last second, so this call is
                // recorded.
                frequencyControlList.add(current);
                return false;//不是机器人
            }
        }
    }

    /**
     * Rebuilds the whitelist from the SDK's fixed list plus each partner key paired with the value
     * "*". Handlers test membership with a model built from the incoming key and value, so
     * matching depends on how LPKVModel defines equality.
     */
    private void makeCustomBroadcastList() {
        whiteList.clear();
        whiteList.addAll(LPBroadcastWhiteListUtil.getList());
        // Without a partner config or a custom-broadcast section only the SDK list is kept.
        if (getLPSDKContext().getPartnerConfig() == null || getLPSDKContext().getPartnerConfig().customerBroadcast == null) {
            return;
        }
        String keys = getLPSDKContext().getPartnerConfig().customerBroadcast.keys;
        if (TextUtils.isEmpty(keys)) return;

        // Split on commas only, so spaces around a comma stay part of a key.
        String[] keysArr = keys.split(",");
        for (String key : keysArr) {
            whiteList.add(new LPKVModel(key, "*"));
        }
    }

    /**
     * 取消订阅
     */
    private void unSubscribeObservers() {
        // Countdowns are disposed first so none fires into a completed subject; completing each
        // subject then ends its subscribers. The AutoDispose-bound room-server subscriptions end
        // through this object's scope, not here.
        LPRxUtils.dispose(subscriptionOfForbidChatTimer);
        LPRxUtils.dispose(disposableOfCloudRecordProcess);
        LPRxUtils.dispose(subscriptionOfSuperGroupForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
        LPRxUtils.dispose(subscriptionOfAwardCacheTimer);
        LPRxUtils.dispose(disposeOfAutoCloudRecordOnStartTime);

        publishSubjectUserOut.onComplete();
        publishSubjectUserIn.onComplete();
        publishSubjectAnnouncement.onComplete();
        publishSubjectPersonalSeek.onComplete();
        publishSubjectForbidChatUser.onComplete();
        publishSubjectForbidChatSelf.onComplete();
        publishSubjectForBroadcastRev.onComplete();
        publishSubjectForBroadcastCacheRev.onComplete();
        publishSubjectClassStart.onComplete();
        publishSubjectClassEnd.onComplete();
        publishSubjectDebug.onComplete();
        publishSubjectOfKickOut.onComplete();
        publishSubjectOfLoginConflict.onComplete();
        publishSubjectOfPlayMedia.onComplete();
        publishSubjectOfShareDesktop.onComplete();
        publishSubjectOfSpeakInvite.onComplete();
        publishSubjectClassSwitch.onComplete();
        publishSubjectClassSwitchState.onComplete();
        publishSubjectOfAnswerStart.onComplete();
        publishSubjectOfAnswerEnd.onComplete();
        publishSubjectTimerStart.onComplete();
        publishSubjectTimerRevoke.onComplete();
        publishSubjectBJTimer.onComplete();
        subjectPPTSwitch.onComplete();
        publishSubjectComponentDestroy.onComplete();
        publishSubjectAnswerStart.onComplete();
        publishSubjectAnswerEnd.onComplete();
        publishSubjectAnswerUpdate.onComplete();
        publishSubjectAnswerPullRes.onComplete();
        publishSubjectAnswerRankRes.onComplete();
        publishSubjectGetForbidList.onComplete();
        publishSubjectBlockedUser.onComplete();
        publishSubjectOfDocViewUpdate.onComplete();
        publishSubjectOfH5DocViewUpdate.onComplete();
        publishSubjectOfAward.onComplete();
        dualTeacherInteractionEffect.onComplete();
        publishSubjectQuickMute.onComplete();
        publishSubjectOfDualTeacherInteraction.onComplete();
        publishSubjectOfQuestionQueue.onComplete();
        publishSubjectOfQuestionPub.onComplete();
        publishSubjectOfRealStartTime.onComplete();
        // These two subjects are null-checked before completing; the others are taken as created
        // by subscribeObservers.
        if (publishSubjectOfQuestionForbidStatus != null) {
            publishSubjectOfQuestionForbidStatus.onComplete();
        }
        if (publishSubjectOfCloudRecordProcess != null) {
            publishSubjectOfCloudRecordProcess.onComplete();
        }
        publishSubjectOfRedPacketFinish.onComplete();
        publishSubjectOfRedPacketRankList.onComplete();
        // Disposes the courseware refetches added from media_doc_update; a disposed
        // CompositeDisposable disposes anything added later at once.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        publishSubjectOfSnippetViewUpdate.onComplete();
        publishSubjectOfSnippetViewUpdateCache.onComplete();
        publishSubjectOfForbidAllChat.onComplete();
        subjectOfGroupAward.onComplete();
        subjectOfGroupInfoAward.onComplete();
        publishSubjectOfH5PPTAuth.onComplete();
        publishSubjectOfSellUpdateProduct.onComplete();
        subjectOfStudyRoomMode.onComplete();
        subjectOfStudyRoomGroup.onComplete();
        subjectOfStudyTimeRankList.onComplete();
        subjectOfStudyActiveUserStatus.onComplete();
        publishSubjectOfSwitchGalleryLayout.onComplete();
        publishSubjectOfSwitchSpeechLayout.onComplete();
        publishSubjectOfSetSpeechChair.onComplete();
        subjectOfTutorAnswer.onComplete();
        publishSubjectOfMainScreenNotice.onComplete();
        subjectAdminAuth.onComplete();
        subjectOfWarmingUpVideo.onComplete();
        subjectOfTerminateExtraStream.onComplete();
        publishSubjectOfBroadcastEnable.onComplete();
        subjectOfWebpageUpdate.onComplete();
        subjectOfMixScreenChange.onComplete();
        publishSubjectOfTurntable.onComplete();
        subjectOfPKStatus.onComplete();
        subjectOfBranchHallInfoList.onComplete();
    }

    /**
     * 订阅观察者
     */
    public void subscribeObservers() {
        // Assigns fresh subjects on every call; because the method is public, calling it again
        // replaces them and repeats the room-server subscriptions, while existing subscribers stay
        // on the old subjects.
        disposables = new CompositeDisposable();
        publishSubjectUserOut = PublishSubject.create();
        publishSubjectUserIn = PublishSubject.create();
        publishSubjectAnnouncement = PublishSubject.create();
        publishSubjectForbidChatSelf = ReplaySubject.create();
        publishSubjectForbidChatUser = PublishSubject.create();
        publishSubjectForBroadcastRev = PublishSubject.create();
        publishSubjectForBroadcastCacheRev = PublishSubject.create();
        publishSubjectClassStart = PublishSubject.create();
        publishSubjectClassEnd = PublishSubject.create();
        publishSubjectDebug = PublishSubject.create();
        publishSubjectOfKickOut = PublishSubject.create();
        publishSubjectOfScreenStop = PublishSubject.create();
        publishSubjectOfLoginConflict = PublishSubject.create();
        publishSubjectOfShareDesktop = PublishSubject.create();
        publishSubjectOfPlayMedia = PublishSubject.create();
        publishSubjectOfSpeakInvite = PublishSubject.create();
        publishSubjectClassSwitch = PublishSubject.create();
        publishSubjectClassSwitchState = PublishSubject.create();
        publishSubjectPersonalSeek = PublishSubject.create();
        publishSubjectOfAnswerStart = PublishSubject.create();
        publishSubjectOfAnswerEnd = PublishSubject.create();
        publishSubjectTimerStart = PublishSubject.create();
        publishSubjectTimerRevoke = PublishSubject.create();
        publishSubjectBJTimer = PublishSubject.create();
        subjectPPTSwitch = BehaviorSubject.create();
        publishSubjectComponentDestroy = PublishSubject.create();
        publishSubjectAnswerStart = PublishSubject.create();
        publishSubjectAnswerEnd = PublishSubject.create();
        publishSubjectAnswerUpdate = PublishSubject.create();
        publishSubjectAnswerPullRes = PublishSubject.create();
        publishSubjectAnswerRankRes = PublishSubject.create();
        publishSubjectGetForbidList = PublishSubject.create();
        publishSubjectBlockedUser = PublishSubject.create();
        publishSubjectOfDocViewUpdate = ReplaySubject.create();
        publishSubjectOfH5DocViewUpdate = ReplaySubject.create();
        publishSubjectOfSnippetViewUpdate = ReplaySubject.create();
        publishSubjectOfSnippetViewUpdateCache = ReplaySubject.create();
        publishSubjectOfAward = ReplaySubject.create();
        publishSubjectOfCloudRecordProcess = PublishSubject.create();
        dualTeacherInteractionEffect = PublishSubject.create();
        publishSubjectQuickMute = PublishSubject.create();
        publishSubjectOfDualTeacherInteraction = BehaviorSubject.create();
        publishSubjectOfQuestionQueue = PublishSubject.create();
        publishSubjectOfQuestionForbidStatus = ReplaySubject.create();
        publishSubjectOfQuestionPub = PublishSubject.create();
        publishSubjectOfRealStartTime = BehaviorSubject.create();
        kvoOfRedPacket = new LPKVOSubject<>();
        publishSubjectOfRedPacketFinish = PublishSubject.create();
        publishSubjectOfRedPacketRankList = PublishSubject.create();
        publishSubjectOfForbidAllChat = PublishSubject.create();
        subjectObjectOfPresenter = new LPKVOSubject<>("");
        publishSubjectQuizRes = BehaviorSubject.create();
        subjectOfGroupAward = PublishSubject.create();
        subjectOfGroupInfoAward = BehaviorSubject.create();
        subjectOfLotteryModelStart = BehaviorSubject.create();
        publishSubjectOfPlayCloudVideo = PublishSubject.create();
        publishSubjectOfH5PPTAuth = BehaviorSubject.create();
        awardGroupMap = new HashMap<>();
        publishSubjectOfSellUpdateProduct = PublishSubject.create();
        subjectOfStudyRoomMode = BehaviorSubject.create();
        subjectOfStudyTimeRankList = BehaviorSubject.create();
        subjectOfStudyActiveUserStatus = BehaviorSubject.create();
        publishSubjectOfSwitchGalleryLayout = PublishSubject.create();
        publishSubjectOfSwitchSpeechLayout = BehaviorSubject.create();
        publishSubjectOfSetSpeechChair = BehaviorSubject.create();
        subjectOfStudyRoomGroup = BehaviorSubject.create();
        subjectOfRollCallResult = new LPKVOSubject<>();
        subjectOfTutorAnswer = PublishSubject.create();
        publishSubjectOfMainScreenNotice = PublishSubject.create();
        subjectAdminAuth = BehaviorSubject.create();
        subjectOfWarmingUpVideo = BehaviorSubject.create();
        kvoOfMediaCourseware = new LPKVOSubject<>();
        subjectOfTerminateExtraStream = PublishSubject.create();
        publishSubjectOfBroadcastEnable = BehaviorSubject.create();
        subjectOfWebpageUpdate = BehaviorSubject.create();
        subjectOfMixScreenChange = BehaviorSubject.create();
        publishSubjectOfTurntable = PublishSubject.create();
        subjectOfPKStatus = BehaviorSubject.create();
        subjectOfBranchHallInfoList = BehaviorSubject.create();

        try {
            // If setting up the network watcher throws IllegalArgumentException it is printed and
            // the view model runs without connectivity updates, leaving isNetworkConnected true.
            ReactiveNetwork.observeNetworkConnectivity(getLPSDKContext().getContext())
                    .compose(LPRxUtils.observableIO2Main())
                    .as(AutoDispose.autoDisposable(this))
                    .subscribe(connectivity -> {
                        // A connected mobile network reports error -2; any non-connected state
                        // clears the flag, but only DISCONNECTED reports error -1 with the network
                        // type name, so states such as CONNECTING only clear the flag.
                        if (connectivity.state() == NetworkInfo.State.CONNECTED) {
                            isNetworkConnected.set(true);
                            int type = connectivity.type();
                            if (type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_MOBILE_DUN)
                                getLPSDKContext().getRoomErrorListener().onError(new LPError(-2));
                        } else {
                            isNetworkConnected.set(false);
                            if (connectivity.state() == NetworkInfo.State.DISCONNECTED) {
                                getLPSDKContext().getRoomErrorListener().onError(new LPError(-1, getLPSDKContext().getContext().getString(R.string.bjy_live_network_failure, connectivity.typeName())));
                            }
                        }
                    });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Live and cached broadcasts use separate handlers, both starting with
        // handleBroadCastCommon.
        getLPSDKContext().getRoomServer()
                .getObservableOfBroadcastReceive()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::handleBroadcast);

        getLPSDKContext().getRoomServer()
                .getObservableOfBroadcastCache()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::handleBroadcastCache);

        getLPSDKContext().getRoomServer()
                .getObservableOfCustomCastReceive()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // Custom casts are forwarded with no whitelist check; data must have a string
                    // key and a value.
                    String key = model.data.get("key").getAsString();
                    LPKVModel kvModel = new LPKVModel(key, model.data.get("value"));
                    publishSubjectForBroadcastRev.onNext(kvModel);
                }, Throwable::printStackTrace);

        getLPSDKContext().getRoomServer()
                .getObservableOfCustomCastCache()
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    String key = model.data.get("key").getAsString();
                    // Only building the model is guarded; a missing key still throws above and
                    // reaches the error handler.
                    try {
                        LPKVModel kvModel = new LPKVModel(key, model.data.get("value"));
                        publishSubjectForBroadcastCacheRev.onNext(kvModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);

        getLPSDKContext().getRoomServer()
                .getObservableOfUserIn()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // When a teacher joins while a teacher is already known, a synthetic user_out
                    // for the known teacher is emitted first so subscribers drop the old entry; it
                    // goes straight to publishSubjectUserOut, so the timer revoke and tool cleanup
                    // of the user-out handler below do not run for it.
                    if (model.getUser().getType() == LPConstants.LPUserType.Teacher && getLPSDKContext().getTeacherUser() != null) {
                        LPResRoomUserOutModel timerRevokeModel = new LPResRoomUserOutModel();
                        if (getLPSDKContext().getRoomLoginModel() != null)
                            timerRevokeModel.classId = getLPSDKContext().getRoomLoginModel().classId;
                        timerRevokeModel.userId = getLPSDKContext().getTeacherUser().userId;
                        timerRevokeModel.messageType = "user_out";
                        publishSubjectUserOut.onNext(timerRevokeModel);
                    }
                    publishSubjectUserIn.onNext(model);
                });

        //用户退出
        getLPSDKContext().getRoomServer()
                .getObservableOfUserOut()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // When the known teacher leaves, the running timer is revoked and the answer,
                    // answer-racer and timer tools are destroyed; one model object is reused for
                    // the three emissions, so subscribers must read its component during onNext.
                    if (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(model.userId)) {
                        publishSubjectTimerRevoke.onNext(new LPDataUserModel());

                        LPComponentDestroyModel destroyModel = new LPComponentDestroyModel();
                        LPComponentDestroyModel.ValueBean bean = new LPComponentDestroyModel.ValueBean();
                        destroyModel.value = bean;

                        bean.component = "tool_answer";
                        publishSubjectComponentDestroy.onNext(destroyModel);
                        bean.component = "tool_answer_racer";
                        publishSubjectComponentDestroy.onNext(destroyModel);
                        bean.component = "tool_timer";
                        publishSubjectComponentDestroy.onNext(destroyModel);
                    }
                    if (model != null) {
                        publishSubjectUserOut.onNext(model);
                    }
                });

        //announcement
        getLPSDKContext().getRoomServer()
                .getObservableOfNoticeChange().mergeWith(getLPSDKContext().getRoomServer().getObservableOfNotice())
                .filter(model -> !model.isSticky)
                .compose(LPRxUtils.observableIO2Main())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> publishSubjectAnnouncement.onNext(model));
        //操作权限 只有助教需要提示
        getObservableOfAdminAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // The toast shows only for assistants, only when the model differs from the
                    // previous one and did not come from the cache; the stored model is replaced
                    // on every emission either way.
                    if (!model.equals(lpAdminAuthModelCache) && getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && !model.isCache) {
                        ToastCompat.showToast(getLPSDKContext().getContext(), getLPSDKContext().getContext().getString(R.string.lp_class_assistant_permission_update), 0);
                    }
                    lpAdminAuthModelCache = model;
                });

        getLPSDKContext().getRoomServer()
                .getObservableOfQuizRes()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(lpJsonModel -> publishSubjectQuizRes.onNext(lpJsonModel));

        //禁言
        getLPSDKContext().getRoomServer()
                .getObservableOfForbidChat()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(lpRoomForbidChatModel -> {
                    // The target is matched by user number; a ban on this user restarts the self
                    // countdown, and every ban message is forwarded regardless.
                    if (lpRoomForbidChatModel.to.number.equals(getLPSDKContext().getCurrentUser().getNumber())) {
                        handleSelfForbidChatWithTime(lpRoomForbidChatModel.duration);
                    }
                    publishSubjectForbidChatUser.onNext(lpRoomForbidChatModel);
                });

        //用户相关的状态
        getLPSDKContext().getRoomServer()
                .getObservableOfUserState()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(lpResRoomUserStateModel -> {
                    // A user-state reply carrying a send-message ban restarts the self countdown
                    // with its duration; any reply without one emits false, clearing the ban
                    // state.
                    LPResRoomUserStateModel.LPResUserStateDetailModel userState = lpResRoomUserStateModel.userState;
                    if (userState != null) {
                        LPResRoomUserStateModel.LPResUserStateDetailForbidModel forbidSendMessage = userState.forbidSendMessage;
                        if (forbidSendMessage != null) {
                            handleSelfForbidChatWithTime(forbidSendMessage.duration);
                            return;
                        }
                    }
                    publishSubjectForbidChatSelf.onNext(false);
                });

        //点名
        getLPSDKContext().getRoomServer().getObservableOfRollCall()
                .filter(roomRollCallModel -> !getLPSDKContext().isAudition() && rollCallListener != null)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(rollCallModel -> {
                    // Started before the listener is called so the roll call times out even if the
                    // user never answers; it fires on the main thread.
                    Disposable rollCallDwell = Observable.timer(rollCallModel.duration, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                                // By default room teachers and assistants close the roll call;
                                // when newGroupLive is 1 and assistant roll call is enabled, group
                                // teachers and assistants close it instead.
                                boolean isCurrentRoller = getLPSDKContext().isTeacherOrAssistant();
                                if (getLPSDKContext().getRoomInfo().newGroupLive == 1 && getLPSDKContext().getPartnerConfig().enableAssistantRollCall) {
                                    isCurrentRoller = getLPSDKContext().isGroupTeacherOrAssistant();
                                }

                                if (isCurrentRoller) {
                                    getLPSDKContext().getRoomServer().endRollCall(getLPSDKContext().getGroupId());
                                }

                                // Checked again because onDestroy may have cleared the listener
                                // while the timer ran.
                                if (rollCallListener != null) {
                                    rollCallListener.onRollCallTimeOut();
                                }
                            });
                    // Answering sends the response and disposes the timeout timer, so
                    // onRollCallTimeOut is not called after an answer.
                    rollCallListener.onRollCall(rollCallModel.duration, () -> {
                        getLPSDKContext().getRoomServer().responseRollCall();
                        LPRxUtils.dispose(rollCallDwell);
                    });
                });
        //classStart
        getLPSDKContext().getRoomServer()
                .getObservableOfClassStart()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(roomLoginModel -> {
                    // Set before notifying so class-start subscribers read isClassStarted as true.
                    isClassStarted = true;
                    if (getLPSDKContext().getSpeakQueueVM() != null) {
                        ((LPSpeakQueueViewModel) getLPSDKContext().getSpeakQueueVM()).startWarmingUp();
                    }
                    publishSubjectClassStart.onNext(0);
                    /*上课后直接录制云课堂*/
                    if (getLPSDKContext().getPartnerConfig().autoCloudRecordOnStartTime && !getLPSDKContext().getRoomInfo().isLongTerm) {
                        // When the partner enables recording at start time and the room is not
                        // long-term, automatic recording is not requested here; otherwise
                        // autoRequestCloudRecord runs right away.
                        return;
                    }
                    autoRequestCloudRecord();
                });

        //command
        getLPSDKContext().getRoomServer()
                .getObservableOfCommandReceive()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(lpJsonModel -> {
                    // A command without command_type returns from this lambda only; doOnNext still
                    // passes the item on, so every command, of any type, reaches
                    // publishSubjectDebug in the subscribe below.
                    if (lpJsonModel == null || lpJsonModel.data == null || lpJsonModel.data.get("command_type") == null)
                        return;
                    String command = lpJsonModel.data.get("command_type").getAsString();
                    String kick = getLPSDKContext().getContext().getString(R.string.bjy_live_logout_kick_out);
                    if ("logout".equals(command)) {
                        if (lpJsonModel.data.has("code")) {
                            int code = lpJsonModel.data.get("code").getAsInt();
                            // Codes 2, 3, 6 and 7 map to kick-out errors -59, -60, -66 and -67,
                            // and code 4 to -40 with the audition end info; any other code, like
                            // an absent one, is decided by not_block: 1 gives -62, any other value
                            // or its absence gives -21.
                            switch (code) {
                                case 2:
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-59,
                                            getLPSDKContext().getContext().getString(R.string.bjy_live_logout_class_room_close)));
                                    break;
                                case 3:
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-60,
                                            getLPSDKContext().getContext().getString(R.string.bjy_live_logout_presenter_leave)));
                                    break;
                                case 4:
                                    // The audition end info must hold at least two entries, which
                                    // become the error's two arguments.
                                    String[] params = getLPSDKContext().getAuditionEndInfo();
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-40, params[0], params[1]));
                                    break;
                                case 6:
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-66,
                                            getLPSDKContext().getContext().getString(R.string.bjy_live_class_end_kick_out_tips)));
                                    break;
                                case 7:
                                    LPError playbackError = LPError.getNewError(-67);
                                    // Code 7 must carry a params object, which is attached to the
                                    // error.
                                    playbackError.setParams(lpJsonModel.data.get("params").getAsJsonObject());
                                    publishSubjectOfKickOut.onNext(playbackError);
                                    break;
                                default:
                                    if (lpJsonModel.data.has("not_block")) {
                                        if (lpJsonModel.data.get("not_block").getAsInt() == 1) {
                                            publishSubjectOfKickOut.onNext(LPError.getNewError(-62, kick));
                                        } else {
                                            publishSubjectOfKickOut.onNext(LPError.getNewError(-21, kick));
                                        }
                                    } else {
                                        publishSubjectOfKickOut.onNext(LPError.getNewError(-21, kick));
                                    }
                                    break;
                            }
                        } else {
                            if (lpJsonModel.data.has("not_block")) {
                                if (lpJsonModel.data.get("not_block").getAsInt() == 1) {
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-62, kick));
                                } else {
                                    publishSubjectOfKickOut.onNext(LPError.getNewError(-21, kick));
                                }
                            } else {
                                publishSubjectOfKickOut.onNext(LPError.getNewError(-21, kick));
                            }

                        }


                    }

                    //将我踢出房间
                    if ("goback".equals(command) && lpJsonModel.to.equals(getLPSDKContext().getCurrentUser().userId)) {
                        // Reached only for a goback addressed to the current user's id, with the
                        // same not_block rule as logout.
                        if (lpJsonModel.data.has("not_block")) {
                            if (lpJsonModel.data.get("not_block").getAsInt() == 1) {
                                publishSubjectOfKickOut.onNext(LPError.getNewError(-62, kick));
                            } else {
                                publishSubjectOfKickOut.onNext(LPError.getNewError(-21, kick));
                            }
                        } else {
                            publishSubjectOfKickOut.onNext(LPError.getNewError(-21, kick));
                        }
                    }

                    if ("throw_screen_stop".equals(command)) {
                        publishSubjectOfScreenStop.onNext(true);
                    }

                    //辅导员直接回答学生提问
                    if ("coach_answer_question".equals(command)) {
                        // Ignored unless value is a JSON object.
                        JsonElement jsonElement = lpJsonModel.data.get("value");
                        if (jsonElement instanceof JsonObject) {
                            JsonObject jsonObject = (JsonObject) jsonElement;

                            LPStudyRoomTutorAnswerModel model = LPJsonUtils.parseJsonObject(jsonObject, LPStudyRoomTutorAnswerModel.class);
                            subjectOfTutorAnswer.onNext(model);
                        }
                    }
                })
                .as(AutoDispose.autoDisposable(this))
                .subscribe(lpJsonModel -> publishSubjectDebug.onNext(lpJsonModel));

        //用户账号在其他地方登录
        getLPSDKContext().getRoomServer()
                .getObservableOfLoginConfict()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(lpResRoomLoginConflictModel -> {
                    // Local publishing and playback stop before the error and the conflict signal
                    // go out, and both connections close last, after subscribers have been told.
                    getLPSDKContext().getAVManager().getRecorder().stopPublishing();
                    getLPSDKContext().getAVManager().getPlayer().release();
                    getLPSDKContext().getRoomErrorListener().onError(new LPError(-12, "login conflict"));
                    publishSubjectOfLoginConflict.onNext(lpResRoomLoginConflictModel);
                    ((LPRoomServerImpl) getLPSDKContext().getRoomServer()).disconnect();
                    ((ChatWSServer) getLPSDKContext().getChatServer()).disconnect();
                });

        //speak invite
        getLPSDKContext().getRoomServer()
                .getObservableOfSpeakInvite()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> publishSubjectOfSpeakInvite.onNext(model));

        getLPSDKContext().getRoomServer()
                .getObservableOfClassSwitch()
                .filter(switchBean -> {
                    // This filter also has side effects: for staff in a room without a parent room
                    // it updates the class-type state, reset on -1 and otherwise true only for
                    // class type 0, and it emits a state change whenever that state differs from
                    // before.
                    LPSDKContextImpl lpsdkContext = (LPSDKContextImpl) getLPSDKContext();
                    boolean currentLicenseState = lpsdkContext.getClassTypeState();
                    if (getLPSDKContext().isTeacherOrAssistant() && getLPSDKContext().getEnterRoomConfig().parentRoomInfo == null) {
                        if (switchBean.classType == -1) {
                            lpsdkContext.resetClassTypeState();
                        } else {
                            lpsdkContext.setClassTypeState(switchBean.classType == 0);
                        }
                    }
                    if (currentLicenseState != lpsdkContext.getClassTypeState()) {
                        publishSubjectClassSwitchState.onNext(0);
                    }
                    // Only rooms with a parent room go on to switch classes, after a 1500 ms
                    // delay.
                    return getLPSDKContext().getEnterRoomConfig().parentRoomInfo != null;
                })
                .delay(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(switchBean -> {
                    // The switch is skipped when the signal names a class, this client is in the
                    // whiteboard and the class id differs from the current room id; an empty class
                    // id always switches.
                    long oldClassRoomId = getLPSDKContext().getEnterRoomConfig().roomInfo.roomId;
                    // 只有classId一致的才操作切换课程
                    if (!TextUtils.isEmpty(switchBean.classId) && ((LPSDKContextImpl) getLPSDKContext()).isInWhiteBoard()
                            && !String.valueOf(oldClassRoomId).equals(switchBean.classId)) {
                        return;
                    }
                    ((LPSDKContextImpl) getLPSDKContext()).prepareClassSwitch();
                    ((LPRoomServerImpl) getLPSDKContext().getRoomServer()).disconnect();
                    ((ChatWSServer) getLPSDKContext().getChatServer()).disconnect();
                    // Subscribers are told only after both connections are closed.
                    publishSubjectClassSwitch.onNext(0);
                });

        getLPSDKContext().getRoomServer()
                .getObservableOfForbidList()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> publishSubjectGetForbidList.onNext(model));

        getLPSDKContext().getRoomServer()
                .getObservableOfBlockedUser()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> publishSubjectBlockedUser.onNext(model));

        // 获取问题状态
        getLPSDKContext().getRoomServer()
                .getObservableOfQuestionPullRes()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(questionPullResModel -> {
                    // Forbid status is taken from every pull reply before the list checks: a null
                    // list stops here, an empty list or an already loaded page re-emits the
                    // current list unchanged, and otherwise the page is appended, the list sorted
                    // and the page counts updated.
                    publishSubjectOfQuestionForbidStatus.onNext(questionPullResModel.forbidStatus);
                    isQuestionForbidStatus = questionPullResModel.forbidStatus;
                    if (questionPullResModel.list == null) {
                        return;
                    }
                    if (questionPullResModel.list.isEmpty()) {
                        publishSubjectOfQuestionQueue.onNext(questionList);
                        return;
                    }
                    if (questionPages.contains(questionPageLoaded)) {
                        publishSubjectOfQuestionQueue.onNext(questionList);
                        return;
                    }
                    questionPages.add(questionPageLoaded);
                    questionList.addAll(questionPullResModel.list);
                    // Example: appending 10 questions to an empty list makes the loaded page index
                    // 1, so the next pull reply is merged only if page 1 is not yet in
                    // questionPages.
                    questionPageLoaded = questionList.size() / 10;
                    // Ids must parse as integers; the comparator parses both on every comparison,
                    // so a non-numeric id throws.
                    Collections.sort(questionList, (questionPullResItem, t1) -> Integer.parseInt(questionPullResItem.id) - Integer.parseInt(t1.id));
                    // Ceiling division by 10, e.g. a total of 23 gives 3 pages.
                    int total = questionPullResModel.lpQuestionCategoryModel.total;
                    if (total % 10 == 0) {
                        maxQuestionPage = total / 10;
                    } else {
                        maxQuestionPage = total / 10 + 1;
                    }
                    publishSubjectOfQuestionQueue.onNext(questionList);
                });

        // 获取提问结果
        getLPSDKContext().getRoomServer()
                .getObservableOfQuestionSendRes()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(questionSendModel -> !getLPSDKContext().isAudition())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(questionSendModel -> {
                    // Recomputes the page count from the total in the send reply, e.g. a total of
                    // 30 gives 3.
                    int total = questionSendModel.lpQuestionCategoryModel.total;
                    if (total % 10 == 0) {
                        maxQuestionPage = total / 10;
                    } else {
                        maxQuestionPage = total / 10 + 1;
                    }
                    // The sent question is added locally as a one-entry item built from the reply,
                    // without waiting for a pull.
                    LPQuestionPullResItem pullResItem = new LPQuestionPullResItem();
                    pullResItem.id = questionSendModel.id;
                    pullResItem.status = questionSendModel.status;

                    LPQuestionPullListItem pullListItem = new LPQuestionPullListItem();
                    pullListItem.content = questionSendModel.content;
                    pullListItem.from = questionSendModel.from;
                    pullListItem.time = questionSendModel.time;

                    List<LPQuestionPullListItem> itemList = new ArrayList<>();
                    itemList.add(pullListItem);

                    pullResItem.itemList = itemList;
                    questionList.add(pullResItem);
                    Collections.sort(questionList, (item1, item2) -> Integer.parseInt(item1.id) - Integer.parseInt(item2.id));
                    publishSubjectOfQuestionQueue.onNext(questionList);
                    // Recomputed and marked loaded after emitting, so a later pull reply for that
                    // page is not appended again.
                    questionPageLoaded = questionList.size() / 10;
                    questionPages.add(questionPageLoaded);
                });

        // 发布问题结果
        getLPSDKContext().getRoomServer()
                .getObservableOfQuestionPub()
                .filter(questionPubModel -> !getLPSDKContext().isAudition() && questionPubModel != null)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(questionPubModel -> {
                    // remove node by id
                    LPQuestionPullResItem pullResItem = null;
                    // The entry with the same id is removed and kept so its content can be reused;
                    // removing through the list and then breaking keeps the iterator from
                    // advancing after the list changed.
                    Iterator<LPQuestionPullResItem> it = questionList.iterator();
                    while (it.hasNext()) {
                        LPQuestionPullResItem item = it.next();
                        if (questionPubModel.id.equals(item.id)) {
                            pullResItem = item;
                            questionList.remove(item);
                            break;
                        }
                    }

                    LPQuestionPullResItem question = new LPQuestionPullResItem();

                    question.id = questionPubModel.id;
                    question.status = questionPubModel.status;

                    List<LPQuestionPullListItem> content = questionPubModel.content;
                    // A publish without content keeps the removed entry's items, or an empty list
                    // if no entry had that id.
                    if (content == null || content.isEmpty()) {
                        question.itemList = pullResItem != null ? pullResItem.itemList : new ArrayList<>();
                    } else {
                        question.itemList = questionPubModel.content;
                    }
                    questionList.add(question);
                    Collections.sort(questionList, (item1, item2) -> Integer.parseInt(item1.id) - Integer.parseInt(item2.id));

                    int total = questionPubModel.categoryModel.total;
                    if (total % 10 == 0) {
                        maxQuestionPage = total / 10;
                    } else {
                        maxQuestionPage = total / 10 + 1;
                    }
                    // Marks the current page index as loaded without recomputing it.
                    questionPages.add(questionPageLoaded);
                    publishSubjectOfQuestionPub.onNext(questionPubModel);
                    publishSubjectOfQuestionQueue.onNext(questionList);
                });
        // 禁止提问
        getLPSDKContext().getRoomServer()
                .getObservableOfQuestionForbidRes()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(questionForbidResModel -> {
                    // Matches this user by id or by number; forbid replies for other users are
                    // ignored.
                    if (getLPSDKContext().getCurrentUser().getUserId().equals(questionForbidResModel.to.getUserId()) || getLPSDKContext().getCurrentUser().getNumber().equals(questionForbidResModel.to.getNumber())) {
                        publishSubjectOfQuestionForbidStatus.onNext(questionForbidResModel.isForbid);
                        isQuestionForbidStatus = questionForbidResModel.isForbid;
                    }
                });

        // 云录制状态处理
        getLPSDKContext().getRoomServer()
                .getObservableOfCloudRecordStartProcessing()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(lpResRoomCloudRecordStartProcessingModel -> publishSubjectOfCloudRecordProcess.onNext(lpResRoomCloudRecordStartProcessingModel));

        // 答题开始
        getLPSDKContext().getRoomServer()
                .getObservableOfAnswerStart()
                .filter(model -> !getLPSDKContext().isAudition())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // Audition users are filtered out before this point, so they never receive
                    // answer starts; answer ends are filtered the same way.
                    publishSubjectAnswerStart.onNext(model);
                });

        //答题结束
        getLPSDKContext().getRoomServer()
                .getObservableOfAnswerEnd()
                .filter(model -> !getLPSDKContext().isAudition())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    publishSubjectAnswerEnd.onNext(model);

                });

        getLPSDKContext().getRoomServer()
                .getObservableOfAnswerUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> publishSubjectAnswerUpdate.onNext(model));

        getLPSDKContext().getRoomServer()
                .getObservableOfAnswerPullRes()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // The record object is read into a map with Gson; a reply without record
                    // throws and reaches the error handler.
                    JsonObject jsonObject = model.data.get("record").getAsJsonObject();
                    Type type = new TypeToken<Map<Object, LPAnswerRecordModel>>() {
                    }.getType();
                    Map<Object, LPAnswerRecordModel> answerRecordResModelMap = LPJsonUtils.gson.fromJson(jsonObject, type);
                    publishSubjectAnswerPullRes.onNext(answerRecordResModelMap);
                }, Throwable::printStackTrace);

        getLPSDKContext().getRoomServer()
                .getObservableOfAnswerRankRes()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> publishSubjectAnswerRankRes.onNext(model));

        //全体禁言
        getLPSDKContext().getRoomServer()
                .getObservableOfForbidChatAll()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    //同步两种禁言状态倒计时
                    handleSuperGroupForbidChatWithTime(false, model.superDuration);
                    // Both countdowns restart without emitting (isSync false), then one combined
                    // result is emitted below.
                    handleGroupForbidChatWithTime(false, model.duration);

                    // Example: superDuration 0 and duration 300 leave only the group flag set, so
                    // the result is TYPE_GROUP with isForbid true; both 0 gives TYPE_ALL with
                    // false.
                    LPRoomForbidChatResult result;
                    if (isSuperGroupForbidChat) {
                        //全体禁言优先级最高
                        result = getForbidChatResult(true, LPConstants.LPForbidChatType.TYPE_ALL);
                    } else if (isGroupForbidChat) {
                        //分组禁言次之
                        result = getForbidChatResult(true, LPConstants.LPForbidChatType.TYPE_GROUP);
                    } else {
                        //都没有禁言那就是未禁言
                        result = getForbidChatResult(false, LPConstants.LPForbidChatType.TYPE_ALL);
                    }
                    publishSubjectOfForbidAllChat.onNext(result);
                });

        //针对分组服务端定向全体禁言
        getLPSDKContext().getRoomServer()
                .getObservableOfForbidAll()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // Group 0 sets the group flag from the duration, cancels the group countdown
                    // and syncs the room-wide countdown with an emitted result; a message for this
                    // user's group only restarts the group countdown; other groups are ignored.
                    if (model.group == 0) {
                        isGroupForbidChat = model.duration > 0;
                        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);

                        //计时器同步
                        handleSuperGroupForbidChatWithTime(true, model.duration);
                    } else if (model.group == getLPSDKContext().getCurrentUser().groupId) {
                        handleGroupForbidChatWithTime(true, model.duration);
                    }
                });

        //获取奖励
        getLPSDKContext().getRoomServer()
                .getObservableOfGroupAward()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // A missing group starts at 0, so its first award stores 1; a stored null
                    // value also becomes 1.
                    Integer count = 0;
                    if (awardGroupMap.containsKey(model.group)) {
                        count = awardGroupMap.get(model.group);
                    }
                    awardGroupMap.put(model.group, count == null ? 1 : count + 1);
                    subjectOfGroupAward.onNext(model);
                });

        //获奖励的数量,组别
        getLPSDKContext().getRoomServer()
                .getObservableOfGroupInfoAward()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // Cleared first so groups absent from the reply drop out of the map.
                    awardGroupMap.clear();
                    for (LPGroupInfoAwardModel.GroupsBean bean : model.groups) {
                        awardGroupMap.put(bean.group, bean.count);
                    }
                    subjectOfGroupInfoAward.onNext(model);
                });
        //获取抽奖状态
        getLPSDKContext().getRoomServer()
                .getObservableOfCommandLotteryStatus()
                .filter(lpCommandLotteryModel -> lpCommandLotteryModel.duration > 0 && lpCommandLotteryModel.beginTime > 0)
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfCommandLotteryStart())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(value -> AliYunLogHelper.getInstance().addVerboseLog("口令抽奖开始:" + value.command + "--剩余时间:" + value.duration))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> subjectOfLotteryModelStart.onNext(model));
        //自习时长排行
        getLPSDKContext().getRoomServer()
                .getObservableOfStudyTimeRank()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // user_list is parsed into study status items; the local copy of the subject
                    // guards against a null field.
                    List<LPStudyUserStatus> list = LPJsonUtils.gson.fromJson(model.data.get("user_list"), new TypeToken<List<LPStudyUserStatus>>() {
                    }.getType());
                    BehaviorSubject<List<LPStudyUserStatus>> subject = subjectOfStudyTimeRankList;
                    if (subject != null) subject.onNext(list);
                });

        //自习时用户状态列表
        getLPSDKContext().getRoomServer()
                .getObservableOfStudyActiveUserStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .map(model -> (List<LPStudyUserStatus>) LPJsonUtils.gson.fromJson(model.data.get("user_list"), new TypeToken<List<LPStudyUserStatus>>() {
                }.getType()))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(list -> {
                    // Emits the parsed active-user list, replayed to later subscribers.
                    BehaviorSubject<List<LPStudyUserStatus>> subject = subjectOfStudyActiveUserStatus;
                    if (subject != null) subject.onNext(list);
                });

        //自习室开关
        getLPSDKContext().getRoomServer()
                .getObservableOfStudyRoomSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .map(model -> LPJsonUtils.parseJsonObject(model.data, LPStudyRoomStatusModel.class))
                .filter(status -> status.status != null)
                .map(status -> status.status)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(mode -> {
                    // Replies without a status were filtered out above, so only a real mode is
                    // replayed.
                    BehaviorSubject<LPConstants.StudyRoomMode> modeSubject = subjectOfStudyRoomMode;
                    if (modeSubject != null) modeSubject.onNext(mode);
                });

        //自习室开关获取
        getLPSDKContext().getRoomServer()
                .getObservableOfStudyRoomStatus()
                .observeOn(AndroidSchedulers.mainThread())
                .map(model -> LPJsonUtils.parseJsonObject(model.data, LPStudyRoomStatusModel.class))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // The mode is stored only when present, but the start time is emitted either
                    // way, converted from seconds to milliseconds: 60 becomes 60000.
                    BehaviorSubject<LPConstants.StudyRoomMode> subject = subjectOfStudyRoomMode;
                    if (subject != null && model.status != null) subject.onNext(model.status);

                    BehaviorSubject<Long> studyOrClassTimeSubject = publishSubjectOfRealStartTime;
                    if (studyOrClassTimeSubject != null) {
                        studyOrClassTimeSubject.onNext(model.startTime * 1000L);
                    }

                });
        //自习室老带新分组信息
        getLPSDKContext().getRoomServer()
                .getObservableOfStudyRoomTutorGroup()
                .filter(model -> model.data.has("tutor_group"))
                .map(model -> {
                    // Replies without tutor_group are dropped before this and empty lists after
                    // it, so the replayed groups are never replaced by an empty list.
                    JsonElement tutorGroup = model.data.get("tutor_group");
                    return (List<LPStudyRoomTutorModel>) LPJsonUtils.gson.fromJson(tutorGroup, new TypeToken<List<LPStudyRoomTutorModel>>() {

                    }.getType());
                })
                .filter(studyRoomTutorModels -> !studyRoomTutorModels.isEmpty())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(studyRoomTutorModels -> {
                    BehaviorSubject<List<LPStudyRoomTutorModel>> subject = subjectOfStudyRoomGroup;
                    if (subject != null) subject.onNext(studyRoomTutorModels);
                });


        //接收点名结果
        getLPSDKContext().getRoomServer().getObservableOfRollCallResult()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    LPKVOSubject<LPRoomRollCallResultModel> roomCallResultModelLPKVOSubject = subjectOfRollCallResult;
                    if (roomCallResultModelLPKVOSubject != null) {
                        // The first reply only stores, without notifying and only when it has
                        // history, then the flag is cleared; every later reply is stored and
                        // notified.
                        if (isCacheRollCallResult) {
                            isCacheRollCallResult = false;
                            if (model.hasHistory) {
                                roomCallResultModelLPKVOSubject.setParameterWithoutNotify(model);
                            }
                        } else {
                            roomCallResultModelLPKVOSubject.setParameter(model);
                        }
                    }
                });
        getLPSDKContext().getRoomServer()
                .getObservableOfMixScreenChange().mergeWith(getLPSDKContext().getRoomServer().getObservableOfMixScreenChangeRes())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // Messages without the key are ignored; "show" emits true and any other value
                    // false.
                    if (model.data.has("hide_none_main_screen_user")) {
                        String value = model.data.get("hide_none_main_screen_user").getAsString();
                        subjectOfMixScreenChange.onNext("show".equals(value));
                    }
                });
        // Only staff in NewSmallGroup rooms fetch the courseware list; fetch errors are dropped.
        if (getLPSDKContext().isTeacherOrAssistant() && getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            getLPSDKContext().getWebServer().getCoursewareList(String.valueOf(getLPSDKContext().getRoomInfo().roomId)).
                    observeOn(AndroidSchedulers.mainThread())
                    .as(AutoDispose.autoDisposable(this))
                    .subscribe(mediaCoursewareUploadModel -> {
                        kvoOfMediaCourseware.setParameter(mediaCoursewareUploadModel);
                    }, throwable -> {

                    });
        }
        //pk 功能 发起 回应 准备 开始
        getLPSDKContext().getRoomServer()
                .getObservableOfPKStatus()
                .filter(model -> model.status != LPConstants.LPPKStatus.PK_END)
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfPKStart())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // PK status replies are dropped once their status is PK_END, while start
                    // signals are merged in unfiltered.
                    BehaviorSubject<LPPKStatusModel> subject = subjectOfPKStatus;
                    if (subject != null) {
                        subject.onNext(model);
                    }
                });
    }

    private void handleBroadcast(LPJsonModel lpJsonModel) {
        // Only the mute_all_mic case changes it.
        boolean isMute = false;
        // The shared handler runs first; keys it handles are not listed in the switch below, so
        // they also reach the whitelist default there.
        handleBroadCastCommon(lpJsonModel, false);
        String key = lpJsonModel.data.get("key").getAsString();
        switch (key) {
            case "interaction_red_packet_ranking_list": {//红包排行榜
                // value must be a JSON object; the cast fails otherwise.
                RedPacketTopList redPacketTopList = LPJsonUtils.parseJsonObject((JsonObject) lpJsonModel.data.get("value"), RedPacketTopList.class);
                publishSubjectOfRedPacketRankList.onNext(redPacketTopList);
                break;
            }
            case "tool_timer_start": {//发起一个时钟
                // The whole data object, not just value, is parsed into the timer model.
                publishSubjectTimerStart.onNext(LPJsonUtils.gson.fromJson(lpJsonModel.data, LPTimerModel.class));
                break;
            }
            case "component_destroy": {//某个组件的销毁
                LPComponentDestroyModel lpComponentDestroyModel = LPJsonUtils.gson.fromJson(lpJsonModel.data, LPComponentDestroyModel.class);
                publishSubjectComponentDestroy.onNext(lpComponentDestroyModel);
                break;
            }
            case "interaction_red_packet": {//红包
                LPRedPacketModel lpRedPacketModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPRedPacketModel.class);
                kvoOfRedPacket.setParameter(lpRedPacketModel);
                break;
            }
            case "interaction_red_packet_finish": {//红包抢完了，通知更新一下排行统计
                JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                publishSubjectOfRedPacketFinish.onNext(jsonObject.get("id").getAsString());
                break;
            }
            case "answer_start": {//互动试卷开始
                // value needs options, isJudgement, countDownTime, startCountDownTime and
                // description, and each option needs isRight and text; a missing field makes get
                // return null and the read throw.
                JsonArray jsonArray = lpJsonModel.data.get("value").getAsJsonObject().get("options").getAsJsonArray();
                LPAnswerModel lpAnswerSheetModel = new LPAnswerModel();
                List<LPAnswerSheetOptionModel> modelList = new ArrayList<>();
                for (JsonElement element : jsonArray) {
                    LPAnswerSheetOptionModel optionModel = new LPAnswerSheetOptionModel();
                    // isRight is copied into both isRight and isCorrect.
                    optionModel.isRight = optionModel.isCorrect = element.getAsJsonObject().get("isRight").getAsBoolean();
                    optionModel.text = element.getAsJsonObject().get("text").getAsString();
                    modelList.add(optionModel);
                }
                lpAnswerSheetModel.options = modelList;
                lpAnswerSheetModel.setType(lpJsonModel.data.get("value").getAsJsonObject().get("isJudgement").getAsBoolean());
                lpAnswerSheetModel.duration = lpJsonModel.data.get("value").getAsJsonObject().get("countDownTime").getAsLong();
                lpAnswerSheetModel.timeStart = lpJsonModel.data.get("value").getAsJsonObject().get("startCountDownTime").getAsLong();
                lpAnswerSheetModel.userId = lpJsonModel.data.get("user_id").getAsString();
                lpAnswerSheetModel.setDescription(lpJsonModel.data.get("value").getAsJsonObject().get("description").getAsString());
                publishSubjectOfAnswerStart.onNext(lpAnswerSheetModel);
                break;
            }
            case "sale_goods_update": {//商品更新
                // Only updates whose class_id equals this room's id are passed on.
                String classId = lpJsonModel.data.get("class_id").getAsString();
                if (classId != null && classId.equals(String.valueOf(getLPSDKContext().getRoomInfo().roomId))) {
                    publishSubjectOfSellUpdateProduct.onNext(true);
                }
                break;
            }
            case "mute_all_mic": {//全员禁麦
                try {
                    // If reading mute as a boolean throws, it is read as an int and any nonzero
                    // value mutes.
                    isMute = lpJsonModel.data.get("value").getAsJsonObject().get("mute").getAsBoolean();
                } catch (Exception e) {
                    if (lpJsonModel.data.get("value").getAsJsonObject().get("mute").getAsInt() != 0) {
                        isMute = true;
                    }
                }
                publishSubjectQuickMute.onNext(isMute);
                break;
            }
            case "tool_timer_revoke": {//停止时钟
                publishSubjectTimerRevoke.onNext(LPJsonUtils.gson.fromJson(lpJsonModel.data, LPDataUserModel.class));
                break;
            }
            case "share_desktop": {//屏幕分享
                boolean sharing = lpJsonModel.data.get("value").getAsJsonObject().get("sharing").getAsBoolean();
                publishSubjectOfShareDesktop.onNext(sharing);
                break;
            }
            case SNIPPET_VIEW_UPDATE: {
                // A non-object value gives an empty model; either way the sender's user_id is
                // attached and the shared docViewUpdateModel field is replaced.
                if (lpJsonModel.data.get("value").isJsonObject()) {
                    docViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                } else {
                    docViewUpdateModel = new LPDocViewUpdateModel();
                    docViewUpdateModel.all = new ArrayList<>();
                }
                docViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                publishSubjectOfSnippetViewUpdate.onNext(docViewUpdateModel);
                break;
            }
            case "media_doc_update": {//媒体课件更新
                if (getLPSDKContext().isTeacherOrAssistant() && getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
                    // Added to disposables instead of being bound with AutoDispose, so
                    // unSubscribeObservers disposes it; fetch errors are dropped.
                    disposables.add(getLPSDKContext().getWebServer().getCoursewareList(String.valueOf(getLPSDKContext().getRoomInfo().roomId))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(list -> kvoOfMediaCourseware.setParameter(list), throwable -> {
                            }));
                }
                break;
            }
            case "terminate_extra_stream": {
                // Signals sent by this user are ignored.
                if (!getLPSDKContext().getCurrentUser().getUserId().equals(lpJsonModel.data.get("signal_send_by").getAsJsonObject().get("id").getAsString())) {
                    String type = lpJsonModel.data.get("value").getAsJsonObject().get("type").getAsString();
                    subjectOfTerminateExtraStream.onNext(type);
                }
                break;
            }
            case "admin_auth": {
                if (getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup
                        && getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
                    // Reads only the entry keyed by this assistant's number, and isCache is not
                    // set here, unlike the cache path, so the permission toast check can fire.
                    LPAdminAuthModel lpAdminAuthModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject().getAsJsonObject(getLPSDKContext().getCurrentUser().getNumber()), LPAdminAuthModel.class);
                    subjectAdminAuth.onNext(lpAdminAuthModel);
                }
                break;
            }
            case "bjy_timer_countdown": {//设置定时器
                JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                LPBJTimerModel lpBJTimerModel = LPJsonUtils.gson.fromJson(jsonObject, LPBJTimerModel.class);
                // Marks it live, while the cache path marks the same key as cached.
                lpBJTimerModel.isCache = false;//消息不是cache
                publishSubjectBJTimer.onNext(lpBJTimerModel);
                break;
            }
            case "player_view_update": {
                LPPlayerViewUpdateModel updateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPPlayerViewUpdateModel.class);
                // Records the sender; the cache path leaves from unset.
                updateModel.from = lpJsonModel.data.get("user_id").getAsString();
                playerViewUpdateSubscribe.setParameter(updateModel);
                break;
            }
            case "answer_end": {//互动试卷结束
                LPAnswerEndModel answerEndModel = new LPAnswerEndModel();
                // A live answer_end is always a non-revoke end.
                answerEndModel.isRevoke = false;
                publishSubjectOfAnswerEnd.onNext(answerEndModel);
                break;
            }
            case "interaction": {//奖励
                LPInteractionAwardModel lpInteractionAwardModel = LPJsonUtils.gson.fromJson(lpJsonModel.data, LPInteractionAwardModel.class);
                // Only award-type interactions are emitted; the cache path emits them three
                // seconds later instead.
                if ("award".equals(lpInteractionAwardModel.value.type)) {
                    publishSubjectOfAward.onNext(lpInteractionAwardModel);
                }
                break;
            }
            case "play_cloud_video": {//播放视频
                LPPlayCloudVideoModel playCloudVideoModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPPlayCloudVideoModel.class);
                // Videos started by this user are not replayed back to them; fromId must be
                // present.
                if (!playCloudVideoModel.fromId.equals(getLPSDKContext().getCurrentUser().userId))
                    publishSubjectOfPlayCloudVideo.onNext(playCloudVideoModel);
                break;
            }
            default: {//白名单中的广播
                // Any other key reaches subscribers only if whitelisted.
                LPKVModel kvModel = new LPKVModel(key, lpJsonModel.data.get("value"));
                if (whiteList.contains(kvModel)) {
                    publishSubjectForBroadcastRev.onNext(kvModel);
                }
                break;
            }
        }
    }

    /**
     * The first switch runs only for non-empty values; the second handles keys where an empty
     * value still means something, such as a cleared document view, and receives the cache flag.
     */
    private void handleBroadCastCommon(LPJsonModel lpJsonModel, boolean isCache) {
        String broadCastKey = lpJsonModel.data.get("key").getAsString();

        if (isValidJson(lpJsonModel)) {
            switch (broadCastKey) {
                case "main_screen_notice": {
                    LPMainScreenNoticeModelList model = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPMainScreenNoticeModelList.class);
                    // The parsed notice list is emitted, not the wrapper.
                    publishSubjectOfMainScreenNotice.onNext(model.noticeModelList);
                    break;
                }
                case "divide_group": {//分组
                    JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                    LPDivideGroupModel lpDivideGroupModel = LPJsonUtils.gson.fromJson(jsonObject, LPDivideGroupModel.class);
                    divideGroupSubscribe.setParameter(lpDivideGroupModel);
                    break;
                }
                case "quiz_cache_list": {//点名
                    LPQuizCacheModel quizCacheModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPQuizCacheModel.class);
                    lpQuizCacheModelLPKVOSubject.setParameter(quizCacheModel);
                    break;
                }
                case "turntable_publish": {//转盘
                    LPTurntableModel turntableModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPTurntableModel.class);
                    publishSubjectOfTurntable.onNext(turntableModel);
                    break;
                }
                case "forbid_all_change": {//全体禁言
                    try {
                        // A boolean value makes getAsInt throw, so the catch reads forbidAll as a
                        // boolean; this path sets the room-wide flag and emits TYPE_ALL without
                        // touching any countdown.
                        handleSuperGroupForbidChatUI(lpJsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsInt() == 1);
                    } catch (Exception e) {
                        handleSuperGroupForbidChatUI(lpJsonModel.data.get("value").getAsJsonObject().get("forbidAll").getAsBoolean());
                    }
                    break;
                }
                case "web_page_info": {
                    LPWebPageInfoModel webPageInfo = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPWebPageInfoModel.class);
                    webPageInfo.userId = lpJsonModel.data.get("user_id").getAsString();
                    webPageInfoSubscribe.setParameter(webPageInfo);
                    break;
                }
                case "paint_color": {
                    // Parsed as a raw Map, so Gson builds entries of whatever JSON types the
                    // broadcast holds; values are strings only if the sender sent strings.
                    Map<String, String> authPaint = LPJsonUtils.gson.fromJson(lpJsonModel.data.get("value").getAsJsonObject(), Map.class);
                    authPaintColorSubscribe.setParameter(authPaint);
                    break;
                }
                case "interaction_effect": {
                    LPDualTeacherInteractionModel model = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDualTeacherInteractionModel.class);
                    dualTeacherInteractionEffect.onNext(model);
                    break;
                }
                case "forbid_mic_change": {//全体禁麦
                    try {
                        // Read as an int first, with the boolean form as the fallback when that
                        // throws.
                        int forbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                        forbidAllAudioSubscribe.setParameter(forbid == 1);
                    } catch (Exception e) {
                        boolean forbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidAllAudioSubscribe.setParameter(forbid);
                    }
                    break;
                }
                // 禁止翻页
                case "is_student_can_change_ppt": {
                    try {
                        int forbidStudentSwitch = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                        forbidOfStudentSwitchPPT.setParameter(forbidStudentSwitch == 1);
                    } catch (Exception e) {
                        boolean forbidStudentSwitch = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidOfStudentSwitchPPT.setParameter(forbidStudentSwitch);
                    }
                    break;
                }
                case "classroom_real_start_time": {//实际上课时间
                    JsonElement value = lpJsonModel.data.get("value");
                    // Without a start_time inside an object value, the room's scheduled
                    // startTimets is emitted instead.
                    if (value.isJsonObject() && value.getAsJsonObject().has("start_time")) {
                        publishSubjectOfRealStartTime.onNext(lpJsonModel.data.get("value").getAsJsonObject().get("start_time").getAsLong());
                        break;
                    }
                    publishSubjectOfRealStartTime.onNext(getLPSDKContext().getRoomInfo().startTimets);
                    break;
                }
                case "forbid_raise_hand_change": {//禁止举手
                    try {
                        int forbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsInt();
                        forbidRaiseHandSubscribe.setParameter(forbid == 1);
                    } catch (Exception e) {
                        boolean forbid = lpJsonModel.data.get("value").getAsJsonObject().get("forbid").getAsBoolean();
                        forbidRaiseHandSubscribe.setParameter(forbid);
                    }
                    break;
                }
                case "switch_speech_layout": {
                    boolean isSpeech = lpJsonModel.data.get("value").getAsJsonObject().get("isSpeech").getAsBoolean();
                    publishSubjectOfSwitchSpeechLayout.onNext(isSpeech);
                    break;
                }
                case "user_star_change": {
                    LPDualTeacherStarChangeModel starChangeModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPDualTeacherStarChangeModel.class);
                    publishSubjectOfDualTeacherInteraction.onNext(starChangeModel);
                    break;
                }
                case "room_layout": {
                    try {
                        // If reading as an int throws, the value is read as a string and parsed,
                        // so a non-numeric string still throws.
                        int layoutType = lpJsonModel.data.get("value").getAsInt();
                        roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(layoutType));
                    } catch (Exception e) {
                        String layoutType = lpJsonModel.data.get("value").getAsString();
                        roomLayoutSwitchSubscribe.setParameter(LPConstants.RoomLayoutMode.from(Integer.parseInt(layoutType)));
                    }
                    break;
                }
                case "switch_gallery_layout": {//区域布局
                    int blocks = lpJsonModel.data.get("value").getAsJsonObject().get("blocks").getAsInt();
                    publishSubjectOfSwitchGalleryLayout.onNext(blocks);
                    break;
                }
                case "h5_ppt_auth_update": {
                    boolean canOperate = lpJsonModel.data.get("value").getAsJsonObject().get("can_operate").getAsBoolean();
                    publishSubjectOfH5PPTAuth.onNext(canOperate);
                    break;
                }
                case "allow_upload_homework": {
                    LPAllowUploadHomeworkModel homeworkModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPAllowUploadHomeworkModel.class);
                    allowUploadHomeworkSubject.setParameter(homeworkModel);
                    break;
                }
                case "h5_doc_play_mode": {//H5课件的播放模式
                    LPResH5PlayModeChangeModel playModeChangeModel = LPJsonUtils.parseJsonObject(lpJsonModel.data, LPResH5PlayModeChangeModel.class);
                    // Pushes into the room server's own play-mode subject, so subscribers there
                    // see broadcast-driven changes.
                    getLPSDKContext().getRoomServer().getObservableOfPlayMode().onNext(playModeChangeModel);
                    break;
                }
                case "set_speech_chair": {//位置更换
                    String position = lpJsonModel.data.get("value").getAsJsonObject().get("id").getAsString();
                    publishSubjectOfSetSpeechChair.onNext(position);
                    break;
                }
                case "play_media": {
                    boolean shouldPlay = lpJsonModel.data.get("value").getAsJsonObject().get("playing").getAsBoolean();
                    publishSubjectOfPlayMedia.onNext(shouldPlay);
                    break;
                }
                case "cloud_record": {
                    try {
                        LPCloudRecordModel.LPRecordValueModel valueModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.getAsJsonObject("value"), LPCloudRecordModel.LPRecordValueModel.class);
                        // A parsed status of 1 counts as recording; if parsing throws, status is
                        // read as a boolean.
                        isCloudRecording = valueModel.status == 1;
                        cloudRecordSubscribe.setParameter(valueModel);
                    } catch (Exception e) {
                        boolean status = lpJsonModel.data.get("value").getAsJsonObject().get("status").getAsBoolean();
                        cloudRecordSubscribe.setParameter(new LPCloudRecordModel.LPRecordValueModel(status));
                        isCloudRecording = status;
                    }

                    // Once recording is confirmed, any scheduled start-time recording is
                    // cancelled.
                    if (isCloudRecording) {
                        LPRxUtils.dispose(disposeOfAutoCloudRecordOnStartTime);
                    }
                    break;
                }
                default:
                    break;
            }
        }

        // 以下广播在 value 为空时也要处理
        switch (broadCastKey) {
            // An empty value still emits, as a model with an empty action and list, so subscribers
            // learn the web page view was cleared; the cache flag is passed through.
            case "webpage_view_update": {
                LPDocViewUpdateModel webpageUpdateModel;
                if (isValidJson(lpJsonModel)) {
                    webpageUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                } else {
                    webpageUpdateModel = new LPDocViewUpdateModel();
                    webpageUpdateModel.action = "";
                    webpageUpdateModel.all = new ArrayList<>();
                }
                webpageUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                webpageUpdateModel.isFromCache = isCache;
                subjectOfWebpageUpdate.onNext(webpageUpdateModel);
                break;
            }
            case "disable_other_student_video": {
                try {
                    // Any failure, including a missing value, falls back to a cached-flag model
                    // whose disable state is the room's enablePullAudioOnly being 1.
                    int disable = lpJsonModel.data.get("value").getAsJsonObject().get("disable").getAsInt();
                    disableOtherStudentVideo.setParameter(new LPDisableOtherStuVideoModel(isCache, disable == 1));
                } catch (Exception e) {
                    disableOtherStudentVideo.setParameter(new LPDisableOtherStuVideoModel(true, getLPSDKContext().getRoomInfo().enablePullAudioOnly == 1));
                }
                break;
            }
            //双分屏 切换视频或ppt 以主屏显示为准
            case "ppt_video_switch": {
                // Starts from the partner default isVideoMain == 1; a message without value keeps
                // it, while one with value uses isVideoInMain when present, and a cached one
                // during warm-up before class forces true.
                boolean isSpeechVideoInMain = getLPSDKContext().getPartnerConfig().isVideoMain == 1;
                if (lpJsonModel.data.has("value")) {
                    if (lpJsonModel.data.get("value").isJsonObject()) {
                        JsonObject object = lpJsonModel.data.get("value").getAsJsonObject();
                        if (object.has("isVideoInMain")) {
                            isSpeechVideoInMain = object.get("isVideoInMain").getAsBoolean();
                        }
                    }
                    if (enableWarmingUpVideo() && !isClassStarted && isCache) {//有课前引导且未上课时视频为主
                        isSpeechVideoInMain = true;
                    }
                }
                subjectPPTSwitch.onNext(isSpeechVideoInMain);
                break;
            }
            case "doc_view_update": {
                // An empty value builds a model with an empty action and list, so a cleared
                // document view is still delivered with its sender and cache flag.
                if (isValidJson(lpJsonModel)) {
                    docViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                } else {
                    docViewUpdateModel = new LPDocViewUpdateModel();
                    docViewUpdateModel.action = "";
                    docViewUpdateModel.all = new ArrayList<>();
                }

                docViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                docViewUpdateModel.isFromCache = isCache;
                publishSubjectOfDocViewUpdate.onNext(docViewUpdateModel);
                break;
            }
            case "h5_doc_view_update": {
                // Unlike doc_view_update, an empty value sets no action and no cache flag is
                // recorded.
                if (isValidJson(lpJsonModel)) {
                    docViewUpdateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
                } else {
                    docViewUpdateModel = new LPDocViewUpdateModel();
                    docViewUpdateModel.all = new ArrayList<>();
                }

                docViewUpdateModel.userId = lpJsonModel.data.get("user_id").getAsString();
                publishSubjectOfH5DocViewUpdate.onNext(docViewUpdateModel);
                break;
            }
            default:
                break;
        }
    }


    private void handleBroadcastCache(LPJsonModel lpJsonModel) {
        // Cache replies go through the shared handler with isCache true first, then through the
        // cache-only keys below.
        handleBroadCastCommon(lpJsonModel, true);
        String key = lpJsonModel.data.get("key").getAsString();
        boolean useDefaultAdminAuth = false;
        if (isValidJson(lpJsonModel)) {
            switch (key) {
                case "tool_timer_cache": {
                    LPTimerModel timerModel = LPJsonUtils.parseJsonObject(lpJsonModel.data, LPTimerModel.class);
                    LPTimerModel.ValueBean value = timerModel.value;
                    // Example: a cached duration of 300 s with start_time 120000 ms ago leaves 300
                    // - 120 = 180 s; after more than 300 s it clamps at 0 and a start is still
                    // emitted.
                    if (value.startTime != 0 || value.duration != 0) {
                        // 减去已经过去的时间
                        value.duration = Math.max(0, value.duration - (System.currentTimeMillis() - timerModel.value.startTime) / 1000);
                        publishSubjectTimerStart.onNext(timerModel);
                    } else {
                        // Both zero means the timer was revoked, so a revoke is emitted with the
                        // timer model.
                        publishSubjectTimerRevoke.onNext(timerModel);
                    }
                    break;
                }
                case "bjy_timer_countdown": {
                    JsonObject jsonObject = lpJsonModel.data.get("value").getAsJsonObject();
                    LPBJTimerModel lpBJTimerModel = LPJsonUtils.gson.fromJson(jsonObject, LPBJTimerModel.class);
                    lpBJTimerModel.isCache = true;//消息是cache
                    publishSubjectBJTimer.onNext(lpBJTimerModel);
                    break;
                }
                case "player_view_update": {
                    LPPlayerViewUpdateModel updateModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPPlayerViewUpdateModel.class);
                    playerViewUpdateSubscribe.setParameter(updateModel);
                    break;
                }
                case "interaction": {
                    LPInteractionAwardModel lpInteractionAwardModel = LPJsonUtils.gson.fromJson(lpJsonModel.data, LPInteractionAwardModel.class);
                    if ("award".equals(lpInteractionAwardModel.value.type)) {
                        LPRxUtils.dispose(subscriptionOfAwardCacheTimer);
                        // A newer cached award cancels the pending one; the timer fires on
                        // RxJava's computation scheduler, so the award is emitted off the main
                        // thread.
                        subscriptionOfAwardCacheTimer = Observable.timer(3000, TimeUnit.MILLISECONDS)
                                .subscribe(aLong -> {
                                    lpInteractionAwardModel.isFromCache = true;
                                    publishSubjectOfAward.onNext(lpInteractionAwardModel);
                                });
                    }
                    break;
                }
                case "play_cloud_video": {
                    LPPlayCloudVideoModel lpPlayCloudVideoModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPPlayCloudVideoModel.class);
                    // Cached plays are marked so subscribers can tell them from live ones; the
                    // sender check matches the live path.
                    lpPlayCloudVideoModel.isFromBroadcastCache = true;
                    if (!lpPlayCloudVideoModel.fromId.equals(getLPSDKContext().getCurrentUser().userId))
                        publishSubjectOfPlayCloudVideo.onNext(lpPlayCloudVideoModel);
                    break;
                }
                default: {//白名单中的广播缓存
                    // Any other cached key reaches subscribers only if whitelisted.
                    LPKVModel kvModel = new LPKVModel(key, lpJsonModel.data.get("value"));
                    if (whiteList.contains(kvModel)) {
                        publishSubjectForBroadcastCacheRev.onNext(kvModel);
                    }
                    break;
                }
            }
        }

        // Snippet cache is emitted even for an empty value, with an empty list.
        if (SNIPPET_VIEW_UPDATE.equals(key)) {
            LPDocViewUpdateModel snippetModel;
            if (isValidJson(lpJsonModel)) {
                snippetModel = LPJsonUtils.parseJsonObject(lpJsonModel.data.get("value").getAsJsonObject(), LPDocViewUpdateModel.class);
            } else {
                snippetModel = new LPDocViewUpdateModel();
                snippetModel.all = new ArrayList<>();
            }
            snippetModel.userId = lpJsonModel.data.get("user_id").getAsString();
            publishSubjectOfSnippetViewUpdateCache.onNext(snippetModel);
        } else if ("admin_auth".equals(key)
                && getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup
                && getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant) {
            // 优先取当前助教的权限，其次取全局权限，都没有时用房间信息中的默认权限
            JsonElement value = lpJsonModel.data.get("value");
            // For assistants outside NewSmallGroup rooms the cached auth is chosen in order: this
            // assistant's entry when it is an object, the global entry when this assistant has
            // none, else the room's default; a non-object own entry goes straight to the default.
            // Example: a value with only a global object emits the global auth.
            if (value != null && value.isJsonObject()) {
                JsonObject valueObject = (JsonObject) value;
                JsonElement selfAuth = valueObject.get(getLPSDKContext().getCurrentUser().getNumber());
                if (selfAuth != null && !selfAuth.isJsonNull()) {
                    if (selfAuth.isJsonObject()) {
                        LPAdminAuthModel adminAuthModel = LPJsonUtils.parseJsonObject((JsonObject) selfAuth, LPAdminAuthModel.class);
                        adminAuthModel.isCache = true;
                        subjectAdminAuth.onNext(adminAuthModel);
                    } else {
                        useDefaultAdminAuth = true;
                    }
                } else {
                    JsonElement globalAuth = valueObject.get("global");
                    if (globalAuth != null && globalAuth.isJsonObject()) {
                        LPAdminAuthModel adminAuthModel = LPJsonUtils.parseJsonObject((JsonObject) globalAuth, LPAdminAuthModel.class);
                        adminAuthModel.isCache = true;
                        subjectAdminAuth.onNext(adminAuthModel);
                    } else {
                        useDefaultAdminAuth = true;
                    }
                }
            } else {
                useDefaultAdminAuth = true;
            }
            // If the room has no default either, nothing is emitted.
            LPAdminAuthModel assistantPermissionDetail = getLPSDKContext().getRoomInfo().assistantPermissionDetail;
            if (useDefaultAdminAuth && assistantPermissionDetail != null) {
                // Sets the flag on the room-info object itself, so it stays marked as cached for
                // every later reader.
                assistantPermissionDetail.isCache = true;
                subjectAdminAuth.onNext(assistantPermissionDetail);
            }
        }
    }

    /**
     * 判断广播的数据是否为空
     *
     * @param lpJsonModel 广播
     * @return 是否有值
     */
    private boolean isValidJson(LPJsonModel lpJsonModel) {
        // JSON null is not a JsonPrimitive, so it counts as valid like objects and arrays;
        // primitives are valid only when their string form is non-empty.
        JsonElement json = lpJsonModel.data.get("value");
        if (json == null) {
            return false;
        }

        if (json instanceof JsonPrimitive) {
            return !TextUtils.isEmpty(json.getAsString());
        }

        return true;
    }

    public boolean isVideoInMain() {
        // False until a PPT switch value has been emitted.
        if (subjectPPTSwitch.getValue() == null) {
            return false;
        }
        return subjectPPTSwitch.getValue();
    }

    /**
     * 同步分组禁言倒计时
     *
     * @param isSync 是否同步
     */
    private void handleGroupForbidChatWithTime(boolean isSync, long duration) {
        // Sets the group flag, emits a TYPE_GROUP result only when syncing, and restarts the
        // countdown; when it ends, the flag clears and a TYPE_GROUP false result is emitted from
        // the computation scheduler. A duration of 0 or less only cancels the countdown.
        boolean isForbidChat = duration > 0;
        AliYunLogHelper.getInstance().addVerboseLog("handleGroupForbidChatWithTime 聊天禁言， 时长=" + duration);
        isGroupForbidChat = isForbidChat;
        if (isSync) {
            LPRoomForbidChatResult result = getForbidChatResult(isForbidChat, LPConstants.LPForbidChatType.TYPE_GROUP);
            publishSubjectOfForbidAllChat.onNext(result);
        }

        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
        if (isForbidChat) {
            subscriptionOfGroupForbidChatTimer = Observable.timer(duration, TimeUnit.SECONDS)
                    .subscribe(aLong -> {  //倒计时完毕
                        isGroupForbidChat = false;
                        publishSubjectOfForbidAllChat.onNext(getForbidChatResult(false, LPConstants.LPForbidChatType.TYPE_GROUP));
                        AliYunLogHelper.getInstance().addDebugLog("聊天禁言结束");
                    });
        }
    }

    /**
     * Emits the self ban state at once and, for a positive duration in seconds, emits false when
     * it runs out; each call cancels the previous countdown, so a 60 s ban followed 10 s later by
     * a 30 s ban ends 40 s after the first.
     */
    private void handleSelfForbidChatWithTime(long duration) {
        boolean isForbid = duration > 0;
        AliYunLogHelper.getInstance().addDebugLog("handleSelfForbidChatWithTime 聊天禁言 isForbid=" + isForbid);

        publishSubjectForbidChatSelf.onNext(isForbid);
        LPRxUtils.dispose(subscriptionOfForbidChatTimer);
        if (isForbid) {
            subscriptionOfForbidChatTimer = Observable.timer(duration, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        publishSubjectForbidChatSelf.onNext(Boolean.FALSE);//倒计时完毕
                        AliYunLogHelper.getInstance().addDebugLog("聊天禁言结束");
                    });
        }
    }

    /**
     * synchronized because it is called from main-thread handlers and from countdown callbacks; it
     * always emits a TYPE_ALL result.
     */
    private synchronized void handleSuperGroupForbidChatUI(boolean isForbidChat) {
        isSuperGroupForbidChat = isForbidChat;
        LPRoomForbidChatResult result = getForbidChatResult(isForbidChat, LPConstants.LPForbidChatType.TYPE_ALL);
        publishSubjectOfForbidAllChat.onNext(result);
    }

    /**
     * 同步全体禁言倒计时
     *
     * @param isSync 是否同步
     */
    private void handleSuperGroupForbidChatWithTime(boolean isSync, long duration) {
        // Sync mode emits the room-wide result, otherwise only the flag changes; when the
        // room-wide countdown ends it also clears the group flag and cancels the group countdown,
        // then emits TYPE_ALL false.
        boolean isForbidChat = duration > 0;

        AliYunLogHelper.getInstance().addVerboseLog("handleSuperGroupForbidChatWithTime 聊天禁言 isForbid=" + isForbidChat);
        if (isSync) {
            handleSuperGroupForbidChatUI(isForbidChat);
        } else {
            isSuperGroupForbidChat = isForbidChat;
        }

        LPRxUtils.dispose(subscriptionOfSuperGroupForbidChatTimer);
        if (isForbidChat) {
            subscriptionOfSuperGroupForbidChatTimer = Observable.timer(duration, TimeUnit.SECONDS)
                    .subscribe(aLong -> {
                        isGroupForbidChat = false;
                        LPRxUtils.dispose(subscriptionOfGroupForbidChatTimer);
                        handleSuperGroupForbidChatUI(false);
                        AliYunLogHelper.getInstance().addVerboseLog("聊天禁言结束");
                    });//倒计时完毕
        }
    }

    /**
     * Builds the report from room data and, only when a current user exists, from that user's id,
     * number, role and group.
     */
    private void requestSDKReport() {
        LPSDKReportModel lpsdkReportModel = new LPSDKReportModel(getLPSDKContext().getContext());
        lpsdkReportModel.sdkName = "BJLiveCore";
        lpsdkReportModel.sdkVersion = "4.0.0-alpha";
        lpsdkReportModel.partnerId = getLPSDKContext().getPartnerId();
        lpsdkReportModel.roomId = String.valueOf(getLPSDKContext().getRoomInfo().roomId);
        lpsdkReportModel.roomType = getLPSDKContext().getRoomInfo().roomType.getType();
        lpsdkReportModel.webrtcType = getLPSDKContext().getRoomInfo().webRTCType;
        LPUserModel lpUserModel = getLPSDKContext().getCurrentUser();
        if (lpUserModel != null) {
            lpsdkReportModel.userId = lpUserModel.userId;
            lpsdkReportModel.userNumber = lpUserModel.number;
            lpsdkReportModel.userRole = lpUserModel.type.getType();
            lpsdkReportModel.userGroup = lpUserModel.groupId;
        }
        String reportSdkUrl = getLPSDKContext().getPartnerConfig().reportSDKUrl;
        // Any URL starting with http passes; the report path is appended and the request is sent
        // without being tied to this object's scope.
        if (TextUtils.isEmpty(reportSdkUrl) || !(reportSdkUrl.startsWith("http") || reportSdkUrl.startsWith("https")))
            return;
        reportSdkUrl = reportSdkUrl + "/sdkreport";
        getLPSDKContext().getWebServer().sendSdkReport(reportSdkUrl, lpsdkReportModel).subscribe(result -> {
        }, Throwable::printStackTrace);
    }

    /**
     * 判断当前设置是否支持云录制
     */
    public boolean canCloudRecord() {
        // Requires cloudRecordType 1 in the partner config and a classSubType other than 1.
        return getLPSDKContext().getPartnerConfig().cloudRecordType == 1 && getLPSDKContext().getRoomInfo().classSubType != 1;
    }


    /**
     * 自动请求云录制
     */
    public void autoRequestCloudRecord() {
        // Triggers when recording is already known to be on, the room auto-starts recording, or
        // secret recording is configured; only the presenter sends, and only when canCloudRecord
        // allows it.
        if (isCloudRecording || getLPSDKContext().getRoomInfo().autoStartCloudRecord == 1 || getLPSDKContext().getPartnerConfig().useSecretCloudRecord) {
            if (getLPSDKContext().isPresenter()) {
                if (canCloudRecord()) {
                    requestCloudRecord(LPConstants.CloudRecordStatus.Recording);
                }
            }
        }
    }

    public void autoCloudRecordOnStartTime() {
        // A start time already reached records at once; otherwise a timer waits the difference in
        // milliseconds, e.g. a start 90000 ms away waits 90000 ms. A cloud_record broadcast
        // reporting recording, or unSubscribeObservers, cancels the wait.
        if (getLPSDKContext().getRoomInfo().startTimets <= System.currentTimeMillis()) {
            autoRequestCloudRecord();
            return;
        }
        disposeOfAutoCloudRecordOnStartTime = Observable.timer(getLPSDKContext().getRoomInfo().startTimets - System.currentTimeMillis(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> autoRequestCloudRecord());
    }
}
