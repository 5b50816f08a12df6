/*
 * Stand-in for the CC (bokecc) video SDK, which can't be had here: hears a Downloader's progress,
 * errors and status (Downloader.WAIT, DOWNLOAD, PAUSE, FINISH).
 */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.HuodeException;

public interface DownloadListener {

    void handleProcess(long start, long end, String videoId);

    void handleException(HuodeException e, int status);

    void handleStatus(String videoId, int status);

    void handleCancel(String videoId);

    void getFormat(String videoId);
}
