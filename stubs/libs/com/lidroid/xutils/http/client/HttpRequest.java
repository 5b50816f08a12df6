/*
 * Replacement for xUtils 2.x, which no registry serves: holds the HTTP method names.
 */
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    private HttpRequest() {
    }
}
