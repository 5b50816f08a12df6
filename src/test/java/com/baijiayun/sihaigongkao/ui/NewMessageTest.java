/*
 * Checks system messages for a signed-in user: the list shows the messages from the stub backend,
 * and tapping one both records a read in the store and opens MessageInfoActivity for that
 * message's id.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The logged-in user reads the system messages; tapping one marks it read and opens it. */
@RunWith(RobolectricTestRunner.class)
public class NewMessageTest {

    @Test
    public void listsMessagesAndTapMarksRead() {
        stubserver.StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");

        NewMessageActivity activity = Robolectric.buildActivity(NewMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.course_list_lvf);
        // Waiting for the text alone is not enough to click, so the next wait also requires a
        // holder at position 1.
        Screen.await(activity, "系统通知 11");
        Backend.await(() -> list.getChildCount() > 0 && list.findViewHolderForAdapterPosition(1) != null);
        String screen = Screen.of(activity);
        System.out.println(screen);
        // Both messages must be listed; 系统通知 12 comes first, so position 1 is message 11.
        assertTrue(screen, screen.contains("系统通知 12") && screen.contains("系统通知 11"));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The read is sent to the backend; the wait ends when exactly one read row exists.
        Backend.await(() -> server.store().rows("message_reads").size() == 1);
        // The read row's um_id must be the tapped message's id, 11.
        assertEquals("11", server.store().rows("message_reads").get(0).get("um_id").getAsString());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), next.getComponent().getClassName());
        // The message is handed over in the Umid extra as a string.
        assertEquals("11", next.getStringExtra("Umid"));
    }
}
