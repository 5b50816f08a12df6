/*
 * Before each test a fresh backend is started and a user signed in. search builds SearchActivity1,
 * types the keyword into the top input and taps the search button. The "type" extra picks what is
 * searched: 1 lists articles in rv, and no extra lists questions in search_rv, both awaited since
 * results come later. Lists are checked through shown, the adapter's data as JSON, so the checks
 * see bound rows whether or not they are laid out. One test inserts a question without a type
 * field straight into the store to see how it is labelled.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search hot-topic articles and questions by a keyword, from the search screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Application app;
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    private SearchActivity1 search(Intent intent, String keyword) {
        SearchActivity1 activity = Robolectric.buildActivity(SearchActivity1.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.search_top_input)).setText(keyword);
        // The search starts on this tap, so callers wait for its results.
        activity.findViewById(R.id.search_top_gone).performClick();
        return activity;
    }

    @Test
    public void articlesByKeywordOpenTheArticle() {
        SearchActivity1 activity = search(new Intent(app, SearchActivity1.class).putExtra("type", 1), "国考");
        // rv may not be in the view tree right after the tap, so it is awaited before being read.
        Backend.await(() -> activity.findViewById(R.id.rv) != null);
        RecyclerView list = activity.findViewById(R.id.rv);
        Backend.await(() -> shown(list).contains("2024国考报名时间公布"));
        String found = shown(list);
        System.out.println(found);
        // The whole JSON is the failure message, so a miss shows what came back.
        assertTrue(found, found.contains("2023国考面试真题（一）"));

        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the item listener directly with a null view at position 0, so no layout is needed;
        // this relies on the listener not using its view argument.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TestInfoActivity.class.getName(), next.getComponent().getClassName());
        // Which article sits first isn't pinned here, so any of the ids "1", "6" or "7" is
        // accepted.
        assertTrue(next.getStringExtra("b_id"), java.util.List.of("1", "6", "7").contains(next.getStringExtra("b_id")));
    }

    @Test
    public void questionsByKeyword() {
        SearchActivity1 activity = search(new Intent(app, SearchActivity1.class), "片段阅读");
        Screen.await(activity, "共找到 7 道相关题目");
        Backend.await(() -> activity.findViewById(R.id.search_rv) != null);
        RecyclerView list = activity.findViewById(R.id.search_rv);
        // Waits for a row title as well as the count line, since the list fills after the count
        // shows.
        Backend.await(() -> shown(list).contains("片段阅读】第2题"));
        System.out.println(shown(list));
    }

    @Test
    public void aQuestionWithoutAModelIsListedAsSingleChoice() {
        com.google.gson.JsonObject q = new com.google.gson.JsonObject();
        q.addProperty("ques_stem", "【常识判断】未注明题型的一题");
        q.addProperty("question_source", "2022年国考");
        // Only a stem and a source are set, so the row has no type field.
        server.store().insert("questions", q);
        SearchActivity1 activity = search(new Intent(app, SearchActivity1.class), "未注明题型");
        // Without a type the row is shown with the "(单选题)" prefix.
        Screen.await(activity, "(单选题)【常识判断】未注明题型的一题");
    }

    /** What a list holds, as the rows it binds. */
    private static String shown(RecyclerView list) {
        // Gson turns every row the adapter holds into JSON, so row fields can be matched as text.
        return new com.google.gson.Gson().toJson(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
    }
}
