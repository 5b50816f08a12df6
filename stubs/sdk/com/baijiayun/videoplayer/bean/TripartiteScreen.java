/*
 * Stand-in for the maker's player SDK: the timed text notes shown beside a video.
 */
package com.baijiayun.videoplayer.bean;

import java.util.ArrayList;
import java.util.List;

public class TripartiteScreen {
    public Txt txt = new Txt();

    public static class Txt {
        public List<Item> content = new ArrayList<>();
    }

    public static class Item {
        /** Seconds into the video. */
        public int time;
        public String text;
    }
}
