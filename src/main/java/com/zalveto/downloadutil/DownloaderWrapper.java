/*
 * Runs one video download and keeps its DownloadInfo record in step with it. Each constructor
 * builds a Downloader that writes into a folder made from the course name and title. Its listener
 * copies byte progress and status codes into the shared DownloadInfo and saves status changes
 * through DataSet. The three-argument constructor also reads the available definitions, shows a
 * picker when there is more than one, and tells OnDefinitionListener when a choice is made. The
 * control methods set the status code in DownloadInfo first and then pass the call to the
 * Downloader.
 */
package com.zalveto.downloadutil;

import android.content.Context;
import android.text.format.Formatter;

import androidx.fragment.app.FragmentManager;

import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.zalveto.data.DefinitionBean;
import com.zalveto.dialog.DownloadSelectDefinitionDialog;
import com.zalveto.model.DownloadInfo;
import com.zalveto.util.DataSet;
import com.zalveto.util.MediaUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloaderWrapper {
    /**
     * Shared with the listener callbacks, which write progress and status into it, so callers
     * always read the download's latest state here.
     */
    DownloadInfo downloadInfo;
    Downloader downloader;
    /**
     * Byte count at the previous getSpeed call. It starts from the stored start value, so bytes
     * downloaded in earlier sessions are not counted as speed.
     */
    long lastStart;
    private OnDefinitionListener onDefinitionListener;

    public void setOnDefinitionListener(OnDefinitionListener onDefinitionListener) {
        this.onDefinitionListener = onDefinitionListener;
    }

    /**
     * Builds the downloader with the definition already stored in downloadInfo and starts at once
     * if the saved status is 200.
     */
    public DownloaderWrapper(Context context, DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
        lastStart = downloadInfo.getStart();
        File file = MediaUtil.createFile(context,downloadInfo.getCourseName(),downloadInfo.getTitle());
        downloader = new Downloader(file.getAbsolutePath() + "/",downloadInfo.getTitle(), downloadInfo.getVideoId(),
                "", "", "");
        downloader.setDownloadDefinition(downloadInfo.getDefinition());
        downloader.setHttps(false);
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void handleProcess(long start, long end, String videoId) {
                // Only updates memory; progress is written to storage only when handleStatus saves
                // a status change.
                downloadInfo.setStart(start).setEnd(end);
            }

            @Override
            public void handleException(HuodeException e, int errorStatus) {
                downloadInfo.setStatus(errorStatus);
            }

            @Override
            public void handleStatus(String videoId, int status) {
                // Skips a status that is already set, so storage is written only when the value
                // changes.
                if (status == downloadInfo.getStatus())
                    return;
                downloadInfo.setStatus(status);
                DataSet.updateDownloadInfo(downloadInfo);
            }

            @Override
            public void handleCancel(String s) {

            }

            @Override
            public void getFormat(String videoId) {

            }
        });

        // 状态为下载中(200)时直接开始
        if (downloadInfo.getStatus() == 200)
            downloader.start();
    }

    /**
     * Unlike the first constructor, it sets no stored definition; the definition comes from the
     * dialog choice instead.
     */
    public DownloaderWrapper(Context context, DownloadInfo downloadInfo, FragmentManager fragmentManager) {
        this.downloadInfo = downloadInfo;
        lastStart = downloadInfo.getStart();
        File file = MediaUtil.createFile(context,downloadInfo.getCourseName(),downloadInfo.getTitle());
        downloader = new Downloader(file.getAbsolutePath()+"/", downloadInfo.getTitle(), downloadInfo.getVideoId(),
                "", "", "");
        downloader.setHttps(false);
        // The return value is not used; definitions are handled in onProcessDefinition below.
        downloader.getDefinitionMap();
        downloader.setOnProcessDefinitionListener(new OnProcessDefinitionListener() {
            @Override
            public void onProcessDefinition(HashMap<Integer, String> hashMap) {
                // The picker appears only when there are two or more definitions. A null map, an
                // empty map or a single entry skips it and notifies the listener straight away,
                // without setting a definition.
                if (hashMap != null && hashMap.size() > 1) {
                    List<DefinitionBean> list = new ArrayList<>();
                    for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
                        DefinitionBean videoQuality = new DefinitionBean();
                        videoQuality.setText(entry.getValue());
                        videoQuality.setDefinitionKey(entry.getKey());
                        list.add(videoQuality);
                    }

                    DownloadSelectDefinitionDialog fragment = DownloadSelectDefinitionDialog.getInstance();
                    fragment.setDatas(list);
                    fragment.setOnDialogItemClickListener(new DownloadSelectDefinitionDialog.onDialogItemClickListener() {
                        @Override
                        public void nDialogItemClick(DefinitionBean definitionBean) {
                            downloader.setDownloadDefinition(definitionBean.getDefinitionKey());
                            // Stores the chosen key in downloadInfo as well, so the choice is
                            // saved with the record on the next status save.
                            downloadInfo.setDefinition(definitionBean.getDefinitionKey());
                            fragment.dismiss();
                            if (onDefinitionListener != null)
                                onDefinitionListener.OnDefinition();
                        }

                    });
                    fragment.show(fragmentManager, "");
                } else {
                    if (onDefinitionListener != null)
                        onDefinitionListener.OnDefinition();
                }

            }

            @Override
            public void onProcessException(HuodeException e) {

            }
        });
        downloader.setDownloadListener(new DownloadListener() {
            @Override
            public void handleProcess(long start, long end, String videoId) {
                downloadInfo.setStart(start).setEnd(end);
            }

            @Override
            public void handleException(HuodeException e, int errorStatus) {
                downloadInfo.setStatus(errorStatus);
            }

            @Override
            public void handleStatus(String videoId, int status) {
                if (status == downloadInfo.getStatus())
                    return;
                downloadInfo.setStatus(status);
                DataSet.updateDownloadInfo(downloadInfo);
            }

            @Override
            public void handleCancel(String s) {

            }

            @Override
            public void getFormat(String videoId) {

            }
        });

        // 状态为下载中(200)时直接开始
        if (downloadInfo.getStatus() == 200)
            downloader.start();
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getStatus() {
        return downloadInfo.getStatus();
    }

    public String getDownloadProgressText(Context context) {
        return String.format("%s/%s", Formatter.formatFileSize(context, downloadInfo.getStart())
                , Formatter.formatFileSize(context, downloadInfo.getEnd()));
    }

    /**
     * 获取progressBar百分比数值
     */
    public long getDownloadProgressBarValue() {
        // An end of 0 means the total size is not known yet, and returning 0 here avoids a
        // division by zero.
        if (downloadInfo.getEnd() == 0)
            return 0;
        // Integer percentage, for example 250 of 1000 bytes gives 250 * 100 / 1000 = 25.
        return downloadInfo.getStart() * 100 / downloadInfo.getEnd();
    }

    /**
     * 获取下载速度
     */
    public String getSpeed(Context context) {
        // Bytes gained since the previous call. For example, 3,000,000 minus 2,000,000 is
        // formatted as 1,000,000 bytes plus "/s", so the value is a per-second rate only if the
        // method is called about once a second.
        String speed = Formatter.formatFileSize(context, downloadInfo.getStart() - lastStart) + "/s";
        lastStart = downloadInfo.getStart();
        return speed;
    }

    /**
     * 开始下载
     */
    public void start() {
        // The status is set before the downloader starts, so handleStatus skips a later report of
        // the same 200.
        downloadInfo.setStatus(200);
        downloader.start();
    }

    /**
     * 恢复下载
     */
    public void resume() {
        downloadInfo.setStatus(200);
        downloader.resume();
    }

    /**
     * 设置等待状态
     */
    public void setToWait() {
        // 100 is the status code this class uses for waiting.
        downloadInfo.setStatus(100);
        downloader.setToWaitStatus();
    }

    /**
     * 暂停下载
     */
    public void pause() {
        downloadInfo.setStatus(300);
        downloader.pause();
    }

    /**
     * 取消下载
     */
    public void cancel() {
        // Cancel stores the same 300 code as pause, so the record cannot tell a cancelled download
        // from a paused one.
        downloadInfo.setStatus(300);
        downloader.cancel();
    }

    /**
     * Called once a definition is settled, either after a dialog choice or straight away when
     * there is nothing to choose.
     */
    public interface OnDefinitionListener {
        void OnDefinition();
    }


}
