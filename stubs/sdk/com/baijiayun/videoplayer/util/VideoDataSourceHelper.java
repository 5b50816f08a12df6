/*
 * Stand-in for the maker's player SDK: picks what the media player plays out of a video item: the
 * definition (first of the preferred ones the video has), the CDN address (switching to the next one
 * on failure), or the local file of a download.
 */
package com.baijiayun.videoplayer.util;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.playback.bean.PBEv2FileData;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.LPHorseLamp;
import com.baijiayun.videoplayer.bean.VideoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoDataSourceHelper {
    private final List<VideoDefinition> preferred = new ArrayList<>(Arrays.asList(VideoDefinition._720P, VideoDefinition.SHD,
            VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P));
    private final Map<String, PBEv2FileData> xorData = new HashMap<>();
    private final BJYVideoInfo runtimeInfo = new BJYVideoInfo();
    private VideoItem videoItem;
    private VideoDefinition selected;
    private int cdnIndex;
    private boolean online = true;

    public void setPreferredDefinitions(Iterable<VideoDefinition> definitions) {
        preferred.clear();
        for (VideoDefinition d : definitions) {
            preferred.add(d);
        }
    }

    public void setVideoItem(VideoItem item) {
        videoItem = item;
    }

    public VideoItem getVideoItem() {
        return videoItem;
    }

    public void setRuntimeVideoId(long videoId) {
        runtimeInfo.setVideoId(videoId);
    }

    public BJYVideoInfo getRuntimeVideoInfo() {
        return runtimeInfo;
    }

    /** Makes the current item an online one: first preferred definition it has, first CDN. */
    public void makeOnlineVideoItem() {
        online = true;
        cdnIndex = 0;
        selected = null;
        if (videoItem == null) {
            return;
        }
        runtimeInfo.setVideoId(videoItem.videoId);
        if (videoItem.videoInfo != null) {
            runtimeInfo.setVideoTitle(videoItem.videoInfo.title);
            runtimeInfo.setDuration(videoItem.videoInfo.duration);
        }
        for (VideoDefinition d : preferred) {
            if (hasDefinition(d)) {
                selected = d;
                return;
            }
        }
        if (videoItem.playInfo != null) {
            for (String key : videoItem.playInfo.keySet()) {
                selected = VideoDefinition.fromType(key);
                if (selected != null) {
                    return;
                }
            }
        }
    }

    /** The video item of a downloaded file. */
    public VideoItem makeVideoItem(DownloadModel model) {
        VideoItem item = new VideoItem();
        item.videoId = model.videoId;
        item.videoInfo.title = model.videoName;
        item.partnerConfig = model.partnerConfig;
        item.localPath = model.getPath();
        return item;
    }

    public void makeLocalVideoItem(DownloadModel model) {
        online = false;
        videoItem = makeVideoItem(model);
        selected = model.definition;
        runtimeInfo.setVideoId(model.videoId);
        runtimeInfo.setVideoTitle(model.videoName);
    }

    public boolean isOnlineVideo() {
        return online;
    }

    public boolean hasDefinition(VideoDefinition definition) {
        VideoItem.DefinitionItem item = definition == null || videoItem == null || videoItem.playInfo == null ? null : videoItem.playInfo.get(definition.getType());
        return item != null && item.cdnList != null && !item.cdnList.isEmpty();
    }

    public VideoDefinition getSelectedDefinition() {
        return selected;
    }

    public void changeSelectedDefinition(VideoDefinition definition) {
        selected = definition;
        cdnIndex = 0;
    }

    public VideoItem.DefinitionItem getPlayItem() {
        if (videoItem == null || videoItem.playInfo == null || selected == null) {
            return null;
        }
        return videoItem.playInfo.get(selected.getType());
    }

    public String getVideoUri() {
        if (videoItem == null) {
            return null;
        }
        if (!online) {
            return videoItem.localPath;
        }
        VideoItem.DefinitionItem item = getPlayItem();
        if (item == null || item.cdnList == null || cdnIndex >= item.cdnList.size()) {
            return null;
        }
        return item.cdnList.get(cdnIndex).url;
    }

    public String getVideoCDN() {
        VideoItem.DefinitionItem item = online ? getPlayItem() : null;
        if (item == null || item.cdnList == null || cdnIndex >= item.cdnList.size()) {
            return "";
        }
        return item.cdnList.get(cdnIndex).cdn;
    }

    /** Moves to the next CDN address; false when there is none left. */
    public boolean switchCDN() {
        VideoItem.DefinitionItem item = online ? getPlayItem() : null;
        if (item == null || item.cdnList == null || cdnIndex + 1 >= item.cdnList.size()) {
            return false;
        }
        cdnIndex++;
        return true;
    }

    public String getWatermark() {
        return videoItem == null ? null : videoItem.watermark;
    }

    public LPHorseLamp getHorseLamp() {
        return videoItem == null ? null : videoItem.horseLamp;
    }

    public PBEv2FileData getXorSourceData(String url) {
        return xorData.get(url);
    }

    public void setXorSourceData(String url, PBEv2FileData data) {
        if (data != null) {
            xorData.put(url, data);
        }
    }

    public void release() {
        xorData.clear();
        videoItem = null;
    }
}
