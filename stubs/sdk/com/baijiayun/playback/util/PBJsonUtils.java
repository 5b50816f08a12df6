/*
 * Stand-in for the maker's playback SDK: the Gson the playback SDK reads and writes JSON with.
 */
package com.baijiayun.playback.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PBJsonUtils {
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
}
