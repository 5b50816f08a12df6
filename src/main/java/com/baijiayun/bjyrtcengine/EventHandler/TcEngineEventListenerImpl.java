/*
 * Turns TRTC SDK callbacks into BJYRtcEventObserver events, using Enums to convert Tencent string
 * ids into numeric uids, BJY uid strings and session types. A map from uid to TencentPeer records,
 * for each user, whether audio and video are attached and whether onPublishResult has fired, so
 * that publish is reported once per peer and the entry is dropped once both tracks are gone.
 * Statistics go to both the observer and the TcAdapter, which also receives screen-capture stops,
 * unsubscribes and freeze-check toggles. Most callbacks notify only after setEngineObserver has
 * been called, and setLocalUserId adds the local peer to the same map.
 */
package com.baijiayun.bjyrtcengine.EventHandler;

import android.os.Bundle;
import android.text.TextUtils;

import com.baijiayun.bjyrtcengine.BJYRtcEventObserver;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcCommon;
import com.baijiayun.bjyrtcengine.Defines.BJYRtcErrors;
import com.baijiayun.bjyrtcengine.Defines.TencentPeer;
import com.baijiayun.bjyrtcengine.Enums;
import com.baijiayun.bjyrtcengine.LogUtil;
import com.baijiayun.bjyrtcengine.TcAdapter;
import com.tencent.liteav.TXLiteAVCode;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * TRTC 回调
 */
public class TcEngineEventListenerImpl extends TRTCCloudListener {

    private static final String TAG = "TcAdapterListener";

    /**
     * Null until setEngineObserver runs; the availability callbacks still update peer flags while
     * it is null and only skip the notifications.
     */
    private BJYRtcEventObserver mObserver;

    /**
     * Stays a placeholder with uid -1 until setLocalUserId replaces it; onFirstVideoFrame uses
     * this uid whenever TRTC passes an empty userId.
     */
    private TencentPeer mLocalUserPeer = new TencentPeer(-1);
    /**
     * Keyed by numeric uid and holds remote peers plus, after setLocalUserId, the local peer;
     * onExitRoom empties it completely.
     */
    private final Map<Integer, TencentPeer> mAllPeers = new HashMap<>();

   private TcAdapter tcAdapter;

    public TcEngineEventListenerImpl(TcAdapter adapter) {
        tcAdapter = adapter;
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        LogUtil.d(TAG, "onError: status code is " + errMsg);

        // When starting a screen capture fails, the adapter stops the capture before the error is
        // reported, whether or not an observer is set.
        if (errCode == TXLiteAVCode.ERR_SCREEN_CAPTURE_START_FAIL){
            tcAdapter.stopScreenCapture();
        }

        if (mObserver != null) {
            // The raw TRTC code and message are passed on unchanged.
            BJYRtcErrors bjyRTCError = new BJYRtcErrors(errCode, errMsg);
            mObserver.onOccurError(bjyRTCError);
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
    }


    @Override
    public void onEnterRoom(long result) {

        LogUtil.d(TAG, "onEnterRoomResult: status code is " + result);

        // For example, a result of 350 is reported as 0 and a result of -1 as -1; the long is
        // narrowed to int only when it is negative.
        if (mObserver != null) {
            // The observer receives 0 on success and the negative result on failure.
            mObserver.onJoinRoomResult(result < 0 ? (int) result : 0);
        }
    }

    @Override
    public void onExitRoom(int reason) {
        LogUtil.d(TAG, "onExitRoomResult: status code is " + reason);

        // Only the map is reset and mLocalUserPeer is kept, so the local peer is absent from
        // mAllPeers until setLocalUserId runs again.
        mAllPeers.clear();
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        LogUtil.d(TAG, "onRemoteUserEnterRoom "+userId);
        int uid = Enums.userIdToUid(userId);

        // Only a uid that is not yet tracked gets a new peer and a publish callback; if an
        // availability callback already created the peer, nothing is reported here.
        if (!mAllPeers .containsKey(uid)){
            TencentPeer peer = new TencentPeer(uid);
            mAllPeers.put(uid, peer);
            if (mObserver != null){

                    String bjyUid = Enums.convertBRTCUidToBJYUid(uid);
                    int sessionType = Enums.getSessionTypeFromUserId(uid);

                // The flag is set on the new remote peer, so a later audio or video available
                // call for this uid does not fire onPublishResult again.
                if (peer != null){
                        peer.setHasFiredPublishResult(true);
                    }
                LogUtil.d(TAG, "[callback] onPublishResult, uid="+bjyUid +", sessType="+sessionType + ", from onUserJoined");
                    // Publish is reported as soon as the user joins, before any track is known to
                    // be available.
                    mObserver.onPublishResult(sessionType, bjyUid);
            }

        }

    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        LogUtil.d(TAG, "onRemoteUserLeaveRoom : uid is [" + userId + "]  var2: " + reason);
        int uid = -1;
        try {
            // A non-numeric userId leaves uid at -1, and the method then returns without touching
            // the map or notifying.
            uid = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (uid == -1){
            return;
        }

        String bjyUid = Enums.convertTencentUidToBJYUid(uid);
        int sessionType = Enums.getSessionTypeFromUserId(uid);
        if (mObserver != null) {

            // Only session type 0 is handled, and only when an observer is set: the peer is
            // removed, the adapter unsubscribes, and then onUnpublishResult fires. Other session
            // types are ignored.
            if (sessionType == 0){

                mAllPeers.remove(uid);
                tcAdapter.unsubscribe(bjyUid, sessionType,false);
                mObserver.onUnpublishResult(sessionType,bjyUid);
            }

        }     }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        int uid = Integer.parseInt(userId);
        TencentPeer peer;
        // The peer is created when first seen, so this callback works even if no enter event was
        // recorded for the uid.
        if (mAllPeers.containsKey(uid)) {
            peer = mAllPeers.get(uid);
        } else {
            peer = new TencentPeer(uid);
            mAllPeers.put(uid, peer);
        }
        peer.setVideoAttach(available);
        LogUtil.d(TAG, "Current peers count is :["+mAllPeers.size()+"]");
        String bjyUid = Enums.convertTencentUidToBJYUid(uid);
        int sessionType = Enums.getSessionTypeFromUserId(uid);

            // Freeze checking is switched off when video goes away; onFirstVideoFrame switches it
            // back on.
            if (!available) {
                if (tcAdapter != null) {
                    tcAdapter.EnableCheckFreezed(available , userId);
                }
            }
            LogUtil.d(TAG, "onUserVideoAvailable: The userId is:[" +
                    bjyUid + "] Session Type is : ["+ sessionType + "] available :[" +
                    available + "]");

            if (mObserver != null) {

                // Publish fires only for the first available track. For example, audio available
                // followed by video available for the same peer gives one onPublishResult, because
                // the audio callback already set the flag.
                if (available) {
                    if (!peer.hasFiredPublishResult()) {
                        LogUtil.d(TAG, "[callback] onPublishResult : The userId is:[" +
                                bjyUid + "] Session Type is : ["+ sessionType);
                        peer.setHasFiredPublishResult(true);
                        mObserver.onPublishResult(sessionType, bjyUid);
                    }
                    onRemoteVideoAvailable(bjyUid, sessionType, true);
                } else {
                    onRemoteVideoAvailable(bjyUid, sessionType, false);
                    // The peer is dropped only if publish was reported and audio is also gone; a
                    // later available event then creates a new peer whose flag is still unset, so
                    // publish fires again.
                    if (peer.hasFiredPublishResult() && !peer.isAudioAttach()) {
                        peer.setHasFiredPublishResult(false);
                        mAllPeers.remove(uid);
                    }
                }
            }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        int uid = Integer.parseInt(userId);

            TencentPeer peer;
            if (mAllPeers.containsKey(uid)){
                peer = mAllPeers.get(uid);
            }else {
                peer = new TencentPeer(uid);
                mAllPeers.put(uid, peer);
            }

        if (peer != null) {
            peer.setAudioAttach(available);
        }

        if (!mAllPeers.containsKey(uid)
                ) {
            mAllPeers.put(uid, peer);
        }
        String bjyUid = Enums.convertTencentUidToBJYUid(uid);
        int sessionType = Enums.getSessionTypeFromUserId(uid);
            LogUtil.d(TAG, "onUserAudioAvailable: The userId is:[" +
                    bjyUid + "] Session Type is : ["+ sessionType + "] available :[" +
                    available + "]");
            // Returns early without an observer, but the audio flag has already been stored on the
            // peer.
            if (mObserver == null) {
                return;
            }
            if (available) {
                if (!peer.hasFiredPublishResult()) {
                    peer.setHasFiredPublishResult(true);
                    mObserver.onPublishResult(sessionType, bjyUid);
                }
                mObserver.onRemoteAudioAvailable(bjyUid, sessionType, true);
            } else {
                mObserver.onRemoteAudioAvailable(bjyUid, sessionType, false);
                // Mirrors the video rule: the peer is removed once audio goes away, provided video
                // is already detached and publish had been reported.
                if (peer.hasFiredPublishResult() && !peer.isVideoAttach()) {
                    peer.setHasFiredPublishResult(false);
                    mAllPeers.remove(uid);
                }
            }

    }


    @Override
    public void onFirstAudioFrame(String userId) {
    }

    @Override
    public void onStatistics(TRTCStatistics statistics) {

        // Each remote entry becomes a RemoteStreamStats tagged as camera master whatever the
        // actual stream, with finalLoss reported as the video loss rate.
        for (TRTCStatistics.TRTCRemoteStatistics remoteStats : statistics.remoteArray) {

            if (mObserver != null) {
                String strUid = remoteStats.userId;
                // If no peer is tracked for this user id, only the observer receives the stats and
                // every adapter call is skipped.
                TencentPeer peer = mAllPeers.get(Integer.valueOf(remoteStats.userId));
                BJYRtcEventObserver.RemoteStreamStats streamStats = new BJYRtcEventObserver.RemoteStreamStats();
                streamStats.fps = remoteStats.frameRate;
                streamStats.height = remoteStats.height;
                streamStats.receivedVideoBitrate = remoteStats.videoBitrate;
                streamStats.receivedAudioBitrate = remoteStats.audioBitrate;
                streamStats.width = remoteStats.width;
                streamStats.uid = strUid;
                streamStats.sessType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER;
                streamStats.receivedVideoLostRate = remoteStats.finalLoss;
                if (mObserver != null) {
                    mObserver.onRemoteStreamStats(strUid, streamStats);
                }
                if (tcAdapter != null) {
                    if (peer != null) {
                        tcAdapter.pushRemoteStreamStats(strUid, streamStats, peer.isVideoAttach() , peer.isAudioAttach());
                        // A true return from updateRemoteStreamDimension means the size has
                        // changed, and this is reported as a camera-master frame resolution
                        // change.
                        if (tcAdapter.updateRemoteStreamDimension(strUid, streamStats.width, streamStats.height) && mObserver != null) {
                            //分辨率发生变化
                            LogUtil.i(TAG, "Video resolution changed, uid=" + streamStats.uid + ", new size:" + streamStats.width + "x" + streamStats.height);
                            mObserver.onFrameResolutionChanged(streamStats.width, streamStats.height, 0, Enums.SessionTypeToInteger(Enums.BJYSessionType.BJY_SESSION_CAMERA_MASTER), streamStats.uid);
                        }
                    }
                }
            }
        }
        // Every local entry takes the room-wide upLoss and downLoss from the top-level statistics
        // rather than a value of its own.
        for (TRTCStatistics.TRTCLocalStatistics localStats : statistics.localArray) {
            if (mObserver!=null) {
                BJYRtcEventObserver.LocalStreamStats localStreamStats = new BJYRtcEventObserver.LocalStreamStats();
                localStreamStats.audioBitrateSent = localStats.audioBitrate;
                localStreamStats.videoBitrateSent = localStats.videoBitrate;
                localStreamStats.fpsSent = localStats.frameRate;
                localStreamStats.width = localStats.width;
                localStreamStats.height = localStats.height;
                localStreamStats.sessionType = BJYRtcCommon.BJYSessionType.BJY_SESSION_CAMERA_MASTER;
                // 上行丢包率为 100 时不更新
                if (statistics.upLoss!=100) {
                    // The video loss rate and the upload loss rate both come from the same upLoss
                    // value.
                    localStreamStats.videoPacketsLostRateSent = statistics.upLoss;
                    localStreamStats.uploadLossRate = statistics.upLoss;
                }
                localStreamStats.downloadLossRate = statistics.downLoss;

                if (tcAdapter != null){
                    tcAdapter.pushLoaclStreamStats(localStreamStats);
                }
                if (mObserver != null){
                    mObserver.onLocalStreamStats(localStreamStats);
                }

            }
        }
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        LogUtil.d(TAG, "[call back] onFirstVideoFrame: userId == ["+userId+"]streamType"
                + " == ["+streamType+"] width=" + width + ", height="+ height);


        // An empty userId is treated as the local user, so the local uid is used for the parse and
        // the map lookup.
        if (TextUtils.isEmpty(userId)){
            userId = String.valueOf(mLocalUserPeer.getUid());
        }
        int uid = Integer.parseInt(userId);


        String bjyUid = Enums.convertTencentUidToBJYUid(uid);
        int sessionType = Enums.getSessionTypeFromUserId(uid);
        TencentPeer peer;
        // Only tracked peers trigger onFirstFrameAvailable; a frame for an unknown uid, including
        // the local one after onExitRoom has emptied the map, is only logged.
        peer = mAllPeers.get(uid);
            if (mObserver != null && peer != null) {
                peer.setmHasFiredFirstVideoFrame(true);
                mObserver.onFirstFrameAvailable(bjyUid, sessionType);
                if (tcAdapter != null) {
                    // Turns freeze checking back on, matching the switch-off in
                    // onUserVideoAvailable.
                    tcAdapter.EnableCheckFreezed(true , userId);
                }
            }

    }

    @Override
    public void onSendFirstLocalVideoFrame(int streamType) {
        LogUtil.d(TAG, "onSendFirstLocalVideoFrame:Code is [" + streamType + "]");
        // The first local frame only marks the local peer as published, and only when an observer
        // is set; no observer callback fires here.
        if (mObserver != null&& !mLocalUserPeer.hasFiredPublishResult()) {
            mLocalUserPeer.setHasFiredPublishResult(true);
        }
    }

    @Override
    public void onSendFirstLocalAudioFrame() {
        LogUtil.d(TAG, "onSendFirstLocalAudioFrame Success!");
        if (mObserver != null&& !mLocalUserPeer.hasFiredPublishResult()) {
            mLocalUserPeer.setHasFiredPublishResult(true);
        }
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    @Override
    public void onUserEnter(String s) {

    }

    @Override
    public void onUserExit(String s, int i) {

    }

    @Override
    public void onScreenCaptureStarted() {
        if (mObserver != null) {
            mObserver.onScreenCaptureStarted();
        }
    }

    @Override
    public void onScreenCapturePaused() {
        if (mObserver != null) {
            mObserver.onScreenCapturePaused();
        }
    }

    @Override
    public void onScreenCaptureResumed() {
        if (mObserver != null) {
            mObserver.onScreenCaptureResumed();
        }
    }

    @Override
    public void onScreenCaptureStopped(int i) {
        if (mObserver != null) {
            mObserver.onScreenCaptureStoped(i);
        }
    }

    public void onSubscribedResult(int sessType,String uid){
        LogUtil.d(TAG, "onSubscribeResult : sType is ["+sessType+"] uid is ["+uid+"]");

        if (mObserver != null) {
            mObserver.onSubscribeResult(sessType, uid, null);
        }
    }


    public void setEngineObserver(BJYRtcEventObserver observer) {
        mObserver = observer;
    }

    /**
     * Replaces the placeholder and registers the local peer under the same uid; a non-numeric
     * userId makes parseInt throw NumberFormatException.
     */
    public void setLocalUserId(String userId) {
        // 初始化person
        mLocalUserPeer = new TencentPeer(Integer.parseInt(userId));
        mAllPeers.put(Integer.valueOf(userId), mLocalUserPeer);
    }

    /**
     * Uses Enums.convertUid to turn the BJY uid and session type back into the numeric map key; if
     * conversion or parsing throws, it returns before notifying. The observer receives the
     * original uid, and when video is available the peer's first-video-frame flag is set.
     */
    public void onRemoteVideoAvailable(String uid, int sessType, boolean ifHaveVideo){
        LogUtil.d(TAG, "onRemoteVideoAvailable , uid:["+uid+"], sType :[" +
                sessType + "]");
        String newUid = uid;
        int realUid = -1;
        try {
            newUid = Enums.convertUid(uid, sessType);
            realUid = Integer.parseInt(newUid);
        }catch (Exception e){
            LogUtil.d(TAG, "uid convert error!!!");
            e.printStackTrace();
            return;
        }

        if (mObserver != null) {
            mObserver.onRemoteVideoAvailable(uid, sessType, ifHaveVideo);

            if(ifHaveVideo) {
                if (mAllPeers.containsKey(realUid)) {
                    TencentPeer peer2 = mAllPeers.get(realUid);
                    if (peer2 != null && !peer2.hasFiredFirstVideoFrame()) {
                        peer2.setmHasFiredFirstVideoFrame(true);
                    }
                }
            }
        }
    }

    public void setTcAdapter(TcAdapter adapter) {
        tcAdapter = adapter;
    }

    /**
     * Replaces the tracked peer with a new TencentPeer for the converted uid, so the flags
     * recorded on the old peer are discarded before the observer is told.
     */
    public void unsubscribed(int sessType,String uid){
        LogUtil.d(TAG, "onUnsubscribeResult: uid = [" + uid + "] sType = [" + sessType);
        String newUid = Enums.convertUid(uid, sessType);
        int iuid = Integer.parseInt(newUid);
        mAllPeers.put(iuid, new TencentPeer(iuid));

        if (mObserver != null) {
            mObserver.onUnsubscribeResult(sessType, uid);
        }

    }

    public void onUnpublishResult(int sessType,String uid){
        LogUtil.d(TAG, "onUnpublishResult: uid = [" + uid + "] sType = [" + sessType);

        if (mObserver != null) {
            mObserver.onUnpublishResult(sessType, uid);
        }
    }

    /**
     * The local peer is marked as published before forwarding, and only when an observer is set.
     */
    public void onPublishResult(int sessType, String uid) {
        if (mObserver != null) {
            if (mLocalUserPeer != null) {
                mLocalUserPeer.setHasFiredPublishResult(true);
            }
            mObserver.onPublishResult(sessType, uid);
        }
    }

    public void onPublishFreeze(BJYRtcCommon.BJYEngineType engineType, String uid, boolean freezed) {
        if (mObserver != null){
            mObserver.onPublishFreeze(engineType, uid , freezed);
        }
    }

    public void onRtcLag(String uid){
        if(mObserver != null){
            mObserver.onRtcLag(uid);
        }
    }
}
