/*
 * Implements the RTC engine facade by choosing a vendor adapter at initialization from the engine
 * type (a Tencent adapter or a BRTC adapter) and then forwarding almost every call to it.
 * initEngine must run first: it builds the adapter, initializes it with the caller's options and
 * registers a phone call listener, and only on success sets the init flag that several methods
 * check. Most methods read the inherited adapter and observer fields and return a fixed fallback
 * when no adapter exists. Phone call changes are passed to both the adapter and the observer.
 * dispose unregisters the listener, drops the observer and adapter and clears the init flag, so
 * initEngine can build a fresh adapter afterwards.
 */
package com.baijiayun.bjyrtcengine;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.Tools.AppRTCPhoneListener;
import com.baijiayun.bjyrtcengine.Tools.DeviceInfoHelper;
import com.baijiayun.blive.context.BLiveDef;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.brtc.sdk.BRTCListener;

public class BJYRtcEngineImpl extends BJYRtcEngine {

    private static final String TAG = "bjyrtc-BJYRtcEngineImpl";
    /**
     * Android SDK level from which initPhoneListener checks READ_PHONE_STATE before registering
     * for call state.
     */
    private static final int API_31 = 31;

    private Context mContext = null;
    /**
     * Last known call state. It is set true on connect and false on hangup; any other phone state
     * keeps the previous value, and that value is what the observer receives.
     */
    private boolean mPhoneCallIned = false;

    //system call state listener
    TelephonyManager telephonyManager = null;
    /**
     * Receives call state from TelephonyManager and hands it to callPhoneStateListener; it must be
     * the same instance in listen() and in the unregistering listen() in dispose.
     */
    private AppRTCPhoneListener callPhoneListener = null;
    //system call state listener's observer
    private AppRTCPhoneListener.PhoneStateListener callPhoneStateListener = null;

    /**
     * Set only after the adapter initialized and the phone listener was set up, and cleared by
     * dispose. The publish, unpublish, subscribe, startPreview and joinRoom guards read it.
     */
    private boolean mInit = false;

    BJYRtcEngineImpl() {
        super();
    }

    @Override
    public boolean initEngine(Context context, Map<String, Object> engineOptions) {
        // A second call returns true at once, keeps the existing adapter and ignores the new
        // context and options; call dispose first to re-initialize.
        if (mInit) {
            LogUtil.w(TAG, "Engine had been initialized");
            return true;
        }
        // Base class setup runs before the inherited engine type and extra params fields are read
        // below.
        super.initEngine(context, engineOptions);

        // The application context is kept instead of the caller's, so the long-lived engine and
        // the phone listener do not hold on to a shorter-lived context such as an Activity.
        this.mContext = context.getApplicationContext();

        DeviceInfoHelper.printDeviceInfo();
        DeviceInfoHelper.printMediaCodecInfo();

        // init engine
        LogUtil.i(TAG, "begin init Engine..." + ((null == mEngineAdapter) ? "null" : "not null") + " engine type: " + getEngineType());
        // The Tencent type gets TcAdapter, and both BRTC types share BRTCAdapter. Any other type
        // returns false with mInit still false and no phone listener registered.
        if (getEngineType() == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_TENCENT) {
            LogUtil.i(TAG, "Create Tencent Adapter.");
            mEngineAdapter = new TcAdapter(mContext);
        } else if (getEngineType() == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC_TRTC
                || getEngineType() == BJYRtcCommon.BJYEngineType.BJY_ENGINE_TYPE_BRTC_VLOUD) {
            LogUtil.i(TAG, "Create BRTC Adapter.");
            mEngineAdapter = new BRTCAdapter(mContext);
        } else {
            return false;
        }
        // Writes into the caller's map under "extra_params", so engineOptions must be mutable; an
        // immutable map would throw UnsupportedOperationException here.
        if (!TextUtils.isEmpty(mExternalExtraParams)) {
            engineOptions.put("extra_params", mExternalExtraParams);
        }
        // On failure the new adapter stays in mEngineAdapter while mInit stays false. Plain
        // forwarding methods still reach that adapter, while the guarded ones report
        // ENGINE_NOT_INITIALIZED.
        if (!mEngineAdapter.initEngine(engineOptions)) {
            return false;
        }
        LogUtil.i(TAG, "init Engine finished, version:" + getSdkVersion());

        // init phone call listener
        initPhoneListener();
        mInit = true;

        return true;
    }

    @Override
    public boolean setBlockConfig(List<Map<String, Object>> configs) {
        // Returns false only when no adapter exists; otherwise it reports true without regard to
        // what the adapter did with the configs.
        if (null == mEngineAdapter) {
            return false;
        }
        mEngineAdapter.setBlockConfig(configs);
        return true;
    }

    /**
     * Checks the permission for this process's own pid and uid; startPreview uses it for the
     * camera permission.
     */
    private static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(
                permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the call-state callback, wraps it in an AppRTCPhoneListener and registers that with
     * TelephonyManager for LISTEN_CALL_STATE. It is called only from initEngine, after the adapter
     * initialized.
     */
    private void initPhoneListener() {

        LogUtil.d(TAG, "Init phone call listener.");
        callPhoneListener = null;
        LogUtil.d(TAG, "Phone call listener is null.");

        // On hangup or connect it updates mPhoneCallIned and tells the adapter. The observer is
        // notified on every state change, even when no adapter exists or the state is neither of
        // those two, with whatever value the flag holds.
        callPhoneStateListener = new AppRTCPhoneListener.PhoneStateListener() {
            @Override
            public void onPhoneStateChanged(AppRTCPhoneListener.PHONESTATE phoneState) {
                LogUtil.d(TAG, "Receive phone call state changed: " + phoneState);
                if (null != mEngineAdapter) {
                    if (phoneState == AppRTCPhoneListener.PHONESTATE.PHONE_STATE_HANGUP) {
                        mPhoneCallIned = false;
                        mEngineAdapter.phoneStateChanged(false);
                    } else if (phoneState == AppRTCPhoneListener.PHONESTATE.PHONE_STATE_CONNECT) {
                        mPhoneCallIned = true;
                        mEngineAdapter.phoneStateChanged(true);
                    }
                }
                if (null != mObserver) {
                    mObserver.onPhoneStatus(mPhoneCallIned);
                }
            }
        };
        LogUtil.d(TAG, "Create phone call listener.");
        callPhoneListener = new AppRTCPhoneListener(mContext, callPhoneStateListener);
        // Registration happens only while no TelephonyManager is held; dispose clears it, so the
        // next initEngine registers again.
        if (null == telephonyManager) {
            // From API 31 on, listening for call state requires READ_PHONE_STATE. Without that
            // permission nothing is registered, telephonyManager stays null, and the adapter and
            // observer never hear about calls. Below API 31 registration is unconditional.
            if (Build.VERSION.SDK_INT >= API_31) {
                int result = mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                if (result == PackageManager.PERMISSION_GRANTED) {
                    telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    telephonyManager.listen(callPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            } else {
                telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                telephonyManager.listen(callPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }
    }

    @Override
    public String getSdkVersion() {
        // Asks the adapter twice, once for the log and once for the result. Without an adapter a
        // placeholder string is returned rather than null.
        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "SDK version:" + mEngineAdapter.getSdkVersion());
            return mEngineAdapter.getSdkVersion();
        } else {
            LogUtil.e(TAG, "engine Adapter is null.");
            return "null EngineAdapter";
        }

    }

    @Override
    public void dispose() {
        LogUtil.i(TAG, "dispose BJYRtcEngine");
        // Unregisters with LISTEN_NONE before the references are dropped, so the system no longer
        // calls into a disposed engine.
        if (telephonyManager != null) {
            telephonyManager.listen(callPhoneListener, PhoneStateListener.LISTEN_NONE);
            telephonyManager = null;
        }
        callPhoneStateListener = null;
        callPhoneListener = null;
        // The observer is cleared here, so after dispose and a new initEngine the caller must set
        // it again to get errors and phone status.
        mObserver = null;

        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "engine adapter dispose.");
            mEngineAdapter.dispose();
            mEngineAdapter = null;
        }
        // Clearing the flag lets a later initEngine pass its early return and create a new
        // adapter.
        mInit = false;
        System.gc();
    }

    @Override
    public String getMediaServers() {
        // Returns null when no adapter exists.
        if (null != mEngineAdapter) {
            LogUtil.d(TAG, "get media servers address.");
            return mEngineAdapter.getMediaServers();
        } else {
            return null;
        }
    }

    @Override
    public void switchMediaServer(String server) {
        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "switch media server to " + server);
            mEngineAdapter.switchMediaServer(server);
        }
    }

    @Override
    public int joinRoom(Map<String, Object> roomInfo) {
        LogUtil.i(TAG, "start to join room.");
        // An empty roomInfo is rejected with -1 only when an observer is set; with no observer the
        // empty map goes on to the adapter. A null map throws NullPointerException here.
        if (roomInfo.isEmpty()) {
            if (null != mObserver) {
                LogUtil.e(TAG, "roomInfo is empty.");
                mObserver.onOccurError(BJYRtcErrors.INVALID_PARAMS);
                return -1;
            }
        }
        // Unlike the empty check, this reports the error but does not return. With mInit false but
        // an adapter kept from a failed init, the adapter's joinRoom still runs and its result is
        // returned.
        if (!mInit) {
            if (null != mObserver) {
                LogUtil.e(TAG, "engine is not initialized when join room.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
            }
        }

        if (null != mEngineAdapter) {
            return mEngineAdapter.joinRoom(roomInfo);
        }

        // -1 means no adapter exists.
        return -1;
    }

    @Override
    public void publish(boolean audio, boolean video) {
        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "publish, audio:" + audio + " video:" + video + ", The adapter is " + mEngineAdapter.hashCode());
        }
        // The not-initialized guard returns only when an observer is set; with no observer it
        // falls through to the adapter checks below.
        if (!mInit) {
            if (null != mObserver) {
                LogUtil.e(TAG, "engine is not initialized when publish.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }
        // Publishing is skipped when the adapter already reports published, so repeated calls do
        // nothing, and changed audio/video flags are not applied until unpublish.
        if (null != mEngineAdapter && !mEngineAdapter.isPublished()) {
            mEngineAdapter.publish(audio, video);
        }
    }

    @Override
    public void unpublish() {
        if (null != mEngineAdapter) {
            LogUtil.d(TAG, "unpublish local stream." + "+The adapter is " + mEngineAdapter.hashCode());
        }
        if (!mInit) {
            if (null != mObserver) {
                LogUtil.e(TAG, "engine is not initialized when unpublish.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }
        // Mirrors publish: the adapter is asked to unpublish only while it reports published, so
        // extra calls do nothing.
        if (null != mEngineAdapter && mEngineAdapter.isPublished()) {
            mEngineAdapter.unpublish();
        }
    }

    @Override
    public boolean isFrontCamera() {
        if (null != mEngineAdapter) {
            LogUtil.d(TAG, "current camera is front:" + mEngineAdapter.isFrontCamera());
            return mEngineAdapter.isFrontCamera();
        } else {
            // Without an adapter the front camera is reported by default.
            return true;
        }
    }

    @Override
    public boolean getRemoteStreamStatus(String uid, int sessionType) {
        // The adapter is queried twice, once for the log and once for the result; false when no
        // adapter exists.
        if (null != mEngineAdapter) {
            LogUtil.d(TAG, "remote stream uid:" + uid + " status:" + mEngineAdapter.getRemoteStreamStatus(uid, sessionType));
            return mEngineAdapter.getRemoteStreamStatus(uid, sessionType);
        } else {
            return false;
        }
    }

    @Override
    public void subscribe(String streamId, boolean isPushAudio, boolean isPushVideo, int videoResolution) {
        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "subscribe stream:" + streamId + "(a:" + isPushAudio + ",v:" + isPushVideo + "), session type:" + videoResolution + "The adapter is " + mEngineAdapter.hashCode());
        }
        // Same guard as publish, but there is no already-subscribed check, so each call is
        // forwarded to the adapter.
        if (!mInit) {
            if (null != mObserver) {
                LogUtil.e(TAG, "engine is not initialized when subscribe.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }
        if (null != mEngineAdapter) {
            mEngineAdapter.subscribe(streamId, isPushAudio, isPushVideo, videoResolution);
        }
    }

    @Override
    public void unsubscribe(String streamId, int videoResolution) {
        LogUtil.i(TAG, "unsubscribe stream:" + streamId + ", session type:" + videoResolution);
        // No init check here; the call goes to the adapter whenever one exists.
        if (null != mEngineAdapter) {
            mEngineAdapter.unsubscribe(streamId, videoResolution);
        }
    }

    @Override
    public void play(String streamId, BJYVideoCanvas canvas, int videoResolution) {
        LogUtil.i(TAG, "play stream:" + streamId + ", session type:" + videoResolution + ", adapter is " + ((null == mEngineAdapter) ? "null" : mEngineAdapter.getName()));
        if (null != mEngineAdapter) {
            // Exceptions from the adapter are caught and printed, so a rendering failure does not
            // reach the caller, who gets no sign of it.
            try {
                mEngineAdapter.play(streamId, canvas, videoResolution);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean isPublished() {
        if (null != mEngineAdapter) {
            LogUtil.d(TAG, "isPublished:" + mEngineAdapter.isPublished());
            return mEngineAdapter.isPublished();
        } else {
            return false;
        }
    }

    @Override
    public boolean isAudioAttached() {
        if (null != mEngineAdapter) {
            return mEngineAdapter.isAudioAttached();
        } else {
            return false;
        }
    }

    @Override
    public boolean isVideoAttached() {
        if (null != mEngineAdapter) {
            return mEngineAdapter.isVideoAttached();
        } else {
            return false;
        }
    }

    @Override
    public void setVideoResolution(int resolutionLevel) {
        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "wanted video resolution by level: " + resolutionLevel);
            mEngineAdapter.changeVideoResolutionByLevel(resolutionLevel);
        }
    }

    @Override
    public void setVideoResolution(int width, int height) {
        if (null != mEngineAdapter) {
            LogUtil.i(TAG, "wanted video resolution [" + width + "x" + height + "]");
            // The width and height go to the overload of the adapter's by-level method that takes
            // two ints.
            mEngineAdapter.changeVideoResolutionByLevel(width, height);
        }
    }

    @Override
    public BJYVideoResolution getVideoResolution() {
        // Returns the adapter's resolution, or null when either it or the adapter is absent.
        if (null != mEngineAdapter) {
            BJYVideoResolution videoResolution = mEngineAdapter.getVideoResolution();
            if (null != videoResolution) {
                return videoResolution;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int muteLocalMic(boolean mute) {
        LogUtil.i(TAG, "mute local mic:" + mute);
        // The adapter's return code is passed through; -1 means no adapter exists. The other
        // int-returning forwarders below follow the same rule.
        if (null != mEngineAdapter) {
            return mEngineAdapter.muteLocalMic(mute);
        }
        return -1;
    }

    @Override
    public int muteLocalCamera(boolean mute) {
        LogUtil.i(TAG, "mute local camera:" + mute);
        if (null != mEngineAdapter) {
            return mEngineAdapter.muteLocalCamera(mute);
        }
        return -1;
    }

    @Override
    public int enableSpeakerphone(boolean enabled) {
        LogUtil.i(TAG, "enable speaker phone:" + enabled);
        if (null != mEngineAdapter) {
            return mEngineAdapter.enableSpeakerphone(enabled);
        }
        return -1;
    }

    @Override
    public int switchCamera() {
        LogUtil.i(TAG, "switch camera.");
        if (null != mEngineAdapter) {
            return mEngineAdapter.switchCamera();
        }
        return -1;
    }

    @Override
    public boolean checkH264VideoCodecSupported() {
        if (null != mEngineAdapter) {
            return mEngineAdapter.isH264VideoCodecSupported();
        } else {
            return false;
        }
    }

    /**
     * The observer is kept here for engine-level errors and phone status, and passed to the
     * current adapter if there is one.
     */
    @Override
    public void setRtcEngineObserver(BJYRtcEventObserver _observer) {
        LogUtil.d(TAG, "set rtcEngine observer:" + _observer);
        mObserver = _observer;
        if (null != mEngineAdapter) {
            mEngineAdapter.setRtcEngineObserver(_observer);
        }
    }

    @Override
    public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener) {
        // With no adapter the listener is dropped, not stored for later.
        if (null != mEngineAdapter) {
            mEngineAdapter.setAudioFrameListener(listener);
        }
    }

    @Override
    public void startPreview(BJYVideoCanvas canvas) {
        // Defaults to a local view preview.
        startPreview(true, canvas);
    }

    @Override
    public void startPreview(boolean isLocalView, BJYVideoCanvas canvas) {
        LogUtil.i(TAG, "start preview.");
        // Both guards return only when an observer is set. With no observer a null canvas goes on
        // to the permission check and the adapter.
        if (!mInit) {
            if (null != mObserver) {
                LogUtil.e(TAG, "engine is not initialized when start preview.");
                mObserver.onOccurError(BJYRtcErrors.ENGINE_NOT_INITIALIZED);
                return;
            }
        }
        if (null == canvas) {
            if (null != mObserver) {
                LogUtil.e(TAG, "canvas is null when start preview.");
                mObserver.onOccurError(BJYRtcErrors.INVALID_PARAMS);
                return;
            }
        }
        // When the camera permission is missing the adapter is not asked to preview; the error
        // goes to the observer if one is set.
        if (!hasPermission(mContext, Manifest.permission.CAMERA)) {
            LogUtil.e(TAG, "camera no permission.");
            if (null != mObserver) {
                mObserver.onOccurError(BJYRtcErrors.NOT_CAMERA_PERMISSION);
            }
        } else {
            if (null != mEngineAdapter) {
                mEngineAdapter.startPreview(isLocalView, canvas);
            }
        }
    }

    @Override
    public void stopPreview() {
        LogUtil.i(TAG, "stop preview.");
        if (null != mEngineAdapter) {
            // Exceptions from the adapter are caught and printed, so stopping never throws to the
            // caller.
            try {
                mEngineAdapter.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BJYVideoCanvas createVideoCanvas(String renderParentViewStr, boolean containVideoView) {
        LogUtil.d(TAG, "create video canvas.");
        // Returns null when no adapter exists.
        if (null != mEngineAdapter) {
            return mEngineAdapter.createVideoCanvas(renderParentViewStr, containVideoView);
        }
        return null;
    }

    @Override
    public void muteRemoteAudio(String streamId, boolean isMute, int videoResolution) {
        LogUtil.i(TAG, "remote audio:" + streamId + " is mute:" + isMute + ", session type:" + videoResolution);
        if (null != mEngineAdapter) {
            mEngineAdapter.muteRemoteAudio(streamId, isMute, videoResolution);
        }
    }

    @Override
    public void muteRemoteVideo(String streamId, boolean isMute, int videoResolution) {
        LogUtil.i(TAG, "mute remote video:" + streamId + ", session type:" + videoResolution + ", mute:" + isMute);
        if (null != mEngineAdapter) {
            mEngineAdapter.muteRemoteVideo(streamId, isMute, videoResolution);
        }
    }

    @Override
    public void unmuteRemoteVideo(String streamId, BJYVideoCanvas canvas, int videoResolution) {
        LogUtil.i(TAG, "unmute remote video:" + streamId + ", session type:" + videoResolution);
        if (null != mEngineAdapter) {
            mEngineAdapter.unmuteRemoteVideo(streamId, canvas, videoResolution);
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean isMute) {
        LogUtil.i(TAG, "all remote audio is mute:" + isMute);
        if (null != mEngineAdapter) {
            mEngineAdapter.muteAllRemoteAudio(isMute);
        }
    }

    @Override
    public void muteAllRemoteVideo(boolean isMute) {
        LogUtil.i(TAG, "all remote video is mute:" + isMute);
        if (null != mEngineAdapter) {
            mEngineAdapter.muteAllRemoteVideo(isMute);
        }
    }

    @Override
    public void saveScreenshot(String savePath, int videoResolution) {
        if (null != mEngineAdapter) {
            // An IOException from the adapter is printed and not rethrown; the caller cannot tell
            // whether the screenshot was saved.
            try {
                mEngineAdapter.saveScreenshot(savePath, videoResolution);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void enableLogReport(boolean enable) {
        if (null != mEngineAdapter) {
            mEngineAdapter.enableLogReport(enable);
        }
    }

    @Override
    public void setLocalVideoMirror(BJYRtcCommon.VideoMirrorMode mode) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setLocalVideoMirror(mode);
        }
    }

    @Override
    public int enableDualStreamMode(boolean enable) {
        if (null != mEngineAdapter) {
            // -1 when no adapter exists; otherwise the adapter's code.
            return mEngineAdapter.enableDualStreamMode(enable);
        } else {
            return -1;
        }
    }

    @Override
    public int setRemoteVideoStreamType(String streamId, int videoStream, BJYRtcCommon.DualStreamType streamType) {
        if (null != mEngineAdapter) {
            return mEngineAdapter.setRemoteVideoStreamType(streamId, videoStream, streamType);
        } else {
            return -1;
        }
    }

    @Override
    public int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType streamType) {
        if (null != mEngineAdapter) {
            return mEngineAdapter.setRemoteDefaultVideoStreamType(streamType);
        } else {
            return -1;
        }
    }

    @Override
    public void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mode) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setEncVideoMirrorMode(mode);
        }
    }

    /**
     * 是否对采集的横屏视频画面进行镜像
     */
    @Override
    public void setEncVideoMirrorModeLandScape(boolean isMirror) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setEncVideoMirrorModeLandScape(isMirror);
        }
    }

    /**
     * 获取当前编码视频镜像模式
     */
    @Override
    public BJYRtcCommon.VideoMirrorMode getEncVideoMirrorMode() {
        if (null != mEngineAdapter) {
            // Without an adapter AUTO_MIRROR is reported as the default mode.
            return mEngineAdapter.getEncVideoMirrorMode();
        } else {
            return BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;
        }
    }

    @Override
    public void setVideoResolutionMode(BJYRtcCommon.VideoResolutionMode resolutionMode) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setVideoResolutionMode(resolutionMode);
        }
    }

    @Override
    public void setRtcLagConfigs(int audioLevel, int videoHeight, int videoWidth, int videoFps) {
        // Only the Tencent adapter gets these settings; instanceof is also false for null, so no
        // separate null check is needed.
        if (mEngineAdapter instanceof TcAdapter) {
            mEngineAdapter.setRtcLagConfigs(audioLevel, videoHeight, videoWidth, videoFps);
        }
    }

    @Override
    public void setLocalViewRotation(BJYRtcCommon.VideoRotation rotation) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setLocalViewRotation(rotation);
        }
    }

    @Override
    public void setVideoEncoderRotation(BJYRtcCommon.VideoRotation rotation) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setVideoEncoderRotation(rotation);
        }
    }

    @Override
    public void startScreenCapture(int screenVideoResolution, int screenVideoBitRate, View shareView) {
        // Without an adapter the capture request is silently ignored, as are pause, resume and
        // stop below.
        if (mEngineAdapter != null) {
            mEngineAdapter.startScreenCapture(screenVideoResolution, screenVideoBitRate, shareView);
        }
    }

    @Override
    public void stopScreenCapture() {
        if (mEngineAdapter != null) {
            mEngineAdapter.stopScreenCapture();
        }
    }

    @Override
    public void pauseScreenCapture() {
        if (mEngineAdapter != null) {
            mEngineAdapter.pauseScreenCapture();
        }
    }

    @Override
    public void resumeScreenCapture() {
        if (mEngineAdapter != null) {
            mEngineAdapter.resumeScreenCapture();
        }
    }

    @Override
    public void setBeautyLevel(float level) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setBeautyLevel(level);
        }
    }

    @Override
    public void setWhitenessLevel(float level) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setWhitenessLevel(level);
        }
    }

    @Override
    public void changeMusicMode(boolean enable) {
        if (null != mEngineAdapter) {
            mEngineAdapter.changeMusicMode(enable);
        }
    }

    @Override
    public boolean isMusicModeOn() {
        // False when no adapter exists.
        if (null != mEngineAdapter) {
            return mEngineAdapter.isMusicModeOn();
        }
        return false;
    }

    @Override
    public void switchRole(BLiveDef.BLiveRoleType role) {
        // The role change reaches the adapter only if one exists; nothing is stored here.
        if (null != mEngineAdapter) {
            mEngineAdapter.switchRole(role);
        }
    }

    @Override
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        if (null != mEngineAdapter) {
            mEngineAdapter.setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
        }
    }
}
