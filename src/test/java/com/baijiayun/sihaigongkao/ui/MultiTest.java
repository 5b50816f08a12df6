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

/** Job 53: the overall evaluation screen shows the backend's statistics for the user. */
@RunWith(RobolectricTestRunner.class)
public class MultiTest {

    @Test
    public void evaluationShowsTheKnowledgeAreas() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        MultiActivity multi = Robolectric.buildActivity(MultiActivity.class).setup().get();
        RecyclerView rv = multi.findViewById(R.id.rv);
        Backend.await(() -> rv.getAdapter() != null);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        String screen = Screen.of(multi);
        System.out.println(screen);
        assertTrue(screen, screen.contains("言语理解与表达"));
    }
}
