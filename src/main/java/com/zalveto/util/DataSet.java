/*
 * Persists DownloadInfo records in a single SQLite table keyed by title, so one title identifies
 * one download. init builds the open helper once; every other method dereferences sqLiteOpenHelper
 * and throws NullPointerException if called before init. Reads rebuild DownloadInfo objects
 * ordered by the insert time that addDownloadInfo stamps. Updates change only the progress columns
 * or the expiry flag. All methods synchronize on the class, so writes from different threads don't
 * interleave.
 */
package com.zalveto.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalveto.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored video downloads, one row per title, in the SQLite database "ccdownload". init must
 * run first.
 */
public class DataSet {
    private static final String DB_NAME = "ccdownload";
    private static final String TABLE = "downloadinfo";
    public static SQLiteOpenHelper sqLiteOpenHelper;

    public static synchronized void init(Context context) {
        // Returns early once a helper exists, so repeated calls keep the first database. The
        // helper is built on the application context, so the static field does not hold on to a
        // passed activity.
        if (sqLiteOpenHelper != null) {
            return;
        }
        sqLiteOpenHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // title is the primary key. createTime is stored but is not part of DownloadInfo;
                // it only orders getDownloadInfos.
                db.execSQL("CREATE TABLE " + TABLE + " (title TEXT PRIMARY KEY, videoId TEXT, courseName TEXT,"
                        + " courseId TEXT, courseCover TEXT, definition INTEGER, status INTEGER, start INTEGER,"
                        + " end INTEGER, chapterNumber INTEGER, sectionNumber INTEGER, isExpire INTEGER,"
                        + " createTime INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * All downloads, oldest first.
     */
    public static synchronized List<DownloadInfo> getDownloadInfos() {
        List<DownloadInfo> list = new ArrayList<>();
        // Sorts by createTime ascending, and try-with-resources closes the cursor.
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
        try (Cursor c = sqLiteOpenHelper.getReadableDatabase().query(TABLE, null, null, null, null, null, "createTime")) {
            while (c.moveToNext()) {
                // Arguments follow the DownloadInfo constructor order. choose and icon are not
                // stored, so every loaded record starts unchecked with icon 0.
                list.add(new DownloadInfo(
                        c.getString(c.getColumnIndexOrThrow("videoId")),
                        c.getString(c.getColumnIndexOrThrow("title")),
                        c.getString(c.getColumnIndexOrThrow("courseName")),
                        c.getString(c.getColumnIndexOrThrow("courseId")),
                        c.getString(c.getColumnIndexOrThrow("courseCover")),
                        c.getInt(c.getColumnIndexOrThrow("definition")),
                        c.getInt(c.getColumnIndexOrThrow("status")),
                        c.getLong(c.getColumnIndexOrThrow("start")),
                        c.getLong(c.getColumnIndexOrThrow("end")),
                        c.getInt(c.getColumnIndexOrThrow("chapterNumber")),
                        c.getInt(c.getColumnIndexOrThrow("sectionNumber")),
                        c.getInt(c.getColumnIndexOrThrow("isExpire"))));
            }
        }
        return list;
    }

    public static synchronized void addDownloadInfo(DownloadInfo info) {
        ContentValues values = values(info);
        // createTime is set only here. CONFLICT_REPLACE swaps out any row with the same title,
        // including its createTime, so a re-added title moves to the end of getDownloadInfos.
        values.put("createTime", System.currentTimeMillis());
        sqLiteOpenHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Stores the download's definition, status and progress.
     */
    public static synchronized void updateDownloadInfo(DownloadInfo info) {
        // Leaves identity and course columns untouched; only the four values that change during a
        // download are written.
        ContentValues values = new ContentValues();
        values.put("definition", info.getDefinition());
        values.put("status", info.getStatus());
        values.put("start", info.getStart());
        values.put("end", info.getEnd());
        // Matches on title alone. If no row has that title, nothing changes and no error is
        // raised.
        sqLiteOpenHelper.getWritableDatabase().update(TABLE, values, "title = ?", new String[]{info.getTitle()});
    }

    public static synchronized void removeDownloadInfo(String title) {
        sqLiteOpenHelper.getWritableDatabase().delete(TABLE, "title = ?", new String[]{title});
    }

    /**
     * Records whether a course has expired, for its downloads played offline.
     */
    public static synchronized void updateCourseIsExpire(String courseName, String courseId, int isExpire) {
        ContentValues values = new ContentValues();
        values.put("isExpire", isExpire);
        // Both values must match, so every download of that course name and id gets the flag. A
        // row matching only one of the two keeps its old value.
        sqLiteOpenHelper.getWritableDatabase().update(TABLE, values, "courseName = ? AND courseId = ?",
                new String[]{courseName, courseId});
    }

    /**
     * Builds the full row except createTime, which only addDownloadInfo adds.
     */
    private static ContentValues values(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("title", info.getTitle());
        values.put("videoId", info.getVideoId());
        values.put("courseName", info.getCourseName());
        values.put("courseId", info.getCourseId());
        values.put("courseCover", info.getCourseCover());
        values.put("definition", info.getDefinition());
        values.put("status", info.getStatus());
        values.put("start", info.getStart());
        values.put("end", info.getEnd());
        values.put("chapterNumber", info.getChapterNumber());
        values.put("sectionNumber", info.getSectionNumber());
        values.put("isExpire", info.getIsExpire());
        return values;
    }
}
