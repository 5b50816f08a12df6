/*
 * Signs in, opens SetSTSLActivity and waits until its list holds at least two rows. The list is
 * laid out by hand, the second row's count is checked to read "10", and that row's add button is
 * tapped once. Tapping the view whose text is exactly "提交" sends the count; the test then waits
 * for a user row in the store to gain dts_znst and expects 11, one above the shown value.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Set the number of questions per session and submit it to the backend. */
@RunWith(RobolectricTestRunner.class)
public class SetSTSLTest {

    @Test
    public void raisedCountIsSavedOnTheServer() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        SetSTSLActivity screen = Robolectric.buildActivity(SetSTSLActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.multi_lv);
        Backend.await(() -> list.getAdapter().getItemCount() > 1);
        // A spec of 0 is UNSPECIFIED with size 0; layout then sets 1080×1920 bounds so rows get
        // child views, else getChildAt(1) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Child index 1 is the second laid-out row, which is why at least two items were awaited.
        EditText count = list.getChildAt(1).findViewById(R.id.count);
        System.out.println(Screen.of(screen));
        assertEquals("10", count.getText().toString());
        list.getChildAt(1).findViewById(R.id.tv_add).performClick();

        Screen.find(screen.getWindow().getDecorView(), "提交").performClick();

        // Reads the first user row holding dts_znst, so this expects only the signed-in user to
        // get it.
        Backend.await(() -> server.store().rows("users").stream().anyMatch(u -> u.has("dts_znst")));
        assertEquals(11, server.store().rows("users").stream().filter(u -> u.has("dts_znst")).findFirst().get().get("dts_znst").getAsInt());
    }

}
