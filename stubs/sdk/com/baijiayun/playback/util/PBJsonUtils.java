/*
 * Stand-in for the maker's playback SDK: the Gson the playback SDK reads and writes JSON with, and
 * reading a JSON file.
 */
package com.baijiayun.playback.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class PBJsonUtils {
    public static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /** The file's text, or null when it can't be read. */
    public static String getJsonFileAsString(String path) {
        if (path == null) return null;
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
