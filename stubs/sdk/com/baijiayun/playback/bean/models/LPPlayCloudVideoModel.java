/*
 * Stand-in for the maker's playback SDK: the signal that plays, pauses (2) or stops (0) a cloud
 * video (1 plays) at a time and rate.
 */
package com.baijiayun.playback.bean.models;

public class LPPlayCloudVideoModel {
    public int status;
    public String fid;
    public int currentTime;
    public float playbackRate = 1f;
}
