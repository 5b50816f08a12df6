/*
 * Tests the feedback screen reached from settings. setUp signs in, taps the settings feedback row
 * and replays the intent it started, so both tests begin on that screen. The first test adds a
 * picture by answering the pending picker request with a result intent, fills in the text, posts,
 * and then reads the backend's feedback table. The second posts nothing and checks that no row is
 * stored.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.publicui.SettingActivity;
import com.baijiayun.sihaigongkao.support.Backend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** Send feedback with a picture from the settings screen; the backend keeps the text and the image. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StubServer server;
    private FeedbackActivity feedback;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        server = Backend.start();
        Backend.signIn("13800000001", "123456");
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.setting_feed).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
    }

    @Test
    public void theTextAndThePictureReachTheBackend() throws Exception {
        // The storage permission is granted before the tap, so the add-picture path can go on to
        // start its picker request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView pictures = feedback.findViewById(R.id.rv_upload);
        // The picture list is measured and laid out by hand so its first child exists to be
        // clicked; AT_MOST lets the height follow the content.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
        pictures.getChildAt(0).performClick();
        Backend.await(() -> shadowOf(feedback).peekNextStartedActivityForResult() != null);
        // receiveResult delivers RESULT_OK with the picture URI to the pending request, as a
        // picker would.
        shadowOf(feedback).receiveResult(shadowOf(feedback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(UserInfoTest.picture()));
        // Two items after one pick means the picture was added beside the slot that was tapped.
        Backend.await(() -> pictures.getAdapter().getItemCount() == 2);

        ((EditText) feedback.findViewById(R.id.feedback_content)).setText("视频偶尔卡顿");
        feedback.findViewById(R.id.feedback_post).performClick();

        Backend.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = server.store().rows("feedback").get(0);
        assertEquals("视频偶尔卡顿", sent.get("content").getAsString());
        assertEquals("13800000001", sent.get("mobile").getAsString());
        // One entry in images shows that the picture was uploaded along with the text.
        assertEquals(1, sent.getAsJsonArray("images").size());
        // Advancing 200 ms lets any delayed close run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        feedback.findViewById(R.id.feedback_post).performClick();

        assertEquals("请填写您的反馈内容！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().rows("feedback").isEmpty());
    }
}
