/* Stand-in for the maker's live-class SDK: an error of the room with its code and message. */
package com.baijiayun.livecore.context;

public class LPError {
    private final long code;
    private String message;
    private Throwable throwable;

    public LPError(long code) {
        this(code, defaultMessage(code));
    }

    public LPError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public LPError(long code, Throwable throwable) {
        this(code, throwable == null ? defaultMessage(code) : String.valueOf(throwable.getMessage()));
        this.throwable = throwable;
    }

    public static LPError getNewError(long code) {
        return new LPError(code);
    }

    public static LPError getNewError(long code, String message) {
        return new LPError(code, message);
    }

    /** For errors whose message is built from two parts (e.g. the audition-end tip and its link). */
    public static LPError getNewError(long code, String message, String detail) {
        return new LPError(code, detail == null || detail.isEmpty() ? message : message + " " + detail);
    }

    public static LPError getNewError(Throwable throwable) {
        return new LPError(-1, throwable);
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** A launch step that failed for a network reason may be tried again; a refusal by the server may not. */
    public boolean shouldRetry() {
        return code == -1 || code == -11 || throwable instanceof java.io.IOException;
    }

    private static String defaultMessage(long code) {
        if (code == -1) return "网络错误";
        if (code == -11) return "连接服务器失败";
        if (code == -13) return "没有权限";
        return "错误 " + code;
    }

    @Override
    public String toString() {
        return "LPError{code=" + code + ", message=" + message + "}";
    }
}
