/*
 * Holds the state and helpers shared by vendor-specific RTC adapters and declares the operations
 * each adapter must provide: engine setup, preview, joining a room, publishing, subscribing,
 * muting, screen capture and screenshots. Subclasses supply a VideoEncConfig and an event
 * observer. The two parse helpers then fold server-sent resolution presets into that config, and
 * parseWebrtcExt also fills mWebRTCExtParams with log servers, keyframe interval and auto-switch
 * settings. The dual-stream methods have do-nothing defaults that return 0, so only adapters that
 * support them need to override.
 */
package com.baijiayun.bjyrtcengine;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.LiveDefinitionModel;
import com.baijiayun.bjyrtcengine.Defines.WebRTCExtParams;
import com.baijiayun.blive.context.BLiveDef;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.brtc.sdk.BRTCListener;
import org.json.JSONArray;
import org.json.JSONObject;

//抽象类，由具体子类实现多厂商服务接入
public abstract class BaseAdapter {
	private final static String TAG = "bjyrtc-BaseAdapter";
	protected Context mContext;
	protected boolean mSelfPublished;
	protected boolean isAudioAttached, isVideoAttached;
	protected String mLocalUserId, mToken, mUserNumber;

	protected VideoEncConfig mVideoEncConfig;
	/**
	 * Null until a subclass assigns it, typically from setRtcEngineObserver.
	 */
	protected BJYRtcEventObserver	mRtcEventObserver = null;
	/**
	 * This is the value getEncVideoMirrorMode returns. The base setEncVideoMirrorMode does
	 * nothing, so this stays AUTO_MIRROR unless a subclass writes the field.
	 */
	protected BJYRtcCommon.VideoMirrorMode mVideoEncMirrorMode = BJYRtcCommon.VideoMirrorMode.AUTO_MIRROR;

	protected int mSmallStreamRatio = 0;
	protected int mSmallStreamHeight = 180;

	protected WebRTCExtParams mWebRTCExtParams;
	protected String adapterName = "BaseAdapter" ;
	private Gson gson = new Gson();
	protected Handler mainHandler ;
	/**
	 * Creating mWebRTCExtParams here is what lets parseWebrtcExt pass its null check. The Handler
	 * is bound to the context's main looper, so anything posted to it runs on the UI thread.
	 */
	protected BaseAdapter(Context context){
		mContext = context ;
		mWebRTCExtParams = new WebRTCExtParams();
		mainHandler = new Handler(context.getMainLooper());
	}

	public boolean isPublished() { return mSelfPublished;}
	public boolean isAudioAttached(){return isAudioAttached;}

	/**
	 * Reports the width and height of whichever preset the encoder config currently has selected.
	 * Returns null before a subclass has set mVideoEncConfig.
	 */
	public BJYRtcEngine.BJYVideoResolution getVideoResolution(){
		if( mVideoEncConfig != null) {
			VideoBaseProps props = mVideoEncConfig.getSelectedVideoProp();
			BJYRtcEngine.BJYVideoResolution videoResolution= new BJYRtcEngine.BJYVideoResolution(props.resolution.width,
					props.resolution.height);
			return videoResolution;
		}
		return null;
	}

	public void setPublished(boolean pub) {mSelfPublished = pub;}

	public void enableLogReport(boolean enable){
	}

	abstract public boolean initEngine(Map<String, Object> optimizationConfig );
    abstract public int switchCamera();
	abstract public boolean isFrontCamera() ;
	abstract public void setRtcEngineObserver( BJYRtcEventObserver rtcEventObserver);
	abstract public BJYRtcEngine.BJYVideoCanvas createVideoCanvas(String streamId, boolean local);
	abstract public void startPreview(BJYRtcEngine.BJYVideoCanvas videoCanvas);
	abstract public void startPreview(boolean local, BJYRtcEngine.BJYVideoCanvas videoCanvas);
	abstract public void stopPreview();

	abstract public int joinRoom(Map<String, Object> joinRoomConfig);
	abstract public void subscribe(String streamId,boolean isVideo, boolean isAudio, int controlTimeout);
	abstract public void unsubscribe(String streamId, int controlTimeout);
	abstract public void unsubscribe(String streamId, int controlTimeout,boolean isAudio);
	
	abstract public void publish(boolean isVideo, boolean isAudio);
	abstract public void publish(boolean isVideo, boolean isAudio, boolean isMainstream);
	abstract public void unpublish();
	abstract public void play(String streamId, BJYRtcEngine.BJYVideoCanvas videoCanvas, int controlTimeout);
    @Deprecated
	abstract public void unmuteRemoteVideo(String streamId, BJYRtcEngine.BJYVideoCanvas videoCanvas, int controlTimeout);

	abstract public void muteAllRemoteVideo( boolean mute);
	abstract public void muteAllRemoteAudio( boolean mute);

	abstract public void muteRemoteVideo(String streamId, boolean mute, int controlTimeout);
	abstract public void muteRemoteAudio(String streamId, boolean mute, int controlTimeout);
	abstract public boolean getRemoteStreamStatus(String streamId, int controlTimeout);


    abstract public void setLocalViewRotation(BJYRtcCommon.VideoRotation rotation);
    abstract public void setVideoEncoderRotation(BJYRtcCommon.VideoRotation rotation);
    abstract public void setEncVideoMirrorModeLandScape(boolean landScape);
	abstract public void setLocalVideoMirror(BJYRtcCommon.VideoMirrorMode mirrorMode);
	public void setEncVideoMirrorMode(BJYRtcCommon.VideoMirrorMode mirrorMode){}
	public BJYRtcCommon.VideoMirrorMode getEncVideoMirrorMode() {
		return mVideoEncMirrorMode;
	}
	abstract public void setVideoResolutionMode(BJYRtcCommon.VideoResolutionMode resolutionMode);

	abstract public boolean isMusicModeOn();
	abstract public int muteLocalMic(boolean isMute);
	abstract public int muteLocalCamera( boolean isStream);
	abstract public int enableSpeakerphone(boolean isEnabled);

	abstract public boolean isVideoAttached();
	abstract public void changeVideoResolutionByLevel(int level,int videoResolution);
	abstract public void changeVideoResolutionByLevel(int level);

	abstract public void setAudioFrameListener(BRTCListener.BRTCAudioFrameListener listener);
	abstract public void dispose();
	abstract public boolean setBlockConfig(List<Map<String, Object>> blockConfigs);

	abstract public boolean switchMediaServer(String serverId);
	abstract public String getMediaServers();
	abstract public String getSdkVersion();
	abstract public void switchRole(BLiveDef.BLiveRoleType roleType);
	abstract public boolean isH264VideoCodecSupported();

	abstract public   void saveScreenshot(String streamId, int masterStream) throws IOException;

	abstract public void setRtcLagConfigs(int X, int Y, int Z, int X2);
	abstract public void changeMusicMode(boolean musicMode);

	abstract public void startScreenCapture(int width, int height, View view);
	abstract public void stopScreenCapture();
	abstract public void resumeScreenCapture();
	abstract public void pauseScreenCapture();

	abstract public void setWhitenessLevel(float level);
	abstract public void setBeautyLevel(float level);
	abstract public void phoneStateChanged(boolean isInCall);
	abstract public void setDefaultStreamRecvMode(boolean auto_recv_video, boolean auto_recv_audio);
	/**
	 * Default for adapters without dual-stream support: it ignores its arguments and reports 0.
	 * The next two methods follow the same pattern.
	 */
	public   int setRemoteVideoStreamType(String streamId, int controlTimeout, BJYRtcCommon.DualStreamType videoStreamType){
		return 0;
	}

	public   int enableDualStreamMode(boolean bEnable){
		return 0;
	}

	public   int setRemoteDefaultVideoStreamType(BJYRtcCommon.DualStreamType type){
		return 0;
	}

	/**
	 * Returns true only when a non-empty "resolution" section was parsed completely. Any JSON
	 * error is caught and printed, which stops parsing at that point, so every section after the
	 * failing key is left unchanged.
	 */
	protected boolean parseWebrtcExt(Map<String, Object> optimizationConfig){
		if( mWebRTCExtParams == null )
			return false;

		boolean ret = false;
		try {
			Map<String, String> definitions = new HashMap<>();
			// The map is wrapped as a JSONObject so nested values can be read with typed getters.
			JSONObject jsonObject = new JSONObject(optimizationConfig);
			if( jsonObject.has("resolution")) {
				// The "resolution" value is turned back into text and parsed afresh as its own
				// object.
				JSONObject definitionsJsonObject = new JSONObject(jsonObject.get("resolution").toString());
				Iterator<String> iter = definitionsJsonObject.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					// Each named preset is collected as text first and parsed in the next loop.
					String value = definitionsJsonObject.getString(key);
					definitions.put(key, value);
				}

				if (!definitions.isEmpty()) {
					for (Map.Entry<String, String> entry : definitions.entrySet()) {
						// Every preset needs all six keys; a missing one throws, which skips the
						// remaining sections and returns false. For example, width 640, height
						// 480, max_framerate 15, min_bitrate 300 and max_bitrate 600 reach
						// updateVideoPropByName as (640, 480, 600, 15, 300).
						JSONObject definitionJsonObject = new JSONObject(entry.getValue());
						WebRTCExtParams.AVParams param = new WebRTCExtParams.AVParams();
						param.width = definitionJsonObject.getInt("width");
						param.height = definitionJsonObject.getInt("height");
						param.frameRate = definitionJsonObject.getInt("max_framerate");
						param.minBitrate = definitionJsonObject.getInt("min_bitrate");
						param.maxBitrate = definitionJsonObject.getInt("max_bitrate");
						param.audioBitrate = definitionJsonObject.getInt("audio_max_bitrate");

						// Without an encoder config the preset is still parsed, and a malformed
						// one still aborts the method, but a valid one has no effect.
						if( mVideoEncConfig != null)
							mVideoEncConfig.updateVideoPropByName(param.width,param.height,param.maxBitrate,param.frameRate,param.minBitrate);
					}
					if( mVideoEncConfig != null)
						mVideoEncConfig.printSupportedVideoProps();

					ret = true;
				}
			}
			// URLs are appended to mLogServersUrl rather than replacing earlier ones, and empty
			// entries are skipped. Calling this twice with the same list adds each URL twice.
			if( jsonObject.has("webrtc_log_url")) {
				JSONArray logUrls = jsonObject.getJSONArray("webrtc_log_url");
				for (int i = 0; i < logUrls.length(); i++) {
					String logUrl = logUrls.getString(i);
					LogUtil.i(TAG, "Log server[" + i + "]:" + logUrl);
					if (!logUrl.isEmpty()) {
						mWebRTCExtParams.mLogServersUrl.add(logUrl);
					}
				}
			}

			if( jsonObject.has("video_keyframe_interval")){
				mWebRTCExtParams.videoKeyframeInterval = jsonObject.getInt("video_keyframe_interval");
			}

			if( jsonObject.has("auto_switch")){
				JSONObject autoSwitch = jsonObject.getJSONObject("auto_switch");
				if( autoSwitch.has("enable")){
					// Any non-zero "enable" value turns auto switch on, so 2 counts as true just
					// like 1.
					mWebRTCExtParams.enableAutoSwitch = autoSwitch.getInt("enable") == 0 ? false: true;
				}
				if( autoSwitch.has("thresholds")){
					String autoSwitchThreshold = autoSwitch.getString("thresholds");
					// An empty thresholds string keeps the previous autoSwitchThreshold.
					if( !autoSwitchThreshold.isEmpty()) {
						mWebRTCExtParams.autoSwitchThreshold = autoSwitchThreshold;
					}
				}
			}



		}catch (Exception e){
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Gson-based variant for a config already held as a JsonObject. It expects mVideoEncConfig to
	 * be set beforehand, and it skips null entries in the model's definition list.
	 */
	protected void parseLiveDefinitionConfig(JsonObject jsonObject) {

		LiveDefinitionModel model = gson.fromJson(jsonObject, LiveDefinitionModel.class);
		List<WebRTCExtParams.AVParams> definitions = model.getAllDefinitions();

		for (WebRTCExtParams.AVParams definition : definitions) {
			if( definition == null ) {
				continue;
			}

			//最大码率取最小码率
			definition.maxBitrate = definition.minBitrate;

			// Because maxBitrate was just overwritten, both bitrate arguments are equal: a
			// definition with min 300 and max 600 arrives as (w, h, 300, fps, 300). The AVParams
			// objects inside the model are changed in place.
			mVideoEncConfig.updateVideoPropByName(definition.width, definition.height, definition.maxBitrate, definition.frameRate, definition.minBitrate);
		}
		// Logs the resulting preset list once, after all definitions have been applied.
		mVideoEncConfig.printSupportedVideoProps();
	}

	/**
	 * Returns adapterName, which is "BaseAdapter" unless a subclass reassigns the protected field.
	 */
	public String getName() {
		return adapterName;
	}
}
