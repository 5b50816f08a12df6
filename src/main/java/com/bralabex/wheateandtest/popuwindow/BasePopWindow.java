/*
 * Base PopupWindow that gives subclasses such as AllQuestionsPopwindow a reusable loading dialog
 * and a two-button confirmation dialog.
 */
package com.bralabex.wheateandtest.popuwindow;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.view.LoadingDialog;

public class BasePopWindow extends PopupWindow {
    protected LoadingDialog loadingDialog;

    public void showLoadingDialog(Context context, String message) {
        // The loading dialog is created on first show and reused until hideLoadingDialog drops it.
        // The next show then builds a new one with the context passed in.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * strings needs at least two entries. strings[0] labels the right button, which calls onFirst,
     * and strings[1] labels the left button, which calls onSecond; the dialog is built
     * non-cancelable.
     */
    public void showMdDiaLog(Context context, String title, String contentStr, MyDialogListener dialogListener, String[] strings) {
        new HintDialog.Builder(context)
                .setTitle(title)
                .setContent(contentStr)
                .setCancelable(false)
                .setLift_text(strings[1], new HintDialog.onLiftTextClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogListener.onSecond();
                    }
                })
                .setRight_text(strings[0], new HintDialog.onRightTextClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogListener.onFirst();
                    }
                })
                .show();
    }
}
