package com.zalveto.util;

import android.content.Context;

import java.io.File;

public class MediaUtil {
    /**
     * Suffix of a downloaded (encrypted) video file.
     */
    public static final String PCM_FILE_SUFFIX = ".pcm";

    /**
     * The folder a course's videos download into, download/<courseName> in the app's files,
     * created if missing.
     */
    public static File createFile(Context context, String courseName, String title) {
        File dir = context.getExternalFilesDir("download/" + courseName);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download/" + courseName);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
