/*
 * Stand-in for the maker's player SDK: the scrolling text (marquee) shown over a video.
 */
package com.baijiayun.videoplayer.bean;

public class LPHorseLamp {
    public String value;
    public String color;
    public int fontSize;
    public float opacity;
}
