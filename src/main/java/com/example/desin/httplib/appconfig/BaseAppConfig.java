package com.example.desin.httplib.appconfig;

/**
 * The backend's base URL, the one setting every client reads: system property app.api.baseUrl,
 * else environment variable APP_API_BASE_URL, else the local default. It is a host root ending in
 * "/"; the API paths carry their own "/AppApi/...".
 */
public class BaseAppConfig {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:18080/";

    public static String getBaseUrl() {
        String url = System.getProperty("app.api.baseUrl");
        if (url == null || url.isEmpty()) {
            url = System.getenv("APP_API_BASE_URL");
        }
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The URL to call for url: on a ".example" host (the code's placeholder) the base URL with its path and query; else url. */
    public static String resolve(String url) {
        okhttp3.HttpUrl http = url == null ? null : okhttp3.HttpUrl.parse(url);
        if (http == null || !http.host().endsWith(".example")) return url;
        return okhttp3.HttpUrl.get(getBaseUrl()).newBuilder().addEncodedPathSegments(http.encodedPath().substring(1))
                .encodedQuery(http.encodedQuery()).build().toString();
    }
}
