/*
 * Declares the capture and publishing side: camera preview into an LPCameraView, screen capture
 * from a View, separate attach and detach of audio and video, and publishing. It also covers
 * resolution, mirroring and beauty settings. State is exposed as RxJava streams for uplink stats,
 * screenshots, screen-share state and camera and mic state. Like LPPlayer, it takes a BJYRtcEngine
 * through setWebrtcEngine, and LPAVManager.getRecorder returns an instance.
 */
package com.baijiayun.livecore.wrapper;

import android.view.View;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.wrapper.impl.LPCameraView;
import com.baijiayun.livecore.wrapper.listener.LPRecorderListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.brtc.sdk.BRTCListener;

public interface LPRecorder {

    boolean isPublishing();

    boolean isVideoAttached();

    boolean isAudioAttached();

    void enableDualStreamMode(boolean enable);

    /**
     * The enableSmall overload relates to enableDualStreamMode; setPreview has the same pair of
     * overloads.
     */
    void startLocalPreview(boolean enableSmall, LPCameraView cameraView);

    void startLocalPreview(LPCameraView cameraView);

    void stopLocalPreview();

    /**
     * Returns a boolean so a failed start can be seen; isScreenSharing, pause and resume then act
     * on that capture.
     */
    boolean startScreenCapture(View rgba32View);

    boolean isScreenSharing();

    void stopScreenCapture();

    void pauseScreenCapture();

    void resumeScreenCapture();

    void setMaxVideoDefinition(LPConstants.LPResolutionType maxVideoDefinition);

    void setWebrtcEngine(BJYRtcEngine webrtcEngine);

    void attachAVideo();

    void detachAVideo();

    void attachAudio();

    void detachAudio();

    void attachVideo();

    void detachVideo();

    void addRecorderListener(LPRecorderListener recorderPlayerListener);

    void removeRecorderListener(LPRecorderListener reordPlayerListener);

    void switchCamera();

    LPConstants.LPResolutionType getVideoDefinition();

    LPConstants.LPResolutionType getMaxVideoDefinition();

    /**
     * Unlike setMaxVideoDefinition, which returns nothing, this setter reports its outcome as an
     * LPError.
     */
    LPError setCaptureVideoDefinition(LPConstants.LPResolutionType captureVideoDefinition);

    LPCameraView getPreview();

    void setPreview(LPCameraView preview);

    void setPreview(boolean enableSmall, LPCameraView preview);

    void publish();

    /**
     * The no-argument overload below leaves the choice of removePreview to the implementation.
     */
    void stopPublishing(boolean removePreview);

    void stopPublishing();

    void release();

    int getCameraCount();

    void setLocalVideoMirrorMode(BJYRtcCommon.VideoMirrorMode videoMirrorMode);

    BJYRtcCommon.VideoMirrorMode getLocalVideoMirrorMode();

    /**
     * Encode and local mirror modes are separate get/set pairs, so changing one does not imply the
     * other.
     */
    BJYRtcCommon.VideoMirrorMode getEncodeVideoMirrorMode();

    void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode videoMirrorMode);

    boolean getCameraOrientation();

    void leaveRoom();

    void setBeautyLevel(float level);

    void setWhitenessLevel(float level);

    float getBeautyLevel();

    float getWhitenessLevel();

    Flowable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate();

    /**
     * Exposing a PublishSubject, not an Observable, lets callers both push media-control models
     * and subscribe to them.
     */
    PublishSubject<LPResRoomMediaControlModel> getMediaControlModelPublishSubject();

    void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener audioFrameListener);

    void changeMusicModeOn(boolean isMusicModeOn);

    /**
     * Returns nothing; screenshots are exposed through getObservableOfVideoScreenshot, so
     * subscribe there before calling.
     */
    void takeVideoScreenshot();
    boolean isMusicModeOn();

    Flowable<LPVideoScreenshot> getObservableOfVideoScreenshot();

    Observable<LPConstants.LPScreenShareState> getObservableOfScreenShareState();

    Flowable<Boolean> getObservableOfCameraOn();

    Flowable<Boolean> getObservableOfMicOn();
}
