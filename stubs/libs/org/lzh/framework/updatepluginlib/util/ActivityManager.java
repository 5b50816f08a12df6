/*
 * Replacement for UpdatePlugin (yjfnypeu), which no registry serves: the plugin's stack of open screens,
 * kept from the application's lifecycle, so that a new version can be shown over the top one. The plugin
 * hooks it in at start through a provider of its manifest; here UpdateConfig does when the app first asks
 * for the config.
 */
package org.lzh.framework.updatepluginlib.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityManager MANAGER = new ActivityManager();
    private final LinkedList<Activity> stack = new LinkedList<>();
    private Application application;

    public static ActivityManager get() {
        return MANAGER;
    }

    /** Follows this application's screens (a new application starts with none). */
    public void registerSelf(Application app) {
        if (app == null || app == application) {
            return;
        }
        application = app;
        stack.clear();
        app.registerActivityLifecycleCallbacks(this);
    }

    public Application getApplicationContext() {
        return application;
    }

    public Activity topActivity() {
        return stack.isEmpty() ? null : stack.getLast();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        stack.remove(activity);
        stack.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        stack.remove(activity);
    }

    // the other moments of a screen's life do not change the stack
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
