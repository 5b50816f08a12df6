/*
 * Checks practice records: two reports, one draft and one finished, are seeded for the signed-in
 * user, then the records screen is driven through its kind and state tabs. A draft row starts
 * ExamPhoneActivity with exam_type 3, a finished row starts SmartActivity with the stored report
 * id, and a kind with no records shows the empty view. Rows are found by text inside the visible
 * fragment's current pager page, after every shown list has been given a fixed size, because lists
 * do not bind rows without layout.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.SmartActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Practice records — an unfinished one resumes the exam, a finished one opens its report. */
@RunWith(RobolectricTestRunner.class)
public class NewPracticeTest {

    @Test
    public void unfinishedResumesAndFinishedOpensItsReport() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // The user id is looked up by the test mobile number in the users table; get() fails the
        // test if no user matches.
        String uid = server.store().rows("users").stream().filter(u -> "13800000001".equals(u.get("mobile").getAsString()))
                .findFirst().get().get("id").getAsString();
        server.store().insert("reports", report(uid, "gpct", "高频考题", "draft"));
        // insert returns the stored row, whose id the finished-report assertion later compares
        // with.
        JsonObject done = server.store().insert("reports", report(uid, "znst", "智能刷题", "done"));

        NewPracticeActivity records = Robolectric.buildActivity(NewPracticeActivity.class, new Intent(app, NewPracticeActivity.class)).setup().get();
        awaitListed(records, "未完成");
        // the harmless mistake: a kind with no records shows an empty list
        tap(records, "历年真题");
        // A null text makes awaitListed wait for the empty view instead of a row.
        awaitListed(records, null);
        tap(records, "全部");
        tapRow(records, "高频考题");
        // The started intent is read from the records activity's own shadow.
        Intent resume = shadowOf(records).getNextStartedActivity();
        assertEquals(ExamPhoneActivity.class.getName(), resume.getComponent().getClassName());
        // The draft report resumes with exam_type 3; a missing extra reads as 0 and fails.
        assertEquals(3, resume.getIntExtra("exam_type", 0));

        tap(records, "已完成");
        tapRow(records, "智能刷题");
        Intent report = shadowOf(records).getNextStartedActivity();
        assertEquals(SmartActivity.class.getName(), report.getComponent().getClassName());
        // The finished report's id from the store must travel in the report_id extra.
        assertEquals(done.get("id").getAsString(), report.getStringExtra("report_id"));
    }

    /**
     * Builds one report row with a single question "1", an empty answer map, zero right and zero
     * score; uid, mode, status and name are what the list and the launched screen depend on.
     */
    private static JsonObject report(String uid, String mode, String name, String status) {
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid);
        r.addProperty("mode", mode);
        r.addProperty("scope", "");
        r.addProperty("status", status);
        r.addProperty("name", name);
        JsonArray ques = new JsonArray();
        ques.add("1");
        r.add("ques", ques);
        r.add("answer_map", new JsonObject());
        r.addProperty("right", 0);
        r.addProperty("score", 0);
        // Both times are Unix seconds, the current time divided by 1000.
        r.addProperty("update_time", System.currentTimeMillis() / 1000);
        r.addProperty("submit_time", System.currentTimeMillis() / 1000);
        return r;
    }

    /** The list page on screen: the shown records fragment's pager, at its current page. */
    private static View page(Activity a) {
        // Fragments without a view or not visible are skipped, so a hidden tab's pager is never
        // chosen.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getView() == null || !f.isVisible()) continue;
            androidx.viewpager.widget.ViewPager vp = f.getView().findViewById(com.baijiayun.sihaigongkao.R.id.viewpager);
            // The view of the pager adapter's item at the current page is taken as the page on
            // screen.
            if (vp != null && vp.getAdapter() != null) return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
        }
        return null;
    }

    private static View awaitListed(Activity a, String text) {
        try {
            Backend.await(() -> {
                // Lists are laid out again on every poll, because switching tabs or loading data
                // replaces their rows.
                layOutLists(a.getWindow().getDecorView());
                // A null text waits for rl_empty; any other text waits for a view showing exactly
                // that text on the current page.
                return page(a) != null && (text == null ? page(a).findViewById(com.baijiayun.sihaigongkao.R.id.rl_empty) : PastPaperTest.find(page(a), text)) != null;
            });
        } catch (AssertionError e) {
            // The AssertionError is rethrown with the whole screen so a failed wait shows what was
            // there.
            throw new AssertionError("no " + text + " in\n" + Screen.of(a));
        }
        // Looks the view up once more after the wait, so the caller gets the view now on screen.
        return text == null ? null : PastPaperTest.find(page(a), text);
    }

    private static void layOutLists(View v) {
        // A shown RecyclerView gets a fixed 1080×1500 layout and its rows are not recursed into.
        if (v instanceof RecyclerView && v.isShown()) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 1500);
        } else if (v instanceof ViewGroup) {
            // Only the root, with no parent, is measured to 1080×1920; nested groups are then only
            // walked.
            if (v.getParent() == null) {
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1080, 1920);
            }
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layOutLists(((ViewGroup) v).getChildAt(i));
        }
    }

    private static void tap(Activity a, String text) {
        View v = PastPaperTest.find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    private static void tapRow(Activity a, String text) {
        View v = awaitListed(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
}
