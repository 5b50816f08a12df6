/*
 * Stand-in for the maker's player SDK: what the player knows of the video it plays (id, title, length).
 */
package com.baijiayun.videoplayer.bean;

public class BJYVideoInfo {
    private long videoId;
    private String videoTitle;
    private int duration;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
