/*
 * Defines the callback contract through which an RTC engine adapter reports events to the
 * application. The events cover room join, publish and subscribe results, remote media
 * availability, screen capture state, mixed-stream changes, frame and connection changes, and
 * periodic statistics. Subclasses must implement every abstract callback; only the two statistics
 * callbacks have empty default bodies. The two nested holder classes carry the values passed to
 * those statistics callbacks.
 */
package com.baijiayun.bjyrtcengine;

import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.blive.bean.MixSteamAddressBean;
import com.baijiayun.blive.context.BLiveDef;

public abstract class BJYRtcEventObserver {
	/**
	 * Plain mutable holder for one remote user's receive statistics, handed to onRemoteStreamStats
	 * together with the user id. No field is validated, and unset fields keep Java's zero or null
	 * defaults.
	 */
	public static class  RemoteStreamStats{
		public String uid;
		public BJYRtcCommon.BJYSessionType sessType;
		public double  receivedVideoBitrate;
		public double  receivedVideoLostRate;
		public double  receivedAudioBitrate;
		public double  receivedAudioLossRate;
		public int fps;
		public int width;
		public int height;

	}

	/**
	 * Plain mutable holder for the local publishing statistics handed to onLocalStreamStats.
	 * Besides send-side bitrate, loss, frame rate and size, it also carries upload and download
	 * loss and separate audio and video round-trip values.
	 */
	public static class LocalStreamStats{
		public BJYRtcCommon.BJYSessionType sessionType;
		public double videoBitrateSent;
		public double videoPacketsLostRateSent;
		public double audioBitrateSent;
		public double audioPacketsLostRateSent;
		public int fpsSent;
		public int width;
		public int height;
		public int uploadLossRate;
		public int downloadLossRate;
		public int audioRtt;
		public int videoRtt;
	}

	public abstract void onOccurError(BJYRtcErrors errorCode);
    public abstract void onPublishFreeze(BJYRtcCommon.BJYEngineType engineType, String uid, boolean freeze);

    public abstract void onJoinRoomResult(int resultCode);//进入房间
	public abstract void onPublishResult(int resultCode, String msg);//发布结果回调
	public abstract void onUnpublishResult(int resultCode, String streamId);//取消发布时
	public abstract void onSubscribeResult(int resultcode, String streamId, String oldStreamId);//订阅与替换成功回调
	public abstract void onUnsubscribeResult(int resultcode, String streamId);//取消订阅
	public abstract void onRtcLag(String streamId);
	public abstract void onRtcLagV1(String streamId);
	public abstract void onRemoteVideoAvailable(String streamId,int streamType, boolean available);
	public abstract void onRemoteAudioAvailable(String streamId,int streamType, boolean available);
	public abstract void onScreenshotReady(String streamId, String uid);//截屏结果返回
	public abstract void onSwitchRole(BLiveDef.BLiveRoleType roleType);
	public abstract void onPhoneStatus(boolean inPhone);
	public abstract void onScreenCaptureStarted();
	public abstract void onScreenCapturePaused();
	public abstract void onScreenCaptureResumed();
	public abstract void onScreenCaptureStoped(int reason);

	public abstract void  onMixStreamUpdate(String streamId, MixSteamAddressBean addressBean);
	public abstract void  onMixStreamAdded(String streamId, MixSteamAddressBean addressBean);
	public abstract void  onMixStreamRemoved(String streamId);
	public abstract void onFirstFrameAvailable(String uid, int type);
	public abstract void onFrameResolutionChanged(int width, int height, int rotation, int type,String uid);

	public abstract void onStreamConnectionChange(int state,String uid, BJYRtcCommon.BJYStreamState stream);


	 /**
	  * Has an empty default body, so an observer that does not track remote statistics need not
	  * override it.
	  */
	 public  void onRemoteStreamStats(String uid,RemoteStreamStats streamStats){

	 }

	public  void onLocalStreamStats(LocalStreamStats stats){}


}
