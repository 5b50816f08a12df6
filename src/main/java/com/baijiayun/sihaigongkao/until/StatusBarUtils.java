package com.baijiayun.sihaigongkao.until;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar styling, done through ImmersionBar as BaseActivity does.
 */
public class StatusBarUtils {

    /**
     * Transparent status bar; the content is laid out under it.
     */
    public static void setTransparent(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().fitsSystemWindows(false).init();
    }

    /**
     * Dark status bar icons and text when dark is true, light ones otherwise.
     */
    public static void setTextDark(Activity activity, boolean dark) {
        ImmersionBar.with(activity).statusBarDarkFont(dark).init();
    }

    /**
     * For screens whose header image runs to the top edge: transparent status bar over the
     * content.
     */
    public static void fullScreen(Activity activity) {
        setTransparent(activity);
    }

    /**
     * colorRes is a color resource id.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        ImmersionBar.with(activity).statusBarColor(colorRes).fitsSystemWindows(true).init();
    }

    /**
     * Makes view, a placeholder at the top of a screen drawn under a transparent status bar, as
     * tall as the status bar.
     */
    public static void setTopView(Activity activity, View view) {
        if (activity == null || view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = ImmersionBar.getStatusBarHeight(activity);
        view.setLayoutParams(lp);
    }

    /**
     * As setTopView, and fills the placeholder with color (a color value).
     */
    public static void setTopView(Activity activity, View view, int color) {
        setTopView(activity, view);
        if (view != null) view.setBackgroundColor(color);
    }
}
