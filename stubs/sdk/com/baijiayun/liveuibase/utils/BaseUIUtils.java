/*
 * Stand-in for the maker's live UI base SDK: rounded view outlines, time text, saving a chat image
 * or a view's capture to the pictures folder, and paging snippet participants.
 */
package com.baijiayun.liveuibase.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.baijiayun.livecore.models.LPSnippetPullResModel;
import com.baijiayun.livecore.models.LPUserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class BaseUIUtils {
    public static void setRoundCorner(View view, float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Seconds as mm:ss, or hh:mm:ss from one hour on. */
    public static String formatTime(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    /** The number of the last user a page of snippet participants gives, where the next page starts; "" for none. */
    public static String getLastUserNumber(LPSnippetPullResModel model) {
        List<LPUserModel> users = model.userSubmittedList != null && !model.userSubmittedList.isEmpty()
                ? model.userSubmittedList : model.userParticipatedList;
        return users == null || users.isEmpty() ? "" : users.get(users.size() - 1).number;
    }

    /** Saves what the view shows as a PNG in the folder; null when it cannot be written. */
    public static File saveViewCapture(View view, String dirPath) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "capture_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves the image as JPEG under Pictures/bjhl_lp_image; null when it cannot be written. */
    public static File saveChatImageFile(BitmapDrawable drawable, String name) {
        if (drawable == null || drawable.getBitmap() == null) {
            return null;
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bjhl_lp_image");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            drawable.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
