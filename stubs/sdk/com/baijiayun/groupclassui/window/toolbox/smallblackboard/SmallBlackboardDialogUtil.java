/* Stand-in for the maker's group-class UI SDK: tips shown over a small-blackboard window and its confirm dialog. */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baijiayun.groupclassui.R;

public class SmallBlackboardDialogUtil {
    /** Shows the tip over the window until the window goes; gives the tip's view. */
    public static View showTips(View window, String text) {
        FrameLayout tip = new FrameLayout(window.getContext());
        TextView content = new TextView(window.getContext());
        content.setId(R.id.lp_sbb_tip_content_tv);
        content.setText(text);
        content.setGravity(Gravity.CENTER);
        tip.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (window instanceof ViewGroup) ((ViewGroup) window).addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return tip;
    }

    /** Shows the tip over the window for the given seconds. */
    public static void showTips(View window, String text, int seconds) {
        View tip = showTips(window, text);
        tip.postDelayed(() -> {
            if (tip.getParent() instanceof ViewGroup) ((ViewGroup) tip.getParent()).removeView(tip);
        }, seconds * 1000L);
    }

    /** Asks to confirm the text; the listener runs on confirm. */
    public static void showDialog(View window, String text, View.OnClickListener onConfirm) {
        new AlertDialog.Builder(window.getContext())
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.onClick(window))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
