/*
 * Login client for the master server. requestServerInfo sends one server_info_req describing the
 * room, the user, the Android endpoint and the media capabilities, and getLoginObservable exposes
 * the server_info_res answers as a cached stream observed on the main thread. On a socket failure
 * it advances the inherited backup-address index and reconnects at once, with no delay, until the
 * attempts reach the number of backup addresses. After that it reports error code -49 through
 * subjectOfFailure instead.
 */
package com.baijiayun.livecore;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPLoginModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.baijiayun.network.webscoket.BJNetworkClientState;
import com.baijiayun.network.webscoket.IBJNetworkClient;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import okio.ByteString;

public class MasterServer extends LPWSServer {

    public Observable<LPLoginModel> loginObservable;

    public static final String SERVER_INFO_REQ_TYPE = "server_info_req";
    public static final String SERVER_INFO_RES_TYPE = "server_info_res";

    public MasterServer(String url, List<LPIpAddress> backupIpAddrs) {
        super(url, backupIpAddrs);
        setClientName(MasterServer.class.getSimpleName());
    }

    /**
     * loginUser must be non-null. Its number is sent as teacher_number whatever the user type.
     * parent_class_id is sent only when it is non-empty, and msConfigParams, if given, is
     * converted to JSON by Gson and nested as ms_config. The full user object is included, and the
     * final text is also written to the verbose log.
     */
    public void requestServerInfo(String roomId, String parentRoomId, int roomType, int linkType, int udp_foreign_proxy, int tcp_foreign_proxy,
                           int audioCodecType, int webrtc_type, Map<Object, Object> msConfigParams, String partnerId, LPUserModel
                                   loginUser) {
        JsonObject loginDict = new JsonObject();
        loginDict.addProperty("message_type", SERVER_INFO_REQ_TYPE);
        loginDict.addProperty("class_id", roomId);
        loginDict.addProperty("teacher_number", loginUser.getNumber());
        loginDict.addProperty("user_type", loginUser.getType().getType());
        loginDict.addProperty("class_type", roomType);
        loginDict.addProperty("end_type", LPConstants.LPEndType.Android.getType());
        loginDict.addProperty("link_capability", linkType);
        loginDict.addProperty("udp_foreign_proxy", udp_foreign_proxy);
        loginDict.addProperty("tcp_foreign_proxy", tcp_foreign_proxy);
        loginDict.addProperty("audio_codec", audioCodecType);
        loginDict.addProperty("webrtc_type", webrtc_type);
        loginDict.addProperty("partner_id", partnerId);
        if (!TextUtils.isEmpty(parentRoomId)) {
            loginDict.addProperty("parent_class_id", parentRoomId);
        }
        if (msConfigParams != null) {
            loginDict.add("ms_config", LPJsonUtils.jsonParser.parse(LPJsonUtils.gson.toJson(msConfigParams)));
        }
        loginDict.add("user", LPJsonUtils.toJsonObject(loginUser));
        String content = LPJsonUtils.toString(loginDict);
        sendLoginRequest(content);
        AliYunLogHelper.getInstance().addVerboseLog(getWSServerName()+" 登录参数："+content);
    }

    @Override
    public void onFailure(IBJNetworkClient bjWebSocketClient, Throwable e) {
        if (reconnectCount >= backupIpAddrs.size()) {
            if (subjectOfFailure != null) {
                subjectOfFailure.onNext(new LPError(-49, e));
            }
            return;
        }
        if (backupIpAddrs.size() > 0) {
            backupIndex = (++backupIndex) % backupIpAddrs.size();
        }
        reconnectCount++;
        connect();
        AliYunLogHelper.getInstance().addErrorLog(getWSServerName()+" onFailure 重连次数="+reconnectCount+
                ", 当前备用地址下标="+backupIndex+", 备用地址个数："+backupIpAddrs.size());
    }

    @Override
    public void onMessage(IBJNetworkClient bjWebSocketClient, ByteString bytes) {

    }

    @Override
    public void onClose(IBJNetworkClient bjWebSocketClient) {

    }

    @Override
    public void onStateChanged(IBJNetworkClient bjWebSocketClient, BJNetworkClientState connectionState) {

    }

    @Override
    public String getWSServerName() {
        return "LPMasterServer";
    }

    public Observable<LPLoginModel> getLoginObservable() {
        // Created once and cached; observeOn moves delivery of login results to the main thread.
        if (loginObservable == null) {
            loginObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPLoginModel.class, SERVER_INFO_RES_TYPE))
                    .observeOn(AndroidSchedulers.mainThread());
        }
        return loginObservable;
    }
}
