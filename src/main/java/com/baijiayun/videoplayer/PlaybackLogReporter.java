/*
 * Collects playback log entries and uploads them in batches as JSON to a log-track endpoint. Calls
 * to addLog from other threads are forwarded as Messages to a main-looper Handler, so entries are
 * built and appended on the main thread. setup builds the endpoint from a host and, when the host
 * starts with "http", starts a 30-second timer that calls uploadLogs. While a request is in
 * flight, new entries go to pendingLogs; on success they become the next batch, on error the
 * current batch is kept for the next tick. release stops the timer and, if enabled, flushes the
 * remaining entries after 500 ms.
 */
package com.baijiayun.videoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.baijiayun.BJYPlayerSDK;
import com.baijiayun.network.APIService;
import com.baijiayun.network.EmptyResponseCallAdapterFactory;
import com.baijiayun.network.LPGsonConverterFactory;
import com.baijiayun.network.OkHttpClientSingleton;
import com.baijiayun.network.OkHttpHelper;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.videoplayer.log.BJLog;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/*
* log上报到阿里云日志服务
* */
public class PlaybackLogReporter {

    /**
     * Holder-class idiom: the instance is created the first time getInstance touches LoggerHolder,
     * and JVM class initialization runs that creation once.
     */
    private static final class LoggerHolder {
        private static final PlaybackLogReporter instance = new PlaybackLogReporter();
    }

    public static PlaybackLogReporter getInstance() {
        return LoggerHolder.instance;
    }

    private String classId;
    private String token;
    private String videoId;
    private String sessionId;
    private String userName = "";
    private String userId = "";
    private String logTrackUrl;
    private String source; // __source__
    private String topic; //用于日志的分类 __topic__
    private String userAgent;
    /**
     * True only after setup got a host starting with "http". When false, uploadLogs discards the
     * batch instead of sending it, and addLog clears it past 500 entries.
     */
    private boolean enabled;
    private Disposable uploadDisposable;
    private Disposable intervalDisposable;
    private Handler handler;

    //非线程安全
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private Date currentDate = new Date();
    private APIService apiService;
    private Gson gson;
    /**
     * The batch the next upload sends; onUploadSuccess replaces it with pendingLogs.
     */
    private List<Map<String, String>> logs;
    /**
     * Holds entries that arrive while uploading is true, so clearing logs on success does not drop
     * them.
     */
    private List<Map<String, String>> pendingLogs;
    /**
     * Set true just before a request and cleared in both callbacks; addLog reads it to choose the
     * list to append to.
     */
    private volatile boolean uploading;


    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }


    private PlaybackLogReporter() {
        // Uses the main looper with handleMessage as the callback, so addLog calls from worker
        // threads are replayed on the main thread.
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder(OkHttpClientSingleton.getInstance());

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.video-sdk.example")
                .addCallAdapterFactory(new EmptyResponseCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(LPGsonConverterFactory.create(PBJsonUtils.gson))
                .client(okHttpClientBuilder.build())
                .build();
        apiService = retrofit.create(APIService.class);
        gson = PBJsonUtils.gson;

        logs = new ArrayList<>();
        pendingLogs = new ArrayList<>();
    }

    public PlaybackLogReporter setVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }


    public void logInfo(String info) {
        addLog(false, info);
    }

    public void logError(String error) {
        addLog(true, error);
    }

    /**
     * arg1 == 0 means error, matching how addLog encodes isError. Returning false also lets the
     * Handler's own handleMessage run, which does nothing for a plain Handler.
     */
    private boolean handleMessage(Message message) {
        addLog(message.arg1 == 0, (String) message.obj);
        return false;
    }

    public void setup(String host, int projectId) {

        // The path is appended without checking host, so a null host yields a string starting with
        // "null"; the enabled flag below keeps such a value from being used.
        logTrackUrl = host + "/logstores/playback-log/track";

        this.enabled = !TextUtils.isEmpty(host) && host.startsWith("http");

        if (enabled) {
            startPeriodicUpload();
        }

    }


    // 保存API所需的信息
    public PlaybackLogReporter setClassInfo(String classId, String token, String sessionId) {
        this.classId = classId;
        this.token = token;
        this.sessionId = sessionId;
        return this;
    }


    public void setUserInfo(String userName, String userId) {
        this.userName = userName;
        this.userId = userId;
    }

    private void startPeriodicUpload() {
        // Disposing the previous timer first keeps repeated setup calls from stacking timers.
        LPRxUtils.dispose(intervalDisposable);
        // The first tick comes after 30 s, then every 30 s, delivered on the main thread; errors
        // go to an empty consumer.
        intervalDisposable = Observable.interval(30, 30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerTick, throwable -> {
                });
    }

    private void onTimerTick(Long interval) throws Exception {
        uploadLogs();
    }

    /**
     * Merges waiting entries into the batch and uploads once; it is reached only from release,
     * through the main-thread handler.
     */
    private void flushPendingLogs() {
        if (logs.size() > 0 || pendingLogs.size() > 0) {
            logs.addAll(pendingLogs);
            pendingLogs.clear();
            BJLog.e("report", "onDestroy 补发大小：" + logs.size());
            uploadLogs();
        }
    }

    private void uploadLogs() {
        if (logs.isEmpty()) {
            return;
        }
        if (!enabled) {
            logs.clear();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        if (!TextUtils.isEmpty(topic)) {
            param.put("__topic__", topic);
        }
        if (!TextUtils.isEmpty(source)) {
            param.put("__source__", source);
        }
        // The list itself goes into the map, but it is serialized on the next line, so later
        // changes to logs do not alter this request body.
        param.put("__logs__", logs);
        String logJson = gson.toJson(param);
        uploading = true;
        uploadDisposable = apiService.requestToAliYunLogServer(logTrackUrl,
                String.valueOf(logJson.length()),
                OkHttpHelper.createWithJson(logJson))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUploadSuccess, this::onUploadError);
    }


    /**
     * @param isError   是否是错误信息
     * @param errorMsg  日志信息
     */
    private PlaybackLogReporter addLog(boolean isError, String errorMsg) {
        BJLog.d("addLog " + errorMsg);
        // Starts the timer only if it was never created; a timer disposed by release is not null
        // and is not restarted here.
        if (intervalDisposable == null && enabled) {
            startPeriodicUpload();
        }
        // Off the main thread, isError is encoded as arg1 (0 = error) and reposted; the append
        // happens when handleMessage calls back in on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Message obtain = Message.obtain();
            obtain.arg1 = isError ? 0 : 1;
            obtain.obj = errorMsg;
            handler.sendMessage(obtain);
        } else {
            Map<String, String> item = new HashMap<>();
            item.put("info_type", isError ? "错误信息" : "普通日志");
            // With a classId set, the entry carries class_id, token and session_id; otherwise only
            // video_id identifies the playback.
            if (!TextUtils.isEmpty(classId)) {
                item.put("class_id", classId);
                item.put("token", token);
                item.put("session_id", sessionId);
            } else {
                item.put("video_id", videoId);
            }
            item.put("custom_domain", BJYPlayerSDK.CUSTOM_DOMAIN);
            item.put("user_id", userId);
            item.put("user_name", userName);
            item.put("user-agent", userAgent);
            // Reuses one Date and the shared formatter instead of allocating; both are used only
            // in this main-thread branch.
            currentDate.setTime(System.currentTimeMillis());
            item.put("timestamp", dateFormat.format(currentDate));
            item.put("msg", errorMsg);
            if (uploading) {
                pendingLogs.add(item);
            } else {
                logs.add(item);
            }
        }
        // When disabled nothing is uploaded, so the list is capped: once it exceeds 500 entries
        // (i.e. reaches 501) it is cleared entirely.
        if (!enabled && logs.size() > 500) {
            logs.clear();
        }
        return this;
    }

    /**
     * A success response with a non-empty body is only logged as a failure. Either way the sent
     * batch is replaced by pendingLogs and the flag is cleared.
     */
    private void onUploadSuccess(ResponseBody body) throws Exception {
        // 响应体只能读取一次
        String responseText = body.string();
        if (!TextUtils.isEmpty(responseText)) {
            BJLog.e("upload fail" + responseText);
        }
        logs.clear();
        logs.addAll(pendingLogs);
        pendingLogs.clear();
        uploading = false;
        LPRxUtils.dispose(uploadDisposable);
    }


    /**
     * The batch in logs is kept and sent again on the next tick; pendingLogs keeps waiting until a
     * later success.
     */
    private void onUploadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        uploading = false;
        LPRxUtils.dispose(uploadDisposable);
    }

    /**
     * Stops the timer and removes queued messages, so entries forwarded from other threads but not
     * yet appended are dropped. If enabled, the flush is posted 500 ms later; otherwise any
     * in-flight upload is disposed.
     */
    public void release() {
        LPRxUtils.dispose(intervalDisposable);
        handler.removeCallbacksAndMessages(null);
        if (enabled) {
            handler.postDelayed(this::flushPendingLogs, 500);
        } else {
            LPRxUtils.dispose(uploadDisposable);
        }
    }
}
