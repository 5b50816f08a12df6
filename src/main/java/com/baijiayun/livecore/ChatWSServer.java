/*
 * Chat signalling client over a websocket. It builds JSON signals carrying a message_type field
 * for login, heartbeat, public and private messages, revokes, mute triggers, whisper history,
 * message pull and translation, and sends every one of them through sendSignal into the inherited
 * client's request queue. Incoming responses are exposed as lazily created, cached streams, each
 * built for one receive or response message_type. login records the class, user and partner so
 * that the timer started by onFailure can reconnect and log in again, advancing a backup-address
 * index with a delay that grows from 1 to 5 seconds. A heartbeat runs every 10 seconds while the
 * connection state is Connected and stops on any other state.
 */
package com.baijiayun.livecore;

import android.text.TextUtils;

import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPMessageTranslateModel;
import com.baijiayun.livecore.models.LPRoomForbidAllModel;
import com.baijiayun.livecore.models.LPSignalUserModel;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPWhisperListModel;
import com.baijiayun.livecore.models.chatresponse.LPResChatLoginModel;
import com.baijiayun.livecore.models.chatresponse.LPResMessagePullModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.roomresponse.LPRoomForbidChatModel;
import com.baijiayun.livecore.network.ChatServer;
import com.baijiayun.livecore.network.LPRoomServerImpl;
import com.baijiayun.livecore.network.LPWSServer;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPFlowable;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPObservable;
import com.baijiayun.livecore.utils.LPWSResponseEmitter;
import com.baijiayun.livecore.utils.LPWSResponseEmitterFlowable;
import com.baijiayun.network.webscoket.BJMessageBody;
import com.baijiayun.network.webscoket.BJNetworkClientState;
import com.baijiayun.network.webscoket.IBJNetworkClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okio.ByteString;

public class ChatWSServer extends LPWSServer implements ChatServer {

    public static final String LOG_TAG = "LPChatServer";
    /**
     * Minimum gap in milliseconds that sendTranslateMessage requires between accepted sends; a gap
     * of exactly this value is still rejected because the check is strict.
     */
    public static final int TRANSLATE_INTERVAL_MS = 1000;
    /**
     * Seconds to wait before the next reconnect tick; starts at 1, grows by 1 after each
     * backup-address attempt and stops growing at 5, and resetReconnectDelay sets it back to 1.
     */
    public int reconnectDelaySeconds = 1;
    public Flowable<LPResChatLoginModel> loginResFlowable;
    /**
     * Pending reconnect timer; onFailure starts a new one only when this is null or already
     * disposed, so failures that arrive while a tick is pending do not stack timers.
     */
    public Disposable reconnectDisposable;
    /**
     * Heartbeat subscription, created when the state becomes Connected and disposed on any other
     * state change.
     */
    public Disposable heartBeatDisposable;
    public Flowable<LPMessageModel> receiveMessageFlowable;
    public Flowable<LPMessageRevoke> revokeFlowable;
    public Flowable<LPMessageRevoke> revokeResFlowable;
    public Observable<LPResMessagePullModel> messagePullObservable;
    public Flowable<LPWhisperListModel> whisperListFlowable;
    public Flowable<LPMessageTranslateModel> translateMessageFlowable;

    /**
     * Values of the message_type field: outgoing signals set one of the req, send or trigger
     * types, and each response stream is created with one of the receive or res types.
     */
    public static final String LOGIN_REQ_TYPE = "login_req";
    public static final String LOGIN_RES_TYPE = "login_res";
    public static final String HEART_BEAT_TYPE = "heart_beat";
    public static final String MESSAGE_SEND_TYPE = "message_send";
    public static final String MESSAGE_RECEIVE_TYPE = "message_receive";
    public static final String WHISPER_SEND_TYPE = "message_whisper_send";
    public static final String WHISPER_RECEIVE_TYPE = "message_whisper_receive";

    public static final String TRANSLATE_SEND_TYPE = "message_translate_send";
    public static final String TRANSLATE_RECEIVE_TYPE = "message_translate_receive";

    public static final String REVOKE_REQ_TYPE = "message_revoke_req";
    public static final String REVOKE_TYPE = "message_revoke";
    public static final String REVOKE_RES_TYPE = "message_revoke_res";
    public static final String FORBID_TRIGGER_TYPE = "message_send_forbid_trigger";
    public static final String FORBID_ALL_TRIGGER_TYPE = "message_send_forbid_all_trigger";
    public static final String WHISPER_LIST_REQ_TYPE = "message_whisper_list_req";
    public static final String WHISPER_LIST_RES_TYPE = "message_whisper_list_res";
    public static final String PULL_REQ_TYPE = "message_pull_req";
    public static final String PULL_RES_TYPE = "message_pull_res";
    public static final String WHISPER_GROUP_REQ_TYPE = "message_whisper_group_req";

    /**
     * Login arguments kept by login so that onReconnectTick can repeat the same login after
     * reconnecting; they stay null until login is first called.
     */
    public LPUserModel loginUser;
    public String classId;
    public String partnerId;
    public LPSDKContext context;
    /**
     * Wall-clock millis of the last translate message actually sent; it is 0 at start, so the
     * first call always passes the interval check.
     */
    public long lastTranslateSendTime;

    /**
     * Calls the no-argument superclass constructor and sets the client name; the other constructor
     * passes the address, timeout and backup list instead and does not set a client name.
     */
    public ChatWSServer(LPSDKContext context) {
        setClientName(ChatWSServer.class.getSimpleName());
        this.context = context;
    }

    public ChatWSServer(String serverAddr, int reconnectTimeoutMs, ArrayList<LPIpAddress> ipAddrs, LPSDKContext context) {
        super(serverAddr, reconnectTimeoutMs, ipAddrs);
        this.context = context;
    }

    @Override
    public String getWSServerName() {
        return LOG_TAG;
    }

    /**
     * Created on the first call and cached, so every caller shares one stream built for login_res
     * responses.
     */
    public Flowable<LPResChatLoginModel> getLoginResFlowable() {
        if (loginResFlowable == null) {
            loginResFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPResChatLoginModel.class, LOGIN_RES_TYPE));
        }
        return loginResFlowable;
    }

    /**
     * Stores the three arguments for replay by the reconnect tick, then sends a login_req whose
     * user is the serialized login user with both webrtc info keys removed; the cast requires the
     * user to serialize to a JSON object.
     */
    public void login(String classId, LPUserModel loginUser, String partnerId) {
        this.classId = classId;
        this.loginUser = loginUser;
        this.partnerId = partnerId;
        JsonObject content = new JsonObject();
        content.addProperty("message_type", LOGIN_REQ_TYPE);
        content.addProperty("class_id", classId);
        content.addProperty("partner_id", partnerId);
        JsonObject user = (JsonObject) LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(loginUser));
        user.remove("webrtc_info");
        user.remove("webrtcInfo");
        content.add("user", user);
        sendSignal(LPJsonUtils.toString(content));
    }

    public void sendHeartBeat() {
        JsonObject content = new JsonObject();
        content.addProperty("message_type", HEART_BEAT_TYPE);
        sendSignal(LPJsonUtils.toString(content));
    }

    public void resetReconnectDelay() {
        reconnectDelaySeconds = 1;
    }

    @Override
    public void onFailure(IBJNetworkClient bjWebSocketClient, Throwable e) {
        if (reconnectDisposable == null || reconnectDisposable.isDisposed()) {
            reconnectDisposable = Observable.timer(reconnectDelaySeconds, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onReconnectTick);
        }
        AliYunLogHelper.getInstance().addErrorLog(getWSServerName()+" onFailure");
    }

    /**
     * Once the attempts reach the number of backup addresses, resets the counter and index and
     * reconnects; otherwise it advances the index cyclically, counts the attempt and reconnects.
     * Both paths log in again with the stored arguments. With 3 backups, starting at count 0 and
     * index -1, successive ticks give index 0, 1, 2 and count 1, 2, 3, and the fourth tick resets
     * to count 0 and index -1; meanwhile the delay goes 1, 2, 3, 4, because the reset branch does
     * not raise it.
     */
    private void onReconnectTick(Long aLong) throws Exception {
        if (!(context.getRoomServer() instanceof LPRoomServerImpl && ((LPRoomServerImpl) context.getRoomServer()).getWSConnectionState() == BJNetworkClientState.Connected))//房间服务器WS未连接时不重连
            return;
        if (reconnectCount >= backupIpAddrs.size()) {
            reconnectCount = 0;
            backupIndex = -1;
            connect();
            login(classId, loginUser, partnerId);
            return;
        }
        if (backupIpAddrs.size() > 0) {
            // Pre-increment then modulo wraps the index; with 2 backups it goes -1 to 0, 0 to 1,
            // then 1 back to 0.
            backupIndex = (++backupIndex) % backupIpAddrs.size();
        }
        reconnectCount++;
        connect();
        login(classId, loginUser, partnerId);
        if (reconnectDelaySeconds < 5) {
            reconnectDelaySeconds += 1;
        }
    }

    @Override
    public void onClose(IBJNetworkClient bjWebSocketClient) {

    }

    @Override
    public void onReconnect(IBJNetworkClient bjWebSocketClient) {
        disconnect();
    }

    @Override
    public void onSentMessageFailure(IBJNetworkClient bjWebSocketClient, BJMessageBody message) {
        super.onSentMessageFailure(bjWebSocketClient, message);
        // A login message that failed to send is moved to the head of the request queue so it goes
        // out before anything queued behind it; the match is a substring test on the message text.
        if (message.getContent().contains(LOGIN_REQ_TYPE)) {
            wsClient.getRequestQueue().remove(message);
            wsClient.getRequestQueue().add(0, message);
        }
    }

    @Override
    public void onStateChanged(IBJNetworkClient bjWebSocketClient, BJNetworkClientState connectionState) {
        // Starts a heartbeat on Connected; every other state stops the current heartbeat.
        if (connectionState == BJNetworkClientState.Connected) {
            heartBeatDisposable = startHeartBeat();
        } else {
            if (heartBeatDisposable != null && !heartBeatDisposable.isDisposed()) {
                heartBeatDisposable.dispose();
            }
        }
    }

    /**
     * Sends a heartbeat every 10 seconds on the main thread; ticks that arrive while the
     * subscriber has no demand are dropped rather than buffered.
     */
    public final Disposable startHeartBeat() {
        return Flowable.interval(10, TimeUnit.SECONDS).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).subscribe(this::onHeartBeatTick);
    }

    private void onHeartBeatTick(Long aLong) throws Exception {
        sendHeartBeat();
    }

    @Override
    public void onMessage(IBJNetworkClient bjWebSocketClient, ByteString bytes) {

    }

    /**
     * Every outgoing signal passes through here. Other signals leave the queue untouched. Example:
     * with a queue of login, chat, login and a new identical login signal, the first queued login
     * is kept, the second is removed, and then the new one is sent. Heartbeats are sent but not
     * logged.
     */
    public void sendSignal(String signal) {
        // 遍历队列，重复的登录消息只保留一条
        Iterator<BJMessageBody> iterator = wsClient.getRequestQueue().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            BJMessageBody message = iterator.next();
            if (message.getContent().equals(signal)) {
                if (signal.contains(LOGIN_REQ_TYPE)) {
                    i++;
                    if (i > 1) {
                        iterator.remove();
                    }
                }
            }
        }
        if (!signal.contains("heart_beat")) {
            LPLogger.d(LOG_TAG, "send signal" + signal);
        }
        wsClient.sendMessage(signal);
    }

    @Override
    public Flowable<LPMessageModel> getObservableOfReceiveMessage() {
        if (receiveMessageFlowable == null) {
            Flowable<LPMessageModel> messageFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, MESSAGE_RECEIVE_TYPE));
            Flowable<LPMessageModel> whisperFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageModel.class, WHISPER_RECEIVE_TYPE));
            receiveMessageFlowable = messageFlowable.mergeWith(whisperFlowable);
        }
        return receiveMessageFlowable;
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        if (revokeFlowable == null) {
            revokeFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageRevoke.class, REVOKE_TYPE));
        }
        return revokeFlowable.toObservable();
    }

    @Override
    public Observable<LPMessageRevoke> getObservableOfMsgRevokeRes() {
        if (revokeResFlowable == null) {
            revokeResFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageRevoke.class, REVOKE_RES_TYPE));
        }
        return revokeResFlowable.toObservable();
    }

    @Override
    public Observable<LPMessageTranslateModel> getObservableOfReceiveTranslateMessage() {
        if (translateMessageFlowable == null) {
            translateMessageFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPMessageTranslateModel.class, TRANSLATE_RECEIVE_TYPE));
        }
        return translateMessageFlowable.toObservable();
    }

    @Override
    public Observable<LPWhisperListModel> getObservableOfWhisperList() {
        if (whisperListFlowable == null) {
            whisperListFlowable = LPFlowable.create(new LPWSResponseEmitterFlowable<>(this, LPWhisperListModel.class, WHISPER_LIST_RES_TYPE));
        }
        return whisperListFlowable.toObservable();
    }

    @Override
    public Observable<LPResMessagePullModel> getObservableOfMessagePull() {
        if (messagePullObservable == null) {
            messagePullObservable = LPObservable.create(new LPWSResponseEmitter<>(this, LPResMessagePullModel.class, PULL_RES_TYPE));
        }
        return messagePullObservable;
    }

    @Override
    public void sendMessage(String content, LPUserModel fromUser, IUserModel toUser, String channel, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUsers) {
        if (context.isAudition()) return;
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("content", content);
        if (!TextUtils.isEmpty(channel)) {
            jsonElement.addProperty("channel", channel);
        }
        if (toUser == null) {
            jsonElement.addProperty("to", "-1");
            if (reference != null) {
                jsonElement.add("reference", LPJsonUtils.toJsonObject(reference));
            }
            jsonElement.addProperty("message_type", MESSAGE_SEND_TYPE);
        } else {//发送私聊消息
            jsonElement.addProperty("to", toUser.getUserId());
            jsonElement.addProperty("to_num", toUser.getNumber());
            jsonElement.add("to_user", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(LPSignalUserModel.newLPUserModel(toUser))));
            jsonElement.addProperty("message_type", WHISPER_SEND_TYPE);
        }
        jsonElement.add("from", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(LPSignalUserModel.newLPUserModel(fromUser))));
        if (atUsers != null && !atUsers.isEmpty()) {
            jsonElement.add("at", LPJsonUtils.toJsonArray(atUsers));
        }
        jsonElement.addProperty("class_id", String.valueOf(context.getRoomInfo().roomId));
        sendSignal(LPJsonUtils.toString(jsonElement));
    }

    @Override
    public void sendMessage(String content, LPMessageDataModel data, LPUserModel fromUser, IUserModel toUser, String channel, LPMessageReferenceModel reference, Set<LPMessageAtUserModel> atUsers) {
        if (context.isAudition()) return;
        if (data == null) {
            sendMessage(content, fromUser, toUser, channel, reference, atUsers);
            return;
        }
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("content", content);
        if (!TextUtils.isEmpty(channel)) {
            jsonElement.addProperty("channel", channel);
        }
        if (toUser == null) {
            jsonElement.addProperty("to", "-1");
            if (reference != null) {
                jsonElement.add("reference", LPJsonUtils.toJsonObject(reference));
            }
            jsonElement.addProperty("message_type", MESSAGE_SEND_TYPE);
        } else {//发送私聊消息
            jsonElement.addProperty("to", toUser.getUserId());
            jsonElement.addProperty("to_num", toUser.getNumber());
            jsonElement.add("to_user", LPJsonUtils.jsonParser.parse(LPJsonUtils.toString(LPSignalUserModel.newLPUserModel(toUser))));
            jsonElement.addProperty("message_type", WHISPER_SEND_TYPE);
        }
        JsonParser jsonParser = LPJsonUtils.jsonParser;
        jsonElement.add("from", jsonParser.parse(LPJsonUtils.toString(LPSignalUserModel.newLPUserModel(fromUser))));
        jsonElement.add("data", jsonParser.parse(LPJsonUtils.toString(data)));
        jsonElement.addProperty("class_id", String.valueOf(context.getRoomInfo().roomId));
        if (atUsers != null && !atUsers.isEmpty()) {
            jsonElement.add("at", LPJsonUtils.toJsonArray(atUsers));
        }
        sendSignal(LPJsonUtils.toString(jsonElement));
    }

    @Override
    public void requestMsgRevoke(String msgId, String userId, String classId, String userNumber) {
        if (context.isAudition()) return;
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("message_type", REVOKE_REQ_TYPE);
        jsonElement.addProperty("class_id", classId);
        jsonElement.addProperty("user_id", userNumber);
        jsonElement.addProperty("id", msgId);
        jsonElement.addProperty("from_uid", userId);
        sendSignal(LPJsonUtils.toString(jsonElement));
    }

    @Override
    public void requestForbidAll(long classId, LPUserModel fromUser, int group, int duration) {
        LPRoomForbidAllModel forbidAllModel = new LPRoomForbidAllModel();
        forbidAllModel.from = fromUser;
        forbidAllModel.group = group;
        forbidAllModel.duration = duration;
        forbidAllModel.classId = String.valueOf(classId);
        JsonObject jsonElement = LPJsonUtils.toJsonObject(forbidAllModel);
        jsonElement.addProperty("message_type", FORBID_ALL_TRIGGER_TYPE);
        sendSignal(jsonElement.toString());
    }

    @Override
    public void requestForbidChat(long classId, LPUserModel fromUser, LPUserModel toUser, long duration) {
        LPRoomForbidChatModel forbidChatModel = new LPRoomForbidChatModel();
        forbidChatModel.duration = duration;
        forbidChatModel.from = fromUser;
        forbidChatModel.to = toUser;
        forbidChatModel.classId = String.valueOf(classId);
        JsonObject jsonElement = LPJsonUtils.toJsonObject(forbidChatModel);
        jsonElement.addProperty("message_type", FORBID_TRIGGER_TYPE);
        sendSignal(jsonElement.toString());
    }

    @Override
    public void requestWhisperList(String classId, String userNum, String talkerNum, int start, int count) {
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("message_type", WHISPER_LIST_REQ_TYPE);
        jsonElement.addProperty("class_id", classId);
        jsonElement.addProperty("user_num", userNum);
        jsonElement.addProperty("talker_num", talkerNum);
        jsonElement.addProperty("start", start);
        jsonElement.addProperty("count", count);
        sendSignal(jsonElement.toString());
    }

    @Override
    public void requestMessagePullReq() {
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("message_type", PULL_REQ_TYPE);
        jsonElement.addProperty("next", -1);
        // 每页消息条数
        jsonElement.addProperty("count", 30);
        sendSignal(jsonElement.toString());
    }

    @Override
    public void requestMessageWhisperGroupReq(long classId, String userNum) {
        JsonObject jsonElement = new JsonObject();
        jsonElement.addProperty("message_type", WHISPER_GROUP_REQ_TYPE);
        jsonElement.addProperty("class_id", String.valueOf(classId));
        jsonElement.addProperty("user_id", userNum);
        sendSignal(jsonElement.toString());
    }

    @Override
    public void sendTranslateMessage(String content, String id, String classId, String userId, String from, String to) {
        if (context.isAudition()) return;
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        if (currentTimeMillis - lastTranslateSendTime > TRANSLATE_INTERVAL_MS) {
            lastTranslateSendTime = currentTimeMillis;
            JsonObject jsonElement = new JsonObject();
            jsonElement.addProperty("message_type", TRANSLATE_SEND_TYPE);
            jsonElement.addProperty("class_id", classId);
            jsonElement.addProperty("user_id", userId);
            jsonElement.addProperty("id", id);
            jsonElement.addProperty("content", content);
            jsonElement.addProperty("from", from);
            jsonElement.addProperty("to", to);
            sendSignal(LPJsonUtils.toString(jsonElement));
        } else {
            LPLogger.w("sendTranslateMessage must be invoked only once in one seconds");
        }
    }
}
