/* Stand-in for the maker's live-class SDK: an exception carrying an LPError code. */
package com.baijiayun.livecore.context;

public class LPException extends RuntimeException {
    private final long code;

    public LPException(long code, String message) {
        super(message);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
