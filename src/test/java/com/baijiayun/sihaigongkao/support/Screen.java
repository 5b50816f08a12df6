package com.baijiayun.sihaigongkao.support;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Prints what a screen shows as text: view classes, ids, texts and visibility. */
public final class Screen {
    private Screen() {
    }

    public static String of(Activity activity) {
        StringBuilder sb = new StringBuilder("== ").append(activity.getClass().getName()).append('\n');
        dump(activity.getWindow().getDecorView(), 0, sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("== dialog ").append(dialog.getClass().getName()).append('\n');
            dump(dialog.getWindow().getDecorView(), 0, sb);
        }
        return sb.toString();
    }

    /** Waits until the screen shows the text, letting the clock run so that lists get their layout pass. */
    public static void await(Activity activity, String text) {
        try {
            Backend.await(() -> {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                return of(activity).contains(text);
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in\n" + of(activity));
        }
    }

    /** Lays a list out at a phone's size and taps the row that shows the text (the test window gives lists no room). */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView rv, String text) {
        tapRow(rv, text, View.NO_ID);
    }

    /** As tapRow, tapping the view with the id inside the row (a row's button). */
    public static void tapRow(androidx.recyclerview.widget.RecyclerView rv, String text, int id) {
        laidOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            dump(rv.getChildAt(i), 0, row);
            if (row.toString().contains(text)) {
                (id == View.NO_ID ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(id)).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in the list");
    }

    /** The first view under the root whose text is exactly the text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Lays a view out at a phone's size: the test window gives pager pages no room. */
    public static <T extends View> T laidOut(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
        return v;
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made in code
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " [gone]" : " [invisible]").append('\n');
            return;
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
