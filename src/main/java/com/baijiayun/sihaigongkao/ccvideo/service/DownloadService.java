/*
 * An Android service that, once created, calls DownloadController.update() every second on a Timer
 * background thread for as long as it lives. If an update throws, the error is logged and the
 * service stops itself. onDestroy cancels the task and timer, then pauses every downloader in
 * DownloadController.downloadingList. onBind returns null, so clients start it with startService
 * rather than binding.
 */
package com.baijiayun.sihaigongkao.ccvideo.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;
import com.wangxiao.baselib.util.LogUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // 当组件调用bindService方法绑定后台服务时，该方法才会被调用
        return null;
    }

    private Timer timer;
    private TimerTask task;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d("cc onCreate 后台下载服务启动");
        task = new TimerTask() {
            @Override
            public void run() {
                try {
                    DownloadController.update();
                } catch (Exception e) {
                    LogUtils.e("后台下载服务出错 error " + e.getMessage());
                    // Ending the service runs onDestroy, so a single failed update ends polling
                    // and pauses all downloads.
                    DownloadService.this.stopSelf();
                }
            }
        };

        // 每秒刷新一次下载状态
        timer = new Timer();
        // The first run is after a 1000 ms delay, then every 1000 ms with a fixed delay, so a slow
        // update pushes later runs back instead of bunching them.
        timer.schedule(task, 1000, 1000);
    }

    //每次通过startService启动服务时调用
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.d("cc onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Pausing after the timer is cancelled means no further update() call is scheduled once
        // the pause has happened.
        pauseAllDownloader();
        super.onDestroy();
    }

    /**
     * Public, so a holder of the service can pause downloads without stopping the service or its
     * timer.
     */
    public void pauseAllDownloader() {
        for (DownloaderWrapper downloader : DownloadController.downloadingList) {
            downloader.pause();
        }
    }

}
