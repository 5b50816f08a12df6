/*
 * Stand-in for the maker's log SDK: appends log lines to files under <external files>/bjyLogFile and
 * packs that folder into one zip for upload.
 */
package com.baijiayun.log;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class BJFileLog {
    public static final String LOG_DIR = "bjyLogFile";

    public interface IZipCallback {
        void zipSuccess(String zipFile);

        void zipFailed(String msg);
    }

    private final File dir;

    public BJFileLog(Context context) {
        File base = context.getExternalFilesDir(null);
        dir = new File(base != null ? base : context.getFilesDir(), LOG_DIR);
    }

    public File getDir() {
        return dir;
    }

    /** Appends one line to today's log file. */
    public synchronized void write(String level, String tag, String msg) {
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(now) + ".log");
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }

    /** Packs every log file into <external files>/bjyLog.zip. */
    public void zip(IZipCallback callback) {
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            callback.zipFailed("no log file");
            return;
        }
        File zip = new File(dir.getParentFile(), "bjyLog.zip");
        byte[] buf = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File f : files) {
                out.putNextEntry(new ZipEntry(f.getName()));
                try (InputStream in = new FileInputStream(f)) {
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            callback.zipFailed(e.getMessage());
            return;
        }
        callback.zipSuccess(zip.getPath());
    }
}
