/*
 * Stand-in for the maker's player SDK: a video as the video service describes it: its info, definitions with their CDN addresses, subtitles and settings.
 */
package com.baijiayun.videoplayer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class VideoItem {
    @SerializedName("video_id")
    public long videoId;
    @SerializedName("video_info")
    public VideoInfo videoInfo = new VideoInfo();
    /** Definition key (VideoDefinition.getType()) to its files. */
    @SerializedName("play_info")
    public Map<String, DefinitionItem> playInfo;
    @SerializedName("subtitle_items")
    public List<SubtitleItem> subtitleItems;
    @SerializedName("partner_config")
    public PartnerConfig partnerConfig;
    @SerializedName("tripartite_screen")
    public TripartiteScreen tripartiteScreen;
    @SerializedName("horse_lamp")
    public LPHorseLamp horseLamp;
    public String watermark;
    /** For a local video, the file to play. */
    public String localPath;

    public static class VideoInfo {
        @SerializedName("partner_id")
        public long partnerId;
        @SerializedName("video_id")
        public long videoId;
        public String title;
        public int duration;
    }

    public static class DefinitionItem {
        public long size;
        @SerializedName("cdn_list")
        public List<CDNItem> cdnList;
    }

    public static class CDNItem {
        public String url;
        public String cdn;
    }
}
