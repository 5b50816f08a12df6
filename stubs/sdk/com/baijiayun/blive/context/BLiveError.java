/*
 * Stand-in for the maker's cloud-live (BLive) SDK: a player error, a code with its message.
 */
package com.baijiayun.blive.context;

public class BLiveError {
    private final int code;
    private final String message;

    public BLiveError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
