/*
 * Screen helpers for converting dp to pixels and reading the display size, plus a mobile-number
 * format check and the app version, which comes from Util.
 */
package com.bralabex.wheateandtest.util;

import android.content.Context;
import android.text.TextUtils;

import com.bralabex.wheateandtest.https.Util;

public class PhoneUtils {

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
     * 0.5 = 5.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobileNO(String mobile) {
        // matches() must cover the whole string, so "1" plus exactly ten digits passes, while an
        // eleven-digit string with a leading space fails.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1\\d{10}");
    }

    /**
     * The app's versionName.
     */
    public static String getVersion(Context context) {
        return Util.getVerName(context);
    }
}
