/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: an update check. check() asks the
 * URL set in UpdateConfig (a ".example" host, the backend's placeholder, goes to the backend base URL
 * setting: system property app.api.baseUrl, env APP_API_BASE_URL, default http://127.0.0.1:18080/).
 * No new version can be downloaded or installed here, so an answer always ends in noUpdate; no URL,
 * no answer or an error status ends in onCheckError.
 */
package org.lzh.framework.updatepluginlib;

import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private CheckCallback checkCallback;

    public static UpdateBuilder create() {
        return new UpdateBuilder();
    }

    public UpdateBuilder setCheckCallback(CheckCallback checkCallback) {
        this.checkCallback = checkCallback;
        return this;
    }

    public void check() {
        final Handler main = new Handler(Looper.getMainLooper());
        final CheckCallback callback = checkCallback;
        String url = UpdateConfig.getConfig().getUrl();
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            main.post(() -> {
                if (callback != null) {
                    callback.onCheckError(new IllegalStateException("no update URL configured"));
                }
            });
            return;
        }
        CLIENT.newCall(new Request.Builder().url(com.example.desin.httplib.appconfig.BaseAppConfig.resolve(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onCheckError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                String message = response.code() + " " + response.message();
                response.close();
                main.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (ok) {
                        callback.noUpdate();
                    } else {
                        callback.onCheckError(new IOException(message));
                    }
                });
            }
        });
    }
}
