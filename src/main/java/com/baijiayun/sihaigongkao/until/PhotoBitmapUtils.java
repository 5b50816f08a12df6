/*
 * Reads the EXIF orientation and maps the three plain rotations to degrees. It then decodes the
 * whole image, rotates it with a Matrix and writes the result as a JPEG at quality 90 to a new
 * cache file. Every failure returns the original path, so the caller always gets a path it can
 * load.
 */
package com.baijiayun.sihaigongkao.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns photos upright by their EXIF orientation.
 */
public class PhotoBitmapUtils {

    /**
     * The path of an upright copy of the photo at path (in the app's cache), or path itself when
     * the photo needs no turning or cannot be read.
     */
    public static String amendRotatePhoto(String path, Context context) {
        int degree;
        try {
            // A photo without the orientation tag counts as ORIENTATION_NORMAL.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // NORMAL, UNDEFINED and the mirrored orientations all land here and return the
                // path unchanged, unrotated.
                default:
                    return path;
            }
        } catch (IOException e) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // decodeFile gives null when the file cannot be decoded as an image.
        if (bitmap == null) return path;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // For 90 and 270 degrees the sides swap, so a 4000x3000 photo turned 90 becomes 3000x4000.
        // The true flag filters the pixels while rotating.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The timestamp in the name gives each call its own file. These copies stay in the cache
        // folder until CacheUtils.clearAllCache empties it.
        File out = new File(context.getCacheDir(), "rotate_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            // If the write fails, the caller gets the original photo path instead of the new file.
            return path;
        }
        return out.getAbsolutePath();
    }
}
