// Stand-in for the app's HTTP backend: an error answer ({code, msg, data:null}) raised by a handler.
package stubserver;

public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** 4001: missing or invalid input. */
    public static ApiError bad(String msg) { return new ApiError(4001, msg); }
    /** 4003: the row belongs to someone else, or the user may not do this. */
    public static ApiError forbidden(String msg) { return new ApiError(4003, msg); }
    /** 4004: no such row. */
    public static ApiError notFound(String msg) { return new ApiError(4004, msg); }
    /** 4090: conflicts with the stored state. */
    public static ApiError conflict(String msg) { return new ApiError(4090, msg); }
}
