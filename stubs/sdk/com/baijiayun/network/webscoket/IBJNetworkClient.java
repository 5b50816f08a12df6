/* Stand-in for the maker's live-class SDK: a WebSocket client with a queue of frames not yet sent. */
package com.baijiayun.network.webscoket;

import java.util.List;

public interface IBJNetworkClient {
    void connect();

    void disconnect();

    void sendMessage(String message);

    String getAddress();

    void setAddress(String address);

    void setClientName(String clientName);

    void setListener(BJNetworkClientListener listener);

    BJNetworkClientState getState();

    List<BJMessageBody> getRequestQueue();
}
