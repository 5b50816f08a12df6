/*
 * Stand-in for the Qiniu cloud-storage SDK's UploadManager. The served SDK (com.qiniu:qiniu-android-sdk)
 * finds its upload host by asking Qiniu's own fixed server, which no setting redirects; this one sends
 * the file, the key and the upload token as a form upload to the backend base URL setting (system
 * property app.api.baseUrl, env APP_API_BASE_URL, default http://127.0.0.1:18080/) at
 * AppApi/Qiniu/upload, and answers on the main thread with the stored file's key.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info;
            JSONObject body = null;
            try {
                File file = new File(filePath);
                MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token == null ? "" : token)
                        .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
                if (key != null) form.addFormDataPart("key", key);
                Request request = new Request.Builder().url(base() + "AppApi/Qiniu/upload").post(form.build()).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    JSONObject answer = new JSONObject(response.body().string());
                    if (response.code() == 200 && answer.optInt("code") == 2000) {
                        body = answer.getJSONObject("data");
                        info = new ResponseInfo(200, null);
                    } else {
                        info = new ResponseInfo(response.code() == 200 ? 401 : response.code(), answer.optString("msg"));
                    }
                }
            } catch (Exception e) {
                info = new ResponseInfo(-1, String.valueOf(e));
            }
            ResponseInfo done = info;
            JSONObject response = body;
            MAIN.post(() -> handler.complete(response == null ? key : response.optString("key"), done, response));
        }, "upload").start();
    }

    private static String base() {
        return com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl();
    }
}
