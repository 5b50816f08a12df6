/*
 * Checks the note editor's images and the full-screen viewers. A note is opened with image URLs
 * served by the stub; tapping one opens LookImgDelectActivity for a result, deleting there drops
 * that image from the note, and saving stores the note with the images that remain. Further tests
 * refuse a fifth image and close LookImgActivity on a single tap.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.bralabex.wheateandtest.ui.LookImgActivity;
import com.bralabex.wheateandtest.ui.LookImgDelectActivity;
import com.google.gson.JsonObject;
import com.wangxiao.baselib.views.TopBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A note's images open full-screen; one is deleted there and the saved note keeps the others. */
@RunWith(RobolectricTestRunner.class)
public class NoteImageTest {
    /**
     * Application used to build intents and read started activities.
     */
    private Application app;
    /**
     * Stub backend started per test; it serves the images and stores the saved note.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    /**
     * Builds AddNoteActivity with question 1, fixed note text and the images as URLs under the
     * stub's files/static path.
     */
    private AddNoteActivity note(String... images) {
        ArrayList<String> urls = new ArrayList<>();
        for (String image : images) urls.add(server.baseUrl() + "files/static/" + image);
        Intent intent = new Intent(app, AddNoteActivity.class).putExtra("ques_id", "1").putExtra("TextContent", "先找主旨句").putStringArrayListExtra("imgUrls", urls);
        return Robolectric.buildActivity(AddNoteActivity.class, intent).setup().get();
    }

    @Test
    public void deleteAnImageInTheViewerThenSave() {
        AddNoteActivity note = note("note-a.png", "note-b.png");
        // The counter reads images held over the limit of four: two given, so 2/4.
        assertEquals("2/4", ((TextView) note.findViewById(R.id.tv_img_size)).getText().toString());
        RecyclerView images = note.findViewById(R.id.rv_img);
        // A fixed 1080×600 layout gives the image list its view holders before position 0 is
        // tapped.
        images.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1080, 600);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_iv).performClick();

        // The viewer is started for a result, so its outcome must be relayed back to the note
        // below.
        ShadowActivity.IntentForResult viewer = shadowOf(note).getNextStartedActivityForResult();
        LookImgDelectActivity look = Robolectric.buildActivity(LookImgDelectActivity.class, viewer.intent).setup().get();
        ImageView full = look.findViewById(R.id.scale_pic_item);
        // The image loads asynchronously; deleting before it shows would not exercise the loaded
        // viewer.
        Backend.await(() -> full.getDrawable() != null);
        look.findViewById(R.id.tv_delete).performClick();
        assertTrue(look.isFinishing());
        // Passing both the result code and the result intent is what tells the note which image
        // was removed.
        shadowOf(note).receiveResult(viewer.intent, shadowOf(look).getResultCode(), shadowOf(look).getResultIntent());
        // One image remains, so the counter drops to 1/4.
        assertEquals("1/4", ((TextView) note.findViewById(R.id.tv_img_size)).getText().toString());

        ((TopBarView) note.findViewById(R.id.topBarView)).moreTxt.performClick();
        // Tapping the top bar's moreTxt saves the note; the note finishes once the backend accepts
        // it.
        Backend.await(note::isFinishing);
        JsonObject saved = server.store().rows("notes").get(0);
        assertEquals("先找主旨句", saved.get("content").getAsString());
        // Only the second image's URL must remain in the stored images list.
        assertEquals(List.of(server.baseUrl() + "files/static/note-b.png"), new com.google.gson.Gson().fromJson(saved.get("images"), List.class));
    }

    @Test
    public void aFifthImageIsRefused() {
        // Four images fill the limit, so the add button must show the refusal toast and start no
        // picker.
        AddNoteActivity note = note("1.png", "2.png", "3.png", "4.png");
        note.findViewById(R.id.iv_pic).performClick();
        assertEquals("添加图片数最多不能超过四张", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(note).getNextStartedActivity());
    }

    @Test
    public void viewerClosesOnATap() {
        Intent intent = new Intent(app, LookImgActivity.class).putExtra("url", server.baseUrl() + "files/static/refund-1.png");
        LookImgActivity look = Robolectric.buildActivity(LookImgActivity.class, intent).setup().get();
        ImageView full = look.findViewById(R.id.scale_pic_item);
        Backend.await(() -> full.getDrawable() != null);
        // A down and an up at the same point 50 ms apart form a single tap.
        long t = SystemClock.uptimeMillis();
        full.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        full.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // The tap is handled through the main looper, so it is idled for a second before the
        // finish is checked.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(look.isFinishing());
    }
}
