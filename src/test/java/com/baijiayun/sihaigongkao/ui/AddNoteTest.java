/*
 * Drives an exam screen to a question, opens the note editor, and checks that saving an empty note
 * is refused with a toast while the screen stays open. It then attaches a real PNG file through
 * the album pick result and saves again, expecting one notes row holding the text and one image.
 * Finally it relays the editor's result back to the exam screen by hand, and waits for the
 * question to show the note and offer to edit it.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** A note on a question, with a picture from the album uploaded beside the text. */
@RunWith(RobolectricTestRunner.class)
public class AddNoteTest {

    @Test
    public void noteWithPictureIsSavedAndShownUnderTheAnalysis() throws Exception {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // The sign-in is stored in preferences before the exam screen is built, so the screen
        // reads a logged-in user from the start.
        Backend.signIn("13800000001", "123456");
        // Both permissions are granted ahead of time, so tapping the picture button goes straight
        // to the album pick, with no permission request in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ExamPhoneActivity exam = Robolectric.buildActivity(ExamPhoneActivity.class, ExamExtKt.getExamIntent(app, 119, "3", 2)).setup().get();
        // laidOut always returns true; it sits in the condition only so that each poll measures
        // the window again before question looks for a shown fragment.
        Backend.await(() -> laidOut(exam) && question(exam) != null);
        ((RecyclerView) question(exam).findViewById(R.id.rv_option)).getChildAt(1).findViewById(R.id.examOption).performClick();
        question(exam).findViewById(R.id.tv_add_note).performClick();
        // The intent is kept, because it must be passed back as the request when the editor's
        // result is delivered.
        Intent toNote = shadowOf(exam).getNextStartedActivity();

        AddNoteActivity note = Robolectric.buildActivity(AddNoteActivity.class, toNote).setup().get();
        // the harmless mistake: saving an empty note is refused and the screen stays
        find(note.getWindow().getDecorView(), "保存").performClick();
        Backend.await(() -> "笔记保存失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(note.isFinishing());

        ((EditText) note.findViewById(R.id.et_add_note)).setText("先算总量再求比例");
        note.findViewById(R.id.iv_pic).performClick();
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(app.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 bitmap is written as a real PNG, so the editor has an actual image file
            // to read from the returned URI.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(note).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The counter reads picked over allowed, so one picture gives "1/4".
        assertEquals("1/4", ((TextView) note.findViewById(R.id.tv_img_size)).getText().toString());

        find(note.getWindow().getDecorView(), "保存").performClick();
        // Saving uploads the picture and then the note, so the test waits until the editor
        // finishes rather than checking the store at once.
        Backend.await(note::isFinishing);
        JsonObject saved = server.store().rows("notes").get(0);
        assertEquals("先算总量再求比例", saved.get("content").getAsString());
        assertEquals(1, saved.getAsJsonArray("images").size());

        // Robolectric does not pass a finished activity's result back on its own; this hands the
        // editor's result code and data to the exam screen for the original request.
        shadowOf(exam).receiveResult(toNote, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        Backend.await(() -> "编辑笔记".contentEquals(((TextView) question(exam).findViewById(R.id.tv_add_note)).getText()));
        assertTrue(((TextView) question(exam).findViewById(R.id.tv_note_content)).getText().toString().contains("先算总量再求比例"));
    }

    /**
     * Measures and lays the window out at an exact 1080 by 1920, because the test window otherwise
     * gives the fragments no room and isShown stays false.
     */
    private static boolean laidOut(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /**
     * Returns the view of the first ExamPhoneNormalFragment that has a view and is actually shown;
     * null while none is, which keeps the await polling.
     */
    private static View question(ExamPhoneActivity exam) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamPhoneNormalFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }

    private static View find(View v, String text) {
        return PastPaperTest.find(v, text);
    }
}
