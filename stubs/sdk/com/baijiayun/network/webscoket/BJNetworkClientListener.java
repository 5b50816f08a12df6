/* Stand-in for the maker's live-class SDK: callbacks of a WebSocket client. */
package com.baijiayun.network.webscoket;

import okio.ByteString;

public interface BJNetworkClientListener {
    void onStateChanged(IBJNetworkClient client, BJNetworkClientState state);

    void onMessage(IBJNetworkClient client, String text);

    void onMessage(IBJNetworkClient client, ByteString bytes);

    void onFailure(IBJNetworkClient client, Throwable throwable);

    void onClose(IBJNetworkClient client);

    void onReconnect(IBJNetworkClient client);

    void onSentMessageFailure(IBJNetworkClient client, BJMessageBody messageBody);
}
