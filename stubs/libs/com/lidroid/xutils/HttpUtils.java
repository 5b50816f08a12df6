/*
 * Replacement for xUtils 2.x, which no registry serves: sends requests and downloads files with the
 * served OkHttp, to the URL the caller gives, and answers on the main thread. A URL whose host ends in
 * ".example" (the placeholder host of the backend) goes to the backend base URL setting instead
 * (system property app.api.baseUrl, env APP_API_BASE_URL, default http://127.0.0.1:18080/), keeping
 * its path and query.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike xUtils, send and download return nothing that could cancel the request. The callback only
 * ever gets onSuccess or onFailure: onStart is never called, and no progress is reported through
 * onLoading, not even during a download.
 */
public class HttpUtils {
    private static final int DEFAULT_CONN_TIMEOUT = 15 * 1000;
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private String responseTextCharset = "UTF-8";

    public HttpUtils() {
        this(DEFAULT_CONN_TIMEOUT);
    }

    public HttpUtils(int connTimeout) {
        client = BASE_CLIENT.newBuilder()
                .connectTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(connTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /** Charset for answers that name none. */
    public HttpUtils configResponseTextCharset(String charSet) {
        if (charSet != null && !charSet.isEmpty()) {
            responseTextCharset = charSet;
        }
        return this;
    }

    /** Kept for the callers; answers are never cached here, so every request goes out. */
    public HttpUtils configCurrentHttpCacheExpiry(long currRequestExpiry) {
        return this;
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        Request request;
        try {
            HttpUrl httpUrl = HttpUrl.get(com.example.desin.httplib.appconfig.BaseAppConfig.resolve(url));
            Request.Builder builder = new Request.Builder();
            if (method == HttpRequest.HttpMethod.GET) {
                builder.url(params == null ? httpUrl : params.appendQuery(httpUrl)).get();
            } else {
                builder.url(httpUrl).method(method.name(), (params == null ? new RequestParams() : params).toBody());
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            fail(callBack, new HttpException(e), e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail(callBack, new HttpException(response.code(), response.message()), response.message());
                        return;
                    }
                    MediaType type = body.contentType();
                    Charset charset = type != null && type.charset() != null
                            ? type.charset() : Charset.forName(responseTextCharset);
                    String text = new String(body.bytes(), charset);
                    int code = response.code();
                    MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>(text, code)));
                } catch (IOException e) {
                    fail(callBack, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    public void download(String url, String target, RequestCallBack<File> callback) {
        download(url, target, false, false, callback);
    }

    /**
     * Saves the answer at target. With autoResume a partial file there is continued with a range
     * request; with autoRename the file takes the name the server gives in Content-Disposition.
     */
    public void download(String url, final String target, final boolean autoResume, final boolean autoRename,
                         final RequestCallBack<File> callback) {
        final File file = new File(target);
        final long existing = autoResume && file.isFile() ? file.length() : 0;
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(com.example.desin.httplib.appconfig.BaseAppConfig.resolve(url));
            if (existing > 0) {
                builder.header("Range", "bytes=" + existing + "-");
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            fail(callback, new HttpException(e), e.getMessage());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    int code = response.code();
                    if (code == 416 && existing > 0) {
                        // the range starts at the end: the file is already whole
                        MAIN.post(() -> callback.onSuccess(new ResponseInfo<>(file, code)));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(callback, new HttpException(code, response.message()), response.message());
                        return;
                    }
                    File parent = file.getAbsoluteFile().getParentFile();
                    if (parent != null && !parent.exists() && !parent.mkdirs()) {
                        throw new IOException("cannot create " + parent);
                    }
                    boolean append = code == 206 && existing > 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    File result = file;
                    String name = autoRename ? fileNameOf(response.header("Content-Disposition")) : null;
                    if (name != null) {
                        File renamed = new File(parent, name);
                        if (file.renameTo(renamed)) {
                            result = renamed;
                        }
                    }
                    final File done = result;
                    MAIN.post(() -> callback.onSuccess(new ResponseInfo<>(done, code)));
                } catch (IOException e) {
                    fail(callback, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    private static String fileNameOf(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(disposition);
        if (!m.find()) {
            return null;
        }
        String name = new File(m.group(1).trim()).getName();
        return name.isEmpty() || name.equals("..") ? null : name;
    }

    private static void fail(RequestCallBack<?> callBack, HttpException error, String msg) {
        MAIN.post(() -> callBack.onFailure(error, msg));
    }

}
