/* Stand-in for the maker's live-class SDK: an HTTP or transfer failure with its status code (-1 when there is none). */
package com.baijiayun.network;

import java.io.IOException;

public class HttpException extends IOException {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
        this.code = -1;
    }

    public int getCode() {
        return code;
    }
}
