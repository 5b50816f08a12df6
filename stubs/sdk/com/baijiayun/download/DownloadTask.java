/*
 * Stand-in for the maker's download SDK: one download (a video, or a playback room's video and signal
 * file). The maker's video service, which turns an id and token into file addresses, is not emulated,
 * so starting a task that has no finished file fails with a clear error.
 */
package com.baijiayun.download;

import android.os.Handler;
import android.os.Looper;

import com.baijiayun.download.constant.TaskStatus;
import com.baijiayun.network.HttpException;

import java.io.File;

public class DownloadTask {
    static final String NOT_EMULATED = "the video download service is not emulated";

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
        setStatus(TaskStatus.Error);
        HttpException e = new HttpException(-1, NOT_EMULATED);
        post(l -> l.onError(this, e));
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
