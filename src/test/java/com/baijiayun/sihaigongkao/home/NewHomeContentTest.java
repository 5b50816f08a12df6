/*
 * Drives the main screen's home ViewPager against the backend from Backend.start() and inspects
 * what each subject page's list adapter holds. The pages fill asynchronously, so both tests use
 * Backend.await until some page's data, turned into text, contains a known subject entry. pages()
 * is the shared reader. It walks the pager's current child views, serialises each list adapter's
 * data and the data of the grid in its header with Gson, and joins the results. That lets every
 * assertion be a plain substring check over the joined text.
 */
package com.baijiayun.sihaigongkao.home;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The home tab shows each subject's page (shortcut grid, knowledge tree) from member/index_new; its year picker. */
@RunWith(RobolectricTestRunner.class)
public class NewHomeContentTest {

    @Test
    public void eachSubjectShowsItsOwnPage() {
        Backend.start();
        // The logged-in user is written straight into the user_info preferences before the
        // activity is built, so MainActivity1 comes up already logged in; commit() makes the write
        // synchronous, so it has landed before setup() runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("user_info", Backend.logIn("13800000001", "123456")).commit();

        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ViewPager home = main.findViewById(R.id.vp_home);
        // Polls until the first subject's knowledge tree has arrived; reading the pages before
        // that would see empty lists.
        Backend.await(() -> pages(home).contains("言语理解与表达"));
        String xingce = pages(home);
        System.out.println(xingce);
        // The first page must hold its own shortcut and tree entries and nothing from the second
        // subject; passing the text as the message prints it when the check fails.
        assertTrue(xingce, xingce.contains("智能刷题") && xingce.contains("判断推理") && !xingce.contains("申论真题"));

        // The check after this reads all built pages together, which is why the text is called
        // both, so it only asserts that the second subject's entries now appear.
        home.setCurrentItem(1);
        Backend.await(() -> pages(home).contains("申论真题"));
        String both = pages(home);
        System.out.println(both);
        assertTrue(both, both.contains("模考大赛") && both.contains("申论范文"));
    }

    @Test
    public void theYearPickerSetsTheYearsToPractise() {
        StubServer server = Backend.start();
        Backend.signIn("13800000001", "123456");
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ViewPager home = main.findViewById(R.id.vp_home);
        Backend.await(() -> pages(home).contains("言语理解与表达"));
        // Finds the header of whichever page's list holds the first subject's tree; the last
        // matching page wins, and header stays null if no page matches, so the click below would
        // throw.
        View header = null;
        for (int i = 0; i < home.getChildCount(); i++) {
            RecyclerView content = home.getChildAt(i).findViewById(R.id.home_content_rv);
            if (content != null && new Gson().toJson(((BaseQuickAdapter<?, ?>) content.getAdapter()).getData()).contains("言语理解与表达"))
                header = ((BaseQuickAdapter<?, ?>) content.getAdapter()).getHeaderLayout();
        }
        // Opening the year picker shows a dialog whose list is home_bottom_dialog_rv; the row
        // labelled 2021 is tapped in that list.
        header.findViewById(R.id.home_item_tv_exam_year).performClick();
        Screen.tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.home_bottom_dialog_rv), "2021");
        // Reads the users table directly. kdzl_time_quantum must become the JSON string "2", so
        // String.valueOf of the JsonElement is compared with a quoted value.
        Backend.await(() -> server.store().rows("users").stream().anyMatch(u -> u.get("mobile").getAsString().equals("13800000001")
                && String.valueOf(u.get("kdzl_time_quantum")).equals("\"2\"")));
    }

    /** What the subject pages' lists hold: the knowledge tree and, in its header, the shortcut grid. */
    private static String pages(ViewPager home) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < home.getChildCount(); i++) {
            RecyclerView content = home.getChildAt(i).findViewById(R.id.home_content_rv);
            // Pages without a home_content_rv are skipped rather than failing the read.
            if (content == null) continue;
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) content.getAdapter();
            sb.append(new Gson().toJson(adapter.getData())).append('\n');
            // Assumes that every page with a content list also has the shortcut grid in its
            // adapter's header; the casts and getAdapter call rely on that.
            View grid = adapter.getHeaderLayout().findViewById(R.id.home_module_rv);
            sb.append(new Gson().toJson(((BaseQuickAdapter<?, ?>) ((RecyclerView) grid).getAdapter()).getData())).append('\n');
        }
        return sb.toString();
    }
}
