/*
 * Replacement for xUtils 2.x, which no registry serves: a successful answer, with its body (text, or
 * the downloaded file) in result.
 */
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
