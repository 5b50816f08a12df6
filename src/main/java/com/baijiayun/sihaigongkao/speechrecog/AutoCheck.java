package com.baijiayun.sihaigongkao.speechrecog;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Checks what speech recognition needs before it starts: the permissions, and an app id, key and
 * secret either in the start parameters or in the manifest meta-data. The findings are sent to the
 * handler as message 100 with this check as its object.
 */
public class AutoCheck {
    public static final int MSG_CHECKED = 100;

    private final Context context;
    private final Handler handler;
    private final boolean enableOffline;
    private final List<String> errors = new ArrayList<>();

    public AutoCheck(Context context, Handler handler, boolean enableOffline) {
        this.context = context;
        this.handler = handler;
        this.enableOffline = enableOffline;
    }

    public void checkAsr(Map<String, Object> params) {
        synchronized (this) {
            errors.clear();
            checkPermission(Manifest.permission.RECORD_AUDIO);
            checkPermission(Manifest.permission.INTERNET);
            Bundle meta = null;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                meta = info.metaData;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            checkKey(params, meta, "appid", "com.baidu.speech.APP_ID");
            checkKey(params, meta, "key", "com.baidu.speech.API_KEY");
            checkKey(params, meta, "secret", "com.baidu.speech.SECRET_KEY");
            if (enableOffline) {
                errors.add("离线识别未配置");
            }
        }
        Message msg = handler.obtainMessage(MSG_CHECKED, this);
        handler.sendMessage(msg);
    }

    private void checkPermission(String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            errors.add("缺少权限：" + permission);
        }
    }

    private void checkKey(Map<String, Object> params, Bundle meta, String param, String metaName) {
        Object value = params.get(param);
        boolean inParams = value != null && !TextUtils.isEmpty(value.toString());
        boolean inMeta = meta != null && meta.get(metaName) != null && !TextUtils.isEmpty(String.valueOf(meta.get(metaName)));
        if (!inParams && !inMeta) {
            errors.add("缺少 " + param + "（参数或 meta-data " + metaName + "）");
        }
    }

    /**
     * The findings of the last check, one a line; "检查通过" when nothing is missing.
     */
    public String obtainErrorMessage() {
        synchronized (this) {
            return errors.isEmpty() ? "检查通过" : TextUtils.join("\n", errors);
        }
    }
}
