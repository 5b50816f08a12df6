/*
 * Implements the recorder interface without doing any recording. The observable getters other than
 * the media-control subject return streams that complete at once with no items; object getters
 * return null, boolean queries return false, numeric ones return 0, and every void method has an
 * empty body. Callers holding this recorder therefore see no camera, microphone or screen-share
 * activity and get no callbacks.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.view.View;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.roomresponse.LPResRoomMediaControlModel;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.listener.LPRecorderListener;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.brtc.sdk.BRTCListener;

public class LPRecorderImpl implements LPRecorder {


    /**
     * A new subject is created on each call, so values pushed into one returned subject never
     * reach subscribers of another call's subject.
     */
    @Override
    public PublishSubject<LPResRoomMediaControlModel> getMediaControlModelPublishSubject() {
        return PublishSubject.create();
    }

    /**
     * Subscribers get onComplete straight away, so no camera-on state arrives. The microphone,
     * screen-share, packet-loss and screenshot streams below behave the same way.
     */
    @Override
    public Flowable<Boolean> getObservableOfCameraOn() {
        return Flowable.empty();
    }

    @Override
    public Flowable<Boolean> getObservableOfMicOn() {
        return Flowable.empty();
    }

    @Override
    public Observable<LPConstants.LPScreenShareState> getObservableOfScreenShareState() {
        return Observable.empty();
    }

    @Override
    public Flowable<BJYRtcEventObserver.LocalStreamStats> getObservableOfUpPacketLossRate() {
        return Flowable.empty();
    }

    @Override
    public Flowable<LPVideoScreenshot> getObservableOfVideoScreenshot() {
        return Flowable.empty();
    }

    /**
     * The view is ignored, so getPreview still returns null afterwards.
     */
    @Override
    public void setPreview(LPCameraView localView) {

    }

    @Override
    public LPCameraView getPreview() {
        return null;
    }

    /**
     * The listener is not stored, so it never receives recorder callbacks; removing one likewise
     * has no effect.
     */
    @Override
    public void addRecorderListener(LPRecorderListener recorderListener) {

    }

    @Override
    public void removeRecorderListener(LPRecorderListener recorderListener) {

    }

    @Override
    public void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mirrorModemirrorMode) {

    }

    @Override
    public void setLocalVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mirrorModemirrorMode) {

    }

    @Override
    public void release() {
    }

    @Override
    public void startLocalPreview(LPCameraView localView) {

    }

    @Override
    public void stopLocalPreview() {

    }

    @Override
    public void publish() {

    }

    @Override
    public void leaveRoom() {

    }

    /**
     * Returns false whatever view is passed, and nothing is captured, so pause, resume and stop
     * below have nothing to act on.
     */
    @Override
    public boolean startScreenCapture(View attachView) {
        return false;
    }

    @Override
    public void pauseScreenCapture() {

    }

    @Override
    public void resumeScreenCapture() {

    }

    @Override
    public void stopScreenCapture() {

    }

    @Override
    public void stopPublishing() {

    }

    @Override
    public void stopPublishing(boolean onlyPublisher) {

    }

    @Override
    public void enableDualStreamMode(boolean isEnable) {

    }

    @Override
    public boolean isScreenSharing() {
        return false;
    }

    /**
     * Always false, consistent with publish doing nothing.
     */
    @Override
    public boolean isPublishing() {
        return false;
    }

    @Override
    public void switchCamera() {

    }

    @Override
    public boolean getCameraOrientation() {
        return false;
    }

    @Override
    public void setWebrtcEngine(BJYRtcEngine rtcEngine) {

    }

    @Override
    public void setPreview(boolean hasPreview, LPCameraView localView) {

    }

    @Override
    public void startLocalPreview(boolean add2Window, LPCameraView localView) {

    }

    /**
     * The audio frame listener is not kept, so it receives no frames.
     */
    @Override
    public void setAudioFrameListener(final BRTCListener.BRTCAudioFrameListener audioFrameListener) {

    }

    @Override
    public void attachAudio() {

    }

    @Override
    public void detachAudio() {

    }

    @Override
    public boolean isAudioAttached() {
        return false;
    }

    @Override
    public void attachAVideo() {

    }

    @Override
    public void attachVideo() {

    }

    @Override
    public void detachAVideo() {

    }

    @Override
    public void detachVideo() {

    }

    @Override
    public boolean isVideoAttached() {
        return false;
    }

    @Override
    public void takeVideoScreenshot() {

    }

    @Override
    public void setMaxVideoDefinition(LPConstants.LPResolutionType maxVideoDefinition) {

    }

    /**
     * Callers must handle null here and from the definition and mirror-mode getters below.
     */
    @Override
    public LPConstants.LPResolutionType getMaxVideoDefinition() {
        return null;
    }

    /**
     * Reports zero cameras regardless of the device.
     */
    @Override
    public int getCameraCount() {
        return 0;
    }

    /**
     * Returns null rather than an LPError, and the requested definition is not applied.
     */
    @Override
    public LPError setCaptureVideoDefinition(LPConstants.LPResolutionType videoDefinition) {
        return null;
    }

    @Override
    public LPConstants.LPResolutionType getVideoDefinition() {
        return null;
    }

    @Override
    public BJYRtcCommon.VideoMirrorMode getLocalVideoMirrorMode() {
        return null;
    }

    @Override
    public BJYRtcCommon.VideoMirrorMode getEncodeVideoMirrorMode() {
        return null;
    }

    @Override
    public void changeMusicModeOn(boolean musicModeOn) {

    }

    @Override
    public boolean isMusicModeOn() {
        return false;
    }

    @Override
    public void setBeautyLevel(float level) {

    }

    /**
     * The beauty and whiteness levels read back 0 whatever was set, since the setters store
     * nothing.
     */
    @Override
    public float getBeautyLevel() {
        return 0;
    }

    @Override
    public void setWhitenessLevel(float level) {

    }

    @Override
    public float getWhitenessLevel() {
        return 0;
    }
}
