/*
 * Stand-in for the maker's download SDK: one download (a video, or a playback room's video and signal
 * file). The maker's video service is stood in for by the app's backend (the one setting): a video is
 * fetched from <setting>vod/video/<videoId>.mp4, a replay from <setting>vod/playback/<room>_<session>.mp4
 * and .signal, each with the task's token, on a background thread into the task's files.
 */
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class DownloadTask {
    private final DownloadManager manager;
    private final DownloadModel videoModel;
    private final DownloadModel signalModel;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadListener listener;

    DownloadTask(DownloadManager manager, DownloadModel videoModel, DownloadModel signalModel) {
        this.manager = manager;
        this.videoModel = videoModel;
        this.signalModel = signalModel;
    }

    public DownloadModel getVideoDownloadInfo() {
        return videoModel;
    }

    public DownloadModel getSignalDownloadInfo() {
        return signalModel;
    }

    public TaskStatus getTaskStatus() {
        return videoModel.status;
    }

    public long getTotalLength() {
        return videoModel.totalLength;
    }

    public long getDownloadedLength() {
        return videoModel.downloadLength;
    }

    public String getVideoFilePath() {
        return videoModel.getPath();
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (videoModel.status == TaskStatus.Finish || videoModel.status == TaskStatus.Downloading) {
            return;
        }
        File file = videoModel.getPath() == null ? null : new File(videoModel.getPath());
        if (file != null && file.isFile() && videoModel.totalLength > 0 && file.length() >= videoModel.totalLength) {
            videoModel.downloadLength = file.length();
            setStatus(TaskStatus.Finish);
            post(l -> l.onFinish(this));
            return;
        }
        setStatus(TaskStatus.Downloading);
        post(l -> l.onStarted(this));
        new Thread(() -> {
            try {
                String folder = videoModel.roomId > 0 ? "vod/playback/" : "vod/video/";
                fetch(videoModel, folder);
                if (signalModel != null) fetch(signalModel, folder);
                setStatus(TaskStatus.Finish);
                post(l -> l.onFinish(this));
            } catch (IOException e) {
                setStatus(TaskStatus.Error);
                HttpException error = new HttpException(-1, e.getMessage());
                post(l -> l.onError(this, error));
            }
        }, "download " + videoModel.videoId).start();
    }

    private void fetch(DownloadModel m, String folder) throws IOException {
        URL url = new URL(serviceUrl() + folder + m.targetName + "?token=" + URLEncoder.encode(String.valueOf(m.videoToken), "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try {
            if (c.getResponseCode() != 200) throw new IOException("download of " + m.targetName + " refused: HTTP " + c.getResponseCode());
            m.totalLength = c.getContentLengthLong();
            new File(m.targetFolder).mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(m.getPath())) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    m.downloadLength += n;
                }
            }
            if (m.totalLength < 0) m.totalLength = m.downloadLength;
        } finally {
            c.disconnect();
        }
    }

    /** The backend setting. */
    private static String serviceUrl() {
        return com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl();
    }

    public void pause() {
        if (videoModel.status == TaskStatus.Downloading || videoModel.status == TaskStatus.New) {
            setStatus(TaskStatus.Pause);
            post(l -> l.onPaused(this));
        }
    }

    /** Deletes the task's files and drops it from the manager. */
    public void deleteFiles() {
        for (DownloadModel m : new DownloadModel[]{videoModel, signalModel}) {
            if (m != null && m.getPath() != null) {
                new File(m.getPath()).delete();
            }
        }
        manager.remove(this);
        post(l -> l.onDeleted(this));
    }

    private void setStatus(TaskStatus status) {
        videoModel.status = status;
        manager.save();
    }

    private interface Call {
        void on(DownloadListener l);
    }

    private void post(Call call) {
        mainHandler.post(() -> {
            DownloadListener l = listener;
            if (l != null) {
                call.on(l);
            }
        });
    }
}
