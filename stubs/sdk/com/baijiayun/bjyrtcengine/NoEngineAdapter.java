/*
 * Stand-in for the maker's RTC engine SDK: the common body of the engine adapters. The media engines
 * themselves (capture, encode, transport, render) are not emulated, so an adapter refuses to start
 * and answers every call as an engine that is not running; joining or publishing reports a clear
 * error to the observer.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.blive.context.BLiveDef;

import org.brtc.sdk.BRTCListener;

import java.util.List;
import java.util.Map;

abstract class NoEngineAdapter extends BaseAdapter {
    static final int ERR_NOT_EMULATED = -9999;
    private static final String NOT_EMULATED = "the RTC media engine is not emulated";
    private boolean frontCamera = true;
    private boolean musicMode;

    NoEngineAdapter(Context context, String name) {
        super(context);
        adapterName = name;
    }

    private void fail(String what) {
        LogUtil.e(adapterName, what + ": " + NOT_EMULATED);
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onOccurError(new BJYRtcErrors(ERR_NOT_EMULATED, what + ": " + NOT_EMULATED));
        }
    }

    @Override
    public boolean initEngine(Map<String, Object> optimizationConfig) {
        parseWebrtcExt(optimizationConfig);
        LogUtil.e(adapterName, "initEngine: " + NOT_EMULATED);
        return false;
    }

    @Override public int switchCamera() { frontCamera = !frontCamera; return 0; }
    @Override public boolean isFrontCamera() { return frontCamera; }
    @Override public void setRtcEngineObserver(BJYRtcEventObserver observer) { mRtcEventObserver = observer; }
    @Override public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(String streamId, boolean local) { return new BJYRtcEngine.BJYVideoCanvas(new View(mContext)); }
    @Override public void startPreview(BJYRtcEngine.BJYVideoCanvas videoCanvas) { fail("startPreview"); }
    @Override public void startPreview(boolean local, BJYRtcEngine.BJYVideoCanvas videoCanvas) { fail("startPreview"); }
    @Override public void stopPreview() { }

    @Override
    public int joinRoom(Map<String, Object> joinRoomConfig) {
        fail("joinRoom");
        if (mRtcEventObserver != null) {
            mRtcEventObserver.onJoinRoomResult(ERR_NOT_EMULATED);
        }
        return -1;
    }

    @Override public void subscribe(String streamId, boolean isVideo, boolean isAudio, int controlTimeout) { fail("subscribe " + streamId); }
    @Override public void unsubscribe(String streamId, int controlTimeout) { }
    @Override public void unsubscribe(String streamId, int controlTimeout, boolean isAudio) { }
    @Override public void publish(boolean isVideo, boolean isAudio) { fail("publish"); }
    @Override public void publish(boolean isVideo, boolean isAudio, boolean isMainstream) { fail("publish"); }
    @Override public void unpublish() { mSelfPublished = false; }
    @Override public void play(String streamId, BJYRtcEngine.BJYVideoCanvas videoCanvas, int controlTimeout) { fail("play " + streamId); }
    @Override public void unmuteRemoteVideo(String streamId, BJYRtcEngine.BJYVideoCanvas videoCanvas, int controlTimeout) { }
    @Override public void muteAllRemoteVideo(boolean mute) { }
    @Override public void muteAllRemoteAudio(boolean mute) { }
    @Override public void muteRemoteVideo(String streamId, boolean mute, int controlTimeout) { }
    @Override public void muteRemoteAudio(String streamId, boolean mute, int controlTimeout) { }
    @Override public boolean getRemoteStreamStatus(String streamId, int controlTimeout) { return false; }
    @Override public void setLocalViewRotation(BJYRtcCommon.VideoRotation rotation) { }
    @Override public void setVideoEncoderRotation(BJYRtcCommon.VideoRotation rotation) { }
    @Override public void setEncVideoMirrorModeLandScape(boolean landScape) { }
    @Override public void setLocalVideoMirror(BJYRtcCommon.VideoMirrorMode mirrorMode) { }
    @Override public void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mirrorMode) { mVideoEncMirrorMode = mirrorMode; }
    @Override public void setVideoResolutionMode(BJYRtcCommon.VideoResolutionMode resolutionMode) { }
    @Override public boolean isMusicModeOn() { return musicMode; }
    @Override public int muteLocalMic(boolean isMute) { isAudioAttached = false; return -1; }
    @Override public int muteLocalCamera(boolean isStream) { isVideoAttached = false; return -1; }
    @Override public int enableSpeakerphone(boolean isEnabled) { return 0; }
    @Override public boolean isVideoAttached() { return isVideoAttached; }
    @Override public void changeVideoResolutionByLevel(int level, int videoResolution) { }
    @Override public void changeVideoResolutionByLevel(int level) { }
    @Override public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) { }
    @Override public void dispose() { mRtcEventObserver = null; mSelfPublished = false; }
    @Override public boolean setBlockConfig(List<Map<String, Object>> blockConfigs) { return false; }
    @Override public boolean switchMediaServer(String serverId) { return false; }
    @Override public String getMediaServers() { return ""; }
    @Override public String getSdkVersion() { return adapterName + " (not emulated)"; }
    @Override public void switchRole(BLiveDef.BLiveRoleType roleType) { }
    @Override public boolean isH264VideoCodecSupported() { return false; }
    @Override public void saveScreenshot(String streamId, int masterStream) { fail("saveScreenshot"); }
    @Override public void setRtcLagConfigs(int x, int y, int z, int x2) { }
    @Override public void changeMusicMode(boolean musicMode) { this.musicMode = musicMode; }
    @Override public void startScreenCapture(int width, int height, View view) { fail("startScreenCapture"); }
    @Override public void stopScreenCapture() { }
    @Override public void resumeScreenCapture() { }
    @Override public void pauseScreenCapture() { }
    @Override public void setWhitenessLevel(float level) { }
    @Override public void setBeautyLevel(float level) { }
    @Override public void phoneStateChanged(boolean isInCall) { }
    @Override public void setDefaultStreamRecvMode(boolean autoRecvVideo, boolean autoRecvAudio) { }
}
