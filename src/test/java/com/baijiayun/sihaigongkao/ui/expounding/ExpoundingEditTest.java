/*
 * Tests adding text to an essay answer from a photo and from speech. Before each test, openEditor
 * signs in, grants the camera, storage and audio permissions and opens the editor on a paper,
 * seeding the answer with "困难有：". Each device step reads its text from a system property the test
 * sets first; putDevicesAway clears both properties after every test. takePhoto plays the camera
 * round trip: tap the icon, create the camera activity from the recorded intent and hand its
 * result back. Each expectation is the seed text with the new text added after it.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** An essay answer written by photo (camera and OCR stand-ins) and by voice (speech stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ExpoundingEditTest {
    private stubserver.StubServer server;
    /**
     * Reassigned on every call to edit, so it always points at the most recently opened editor.
     */
    private ExpoundingActivity exam;
    private EditText answer;

    @Before
    public void openEditor() {
        server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        answer = edit();
        answer.setText("困难有：");
    }

    private EditText edit() {
        // Opens the paper-practice editor with type 1 on paper "2", then switches the first
        // question into editing mode.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ExpoundingActivity.class).putExtra("type", 1).putExtra("paper_id", "2");
        exam = Robolectric.buildActivity(ExpoundingActivity.class, open).setup().get();
        Screen.await(exam, "材料一");
        exam.findViewById(R.id.btn_editAnswer).performClick();
        Screen.await(exam, "保存答案");
        return exam.findViewById(R.id.et_content);
    }

    @After
    public void putDevicesAway() {
        System.clearProperty("standin.camera.page");
        // Clearing both properties keeps one test's device text from reaching the next test.
        System.clearProperty("standin.mic.speech");
    }

    @Test
    public void photoAndVoiceTextLandInTheAnswer() {
        System.setProperty("standin.camera.page", "人才流失，\n资金不足。");
        takePhoto();
        // The line break in the photo text does not survive: "人才流失，\n资金不足。" is expected after the
        // seed as "人才流失，资金不足。".
        Backend.await(() -> answer.getText().toString().equals("困难有：人才流失，资金不足。"));

        System.setProperty("standin.mic.speech", "技术落后，销售不畅。");
        exam.findViewById(R.id.iv_speech).performClick();
        // The speech panel has to show its prompt before the start button is tapped.
        Screen.await(exam, "点击按钮");
        exam.findViewById(R.id.fl_start).performClick();
        // Speech text is appended after the photo text, so the answer holds all three parts in
        // order.
        Backend.await(() -> answer.getText().toString().equals("困难有：人才流失，资金不足。技术落后，销售不畅。"));
    }

    @Test
    public void aPhotoWithoutTextLeavesTheAnswerAsItWas() {
        // An empty page means no text is found: a toast asks the user to retry and the answer
        // keeps only the seed.
        System.setProperty("standin.camera.page", "");
        takePhoto();
        Backend.await(() -> "没有识别到文字,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("困难有：", answer.getText().toString());
    }

    @Test
    public void aQuestionWithoutAWordLimitTakesAnAnswer() {
        // Removes the word limit from the stored question before a second editor is opened, so
        // that editor loads the question without one.
        server.store().get("essay_questions", "5").remove("words_max");
        EditText unlimited = edit();
        unlimited.setText("人才流失");
        assertEquals("人才流失", unlimited.getText().toString());
    }

    /** Taps the camera icon, lets the camera stand-in take its photo and hands its result back. */
    private void takePhoto() {
        exam.findViewById(R.id.iv_ocr).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(exam).getNextStartedActivityForResult();
        // Only create() is run, so the camera activity must set its result while it is being
        // created; the assertion checks that it did.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The result goes back with null data, so the editor gets its text from elsewhere and not
        // from the returned intent.
        shadowOf(exam).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }
}
