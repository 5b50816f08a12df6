/*
 * Stand-in for the maker's download SDK: told of a task's progress and state changes (on the main
 * thread).
 */
package com.baijiayun.download;

import com.baijiayun.network.HttpException;

public interface DownloadListener {
    void onProgress(DownloadTask task);

    void onError(DownloadTask task, HttpException e);

    void onPaused(DownloadTask task);

    void onStarted(DownloadTask task);

    void onFinish(DownloadTask task);

    void onDeleted(DownloadTask task);
}
