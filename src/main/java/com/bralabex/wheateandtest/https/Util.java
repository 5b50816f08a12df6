/*
 * Reads the app's version name from the PackageManager for request headers and display.
 */
package com.bralabex.wheateandtest.https;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {
    /**
     * The app's versionName, "" when it cannot be read.
     */
    public static String getVerName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none, so that case also becomes "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
