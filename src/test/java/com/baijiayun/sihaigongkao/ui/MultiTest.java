/*
 * Checks the overall evaluation screen against answer rows seeded straight into the stub store.
 * Seven answers to one question of one knowledge area give three users different averages, and the
 * rendered screen must show the knowledge-area name with the percentages and scores derived from
 * them.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.J;
import stubserver.StubServer;

/** The overall evaluation screen shows the backend's statistics for the user. */
@RunWith(RobolectricTestRunner.class)
public class MultiTest {

    @Test
    public void evaluationShowsTheKnowledgeAreas() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // averages: user 1 75%, user 2 50%, user 3 100%
        int[][] answers = {{1, 1}, {1, 1}, {1, 1}, {1, 0}, {2, 1}, {2, 0}, {3, 1}};
        // Each row is stored with uid and ids as strings and is_right as a number; user 1 gets
        // three of four right (75%), user 2 one of two (50%), user 3 one of one (100%).
        for (int[] a : answers) server.store().insert("answers", J.o("uid", Integer.toString(a[0]), "ques_id", "1", "knows_id", "1", "is_right", a[1]));

        MultiActivity multi = Robolectric.buildActivity(MultiActivity.class).setup().get();
        RecyclerView rv = multi.findViewById(R.id.rv);
        // The adapter is set only after the statistics request returns.
        Backend.await(() -> rv.getAdapter() != null);
        // Unspecified measure, then a 1080×5000 layout, makes the list bind all its rows so
        // Screen.of can read them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        // The assertions below read entries rendered as #id "text", so each one pins a named view
        // to one value.
        String screen = Screen.of(multi);
        System.out.println(screen);
        assertTrue(screen, screen.contains("言语理解与表达"));
        // beats one of the two others; the highest and lowest averages of all examinees
        assertTrue(screen, screen.contains("#correct_probability \"50%\"") && screen.contains("#defeat_count \"100\"")
                && screen.contains("#heightest_score \"50\"") && screen.contains("#score_tv \"75\""));
    }
}
