/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: an update check. check() asks the
 * URL set in UpdateConfig (a ".example" host, the backend's placeholder, goes to the backend base URL
 * setting: system property app.api.baseUrl, env APP_API_BASE_URL, default http://127.0.0.1:18080/).
 * The answer's data.version_code (the backend's Question/version) is compared with the app's version
 * code: a newer one is told to the user as the plugin's default notice does, a dialog over the top
 * screen with the version name and its notes (nothing can be downloaded or installed here); else
 * noUpdate. No URL, no answer, an error status or an answer without a version code ends in onCheckError.
 */
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.util.ActivityManager;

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
                String message = response.code() + " " + response.message();
                JsonObject data = null;
                try (Response r = response) {
                    JsonElement root = r.isSuccessful() ? JsonParser.parseString(r.body().string()) : null;
                    JsonElement d = root != null && root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
                    if (d != null && d.isJsonObject() && d.getAsJsonObject().has("version_code")) {
                        data = d.getAsJsonObject();
                    }
                } catch (IOException | RuntimeException e) {
                    message = e.toString();
                }
                final JsonObject update = data;
                final String error = message;
                main.post(() -> {
                    if (update == null) {
                        if (callback != null) {
                            callback.onCheckError(new IOException(error));
                        }
                    } else if (update.get("version_code").getAsLong() > appVersionCode()) {
                        notifyUpdate(update);
                    } else if (callback != null) {
                        callback.noUpdate();
                    }
                });
            }
        });
    }

    private static long appVersionCode() {
        Application app = ActivityManager.get().getApplicationContext();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The plugin's notice of a new version: its name and notes, over the top screen. */
    private static void notifyUpdate(JsonObject update) {
        Activity top = ActivityManager.get().topActivity();
        if (top == null || top.isFinishing()) {
            return;
        }
        String notes = update.has("update_content") ? update.get("update_content").getAsString() : "";
        String name = update.has("version_name") ? update.get("version_name").getAsString() : "";
        new AlertDialog.Builder(top).setTitle("你有新版本需要更新").setMessage("版本号: " + name + "\n\n\n" + notes)
                .setNegativeButton("取消", null).show();
    }

}
