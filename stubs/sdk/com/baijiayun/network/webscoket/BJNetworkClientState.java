/* Stand-in for the maker's live-class SDK: states of a WebSocket client. */
package com.baijiayun.network.webscoket;

public enum BJNetworkClientState {
    Offline, Connecting, Connected, Reconnecting
}
