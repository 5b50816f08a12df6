/*
 * Builds the post-topic screen as a signed-in user with camera and image-read permissions granted.
 * It checks a post with a chosen topic and an album picture, and an empty post. Screens that the
 * post screen starts are replayed by hand: the recorded intent builds the target activity, or its
 * reply is supplied with receiveResult and handed back to the post screen. The outcome is read
 * from the articles table in the server's store and from the latest toast.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

/** Post a topic with a picked topic and an album image. */
@RunWith(RobolectricTestRunner.class)
public class PostTopicTest {
    private Application app;
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // The permissions are granted before any screen is built, and the picture flow below
        // expects to reach the album intent directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void postWithATopicAndAnImage() throws Exception {
        PostTopicActivity post = Robolectric.buildActivity(PostTopicActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.post_topic_content_ed)).setText("今天背了二十个成语");

        post.findViewById(R.id.post_topic_add_top_tv).performClick();
        Intent pick = shadowOf(post).getNextStartedActivity();
        PostTopicSelectTalkActivity select = Robolectric.buildActivity(PostTopicSelectTalkActivity.class, pick).setup().get();
        RecyclerView topics = select.findViewById(R.id.post_topic_select_talk_ry);
        // HotTopicTest.shows waits for the topic name in the list, and the row at position 1 is
        // then chosen.
        HotTopicTest.shows(select, topics, "申论写作交流");
        topics.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The select screen's result is delivered as RESULT_OK. The assertion shows the topic name
        // appended after a space with a trailing space: typed text, space, name, space.
        shadowOf(post).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("今天背了二十个成语 申论写作交流 ", ((EditText) post.findViewById(R.id.post_topic_content_ed)).getText().toString());

        // Item 0 of the picture list holds the add button. Tapping it shows a DialogFragment that
        // is waited for by its tag.
        HotTopicTest.click(post.findViewById(R.id.post_topic_pic_ry), 0, R.id.item_post_topic_add_ig);
        Backend.await(() -> post.getSupportFragmentManager().findFragmentByTag("selectPicDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("selectPicDialogFragment");
        ArrayList<View> album = new ArrayList<>();
        // The album option is the first view in the dialog's window whose text matches.
        dialog.getDialog().getWindow().getDecorView().findViewsWithText(album, "从相册选择", View.FIND_VIEWS_WITH_TEXT);
        album.get(0).performClick();
        Intent albumIntent = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, albumIntent.getAction());
        // A small temporary .png file is returned as the album's data URI with RESULT_OK.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(post).receiveResult(albumIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Once the screen finishes, the article found by its text prefix must carry topic id "2"
        // and exactly one image path under /files/.
        post.findViewById(R.id.post_topic_post_tv).performClick();
        Backend.await(post::isFinishing);
        JsonObject stored = server.store().rows("articles").stream().filter(a -> a.get("post_content").getAsString().startsWith("今天背了")).findFirst().get();
        assertEquals("[\"2\"]", stored.get("topic_ids").toString());
        assertTrue(stored.toString(), stored.getAsJsonArray("smeta").size() == 1 && stored.getAsJsonArray("smeta").get(0).getAsString().contains("/files/"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPostIsRefused() {
        PostTopicActivity post = Robolectric.buildActivity(PostTopicActivity.class).setup().get();
        post.findViewById(R.id.post_topic_post_tv).performClick();
        assertEquals("请您输入帖子内容", ShadowToast.getTextOfLatestToast());
        // The store must still hold only its four post-kind articles, which shows the refused post
        // added nothing.
        assertEquals(4, server.store().rows("articles").stream().filter(a -> a.get("kind").getAsString().equals("post")).count());
    }
}
