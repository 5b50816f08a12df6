package com.baijiayun.sihaigongkao.view;

import android.app.Activity;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

/**
 * Shown when exam time is up: counts down the given seconds and then hands in the paper by itself
 * (finish), unless the user hands it in first (submit). Exactly one of the two is called.
 */
public class SubmitTimerDialog {
    private AlertDialog dialog;
    private CountDownTimer timer;

    public void start(Activity activity, int seconds, OnTimerClickListener listener) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("考试时间到")
                .setMessage(seconds + "秒后自动交卷")
                .setCancelable(false)
                .setPositiveButton("立即交卷", (d, which) -> {
                    timer.cancel();
                    listener.submit();
                })
                .create();
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    cancel();
                    return;
                }
                dialog.setMessage((millisUntilFinished + 999) / 1000 + "秒后自动交卷");
            }

            @Override
            public void onFinish() {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (dialog.isShowing() && !activity.isFinishing()) {
                    dialog.dismiss();
                }
                listener.finish();
            }
        };
        dialog.show();
        timer.start();
    }

    public interface OnTimerClickListener {
        /**
         * The countdown ran out.
         */
        void finish();

        /**
         * The user handed the paper in before the countdown ended.
         */
        void submit();
    }
}
