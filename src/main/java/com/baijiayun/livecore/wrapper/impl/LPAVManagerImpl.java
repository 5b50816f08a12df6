/*
 * Manages the audio and video engines of a live room. It picks a player and recorder pair from the
 * server's rtc type, builds and configures the WebRTC engine, and joins or leaves the RTC room as
 * the current user's webrtc-mode flag changes. Engine callbacks arrive through two observer
 * objects. Most RTC callbacks are re-posted to the main-thread handler and then sent to the
 * recorder when the stream id is the local user's, or to the player otherwise. The shared fields
 * rtcEngine, player, recorder, roomJoined and destroyed are read by every callback path, and init
 * must run before joinRoom because the engine setup reads mediaServerInfo.
 */
package com.baijiayun.livecore.wrapper.impl;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baijiayun.bjyrtcengine.BJYRtcEngine;
import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.context.BLiveDef;
import com.baijiayun.blive.context.BLiveError;
import com.baijiayun.blive.player.BLiveRtmpEngine;
import com.baijiayun.blive.player.BLiveRtmpEventObserver;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPVideoScreenshot;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.wrapper.LPAVManager;
import com.baijiayun.livecore.wrapper.LPPlayer;
import com.baijiayun.livecore.wrapper.LPRecorder;
import com.baijiayun.livecore.wrapper.model.LPMediaServerInfoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LPAVManagerImpl implements LPAVManager {

    public static final String TAG = "LPAVManagerImpl";


    /**
     * Set by initWebrtcEngine and set to null by releaseRtcEngine and destroyWebrtcEngine;
     * callback handlers treat null as no active RTC session and drop the event.
     */
    public BJYRtcEngine rtcEngine;
    /**
     * Obtained in initRtmpEngine during init and disposed in destroyWebrtcEngine; its observer is
     * rtmpEventObserver.
     */
    public BLiveRtmpEngine rtmpEngine;

    /**
     * The concrete type depends on the init path: LPRecorderImpl for rtc type 0, LPRTCRecorderImpl
     * for the WebRTC path. Callbacks cast it to one of these.
     */
    public LPRecorder recorder;
    /**
     * LPPlayerBase for rtc type 0, or an LPRTCPlayerReplaceImpl or LPRTCPlayerMultiImpl for the
     * WebRTC path. RTC callbacks cast it to LPRTCPlayerBase and RTMP callbacks cast it to
     * LPPlayerBase.
     */
    public LPPlayer player;

    public LPMediaServerInfoModel mediaServerInfo;
    /**
     * Filled by initWebrtcEngine and handed to rtcEngine.joinRoom; each engine creation rewrites
     * the same keys.
     */
    public Map<String, Object> joinParams = new HashMap<>();

    /**
     * Engine callbacks post here so player and recorder updates run on the main thread; it also
     * schedules and cancels rtmpRetryTask.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public LPSDKContext sdkContext;
    public Disposable webrtcModeSubscription;

    /**
     * Applied to the engine only when initWebrtcEngine creates it, so a later change waits for the
     * next engine creation.
     */
    public BJYRtcCommon.DualStreamType remoteDefaultStreamType = BJYRtcCommon.DualStreamType.VIDEO_STREAM_HIGH;

    /**
     * Set at the start of destroy so that error callbacks still queued on the handler are ignored.
     */
    public boolean destroyed;
    /**
     * Guards joinRoom and leaveRoom so each acts once per transition rather than on every call.
     */
    public boolean roomJoined;
    /**
     * Registered with the engine in initWebrtcEngine.
     */
    public final BJYRtcEventObserver rtcEventObserver = new BJYRtcEventObserver() {
        @Override
        public void onJoinRoomResult(int status) {
            AliYunLogHelper.getInstance().addDebugLog("onJoinRoomResult 加入房间成功");
            // Runs on the engine's callback thread, not posted, and passes the status unchanged to
            // the recorder.
            if (recorder != null) {
                ((LPRTCRecorderImpl) recorder).onJoinRoom(status);
            }
        }

        @Override
        public void onSwitchRole(BLiveDef.BLiveRoleType roleType) {
            LPLogger.d("onSwitchRole:" + roleType);
        }

        @Override
        public void onOccurError(BJYRtcErrors error) {
            mainHandler.post(() -> handleOccurError(error));
        }

        @Override
        public void onUnsubscribeResult(int code, String streamId) {
            mainHandler.post(() -> handleUnsubscribeResult(streamId, code));
        }

        @Override
        public void onPublishResult(int status, String streamId) {
            mainHandler.post(() -> handlePublishResult(streamId, status));
        }

        @Override
        public void onUnpublishResult(int status, String streamId) {
            mainHandler.post(() -> handleUnpublishResult(streamId, status));
        }

        @Override
        public void onScreenCaptureStarted() {
            LPLogger.d("onScreenCaptureStarted");
            // Screen capture events reach the recorder only when it is an LPRTCRecorderImpl; the
            // posted method does that check on the main thread.
            mainHandler.post(LPAVManagerImpl.this::startScreenShare);
        }

        @Override
        public void onScreenCaptureStoped(int i) {
            LPLogger.d("onScreenCaptureStoped");
            mainHandler.post(() -> stopScreenShare(i));
        }

        @Override
        public void onScreenCaptureResumed() {
            LPLogger.d("onScreenCaptureResumed");
            mainHandler.post(LPAVManagerImpl.this::resumeScreenShare);
        }

        @Override
        public void onScreenCapturePaused() {
            LPLogger.d("onScreenCapturePaused");
            mainHandler.post(LPAVManagerImpl.this::pauseScreenShare);
        }

        @Override
        public void onStreamConnectionChange(int sessType, String streamId, BJYRtcCommon.BJYStreamState state) {
            mainHandler.post(() -> handleStreamConnectionChange(streamId, sessType, state));
        }

        @Override
        public void onRemoteAudioAvailable(String streamId, int sessType, boolean available) {
            mainHandler.post(() -> handleRemoteAudioAvailable(streamId, sessType, available));
        }

        @Override
        public void onFirstFrameAvailable(String streamId, int sessType) {
            // When the speak queue has an as-camera user and the frame comes from that user's id,
            // the id is replaced by the replaced user's id, if there is one. For example, a frame
            // from id A, where A's as-camera model replaced user B, is prepared as B.
            if (sdkContext.getSpeakQueueVM().hasAsCameraUser()) {
                if (TextUtils.equals(streamId, sdkContext.getSpeakQueueVM().getAsCameraModel().getUser().getUserId())) {
                    IUserModel replaceUser = sdkContext.getSpeakQueueVM().getReplacedUser();
                    if (replaceUser != null) {
                        streamId = replaceUser.getUserId();
                    }
                }
            }
            // The lambda needs an effectively final copy because streamId may be reassigned above.
            String finalStreamId = streamId;
            mainHandler.post(() -> handleFirstFrameAvailable(finalStreamId, sessType));
        }

        @Override
        public void onSubscribeResult(int code, String streamId, String msg) {
            mainHandler.post(() -> handleSubscribeResult(streamId, code, msg));
        }

        @Override
        public void onFrameResolutionChanged(int width, int height, int rotation, int sessType, String streamId) {
            // Reads player once into a local so the null check and the call use the same object,
            // since this callback is not posted to the main thread.
            LPPlayer currentPlayer = player;
            if (currentPlayer != null && rtcEngine != null) {
                ((LPRTCPlayerBase) currentPlayer).onVideoSizeChanged(streamId, sessType, width, height);
            }
        }

        @Override
        public void onRemoteStreamStats(String streamId, RemoteStreamStats remoteStreamStats) {
            if (player instanceof LPRTCPlayerBase && rtcEngine != null) {
                // Stats with an unknown session type are dropped before they reach the player.
                if (remoteStreamStats.sessType == BJYRtcCommon.BJYSessionType.BJY_SESSION_TYPE_UNKNOWN) {
                    return;
                }
                ((LPRTCPlayerBase) player).updateRemoteStreamStats(remoteStreamStats);
            }
        }

        @Override
        public void onRemoteVideoAvailable(String streamId, int sessType, boolean available) {
            mainHandler.post(() -> handleRemoteVideoAvailable(streamId, sessType, available));
        }

        @Override
        public void onLocalStreamStats(BJYRtcEventObserver.LocalStreamStats localStreamStats) {
            // Local stats with an unknown session type are discarded; the rest go into the
            // recorder's uplink packet-loss subject.
            if (localStreamStats.sessionType == BJYRtcCommon.BJYSessionType.BJY_SESSION_TYPE_UNKNOWN) {
                return;
            }
            if (recorder != null && rtcEngine != null) {
                ((LPRTCRecorderImpl) recorder).getUpPacketLossRateSubject().setParameter(localStreamStats);
            }
        }

        @Override
        public void onRtcLag(String streamId) {

        }

        @Override
        public void onRtcLagV1(String streamId) {

        }

        @Override
        public void onMixStreamAdded(String streamId, MixSteamAddressBean mixSteamAddressBean) {
            mainHandler.post(() -> handleMixStreamAdded(streamId, mixSteamAddressBean));
        }

        @Override
        public void onMixStreamRemoved(String streamId) {
            mainHandler.post(() -> handleMixStreamRemoved(streamId));
        }

        @Override
        public void onMixStreamUpdate(String streamId, MixSteamAddressBean mixSteamAddressBean) {
            mainHandler.post(() -> handleMixStreamUpdate(streamId, mixSteamAddressBean));
        }

        @Override
        public void onScreenshotReady(String path, String requestId) {
            // The request id is stored as the screenshot's user id and delivered through the
            // recorder's screenshot subject on the callback thread.
            LPVideoScreenshot screenshot = new LPVideoScreenshot();
            screenshot.setUserId(requestId);
            screenshot.setPath(path);
            if (recorder != null) {
                ((LPRTCRecorderImpl) recorder).getScreenshotSubject().setParameter(screenshot);
            }
        }

        @Override
        public void onPublishFreeze(BJYRtcCommon.BJYEngineType bjyEngineType, String streamId, boolean frozen) {

        }

        @Override
        public void onPhoneStatus(boolean inCall) {

        }

        // Routes by stream id: a stream id equal to the current user's id goes to the recorder,
        // any other goes to the player while the engine exists. Nothing happens if sdkContext is
        // null.
        private void handleUnpublishResult(String streamId, int status) {
            if (sdkContext == null) {
                return;
            }
            if (sdkContext.getCurrentUser().getUserId().equals(streamId)) {
                if (recorder != null) {
                    ((LPRTCRecorderImpl) recorder).onUnpublishResult(status, streamId);
                }
            } else {
                if (player != null && rtcEngine != null) {
                    ((LPRTCPlayerBase) player).onUnpublishResult(streamId, status);
                }
            }
        }

        private void handleStreamConnectionChange(String streamId, int sessType, BJYRtcCommon.BJYStreamState state) {
            if (player != null && rtcEngine != null) {
                ((LPRTCPlayerBase) player).onStreamStateChanged(streamId, sessType, state);
            }
        }

        private void handlePublishResult(String streamId, int status) {
            // An empty stream id is ignored here, so neither recorder nor player is told.
            if (sdkContext == null || TextUtils.isEmpty(streamId)) {
                return;
            }
            if (sdkContext.getCurrentUser().getUserId().equals(streamId)) {// 本地流
                if (recorder != null) {
                    ((LPRTCRecorderImpl) recorder).onPublishResult(status, streamId);
                }
            } else {
                if (player != null && rtcEngine != null) {
                    ((LPRTCPlayerBase) player).onPublishResult(streamId, status);
                }
            }
        }

        private void handleUnsubscribeResult(String streamId, int code) {
            if (player != null && rtcEngine != null) {
                ((LPRTCPlayerBase) player).onUnsubscribeResult(streamId, code);
            }
        }

        private void handleSubscribeResult(String streamId, int code, String msg) {
            if (player != null && rtcEngine != null) {
                ((LPRTCPlayerBase) player).onSubscribeResult(streamId, code, msg);
            }
        }

        private void handleFirstFrameAvailable(String streamId, int sessType) {
            // Any other id is a remote stream, so the player prepares it for display.
            if ("0".equals(streamId) || TextUtils.equals(streamId, sdkContext.getCurrentUser().userId)) {//录制状态收到首帧
                if (recorder instanceof LPRTCRecorderImpl && rtcEngine != null) {
                    ((LPRTCRecorderImpl) recorder).notifyReadyToPlay();
                }
            } else {
                if (player != null && rtcEngine != null) {
                    ((LPRTCPlayerBase) player).prepareStream(streamId, sessType);
                }
            }
        }

        private void handleRemoteVideoAvailable(String streamId, int sessType, boolean available) {
            if (player != null && rtcEngine != null) {
                ((LPRTCPlayerBase) player).onRemoteVideoAvailable(streamId, sessType, available);
            }
        }

        private void handleRemoteAudioAvailable(String streamId, int sessType, boolean available) {
            if (player != null && rtcEngine != null) {
                ((LPRTCPlayerBase) player).onRemoteAudioAvailable(streamId, sessType, available);
            }
        }

        // Errors after destroy or after the engine was released are dropped, so listeners do not
        // hear of failures from a torn-down session.
        private void handleOccurError(BJYRtcErrors error) {
            if (error == null || destroyed || rtcEngine == null) {
                return;
            }
            LPLogger.e(TAG, "onOccurError " + error.getErrCode() + ", msg:" + error.getErrDescription());
            AliYunLogHelper.getInstance().addErrorLog("onOccurError webrtc出错 " + error.getErrCode() + ", msg:" + error.getErrDescription());
            // Error codes map as follows. 20004 is handed to the recorder. -7001, -1308 and -1309
            // trigger recorder.onScreenShareError. 11003 and 20006 are raised to the room error
            // listener as LPError -50 and -51. Any other code is only logged.
            switch (error.getErrCode()) {
                case 20004:
                    if (recorder != null) {
                        ((LPRTCRecorderImpl) recorder).onRtcError(error);
                    }
                    break;
                case -7001:
                    if (recorder != null) {
                        ((LPRTCRecorderImpl) recorder).onScreenShareError();
                    }
                    break;
                case -1309:
                case -1308:
                    if (recorder != null) {
                        ((LPRTCRecorderImpl) recorder).onScreenShareError();
                    }
                    break;
                case 11003:
                    sdkContext.getRoomErrorListener().onError(new LPError(-50, "无摄像头权限"));
                    break;
                case 20006:
                    sdkContext.getRoomErrorListener().onError(new LPError(-51, "超过当前设备支持最大渲染路数"));
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Mix stream events are posted to the main thread and forwarded only while a player and engine
     * exist: an added stream passes its address to the player, an update refreshes it, and a
     * removal resets that stream's resolutions.
     */
    private void handleMixStreamAdded(String streamId, MixSteamAddressBean mixSteamAddressBean) {
        if (player != null && rtcEngine != null) {
            ((LPRTCPlayerBase) player).onStreamAddressReceived(streamId, mixSteamAddressBean);
        }
    }

    private void handleMixStreamUpdate(String streamId, MixSteamAddressBean mixSteamAddressBean) {
        if (player != null && rtcEngine != null) {
            ((LPRTCPlayerBase) player).onStreamAddressUpdate(streamId, mixSteamAddressBean);
        }
    }

    private void handleMixStreamRemoved(String streamId) {
        if (player != null && rtcEngine != null) {
            ((LPRTCPlayerBase) player).resetStreamResolutions(streamId);
        }
    }

    /**
     * The stop code from the engine is passed to the recorder unchanged.
     */
    private void stopScreenShare(int i) {
        if (recorder instanceof LPRTCRecorderImpl) {
            ((LPRTCRecorderImpl) recorder).onScreenShareStopped(i);
        }
    }

    private void resumeScreenShare() {
        if (recorder instanceof LPRTCRecorderImpl) {
            ((LPRTCRecorderImpl) recorder).onScreenShareResumed();
        }
    }

    private void pauseScreenShare() {
        if (recorder instanceof LPRTCRecorderImpl) {
            ((LPRTCRecorderImpl) recorder).onScreenSharePaused();
        }
    }

    private void startScreenShare() {
        if (recorder instanceof LPRTCRecorderImpl) {
            ((LPRTCRecorderImpl) recorder).onScreenShareStarted();
        }
    }

    /**
     * Registered in initRtmpEngine; unlike the RTC observer, its callbacks call the player
     * directly on the callback thread without posting.
     */
    public BLiveRtmpEventObserver rtmpEventObserver = new BLiveRtmpEventObserver() {

        // Holds the height from the most recent resolution change.
        public int frameHeight;

        @Override
        public void onCompletion(String streamId, int index) {
            // Completion and buffering updates reach only players of type LPPlayerBase.
            if (player instanceof LPPlayerBase) {
                ((LPPlayerBase) player).notifyPlayComplete(streamId, index);
            }
        }

        @Override
        public void onBufferingUpdate(String streamId, int percent, int nCurrentBuffered) {
            if (player instanceof LPPlayerBase) {
                ((LPPlayerBase) player).notifyBufferingUpdate(streamId, percent, nCurrentBuffered);
            }
        }

        @Override
        public void onFirstFrameAvailable(String streamId, int sessType) {
            // Same as-camera id swap as the RTC observer, but prepareStream runs here on the
            // callback thread instead of being posted.
            if (sdkContext.getSpeakQueueVM().hasAsCameraUser()) {
                if (TextUtils.equals(streamId, sdkContext.getSpeakQueueVM().getAsCameraModel().getUser().getUserId())) {
                    IUserModel replaceUser = sdkContext.getSpeakQueueVM().getReplacedUser();
                    if (replaceUser != null) {
                        streamId = replaceUser.getUserId();
                    }
                }
            }
            ((LPPlayerBase) player).prepareStream(streamId, sessType);
        }

        @Override
        public void onRemoteVideoAvailable(String streamId, int sessType) {

        }

        @Override
        public void onSeekComplete(String streamId, int nSeekPosition) {

        }

        @Override
        public void onFrameResolutionChanged(int width, int height, int rotation, int sessType, String streamId) {
            frameHeight = height;
            if (player != null) {
                ((LPPlayerBase) player).onVideoSizeChanged(streamId, sessType, width, height);
            }
        }

        @Override
        public void onRtmpLag(String rtmpUrl) {

        }

        @Override
        public void onOccurError(BLiveError error, String streamUrl) {
            // Error -73 with an RTC player schedules a replay of the failing URL after 5 seconds.
            // Removing any pending task first means repeated errors leave one pending retry
            // holding the newest URL. Every error is logged whatever its code.
            if (error.getCode() == -73 && player instanceof LPRTCPlayerBase) {
                mainHandler.removeCallbacks(rtmpRetryTask);
                rtmpRetryTask.setUrl(streamUrl);
                mainHandler.postDelayed(rtmpRetryTask, 5000L);
            }
            AliYunLogHelper.getInstance().addErrorLog("ijk error " + error.getMessage());
        }

        /**
         * 分辨率转清晰度
         */
        public int heightToQualityLevel(int height) {
            // Maps a frame height to a level by thresholds: 1080 and above gives 5, 720 gives 4,
            // 540 gives 3, 360 gives 2, 180 gives 1, and anything under 180 stays -1. For example,
            // 719 gives 3.
            int level = -1;
            if (height >= 1080) {
                level = 5;
            } else if (height >= 720) {
                level = 4;
            } else if (height >= 540) {
                level = 3;
            } else if (height >= 360) {
                level = 2;
            } else if (height >= 180) {
                level = 1;
            }
            return level;
        }

    };

    /**
     * One shared instance, so only one retry can be pending; joinRoom and destroyWebrtcEngine
     * cancel it.
     */
    public final RtmpRetryRunnable rtmpRetryTask = new RtmpRetryRunnable();

    public LPAVManagerImpl(LPSDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    @Override
    public void destroy() {
        AliYunLogHelper.getInstance().addDebugLog("LPAVManagerImpl 销毁");
        // Set before releasing anything so error callbacks already queued see it and return.
        destroyed = true;
        if (player != null) {
            player.release();
            player = null;
        }
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        // Runs after player and recorder are set to null, so its setWebrtcEngine(null) calls are
        // skipped here.
        destroyWebrtcEngine();
        LPRxUtils.dispose(webrtcModeSubscription);
    }

    @Override
    public LPPlayer getPlayer() {
        return player;
    }

    @Override
    public LPRecorder getRecorder() {
        return recorder;
    }

    /**
     * Only changes of the flag pass, and within each one-second window only the last value is
     * delivered, on the main thread, to switchRole. For example, true then false inside one window
     * delivers only false.
     */
    public final void subscribeWebrtcMode() {
        webrtcModeSubscription = sdkContext.getSpeakQueueVM().getObservableOfWebrtcMode()
                .distinctUntilChanged()
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::switchRole);
    }

    /**
     * Always creates the RTMP engine first, then switches on mediaServerInfo.rtcType. It returns
     * null on success or LPError -257 for a type that is no longer supported. Type 0 works only
     * for mock or push live rooms and uses LPPlayerBase with LPRecorderImpl; type 1 always fails.
     */
    @Override
    public LPError init(int rtcType, LPMediaServerInfoModel mediaServerInfo) {
        this.mediaServerInfo = mediaServerInfo;
        AliYunLogHelper.getInstance().addDebugLog("LPAVManagerImpl初始化， webrtc类型:" + mediaServerInfo.rtcType);

        initRtmpEngine();
        switch (mediaServerInfo.rtcType) {
            case 0:
                boolean supportBJY = sdkContext.getRoomInfo().isMockLive || sdkContext.getRoomInfo().isPushLive;
                if (supportBJY) {
                    player = new LPPlayerBase(sdkContext, mediaServerInfo);
                    recorder = new LPRecorderImpl();
                } else {
                    return new LPError(-257, "AVSDK 底层不再支持");
                }
                break;
            case 1:
                return new LPError(-257, "百家云 Webrtc 底层不再支持");
            default:
                // Any other type, such as 3 or 4, uses the WebRTC engine and starts following
                // webrtc-mode changes.
                initWebrtcEngine();
                subscribeWebrtcMode();
                break;
        }
        return null;
    }

    /**
     * 设置默认订阅大小流
     *
     * @param type 大小流类型
     */
    @Override
    public void setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type) {
        // Stored only; initWebrtcEngine applies it the next time it creates the engine.
        this.remoteDefaultStreamType = type;
    }

    /**
     * Adjusts volume first. With BLive enabled the engine stays in the room and only changes role,
     * and an audience role also makes player and recorder leave. Without BLive the user joins or
     * leaves the RTC room as a whole.
     */
    private void switchRole(Boolean isMainPresenter) throws Exception {
        adjustAudioVolume();
        if (isMainPresenter) {
            if (sdkContext.enableBLive()) {
                rtcEngine.switchRole(BLiveDef.BLiveRoleType.BLiveRoleAnchor);
            } else {
                joinRoom();
            }
        } else {
            if (sdkContext.enableBLive()) {
                rtcEngine.switchRole(BLiveDef.BLiveRoleType.BLiveRoleAudience);
                if (player != null) {
                    player.leaveRoom();
                }
                if (recorder != null) {
                    recorder.leaveRoom();
                }
            } else {
                leaveRoom();
            }
        }
    }

    /**
     * Disposes both engines, detaches the RTC engine from player and recorder, and cancels any
     * pending RTMP retry. It does not call leaveRoom on them or reset roomJoined.
     */
    public final void destroyWebrtcEngine() {
        LPLogger.d(TAG, "destroyWebrtcEngine");
        if (rtcEngine != null) {
            rtcEngine.dispose();
            rtcEngine = null;
        }
        if (player != null) {
            player.setWebrtcEngine(null);
        }
        if (recorder != null) {
            recorder.setWebrtcEngine(null);
        }
        if (rtmpEngine != null) {
            rtmpEngine.dispose();
            mainHandler.removeCallbacks(rtmpRetryTask);
        }
    }

    /**
     * Disposes the engine and makes player and recorder leave, but keeps them. They still hold the
     * old engine until initWebrtcEngine gives them a new one through setWebrtcEngine.
     */
    public final void releaseRtcEngine() {
        if (rtcEngine != null) {
            rtcEngine.dispose();
        }
        if (player != null) {
            player.leaveRoom();
        }
        if (recorder != null) {
            recorder.leaveRoom();
        }
        rtcEngine = null;
    }

    /**
     * Does nothing while an engine exists. Otherwise it obtains one and reuses any existing player
     * and recorder by handing them the new engine, so a re-join after leaveRoom keeps the same
     * objects.
     */
    public final void initWebrtcEngine() {
        if (rtcEngine == null) {
            rtcEngine = BJYRtcEngine.getInstance();
            if (recorder == null) {
                recorder = new LPRTCRecorderImpl(rtcEngine, sdkContext);
            } else {
                recorder.setWebrtcEngine(rtcEngine);
            }
            if (player == null) {
                // The global flag chooses the replace player over the multi player.
                if (LiveSDK.AUTO_PLAY_SHARING_SCREEN_AND_MEDIA) {
                    player = new LPRTCPlayerReplaceImpl(rtcEngine, sdkContext);
                } else {
                    player = new LPRTCPlayerMultiImpl(rtcEngine, sdkContext);
                }
            } else {
                player.setWebrtcEngine(rtcEngine);
            }
            String videoCodec = sdkContext.getPartnerConfig().webRTCCodec;
            // Only the exact lowercase value "h264" is upper-cased; any other value goes through
            // unchanged.
            if ("h264".equals(videoCodec)) {
                videoCodec = "H264";
            }
            joinParams.put("roomid", sdkContext.getRoomInfo().roomId);
            joinParams.put("username", sdkContext.getCurrentUser().getName());
            joinParams.put("uid", sdkContext.getCurrentUser().getUserId());
            joinParams.put("usernumber", sdkContext.getCurrentUser().getNumber());
            joinParams.put("video_codec", videoCodec);
            joinParams.put("webrtc_info", mediaServerInfo.webRTCInfo);
            joinParams.put("buffer_tcp_default", sdkContext.getPartnerConfig().avConfig.bufferTcpDefault);

            // The small-stream keys are sent only when a positive height is configured.
            if (sdkContext.getPartnerConfig().videoStreamLowHeight > 0) {
                joinParams.put("small_stream_height", sdkContext.getPartnerConfig().videoStreamLowHeight);
                joinParams.put("small_stream_ratio", sdkContext.getPartnerConfig().videoStreamLowRatio);
            }
            joinParams.put("support_live_definition", sdkContext.getPartnerConfig().largeCourseResolution);
            BJYRtcCommon.BJYEngineType webrtcType;
            // Type 4 uses BRTC_TRTC, type 3 uses TENCENT, and any other type uses BRTC_VLOUD.
            switch (mediaServerInfo.rtcType) {
                case 4:
                    webrtcType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC_TRTC;
                    break;
                case 3:
                    webrtcType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT;
                    break;
                default:
                    webrtcType = BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC_VLOUD;
                    break;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("engine_type", webrtcType);
            // Upper-cases the codec inside webRTCInfo itself, and joinParams holds that same map
            // under "webrtc_info", so both see the change.
            if (mediaServerInfo.webRTCInfo.get("video_codec") != null) {
                String codecType = (String) mediaServerInfo.webRTCInfo.get("video_codec");
                if (!TextUtils.isEmpty(codecType)) {
                    mediaServerInfo.webRTCInfo.put("video_codec", codecType.toUpperCase());
                }
            }
            // The server values are copied after engine_type and before the keys below, so the
            // keys set below override any server value with the same name.
            params.putAll(mediaServerInfo.webRTCInfo);
            params.put("disable_frame_dropper", true);//关闭丢帧逻辑
            params.put("extra_params", sdkContext.getRoomInfo().rtcExtConfig);
            params.put("support_blive", sdkContext.enableBLive());
            rtcEngine.initEngine(sdkContext.getContext(), params);
            rtcEngine.setEncVideoMirrorModeLandScape(LiveSDK.IS_TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE);
            // enableLiveSell 0 selects landscape; any other value selects portrait.
            rtcEngine.setVideoResolutionMode(sdkContext.getRoomInfo().enableLiveSell == 0 ? BJYRtcCommon.VideoResolutionMode.VIDEO_MODE_LANDSCAPE : BJYRtcCommon.VideoResolutionMode.VIDEO_MODE_PORTRAIT);
            rtcEngine.setRtcEngineObserver(rtcEventObserver);
            rtcEngine.setRemoteDefaultVideoStreamType(remoteDefaultStreamType);
            rtcEngine.enableSpeakerphone(true);
            List<Map<String, Object>> lpMediaBlockConfig = sdkContext.getPartnerConfig().lpMediaBlockConfig;
            if (lpMediaBlockConfig != null && !lpMediaBlockConfig.isEmpty()) {
                rtcEngine.setBlockConfig(lpMediaBlockConfig);
            }
            if (sdkContext.getRoomInfo().roomType == LPConstants.LPRoomType.DoubleTeachers) {
                rtcEngine.setDefaultStreamRecvMode(false, false);
            }
            // With BLive the engine joins at once; otherwise joining waits for switchRole to
            // receive a true flag.
            if (sdkContext.enableBLive()) {
                joinRoom();
            }
        }
    }


    public final void initRtmpEngine() {
        rtmpEngine = BLiveRtmpEngine.getInstance(sdkContext.getContext());
        rtmpEngine.setRtmpEngineObserver(rtmpEventObserver);
    }

    /**
     * Cancels any pending RTMP retry and recreates the engine if it was released. A join status of
     * -2 is reported as LPError -256, and roomJoined becomes true whatever the status.
     */
    public final void joinRoom() {
        if (roomJoined) {
            return;
        }
        mainHandler.removeCallbacks(rtmpRetryTask);
        initWebrtcEngine();
        int status = rtcEngine.joinRoom(joinParams);
        AliYunLogHelper.getInstance().addDebugLog("joinRoom status=" + status);
        if (status == -2) {
            sdkContext.getRoomErrorListener().onError(new LPError(-256, "暂不支持您的设备"));
        }
        roomJoined = true;
    }

    /**
     * Releases the engine and clears roomJoined so a later joinRoom can build a new engine.
     */
    public final void leaveRoom() {
        if (!roomJoined) {
            return;
        }
        AliYunLogHelper.getInstance().addDebugLog("leaveRoom");
        releaseRtcEngine();
        roomJoined = false;
    }

    /**
     * Only for rooms that support mix streaming: it copies the volume ratio from one stream to the
     * other. When mix mode is on, voice call goes to music and normal audio mode is set; otherwise
     * music goes to voice call. For example, voice call 3 of 5 is 0.6, and with a music maximum of
     * 15 music becomes round(9.0) = 9.
     */
    public final void adjustAudioVolume() {
        AudioManager audioManager = (AudioManager) sdkContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (sdkContext.getSpeakQueueVM().isSupportMixStreaming()) {
            if (sdkContext.getSpeakQueueVM().isMixModeOn()) {
                float percent = ((float) audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL) / audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Math.round(percent * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), 8);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                float percent = ((float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, Math.round(percent * (audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL))), 8);
            }
        }
    }

    /**
     * Holds the URL of the last failed stream; the RTMP error handler sets it before posting this
     * task, and run replays it through the player only when it is not empty.
     */
    public class RtmpRetryRunnable implements Runnable {
        public String url;

        private RtmpRetryRunnable() {
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(url)) {
                ((LPPlayerBase) player).replayCurrentStream(url);
            }
        }
    }
}
