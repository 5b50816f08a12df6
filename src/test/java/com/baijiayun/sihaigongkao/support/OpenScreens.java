package com.baijiayun.sihaigongkao.support;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.view.View;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Closes the screens a test leaves open when it ends, as a device would: each activity is paused, stopped and
 * destroyed (its timers, requests and EventBus registrations end with it) and every window still shown is
 * removed. Otherwise they live on into the next tests in the same JVM, answer its events and get its frames.
 * Robolectric calls reset() after each test (META-INF/services), before its own reset (higher priority).
 */
@javax.annotation.Priority(1)
public final class OpenScreens implements ShadowProvider {
    /** Each screen of the running test not destroyed yet, with its state: "resumed", "started" or "created". */
    private static final Map<Activity, String> open = new LinkedHashMap<>();

    /** Notes the screens the test's app opens (Backend.start calls it). */
    static void watch(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle saved) { open.put(a, "created"); }
            @Override public void onActivityStarted(Activity a) { open.put(a, "started"); }
            @Override public void onActivityResumed(Activity a) { open.put(a, "resumed"); }
            @Override public void onActivityPaused(Activity a) { open.put(a, "started"); }
            @Override public void onActivityStopped(Activity a) { open.put(a, "created"); }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle out) { }
            @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
        });
    }

    @Override
    public void reset(ClassTracker tracker) {
        Instrumentation instrumentation = new Instrumentation();
        List<Activity> screens = new ArrayList<>(open.keySet());
        Collections.reverse(screens);
        for (Activity a : screens) {
            String state = open.get(a);
            quietly(() -> {
                if ("resumed".equals(state)) instrumentation.callActivityOnPause(a);
                if (!"created".equals(state)) ReflectionHelpers.callInstanceMethod(a, "performStop",
                        ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test ended"));
                instrumentation.callActivityOnDestroy(a);
            });
        }
        open.clear();
        // the windows left: the screens' own, dialogs, pop-ups
        Object windows = ReflectionHelpers.callStaticMethod(classNamed("android.view.WindowManagerGlobal"), "getInstance");
        for (View v : new ArrayList<View>(ReflectionHelpers.getField(windows, "mViews"))) {
            quietly(() -> ReflectionHelpers.callInstanceMethod(windows, "removeView",
                    ClassParameter.from(View.class, v), ClassParameter.from(boolean.class, true)));
        }
    }

    /** A screen's own teardown may fail here (e.g. a video SDK set up only after the privacy consent); the next one is closed all the same. */
    private static void quietly(Runnable step) {
        try {
            step.run();
        } catch (RuntimeException ignored) {
            // nothing more to close of this one
        }
    }

    private static Class<?> classNamed(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
