/*
 * Stand-in for the maker's playback SDK: an error, a code with its message.
 */
package com.baijiayun.playback.context;

public class LPError {
    public static final int CODE_NOT_EMULATED = -9999;

    private final int code;
    private final String message;

    public LPError(int code, String message) {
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
