/*
 * Stand-in for the maker's player SDK: asked for a new token when the video service rejects the one given.
 */
package com.baijiayun.videoplayer.listeners;

public interface OnTokenInvalidListener {
    void onTokenInvalid(long videoId, TokenRefresh refresh);

    /** Called with the new token to retry. */
    interface TokenRefresh {
        void onTokenRefresh(String token);
    }
}
