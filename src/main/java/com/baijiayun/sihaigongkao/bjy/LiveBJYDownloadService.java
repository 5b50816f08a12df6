/*
 * Keeps one process-wide DownloadManager that is set up on first use with a per-user download
 * folder and a preferred definition order, and offers static helpers around a started service.
 * getDownloadManager must be called before startService or cancelNotification do anything, because
 * it stores the application context they use. startService starts the service at most once until
 * onDestroy clears the started flag. The service does no work of its own, cannot be bound, and on
 * destroy cancels notification 1001.
 */
package com.baijiayun.sihaigongkao.bjy;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.bralabex.wheateandtest.mApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveBJYDownloadService extends Service {

    private static Context mContext;
    private static DownloadManager manager;
    private static boolean hasStartedService;

    /**
     * Definition priority handed to the manager, in list order: 720P, SHD, HD, SD, then 1080P.
     */
    private static List<VideoDefinition> definitionList = new ArrayList<>(Arrays.asList(VideoDefinition._720P, VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P));

    /**
     * 返回DownloadManager实例 设置保存地址和清晰度优先级
     */
    public static DownloadManager getDownloadManager(Context context) {
        // The context is refreshed on every call, but the manager is created and configured only
        // once; later calls return the same instance without changing its folder.
        mContext = context.getApplicationContext();
        if (manager == null) {
            manager = DownloadManager.getInstance(context);
            manager.setTargetFolder(FileExtKt.getBJYDownloadDir(mContext, mApp.getIntances().getUid()));
            manager.setPreferredDefinitionList(definitionList);
        }
        return manager;
    }

    /**
     * 设置下载地址的基本文件夹
     */
    public static void setDownloadFolder(Context context) {
        if (manager == null) {
            getDownloadManager(context);
        } else {
            // Re-points an existing manager to the folder of the current uid, using the stored
            // application context rather than the argument.
            manager.setTargetFolder(FileExtKt.getBJYDownloadDir(mContext, mApp.getIntances().getUid()));
        }
    }

    /**
     * 判断服务是否正在运行
     */
    public static boolean isServiceRunning(Context context) {

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = null;
        if (manager != null) {
            // Asks for all running services and matches them by this class's name; no
            // ActivityManager or an empty result counts as not running.
            services = manager.getRunningServices(Integer.MAX_VALUE);
        }
        if (services == null || services.size() == 0) {
            return false;
        }
        boolean isServiceRunning = false;
        for (int i = 0; i < services.size(); i++) {
            if (services.get(i).service.getClassName().equals(LiveBJYDownloadService.class.getName()))
                isServiceRunning = true;
        }
        return isServiceRunning;
    }

    /**
     * 开启后台服务
     */
    public static void startService() {
        if (mContext != null && !hasStartedService) {
            if (!isServiceRunning(mContext)) {
                mContext.startService(new Intent(mContext, LiveBJYDownloadService.class));
            }
            // Set even when the service was already running, so later calls skip the check until
            // onDestroy clears the flag.
            hasStartedService = true;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        hasStartedService = false;
        cancelNotification();
        super.onDestroy();
    }

    /**
     * 取消通知
     */
    public static void cancelNotification() {
        if (mContext == null)
            return;
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager == null)
            return;
        notificationManager.cancel(1001);
    }
}
