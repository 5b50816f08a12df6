/* Stand-in for the maker's live-class SDK: an OkHttp WebSocket client. Frames sent while it is not connected wait in the request queue and
 * go out, in order, once it connects. */
package com.baijiayun.network.webscoket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class BJWebSocketClient implements IBJNetworkClient {
    public enum LogLevel { None, Info }

    private final OkHttpClient client;
    private final List<BJMessageBody> requestQueue = Collections.synchronizedList(new LinkedList<>());
    private String address;
    private String clientName;
    private LogLevel logLevel = LogLevel.None;
    private BJNetworkClientListener listener;
    private volatile BJNetworkClientState state = BJNetworkClientState.Offline;
    private WebSocket webSocket;

    public BJWebSocketClient(String address, OkHttpClient client) {
        this.address = address;
        this.client = client;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public synchronized void connect() {
        if (state == BJNetworkClientState.Connecting || state == BJNetworkClientState.Connected) return;
        setState(BJNetworkClientState.Connecting);
        WebSocket[] self = new WebSocket[1];
        self[0] = client.newWebSocket(new Request.Builder().url(address).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                if (!current(self[0])) return;
                setState(BJNetworkClientState.Connected);
                flush();
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (current(self[0]) && listener != null) listener.onMessage(BJWebSocketClient.this, text);
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                if (current(self[0]) && listener != null) listener.onMessage(BJWebSocketClient.this, bytes);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (!current(self[0])) return;
                dropSocket();
                setState(BJNetworkClientState.Offline);
                if (listener != null) listener.onClose(BJWebSocketClient.this);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (!current(self[0])) return;
                dropSocket();
                setState(BJNetworkClientState.Offline);
                if (logLevel == LogLevel.Info) System.out.println(clientName + " " + address + " failed: " + t);
                if (listener != null) listener.onFailure(BJWebSocketClient.this, t);
            }
        });
        webSocket = self[0];
    }

    private synchronized boolean current(WebSocket ws) {
        return ws == webSocket;
    }

    private synchronized void dropSocket() {
        webSocket = null;
    }

    @Override
    public void disconnect() {
        WebSocket ws;
        synchronized (this) {
            ws = webSocket;
            webSocket = null;
        }
        if (ws != null) ws.close(1000, null);
        setState(BJNetworkClientState.Offline);
    }

    @Override
    public void sendMessage(String message) {
        requestQueue.add(new BJMessageBody(message));
        if (state == BJNetworkClientState.Connected) flush();
    }

    private void flush() {
        List<BJMessageBody> pending;
        synchronized (requestQueue) {
            pending = new ArrayList<>(requestQueue);
        }
        for (BJMessageBody body : pending) {
            WebSocket ws;
            synchronized (this) {
                ws = webSocket;
            }
            if (ws != null && state == BJNetworkClientState.Connected && ws.send(body.getContent())) {
                requestQueue.remove(body);
            } else {
                if (listener != null) listener.onSentMessageFailure(this, body);
                return;
            }
        }
    }

    private void setState(BJNetworkClientState newState) {
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onStateChanged(this, newState);
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    @Override
    public void setListener(BJNetworkClientListener listener) {
        this.listener = listener;
    }

    @Override
    public BJNetworkClientState getState() {
        return state;
    }

    @Override
    public List<BJMessageBody> getRequestQueue() {
        return requestQueue;
    }
}
