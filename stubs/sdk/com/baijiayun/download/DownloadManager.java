/*
 * Stand-in for the maker's download SDK: keeps the download tasks of the target folder, stored as
 * JSON in that folder (download_tasks.json). Tasks are created from what the app gives (id, token,
 * extra info); each task fetches its files from the backend standing in for the video service (see
 * DownloadTask).
 */
package com.baijiayun.download;

import android.content.Context;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.constant.TaskStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class DownloadManager {
    private static final String STORE = "download_tasks.json";
    private static DownloadManager instance;

    private final Context context;
    private final Gson gson = new Gson();
    private final List<DownloadTask> tasks = new ArrayList<>();
    private final List<VideoDefinition> preferredDefinitions = new ArrayList<>();
    private String targetFolder;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public void setTargetFolder(String folder) {
        targetFolder = folder;
    }

    public String getTargetFolder() {
        return targetFolder != null ? targetFolder : context.getFilesDir().getPath();
    }

    public void setPreferredDefinitionList(List<VideoDefinition> definitions) {
        preferredDefinitions.clear();
        preferredDefinitions.addAll(definitions);
    }

    /** Reads the stored tasks of the target folder, replacing those in memory. */
    public synchronized void loadDownloadInfo() {
        tasks.clear();
        File store = new File(getTargetFolder(), STORE);
        if (!store.isFile()) {
            return;
        }
        try {
            List<DownloadModel[]> stored = gson.fromJson(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8),
                    new TypeToken<List<DownloadModel[]>>() {}.getType());
            if (stored == null) {
                return;
            }
            for (DownloadModel[] pair : stored) {
                if (pair.length > 0 && pair[0] != null) {
                    if (pair[0].status == TaskStatus.Downloading) {
                        pair[0].status = TaskStatus.Pause;
                    }
                    tasks.add(new DownloadTask(this, pair[0], pair.length > 1 ? pair[1] : null));
                }
            }
        } catch (IOException | RuntimeException e) {
            tasks.clear();
        }
    }

    /** A copy of the task list: removing from it does not drop a task. */
    public synchronized List<DownloadTask> getAllTasks() {
        return new ArrayList<>(tasks);
    }

    public Observable<DownloadTask> newVideoDownloadTask(String videoName, long videoId, String token, String extraInfo) {
        return Observable.fromCallable(() -> {
            DownloadModel video = newModel(videoName, extraInfo);
            video.videoId = videoId;
            video.videoToken = token;
            video.targetName = videoId + ".mp4";
            return add(video, null);
        });
    }

    public Observable<DownloadTask> newPlaybackDownloadTask(String name, long roomId, long sessionId, String token, String extraInfo, int version) {
        return Observable.fromCallable(() -> {
            DownloadModel video = newModel(name, extraInfo);
            video.videoId = sessionId > 0 ? sessionId : roomId;
            video.roomId = roomId;
            video.sessionId = sessionId;
            video.version = version;
            video.videoToken = token;
            video.targetName = roomId + "_" + sessionId + ".mp4";
            DownloadModel signal = newModel(name, extraInfo);
            signal.videoId = video.videoId;
            signal.roomId = roomId;
            signal.sessionId = sessionId;
            signal.version = version;
            signal.videoToken = token;
            signal.targetName = roomId + "_" + sessionId + ".signal";
            return add(video, signal);
        });
    }

    private DownloadModel newModel(String name, String extraInfo) {
        DownloadModel m = new DownloadModel();
        m.videoName = name;
        m.extraInfo = extraInfo;
        m.targetFolder = getTargetFolder();
        m.definition = preferredDefinitions.isEmpty() ? VideoDefinition.SD : preferredDefinitions.get(0);
        return m;
    }

    private synchronized DownloadTask add(DownloadModel video, DownloadModel signal) {
        for (DownloadTask t : tasks) {
            if (t.getVideoDownloadInfo().videoId == video.videoId) {
                throw new IllegalStateException("a task for " + video.videoId + " exists already");
            }
        }
        DownloadTask task = new DownloadTask(this, video, signal);
        tasks.add(task);
        save();
        return task;
    }

    synchronized void remove(DownloadTask task) {
        tasks.remove(task);
        save();
    }

    synchronized void save() {
        List<DownloadModel[]> stored = new ArrayList<>();
        for (DownloadTask t : tasks) {
            stored.add(new DownloadModel[]{t.getVideoDownloadInfo(), t.getSignalDownloadInfo()});
        }
        File folder = new File(getTargetFolder());
        try {
            folder.mkdirs();
            Files.write(new File(folder, STORE).toPath(), gson.toJson(stored).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the list stays in memory; it is written again with the next change
        }
    }
}
