/*
 * Receives remote media events from the room server and fans them out to three subjects. It also
 * runs the local recorder when a quick mute or a class end arrives, sends teacher/assistant
 * cloud-video and extra-stream broadcasts, and builds the LPMediaModel used for publish and
 * republish requests. The constructor calls start(), which creates the subjects before
 * subscribing, because every pipeline callback pushes into them. Each cloud-video broadcast
 * resends a per-fid model cached in playCloudVideoMap, so fields set by earlier calls travel with
 * later ones. createMediaModel combines recorder state, permission and foreground checks from
 * fillUserState, and keep-alive rules; sendMediaPublish, republishMedia and publishMedia then
 * adjust its result before sending.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPMediaModel;
import com.baijiayun.livecore.models.LPMediaResolutionModel;
import com.baijiayun.livecore.models.LPPlayerViewUpdateModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.broadcast.LPPlayCloudVideoModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomClassEndModel;
import com.baijiayun.livecore.utils.CommonUtils;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPMediaIdUtils;
import com.baijiayun.livecore.viewmodels.LPMediaVM;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.google.gson.JsonObject;
import com.uber.autodispose.AutoDispose;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class LPMediaViewModel extends LPBaseViewModel implements LPMediaVM, DefaultLifecycleObserver {

    /**
     * Read by createMediaModel outside NewSmallGroup rooms, unless the partner config disables
     * keep-alive. Also decides whether an unmute republishes in those rooms. onClassEnd resets it
     * to false only when keep-alive is not disabled.
     */
    public boolean keepAlive;

    public LPAVManager avManager;
    /**
     * In WebRTC rooms (webRTCType != 0) this receives nothing from the shown pipelines. Otherwise
     * it receives remote media events and ext events.
     */
    public PublishSubject<LPMediaModel> mediaSubject;
    /**
     * Receives every remote media event in every room type, plus republish events delayed by one
     * second.
     */
    public PublishSubject<LPMediaModel> mediaRepublishSubject;
    /**
     * Receives every ext event with its id converted, plus republish-ext events delayed by one
     * second, which are passed through without conversion.
     */
    public PublishSubject<LPMediaModel> mediaExtSubject;
    public PublishSubject<IMediaModel> cloudVideoSubject;
    /**
     * Keyed by courseware fid and filled lazily by the three cloud-video broadcast methods.
     * Because the same object is reused, a speed change also carries the last status and time that
     * were sent for that fid.
     */
    public HashMap<String, LPPlayCloudVideoModel> playCloudVideoMap = new HashMap<>();

    public LPMediaViewModel(LPSDKContext stateViewModel) {
        super(stateViewModel);
        start();
    }


    @Override
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public void start() {
        mediaSubject = PublishSubject.create();
        mediaRepublishSubject = PublishSubject.create();
        mediaExtSubject = PublishSubject.create();
        cloudVideoSubject = PublishSubject.create();
        avManager = getLPSDKContext().getAVManager();
        // Own events are dropped first. doOnNext sits before the WebRTC filter, so
        // mediaRepublishSubject gets every remote event in every room type, and mediaSubject gets
        // it only in non-WebRTC rooms. Both subjects receive the same object, already mutated with
        // the converted mediaId.
        getLPSDKContext().getRoomServer().getObservableOfMedia()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isRemoteMedia)
                .doOnNext(this::dispatchMediaPreprocess)
                .filter(this::isNotWebRtcRoom)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::dispatchMedia);
        // Unlike the media stream, ext events are not filtered by user, so the current user's own
        // ext events also reach the subjects.
        getLPSDKContext().getRoomServer().getObservableOfMediaExt()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::dispatchMediaExt)
                .filter(this::isNotWebRtcRoom)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::dispatchMediaExtUpdate);
        // delay(1, SECONDS) runs on RxJava's computation scheduler, so it comes before observeOn:
        // these events reach the subject one second later, on the main thread like the copies
        // pushed from the media stream above.
        getLPSDKContext().getRoomServer().getObservableOfMediaRepublish()
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(this::isRemoteMediaRepublish)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::dispatchMediaRepublish);
        getLPSDKContext().getRoomServer().getObservableOfMediaRepublishExt()
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::dispatchMediaRepublishExt);
        // The filter checks the current user type, not the mute flag, so only students react to
        // quick mute; teachers and assistants ignore it.
        getLPSDKContext().getGlobalVM().getObservableOfQuickMute()
                .filter(this::isStudentUser)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onQuickMute);
        getLPSDKContext().getRoomServer().getObservableOfClassEnd()
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(this::onClassEnd);
    }

    private boolean isRemoteMedia(LPMediaModel mediaModel) throws Exception {
        // Own-event check by user id, for example sender "u1" with current user "u1" is dropped.
        // It dereferences the user and its id, so an event without a user fails the stream.
        return !mediaModel.getUser().getUserId().equals(getLPSDKContext().getCurrentUser().getUserId());
    }

    private boolean isNotWebRtcRoom(LPMediaModel lpMediaModel) throws Exception {
        return getLPSDKContext().getRoomInfo().webRTCType == 0;
    }

    private void dispatchMediaPreprocess(LPMediaModel mediaModel) throws Exception {
        // Rewrites the id in place, so the same object, already converted, reaches mediaSubject
        // later.
        mediaModel.mediaId = LPMediaIdUtils.transferMediaId(mediaModel.mediaId);
        mediaRepublishSubject.onNext(mediaModel);
    }

    private void dispatchMedia(LPMediaModel mediaModel) throws Exception {
        mediaSubject.onNext(mediaModel);
    }

    private void dispatchMediaExt(LPMediaModel mediaModel) throws Exception {
        mediaModel.mediaId = LPMediaIdUtils.transferMediaId(mediaModel.mediaId);
        mediaExtSubject.onNext(mediaModel);
    }

    private void dispatchMediaExtUpdate(LPMediaModel mediaModel) throws Exception {
        mediaSubject.onNext(mediaModel);
    }

    private boolean isRemoteMediaRepublish(LPMediaModel mediaModel) throws Exception {
        return !mediaModel.getUser().getUserId().equals(getLPSDKContext().getCurrentUser().getUserId());
    }

    private void dispatchMediaRepublish(LPMediaModel mediaModel) throws Exception {
        mediaRepublishSubject.onNext(mediaModel);
    }

    private void dispatchMediaRepublishExt(LPMediaModel mediaModel) throws Exception {
        mediaExtSubject.onNext(mediaModel);
    }

    private boolean isStudentUser(Boolean isQuickMute) throws Exception {
        return getLPSDKContext().getCurrentUser().getType() == LPConstants.LPUserType.Student;
    }

    /**
     * Mute only detaches audio. Unmute decides first whether to publish again: in NewSmallGroup
     * rooms only when the user is an active speaker, elsewhere only when keepAlive is set. It
     * calls publish() before attachAudio().
     */
    private void onQuickMute(Boolean isQuickMute) throws Exception {
        LPRecorder recorder = avManager.getRecorder();
        if (isQuickMute) {// 静音
            recorder.detachAudio();
        } else {// 解除静音
            boolean needRepublish;
            if (getLPSDKContext().getRoomInfo().roomType
                    == LPConstants.LPRoomType.NewSmallGroup) {
                needRepublish = getLPSDKContext().getOnlineUserVM().isActiveUser(getLPSDKContext().getCurrentUser());
            } else {
                needRepublish = keepAlive;
            }
            if (needRepublish) recorder.publish();
            recorder.attachAudio();
        }
    }

    /**
     * The class-end flag is set before the stream stops. Video is detached, keepAlive is cleared
     * and publishing is stopped, and only then is 0 emitted on the class-end subject, so its
     * listeners see a recorder that has already stopped.
     */
    private void onClassEnd(LPResRoomClassEndModel model) throws Exception {
        getLPSDKContext().getGlobalVM().setClassEnd();
        if (getLPSDKContext().getAVManager().getRecorder().isVideoAttached()) {
            getLPSDKContext().getAVManager().getRecorder().detachVideo();
        }
        if(!getLPSDKContext().getPartnerConfig().disableKeepAlive) {
            if (keepAlive) keepAlive = false;
        }
        getLPSDKContext().getAVManager().getRecorder().stopPublishing();
        getLPSDKContext().getGlobalVM().getPublishSubjectClassEnd().onNext(0);
    }

    public PublishSubject<LPMediaModel> getMediaSubject() {
        return mediaSubject;
    }

    public PublishSubject<LPMediaModel> getMediaRepublishSubject() {
        return mediaRepublishSubject;
    }

    public PublishSubject<LPMediaModel> getMediaExtSubject() {
        return mediaExtSubject;
    }

    public void stop() {
        destroy();
        avManager = null;
        // Completing the subjects ends every downstream subscriber; these subjects cannot emit
        // again after this.
        mediaSubject.onComplete();
        mediaRepublishSubject.onComplete();
        mediaExtSubject.onComplete();
        cloudVideoSubject.onComplete();
    }

    @Override
    public Observable<LPPlayerViewUpdateModel> getObservableOfPlayerViewUpdate() {
        return getLPSDKContext().getGlobalVM().getObservableOfPlayerViewUpdate();
    }

    @Override
    public void requestPlayerViewUpdate(LPPlayerViewUpdateModel lpPlayerViewUpdateModel) {
        getLPSDKContext().getGlobalVM().requestPlayerViewUpdate(lpPlayerViewUpdateModel);
    }

    @Override
    public LPPlayerViewUpdateModel getPlayerViewUpdate() {
        return getLPSDKContext().getGlobalVM().getPlayerViewUpdate();
    }

    /**
     * @param fid   课件的fid
     * @param speed 播放速度
     */
    @Override
    public LPError sendBroadcastOfCloudVideoSpeed(String fid, float speed) {
        // Returns null on success and error -13 when the caller is neither teacher nor assistant.
        // Only playbackRate changes; the whole cached model is broadcast.
        LPError error = null;
        if (getLPSDKContext().isTeacherOrAssistant()) {
            LPPlayCloudVideoModel playCloudVideoModel = playCloudVideoMap.get(fid);
            if (playCloudVideoModel == null) {
                playCloudVideoModel = createCloudVideoModel(fid);
                playCloudVideoMap.put(fid, playCloudVideoModel);
            }
            playCloudVideoModel.playbackRate = speed;
            getLPSDKContext().getRoomServer().requestBroadcastSend("play_cloud_video", LPJsonUtils.toJsonObject(playCloudVideoModel), true, true);
        } else {
            error = LPError.getNewError(-13, "老师或助教才有权限");
        }

        return error;
    }

    /**
     * New models start at playback rate 1, with a single "mp4" entry whose URL comes from
     * getMediaCoursewareUrl, which may be "" when no file matches. Status and currentTime keep the
     * model's field defaults until a status or time broadcast sets them.
     */
    public final LPPlayCloudVideoModel createCloudVideoModel(String fid) {
        LPPlayCloudVideoModel playCloudVideoModel = new LPPlayCloudVideoModel();
        playCloudVideoModel.fid = fid;
        playCloudVideoModel.fromId = getLPSDKContext().getCurrentUser().userId;
        playCloudVideoModel.playbackRate = 1;
        HashMap<String, String> urlList = new HashMap<>();
        urlList.put("mp4", getMediaCoursewareUrl(fid));
        playCloudVideoModel.urlList = urlList;
        return playCloudVideoModel;
    }

    /**
     * @param fid    课件戴fid
     * @param status 播放状态
     */
    @Override
    public LPError sendBroadcastOfCloudVideoStatus(String fid, @NonNull LPConstants.LPCloudVideoStatus status) {
        LPError error = null;
        if (getLPSDKContext().isTeacherOrAssistant()) {
            LPPlayCloudVideoModel playCloudVideoModel = playCloudVideoMap.get(fid);
            if (playCloudVideoModel == null) {
                playCloudVideoModel = createCloudVideoModel(fid);
                playCloudVideoMap.put(fid, playCloudVideoModel);
            }
            playCloudVideoModel.status = status.getStatus();
            getLPSDKContext().getRoomServer().requestBroadcastSend("play_cloud_video", LPJsonUtils.toJsonObject(playCloudVideoModel), true, true);
        } else {
            error = LPError.getNewError(-13, "老师或助教才有权限");
        }
        return error;
    }

    /**
     * @param fid  课件戴fid
     * @param time 广播当前播放的时间
     */
    @Override
    public LPError sendBroadcastOfCloudVideoTime(String fid, int time) {
        LPError error = null;
        if (getLPSDKContext().isTeacherOrAssistant()) {
            LPPlayCloudVideoModel playCloudVideoModel = playCloudVideoMap.get(fid);
            if (playCloudVideoModel == null) {
                playCloudVideoModel = createCloudVideoModel(fid);
                playCloudVideoMap.put(fid, playCloudVideoModel);
            }

            // Compared with the last time that was sent for this fid. For example, with the last
            // value 10, time 13 differs by 3 and is rejected with -27, leaving 10 stored; time 15
            // is sent and stored. Seeking backwards is checked the same way, through abs.
            if (Math.abs(playCloudVideoModel.currentTime - time) < 5)// 发送频率过快
                return LPError.getNewError(-27, "发送频率过快");

            playCloudVideoModel.currentTime = time;
            getLPSDKContext().getRoomServer().requestBroadcastSend("play_cloud_video", LPJsonUtils.toJsonObject(playCloudVideoModel), true, true);
        } else {
            error = LPError.getNewError(-13, "老师或助教才有权限");
        }
        return error;

    }

    /**
     * @param type 媒体源类型
     */
    @Override
    public LPError sendBroadcastOfTerminateExtraStream(@NonNull LPConstants.MediaSourceType type) {
        LPError error = null;
        if (getLPSDKContext().isTeacherOrAssistant()) {
            JsonObject jsonObject = new JsonObject();
            // The enum value is turned into a string and mapped through
            // LPMediaIdUtils.transferBackMediaId before it is sent.
            jsonObject.addProperty("type", LPMediaIdUtils.transferBackMediaId(type.getValue() + ""));
            getLPSDKContext().getRoomServer().requestBroadcastSend("terminate_extra_stream", jsonObject, false, true);
        } else {
            error = LPError.getNewError(-13, "老师或助教才有权限");
        }
        return error;
    }

    /**
     * @param isDouble 是否发流
     */
    @Override
    public void sendMediaPublish(boolean isDouble) {
        // isDouble=true gives skipRelease 0 and false gives 1. If there is no recorder, nothing is
        // sent.
        LPMediaModel lpMediaModel = createMediaModel();
        if (lpMediaModel == null) return;
        lpMediaModel.skipRelease = isDouble ? 0 : 1;
        lpMediaModel.hasLowStream = getLPSDKContext().isDualStreamModelEnabled() ? 1 : 0;
        getLPSDKContext().getRoomServer().requestMediaPublish(lpMediaModel);
    }

    @Nullable
    public final LPMediaModel createMediaModel() {
        LPRecorder recorder = avManager.getRecorder();
        if (recorder == null) return null;
        LPMediaModel lpMediaModel = new LPMediaModel();
        lpMediaModel.user = fillUserState(getLPSDKContext().getCurrentUser());
        lpMediaModel.videoOn = recorder.isVideoAttached();
        lpMediaModel.audioOn = recorder.isAudioAttached();
        if (TextUtils.isEmpty(getLPSDKContext().getCurrentUser().replaceUserNumber)) {
            if (getLPSDKContext().getRoomInfo().roomType
                    == LPConstants.LPRoomType.NewSmallGroup) {// 小组讨论课 keepAlive 取决于自己是否为发言人
                lpMediaModel.keepAlive = getLPSDKContext().getOnlineUserVM().isActiveUser(getLPSDKContext().getCurrentUser());
            } else {
                if (getLPSDKContext().getPartnerConfig().disableKeepAlive) {
                    lpMediaModel.keepAlive = false;
                } else {
                    lpMediaModel.keepAlive = keepAlive;
                }
                // When nothing is kept alive and neither audio nor video is attached, both states
                // are reset to Normal. This overrides the Backstage or PermissionDeny values that
                // fillUserState set.
                if (!lpMediaModel.keepAlive && !lpMediaModel.audioOn && !lpMediaModel.videoOn) {
                    lpMediaModel.user.audioState = LPConstants.MediaState.Normal;
                    lpMediaModel.user.videoState = LPConstants.MediaState.Normal;
                }
            }
        } else {
            lpMediaModel.keepAlive = true;
        }
        LPMediaResolutionModel videoResolution = new LPMediaResolutionModel(
                recorder.getVideoDefinition().getResolutionWidth(),
                recorder.getVideoDefinition().getResolutionHeight());
        lpMediaModel.width = videoResolution.width;
        lpMediaModel.height = videoResolution.height;
        lpMediaModel.setVideoResolution(videoResolution);

        return lpMediaModel;
    }

    /**
     * @param fid 课件戴fid
     */
    @Override
    public String getMediaCoursewareUrl(String fid) {
        // The first matching media courseware wins, and its first URL is used. Cloud files are
        // searched only when that gives nothing and the user is an organization user. Returns ""
        // when neither list matches. Courseware entries are assumed to have videoInfo with at
        // least one URL; cloud files without videoInfo are skipped.
        String url = "";
        for (LPMediaCoursewareModel mediaCourseware : getLPSDKContext().getGlobalVM().getMediaCoursewareList()) {
            if (fid.equals(mediaCourseware.videoInfo.fid)) {
                url = mediaCourseware.videoInfo.urls.get(0).url;
                break;
            }
        }
        if (TextUtils.isEmpty(url) && getLPSDKContext().getEnterRoomConfig().userData.isOrganizationUser) {
            for (LPCloudFileModel cloudFileModel : getLPSDKContext().getCloudFileVM().getCloudFileList()) {
                if (cloudFileModel.videoInfo == null) continue;
                if (fid.equals(cloudFileModel.videoInfo.fid)) {
                    url = cloudFileModel.videoInfo.urls.get(0).url;
                    break;
                }
            }
        }
        return url;
    }

    @Override
    public Observable<IMediaModel> getObservableOfCloudVideo() {
        return cloudVideoSubject;
    }

    @Override
    public Observable<String> getObservableOfTerminateExtraStream() {
        return getLPSDKContext().getGlobalVM().getObservableOfTerminateExtraStream();
    }

    public PublishSubject<IMediaModel> getPlayCloudVideoPublishSubject() {
        return cloudVideoSubject;
    }

    /**
     * Same model as sendMediaPublish with skipRelease fixed at 0, but sent through
     * requestMediaRepublish.
     */
    public void republishMedia() {
        LPMediaModel lpMediaModel = createMediaModel();
        if (lpMediaModel == null) return;
        lpMediaModel.skipRelease = 0;
        lpMediaModel.hasLowStream = getLPSDKContext().isDualStreamModelEnabled() ? 1 : 0;
        getLPSDKContext().getRoomServer().requestMediaRepublish(lpMediaModel);
    }

    /**
     * videoOn comes from hasVideo instead of the recorder. The resolution comes from the
     * screen-share definition setting and overrides the recorder resolution that createMediaModel
     * filled in: 1920x1080 when the setting is 3, 1280x720 for any other value.
     */
    public void publishMedia(boolean hasVideo, boolean isFit) {
        LPMediaModel lpMediaModel = createMediaModel();
        if (lpMediaModel == null) return;
        lpMediaModel.user.videoFit = isFit ? 1 : 0;
        lpMediaModel.videoOn = hasVideo;
        lpMediaModel.skipRelease = 0;
        int width;
        int height;
        if (getLPSDKContext().getPartnerConfig().getScreenShareDefinition() == 3) {
            width = 1920;
            height = 1080;
        } else {
            width = 1280;
            height = 720;
        }
        LPMediaResolutionModel videoResolution = new LPMediaResolutionModel(width, height);
        lpMediaModel.width = width;
        lpMediaModel.height = height;
        lpMediaModel.setVideoResolution(videoResolution);
        getLPSDKContext().getRoomServer().requestMediaPublish(lpMediaModel);
    }


    @NonNull
    public final LPUserModel fillUserState(LPUserModel user) {
        if (!CommonUtils.isAppForeground(getLPSDKContext().getContext())) {
            user.audioState = LPConstants.MediaState.Backstage;
            user.videoState = LPConstants.MediaState.Backstage;
        } else {
            if (ContextCompat.checkSelfPermission(getLPSDKContext().getContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                user.videoState = LPConstants.MediaState.Normal;
            } else {
                user.videoState = LPConstants.MediaState.PermissionDeny;
            }

            if (ContextCompat.checkSelfPermission(getLPSDKContext().getContext(),
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                user.audioState = LPConstants.MediaState.Normal;
            } else {
                user.audioState = LPConstants.MediaState.PermissionDeny;
            }
        }
        return user;
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }
}
