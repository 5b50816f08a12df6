/*
 * Stand-in for the maker's player SDK: an entry of the key-frame list under a video.
 */
package com.baijiayun.videoplayer.bean.keyframe;

public class KeyFrameBean {
}
