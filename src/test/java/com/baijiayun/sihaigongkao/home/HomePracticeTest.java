/*
 * Practises knowledge points from the home subject pages and walks each page's practice menu.
 * setUp starts the backend, signs in, builds MainActivity1 and keeps its vp_home pager for the
 * tests. subject finds the page whose list data holds a given point, and openMenu taps the menu
 * icon until a new bottom panel shows. routes opens that panel once for each item. Results are
 * read from started intents, toasts and the backend's users table.
 */
package com.baijiayun.sihaigongkao.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.ui.expounding.ExpoundingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Practise a knowledge point from the home tree, switch do/learn mode, and the practice menu's routes. */
@RunWith(RobolectricTestRunner.class)
public class HomePracticeTest {
    private Application app;
    private StubServer server;
    private MainActivity1 main;
    private ViewPager home;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // JUnit makes a new instance for each test, so every test gets a fresh activity and pager.
        home = main.findViewById(R.id.vp_home);
    }

    @Test
    public void learnModeThenPractiseAKnowledgePoint() {
        RecyclerView tree = subject("言语理解与表达");
        View menu = ((BaseQuickAdapter<?, ?>) tree.getAdapter()).getHeaderLayout().findViewById(R.id.home_item_iv_exam_menu);
        Dialog dialog = openMenu(menu);
        dialog.findViewById(R.id.tv_learnMode).performClick();
        // Switching to learn mode shows a success toast. The backend's user row should then hold
        // kdzl_mode "2".
        assertEquals("切换 背题模式 成功", ShadowToast.getTextOfLatestToast());
        Backend.await(() -> "2".equals(user("kdzl_mode")));
        // tapping the mode already chosen changes nothing and asks nothing
        ShadowToast.reset();
        dialog.findViewById(R.id.tv_learnMode).performClick();
        assertNull(ShadowToast.getLatestToast());
        dialog.dismiss();

        // Position 0 is the adapter's header, so position 1 is the first knowledge point.
        Screen.laidOut(tree).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The exam is started for a result from the main activity, not through the application.
        Intent exam = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ExamPhoneActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(5, exam.getIntExtra("exam_type", 0));
        assertEquals("1", exam.getStringExtra("exam_id"));
        // exam_mode 2 matches the learn mode just saved.
        assertEquals(2, exam.getIntExtra("exam_mode", 0));

        // The second subject page holds essay points, which open ExpoundingActivity with knows_id
        // and type instead.
        home.setCurrentItem(1);
        RecyclerView essay = subject("归纳概括");
        essay.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent expounding = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ExpoundingActivity.class.getName(), expounding.getComponent().getClassName());
        assertEquals("101", expounding.getStringExtra("knows_id"));
        assertEquals(5, expounding.getIntExtra("type", 0));
    }

    @Test
    public void menuRoutesOpenTheirScreens() {
        // Each entry is "name ShortClass", with " type=n" added when the intent carries a type
        // extra; routes builds them.
        assertEquals(List.of("综合评估 MultiActivity", "练习记录 NewPracticeActivity", "错题本 CuoTiActivity",
                "我的笔记 CuoTiActivity type=2", "我的收藏 CuoTiActivity type=1", "刷题数量 SetSTSLActivity",
                "模考记录 ExamRecordActivity", "下载中心 DownCenterAcitivity"), routes(subject("言语理解与表达")));
        home.setCurrentItem(1);
        // The second page's menu has three items, and its nav_id is checked as "13" inside routes.
        assertEquals(List.of("批改记录 GradingRecordsActivity", "模考记录 ExamRecordActivity", "下载中心 DownCenterAcitivity"),
                routes(subject("归纳概括")));
    }

    /** Opens the menu panel for each of its items, taps it, and opens the screen it leads to. */
    private List<String> routes(RecyclerView tree) {
        List<String> out = new ArrayList<>();
        View menu = ((BaseQuickAdapter<?, ?>) tree.getAdapter()).getHeaderLayout().findViewById(R.id.home_item_iv_exam_menu);
        // The loop has no bound of its own. Each pass reopens the panel, because clicking an item
        // starts another screen. It ends when i equals the item count: with 8 items there are 8
        // clicks, and the panel opened at i = 8 is only counted.
        for (int i = 0; ; i++) {
            RecyclerView items = Screen.laidOut(openMenu(menu).findViewById(R.id.home_bottom_dialog_rv));
            if (i == items.getAdapter().getItemCount()) break;
            String name = ((android.widget.TextView) items.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_tv)).getText().toString();
            items.findViewHolderForAdapterPosition(i).itemView.performClick();
            // getNextStartedActivity consumes the intent, so each pass reads only the screen its
            // own click started.
            Intent next = shadowOf(app).getNextStartedActivity();
            // Building the target activity checks that it starts without finishing at once.
            Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            assertTrue(Screen.of(screen), !screen.isFinishing());
            // The nav_id depends on the subject page: "12" on the first, "13" on the second.
            assertEquals(home.getCurrentItem() == 0 ? "12" : "13", next.getStringExtra("nav_id"));
            // The regex drops everything up to the last dot. For example, a short class name
            // ".ui.CuoTiActivity" becomes "CuoTiActivity".
            out.add(name + " " + next.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    + (next.hasExtra("type") ? " type=" + next.getIntExtra("type", -1) : ""));
        }
        return out;
    }

    /** Taps the menu icon until its panel opens (a tap before the page's menu answer has come does nothing). */
    private static Dialog openMenu(View menu) {
        // Dialogs shown earlier stay in the shown list, so the snapshot keeps a panel from an
        // earlier pass from being returned again.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        // A one-element array, because the lambda cannot assign a local variable.
        Dialog[] panel = new Dialog[1];
        Backend.await(() -> {
            // A tap may do nothing until the menu answer has come, so the await repeats it.
            menu.performClick();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a dialog that is new and holds the item list counts. If several match, the
                // last one wins.
                if (!before.contains(d) && d.findViewById(R.id.home_bottom_dialog_rv) != null) panel[0] = d;
            }
            return panel[0] != null;
        });
        return panel[0];
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // Turned into an AssertionError so a missing class fails the test.
            throw new AssertionError(e);
        }
    }

    /** The laid-out tree of the subject page that shows the given knowledge point. */
    private RecyclerView subject(String point) {
        RecyclerView[] found = new RecyclerView[1];
        Backend.await(() -> {
            for (int i = 0; i < home.getChildCount(); i++) {
                RecyclerView rv = home.getChildAt(i).findViewById(R.id.home_content_rv);
                // Matches a page by the Gson dump of its adapter data; if several pages match, the
                // last one wins.
                if (rv != null && new Gson().toJson(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()).contains(point)) found[0] = rv;
            }
            return found[0] != null;
        });
        return Screen.laidOut(found[0]);
    }

    private String user(String field) {
        // Finds the user row by its mobile. The result is null if the row or the field is missing,
        // so callers can keep polling until the field appears.
        return server.store().rows("users").stream().filter(u -> "13800000001".equals(u.get("mobile").getAsString()))
                .findFirst().map(u -> u.has(field) ? u.get(field).getAsString() : null).orElse(null);
    }

}
