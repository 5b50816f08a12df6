/*
 * OkHttp interceptor that adds three headers to every request. The version comes from the app
 * manifest meta-data "BJHLLivePlayerCoreVersion" and is read once in the constructor. VERSION-CODE
 * is a fixed number. User-Agent joins the system http.agent property and the SDK version with "|".
 */
package com.baijiayun.livecore.network.retrofit.interceptor;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baijiayun.livecore.utils.LPSdkVersionUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加 Header
 */
public class HeaderInterceptor implements Interceptor {
    private String version;
    private Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
        version = getVersion();
    }

    public String getVersion() {
        // The value is cached, and it is read again only while it is still empty.
        if (TextUtils.isEmpty(version)) {
            ApplicationInfo info;
            try {
                info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                version = info.metaData.getString("BJHLLivePlayerCoreVersion");
            } catch (PackageManager.NameNotFoundException e) {
                // If the package is not found, the trace is printed and version stays null.
                e.printStackTrace();
            }
        }
        return version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any existing value of the same name instead of adding a second one.
        Response proceed = chain.proceed(request.newBuilder()
                .header("version", version)
                .header("VERSION-CODE", String.valueOf(20230626))
                .header("User-Agent", System.getProperty("http.agent") + "|" + LPSdkVersionUtils.getSdkVersion())
                .build());
        return proceed;
    }
}
