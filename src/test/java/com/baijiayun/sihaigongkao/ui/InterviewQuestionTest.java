/*
 * Checks the interview-question path from the home page: the seventh entry of the home module grid
 * opens InterviewQuestionActivity, and that list shows only the interview titles. Its first row
 * opens MyWebActivity with the question text, and a load-more past the end only raises a toast.
 * Backend supplies the stubbed data and sign-in, Screen and WebPages read what is shown, and each
 * step waits on Backend.await because the screens fill in asynchronously.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.support.WebPages;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home grid's 面试真题 lists the interview questions; one opens as a web page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPages.class)
public class InterviewQuestionTest {

    @Test
    public void listOpensAQuestionPageAndEndsWhenNoMore() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ViewPager home = main.findViewById(R.id.vp_home);
        // The home pager builds its first page and the grid's data arrive later, so the wait needs
        // both a page and at least seven grid items, since index 6 is clicked next.
        Backend.await(() -> home.getChildCount() > 0 && ((BaseQuickAdapter<?, ?>) grid(home).getAdapter()).getData().size() > 6);
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) grid(home).getAdapter();
        // Calls the adapter's own click listener with a null view at position 6, which needs no
        // laid-out grid row; the listener must start InterviewQuestionActivity.
        grid.getOnItemClickListener().onItemClick(grid, null, 6);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(InterviewQuestionActivity.class.getName(), next.getComponent().getClassName());

        InterviewQuestionActivity list = Robolectric.buildActivity(InterviewQuestionActivity.class, next).setup().get();
        Screen.await(list, "无领导小组讨论真题");
        String screen = Screen.of(list);
        // The list must hold both interview titles and must not show the third title, so the
        // screen is filtered to interview questions.
        assertTrue(screen, screen.contains("2023国考面试真题（一）") && screen.contains("2023省考结构化面试真题") && !screen.contains("行测备考三步走"));

        RecyclerView rv = list.findViewById(R.id.rv);
        // Row 0 already has a holder once the list has loaded, so clicking it needs no further
        // layout.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), web.getComponent().getClassName());
        MyWebActivity page = Robolectric.buildActivity(MyWebActivity.class, web).setup().get();
        // The page is awaited by the title carried in the "post_title" extra, and its text must
        // begin with that title followed by a space.
        String title = web.getStringExtra("post_title");
        Screen.await(page, title);
        assertTrue(WebPages.textOf(page), WebPages.textOf(page).startsWith(title + " "));

        // pulling for more after the last question: the list says there is no more
        ((SmartRefreshLayout) list.findViewById(R.id.smart_refresh)).autoLoadMore();
        // The stub has no further page, so load-more ends in this toast rather than new rows.
        Backend.await(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The failed load-more must leave the list at exactly three items.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    /**
     * The module grid is not in the page's own layout but in the header of the first pager page's
     * content list, so it is reached through that adapter's header view.
     */
    private static RecyclerView grid(ViewPager home) {
        RecyclerView content = home.getChildAt(0).findViewById(R.id.home_content_rv);
        return ((BaseQuickAdapter<?, ?>) content.getAdapter()).getHeaderLayout().findViewById(R.id.home_module_rv);
    }
}
