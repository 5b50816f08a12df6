/*
 * Reads the whole image file on the calling thread, sends it Base64-encoded inside a JSON body
 * with a configure object, and enqueues the POST on one shared OkHttp client. Every outcome
 * funnels into a single listener call posted to a main-thread Handler: a read error, a network
 * failure, a non-success status, a missing body or a parse error each yield an empty OCRBean
 * instead of an exception.
 */
package com.baijiayun.sihaigongkao.speechrecog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baijiayun.sihaigongkao.bean.OCRBean;
import com.bralabex.wheateandtest.appconfig.HttpUrlConfig;
import com.example.desin.httplib.appconfig.BaseAppConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wangxiao.baselib.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Text recognition of a photo through the general OCR service (the path of
 * HttpUrlConfig.ALI_OCR_URL), asked at the configured backend host. The answer, or an unsuccessful
 * OCRBean on any failure, reaches the listener on the main thread.
 */
public class RecognizeService {
    private static final String APP_CODE = "YOUR_ALI_OCR_APPCODE";
    /**
     * One client is shared by every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void recAccurateBasic(Context context, String filePath, ServiceListener listener) {
        // OkHttp runs the callbacks below on its own threads, so every listener call goes through
        // this main-looper handler.
        Handler main = new Handler(Looper.getMainLooper());
        byte[] image;
        try {
            image = Files.readAllBytes(new File(filePath).toPath());
        } catch (IOException e) {
            LogUtils.e("OCR 读取图片失败 " + e.getMessage());
            // When the file cannot be read, no request is sent and the listener still gets its one
            // answer.
            main.post(() -> listener.onResult(new OCRBean()));
            return;
        }
        JsonObject configure = new JsonObject();
        configure.addProperty("min_size", 16);
        configure.addProperty("output_prob", false);
        JsonObject body = new JsonObject();
        // NO_WRAP keeps the Base64 text free of line breaks inside the JSON string.
        body.addProperty("image", Base64.encodeToString(image, Base64.NO_WRAP));
        body.add("configure", configure);

        // Only the path of the configured OCR address is used, without its leading slash, and it
        // is appended to the app's base url. For example, a path "/a/b" becomes "a/b" after the
        // base url, so the base url needs a trailing slash.
        String url = BaseAppConfig.getBaseUrl() + Uri.parse(HttpUrlConfig.ALI_OCR_URL).getPath().substring(1);
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", "APPCODE " + APP_CODE)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json; charset=UTF-8")))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("OCR 请求失败 " + e.getMessage());
                main.post(() -> listener.onResult(new OCRBean()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Stays null on a non-success status, a missing body or an exception while
                // parsing; all three become an empty OCRBean below.
                OCRBean result = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        result = new Gson().fromJson(response.body().string(), OCRBean.class);
                    }
                } catch (Exception e) {
                    LogUtils.e("OCR 结果解析失败 " + e.getMessage());
                } finally {
                    // Closing in finally releases the response whether parsing succeeded or threw.
                    response.close();
                }
                // A separate final variable is needed because the lambda cannot capture result,
                // which is reassigned.
                OCRBean answer = result == null ? new OCRBean() : result;
                main.post(() -> listener.onResult(answer));
            }
        });
    }

    public interface ServiceListener {
        void onResult(OCRBean result);
    }
}
