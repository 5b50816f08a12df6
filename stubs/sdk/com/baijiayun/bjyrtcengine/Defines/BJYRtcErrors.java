/*
 * Stand-in for the maker's RTC engine SDK: an engine error, a code with its description.
 */
package com.baijiayun.bjyrtcengine.Defines;

public class BJYRtcErrors {
    public static final BJYRtcErrors INVALID_PARAMS = new BJYRtcErrors(20001, "invalid parameters");
    public static final BJYRtcErrors ENGINE_NOT_INITIALIZED = new BJYRtcErrors(20002, "engine is not initialized");
    public static final BJYRtcErrors NOT_CAMERA_PERMISSION = new BJYRtcErrors(20003, "no camera permission");

    private final int errCode;
    private final String errDescription;

    public BJYRtcErrors(int errCode, String errDescription) {
        this.errCode = errCode;
        this.errDescription = errDescription;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDescription() {
        return errDescription;
    }

    @Override
    public String toString() {
        return errCode + ": " + errDescription;
    }
}
