/*
 * Manages the local publishing side of a live room on top of a BJYRtcEngine. It picks and clamps
 * the capture resolution from room and partner config, and it turns the camera and mic on and off.
 * It also handles local preview and mirroring, screen sharing, and publish, unpublish and
 * republish. Requests that arrive before the engine has joined or published are stored in pending
 * flags. The onJoinRoom and onPublishResult callbacks replay them later. State is exposed through
 * KVO and Rx subjects, and changes are reported to the sdkContext view models and room server.
 * release() disposes subscriptions and drops the engine, context and view references.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.livecore.DebugConfig;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.imodels.IMediaModel;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPKVOSubject;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.listener.LPRecorderListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.brtc.sdk.BRTCListener;

/**
 * The LPRecorder methods are the caller-facing API. The public on* methods take engine results
 * (error codes, media ids, BJYRtcErrors) and advance the pending state those calls left behind.
 */
public class LPRTCRecorderImpl implements LPRecorder, IDebugLink {
    public final String tag = "LPRTCRecorderImpl";
    // component
    public LPSDKContext sdkContext;
    public BJYRtcEngine rtcEngine;
    public BJYRtcEngine.BJYVideoCanvas videoCanvas;
    public ArrayList<LPRecorderListener> recorderListeners;
    public Handler mainHandler;
    public LPCameraView cameraView;
    /**
     * Static, so the value is shared by every instance. It is set to 0.5 by any constructor whose
     * partner config enables beauty, and doSetPreview applies it only when it is above 0.
     */
    public static float beautyLevel;
    public static float whitenessLevel;

    // state
    public boolean publishStarted = false;
    /**
     * Set true only in onJoinRoomSuccess, and cleared by leaveRoom and by setWebrtcEngine(null).
     * While it is false, preview requests are deferred through previewPending and publish() does
     * not reach the engine.
     */
    public boolean roomJoined = false;
    /**
     * Records that publish() was asked for, even when the engine could not publish yet.
     * isPublishing treats it as published, and onJoinRoomSuccess uses it to finish a deferred
     * publish.
     */
    public boolean publishing = false;
    /**
     * Set when a preview is requested before the room is joined or before publishing.
     * onJoinRoomSuccess or onPublishResult, whichever runs first, consumes it through
     * doSetPreview.
     */
    public boolean previewPending = false;
    /**
     * Set when startScreenCapture must first publish. onPublishResult then starts the capture with
     * screenShareView.
     */
    public boolean screenSharePending = false;
    /**
     * Requested or last-known camera facing; true means front. Mirror adjustment uses it.
     */
    public boolean frontCamera;
    /**
     * Camera request that could not be applied because the engine had not published.
     * onPublishResult replays it, and republish ORs it with the engine's current state.
     */
    public boolean shouldAttachVideo = false;
    /**
     * Mic counterpart of shouldAttachVideo. It is replayed by onPublishResult and cleared once
     * openAudioInternal unmutes the mic.
     */
    public boolean shouldAttachAudio = false;
    /**
     * The caller's wish only. The engine gets dual stream enabled only when this is true and
     * videoDefinition is taller than the partner's videoStreamLowHeight.
     */
    public boolean dualStreamEnabled = false;
    /**
     * Set when switchCamera is called with no engine. onPublishResult retries the switch.
     */
    public boolean switchCameraPending = false;
    /**
     * Camera state sampled when screen sharing starts. On stop or error the camera is detached
     * again if it was off before.
     */
    public boolean videoAttachedBeforeScreenShare;
    /**
     * Upper bound on capture height. setCaptureVideoDefinition clamps to it (and never above
     * 1080), and getMaxVideoDefinition converts it back to a resolution type.
     */
    public int maxResolutionHeight;
    /**
     * Counts republish attempts scheduled by onRtcError. Retries are scheduled only while it is
     * below 3.
     */
    public int publishRetryCount = 0;
    /**
     * Current capture definition, always stored after adjustDefinition clamps it.
     */
    public LPConstants.LPResolutionType videoDefinition = LPConstants.LPResolutionType.LOW;
    // kvos
    public LPKVOSubject<Boolean> previewRequestSubject;
    public LPKVOSubject<Boolean> cameraOnSubject;
    public LPKVOSubject<Boolean> micOnSubject;
    public LPKVOSubject<BJYRtcEventObserver.LocalStreamStats> upPacketLossSubject;
    public LPKVOSubject<LPVideoScreenshot> screenshotSubject;
    // rx items
    public Disposable remoteControlDisposable;
    public PublishSubject<LPResRoomMediaControlModel> mediaControlSubject;
    public Disposable remoteControlDenyDisposable;
    public PublishSubject<LPResRoomMediaControlModel> mediaControlDenySubject;
    public PublishSubject<DebugConfig> debugSubject;
    public Disposable debugDisposable;
    public Disposable previewRequestDisposable;
    /**
     * Starts true. onDebugConfig switches it when a debug AV switch disagrees with the camera
     * state.
     */
    public LPKVOSubject<Boolean> debugStateSubject;
    public Disposable mirrorModeDisposable;
    /**
     * Set by a debug link switch. After the next successful join with a deferred publish, it makes
     * onJoinRoomSuccess request a fresh preview.
     */
    public boolean linkSwitched;
    /**
     * A BehaviorSubject, so getScreenShareState can read the last emitted state. No value yet
     * reads as INIT.
     */
    public BehaviorSubject<LPConstants.LPScreenShareState> screenShareStateSubject = BehaviorSubject.create();
    /**
     * Mode the caller chose for the local preview. The front camera gets it through
     * adjustMirrorMode before it reaches the engine.
     */
    public BJYRtcCommon.VideoMirrorMode localMirrorMode = BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;
    /**
     * Mode applied to the encoded stream, unchanged by camera facing. onPublishResult reapplies it
     * after every publish result.
     */
    public BJYRtcCommon.VideoMirrorMode encodeMirrorMode = BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;
    /**
     * Kept so a screen share deferred until publishing can be started in onPublishResult with the
     * same view.
     */
    public View screenShareView;


    /**
     * Derives maxResolutionHeight, the initial videoDefinition and the camera facing from room
     * type, partner config and the current user. It then wires the Rx subscriptions. Example: in a
     * non-small-group room with support1080p, a teacher gets a 1080 cap. A student without a
     * replace number stays at the 720 cap.
     */
    public LPRTCRecorderImpl(BJYRtcEngine bjyRtcEngine, LPSDKContext liveRoom) {
        this.rtcEngine = bjyRtcEngine;
        this.sdkContext = liveRoom;
        recorderListeners = new ArrayList<>();
        cameraOnSubject = new LPKVOSubject<>(false);
        micOnSubject = new LPKVOSubject<>(false);
        upPacketLossSubject = new LPKVOSubject<>();
        screenshotSubject = new LPKVOSubject<>();
        debugStateSubject = new LPKVOSubject<>(true);
        mainHandler = new Handler(Looper.getMainLooper());

        // Small-group rooms start with a 720 cap, and the partner's smallCourseResolution height
        // replaces it. When enableTeacherSwitchBackCamera is on, the definition becomes 720 if the
        // cap allows it, otherwise the cap itself. adjustDefinition returns its input unchanged
        // for this room type.
        if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            maxResolutionHeight = LPConstants.LPResolutionType._720.getResolutionHeight();
            if (sdkContext.getPartnerConfig().smallCourseResolution != null) {
                maxResolutionHeight = sdkContext.getPartnerConfig().smallCourseResolution.height;
                if (sdkContext.getPartnerConfig().enableTeacherSwitchBackCamera) {
                    if (getMaxVideoDefinition().getResolutionHeight() >= LPConstants.LPResolutionType._720.getResolutionHeight()) {
                        videoDefinition = adjustDefinition(LPConstants.LPResolutionType._720);
                    } else {
                        videoDefinition = getMaxVideoDefinition();
                    }
                }
            }
        } else {
            maxResolutionHeight = LPConstants.LPResolutionType._720.getResolutionHeight();
            // The 1080 cap needs partner support plus either a teacher or assistant role, or a
            // replace number.
            if (sdkContext.getPartnerConfig().support1080p && (sdkContext.isTeacherOrAssistant() ||
                    !TextUtils.isEmpty(sdkContext.getCurrentUser().getReplaceNumber()))) {
                maxResolutionHeight = LPConstants.LPResolutionType._1080.getResolutionHeight();
            }
            // The flag passed to getDefaultDefinition is true only for a student without a replace
            // number. The result is then clamped by adjustDefinition.
            LPConstants.LPResolutionType defaultDefinition = sdkContext.getPartnerConfig().getDefaultDefinition(
                    TextUtils.isEmpty(sdkContext.getCurrentUser().getReplaceNumber()) && (sdkContext.getCurrentUser().getType() == LPConstants.LPUserType.Student));
            videoDefinition = adjustDefinition(defaultDefinition);
        }
        // The back camera (false) is chosen only when the user is a Teacher or has a replace
        // number, and the partner enables enableTeacherSwitchBackCamera. Every other case starts
        // on the front camera.
        frontCamera = (sdkContext.getCurrentUser().type == LPConstants.LPUserType.Teacher ||
                !TextUtils.isEmpty(sdkContext.getCurrentUser().getReplaceNumber())) && sdkContext.getPartnerConfig().enableTeacherSwitchBackCamera
                ? false : true;

        LPLogger.d(tag, "maxResolutionHeight:" + maxResolutionHeight);

        // subscribe
        initSubscriptions();

        // Writes the shared static levels, overwriting whatever another instance set.
        if (sdkContext.getPartnerConfig().enableBeauty) {
            beautyLevel = 0.5f;
            whitenessLevel = 0.5f;
        }
    }

    @Override
    public void addRecorderListener(LPRecorderListener listener) {
        // Duplicate registrations are ignored, so each listener is called once per event.
        if (!recorderListeners.contains(listener)) {
            recorderListeners.add(listener);
        }
    }

    @Override
    public void attachAVideo() {
        // Both helpers are called with asyncPublish false, so at most one sendMediaPublish(true)
        // goes out when either camera or mic actually changed.
        boolean videoChanged = attachVideoInternal(false);
        boolean audioChanged = openAudioInternal(false);
        if (videoChanged || audioChanged) {
            sendMediaPublish(true);
        }
    }

    @Override
    public void attachAudio() {
        // openAudioInternal reports the change itself, since asyncPublish is true.
        if (!isAudioAttached()) {
            openAudioInternal(true);
        }
    }

    @Override
    public void attachVideo() {
        // For a replaced user, isVideoAttached reflects the remote camera model, so the attach
        // runs even when it already reads as on.
        if (!isVideoAttached() || sdkContext.getSpeakQueueVM().isReplacedUser()) {
            attachVideoInternal(true);
        }
    }

    @Override
    public void changeMusicModeOn(boolean enable) {
        rtcEngine.changeMusicMode(enable);
        // The music mode change takes effect through a full republish. That happens only for an
        // active user or the presenter.
        if (sdkContext.getOnlineUserVM().isActiveUser(sdkContext.getCurrentUser()) || sdkContext.isPresenter()) {
            republish();
        }
    }

    @Override
    public void detachAVideo() {
        // Mirror of attachAVideo: one publish notification covers both detaches.
        boolean videoChanged = detachVideoInternal(false);
        boolean audioChanged = closeAudioInternal(false);
        if (videoChanged || audioChanged) {
            sendMediaPublish(true);
        }
    }

    @Override
    public void detachAudio() {
        closeAudioInternal(true);
    }

    @Override
    public void detachVideo() {
        detachVideoInternal(true);
    }

    @Override
    public void enableDualStreamMode(boolean enable) {
        // Does nothing unless the partner config allows dual stream. The requested flag is still
        // gated by definition height before reaching the engine, and a change may cause a
        // republish.
        if (sdkContext.getPartnerConfig().shouldUseDualStream()) {
            dualStreamEnabled = enable;
            updateDualStream(dualStreamEnabled
                    && videoDefinition.getResolutionHeight() > sdkContext.getPartnerConfig().videoStreamLowHeight, false);
        }
    }

    /**
     * Calls listeners in the order they were added.
     */
    public void notifyReadyToPlay() {
        for (LPRecorderListener listener : recorderListeners) {
            listener.onReadyToPlay();
        }
    }

    @Override
    public float getBeautyLevel() {
        return beautyLevel;
    }

    @Override
    public int getCameraCount() {
        // Counts device cameras through android.hardware.Camera, independent of the engine.
        return Camera.getNumberOfCameras();
    }

    @Override
    public boolean getCameraOrientation() {
        return frontCamera;
    }

    @Override
    public PublishSubject<DebugConfig> getDebugPublishSubject() {
        return debugSubject;
    }

    @Override
    public BJYRtcCommon.VideoMirrorMode getEncodeVideoMirrorMode() {
        return encodeMirrorMode;
    }

    @Override
    public BJYRtcCommon.VideoMirrorMode getLocalVideoMirrorMode() {
        return localMirrorMode;
    }

    @Override
    public LPConstants.LPResolutionType getMaxVideoDefinition() {
        // Converts the stored height back to a resolution type, then clamps it with
        // adjustDefinition. A 1080 cap for a student without 1080 rights therefore reads back as
        // 720, or 540 when 720 is unsupported.
        return adjustDefinition(LPConstants.LPResolutionType.from(
                LPConstants.LPResolutionType.getTypeValue(maxResolutionHeight)));
    }

    @Override
    public PublishSubject<LPResRoomMediaControlModel> getMediaControlModelPublishSubject() {
        return mediaControlSubject;
    }

    @Override
    public Flowable<Boolean> getObservableDebugStateUI() {
        return debugStateSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<Boolean> getObservableOfCameraOn() {
        return cameraOnSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<Boolean> getObservableOfMicOn() {
        return micOnSubject.newObservableOfParameterChanged();
    }

    @Override
    public Observable<LPConstants.LPScreenShareState> getObservableOfScreenShareState() {
        // Being a BehaviorSubject, it gives new subscribers the latest state first, if one has
        // been emitted.
        return screenShareStateSubject;
    }

    @Override
    public Flowable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate() {
        return upPacketLossSubject.newObservableOfParameterChanged();
    }

    @Override
    public Flowable<LPVideoScreenshot> getObservableOfVideoScreenshot() {
        return screenshotSubject.newObservableOfParameterChanged();
    }

    @Override
    public LPCameraView getPreview() {
        return cameraView;
    }

    /**
     * Exposed so other components can push uplink stats into the subject observed through
     * getObservableOfUpPacketLossRate.
     */
    public LPKVOSubject<BJYRtcEventObserver.LocalStreamStats> getUpPacketLossRateSubject() {
        return upPacketLossSubject;
    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return videoDefinition;
    }

    @Override
    public float getWhitenessLevel() {
        return whitenessLevel;
    }

    /**
     * Exposed so screenshot results can be pushed to observers of getObservableOfVideoScreenshot.
     */
    public LPKVOSubject<LPVideoScreenshot> getScreenshotSubject() {
        return screenshotSubject;
    }

    /**
     * Ends a share that failed. It republishes the media state with screen share off and tells the
     * room server. It emits ERROR and restores the camera and beauty settings changed when sharing
     * began.
     */
    public void onScreenShareError() {
        // Repeated errors, or an error after a normal stop, are ignored, so observers see a single
        // terminal state.
        if (getScreenShareState() == LPConstants.LPScreenShareState.STOP
                || getScreenShareState() == LPConstants.LPScreenShareState.ERROR) {
            return;
        }
        sdkContext.getMediaVM().publishMedia(isVideoAttached(), false);
        sdkContext.getRoomServer().requestUserUpdate(String.valueOf(sdkContext.getRoomInfo().roomId),
                sdkContext.getCurrentUser().getNumber(), false);
        screenShareStateSubject.onNext(LPConstants.LPScreenShareState.ERROR);
        // The camera was turned on only for the share, so it is turned off again.
        if (!videoAttachedBeforeScreenShare) {
            detachVideo();
        }
        // Screen sharing zeroed beauty and whiteness for webRTCType 5. The stored static levels
        // are reapplied here.
        if (sdkContext.getRoomInfo().webRTCType == 5) {
            rtcEngine.setBeautyLevel(beautyLevel);
            rtcEngine.setWhitenessLevel(whitenessLevel);
        }
    }

    @Override
    public boolean isAudioAttached() {
        // A missing engine, for example after release, reads as not attached.
        if (rtcEngine == null) {
            return false;
        }
        return rtcEngine.isAudioAttached();
    }

    @Override
    public boolean isMusicModeOn() {
        return rtcEngine.isMusicModeOn();
    }

    @Override
    public boolean isPublishing() {
        if (rtcEngine == null) {
            return false;
        }
        // True as soon as publish() recorded the intent, even while the engine is still waiting
        // for the room join.
        return rtcEngine.isPublished() || publishing;
    }

    @Override
    public boolean isScreenSharing() {
        // INIT, STOP and ERROR count as not sharing. START, PAUSE and RESUME count as sharing.
        return getScreenShareState() != LPConstants.LPScreenShareState.STOP
                && getScreenShareState() != LPConstants.LPScreenShareState.ERROR
                && getScreenShareState() != LPConstants.LPScreenShareState.INIT;
    }

    @Override
    public boolean isVideoAttached() {
        if (rtcEngine == null) {
            return false;
        }
        // A replaced user's camera is a remote stream, so its state comes from the speak-queue
        // camera model rather than the local engine.
        if (sdkContext != null && sdkContext.getSpeakQueueVM().isReplacedUser()) {
            return sdkContext.getSpeakQueueVM().getAsCameraModel().isVideoOn();
        }
        return rtcEngine.isVideoAttached();
    }

    @Override
    public void leaveRoom() {
        // Only clears the flag. Later preview and publish requests are then deferred until the
        // next join callback.
        roomJoined = false;
    }

    public void onScreenSharePaused() {
        screenShareStateSubject.onNext(LPConstants.LPScreenShareState.PAUSE);
    }

    public void onScreenShareResumed() {
        screenShareStateSubject.onNext(LPConstants.LPScreenShareState.RESUME);
    }

    /**
     * Announces the share: media is published with video and screen share on, the room server is
     * told, and START is emitted.
     */
    public void onScreenShareStarted() {
        sdkContext.getMediaVM().publishMedia(true, true);
        sdkContext.getRoomServer().requestUserUpdate(String.valueOf(sdkContext.getRoomInfo().roomId),
                sdkContext.getCurrentUser().getNumber(), true);
        screenShareStateSubject.onNext(LPConstants.LPScreenShareState.START);
    }

    public void onScreenShareStopped(int errorCode) {
        // Only a prior STOP short-circuits, so a stop after ERROR still republishes and emits
        // STOP.
        if (getScreenShareState() == LPConstants.LPScreenShareState.STOP) {
            return;
        }
        sdkContext.getMediaVM().publishMedia(isVideoAttached(), false);
        sdkContext.getRoomServer().requestUserUpdate(String.valueOf(sdkContext.getRoomInfo().roomId),
                sdkContext.getCurrentUser().getNumber(), false);
        screenShareStateSubject.onNext(LPConstants.LPScreenShareState.STOP);
        if (!videoAttachedBeforeScreenShare) {
            detachVideo();
        }
        if (sdkContext.getRoomInfo().webRTCType == 5) {
            // Unlike onScreenShareError, this restores beauty through the setters, which also
            // rewrite the static levels with the same values.
            setBeautyLevel(beautyLevel);
            setWhitenessLevel(whitenessLevel);
        }
    }

    /**
     * Must be called explicitly. It keeps both mirror modes in step with the speak queue's mirror
     * mode for the current user, on the main thread, until disposeSubscriptions.
     */
    public void subscribeMirrorMode() {
        mirrorModeDisposable = sdkContext.getSpeakQueueVM().getObservableOfMySelfMirrorMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyMirrorMode);
    }

    @Override
    public void pauseScreenCapture() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.pauseScreenCapture();
    }

    /**
     * Publishing needs the class started, an engine, and a joined room. Without the latter two it
     * only records intent in publishing, and onJoinRoomSuccess completes it.
     */
    @Override
    public void publish() {
        if (isPublishing()) {
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog("invoke publish()");
        if (sdkContext == null) {
            AliYunLogHelper.getInstance().addErrorLog(tag + ".publish() sdkContext == null");
            return;
        }
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(
                    -53, "上课状态才能开始推流"));
            return;
        }
        // The speak queue is switched out of mixed-stream mode when supported, otherwise into
        // WebRTC mode.
        if (sdkContext.getSpeakQueueVM().isSupportMixStreaming()) {
            sdkContext.getSpeakQueueVM().setMixModeOn(false);
        } else {
            sdkContext.getSpeakQueueVM().setWebrtcMode(true);
        }
        // Set before the engine checks so a deferred publish is remembered.
        publishing = true;
        // Stops here if there is no engine, it already published, the room is not joined, or a
        // publish is already in flight.
        if (rtcEngine == null || rtcEngine.isPublished() || !roomJoined || publishStarted) {
            return;
        }
        // sync when publish
        sdkContext.getMediaVM().setKeepAlive(!sdkContext.getPartnerConfig().disableKeepAlive);
        publishStarted = true;
        enableDualStreamMode(sdkContext.isDualStreamModelEnabled());
        // Publishes with mic and camera off. onPublishResult then turns them on according to the
        // shouldAttach flags.
        rtcEngine.publish(false, false);
        AliYunLogHelper.getInstance().addDebugLog("开始推流");
    }

    @Override
    public void release() {
        if (recorderListeners != null) {
            recorderListeners.clear();
        }
        disposeSubscriptions();
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        if (videoCanvas != null) {
            videoCanvas.dispose();
            videoCanvas = null;
        }
        if (rtcEngine != null) {
            rtcEngine = null;
        }
        sdkContext = null;
        cameraView = null;
    }

    @Override
    public void removeRecorderListener(LPRecorderListener listener) {
        recorderListeners.remove(listener);
    }

    @Override
    public void resumeScreenCapture() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.resumeScreenCapture();
    }

    @Override
    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {
        rtcEngine.setAudioFrameListener(listener);
    }

    @Override
    public void setBeautyLevel(float beautyLevel) {
        // Updates the static shared level before applying it to the engine.
        LPRTCRecorderImpl.beautyLevel = beautyLevel;
        rtcEngine.setBeautyLevel(beautyLevel);
    }

    /**
     * 切换分辨率
     *
     * @param resolutionType 分辨率
     * @return LPError
     */
    @Override
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType resolutionType) {
        // Clamps the request into [LOW, min(cap, 1080)] and applies it through changeResolution.
        // It returns -38 when clamped down, -37 when raised to LOW, and null when applied as
        // asked. Example: with a 720 cap, asking for _1080 applies the 720 type and returns -38.
        if (isScreenSharing()) {
            return LPError.getNewError(-68, "正在屏幕分享，不能切换分辨率");
        }
        int targetSetHeight = Math.min(maxResolutionHeight,
                LPConstants.LPResolutionType._1080.getResolutionHeight());
        if (resolutionType.getResolutionHeight() > targetSetHeight) {
            //超过自己设置的分辨率，设置最高分辨率
            changeResolution(LPConstants.LPResolutionType.from(
                    LPConstants.LPResolutionType.getTypeValue(targetSetHeight)));
            return LPError.getNewError(-38,
                    "超出可设置分辨率范围，已设置最高分辨率");
        } else if (resolutionType.getResolutionHeight() < LPConstants.LPResolutionType.LOW.getResolutionHeight()) {
            //超出最低分辨率，设置最低分辨率
            changeResolution(LPConstants.LPResolutionType.LOW);
            return LPError.getNewError(-37,
                    "超出可设置分辨率范围，已设置最低分辨率");
        } else {
            changeResolution(resolutionType);
            return null;
        }
    }

    @Override
    public void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode encodeMirrorMode) {
        // The mode is stored only when an engine exists to receive it.
        if (rtcEngine != null) {
            this.encodeMirrorMode = encodeMirrorMode;
            rtcEngine.setEncVideoMirrorMode(encodeMirrorMode);
        }
    }

    @Override
    public void setLocalVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mirrorMode) {
        if (rtcEngine != null) {
            this.localMirrorMode = mirrorMode;
            rtcEngine.setLocalVideoMirror(mirrorMode);
        }
    }

    @Override
    public void setMaxVideoDefinition(LPConstants.LPResolutionType definition) {
        // Stores the raw height without clamping or changing the current definition.
        // getMaxVideoDefinition and setCaptureVideoDefinition apply it later.
        maxResolutionHeight = definition.getResolutionHeight();
    }

    @Override
    public void setPreview(LPCameraView cameraView) {
        setPreview(frontCamera, cameraView);
    }

    @Override
    public void setPreview(boolean front, LPCameraView cameraView) {
        // Requires the class to have started. Otherwise it reports error -53 and leaves the view
        // and facing unchanged.
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(
                    -53, "上课状态才能开始推流"));
            return;
        }
        this.cameraView = cameraView;
        frontCamera = front;
        // The old canvas is disposed before a new one can be created, but the field keeps pointing
        // at it until doSetPreview replaces it.
        if (videoCanvas != null) {
            videoCanvas.dispose();
        }
        if (rtcEngine == null || cameraView == null) {
            return;
        }
        // Before the join, the request is parked in previewPending and replayed with the stored
        // view and facing.
        if (!roomJoined) {
            previewPending = true;
            return;
        }
        doSetPreview(front);
    }

    /**
     * 存储的 videoCanvas 会先被释放，加入房间后重新生成 videoCanvas 预览
     *
     * @param front      前后摄像头位置
     * @param cameraView SurfaceView/TextureView，这里用的是 LPCameraView
     */
    @Override
    public void startLocalPreview(boolean front, LPCameraView cameraView) {
        // Unlike setPreview, it does not require the class to have started. It applies the current
        // definition and starts the camera muted; attachVideoInternal unmutes it later. The local
        // mirror is set for the requested facing before the preview begins.
        sdkContext.getSpeakQueueVM().setWebrtcMode(true);
        if (rtcEngine == null) {
            return;
        }

        applyResolution(videoDefinition);
        rtcEngine.muteLocalCamera(true);

        this.cameraView = cameraView;
        frontCamera = front;
        BJYRtcCommon.VideoMirrorMode mirrorMode =
                localMirrorMode;
        boolean mirror = front;
        BJYRtcCommon.VideoMirrorMode newMirrorMode = mirrorMode;
        // Front-camera previews get the adjusted mirror mode, for example AUTO_MIRROR becomes
        // HORIZONTAL_MIRROR.
        if (mirror) {
            newMirrorMode = adjustMirrorMode(newMirrorMode);
        }
        setLocalMirrorInternal(newMirrorMode);
        if (videoCanvas != null) {
            videoCanvas.dispose();
        }
        if (cameraView == null) {
            return;
        }
        if (!roomJoined) {
            previewPending = true;
            return;
        }
        doSetPreview(front);
    }

    @Override
    public void setWebrtcEngine(BJYRtcEngine bjyRtcEngine) {
        rtcEngine = bjyRtcEngine;
        // Dropping the engine invalidates the join, so deferred work waits for the next
        // onJoinRoom.
        if (bjyRtcEngine == null) {
            roomJoined = false;
        }
    }

    @Override
    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
        rtcEngine.setWhitenessLevel(level);
    }

    /**
     * local preview
     *
     * @param cameraView 此处可以采用SurfaceView或者TextureView
     */
    @Override
    public void startLocalPreview(LPCameraView cameraView) {
        // Uses the last known facing.
        startLocalPreview(frontCamera, cameraView);
    }

    /**
     * @param captureView
     * @return 如果当前状态不允许屏幕分享，返回false
     */
    @Override
    public boolean startScreenCapture(View captureView) {
        // Refused for a replaced user, and for an inactive user in a small-group room. Otherwise
        // it returns true even when the capture is only queued.
        if (sdkContext.getSpeakQueueVM().isReplacedUser()) {
            return false;
        }
        if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup &&
                !sdkContext.getOnlineUserVM().isActiveUser(sdkContext.getCurrentUser())) {
            return false;
        }
        screenShareView = captureView;
        // Sampled before any camera change, so stop and error handling can restore it.
        videoAttachedBeforeScreenShare = isVideoAttached();
        // Not yet published: camera, preview and share are queued, and publish() is called.
        // onPublishResult starts the capture once publishing succeeds.
        if (rtcEngine == null || !rtcEngine.isPublished()) {
            shouldAttachVideo = true;
            previewPending = true;
            screenSharePending = true;
            publish();
        } else {
            screenSharePending = false;
            if (!isVideoAttached()) {
                attachVideoInternal(false);
            }
            // Beauty and whiteness are zeroed while sharing when webRTCType is 5.
            // onScreenShareStopped and onScreenShareError restore them.
            if (sdkContext.getRoomInfo().webRTCType == 5) {
                rtcEngine.setBeautyLevel(0);
                rtcEngine.setWhitenessLevel(0);
            }
            rtcEngine.startScreenCapture(0,
                    sdkContext.getPartnerConfig().getScreenShareDefinition(), captureView);
        }
        return true;
    }

    @Override
    public void stopLocalPreview() {
        if (rtcEngine == null) {
            return;
        }
        rtcEngine.stopPreview();
    }

    /**
     * 停止推流
     */
    @Override
    public void stopPublishing() {
        stopPublishing(false);
    }

    @Override
    public void stopScreenCapture() {
        if (rtcEngine == null) {
            return;
        }
        // Also cancels a share still waiting for the publish result.
        screenSharePending = false;
        rtcEngine.stopScreenCapture();
    }

    @Override
    public void switchCamera() {
        // With no engine, the switch is queued for onPublishResult.
        if (rtcEngine == null) {
            switchCameraPending = true;
            return;
        }
        // Ignored while screen sharing.
        if (isScreenSharing()) {
            return;
        }
        switchCameraPending = false;
        // Reads the engine's facing before switching, then inverts the local flag, assuming the
        // switch took effect.
        frontCamera = rtcEngine.isFrontCamera();
        rtcEngine.switchCamera();
        frontCamera = !frontCamera;
        // The new front camera gets the adjusted mirror, the back camera the raw mode. The encode
        // mirror and rotation are reapplied after the switch.
        if (frontCamera) {
            rtcEngine.setLocalVideoMirror(adjustMirrorMode(localMirrorMode));
        } else {
            rtcEngine.setLocalVideoMirror(localMirrorMode);
        }
        rtcEngine.setEncVideoMirrorMode(encodeMirrorMode);
        applyRotation();
    }

    @Override
    public void takeVideoScreenshot() {
        if (rtcEngine != null) {
            rtcEngine.saveScreenshot("0", 0);
        }
    }


    /**
     * Used by subscribeMirrorMode. It stores the mode as both encode and local mode. The encode
     * side gets it directly, and the preview gets the front-camera adjusted version.
     */
    private void applyMirrorMode(BJYRtcCommon.VideoMirrorMode videoMirrorMode) throws Exception {
        encodeMirrorMode = videoMirrorMode;
        localMirrorMode = videoMirrorMode;
        setEncVideoMirrorMode(videoMirrorMode);
        BJYRtcCommon.VideoMirrorMode newMirrorMode = videoMirrorMode;
        if (getCameraOrientation()) {
            newMirrorMode = adjustMirrorMode(videoMirrorMode);
        }
        setLocalMirrorInternal(newMirrorMode);
    }

    /**
     * Cancels queued attaches and tears down an active publish. In order, it turns the mic and
     * camera subjects off, stops any screen share, and unpublishes and stops the preview. It then
     * updates keep-alive and tells the media view model and speak queue.
     */
    @Override
    public void stopPublishing(boolean keepAlive) {
        if (!isPublishing()) {
            return;
        }
        publishStarted = false;
        shouldAttachVideo = false;
        shouldAttachAudio = false;
        if (rtcEngine == null) {
            return;
        }
        // The subjects are flipped only when currently on.
        if (micOnSubject.getParameter()) {
            micOnSubject.setParameter(false);
        }
        if (cameraOnSubject.getParameter()) {
            cameraOnSubject.setParameter(false);
        }
        // The share is stopped before unpublishing.
        if (isScreenSharing()) {
            stopScreenCapture();
        }
        rtcEngine.unpublish();
        rtcEngine.stopPreview();
        // Keep-alive stays on only if the caller asked for it and the partner does not disable it.
        sdkContext.getMediaVM().setKeepAlive(keepAlive && !sdkContext.getPartnerConfig().disableKeepAlive);
        sendMediaPublish(true);
        publishing = false;
        previewPending = false;
        sdkContext.getSpeakQueueVM().stopPublish();
        sdkContext.setDualStreamModeEnabled(false);
        AliYunLogHelper.getInstance().addDebugLog(tag, "stop publishing");
    }

    /**
     * Applies the clamped definition and recomputes dual stream, which may republish. A
     * non-small-group presenter during class also sends the new size to cloud recording. Media is
     * republished while class is on and publishing.
     */
    public final void changeResolution(LPConstants.LPResolutionType resolutionType) {
        applyResolution(resolutionType);
        updateDualStream(dualStreamEnabled &&
                videoDefinition.getResolutionHeight() > sdkContext.getPartnerConfig().videoStreamLowHeight, false);
        if (sdkContext.getRoomInfo().roomType != LPConstants.LPRoomType.NewSmallGroup &&
                sdkContext.getCurrentUser().equals(sdkContext.getPresenterUser()) &&
                sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomServer().requestCloudRecordChangeResolution(sdkContext.getCurrentUser().userId,
                    resolutionType.getResolutionWidth(), resolutionType.getResolutionHeight());
        }
        if (sdkContext.getGlobalVM().isClassStarted() && isPublishing()) {
            sdkContext.getMediaVM().republishMedia();
        }
    }

    /**
     * Returns false only when there is no engine. Otherwise the mic is muted, the subject set off
     * and any queued mic request dropped.
     */
    public boolean closeAudioInternal(boolean asyncPublish) {
        if (rtcEngine == null) {
            return false;
        }
        shouldAttachAudio = false;
        micOnSubject.setParameter(false);
        rtcEngine.muteLocalMic(true);
        AliYunLogHelper.getInstance().addDebugLog("关闭音频成功");
        if (asyncPublish) {
            sendMediaPublish(!isVideoAttached());
        }
        return true;
    }

    /**
     * Completes the subjects, so their subscribers receive onComplete and later onNext calls are
     * not delivered, then disposes the subscriptions. initSubscriptions must have run first, as
     * the constructor does.
     */
    public final void disposeSubscriptions() {
        mediaControlSubject.onComplete();
        mediaControlDenySubject.onComplete();
        LPRxUtils.dispose(remoteControlDisposable);
        LPRxUtils.dispose(remoteControlDenyDisposable);
        debugSubject.onComplete();
        screenShareStateSubject.onComplete();
        LPRxUtils.dispose(debugDisposable);
        LPRxUtils.dispose(previewRequestDisposable);
        LPRxUtils.dispose(mirrorModeDisposable);
    }

    /**
     * Restarts the publish while preserving the camera and mic state. The current engine state is
     * merged with queued requests so neither is lost by the unpublish. The preview is rebuilt
     * through setPreview, which defers it when the room is not joined.
     */
    public final void republish() {
        if (rtcEngine == null) {
            return;
        }
        shouldAttachVideo = rtcEngine.isVideoAttached() || shouldAttachVideo;
        shouldAttachAudio = rtcEngine.isAudioAttached() || shouldAttachAudio;
        LPLogger.d(tag, "republish isVideoOn=" + shouldAttachVideo + ", isAudioOn=" + shouldAttachAudio);
        rtcEngine.stopPreview();
        rtcEngine.unpublish();
        setPreview(cameraView);
        rtcEngine.publish(shouldAttachAudio, shouldAttachVideo);
        publishStarted = true;
    }

    /**
     * Forwards a remote media-control command to the room server for the current user, then
     * re-emits it to observers of getMediaControlModelPublishSubject.
     */
    private void sendMediaControl(LPResRoomMediaControlModel mediaControlModel) throws Exception {
        sdkContext.getRoomServer()
                .sendRemoteControl(sdkContext.getCurrentUser().getUserId(),
                        mediaControlModel.isAudioOn(),
                        mediaControlModel.isVideoOn());
        mediaControlSubject.onNext(mediaControlModel);
    }

    private void onMediaControlDenied(LPResRoomMediaControlModel mediaControlDeniedModel) throws Exception {
        mediaControlDenySubject.onNext(mediaControlDeniedModel);
    }

    /**
     * Creates the subjects before subscribing, so disposeSubscriptions can always complete them.
     * Remote control events are delayed 100 ms and, like the other streams, handled on the main
     * thread.
     */
    public final void initSubscriptions() {
        mediaControlSubject = PublishSubject.create();
        remoteControlDisposable = sdkContext.getRoomServer().getObservableOfMediaRemoteControl()
                .delay(100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendMediaControl);
        mediaControlDenySubject = PublishSubject.create();
        remoteControlDenyDisposable = sdkContext.getRoomServer()
                .getObservableOfMediaRemoteControlDeny()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaControlDenied);
        debugSubject = PublishSubject.create();
        debugDisposable = debugSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDebugConfig);
        previewRequestSubject = new LPKVOSubject<>(false);
        previewRequestDisposable = previewRequestSubject
                .newObservableOfParameterChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPreviewRequest);
    }

    /**
     * Only a true value with a known view rebuilds the preview.
     */
    private void onPreviewRequest(Boolean aBoolean) throws Exception {
        if (!aBoolean || cameraView == null) {
            return;
        }
        setPreview(cameraView);
    }

    /**
     * An AV switch only updates debugStateSubject for video, but attaches or detaches the mic for
     * the link flag. A link switch moves the engine to another media server using the supplied
     * access token.
     */
    private void onDebugConfig(DebugConfig debugConfig) throws Exception {
        if (debugConfig.debugType == DebugConfig.DebugType.TYPE_DEBUG_AV_SWITCH) {
            if (debugConfig.avEnabled) {
                if (!isVideoAttached()) {
                    debugStateSubject.setParameter(true);
                }
            } else {
                if (isVideoAttached()) {
                    debugStateSubject.setParameter(false);
                }
            }
            if (debugConfig.linkEnabled) {
                if (!isAudioAttached()) {
                    attachAudio();
                }
            } else {
                if (isAudioAttached()) {
                    detachAudio();
                }
            }
        } else if (debugConfig.debugType == DebugConfig.DebugType.TYPE_DEBUG_LINK_SWITCH) {
            LPLogger.d(tag, "mediaServers : " + (rtcEngine != null ? rtcEngine.getMediaServers() : null));
            linkSwitched = true;
            if (rtcEngine != null) {
                rtcEngine.switchMediaServer(debugConfig.accessToken);
            }
        }
    }

    /**
     * For a replaced user, it stops local playback of the remote stream and, if that camera is on,
     * asks the speak queue to turn it off. It returns false when that request fails. Otherwise the
     * local camera is muted and the preview stopped, and only then is the change reported.
     */
    public boolean detachVideoInternal(boolean asyncPublish) {
        if (rtcEngine == null) {
            return false;
        }
        LPLogger.d(tag, "detachVideoInternal");
        shouldAttachVideo = false;
        cameraOnSubject.setParameter(false);
        if (sdkContext.getSpeakQueueVM().isReplacedUser()) {
            IMediaModel replacedUser = sdkContext.getSpeakQueueVM().getAsCameraModel();
            sdkContext.getAVManager().getPlayer().playAVClose(replacedUser.getMediaId());
            if (replacedUser.isVideoOn() &&
                    !sdkContext.getSpeakQueueVM().controlRemoteUser(replacedUser.getUser().getUserId(), false, false)) {
                return false;
            }
        } else {
            rtcEngine.muteLocalCamera(true);
            rtcEngine.stopPreview();
        }
        AliYunLogHelper.getInstance().addDebugLog("关闭视频成功");
        if (asyncPublish && !sdkContext.getSpeakQueueVM().isReplacedUser()) {
            sendMediaPublish(!isAudioAttached());
        }
        return true;
    }

    /**
     * Thin pass-through to the media view model.
     */
    public void sendMediaPublish(boolean hasVideo) {
        sdkContext.getMediaVM().sendMediaPublish(hasVideo);
    }

    /**
     * Returns false when the class has not started, when a replaced user's remote control request
     * fails, or when the engine has not published; in that last case the request is queued. It
     * returns true otherwise, including when video is already attached.
     */
    public final boolean attachVideoInternal(boolean asyncPublish) {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(
                    -53, "上课状态才能开始推流"));
            return false;
        }
        if (sdkContext.getSpeakQueueVM().isReplacedUser()) {
            IMediaModel replacedUser = sdkContext.getSpeakQueueVM().getAsCameraModel();
            // A replaced user's camera is shown by playing the remote stream into cameraView. The
            // subject is set on before the remote control request.
            sdkContext.getAVManager().getPlayer().playVideo(replacedUser.getMediaId(), cameraView);
            cameraOnSubject.setParameter(true);
            if (!replacedUser.isVideoOn() &&
                    !sdkContext.getSpeakQueueVM().controlRemoteUser(replacedUser.getUser().getUserId(), true, false)) {
                return false;
            }
        } else {
            if (!isVideoAttached()) {
                // Before publishing, the request is queued in shouldAttachVideo for
                // onPublishResult.
                if (rtcEngine == null || !rtcEngine.isPublished()) {
                    shouldAttachVideo = true;
                    AliYunLogHelper.getInstance().addDebugLog("打开视频 isPublished=false");
                    return false;
                } else {
                    shouldAttachVideo = true;
                    LPLogger.d(tag, "attachVideoInternal isVideoAttached()" + isVideoAttached());
                    rtcEngine.muteLocalCamera(false);
                    // The facing is refreshed from the engine so the mirror adjustment below
                    // matches the real camera.
                    frontCamera = rtcEngine.isFrontCamera();
                    AliYunLogHelper.getInstance().addDebugLog("打开视频成功");

                    BJYRtcCommon.VideoMirrorMode mirrorMode =
                            localMirrorMode;
                    boolean isFrontCamera = getCameraOrientation();
                    BJYRtcCommon.VideoMirrorMode newMirrorMode = mirrorMode;
                    if (isFrontCamera) {
                        newMirrorMode = adjustMirrorMode(localMirrorMode);
                    }
                    setLocalMirrorInternal(newMirrorMode);
                    applyRotation();
                    cameraOnSubject.setParameter(true);
                    if (asyncPublish && !sdkContext.getSpeakQueueVM().isReplacedUser()) {
                        sendMediaPublish(true);
                    }
                }
            }
        }
        return true;
    }

    /**
     * Dual-teacher rooms keep the mode as given. Otherwise AUTO_MIRROR becomes HORIZONTAL_MIRROR,
     * VERTICAL_MIRROR becomes HORIZONTAL_VERTICAL_MIRROR, and any other mode passes through.
     * Callers use it only for the front camera.
     */
    public final BJYRtcCommon.VideoMirrorMode adjustMirrorMode(BJYRtcCommon.VideoMirrorMode mirrorMode) {
        if (sdkContext.isDualTeacher()) {
            return mirrorMode;
        }
        if (mirrorMode == BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR) {
            return BJYRtcCommon.VideoMirrorMode.HORIZONTAL_MIRROR;
        } else if (mirrorMode == BJYRtcCommon.VideoMirrorMode.VERTICAL_MIRROR) {
            return BJYRtcCommon.VideoMirrorMode.HORIZONTAL_VERTICAL_MIRROR;
        }
        return mirrorMode;
    }

    /**
     * Only for webRTCType 3 or 4. Each global LiveSDK rotation is applied unless it is
     * ROTATION_NULL.
     */
    public final void applyRotation() {
        if (sdkContext.getRoomInfo().webRTCType == 3 || sdkContext
                .getRoomInfo().webRTCType == 4) {
            if (LiveSDK.localVideoRotation != BJYRtcCommon.VideoRotation.ROTATION_NULL) {
                rtcEngine.setLocalViewRotation(LiveSDK.localVideoRotation);
            }
            if (LiveSDK.remoteVideoRotation != BJYRtcCommon.VideoRotation.ROTATION_NULL) {
                rtcEngine.setVideoEncoderRotation(LiveSDK.remoteVideoRotation);
            }
        }
    }

    /**
     * Stores the clamped definition, then hands the engine its code. The engine must be non-null.
     */
    public final void applyResolution(LPConstants.LPResolutionType resolutionType) {
        videoDefinition = adjustDefinition(resolutionType);
        rtcEngine.setVideoResolution(toVideoResolutionCode(videoDefinition));
    }

    /**
     * Small-group rooms are not clamped. Elsewhere 1080 needs a teacher or assistant and partner
     * support, and 720 needs partner 720 support. Each step down is rechecked recursively.
     * Example: a student in a room without 720 support asking for _1080 gets _720, then _540.
     */
    public final LPConstants.LPResolutionType adjustDefinition(LPConstants.LPResolutionType resolutionType) {
        if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.NewSmallGroup) {
            return resolutionType;
        }
        boolean allow1080P = sdkContext.getCurrentUser().type == LPConstants.LPUserType.Teacher
                || sdkContext.getCurrentUser().type == LPConstants.LPUserType.Assistant;
        if (resolutionType == LPConstants.LPResolutionType._1080 && (!allow1080P
                || !sdkContext.getPartnerConfig().support1080p)) {
            return adjustDefinition(LPConstants.LPResolutionType._720);
        } else if (!sdkContext.getPartnerConfig().support720p && resolutionType ==
                LPConstants.LPResolutionType._720) {
            return adjustDefinition(LPConstants.LPResolutionType._540);
        }
        return resolutionType;
    }

    // maps a resolution type to the engine's resolution code
    public final int toVideoResolutionCode(LPConstants.LPResolutionType resolutionType) {
        switch (resolutionType) {
            case HIGH:
                return 1;
            case _720:
                return 2;
            case _1080:
                return 3;
            case _360:
                return 4;
            case _540:
                return 5;
            default:
                return 0;
        }
    }

    public final void setLocalMirrorInternal(BJYRtcCommon.VideoMirrorMode mirrorMode) {
        if (rtcEngine != null) {
            rtcEngine.setLocalVideoMirror(mirrorMode);
        }
    }

    /**
     * Returns true only when the engine has published and the mic was unmuted. Otherwise it
     * reports the class error, or queues the mic in shouldAttachAudio and returns false.
     */
    public final boolean openAudioInternal(boolean asyncPublish) {
        if (!sdkContext.getGlobalVM().isClassStarted()) {
            sdkContext.getRoomErrorListener().onError(LPError.getNewError(
                    -53, "上课状态才能开始推流"));
            return false;
        }
        if (rtcEngine == null || !rtcEngine.isPublished()) {
            AliYunLogHelper.getInstance().addDebugLog("打开音频 isPublished=false");
            shouldAttachAudio = true;
        } else {
            shouldAttachAudio = false;
            micOnSubject.setParameter(true);
            rtcEngine.muteLocalMic(false);
            AliYunLogHelper.getInstance().addDebugLog("打开音频成功");
            if (asyncPublish) {
                sendMediaPublish(true);
            }
            return true;
        }
        return false;
    }

    /**
     * Acts only when dual stream is allowed and the requested value differs from the context's
     * flag, or on a fresh join. The context flag is updated only when the engine accepts the
     * change with a non-negative result. A live publish is restarted so the change takes effect.
     */
    public final void updateDualStream(boolean enable, boolean isJoinRoom) {
        if (sdkContext.getPartnerConfig().shouldUseDualStream()
                && (enable != sdkContext.isDualStreamModelEnabled() || isJoinRoom)) {
            if (rtcEngine.enableDualStreamMode(enable) >= 0) {
                if (rtcEngine.isPublished()) {
                    republish();
                }
                sdkContext.setDualStreamModeEnabled(enable);
            }
        }
    }

    /**
     * Runs on the main thread. It marks the room joined and reapplies the definition and dual
     * stream setting with isJoinRoom true, so the engine gets them even if unchanged. It then
     * finishes a deferred publish and a deferred preview.
     */
    private void onJoinRoomSuccess() {
        AliYunLogHelper.getInstance().addDebugLog(this.tag, "onJoinRoomSuccess");
        roomJoined = true;

        applyResolution(videoDefinition);
        updateDualStream(dualStreamEnabled &&
                        videoDefinition.getResolutionHeight() > sdkContext.getPartnerConfig().videoStreamLowHeight,
                true);

        // publish() recorded intent but could not reach the engine; the publish starts here with
        // mic and camera off.
        if (!rtcEngine.isPublished() && publishing && !publishStarted) {
            rtcEngine.publish(false, false);
            LPLogger.d(tag, "rtcEngine publishing...");
            // After a debug link switch, the preview is rebuilt through previewRequestSubject.
            if (linkSwitched && cameraView != null) {
                previewRequestSubject.setParameter(true);
            }
        }
        if (previewPending) {
            doSetPreview(frontCamera);
            previewPending = false;
        }
    }

    /**
     * Creates a canvas for the current user, as a SurfaceView when the camera view prefers one. It
     * sets Fit or Fill render mode from the view's aspect ratio, hands the canvas to the view and
     * starts the engine preview. Stored beauty and whiteness are reapplied only when above 0.
     */
    public final void doSetPreview(boolean front) {
        if (cameraView == null) {
            return;
        }
        // settings:preferredView
        videoCanvas = rtcEngine.createVideoCanvas(sdkContext.getCurrentUser().userId,
                cameraView.getPreferredViewType() == LPConstants.LPVideoViewType.SURFACE_VIEW);
        if (videoCanvas == null) {
            return;
        }
        LPLogger.d(tag, "doSetPreView");
        videoCanvas.setRenderMode(cameraView.getAspectRatio() == LPConstants.LPAspectRatio.Fit ?
                BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit : BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFill);
        cameraView.setHolderView(videoCanvas.getCanvas());
        rtcEngine.startPreview(front, videoCanvas);
        if (beautyLevel > 0) {
            rtcEngine.setBeautyLevel(beautyLevel);
        }
        if (whitenessLevel > 0) {
            rtcEngine.setWhitenessLevel(whitenessLevel);
        }
    }

    public void onJoinRoom(int errorCode) {
        // A failed join (negative code) leaves the room unjoined.
        if (errorCode < 0) {
            return;
        }
        // Posted to the main handler so join handling runs on the main thread with the other state
        // changes.
        mainHandler.post(this::onJoinRoomSuccess);
    }

    /**
     * Runs the queued work regardless of errorCode. In order: preview, then mic and camera
     * attaches, camera switch and screen share, and finally the encode mirror mode.
     */
    public void onPublishResult(int errorCode, String mediaId) {
        if (previewPending) {
            doSetPreview(frontCamera);
            previewPending = false;
        }
        AliYunLogHelper.getInstance().addDebugLog(tag + " onPublishResult uid=" + mediaId
                + ", shouldAttachVideo=" + shouldAttachVideo + ", shouldAttachAudio=" + shouldAttachAudio);
        // Both queued: attachAVideo sends a single publish notification for the pair.
        if (shouldAttachAudio && shouldAttachVideo) {
            attachAVideo();
        } else if (shouldAttachVideo) {
            attachVideo();
        } else if (shouldAttachAudio) {
            attachAudio();
        }
        if (switchCameraPending) {
            switchCamera();
        }
        // Same steps as the published path in startScreenCapture, using the view saved there.
        if (rtcEngine!=null&&screenSharePending) {
            screenSharePending = false;
            if (!isVideoAttached()) {
                attachVideoInternal(false);
            }
            if (sdkContext.getRoomInfo().webRTCType == 5) {
                rtcEngine.setBeautyLevel(0);
                rtcEngine.setWhitenessLevel(0);
            }
            rtcEngine.startScreenCapture(0,
                    sdkContext.getPartnerConfig().getScreenShareDefinition(), screenShareView);
        }
        setEncVideoMirrorMode(encodeMirrorMode);
    }

    public void onUnpublishResult(int errorCode, String mediaId) {
        AliYunLogHelper.getInstance().addDebugLog("unpublish result......uid=" + mediaId);
    }

    public void onRtcError(BJYRtcErrors bjyRtcErrors) {
        LPLogger.e(tag, "onOccurError: " + bjyRtcErrors.toString());
        // For error code 20004, a republish is scheduled 2000 ms later while publishRetryCount is
        // below 3. Example: counts 0, 1 and 2 schedule retries; at 3 it only logs.
        if (bjyRtcErrors.getErrCode() == 20004) {
            if (publishRetryCount < 3) {
                mainHandler.postDelayed(this::onPublishRetry, 2000);
            } else {
                LPLogger.e(tag, "publish again three times,camera may be used.....");
            }
        }
    }

    /**
     * Runs on the main handler. The count increases after each republish attempt.
     */
    private void onPublishRetry() {
        republish();
        publishRetryCount++;
        LPLogger.d(tag, "onOccurError: publish failed,try again count=" + publishRetryCount);
    }

    public final LPConstants.LPScreenShareState getScreenShareState() {
        LPConstants.LPScreenShareState state = screenShareStateSubject.getValue();
        // No state emitted yet reads as INIT.
        return state == null ? LPConstants.LPScreenShareState.INIT : state;
    }
}
