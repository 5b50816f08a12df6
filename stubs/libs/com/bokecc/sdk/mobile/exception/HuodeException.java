/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: the SDK's error, with a number and
 * a detail message.
 */
package com.bokecc.sdk.mobile.exception;

public class HuodeException extends Exception {
    private final int errorCode;

    public HuodeException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public int getIntErrorCode() {
        return errorCode;
    }

    public String getDetailMessage() {
        return getMessage();
    }
}
