/*
 * Base for the websocket services. It owns one BJWebSocketClient and routes each incoming JSON
 * frame, by its message_type, to a registered listener that receives a parsed model. When a
 * connection fails, it steps through a copy of the backup addresses until it has made one attempt
 * per backup, then reports an LPError on a PublishSubject. backupIndex and reconnectCount are
 * shared by onFailure, connect, getCurrentIpAddress and reset. Only reset clears reconnectCount,
 * so once the backups are used up, later failures are reported at once. Subclasses only supply the
 * name used in logs.
 */
package com.baijiayun.livecore.network;

import com.baijiayun.livecore.context.LPError;
import com.baijiayun.livecore.models.LPDataModel;
import com.baijiayun.livecore.models.LPIpAddress;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.network.alilog.AliYunLogHelper;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.network.OkHttpClientSingleton;
import com.baijiayun.network.webscoket.BJMessageBody;
import com.baijiayun.network.webscoket.BJNetworkClientListener;
import com.baijiayun.network.webscoket.BJNetworkClientState;
import com.baijiayun.network.webscoket.BJWebSocketClient;
import com.baijiayun.network.webscoket.IBJNetworkClient;
import com.google.gson.JsonObject;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * IM服务层
 */

public abstract class LPWSServer implements BJNetworkClientListener {
    /**
     * The JSON key whose value picks the listener in onMessage.
     */
    public static final String LP_WS_KEY_MESSAGE_TYPE = "message_type";

    /**
     * In seconds: OkHttp sends a websocket ping at this interval.
     */
    private static final int PING_INTERVAL = 5;
    /**
     * In seconds, applied to the connect, read and write timeouts.
     */
    private static final int TIME_OUT = 10;

    private static final String LOG_USE = " use ";
    /***************************************网络相关*/
    public IBJNetworkClient wsClient;
    /**
     * Keyed by message_type; registering the same key again replaces the earlier entry.
     */
    public ConcurrentHashMap<String, ResponseListener> responseListeners = new ConcurrentHashMap<>();
    /**
     * Never null after construction, because setBackupIpAddrs stores an empty list when it is
     * given null.
     */
    public List<LPIpAddress> backupIpAddrs;
    /**
     * -1 means use the client's own address; any other value indexes backupIpAddrs.
     */
    public int backupIndex = -1;
    /**
     * Failover attempts made since the last reset; it is compared with the number of backups.
     */
    public int reconnectCount = 0;

    public PublishSubject<LPError> subjectOfFailure;

    public static class ResponseListener {
        public String responseKey;
        public OnResponseModelListener listener;
        public Class clazz;
    }

    public LPWSServer() {
        this(null, 0, null);
    }

    public LPWSServer(String netAddress) {
        this(netAddress, 0, null);
    }

    public LPWSServer(String netAddress, int port) {
        this(netAddress, port, null);
    }

    /**
     * LPWSServer初始化函数
     * <p>
     * netAddress为主机地址，port为0时不拼接端口
     */
    public LPWSServer(String netAddress, List<LPIpAddress> backupIpAddrs) {
        this(netAddress, 0, backupIpAddrs);
    }

    /**
     * The other constructors all delegate here; a port of 0 leaves the port out of the URL.
     */
    public LPWSServer(String netAddress, int port, List<LPIpAddress> backupIpAddrs) {
        wsClient = createWSClient(netAddress, port);
        setBackupIpAddrs(backupIpAddrs);
    }

    /**
     * 创建网络连接实例
     */
    private IBJNetworkClient createWSClient(String netAddress, int port) {
        // newBuilder derives a client from the shared OkHttp instance, so these pings and timeouts
        // apply only to this socket while the connection pool stays shared.
        BJWebSocketClient wsClient = new BJWebSocketClient(
                netAddress,
                OkHttpClientSingleton.getInstance()
                        .newBuilder()
                        .pingInterval(PING_INTERVAL, TimeUnit.SECONDS)
                        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .connectTimeout(TIME_OUT, TimeUnit.SECONDS).build());

        this.wsClient = wsClient;
        wsClient.setLogLevel(LPLogger.enable ? BJWebSocketClient.LogLevel.Info : BJWebSocketClient.LogLevel.None);
        if (port == 0) {
            this.wsClient.setAddress("wss://" + netAddress);
        } else {
            this.wsClient.setAddress("wss://" + netAddress + ":" + port);
        }
        // Makes this object receive onFailure, onMessage, onReconnect and onSentMessageFailure.
        this.wsClient.setListener(this);
        return this.wsClient;
    }

    // 连接失败时发送事件
    private void emitFailure(LPError lpError) {
        AliYunLogHelper.getInstance().addErrorLog("LPRoomServer 连接失败  " + lpError.getMessage());
        // A PublishSubject delivers only to current subscribers, so a failure emitted before
        // anyone subscribes is lost.
        getSubjectOfFailure().onNext(lpError);
    }

    public void connect() {
        // Set again on every connect, so after a failover step the socket dials the chosen backup
        // URL.
        wsClient.setAddress(getCurrentIpAddress());
        wsClient.connect();
        AliYunLogHelper.getInstance().addDebugLog(getWSServerName() + LOG_USE + " connect " + getCurrentIpAddress());
    }

    public abstract String getWSServerName();

    public void disconnect() {
        wsClient.disconnect();
    }

    public String getCurrentIpAddress() {
        // The index starts at -1 and only onFailure advances it, so the first connection uses the
        // client's own address.
        if (!backupIpAddrs.isEmpty() && backupIndex >= 0) {
            // 容灾使用的地址
            return backupIpAddrs.get(backupIndex).url;
        } else {
            return wsClient.getAddress();
        }
    }

    // 顶层的IM错误消息
    public PublishSubject<LPError> getSubjectOfFailure() {
        if (subjectOfFailure == null) {
            subjectOfFailure = PublishSubject.create();
        }
        return subjectOfFailure;
    }

    public BJNetworkClientState getWSConnectionState() {
        return wsClient.getState();
    }

    /**
     * 是否是重要消息（非心跳、非人数变化消息）
     *
     * @param messageType 消息类型
     * @return 是否是重要消息
     */
    public boolean isImportantMessage(String messageType) {
        // Used only to skip verbose logging for frequent heart_beat and user_count_change frames.
        return !"heart_beat".equals(messageType) && !"user_count_change".equals(messageType);
    }

    /*****************************与网络连接器交互*/

    /**
     * 通过网络连接器发送Json数据
     *
     * @param lpJsonModel json数据
     */
    public void sendLoginRequest(String lpJsonModel) {
        // Sends the string as it is, without wrapping it.
        wsClient.sendMessage(lpJsonModel);
    }

    /**
     * 设置备份地址列表
     */
    public void setBackupIpAddrs(List<LPIpAddress> backupIpAddrs) {
        // Copies the list so later changes to the caller's list do not affect failover, and
        // returns to the primary address; reconnectCount is left unchanged.
        if (backupIpAddrs != null) {
            this.backupIpAddrs = new ArrayList<>(backupIpAddrs);
        } else {
            this.backupIpAddrs = new ArrayList<>();
        }
        this.backupIndex = -1;
    }

    /**
     * 设置当前连接的地址
     */
    public void setAddress(LPIpAddress ipAddress) {
        // connect replaces this with getCurrentIpAddress, so it only lasts while backupIndex is
        // -1.
        wsClient.setAddress(ipAddress.url);
    }

    public void setClientName(String clientName) {
        wsClient.setClientName(clientName);
    }

    @Override
    public void onFailure(IBJNetworkClient client, Throwable throwable) {
        // A ping/pong timeout is reported at once and skips failover.
        if (throwable.getMessage() != null
                && throwable.getMessage().contains("ping")
                && throwable.getMessage().contains("pong")) {
            //ping pong超时了
            emitFailure(new LPError(
                    -11,
                    throwable));
            return;
        }
        // With 2 backups: the first failure moves to index 0 with count 1, the second to index 1
        // with count 2, and the third is reported because 2 >= 2. With no backups, the first
        // failure is reported.
        if (reconnectCount >= backupIpAddrs.size()) {
            emitFailure(new LPError(
                    -11,
                    throwable));
            return;
        }
        if (!backupIpAddrs.isEmpty()) {
            // The modulo wraps the index back to 0 after the last backup.
            backupIndex = (backupIndex + 1) % backupIpAddrs.size();
        }
        reconnectCount++;
        connect();
    }

    @Override
    public void onMessage(IBJNetworkClient client, String text) {
        JsonObject jsonObject = LPJsonUtils.toJsonObject(text);
        String messageType = jsonObject.get(LP_WS_KEY_MESSAGE_TYPE).getAsString();
        ResponseListener responseListener = responseListeners.get(messageType);
        // Frames with an unregistered type are dropped before they are logged.
        if (responseListener == null) {
            return;
        }

        if (isImportantMessage(messageType)) {
            AliYunLogHelper.getInstance().addVerboseLog(getWSServerName() + " 接收消息: " + LPJsonUtils.toString(jsonObject));
        }

        Class clazz = responseListener.clazz;
        if (clazz == null) {
            return;
        }
        LPDataModel dataModel;

        // An LPJsonModel listener gets the whole raw frame. Any other class is parsed from JSON
        // and cast, so it must extend LPDataModel or the cast throws.
        if (LPJsonModel.class.equals(clazz)) {
            LPJsonModel lpJsonModel = new LPJsonModel();
            lpJsonModel.data = jsonObject;
            dataModel = lpJsonModel;
        } else {
            dataModel = (LPDataModel) LPJsonUtils.parseJsonObject(jsonObject, clazz);
        }

        if (responseListener.listener != null) {
            responseListener.listener.onResponseModel(dataModel);
        }
    }

    @Override
    public void onReconnect(IBJNetworkClient client) {
        wsClient.disconnect();
    }

    @Override
    public void onSentMessageFailure(IBJNetworkClient client, BJMessageBody messageBody) {
        AliYunLogHelper.getInstance().addErrorLog(getWSServerName() + " 发送消息失败： " + messageBody.getContent());
    }

    public interface OnResponseModelListener<T> {
        void onResponseModel(T responseModel);
        void onError(Exception e);
    }

    /**
     * responseKey is the message_type value to match, and T ties the listener's model type to
     * clazz.
     */
    public <T> void registerResponseListenerAndModel(Class<T> clazz, OnResponseModelListener<T> listener, String responseKey) {
        ResponseListener responseListener = new ResponseListener();
        responseListener.responseKey = responseKey;
        responseListener.clazz = clazz;
        responseListener.listener = listener;
        responseListeners.put(responseKey, responseListener);
    }

    public <T> void unregisterResponseListener(String responseKey) {
        responseListeners.remove(responseKey);
    }

    /**
     * 重置当前连接的server
     */
    public void reset() {
        // Reenables failover and returns to the primary address; the client's stored address is
        // not changed.
        backupIndex = -1;
        reconnectCount = 0;
    }
}
