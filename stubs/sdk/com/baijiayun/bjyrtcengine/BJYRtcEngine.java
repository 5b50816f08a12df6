/*
 * Stand-in for the maker's RTC engine SDK: the engine facade the live core drives. It keeps the engine
 * type and extra parameters it is given and hands out the one in-tree BJYRtcEngineImpl; the media engines
 * behind it are not emulated (see TcAdapter, BRTCAdapter).
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.blive.context.BLiveDef;

import org.brtc.sdk.BRTCListener;

import java.util.List;
import java.util.Map;

public abstract class BJYRtcEngine {

    private static BJYRtcEngine instance;

    protected BaseAdapter mEngineAdapter;
    protected BJYRtcEventObserver mObserver;
    protected String mExternalExtraParams;
    private BJYRtcCommon.BJYEngineType engineType;

    public static synchronized BJYRtcEngine getInstance() {
        if (instance == null) {
            instance = new BJYRtcEngineImpl();
        }
        return instance;
    }

    public BJYRtcCommon.BJYEngineType getEngineType() {
        return engineType;
    }

    /** Reads the engine type and the extra parameters out of the options. */
    public boolean initEngine(Context context, Map<String, Object> engineOptions) {
        Object type = engineOptions.get(BJYRtcCommon.BJYRTCENGINE_ENGINE_TYPE);
        engineType = type instanceof BJYRtcCommon.BJYEngineType ? (BJYRtcCommon.BJYEngineType) type : null;
        Object extra = engineOptions.get(BJYRtcCommon.BJYRTCENGINE_EXTRA_PARAMS);
        mExternalExtraParams = extra == null ? null : String.valueOf(extra);
        return true;
    }

    public abstract boolean setBlockConfig(List<Map<String, Object>> configs);
    public abstract String getSdkVersion();
    public abstract void dispose();
    public abstract String getMediaServers();
    public abstract void switchMediaServer(String server);
    public abstract int joinRoom(Map<String, Object> roomInfo);
    public abstract void publish(boolean audio, boolean video);
    public abstract void unpublish();
    public abstract boolean isFrontCamera();
    public abstract boolean getRemoteStreamStatus(String uid, int sessionType);
    public abstract void subscribe(String streamId, boolean isPushAudio, boolean isPushVideo, int videoResolution);
    public abstract void unsubscribe(String streamId, int videoResolution);
    public abstract void play(String streamId, BJYVideoCanvas canvas, int videoResolution);
    public abstract boolean isPublished();
    public abstract boolean isAudioAttached();
    public abstract boolean isVideoAttached();
    public abstract void setVideoResolution(int resolutionLevel);
    public abstract void setVideoResolution(int width, int height);
    public abstract BJYVideoResolution getVideoResolution();
    public abstract int muteLocalMic(boolean mute);
    public abstract int muteLocalCamera(boolean mute);
    public abstract int enableSpeakerphone(boolean enabled);
    public abstract int switchCamera();
    public abstract boolean checkH264VideoCodecSupported();
    public abstract void setRtcEngineObserver(BJYRtcEventObserver observer);
    public abstract void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener);
    public abstract void startPreview(BJYVideoCanvas canvas);
    public abstract void startPreview(boolean isLocalView, BJYVideoCanvas canvas);
    public abstract void stopPreview();
    public abstract BJYVideoCanvas createVideoCanvas(String renderParentViewStr, boolean containVideoView);
    public abstract void muteRemoteAudio(String streamId, boolean isMute, int videoResolution);
    public abstract void muteRemoteVideo(String streamId, boolean isMute, int videoResolution);
    public abstract void unmuteRemoteVideo(String streamId, BJYVideoCanvas canvas, int videoResolution);
    public abstract void muteAllRemoteAudio(boolean isMute);
    public abstract void muteAllRemoteVideo(boolean isMute);
    public abstract void saveScreenshot(String savePath, int videoResolution);
    public abstract void enableLogReport(boolean enable);
    public abstract void setLocalVideoMirror(BJYRtcCommon.VideoMirrorMode mode);
    public abstract int enableDualStreamMode(boolean enable);
    public abstract int setRemoteVideoStreamType(String streamId, int videoStream, BJYRtcCommon.DualStreamType streamType);
    public abstract int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType);
    public abstract void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mode);
    public abstract void setEncVideoMirrorModeLandScape(boolean isMirror);
    public abstract BJYRtcCommon.VideoMirrorMode getEncVideoMirrorMode();
    public abstract void setVideoResolutionMode(BJYRtcCommon.VideoResolutionMode resolutionMode);
    public abstract void setRtcLagConfigs(int audioLevel, int videoHeight, int videoWidth, int videoFps);
    public abstract void setLocalViewRotation(BJYRtcCommon.VideoRotation rotation);
    public abstract void setVideoEncoderRotation(BJYRtcCommon.VideoRotation rotation);
    public abstract void startScreenCapture(int screenVideoResolution, int screenVideoBitRate, View shareView);
    public abstract void stopScreenCapture();
    public abstract void pauseScreenCapture();
    public abstract void resumeScreenCapture();
    public abstract void setBeautyLevel(float level);
    public abstract void setWhitenessLevel(float level);
    public abstract void changeMusicMode(boolean enable);
    public abstract boolean isMusicModeOn();
    public abstract void switchRole(BLiveDef.BLiveRoleType role);
    public abstract void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);

    /** A render target for one stream: the view the engine draws into. */
    public static class BJYVideoCanvas {
        private View canvas;
        private BJYRtcCommon.BJYRtcRenderMode renderMode = BJYRtcCommon.BJYRtcRenderMode.BJYRtcRenderModeFit;

        public BJYVideoCanvas(View canvas) {
            this.canvas = canvas;
        }

        public View getCanvas() {
            return canvas;
        }

        public void setRenderMode(BJYRtcCommon.BJYRtcRenderMode renderMode) {
            this.renderMode = renderMode;
        }

        public BJYRtcCommon.BJYRtcRenderMode getRenderMode() {
            return renderMode;
        }

        public void dispose() {
            canvas = null;
        }
    }

    public static class BJYVideoResolution {
        public int width;
        public int height;

        public BJYVideoResolution(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
