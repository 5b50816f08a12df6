package com.baijiayun.sihaigongkao.until;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The "injectedObject" of web forms (the cash-out application): the page calls submitSuccess with
 * its message once the form is accepted, and the listener runs on the main thread.
 */
public class MyJavascriptInterface {
    private final MyJsInterfaceSubmitSuccessListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MyJavascriptInterface(Context context, MyJsInterfaceSubmitSuccessListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void submitSuccess(String msg) {
        if (listener != null) {
            handler.post(() -> listener.submitSuccess(msg));
        }
    }

    public interface MyJsInterfaceSubmitSuccessListener {
        void submitSuccess(String msg);
    }
}
