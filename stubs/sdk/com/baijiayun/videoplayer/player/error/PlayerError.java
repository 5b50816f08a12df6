/*
 * Stand-in for the maker's player SDK: a playback error, a code with its message.
 */
package com.baijiayun.videoplayer.player.error;

public class PlayerError {
    private final int code;
    private final String message;

    public PlayerError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
