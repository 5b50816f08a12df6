package com.baijiayun.sihaigongkao.until;

import android.content.Context;

import java.io.File;

/**
 * File helpers for the photo taken for text recognition and for removing downloads.
 */
public class FileUtil {

    /**
     * Where the recognition camera writes its photo and where it is read back from.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }

    /**
     * Deletes file, or a folder with everything in it.
     */
    public static void removeAllFiles(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                removeAllFiles(child);
            }
        }
        file.delete();
    }
}
