/*
 * Seeds one error_book row for the signed-in user, for question 3 under knowledge point 5. It then
 * opens CuoTiActivity with type 0 and checks that one knowledge point is listed and another is
 * not. The user id comes from the users row whose mobile matches the sign-in, so the seeded row
 * belongs to that user.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The wrong-question book lists the knowledge points of the questions the user got wrong. */
@RunWith(RobolectricTestRunner.class)
public class CuoTiTest {

    @Test
    public void wrongBookListsOnlyThePointsAnsweredWrong() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        String uid = server.store().rows("users").stream().filter(u -> "13800000001".equals(u.get("mobile").getAsString()))
                .findFirst().get().get("id").getAsString();
        JsonObject wrong = new JsonObject();
        wrong.addProperty("uid", uid);
        wrong.addProperty("ques_id", "3");
        wrong.addProperty("knows_id", "5");
        wrong.addProperty("wrong_count", 1);
        // The time field is in seconds, hence the millisecond clock divided by 1000.
        wrong.addProperty("time", System.currentTimeMillis() / 1000);
        server.store().insert("error_book", wrong);

        CuoTiActivity book = Robolectric.buildActivity(CuoTiActivity.class, new Intent(app, CuoTiActivity.class).putExtra("type", 0)).setup().get();
        android.view.View root = book.getWindow().getDecorView();
        try {
            // Measures and lays out the window at 1080x1920 and the list at 1080x1500 on every
            // poll, since RecyclerView rows exist only after layout, until the expected point's
            // name appears.
            Backend.await(() -> {
                root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
                android.view.View rv = book.findViewById(com.baijiayun.sihaigongkao.R.id.rv);
                rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                        android.view.View.MeasureSpec.makeMeasureSpec(1500, android.view.View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 1080, 1500);
                return Screen.of(book).contains("数量关系");
            });
        } finally {
            // Prints the screen whether or not the wait succeeds, so a timeout still shows what
            // was on screen.
            System.out.println(Screen.of(book));
        }
        String screen = Screen.of(book);
        // This is checked only after the list has loaded, so an absent name means it was not
        // listed rather than late.
        assertTrue(screen, !screen.contains("判断推理"));
    }
}
