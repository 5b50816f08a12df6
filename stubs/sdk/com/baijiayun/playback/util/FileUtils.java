/*
 * Stand-in for the maker's playback SDK: file helpers of the playback room.
 */
package com.baijiayun.playback.util;

import java.io.File;

public class FileUtils {
    /** Deletes a file or a folder with everything in it; a missing one is no error. */
    public static void safeDeleteFile(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) safeDeleteFile(child);
        }
        file.delete();
    }
}
