package com.bralabex.wheateandtest;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bde.DES;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

/**
 * Application base: the app context for code without one, and the signed-in user, kept as JSON in
 * the SharedPreferences "user_info" (several screens write it there directly, so it is read anew
 * on each call).
 */
public class mApp extends Application {
    /**
     * The key SmsCodeActivity and changeMobileActivity encrypt "last_user" with.
     */
    private static final String LAST_USER_KEY = "YOUR_DES_KEY";
    private static mApp instance;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
    }

    public static Context getmContext() {
        return mContext;
    }

    public static mApp getIntances() {
        return instance;
    }

    public static mApp getIntances(Context context) {
        Context app = context.getApplicationContext();
        return app instanceof mApp ? (mApp) app : instance;
    }

    /**
     * Mobile of the last sign-in, from the encrypted "last_user" ("mobile,"; only values stored by
     * earlier versions hold a password after the comma).
     */
    public static String getLastName() {
        return lastUser()[0];
    }

    public static String getLastPwd() {
        return lastUser()[1];
    }

    private static String[] lastUser() {
        String stored = SharedPrefsUtil.getValue(mContext, AppConfig.LAST_USER, AppConfig.LAST_USER, "");
        String plain = TextUtils.isEmpty(stored) ? "" : DES.decryptDES(stored, LAST_USER_KEY);
        int comma = plain.indexOf(',');
        if (comma < 0) {
            return new String[]{plain, ""};
        }
        return new String[]{plain.substring(0, comma), plain.substring(comma + 1)};
    }

    /**
     * The signed-in user, or null when none is stored.
     */
    public LoginData getUerInfo() {
        String json = SharedPrefsUtil.getValue(this, AppConfig.USERINFO_SHARE, AppConfig.USERINFO_SHARE, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonTools.getBean(json, LoginData.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The user's uid, or the id when the login answer had no uid; "" when signed out.
     */
    public String getUid() {
        LoginData user = getUerInfo();
        if (user == null) {
            return "";
        }
        return TextUtils.isEmpty(user.getUid()) ? user.getId() : user.getUid();
    }

    public void saveUserInfo(LoginData user) {
        SharedPrefsUtil.putValue(this, AppConfig.USERINFO_SHARE, AppConfig.USERINFO_SHARE, GsonTools.GsonToString(user));
    }

    public void clearUserInfo() {
        SharedPrefsUtil.clearName(this, AppConfig.USERINFO_SHARE);
    }

    /**
     * Stores the exam category (area id and its name) the user picked.
     */
    public void upDataUserAddress(String area, String name) {
        LoginData user = getUerInfo();
        if (user == null) {
            return;
        }
        user.setUser_exam_id(area);
        user.setUser_exam_name(name);
        saveUserInfo(user);
    }

    /**
     * The device id sent in every request header.
     */
    public String getDeviceToken() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
