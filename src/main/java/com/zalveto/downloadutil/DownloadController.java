package com.zalveto.downloadutil;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.zalveto.model.DownloadInfo;
import com.zalveto.util.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the video downloads: downloadingList (waiting, running or paused) and downloadedList
 * (finished), both restored from DataSet by init. update(), run once a second by the download
 * service, moves finished downloads over, starts the next waiting one while none runs, stores
 * progress and tells the attached observers.
 */
public class DownloadController {
    private static final int WAIT = 100;
    private static final int DOWNLOAD = 200;
    private static final int PAUSE = 300;
    private static final int FINISH = 400;

    public static ArrayList<DownloaderWrapper> downloadingList = new ArrayList<>();
    public static ArrayList<DownloaderWrapper> downloadedList = new ArrayList<>();
    private static final List<Observer> observers = new ArrayList<>();
    private static boolean initialized;

    public interface Observer {
        void update();
    }

    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
        DataSet.init(context);
        for (DownloadInfo info : DataSet.getDownloadInfos()) {
            if (info.getStatus() == FINISH) {
                downloadedList.add(new DownloaderWrapper(context, info));
            } else {
                // A download that was running when the app stopped waits for its turn again.
                if (info.getStatus() == DOWNLOAD) {
                    info.setStatus(WAIT);
                }
                downloadingList.add(new DownloaderWrapper(context, info));
            }
        }
    }

    /**
     * Adds a new download. It waits paused until its definition is chosen, then queues.
     */
    public static synchronized void insertDownloadInfo(Context context, FragmentManager fragmentManager, String videoId,
                                                       String title, int isChild, String courseName, String courseId,
                                                       String courseCover, int chapterNumber, int sectionNumber,
                                                       String chapterName) {
        DownloadInfo info = new DownloadInfo(videoId, title, courseName, courseId, courseCover, 0, PAUSE, 0, 0,
                chapterNumber, sectionNumber, 0);
        DataSet.addDownloadInfo(info);
        final DownloaderWrapper wrapper = new DownloaderWrapper(context, info, fragmentManager);
        wrapper.setOnDefinitionListener(new DownloaderWrapper.OnDefinitionListener() {
            @Override
            public void OnDefinition() {
                wrapper.setToWait();
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
                notifyObservers();
            }
        });
        downloadingList.add(wrapper);
        notifyObservers();
    }

    /**
     * A tap on a download in the list: a running or waiting one pauses, a paused one queues again.
     */
    public static synchronized void parseItemClick(int position) {
        if (position < 0 || position >= downloadingList.size()) {
            return;
        }
        DownloaderWrapper wrapper = downloadingList.get(position);
        if (wrapper.getStatus() == PAUSE) {
            wrapper.setToWait();
        } else {
            wrapper.pause();
        }
        DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
        notifyObservers();
    }

    public static synchronized void update() {
        boolean running = false;
        for (int i = downloadingList.size() - 1; i >= 0; i--) {
            DownloaderWrapper wrapper = downloadingList.get(i);
            if (wrapper.getStatus() == FINISH) {
                downloadingList.remove(i);
                downloadedList.add(wrapper);
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            } else if (wrapper.getStatus() == DOWNLOAD) {
                running = true;
                DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
            }
        }
        if (!running) {
            for (DownloaderWrapper wrapper : downloadingList) {
                if (wrapper.getStatus() == WAIT) {
                    wrapper.start();
                    DataSet.updateDownloadInfo(wrapper.getDownloadInfo());
                    break;
                }
            }
        }
        notifyObservers();
    }

    public static synchronized void attach(Observer observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public static synchronized void detach(Observer observer) {
        observers.remove(observer);
    }

    private static void notifyObservers() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.update();
        }
    }
}
