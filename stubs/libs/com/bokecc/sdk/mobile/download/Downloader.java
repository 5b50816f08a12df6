/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: a video download. The CC video
 * service can't be reached from here, so asking for definitions reports onProcessException, and a
 * started download reports handleException and stops in the PAUSE status; pause, resume, wait and
 * cancel report their status as asked. Listeners hear on the main thread.
 */
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.HuodeException;

public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;
    private static final int ERROR_SERVICE_UNREACHABLE = -1;
    private static final String UNREACHABLE = "the CC video service cannot be reached here";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String videoId;
    private DownloadListener downloadListener;
    private OnProcessDefinitionListener definitionListener;
    private int definition;
    private boolean https;

    public Downloader(String dir, String title, String videoId, String userId, String apiKey, String verificationCode) {
        this.videoId = videoId;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setOnProcessDefinitionListener(OnProcessDefinitionListener listener) {
        this.definitionListener = listener;
    }

    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    public void setHttps(boolean https) {
        this.https = https;
    }

    public void getDefinitionMap() {
        main.post(() -> {
            if (definitionListener != null) {
                definitionListener.onProcessException(new HuodeException(ERROR_SERVICE_UNREACHABLE, UNREACHABLE));
            }
        });
    }

    public void start() {
        main.post(() -> {
            if (downloadListener != null) {
                downloadListener.handleException(new HuodeException(ERROR_SERVICE_UNREACHABLE, UNREACHABLE), PAUSE);
                downloadListener.handleStatus(videoId, PAUSE);
            }
        });
    }

    public void resume() {
        start();
    }

    public void pause() {
        status(PAUSE);
    }

    public void setToWaitStatus() {
        status(WAIT);
    }

    public void cancel() {
        main.post(() -> {
            if (downloadListener != null) {
                downloadListener.handleCancel(videoId);
            }
        });
    }

    private void status(int status) {
        main.post(() -> {
            if (downloadListener != null) {
                downloadListener.handleStatus(videoId, status);
            }
        });
    }
}
