/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: a video download. The CC video
 * service is stood in for by the app's backend (the one setting): the video is fetched from
 * <setting>cc/<videoId>.mp4 on a background thread into <dir><title>.pcm, the file the player looks
 * for (not encrypted here). It offers one definition. Pause, wait and cancel report their status as
 * asked. Listeners hear on the main thread.
 */
package com.bokecc.sdk.mobile.download;

import android.os.Handler;
import android.os.Looper;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

public class Downloader {
    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;
    private static final int ERROR_NETWORK = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String dir;
    private final String title;
    private final String videoId;
    private DownloadListener downloadListener;
    private OnProcessDefinitionListener definitionListener;
    private int definition;
    private volatile boolean stopped;

    /**
     * userId, apiKey and verificationCode are ignored, where the SDK's Downloader uses them to
     * have the CC service authorize the download.
     */
    public Downloader(String dir, String title, String videoId, String userId, String apiKey, String verificationCode) {
        this.dir = dir;
        this.title = title;
        this.videoId = videoId;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setOnProcessDefinitionListener(OnProcessDefinitionListener listener) {
        this.definitionListener = listener;
    }

    /**
     * The definition is stored but never read, so the same single file is fetched whatever is set,
     * where the SDK downloads the chosen definition.
     */
    public void setDownloadDefinition(int definition) {
        this.definition = definition;
    }

    /**
     * Ignored, so the address always comes from the backend setting, where the SDK picks HTTPS or
     * HTTP for its requests by this flag.
     */
    public void setHttps(boolean https) {
    }

    public void getDefinitionMap() {
        main.post(() -> {
            if (definitionListener != null) {
                HashMap<Integer, String> map = new HashMap<>();
                map.put(DWIjkMediaPlayer.NORMAL_DEFINITION, "标清");
                definitionListener.onProcessDefinition(map);
            }
        });
    }

    public void start() {
        stopped = false;
        status(DOWNLOAD);
        new Thread(() -> {
            try {
                fetch();
                if (!stopped) status(FINISH);
            } catch (IOException e) {
                main.post(() -> {
                    if (downloadListener != null) downloadListener.handleException(new HuodeException(ERROR_NETWORK, e.getMessage()), PAUSE);
                });
            }
        }, "cc download " + videoId).start();
    }

    private void fetch() throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl() + "cc/" + videoId + ".mp4").openConnection();
        try {
            if (c.getResponseCode() != 200) throw new IOException("download of " + videoId + " refused: HTTP " + c.getResponseCode());
            long end = c.getContentLengthLong(), start = 0;
            new File(dir).mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(dir + title + ".pcm")) {
                byte[] buf = new byte[8192];
                for (int n; !stopped && (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    start += n;
                    long s = start;
                    main.post(() -> {
                        if (downloadListener != null) downloadListener.handleProcess(s, end, videoId);
                    });
                }
            }
        } finally {
            c.disconnect();
        }
    }

    public void resume() {
        start();
    }

    public void pause() {
        stopped = true;
        status(PAUSE);
    }

    public void setToWaitStatus() {
        status(WAIT);
    }

    public void cancel() {
        stopped = true;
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
