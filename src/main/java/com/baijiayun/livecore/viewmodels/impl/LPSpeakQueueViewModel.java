/*
 * Keeps the speaking and publishing state of a live room and turns room-server events into what
 * the UI should show. start takes the player and calls subscribeObservers, which creates the
 * outgoing subjects and wires each server stream to a handler; most handlers run on the main
 * thread. The handlers maintain activeUserList, the player's user-media map, the raise-hand
 * applyList and the drawing-auth and mirror sets, then re-emit the results through subjects. When
 * mixModeState is 1, individual streams collapse into one synthetic mixedStreamModel whose user id
 * is "-1". presenterId keeps the real presenter while the global presenter parameter may hold
 * "-1". destroy completes the subjects and clears the shared lists.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.R;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.listener.OnSpeakApplyCountDownListener;
import com.baijiayun.livecore.models.LPBroadcastModel;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMirrorModeListModel;
import com.baijiayun.livecore.models.LPMirrorModeModel;
import com.baijiayun.livecore.models.LPPresenterChangeModel;
import com.baijiayun.livecore.models.LPSpeakInviteConfirmModel;
import com.baijiayun.livecore.models.LPSpeakInviteModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWarmingUpVideoModel;
import com.baijiayun.livecore.models.imodels.IMediaControlModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPReRoomStudentAuthModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserListModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomActiveUserModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassStartModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomStuSpeakApplyModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserInModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomUserOutModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.SpeakQueueVM;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.impl.LPPlayerBase;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Many handlers dereference player and the subjects without checks, so start must run before
 * server events arrive; unSubscribeObservers and destroy end that lifetime.
 */
public class LPSpeakQueueViewModel extends LPBaseViewModel implements SpeakQueueVM {

    /**
     * Serves as both userId and number of mixedStreamModel and of every model from
     * buildPresenterModel, and getPresenter returns it while broadcasting, so equality with "-1"
     * marks the synthetic mixed presenter rather than a real user.
     */
    public static final String FAKE_MIX_STREAM_USER_ID = "-1";

    // -1: 未确定, 0: 非混流, 1: 混流
    public int mixModeState = -1;

    /**
     * Read by the UI through getObservableOfWebrtcMode; it is written from setWebrtcMode,
     * refreshPresenterMedia, enterMixStreamMode, stopPublish and the delayed post in
     * exitMixStreamMode.
     */
    public final LPKVOSubject<Boolean> webrtcModeSubject = new LPKVOSubject<>(false);

    /**
     * Compared against each newly derived mode in onMirrorModeChange and onMirrorModeList, so
     * mySelfMirrorModeSubject only emits when the current user's own mode actually changes.
     */
    public BJYRtcCommon.VideoMirrorMode currentMirrorMode = BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;//主讲默认是自动镜像

    /**
     * Hold user numbers, not ids; onMirrorModeChange adds or removes single numbers or fills and
     * clears them for everyone, while onMirrorModeList replaces their contents wholesale.
     */
    public final Set<String> horizontalMirrorModeSet = new HashSet<>();
    public final Set<String> verticalMirrorModeSet = new HashSet<>();

    /**
     * Both mirror subjects are BehaviorSubjects created in subscribeObservers, so a late
     * subscriber receives the latest mode; they are null until start has run.
     */
    public BehaviorSubject<LPMirrorModeModel> mirrorModeSubject;
    public BehaviorSubject<BJYRtcCommon.VideoMirrorMode> mySelfMirrorModeSubject;

    /**
     * Holds the raise-hand countdown from requestSpeakApply; cancelSpeakApply, onRemoteAudioOn,
     * onSpeakApplyRemoved (for the current user) and unSubscribeObservers dispose it.
     */
    public Disposable countDownDisposable;

    /**
     * Real presenter id from the server; it differs from the global presenter parameter, which in
     * mix or broadcast mode is set to "-1". onPresenterChange updates it last so earlier checks
     * can compare old and new values.
     */
    public String presenterId;

    public LPPlayer player;

    /**
     * Built at construction, so it posts to the constructing thread's looper; destroy removes all
     * its pending callbacks so the delayed webrtc switch in exitMixStreamMode cannot fire
     * afterwards.
     */
    public Handler handler = new Handler();

    /**
     * Created in subscribeObservers and only fed by publishActiveUsers, after the active-user
     * pipeline has rebuilt and possibly collapsed the list.
     */
    public PublishSubject<List<IMediaModel>> activeUsersSubject;

    /**
     * Unlike the subjects built in subscribeObservers, this one is created lazily by its getter,
     * and emitters check for null, so responses are dropped until something has asked for the
     * observable.
     */
    public PublishSubject<IMediaControlModel> speakResponseSubject;

    public PublishSubject<IMediaModel> mediaDenySubject;

    public PublishSubject<IMediaControlModel> speakApplyResResultSubject;

    public PublishSubject<String> presenterInSubject;

    /**
     * A ReplaySubject, so any subscriber receives every drawing-auth value emitted since start,
     * not just the latest one.
     */
    public ReplaySubject<Boolean> drawingAuthSubject;

    public PublishSubject<IMediaModel> mediaPublishSubject;

    /**
     * Receives raw media events only while mix mode is on, so a consumer can see individual
     * streams even though mediaPublishSubject then carries only the mixed model.
     */
    public PublishSubject<IMediaModel> mixModeMediaPublishSubject;

    public PublishSubject<IUserModel> mixModePresenterChangeSubject;

    public PublishSubject<IMediaModel> speakApplySubject;

    public PublishSubject<IMediaModel> speakApplyDenySubject;

    /**
     * A synchronized list of users with pending raise-hand requests; addApplyUser and onUserOut
     * lock on it while iterating because the apply stream is mutated off the main thread.
     */
    public List<LPUserModel> applyList = Collections.synchronizedList(new Vector<LPUserModel>());

    /**
     * Streams currently shown, including extra streams such as screen share or media;
     * updateActiveUsers rebuilds it from scratch and updateMediaState patches it one event at a
     * time.
     */
    public List<IMediaModel> activeUserList = Collections.synchronizedList(new ArrayList<IMediaModel>());

    /**
     * Entry for presenterId from the last active-user list; applyMixStreaming copies its extMedia
     * onto mixedStreamModel so the mixed view still knows the presenter's extra streams.
     */
    public LPResRoomActiveUserModel presenterActiveUserModel;

    /**
     * The stream whose user carries a replace number, that is a device publishing camera video in
     * place of another user; it is kept out of activeUserList and cleared when that user leaves or
     * its target camera disappears.
     */
    public IMediaModel asCameraModel;

    /**
     * Numbers of students holding brush permission; the whole set is sent to the server on every
     * change and replaced by updateStudentDrawingAuth when the server reports its view.
     */
    public Set<String> studentsDrawingAuthSet = new HashSet<>();

    /**
     * A single instance reused for every mixed-stream emission; its flags and user are overwritten
     * in place before each onNext.
     */
    public final LPResRoomActiveUserModel mixedStreamModel = new LPResRoomActiveUserModel();
    /**
     * The user whose camera the as-camera stream replaces; set by enableAsCamera, setAsCameraMedia
     * and updateReplacedUser.
     */
    public IUserModel replacedUser;

    /**
     * Guards subscribeWarmingUpObservers so the warm-up streams are subscribed at most once, on
     * the first active-user list.
     */
    private boolean warmingUpSubscribed;

    /**
     * Stamps the mixed model with the fake id "-1" for both userId and number so views and lookups
     * can tell it apart from real users.
     */
    public LPSpeakQueueViewModel(LPSDKContext context) {
        super(context);
        mixedStreamModel.userId = FAKE_MIX_STREAM_USER_ID;
        mixedStreamModel.number = FAKE_MIX_STREAM_USER_ID;
    }

    /**
     * Filter for removed active users; the event itself is ignored and only the room type decides,
     * so NewSmallGroup rooms skip closeUserMedia.
     */
    private boolean isNotSmallGroup(LPResRoomUserInModel it) throws Exception {
        return getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup;
    }

    /**
     * Handles only the first activeUserList entry of the removed user; clearing audio, video and
     * keepAlive lets updateMediaState drop it from the list, unless it is the presenter's main
     * camera.
     */
    private void closeUserMedia(LPResRoomUserInModel it) throws Exception {
        for (IMediaModel media : activeUserList) {
            if (!TextUtils.equals(it.user.userId, media.getUser().getUserId())) {
                continue;
            }
            // Active-user entries wrap their media in a separate model, so they are unwrapped;
            // anything else is assumed to already be an LPMediaModel.
            LPMediaModel mediaModel = media instanceof LPResRoomActiveUserModel ? ((LPResRoomActiveUserModel) media).getMediaModel() : (LPMediaModel) media;
            //这里通过设置keepAlive为false把该用户的流关掉
            mediaModel.audioOn = false;
            mediaModel.videoOn = false;
            mediaModel.keepAlive = false;
            handleMediaChange(mediaModel);
            break;
        }
    }

    /**
     * Runs after updateActiveUsers in the active-user chain: it announces the presenter, then
     * swaps the server model for activeUserList so later steps work on the rebuilt list.
     */
    private List onActiveUserListPresenter(LPResRoomActiveUserListModel it) throws Exception {
        if (presenterInSubject != null) {
            presenterInSubject.onNext(it.presenterId);
        }
        return activeUserList;
    }

    /**
     * Lets media through unless the room is broadcasting and the media belongs to the fake
     * presenter id "-1", since buildPresenterModel always returns that id.
     */
    private boolean isNotSelfBroadcasting(LPMediaModel it) throws Exception {
        return !getLPSDKContext().isBroadcasting() || !TextUtils.equals(buildPresenterModel().userId, it.userId);
    }

    private boolean isNotSelfBroadcastingMedia(LPMediaModel it) throws Exception {
        return !getLPSDKContext().isBroadcasting() || !TextUtils.equals(buildPresenterModel().userId, it.userId);
    }

    /**
     * Ignores the media itself; only the current mix state decides whether the raw event reaches
     * mixModeMediaPublishSubject.
     */
    private boolean shouldPassMixMode(LPMediaModel it) throws Exception {
        return isMixModeOn();
    }

    private void notifyMixModeMedia(LPMediaModel it) throws Exception {
        mixModeMediaPublishSubject.onNext(it);
    }

    /**
     * Removing the denied stream from the player map keeps it out of getSpeakQueueList and out of
     * the count used by isSpeakersFull.
     */
    private void onMediaDeny(LPMediaModel it) throws Exception {
        if (!TextUtils.isEmpty(it.getMediaId())) {
            player.getChmUserMediaModel().remove(it.getMediaId());
        }
        if (mediaDenySubject != null) {
            mediaDenySubject.onNext(it);//音视频发布失败
        }
    }

    /**
     * Same handling as a first-publish denial, applied to a failed republish.
     */
    private void onMediaRepublishDeny(LPMediaModel it) throws Exception {
        if (!TextUtils.isEmpty(it.getMediaId())) {
            player.getChmUserMediaModel().remove(it.getMediaId());
        }
        if (mediaDenySubject != null) {
            mediaDenySubject.onNext(it);
        }
    }

    /**
     * The parameter is compared with user ids, not numbers. The applicant's device state is
     * checked and any error reported, but approval is sent regardless; applyList is left alone
     * here and onSpeakApplyRemoved removes the entry when a response event comes back.
     */
    @Override
    public void agreeSpeakApply(String number) {
        for (LPUserModel user : applyList) {
            if (user.getUserId().equals(number)) {
                IUserModel iUserModel = getLPSDKContext().getOnlineUserVM().getUserById(number);
                if (iUserModel != null) {
                    LPUserModel userModel = (LPUserModel) iUserModel;
                    LPError lpError = CommonUtils.getMediaState(getLPSDKContext().getContext(), userModel);
                    if (lpError != null) {
                        getLPSDKContext().getRoomErrorListener().onError(lpError);
                    }
                }
                getLPSDKContext().getRoomServer().responseStuSpeakApply(user, true);
                break;
            }
        }
    }

    /**
     * Audition users never send a withdrawal. Disposing the countdown first keeps onCountDownEnd
     * from firing for a request already withdrawn.
     */
    @Override
    public void cancelSpeakApply() {
        if (getLPSDKContext().isAudition()) {
            return;
        }
        LPRxUtils.dispose(countDownDisposable);
        getLPSDKContext().getRoomServer().responseStuSpeakApply(getLPSDKContext().getCurrentUser(), false);
    }

    /**
     * Ignores empty ids and the teacher, and acts only on users present in the player map;
     * speak_state 1 together with audio and video off asks the server to end that user's speaking.
     */
    @Override
    public void closeOtherSpeak(String number) {
        if (TextUtils.isEmpty(number) || (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(number))) {
            return;
        }
        LPResRoomMediaControlModel lpResRoomMediaControlModel = new LPResRoomMediaControlModel();
        LPMediaModel userModel = getPlayingMedia(number);
        if (userModel == null) {
            return;
        }
        lpResRoomMediaControlModel.user = userModel.user;
        lpResRoomMediaControlModel.audio_on = false;
        lpResRoomMediaControlModel.video_on = false;
        lpResRoomMediaControlModel.speak_state = 1;
        getLPSDKContext().getRoomServer().requestMediaRemoteControlTrigger(lpResRoomMediaControlModel);
    }

    /**
     * Returns false only for an empty id or the teacher; otherwise the request is always sent and
     * true returned, even when a device-state error was reported first.
     */
    @Override
    public boolean controlRemoteUser(String number, boolean videoOn, boolean audioOn) {
        if (TextUtils.isEmpty(number) || (getLPSDKContext().getTeacherUser() != null && getLPSDKContext().getTeacherUser().getUserId().equals(number))) {
            return false;
        }
        IUserModel iUserModel = getUserById(number);
        if (iUserModel != null) {
            LPUserModel userModel = (LPUserModel) iUserModel;
            LPError lpError = CommonUtils.getMediaState(getLPSDKContext().getContext(), userModel, videoOn, audioOn);
            if (lpError != null) {
                // When the target is the as-camera user standing in for the current user, the
                // error text is replaced with a message about that situation before it is
                // reported.
                if (isReplacedUser() && TextUtils.equals(asCameraModel.getUser().getUserId(), number)) {
                    lpError.setMessage(getLPSDKContext().getContext().getString(R.string.live_acamera_backstage_cannot_control));
                }
                getLPSDKContext().getRoomErrorListener().onError(lpError);
            }
        }
        LPResRoomMediaControlModel lpResRoomMediaControlModel = new LPResRoomMediaControlModel();
        lpResRoomMediaControlModel.user = new LPUserModel(number);
        lpResRoomMediaControlModel.audio_on = audioOn;
        lpResRoomMediaControlModel.video_on = videoOn;
        // speak_state 0 marks a plain audio and video toggle, unlike closeOtherSpeak, which sends
        // 1.
        lpResRoomMediaControlModel.speak_state = 0;
        getLPSDKContext().getRoomServer().requestMediaRemoteControlTrigger(lpResRoomMediaControlModel);
        return true;
    }

    /**
     * Completes subjects after the base destroy, then clears the shared lists and drops the
     * pending delayed webrtc switch.
     */
    @Override
    public void destroy() {
        super.destroy();
        AliYunLogHelper.getInstance().addDebugLog("LPSpeakQueueViewModel destroy");
        unSubscribeObservers();
        applyList.clear();
        activeUserList.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Looks up by user id and only sends the rejection; the applyList entry is removed when the
     * deny event passes through removeApplyUser.
     */
    @Override
    public void disagreeSpeakApply(String number) {
        for (LPUserModel user : applyList) {
            if (user.getUserId().equals(number)) {
                getLPSDKContext().getRoomServer().responseStuSpeakApply(user, false);
                break;
            }
        }
    }

    /**
     * Picks the current user's main-camera entry that the current user can stand in for. Outside
     * NewSmallGroup it refuses while that number has a screen share or media stream in the speak
     * queue, and on success records the camera's user as replacedUser.
     */
    @Override
    public boolean enableAsCamera() {
        IMediaModel camera = findCameraMediaForUser(activeUserList, getLPSDKContext().getCurrentUser());
        if (camera == null) return false;

        if (getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {//小班课没有这个限制
            for (IMediaModel mediaModel : getSpeakQueueList()) {
                if (TextUtils.equals(camera.getUser().getNumber(), mediaModel.getUser().getNumber()) &&
                        (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainScreenShare || mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media)) {
                    return false;//屏幕共享或媒体视频播放中 禁用这个功能
                }
            }
        }
        replacedUser = camera.getUser();
        return true;
    }

    /**
     * True only when the partner flag is 1 and the current user is the real presenter, not the
     * "-1" id.
     */
    @Override
    public boolean enableAttachPhoneCamera() {
        return getLPSDKContext().getPartnerConfig().enableAttachPhoneCamera == 1 && TextUtils.equals(presenterId, getLPSDKContext().getCurrentUser().userId);
    }

    @Override
    public boolean enableWarmingUpVideo() {
        return getLPSDKContext().getGlobalVM().enableWarmingUpVideo();
    }

    @Override
    public List<IMediaModel> getActiveUserList() {
        return activeUserList;
    }

    /**
     * Returns a copy, so callers cannot change applyList and do not need its lock to iterate.
     */
    @Override
    public List<IUserModel> getApplyList() {
        return new ArrayList<IUserModel>(applyList);
    }

    @Override
    public IMediaModel getAsCameraModel() {
        return asCameraModel;
    }

    /**
     * False before start, before any auth value arrives, or when the latest value is false.
     */
    @Override
    public boolean getDrawingAuth() {
        return drawingAuthSubject != null && drawingAuthSubject.getValue() != null && drawingAuthSubject.getValue();
    }

    @Override
    public Set<String> getHorizontalMirrorModeSet() {
        return horizontalMirrorModeSet;
    }

    @Override
    public IMediaModel getMixedStreamingModel() {
        return mixedStreamModel;
    }

    @Override
    public Observable<List<IMediaModel>> getObservableOfActiveUsers() {
        return activeUsersSubject.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests the enter URL for the current user at the given bitrate; each URL is then parsed
     * for a user_number, which becomes the replaced number.
     */
    @Override
    public Observable<String> getObservableOfAsCameraUrl(int videoBitrate) {
        return getLPSDKContext().getWebServer().getEnterUrl(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getRoomToken(),
                getLPSDKContext().getCurrentUser().getNumber(), videoBitrate, getLPSDKContext().getCurrentUser().getType().getType())
                .doOnNext(it -> parseReplacedUserNumber(it));
    }

    @Override
    public Observable<Boolean> getObservableOfEnableWarmingUpVideo() {
        return getLPSDKContext().getGlobalVM().getObservableOfEnableWarmingUpVideo();
    }

    /**
     * Fills each control event's user from its sendTo id before passing it on; the event object
     * itself is modified.
     */
    @Override
    public Observable<IMediaControlModel> getObservableOfMediaControl() {
        return getLPSDKContext().getAVManager().getRecorder().getMediaControlModelPublishSubject().map(it -> {
            it.user = new LPUserModel(it.sendTo);
            return it;
        });
    }

    /**
     * Created on demand here and never in subscribeObservers; emitters skip it while it is null.
     */
    @Override
    public Observable<IMediaModel> getObservableOfMediaDeny() {
        if (mediaDenySubject == null) {
            mediaDenySubject = PublishSubject.create();
        }
        return mediaDenySubject;
    }

    @Override
    public PublishSubject<IMediaModel> getObservableOfMediaPublish() {
        return mediaPublishSubject;
    }

    @Override
    public Observable<LPMirrorModeModel> getObservableOfMirrorMode() {
        return mirrorModeSubject;
    }

    @Override
    public PublishSubject<IMediaModel> getObservableOfMixModeMediaPublish() {
        return mixModeMediaPublishSubject;
    }

    @Override
    public PublishSubject<IUserModel> getObservableOfMixModePresenterChange() {
        return mixModePresenterChangeSubject;
    }

    @Override
    public Observable<Boolean> getObservableOfMixScreenShowOtherUser() {
        return getLPSDKContext().getGlobalVM().getObservableOfMixScreenChange();
    }

    @Override
    public Observable<BJYRtcCommon.VideoMirrorMode> getObservableOfMySelfMirrorMode() {
        return mySelfMirrorModeSubject;
    }

    @Override
    public Flowable<String> getObservableOfPresenterChange() {
        return getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().newObservableOfParameterChanged();
    }

    @Override
    public Observable<String> getObservableOfPresenterIn() {
        return presenterInSubject;
    }

    @Override
    public Observable<IMediaModel> getObservableOfSpeakApply() {
        if (speakApplySubject == null) {
            speakApplySubject = PublishSubject.create();
        }
        return speakApplySubject;
    }

    @Override
    public Observable<IMediaModel> getObservableOfSpeakApplyDeny() {
        if (speakApplyDenySubject == null) {
            speakApplyDenySubject = PublishSubject.create();
        }
        return speakApplyDenySubject;
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfSpeakApplyResResult() {
        if (speakApplyResResultSubject == null) {
            speakApplyResResultSubject = PublishSubject.create();
        }
        return speakApplyResResultSubject;
    }

    @Override
    public Observable<LPSpeakInviteModel> getObservableOfSpeakInvite() {
        return getLPSDKContext().getGlobalVM().getPublishSubjectOfSpeakInvite();
    }

    @Override
    public Observable<LPSpeakInviteConfirmModel> getObservableOfSpeakInviteRes() {
        return getLPSDKContext().getRoomServer().getObservableOfSpeakInviteRes();
    }

    @Override
    public Observable<IMediaControlModel> getObservableOfSpeakResponse() {
        if (speakResponseSubject == null) {
            speakResponseSubject = PublishSubject.create();
        }
        return speakResponseSubject;
    }

    @Override
    public Observable<Boolean> getObservableOfStopAsCamera() {
        return getLPSDKContext().getGlobalVM().getObservableOfScreenStop();
    }

    @Override
    public Observable<Boolean> getObservableOfWebrtcMode() {
        return webrtcModeSubject.newObservableOfParameterChanged().toObservable();
    }

    /**
     * While broadcasting this is always "-1"; otherwise it is the global presenter parameter,
     * which may also be "-1" when mix mode set it.
     */
    @Override
    public String getPresenter() {
        if (getLPSDKContext().isBroadcasting()) {
            // 直播时一直保持混流id
            return FAKE_MIX_STREAM_USER_ID;
        }
        return getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().getParameter();
    }

    @Override
    public Observable<Boolean> getPublishSubjectOfDrawingAuth() {
        return drawingAuthSubject;
    }

    /**
     * The filter ignores the value and checks the current user's role, so teachers, assistants and
     * their group counterparts receive nothing.
     */
    @Override
    public Observable<Boolean> getPublishSubjectOfStudentDrawingAuth() {
        return drawingAuthSubject.filter(it -> isNotTeacherOrAssistant(it));
    }

    /**
     * Returns null unless an as-camera stream exists or the current user has a replace number,
     * even if replacedUser still holds an older value.
     */
    @Override
    public IUserModel getReplacedUser() {
        if (!hasAsCameraUser() && TextUtils.isEmpty(getLPSDKContext().getCurrentUser().replaceUserNumber)) {
            return null;
        }
        return replacedUser;
    }

    /**
     * A fresh list of the player's current models, or an empty list before a player exists; the
     * list is a copy but its elements are the same objects held in the map.
     */
    @Override
    public List<IMediaModel> getSpeakQueueList() {
        return player != null && player.getChmUserMediaModel() != null ? new ArrayList<>(player.getChmUserMediaModel().values()) : new ArrayList<IMediaModel>();//避免空指针
    }

    @Override
    public Set<String> getStudentsDrawingAuthSet() {
        return studentsDrawingAuthSet;
    }

    /**
     * Searches playing streams by user id first, so a user's model from the speak queue wins over
     * the online-user list.
     */
    public final IUserModel getUserById(String number) {
        for (IMediaModel mediaModel : getSpeakQueueList()) {
            if (mediaModel.getUser().getUserId().equals(number)) {
                return mediaModel.getUser();
            }
        }
        return getLPSDKContext().getOnlineUserVM().getUserById(number);
    }

    @Override
    public Set<String> getVerticalMirrorModeSet() {
        return verticalMirrorModeSet;
    }

    @Override
    public boolean hasAsCameraUser() {
        return asCameraModel != null;
    }

    @Override
    public boolean isCloseOldPresenterMedia() {
        return getLPSDKContext().getPartnerConfig().enableAutoCloseOldPresenterMedia;
    }

    @Override
    public boolean isMixModeOn() {
        return mixModeState == 1;
    }

    @Override
    public boolean isMixScreenShowOtherUser() {
        return Boolean.TRUE.equals(getLPSDKContext().getGlobalVM().getObservableOfMixScreenChange().getValue());
    }

    @Override
    public boolean isMixStreamClass() {// 是否为webrtc 互动大班课
        return getLPSDKContext().getPartnerConfig().pureWebrtcLargeClass == 0 && getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.Multi;
    }

    @Override
    public boolean isPresenterUser(IUserModel user) {
        return TextUtils.equals(user.getUserId(), presenterId);
    }

    /**
     * True when an as-camera stream exists and its user can stand in for the current user, meaning
     * this device's camera is being replaced.
     */
    @Override
    public boolean isReplacedUser() {
        return hasAsCameraUser() && asCameraModel.getUser().canReplaceOtherUser(getLPSDKContext().getCurrentUser());
    }

    /**
     * A limit of -1 means unlimited. Otherwise entries in the player map are counted; with a limit
     * of 6 and 6 entries this returns true.
     */
    @Override
    public boolean isSpeakersFull() {
        return getLPSDKContext().getPartnerConfig().liveMaxSpeakers == -1 ? false
                : player.getChmUserMediaModel().size() >= getLPSDKContext().getPartnerConfig().liveMaxSpeakers;
    }

    /**
     * Asks about the real presenter; see isMixStreamSupportedFor for the role rules.
     */
    @Override
    public boolean isSupportMixStreaming() {
        return isMixStreamSupportedFor(presenterId);
    }

    @Override
    public void requestActiveUsers() {
        getLPSDKContext().getRoomServer().requestUserActive();
    }

    /**
     * Only teachers and assistants reach the server; everyone else gets error -13 with the
     * permission message.
     */
    @Override
    public void requestMirrorModeAllSwitch(boolean horizonMirrorMode, boolean verticalMirrorMode) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestMirrorModeAllSwitch(horizonMirrorMode, verticalMirrorMode);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13,
                    getLPSDKContext().getContext().getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }


    @Override
    public void requestMirrorModeSwitch(String studentNumber, String studentUserId, boolean horizonMirrorMode, boolean verticalMirrorMode) {
        if (getLPSDKContext().isTeacherOrAssistant()) {
            getLPSDKContext().getRoomServer().requestMirrorModeSwitch(studentNumber, studentUserId, horizonMirrorMode, verticalMirrorMode);
        } else {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-13,
                    getLPSDKContext().getContext().getResources().getString(R.string.lp_override_role_teacher_or_assistant_has_permission)));
        }
    }

    @Override
    public void requestMixScreenChange(boolean show) {
        getLPSDKContext().getRoomServer().requestMixScreenChange(getLPSDKContext().getRoomInfo().roomId, presenterId, presenterId, getLPSDKContext().getCurrentUser(), show);
    }

    /**
     * Returns true whether or not the request was sent; when raising hands is forbidden it reports
     * error -22 locally and skips the server.
     */
    @Override
    public boolean requestSpeakApply() {
        if (getLPSDKContext().getGlobalVM().getForbidRaiseHandStatus()) {
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-22, "已禁止举手"));//禁止举手时，不向服务器请求。
        } else {
            getLPSDKContext().getRoomServer().requestStuSpeakApply(getLPSDKContext().getCurrentUser());
        }
        return true;
    }

    /**
     * Teachers and assistants only (-28). The local set changes before sending, and a request that
     * matches the current state returns -29 without sending. Example: set {A}, open B sends {A,
     * B}; opening A again returns -29.
     */
    @Override
    public LPError requestStudentDrawingAuthChange(boolean open, String studentDrawingNum) {
        if (!getLPSDKContext().isTeacherOrAssistant()) {
            return LPError.getNewError(-28);
        }

        LPReRoomStudentAuthModel lpReRoomStudentAuthModel = new LPReRoomStudentAuthModel();
        if (open && !studentsDrawingAuthSet.contains(studentDrawingNum)) {
            studentsDrawingAuthSet.add(studentDrawingNum);
        } else if (!open && studentsDrawingAuthSet.contains(studentDrawingNum)) {
            studentsDrawingAuthSet.remove(studentDrawingNum);
        } else {
            // 本地画笔权限状态与请求重复，不发送
            return LPError.getNewError(-29);
        }

        // The whole set is sent, not just the changed number, so the server receives the complete
        // list of students who may draw.
        lpReRoomStudentAuthModel.studentsPaintAuth = studentsDrawingAuthSet;
        getLPSDKContext().getRoomServer().requestStudentDrawingAuth(true, lpReRoomStudentAuthModel);
        return null;
    }

    /**
     * Ignores empty ids, the current presenter, and rooms with switching disabled. Because
     * getPresenter returns "-1" while broadcasting, any real id passes the second check then.
     */
    @Override
    public void requestSwitchPresenter(String userId) {
        if (TextUtils.isEmpty(userId) || userId.equals(getPresenter()) || getLPSDKContext().getPartnerConfig().isEnableSwitchPresenter == 0) {
            return;
        }

        // By operator precedence a teacher may always switch; an assistant needs the
        // assistant-switch flag and must be presenter.
        if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher ||
                getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && getLPSDKContext().getPartnerConfig().enableAssistantTurnPresenter && getLPSDKContext().isPresenter()) {
            getLPSDKContext().getRoomServer().requestSwitchPresenter(userId);
        }
    }

    @Override
    public void sendSpeakInvite(int res) {
        getLPSDKContext().getGlobalVM().sendSpeakInviteRes(res);
    }

    /**
     * The device-state check runs only for invitations, not cancellations; invite is encoded as 1
     * or 0 and true is always returned.
     */
    @Override
    public boolean sendSpeakInviteReq(String userId, boolean isInvite) {
        IUserModel userModel = getLPSDKContext().getOnlineUserVM().getUserById(userId);
        if (userModel != null && isInvite) {
            LPUserModel user = (LPUserModel) userModel;
            LPError lpError = CommonUtils.getMediaState(getLPSDKContext().getContext(), user);
            if (lpError != null) {
                getLPSDKContext().getRoomErrorListener().onError(lpError);
            }
        }
        LPSpeakInviteModel lpSpeakInviteModel = new LPSpeakInviteModel();
        lpSpeakInviteModel.to = userId;
        lpSpeakInviteModel.invite = isInvite ? 1 : 0;
        getLPSDKContext().getRoomServer().sendSpeakInviteReq(lpSpeakInviteModel);
        return true;
    }

    /**
     * Does nothing when mixing is unsupported or the state already matches. Because the initial
     * state is -1, either request goes through the first time; on=false with state -1 runs
     * exitMixStreamMode.
     */
    @Override
    public void setMixModeOn(boolean on) {
        LPLogger.d("setMixModeOn:" + on);
        if (!isSupportMixStreaming()) return;
        if (mixModeState == (on ? 1 : 0)) return;

        if (on) {
            enterMixStreamMode();
        } else {
            exitMixStreamMode();
        }
    }

    /**
     * Only takes effect when mixing is unsupported; a self-publishing presenter keeps webrtc mode
     * true even when on is false.
     */
    @Override
    public void setWebrtcMode(boolean on) {
        if (!isSupportMixStreaming()) {
            webrtcModeSubject.setParameter(on || isPresenterPublishing());//非混流，才由外界控制webrtc模式。否则内部控制
        }
    }

    /**
     * A missing player is logged with the current stack trace, yet subscriptions still start, and
     * later handlers dereference player.
     */
    @Override
    public void start() {
        player = getLPSDKContext().getAVManager().getPlayer();
        if (player == null) {
            StringBuilder stringBuilder = new StringBuilder();
            StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
            for (StackTraceElement e : stackElements) {
                stringBuilder.append(e.toString());
                stringBuilder.append("\n");
            }
            AliYunLogHelper.getInstance().addErrorLog("LPSpeakVM player == null:\n" + stringBuilder);
        }
        subscribeObservers();
    }

    /**
     * Asks the server to stop the as-camera stream between the current user and the as-camera
     * user, then clears the local replaced number.
     */
    @Override
    public void stopAsCameraUser() {
        if (hasAsCameraUser()) {
            getLPSDKContext().getRoomServer().requestThrowScreenStop(getLPSDKContext().getCurrentUser().getUserId(), asCameraModel.getUser().getUserId());
            getLPSDKContext().getOnlineUserVM().updateReplacedNumber("");
        }
    }

    /**
     * With mix support it calls setMixModeOn(true), which only re-enters mix mode when
     * mixModeState is not already 1; without it, webrtc mode turns off only once no active entry
     * or its extra streams carry audio or video.
     */
    @Override
    public void stopPublish() {
        if (isSupportMixStreaming()) {
            setMixModeOn(true);//用来触发混流刷新
        } else if (!hasAnyMediaOn()) {
            webrtcModeSubject.setParameter(false);
        }
    }

    /**
     * Subjects are created before any subscription so handlers can emit at once. Each subscription
     * is bound to this view model through AutoDispose; chains without observeOn run their handlers
     * on the emitting thread.
     */
    public final void subscribeObservers() {
        activeUsersSubject = PublishSubject.create();
        presenterInSubject = PublishSubject.create();
        speakApplySubject = PublishSubject.create();
        speakApplyDenySubject = PublishSubject.create();

        drawingAuthSubject = ReplaySubject.create();
        mediaPublishSubject = PublishSubject.create();
        mixModeMediaPublishSubject = PublishSubject.create();
        mixModePresenterChangeSubject = PublishSubject.create();

        mySelfMirrorModeSubject = BehaviorSubject.create();
        mirrorModeSubject = BehaviorSubject.create();

        // Media changes go through handleMediaChange, which routes as-camera streams and otherwise
        // updates activeUserList and the emitted views.
        getLPSDKContext().getMediaVM().getMediaSubject().filter(it -> isNotSelfBroadcasting(it))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(mediaControlModel -> handleMediaChange(mediaControlModel));

        getLPSDKContext().getRoomServer().getObservableOfActiveUserRemove()
                .filter(it -> isNotSmallGroup(it))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> closeUserMedia(it));

        // Merges first publishes and republishes without switching threads, and passes them
        // through only while mix mode is on.
        getLPSDKContext().getMediaVM().getMediaSubject().mergeWith(getLPSDKContext().getMediaVM().getMediaRepublishSubject())
                .filter(it -> isNotSelfBroadcastingMedia(it))
                .filter(it -> shouldPassMixMode(it))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> notifyMixModeMedia(it));

        getLPSDKContext().getRoomServer().getObservableOfMediaPublishDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onMediaDeny(it));

        getLPSDKContext().getRoomServer().getObservableOfMediaRepublishDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onMediaRepublishDeny(it));

        getLPSDKContext().getGlobalVM().getPublishSubjectUserIn()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> removeUserMedia(it));

        getLPSDKContext().getGlobalVM().getPublishSubjectUserOut()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onUserOut(it));

        // The order matters: updateActiveUsers rebuilds state and presenterId, the presenter map
        // swaps in activeUserList, updateReplacedUser edits that same list, and applyMixStreaming
        // may collapse it into a single mixed model before it is published.
        getLPSDKContext().getRoomServer().getObservableOfUserActive()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> updateActiveUsers(it))
                .doOnNext(it -> setTeacherFromActiveList(it))
                .map(it -> onActiveUserListPresenter(it))
                .map(it -> updateReplacedUser(it))
                .map(it -> applyMixStreaming(it))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> publishActiveUsers(it));

        // addApplyUser runs before observeOn, so applyList changes on the emitting thread, which
        // is why it locks the list.
        getLPSDKContext().getRoomServer().getObservableOfStuSpeakApply()
                .map(it -> addApplyUser(it))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> notifySpeakApply(it));

        getLPSDKContext().getRoomServer().getObservableOfStuSpeakApplyDeny()
                .map(it -> removeApplyUser(it))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> notifySpeakApplyDeny(it));

        getLPSDKContext().getRoomServer().getObservableOfSpeakApplyRes()
                .map(it -> it)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onSpeakApplyRemoved(it));

        getLPSDKContext().getRoomServer().getObservableOfStudentDrawingAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> updateStudentDrawingAuth(it));


        getLPSDKContext().getRoomServer().getObservableOfPresenterChange()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onPresenterChange(it));


        getLPSDKContext().getRoomServer().getObservableOfSpeakApplyResResult()
                .map(it -> it)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onSpeakApplyResResult(it));

        getLPSDKContext().getRoomServer().getObservableOfMediaRemoteControl()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onRemoteAudioOn(it));

        // Only update events with an LPUserModel user reach updateUserNumberReplace.
        getLPSDKContext().getRoomServer().getObservableOfUserUpdate()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(it -> it.user != null)
                .map(it -> it.user)
                .ofType(LPUserModel.class)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> updateUserNumberReplace(it));

        getLPSDKContext().getRoomServer().getObservableOfMirrorModeSwitch()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onMirrorModeChange(it));

        getLPSDKContext().getRoomServer().getObservableOfMirrorModeList()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onMirrorModeList(it));

        // Auto-grants the brush only in NewSmallGroup rooms with auto-grant configured and only
        // for students entering.
        getLPSDKContext().getRoomServer().getObservableOfActiveUserAdd()
                .filter(it -> isNewSmallGroupOnUserIn(it))
                .filter(it -> isAutoGrantBrushOnUserIn(it))
                .filter(it -> it.user.type == LPConstants.LPUserType.Student)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> grantDrawingAuthOnUserIn(it));

        getLPSDKContext().getRoomServer().getObservableOfClassStart()
                .filter(it -> isNewSmallGroupOnClassStart(it))
                .filter(it -> isAutoGrantBrushOnClassStart(it))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> grantStudentBrushOnClassStart(it));

        // Broadcast start and broadcast status events share one handler, which acts only when the
        // status is true.
        getLPSDKContext().getRoomServer().getObservableOfBroadcastBegin()
                .mergeWith(getLPSDKContext().getRoomServer().getObservableOfBroadcastStatus())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onBroadcastBegin(it));

        getLPSDKContext().getRoomServer().getObservableOfBroadcastEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onBroadcastEnd(it));
    }

    /**
     * activeUsersSubject stands in for the whole group created in subscribeObservers, so its null
     * check guards every subject in that block; the three lazy subjects are checked separately.
     */
    public final void unSubscribeObservers() {
        if (activeUsersSubject != null) {
            activeUsersSubject.onComplete();
            speakApplySubject.onComplete();
            speakApplyDenySubject.onComplete();
            drawingAuthSubject.onComplete();
            mediaPublishSubject.onComplete();
            mixModeMediaPublishSubject.onComplete();
            mixModePresenterChangeSubject.onComplete();
            presenterInSubject.onComplete();
            mirrorModeSubject.onComplete();
            mySelfMirrorModeSubject.onComplete();
        }
        if (speakResponseSubject != null) {
            speakResponseSubject.onComplete();
        }
        if (mediaDenySubject != null) {
            mediaDenySubject.onComplete();
        }
        if (speakApplyResResultSubject != null) {
            speakApplyResResultSubject.onComplete();
        }
        LPRxUtils.dispose(countDownDisposable);
    }

    /**
     * For a user with a pending raise-hand, the entry is removed, a speak_state 1 response is
     * emitted and the method returns, so the media cleanup below does not run for that user.
     */
    private void onUserOut(final LPResRoomUserOutModel userOutModel) throws Exception {
        synchronized (applyList) {
            Iterator<LPUserModel> applyIterator = applyList.iterator();
            while (applyIterator.hasNext()) {
                LPUserModel apply = applyIterator.next();
                if (apply.getUser().getUserId().equals(userOutModel.getSenderUserId())) {
                    applyIterator.remove();
                    if (speakResponseSubject != null) {
                        LPResRoomMediaControlModel lpResRoomMediaControlModel = new LPResRoomMediaControlModel();
                        lpResRoomMediaControlModel.user = apply;
                        lpResRoomMediaControlModel.speak_state = 1;
                        speakResponseSubject.onNext(lpResRoomMediaControlModel);
                    }
                    return;
                }
            }
        }

        // The map is a ConcurrentHashMap, so removing entries while iterating its entry set does
        // not throw; matches both the key equal to the user id and any entry whose model belongs
        // to that user.
        for (Map.Entry<String, LPMediaModel> entry : player.getChmUserMediaModel().entrySet()) {
            // Matches the user's main key and any extra-stream entries owned by that user.
            if (TextUtils.equals(entry.getKey(), userOutModel.userId) || (entry.getValue() != null
                    && TextUtils.equals(entry.getValue().getUser().getUserId(), userOutModel.userId))) {
                // Each closed stream is stopped in the player, removed from the map, marked off
                // with keepAlive false and published so views drop it.
                LPMediaModel toClose = entry.getValue();
                if (toClose != null) {
                    player.playAVClose(toClose.getUser().getUserId());
                    player.getChmUserMediaModel().remove(entry.getKey());
                    toClose.videoOn = false;
                    toClose.audioOn = false;
                    toClose.keepAlive = false;
                    if (mediaPublishSubject != null) {
                        mediaPublishSubject.onNext(toClose);
                    }
                }
            }
        }

        //如果退出的是被代播用户
        if (replacedUser != null &&
                !TextUtils.isEmpty(getLPSDKContext().getCurrentUser().replaceUserNumber) && TextUtils.equals(userOutModel.userId, replacedUser.getUserId())) {
            // Signals a screen stop when the user who left is the one the current user was
            // standing in for.
            getLPSDKContext().getGlobalVM().getObservableOfScreenStop().onNext(true);
        }

        // When the as-camera user leaves, the replaced camera goes dark: this device detaches its
        // own video if it is the replaced user, otherwise the replaced user's playing video is
        // switched off through handleMediaChange.
        if (asCameraModel != null && TextUtils.equals(userOutModel.userId, asCameraModel.getUser().getUserId())) {
            asCameraModel = null;
            if (replacedUser != null) {
                if (TextUtils.equals(getLPSDKContext().getCurrentUser().getNumber(), replacedUser.getNumber())) {
                    //如果本人是被代播人,则关闭本人摄像头推流
                    getLPSDKContext().getAVManager().getRecorder().detachVideo();
                } else {
                    LPMediaModel mediaModel = player.getChmUserMediaModel().get(replacedUser.getUserId());
                    if (mediaModel != null) {
                        mediaModel.videoOn = false;
                        handleMediaChange(mediaModel);
                    }
                }

                // In a mix-stream class the presenter asks the server to point the mix screen back
                // at themselves.
                if (isMixStreamClass() && TextUtils.equals(getLPSDKContext().getCurrentUser().getUserId(), presenterId)) {
                    getLPSDKContext().getRoomServer().requestMixScreenChange(getLPSDKContext().getRoomInfo().roomId, getLPSDKContext().getCurrentUser().userId,
                            getLPSDKContext().getCurrentUser().userId, getLPSDKContext().getCurrentUser());
                }
            }
        }

        //移除MediaModel
        removeActiveUser(userOutModel.userId);
    }

    /**
     * Computes audio and video over the whole list and updates webrtc mode. With mix support,
     * state becomes 1, the presenter parameter is set silently to "-1", and the list becomes just
     * the mixed model, or empty when the presenter is absent. Example: [teacher video on, student]
     * with presenter teacher gives [mixed, videoOn true]. Otherwise state becomes 0 and the list
     * is returned unchanged.
     */
    private List applyMixStreaming(List list) throws Exception {
        LPLogger.d("wtf", "isMixModeOn:" + isSupportMixStreaming() + ",presenterId:" + presenterId + ",userId:" + getLPSDKContext().getCurrentUser().userId);
        boolean audioOn = hasAudioOn(list);
        boolean videoOn = hasVideoOn(list);
        setWebrtcMode(audioOn || videoOn);
        if (isSupportMixStreaming()) {
            mixModeState = 1;

            mixedStreamModel.setUser(buildPresenterModel());
            mixedStreamModel.audioOn = audioOn;
            mixedStreamModel.videoOn = videoOn;
            mixedStreamModel.isMixedStream = true;
            if (presenterActiveUserModel != null) {
                mixedStreamModel.extMedia = presenterActiveUserModel.extMedia;
            }
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(FAKE_MIX_STREAM_USER_ID);
            List<IMediaModel> listMixStreaming = new ArrayList<>();
            boolean shouldMixStreaming = false;
            for (IMediaModel mediaModel : (List<IMediaModel>) list) {
                if (mediaModel.getUser().getUserId().equals(presenterId)) {
                    shouldMixStreaming = true;
                    break;
                }
            }
            if (shouldMixStreaming) {
                listMixStreaming.add(mixedStreamModel);
            }
            return listMixStreaming;
        } else {
            mixModeState = 0;
        }
        return list;
    }

    /**
     * Warm-up subscriptions wait for the first active-user list, so warm-up handling starts only
     * after presenterId and mix state are known.
     */
    private void publishActiveUsers(List list) throws Exception {
        activeUsersSubject.onNext(list);

        // Runs once, after the first active-user list that is received.
        if (!warmingUpSubscribed) {
            warmingUpSubscribed = true;
            subscribeWarmingUpObservers();
        }
    }

    /**
     * Acts only for a teacher, or for an assistant when no teacher is known, so the grant is not
     * requested by several staff clients.
     */
    private void grantDrawingAuthOnUserIn(LPResRoomUserInModel it) throws Exception {
        if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher ||
                (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && getLPSDKContext().getTeacherUser() == null)) {
            requestStudentDrawingAuthChange(true, it.getUser().getNumber());
        }
    }

    /**
     * Runs on user-in: the first playing stream with the same number but a different user id is
     * closed, removed from the map, marked off, and announced through an off copy carrying the
     * real media id; the method then returns.
     */
    private void removeUserMedia(LPResRoomUserInModel userInModel) throws Exception {
        // 同一用户(相同number)以新的userId进入时，关闭并移除其旧的流
        if (player == null) {
            AliYunLogHelper.getInstance().addErrorLog("LPSpeakVM user in player==null");
        }
        for (LPMediaModel mediaModel : player.getChmUserMediaModel().values()) {
            if (!mediaModel.getUser().getUserId().equals(userInModel.getUser().getUserId())
                    && userInModel.getUser().getNumber().equals(mediaModel.getUser().getNumber())) {
                player.playAVClose(mediaModel.getUser().getUserId());

                // Removal is keyed by media id while iterating the map's values, which the
                // concurrent map allows without throwing.
                player.getChmUserMediaModel().remove(mediaModel.getMediaId());

                //发送一个关闭状态的流
                LPMediaModel offMedia = new LPMediaModel();
                offMedia.user = mediaModel.user;
                offMedia.videoOn = false;
                offMedia.audioOn = false;
                offMedia.keepAlive = false;
                offMedia.mediaId = mediaModel.getRealMediaId();

                // 改变对象状态，表明这个流已经失效
                mediaModel.audioOn = false;
                mediaModel.videoOn = false;

                if (mediaPublishSubject != null) {
                    mediaPublishSubject.onNext(offMedia);
                }
                return;
            }
        }

        // Reached only when no stale playing stream was found; removes every active entry with the
        // entering user's number, whatever its user id.
        if (activeUserList == null) return;
        Iterator<IMediaModel> iterator = activeUserList.iterator();
        IMediaModel mediaModel;
        while (iterator.hasNext()) {
            mediaModel = iterator.next();
            if (userInModel.getUser().getNumber().equals(mediaModel.getUser().getNumber())) {
                iterator.remove();
            }
        }
    }

    /**
     * When an as-camera stream exists, finds the camera it replaces; none clears asCameraModel.
     * The camera's video follows the as-camera video, except that an off as-camera keeps the
     * camera on when that number has a screen share or media stream, outside NewSmallGroup.
     */
    private List updateReplacedUser(List list) throws Exception {
        if (asCameraModel != null) {
            IMediaModel iMediaModel = findCameraMediaForUser(list, asCameraModel.getUser());
            if (iMediaModel == null) {
                asCameraModel = null;
            } else {
                replacedUser = iMediaModel.getUser();
                if (asCameraModel.isVideoOn()) {
                    if (iMediaModel instanceof LPResRoomActiveUserModel) {
                        ((LPResRoomActiveUserModel) iMediaModel).videoOn = true;
                    }
                    if (iMediaModel instanceof LPMediaModel) {
                        ((LPMediaModel) iMediaModel).videoOn = true;
                    }
                } else {
                    //清除摄像头 如果不存在屏幕共享
                    boolean shouldCloseCamera = true;
                    if (getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
                        for (IMediaModel mediaModel : (List<IMediaModel>) list) {
                            if (TextUtils.equals(iMediaModel.getUser().getNumber(), mediaModel.getUser().getNumber()) &&
                                    (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainScreenShare ||
                                            mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media)) {
                                shouldCloseCamera = false;//存在屏幕共享，则不关闭摄像头
                                break;
                            }
                        }
                    }
                    if (shouldCloseCamera) {
                        if (iMediaModel instanceof LPResRoomActiveUserModel) {
                            ((LPResRoomActiveUserModel) iMediaModel).videoOn = false;
                        }
                        if (iMediaModel instanceof LPMediaModel) {
                            ((LPMediaModel) iMediaModel).videoOn = false;
                        }
                    }
                }
            }
        }

        //移除第一个带有代播标志的项
        for (IMediaModel mediaModel : (List<IMediaModel>) list) {
            // Removing inside the for-each and breaking at once avoids a
            // ConcurrentModificationException; only the first entry with a replace number is
            // dropped.
            if (!TextUtils.isEmpty(mediaModel.getUser().getReplaceNumber())) {
                list.remove(mediaModel);
                break;
            }
        }
        return list;
    }

    /**
     * Sets the mix state from support, restores the real presenter silently and rewinds the
     * warm-up index; a warm-up that is playing is closed by publishing an off mixed model.
     */
    public void startWarmingUp() {
        if (getLPSDKContext().getGlobalVM().enableWarmingUpVideo()) {
            mixModeState = isSupportMixStreaming() ? 1 : 0;
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(presenterId);

            getLPSDKContext().getGlobalVM().getLPWarmingUpVideoModel().index = 0;
            if (getLPSDKContext().getGlobalVM().getLPWarmingUpVideoModel().isPlaying) {
                LPResRoomActiveUserModel model = new LPResRoomActiveUserModel();
                model.audioOn = false;
                model.videoOn = false;
                model.isWarmingUpVideo = false;
                model.isMixedStream = true;
                model.setUser(buildPresenterModel());
                mediaPublishSubject.onNext(model);
            }
        }
    }

    /**
     * The forbidden branch calls back onTimeOut and reports -22 without a countdown. Otherwise
     * ticks arrive every 100 ms for timeout*10 ticks: with timeout 30, ticks 0..299 report
     * 0..29900 ms against a 30000 ms total, then completion cancels the apply. A timeout of 0
     * completes at once.
     */
    @Override
    public void requestSpeakApply(final OnSpeakApplyCountDownListener callback) {
        if (getLPSDKContext().getGlobalVM().getForbidRaiseHandStatus()) {
            if (callback != null) {
                callback.onTimeOut();
            }
            getLPSDKContext().getRoomErrorListener().onError(new LPError(-22));
        } else if (requestSpeakApply()) {
            final int raiseHandTimeout = getLPSDKContext().getPartnerConfig().getRaiseHandTimeout();
            countDownDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                    .take(raiseHandTimeout * 10)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                                if (callback != null) {
                                    callback.onTimeCountDown(l.intValue() * 100, raiseHandTimeout * 1000);
                                }
                            },
                            Throwable::printStackTrace,
                            () -> onCountDownEnd(callback));
        }
    }

    /**
     * False before class starts; afterwards true when the given id is the current user or the
     * recorder has audio or video attached.
     */
    public final boolean isSelfPublishing(String presenterId) {
        if (!getLPSDKContext().getGlobalVM().isClassStarted()) return false;
        boolean selfPublishing = false;
        boolean selfId = getLPSDKContext().getCurrentUser().getUserId().equals(presenterId);
        boolean hasAudioVideoStart = false;
        LPRecorder recorder = getLPSDKContext().getAVManager().getRecorder();
        if (recorder != null) {
            hasAudioVideoStart = recorder.isVideoAttached() || recorder.isAudioAttached();
        }
        selfPublishing = selfId || hasAudioVideoStart;
        return selfPublishing;
    }

    /**
     * After class start the presenter's mixed view is rebuilt; before it, every active entry is
     * published as off so individual views close, and webrtc mode is turned off.
     */
    public final void enterMixStreamMode() {
        if (getLPSDKContext().getGlobalVM().isClassStarted()) {
            refreshPresenterMedia(presenterId);
        } else {
            mixModeState = 1;
            if (activeUserList != null && !activeUserList.isEmpty()) {
                for (IMediaModel mediaModel : activeUserList) {
                    LPMediaModel lpMediaModel = new LPMediaModel();
                    lpMediaModel.user = (LPUserModel) mediaModel.getUser();
                    lpMediaModel.videoOn = false;
                    lpMediaModel.audioOn = false;
                    lpMediaModel.keepAlive = false;
                    lpMediaModel.mediaId = mediaModel.getRealMediaId();
                    mediaPublishSubject.onNext(lpMediaModel);
                }
            }

            webrtcModeSubject.setParameter(false);
        }
    }

    /**
     * Publishes the mixed stream as closed, re-publishes every active entry so individual views
     * return, restores the real presenter with notification, and turns webrtc mode on one second
     * later through handler.
     */
    public final void exitMixStreamMode() {
        LPLogger.e("stopMixStreamMode");
        mixModeState = 0;

        LPMediaModel closePresenterMixModel = mixedStreamModel.getMediaModel();
        closePresenterMixModel.audioOn = false;
        closePresenterMixModel.videoOn = false;
        mediaPublishSubject.onNext(closePresenterMixModel);

        for (IMediaModel mediaModel : activeUserList) {
            LPLogger.d("notify media publish " + mediaModel.toString());
            mediaPublishSubject.onNext(mediaModel);
        }

        // 停止混流时，恢复真实主讲并强制刷新一次
        if (!getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().getParameter().equals(closePresenterMixModel.getUser().getUserId())) {
            presenterId = getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().getParameter();
        }
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(presenterId);
        // 一秒后打开webrtc模式
        handler.postDelayed(() -> setWebrtcModeOn(), 1000);
    }

    /**
     * Stores the first teacher found in the list; later teachers are ignored.
     */
    private void setTeacherFromActiveList(LPResRoomActiveUserListModel lpResRoomActiveUserListModel) throws Exception {
        for (LPResRoomActiveUserModel activeUserModel : lpResRoomActiveUserListModel.user_list) {
            if (activeUserModel.getType() == LPConstants.LPUserType.Teacher) {
                getLPSDKContext().setTeacherUser(activeUserModel);
                break;
            }
        }
    }

    /**
     * Matches by object equality rather than user id and returns the request's user either way, so
     * a deny notification is emitted even when nothing was removed; returning right after remove
     * avoids iterating a changed list.
     */
    private IMediaModel removeApplyUser(LPResRoomStuSpeakApplyModel stuSpeakApplyModel) throws Exception {
        for (LPUserModel user : applyList) {
            if (user.equals(stuSpeakApplyModel.from)) {
                applyList.remove(stuSpeakApplyModel.from);
                return stuSpeakApplyModel.from;
            }
        }
        return stuSpeakApplyModel.from;
    }

    /**
     * Publishes every active entry as off, then the mixed model: while broadcasting it is fully
     * on, otherwise its flags are the OR over activeUserList. Warm-up suppresses the mixed model,
     * and the presenter parameter is set with notification to the mixed model's user id.
     */
    public final void refreshPresenterMedia(String presenter) {
        mixModeState = 1;
        for (IMediaModel mediaModel : activeUserList) {
            LPMediaModel lpMediaModel = new LPMediaModel();
            lpMediaModel.user = (LPUserModel) mediaModel.getUser();
            lpMediaModel.videoOn = false;
            lpMediaModel.audioOn = false;
            lpMediaModel.keepAlive = false;
            lpMediaModel.mediaId = mediaModel.getRealMediaId();
            mediaPublishSubject.onNext(lpMediaModel);
        }

        IUserModel user = getUserById(presenter);
        if (user != null && !isWarmingUpShowing()) {
            mixedStreamModel.audioOn = getLPSDKContext().isBroadcasting() ? true : hasAudioOn(activeUserList);
            mixedStreamModel.videoOn = getLPSDKContext().isBroadcasting() ? true : hasVideoOn(activeUserList);
            LPUserModel lpUserModel = buildPresenterModel();
            lpUserModel.avatar = user.getAvatar();
            lpUserModel.type = user.getType();
            lpUserModel.name = user.getName();
            mixedStreamModel.setUser(lpUserModel);
            mediaPublishSubject.onNext(mixedStreamModel);
        } else if (getLPSDKContext().isBroadcasting() && !isWarmingUpShowing()) {
            mixedStreamModel.audioOn = true;
            mixedStreamModel.videoOn = true;
            LPUserModel lpUserModel = buildPresenterModel();
            mixedStreamModel.setUser(lpUserModel);
            mediaPublishSubject.onNext(mixedStreamModel);
        }
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(mixedStreamModel.getUser().getUserId());

        // Webrtc mode then follows whether this device is the given presenter or has its own audio
        // or video attached.
        boolean selfPublishing = isSelfPublishing(presenter);
        webrtcModeSubject.setParameter(selfPublishing);
    }

    public final boolean isPresenterPublishing() {
        return isSelfPublishing(presenterId);
    }

    private void setWebrtcModeOn() {
        webrtcModeSubject.setParameter(true);
    }

    private void notifySpeakApplyDeny(IMediaModel applyModel) throws Exception {
        if (speakApplyDenySubject != null) {
            speakApplyDenySubject.onNext(applyModel);
        }
    }

    /**
     * Only teachers and assistants receive speak-apply result events.
     */
    private void onSpeakApplyResResult(IMediaControlModel it) throws Exception {
        if (getLPSDKContext().isTeacherOrAssistant() && speakApplyResResultSubject != null) {
            speakApplyResResultSubject.onNext(it);
        }
    }

    private boolean isAutoGrantBrushOnClassStart(LPResRoomClassStartModel it) throws Exception {
        return getLPSDKContext().getPartnerConfig().autoGrantActiveStudentBrush;
    }

    /**
     * Acts only when status is false; restores the real presenter with notification and recomputes
     * the mix state. The presenter, or a client without mix support, publishes an off model for
     * the fake presenter; others rebuild the mixed view by exiting and re-entering mix mode.
     */
    private void onBroadcastEnd(LPBroadcastModel lpBroadcastModel) throws Exception {
        if (!lpBroadcastModel.status) {
            getLPSDKContext().setIsBroadcasting(false);
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(presenterId);

            mixModeState = isSupportMixStreaming() ? 1 : 0;
            if (TextUtils.equals(getLPSDKContext().getCurrentUser().userId, presenterId) || !isSupportMixStreaming()) { //如果本人是主讲
                LPResRoomActiveUserModel offModel = new LPResRoomActiveUserModel();
                offModel.audioOn = false;
                offModel.videoOn = false;
                offModel.keepAlive = false;
                offModel.setUser(buildPresenterModel());
                mediaPublishSubject.onNext(offModel);
            } else {//如果不是则需要混流刷新
                exitMixStreamMode();
                enterMixStreamMode();
            }
        }
    }

    /**
     * When audio is turned on remotely while a countdown runs, the countdown stops and the pending
     * raise-hand is withdrawn.
     */
    private void onRemoteAudioOn(LPResRoomMediaControlModel it) throws Exception {
        if (it.isAudioOn()) {
            if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
                LPRxUtils.dispose(countDownDisposable);
                getLPSDKContext().getRoomServer().responseStuSpeakApply(getLPSDKContext().getCurrentUser(), false);
            }
        }
    }

    private boolean isAutoGrantBrushOnUserIn(LPResRoomUserInModel it) throws Exception {
        return getLPSDKContext().getPartnerConfig().autoGrantActiveStudentBrush;
    }

    public final void subscribeWarmingUpObservers() {
        getLPSDKContext().getGlobalVM().getObservableOfWarmingUpVideo()
                .filter(it -> isWarmingUpEnabled(it))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onWarmingUpVideo(it));

        getLPSDKContext().getGlobalVM().getPublishSubjectClassEnd()
                .filter(it -> isWarmingUpEnabledOnClassEnd(it))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(it -> onClassEndWarmingUp(it));
    }

    /**
     * Only before class start: sets the presenter to "-1" with notification, forces mix mode,
     * rewinds the warm-up index and publishes an on mixed model flagged as warm-up video.
     */
    private void onWarmingUpVideo(LPWarmingUpVideoModel it) throws Exception {
        if (!getLPSDKContext().getGlobalVM().isClassStarted()) {
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(FAKE_MIX_STREAM_USER_ID);
            mixModeState = 1;

            getLPSDKContext().getGlobalVM().getLPWarmingUpVideoModel().index = 0;

            LPResRoomActiveUserModel model = new LPResRoomActiveUserModel();
            model.audioOn = true;
            model.videoOn = true;
            model.isWarmingUpVideo = true;
            model.isMixedStream = true;
            model.setUser(buildPresenterModel());
            mediaPublishSubject.onNext(model);
        }
    }

    private boolean isNewSmallGroupOnUserIn(LPResRoomUserInModel it) throws Exception {
        return getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup;
    }

    /**
     * Adds every active student's number to the existing set rather than replacing it, then sends
     * the whole set; only a teacher, or an assistant when no teacher is known, does this.
     */
    private void grantStudentBrushOnClassStart(LPResRoomClassStartModel it) throws Exception {
        if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Teacher ||
                (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Assistant && getLPSDKContext().getTeacherUser() == null)) {
            for (IUserModel userModel : getLPSDKContext().getOnlineUserVM().getActiveUserList()) {
                if (userModel.getType() == LPConstants.LPUserType.Student) {
                    studentsDrawingAuthSet.add(userModel.getNumber());
                }
            }

            LPReRoomStudentAuthModel lpReRoomStudentAuthModel = new LPReRoomStudentAuthModel();
            lpReRoomStudentAuthModel.studentsPaintAuth = studentsDrawingAuthSet;
            getLPSDKContext().getRoomServer().requestStudentDrawingAuth(true, lpReRoomStudentAuthModel);
        }
    }

    private boolean isNewSmallGroupOnClassStart(LPResRoomClassStartModel it) throws Exception {
        return getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup;
    }

    /**
     * After class end the warm-up video is shown again as the mixed stream; unlike
     * onWarmingUpVideo, the presenter parameter is set to "-1" without notification.
     */
    private void onClassEndWarmingUp(Integer id) throws Exception {
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(FAKE_MIX_STREAM_USER_ID);
        mixModeState = 1;

        getLPSDKContext().getGlobalVM().getLPWarmingUpVideoModel().index = 0;

        LPResRoomActiveUserModel model = new LPResRoomActiveUserModel();
        model.audioOn = true;
        model.videoOn = true;
        model.isWarmingUpVideo = true;
        model.isMixedStream = true;
        model.setUser(buildPresenterModel());
        mediaPublishSubject.onNext(model);
    }

    /**
     * Plain updates publish the mixed model only when its flags change; setAsCameraMedia uses the
     * forced variant.
     */
    public final void updateMedia(final LPMediaModel mediaControlModel) {
        updateMediaState(mediaControlModel, false);
    }

    /**
     * Extra streams are checked only when their owner's main stream has neither audio nor video.
     */
    public final boolean hasAnyMediaOn() {
        for (IMediaModel mediaModel : activeUserList) {
            if (mediaModel.isAudioOn() || mediaModel.isVideoOn()) {
                return true;
            } else if (mediaModel.hasExtraStreams()) {//当主流没有音视频时，查看其他流是否有音视频
                for (IMediaModel extraStream : mediaModel.getExtraStreams()) {
                    if (extraStream.isAudioOn() || extraStream.isVideoOn()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A full rebuild: the presenter is set silently, cloud recording may auto-start, every playing
     * stream is closed and the map and activeUserList are cleared before the new list is loaded.
     */
    private void updateActiveUsers(LPResRoomActiveUserListModel activeUserListModel) throws Exception {
        getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(activeUserListModel.presenterId);
        presenterId = activeUserListModel.presenterId;

        // 云端录制未开启时，按配置自动开启
        if (getLPSDKContext().getGlobalVM().getCloudRecordStatus().status == 0) {
            if (getLPSDKContext().getPartnerConfig().autoCloudRecordOnStartTime && !getLPSDKContext().getRoomInfo().isLongTerm) {
                getLPSDKContext().getGlobalVM().autoCloudRecordOnStartTime();
            } else if (getLPSDKContext().getGlobalVM().isClassStarted()) {
                getLPSDKContext().getGlobalVM().autoRequestCloudRecord();
            }
        }

        // The map is cleared only after every stream in it has been closed in the player.
        if (!player.getChmUserMediaModel().isEmpty()) {
            for (LPMediaModel model : player.getChmUserMediaModel().values()) {
                player.playAVClose(model.getUser().getUserId());
            }
            player.getChmUserMediaModel().clear();
        }
        activeUserList.clear();

        for (LPResRoomActiveUserModel userModel : activeUserListModel.user_list) {
            // 先更新播放列表
            ((LPPlayerBase) player).updateMediaModel(userModel.getMediaModel());
            // An entry with a replace number becomes asCameraModel and is kept out of
            // activeUserList.
            if (!TextUtils.isEmpty(userModel.getUser().getReplaceNumber())) {
                asCameraModel = userModel;
            } else {
                if (userModel.userId.equals(presenterId)) {
                    presenterActiveUserModel = userModel;
                }

                activeUserList.add(userModel);
                if (userModel.hasExtraStreams()) {
                    Iterator<LPResRoomActiveUserModel> iterator = userModel.extMedia.iterator();
                    while (iterator.hasNext()) {
                        LPResRoomActiveUserModel extMedia = iterator.next();
                        // 没有音频视频的流，直接移除
                        if (extMedia.videoOn || extMedia.audioOn) {
                            activeUserList.add(extMedia);
                            // The media id is derived from the extra stream's own userId before
                            // that field is overwritten with the owner's id, so this line must
                            // stay above the copy.
                            extMedia.mediaId = LPMediaIdUtils.transferMediaId(extMedia.userId);
                            extMedia.number = userModel.number;
                            extMedia.avatar = userModel.avatar;
                            extMedia.name = userModel.name;
                            extMedia.userId = userModel.userId;
                            extMedia.type = userModel.type;
                            extMedia.endType = userModel.endType;
                            ((LPPlayerBase) player).refreshMediaModel(extMedia.getMediaModel());

                            LPConstants.MediaSourceType mediaSourceType = extMedia.getMediaSourceType();
                            if (mediaSourceType == LPConstants.MediaSourceType.Media || mediaSourceType == LPConstants.MediaSourceType.MainScreenShare) {
                                // In Multi rooms a screen share or media stream lights up its
                                // owner's main entry: a teacher with camera off but screen share
                                // video on gets videoOn true.
                                if (getLPSDKContext().getRoomInfo().roomType == LPConstants.LPRoomType.Multi) {
                                    userModel.videoOn = userModel.videoOn || extMedia.videoOn;
                                    userModel.audioOn = userModel.audioOn || extMedia.audioOn;
                                }
                            }
                        } else {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads user_number from the URL's query; a missing or empty value leaves the replaced number
     * unchanged.
     */
    private void parseReplacedUserNumber(String playUrl) throws Exception {
        String number = Uri.parse(playUrl).getQueryParameter("user_number");
        if (!TextUtils.isEmpty(number)) {
            getLPSDKContext().getOnlineUserVM().updateReplacedNumber(number);
        }
    }

    /**
     * Streams with a replace number are as-camera streams. A main camera that the current
     * as-camera user replaces takes its video flag from the as-camera stream; everything else
     * updates normally.
     */
    public final void handleMediaChange(final LPMediaModel mediaControlModel) {
        if (!TextUtils.isEmpty(mediaControlModel.user.replaceUserNumber)) {
            setAsCameraMedia(mediaControlModel);
        }
        //当是同上替下时，视频状态跟随代播流，否则正常更新流状态
        else if (hasAsCameraUser() && asCameraModel.getUser().canReplaceOtherUser(mediaControlModel.user) &&
                mediaControlModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera) {
            mediaControlModel.videoOn = asCameraModel.isVideoOn();
            updateMedia(mediaControlModel);
        } else {
            updateMedia(mediaControlModel);
        }
    }

    /**
     * Removes every entry for the user, including extra streams that carry the owner's id.
     */
    public final void removeActiveUser(String userId) {
        Iterator<IMediaModel> iterator = activeUserList.iterator();
        while (iterator.hasNext()) {
            IMediaModel mediaModel = iterator.next();
            if (TextUtils.equals(userId, mediaModel.getUser().getUserId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Ids are always "-1"; only profile fields are copied. The source is the context presenter;
     * failing that, while getPresenter is "-1", the real presenter is looked up, and while
     * broadcasting the current user is used and its type is set to Teacher in place.
     */
    public final LPUserModel buildPresenterModel() {
        LPUserModel lpUserModel = new LPUserModel();
        lpUserModel.userId = FAKE_MIX_STREAM_USER_ID;
        lpUserModel.number = FAKE_MIX_STREAM_USER_ID;
        IUserModel user = getLPSDKContext().getPresenterUser();
        if (user == null && FAKE_MIX_STREAM_USER_ID.equals(getPresenter())) {
            user = getUserById(presenterId);
            if (user == null && getLPSDKContext().isBroadcasting()) {
                LPUserModel currentUser = getLPSDKContext().getCurrentUser();
                user = currentUser;
                currentUser.type = LPConstants.LPUserType.Teacher;
            }
        }
        if (user != null) {
            lpUserModel.avatar = user.getAvatar();
            lpUserModel.name = user.getName();
            lpUserModel.type = user.getType();
            lpUserModel.endType = user.getEndType();

            if (user instanceof LPUserModel) {
                lpUserModel.cameraCover = ((LPUserModel) user).cameraCover;
                lpUserModel.videoFit = ((LPUserModel) user).videoFit;
            }
        }
        return lpUserModel;
    }

    /**
     * False when webRTCType is 0 or the room is not a mix-stream class. Students always mix;
     * others mix unless the id is their own. Example: teacher T checking presenter T gets false,
     * checking presenter S gets true.
     */
    public final boolean isMixStreamSupportedFor(String userId) {
        if (getLPSDKContext().getRoomInfo().webRTCType == 0) {
            return false;
        }
        if (isMixStreamClass()) {
            if (getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student) {
                return true;//学生都为混流
            } else {
                return !TextUtils.equals(userId, getLPSDKContext().getCurrentUser().userId);//非学生，非主讲开混流
            }
        }
        return false;
    }

    /**
     * True as soon as one entry has video; an empty list gives false.
     */
    public final boolean hasVideoOn(List<IMediaModel> list) {
        for (IMediaModel mediaModel : list) {
            if (mediaModel.isVideoOn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Locks the list so the duplicate check and the add happen together; a repeat request from the
     * same user id is passed on but not added twice.
     */
    private IMediaModel addApplyUser(LPResRoomStuSpeakApplyModel stuSpeakApplyModel) throws Exception {
        // 防止重复添加同一用户
        synchronized (applyList) {
            for (LPUserModel user : applyList) {
                if (user.getUserId().equals(stuSpeakApplyModel.from.getUserId())) {
                    return stuSpeakApplyModel.from;
                }
            }

            applyList.add(stuSpeakApplyModel.from);
        }
        return stuSpeakApplyModel.from;
    }

    private void notifySpeakApply(IMediaModel applyModel) throws Exception {
        if (speakApplySubject != null) {
            speakApplySubject.onNext(applyModel);
        }
    }

    /**
     * Removes the first entry with the same user id and breaks at once so the loop does not
     * continue over a changed list; when the response concerns the current user, the countdown
     * stops.
     */
    private void onSpeakApplyRemoved(IMediaControlModel it) throws Exception {
        for (LPUserModel user : applyList) {
            if (user.getUserId().equals(it.getUser().getUserId())) {
                applyList.remove(user);//发现同样id就移除
                break;
            }
        }

        if (speakResponseSubject != null) {
            speakResponseSubject.onNext(it);
        }

        if (getLPSDKContext().getCurrentUser().getUserId().equals(it.getUser().getUserId())) {
            // 是本人时，停止倒计时
            LPRxUtils.dispose(countDownDisposable);
        }
    }

    /**
     * Replaces the set with the server's view, where null means nobody, then emits whether the
     * current user's number is in it.
     */
    private void updateStudentDrawingAuth(LPReRoomStudentAuthModel it) throws Exception {
        studentsDrawingAuthSet.clear();
        if (it.studentsPaintAuth != null) {
            studentsDrawingAuthSet.addAll(it.studentsPaintAuth);
        }

        drawingAuthSubject.onNext(studentsDrawingAuthSet.contains(getLPSDKContext().getCurrentUser().getNumber()) ? true : false);
    }

    /**
     * Stops any as-camera stream first. An undetermined state (-1) becomes 1 if mixing is
     * supported for the new presenter. For non-students in a mix class whose presenter changed, a
     * former presenter not publishing moves into mix mode, and the new presenter leaves it.
     */
    private void onPresenterChange(LPPresenterChangeModel presenterChangeModel) throws Exception {
        stopAsCameraUser();
        LPLogger.d("wtf", "isMixModeOn:" + mixModeState + ",presenterId:" + presenterChangeModel.presenterId + ",realPresenterId:" + presenterId + ",userId:" + getLPSDKContext().getCurrentUser().userId);
        if (mixModeState == -1) {//房间初始化
            if (isMixStreamSupportedFor(presenterChangeModel.presenterId)) {
                mixModeState = 1;
            }
        }
        if (isMixStreamClass() && getLPSDKContext().getCurrentUser().getType() != LPConstants.LPUserType.Student &&
                !presenterChangeModel.presenterId.equals(presenterId)) {

            // 本人是原主讲且未推流时，切换到混流
            if (getLPSDKContext().getCurrentUser().getUserId().equals(presenterId) && mixModeState != 1) {
                LPRecorder recorder = getLPSDKContext().getAVManager().getRecorder();
                if (recorder != null && !recorder.isVideoAttached() && !recorder.isAudioAttached()) {
                    refreshPresenterMedia(presenterChangeModel.presenterId);
                }
            }

            if (getLPSDKContext().getCurrentUser().getUserId().equals(presenterChangeModel.presenterId) && mixModeState == 1) {
                exitMixStreamMode();
            }
        }

        // During warm-up the presenter stays "-1" silently. In mix mode the mixed view is closed
        // when nobody presents, or refreshed when nobody presented before, and the new id is
        // stored silently; otherwise the new id is set with notification.
        if (isWarmingUpShowing()) {
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(FAKE_MIX_STREAM_USER_ID);
        } else if (mixModeState == 1) {
            LPUserModel presenterModel = buildPresenterModel();
            IUserModel user = getUserById(presenterChangeModel.presenterId);
            if (user != null) {
                presenterModel.avatar = user.getAvatar();
                presenterModel.type = user.getType();
                presenterModel.name = user.getName();
            }

            if (TextUtils.isEmpty(presenterChangeModel.presenterId)) {
                // 没有主讲时关闭混流画面
                if (mixedStreamModel.videoOn || mixedStreamModel.audioOn) {
                    mixedStreamModel.audioOn = false;
                    mixedStreamModel.videoOn = false;
                    mixedStreamModel.setUser(presenterModel);
                    mediaPublishSubject.onNext(mixedStreamModel);
                }
                getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter("");
                if (presenterInSubject != null) {
                    presenterInSubject.onNext("");
                }
            } else {
                // 之前没有主讲时刷新混流画面
                if (TextUtils.isEmpty(presenterId)) {
                    mixedStreamModel.setUser(presenterModel);
                    mixedStreamModel.audioOn = hasAudioOn(activeUserList);
                    mixedStreamModel.videoOn = hasVideoOn(activeUserList);
                    mediaPublishSubject.onNext(mixedStreamModel);
                }
            }
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(presenterChangeModel.presenterId);
            mixModePresenterChangeSubject.onNext(presenterModel);
        } else {
            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameter(presenterChangeModel.presenterId);
            if (TextUtils.isEmpty(presenterChangeModel.presenterId)) {
                if (presenterInSubject != null) {
                    presenterInSubject.onNext("");
                }
            }
        }
        // Assigned last because the checks above compare the incoming id with the previous
        // presenter.
        presenterId = presenterChangeModel.presenterId;//保存真实主讲
    }

    /**
     * The speak queue list is a copy, but its elements are the player map's own models, so setting
     * the flag on them reaches the map; the first matching active entry is updated too.
     */
    private void updateUserNumberReplace(LPUserModel it) throws Exception {
        IMediaModel speak = findMediaByUserId(it.userId, getSpeakQueueList());
        if (speak != null) {
            ((LPUserModel) speak.getUser()).userNumberReplaceMe = it.userNumberReplaceMe;
        }
        IMediaModel active = findMediaByUserId(it.userId, activeUserList);
        if (active != null) {
            ((LPUserModel) active.getUser()).userNumberReplaceMe = it.userNumberReplaceMe;
        }
    }

    /**
     * Always forwards the event. For an all-users switch or one naming the current user's number
     * it derives the own mode and emits it only if it changed; the sets gain every active number
     * plus the current user's, or are cleared, or change for one number.
     */
    private void onMirrorModeChange(LPMirrorModeModel it) throws Exception {
        mirrorModeSubject.onNext(it);
        //1、全体开关 2、单个用户的，判断是否是本人，是就改动。
        if (it.isToAll || getLPSDKContext().getCurrentUser().number.equals(it.userNumber)) {
            BJYRtcCommon.VideoMirrorMode videoMirrorMode = CommonUtils.transfer2MirrorModeEnum(it.horizonMirrorMode == 1, it.verticalMirrorMode == 1);
            if (currentMirrorMode != videoMirrorMode) {
                mySelfMirrorModeSubject.onNext(videoMirrorMode);
            }
            currentMirrorMode = videoMirrorMode;
        }

        if (it.isToAll) {//全体处理镜像集合
            if (it.horizonMirrorMode == 1) {//开启了全体镜像
                for (IMediaModel mediaModel : activeUserList) {
                    horizontalMirrorModeSet.add(mediaModel.getUser().getNumber());
                }
                horizontalMirrorModeSet.add(getLPSDKContext().getCurrentUser().getNumber());
            } else {
                horizontalMirrorModeSet.clear();
            }

            if (it.verticalMirrorMode == 1) {//开启了全体镜像
                for (IMediaModel mediaModel : activeUserList) {
                    verticalMirrorModeSet.add(mediaModel.getUser().getNumber());
                }
                verticalMirrorModeSet.add(getLPSDKContext().getCurrentUser().getNumber());
            } else {
                verticalMirrorModeSet.clear();
            }
        } else {//单一处理
            if (it.horizonMirrorMode == 1) {//开启了镜像
                horizontalMirrorModeSet.add(it.userNumber);
            } else {
                horizontalMirrorModeSet.remove(it.userNumber);
            }

            if (it.verticalMirrorMode == 1) {//开启了镜像
                verticalMirrorModeSet.add(it.userNumber);
            } else {
                verticalMirrorModeSet.remove(it.userNumber);
            }
        }
    }

    /**
     * A null list leaves that set and its flag untouched. Example: horizontal [me] and vertical
     * null give the mode for (true, false) and keep the vertical set as before.
     */
    private void onMirrorModeList(LPMirrorModeListModel it) throws Exception {
        boolean isHorizontal = false, isVertical = false;
        if (it.horizonUserList != null) {
            for (String number : it.horizonUserList) {
                if (getLPSDKContext().getCurrentUser().number.equals(number)) {  //自身处于镜像列表中，开启
                    isHorizontal = true;
                    break;
                }
            }
            horizontalMirrorModeSet.clear();
            horizontalMirrorModeSet.addAll(it.horizonUserList);
        }

        if (it.verticalUserList != null) {
            for (String number : it.verticalUserList) {
                if (getLPSDKContext().getCurrentUser().number.equals(number)) {  //自身处于镜像列表中，开启
                    isVertical = true;
                    break;
                }
            }
            verticalMirrorModeSet.clear();
            verticalMirrorModeSet.addAll(it.verticalUserList);
        }

        BJYRtcCommon.VideoMirrorMode videoMirrorMode = CommonUtils.transfer2MirrorModeEnum(isHorizontal, isVertical);
        if (currentMirrorMode != videoMirrorMode) {
            mySelfMirrorModeSubject.onNext(videoMirrorMode);
        }
        currentMirrorMode = videoMirrorMode;
    }

    /**
     * Acts only when status is true: marks broadcasting, sets the presenter to "-1" silently and
     * forces mix mode. The presenter, or a client without mix support, publishes an on model for
     * the fake presenter; others rebuild the mixed view.
     */
    private void onBroadcastBegin(LPBroadcastModel lpBroadcastModel) throws Exception {
        if (lpBroadcastModel.status) {//如果直播开始了
            getLPSDKContext().setIsBroadcasting(true);

            getLPSDKContext().getGlobalVM().getSubjectObjectOfPresenter().setParameterWithoutNotify(FAKE_MIX_STREAM_USER_ID);
            mixModeState = 1;

            if (TextUtils.equals(getLPSDKContext().getCurrentUser().userId, presenterId) || !isSupportMixStreaming()) {
                LPResRoomActiveUserModel onModel = new LPResRoomActiveUserModel();
                onModel.audioOn = true;
                onModel.videoOn = true;
                onModel.keepAlive = false;
                onModel.setUser(buildPresenterModel());
                mediaPublishSubject.onNext(onModel);
            } else {
                exitMixStreamMode();
                enterMixStreamMode();
            }
        }
    }

    private boolean isWarmingUpEnabled(LPWarmingUpVideoModel it) throws Exception {
        return getLPSDKContext().getGlobalVM().enableWarmingUpVideo();
    }

    private boolean isWarmingUpEnabledOnClassEnd(Integer it) throws Exception {
        return getLPSDKContext().getGlobalVM().enableWarmingUpVideo();
    }

    /**
     * Returns the first entry for the id, which is the main stream when it precedes its extra
     * streams.
     */
    public final IMediaModel findMediaByUserId(String userId, List<IMediaModel> list) {
        for (IMediaModel lpResRoomActiveUserModel : list) {
            if (TextUtils.equals(lpResRoomActiveUserModel.getUser().getUserId(), userId)) {
                return lpResRoomActiveUserModel;
            }
        }
        return null;
    }

    /**
     * Returns the first main-camera entry whose user the given user can stand in for, or null for
     * a null or empty list.
     */
    public final IMediaModel findCameraMediaForUser(List<IMediaModel> list, IUserModel user) {
        if (list == null || list.isEmpty()) return null;
        for (IMediaModel mediaModel : list) {
            if (user.canReplaceOtherUser(mediaModel.getUser())
                    && mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera) {
                return mediaModel;
            }
        }
        return null;
    }

    /**
     * When the stream stands in for the current user, this device's own camera is switched: on
     * detaches any attached video only if no as-camera was set before, points the mix screen at
     * the stream's user in a mix class and attaches video; off detaches it.
     */
    public final void setAsCameraMedia(LPMediaModel media) {
        LPUserModel selfModel = getLPSDKContext().getCurrentUser();
        if (media.user.canReplaceOtherUser(selfModel)) { // 本人是被代播的人
            final LPRecorder recorder = getLPSDKContext().getAVManager().getRecorder();
            if (media.isVideoOn()) {
                if (asCameraModel == null && recorder.isVideoAttached()) {
                    recorder.detachVideo();
                }
                if (isMixStreamClass()) {
                    getLPSDKContext().getRoomServer().requestMixScreenChange(getLPSDKContext().getRoomInfo().roomId, media.user.userId, media.user.userId, getLPSDKContext().getCurrentUser());
                }
                asCameraModel = media;
                replacedUser = selfModel;
                recorder.attachVideo();
            } else {
                asCameraModel = media;
                replacedUser = selfModel;
                recorder.detachVideo();
            }
        } else {
            // Otherwise the replaced camera must be in activeUserList; its video follows the
            // stream, but stays on while that number has a screen share or media stream, outside
            // NewSmallGroup. The update is forced so the mixed view refreshes.
            IMediaModel camera = findCameraMediaForUser(activeUserList, media.getUser());
            if (camera == null) {
                return;
            }
            replacedUser = camera.getUser();
            asCameraModel = media;

            if (media.videoOn) {
                camera.setVideoOn(true);
            } else {
                boolean shouldCloseCamera = true;
                if (getLPSDKContext().getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup) {
                    for (IMediaModel mediaModel : getSpeakQueueList()) {
                        if (TextUtils.equals(camera.getUser().getNumber(), mediaModel.getUser().getNumber()) &&
                                (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainScreenShare ||
                                        mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media)) {
                            shouldCloseCamera = false;//存在屏幕共享，则不关闭摄像头
                            break;
                        }
                    }
                }
                if (shouldCloseCamera) {
                    camera.setVideoOn(false);
                }
            }
            updateMediaState(camera instanceof LPResRoomActiveUserModel ? ((LPResRoomActiveUserModel) camera).getMediaModel() : (LPMediaModel) camera, true);
        }
    }

    /**
     * The flags before the change are captured so the mixed model is re-published only when the
     * overall audio or video state actually changes.
     */
    public final void updateMediaState(LPMediaModel mediaModel, boolean forceNotify) {
        // 需要判断一下前后的音视频状态
        boolean videoPrevious = hasVideoOn(activeUserList);
        boolean audioPrevious = hasAudioOn(activeUserList);
        boolean exit = false;

        int listSize = activeUserList.size();
        // 屏幕共享或媒体流关闭时，用播放器里的状态恢复同一用户的主摄像头流
        if (!mediaModel.videoOn && !mediaModel.audioOn && (mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.Media || mediaModel.getMediaSourceType() == LPConstants.MediaSourceType.MainScreenShare)) {
            for (IMediaModel activeModel : activeUserList) {
                if (activeModel.getMediaSourceType() == LPConstants.MediaSourceType.MainCamera && TextUtils.equals(activeModel.getUser().getUserId(), mediaModel.userId)) {
                    ConcurrentHashMap<String, LPMediaModel> map = player.getChmUserMediaModel();
                    LPMediaModel lpMediaModel;
                    if (map != null && (lpMediaModel = map.get(activeModel.getUser().getUserId())) != null) {
                        activeModel.setVideoOn(lpMediaModel.videoOn);
                        activeModel.setAudioOn(lpMediaModel.audioOn);
                    } else {
                        activeModel.setVideoOn(false);
                        activeModel.setAudioOn(false);
                    }
                    break;
                }
            }
        }
        // listSize is read before any change, and the loop breaks right after removing, so indexes
        // never pass the list's end.
        for (int i = 0; i < listSize; i++) {
            if (activeUserList.get(i).getMediaId().equals(mediaModel.getMediaId())) {
                final IMediaModel model = activeUserList.get(i);

                model.setVideoOn(mediaModel.videoOn);
                model.setAudioOn(mediaModel.audioOn);

                // An entry with audio, video and keepAlive all false is dropped, except the
                // presenter's main camera, which stays so its tile remains.
                if (!mediaModel.videoOn && !mediaModel.audioOn && !mediaModel.keepAlive) {
                    // 主讲的主摄像头流不移除
                    if (!TextUtils.equals(mediaModel.user.userId, presenterId) || mediaModel.getMediaSourceType() != LPConstants.MediaSourceType.MainCamera)
                        activeUserList.remove(i);
                }

                exit = true;
                break;
            }
        }

        // An unknown media id is appended, so the first event for a stream adds it.
        if (!exit) {
            activeUserList.add(mediaModel);
        }

        boolean videoCurrent = hasVideoOn(activeUserList);
        boolean audioCurrent = hasAudioOn(activeUserList);
        // Webrtc mode also stays on while this device's recorder is publishing.
        setWebrtcMode(videoCurrent || audioCurrent || getLPSDKContext().getAVManager().getRecorder().isPublishing());
        if (mixModeState == -1 && isSupportMixStreaming()) {
            mixModeState = 1;
        }
        // While broadcasting, any media not belonging to the fake presenter "-1" turns mix mode
        // off.
        if (getLPSDKContext().isBroadcasting() && !TextUtils.equals(mediaModel.userId, buildPresenterModel().userId)) {
            mixModeState = 0;
        }
        if (mediaPublishSubject == null) {
            return;
        }

        // In mix mode the mixed model is republished only on a flag change, a forced call, or a
        // videoFit of 1 on the media's user, and never during warm-up. Example: [A video on] and A
        // turns off without keepAlive removes A, so video goes true to false and the mixed model
        // is published off.
        if (mixModeState == 1) {
            // 更新整个混流对象音视频
            mixedStreamModel.audioOn = audioCurrent;
            mixedStreamModel.videoOn = videoCurrent;
            boolean changeVideoFit = mediaModel.getUser() instanceof LPUserModel && ((LPUserModel) mediaModel.getUser()).videoFit == 1;
            if (changeVideoFit || forceNotify || videoPrevious != videoCurrent || audioPrevious != audioCurrent) {
                mixedStreamModel.setUser(buildPresenterModel());
                if (changeVideoFit) {
                    mixedStreamModel.getUser().videoFit = ((LPUserModel) mediaModel.getUser()).videoFit;
                }

                if (!isWarmingUpShowing()) {
                    mediaPublishSubject.onNext(mixedStreamModel);
                }
            }
        } else {
            mediaPublishSubject.onNext(mediaModel);
        }
    }

    /**
     * Warm-up shows only before class start and only when enabled in the global settings.
     */
    public final boolean isWarmingUpShowing() {
        return !getLPSDKContext().getGlobalVM().isClassStarted() && getLPSDKContext().getGlobalVM().enableWarmingUpVideo();
    }

    /**
     * Countdown completion withdraws the raise-hand and then calls back onTimeOut.
     */
    private void onCountDownEnd(OnSpeakApplyCountDownListener callback) throws Exception {
        cancelSpeakApply();
        if (callback != null) {
            callback.onTimeOut();
        }
    }

    /**
     * The player map is keyed by user id here, so extra streams stored under other keys are not
     * found.
     */
    public final LPMediaModel getPlayingMedia(String userId) {
        if (player.getChmUserMediaModel().containsKey(userId)) {
            return player.getChmUserMediaModel().get(userId);
        }
        return null;
    }

    /**
     * Ignores the value; the current user's role alone decides.
     */
    private boolean isNotTeacherOrAssistant(Boolean it) throws Exception {
        return !getLPSDKContext().isTeacherOrAssistant() && !getLPSDKContext().isGroupTeacherOrAssistant();
    }

    /**
     * True as soon as one entry has audio; an empty list gives false.
     */
    public final boolean hasAudioOn(List<IMediaModel> list) {
        for (IMediaModel mediaModel : list) {
            if (mediaModel.isAudioOn()) {
                return true;
            }
        }
        return false;
    }
}
