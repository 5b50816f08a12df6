/*
 * Stand-in for the maker's player SDK: a cloud video played inside a playback room.
 */
package com.baijiayun.videoplayer.bean;

public class CloudVideoItem extends VideoItem {
    public String fid;
}
