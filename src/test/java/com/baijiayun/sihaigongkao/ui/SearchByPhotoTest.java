package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Job 21: search by photo — the camera's photo goes to text recognition, and the text it reads runs the question search. */
@RunWith(RobolectricTestRunner.class)
public class SearchByPhotoTest {
    private SearchActivity1 search;

    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("user_info", 0).edit().putString("user_info", Backend.logIn("13800000001", "123456")).commit();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        search = Robolectric.buildActivity(SearchActivity1.class).setup().get();
    }

    @Test
    public void photoOfAQuestionSearchesItsText() throws IOException {
        takePhoto("片段阅读");
        Screen.await(search, "共找到 7 道相关题目");
        assertEquals("片段阅读", ((EditText) search.findViewById(R.id.search_top_input)).getText().toString());
    }

    @Test
    public void photoWithoutTextAsksToTryAgain() throws IOException {
        takePhoto(null);
        Backend.await(() -> "没有识别到文字,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) search.findViewById(R.id.search_top_input)).getText().toString());
    }

    /** Taps the photo area; the camera (no device here) is answered with a JPEG carrying the text as its comment. */
    private void takePhoto(String text) throws IOException {
        search.findViewById(R.id.fl_pic).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
        if (text != null) {
            byte[] comment = text.getBytes(StandardCharsets.UTF_8);
            jpeg.write(new byte[]{(byte) 0xFF, (byte) 0xFE, (byte) ((comment.length + 2) >> 8), (byte) (comment.length + 2)});
            jpeg.write(comment);
        }
        jpeg.write(new byte[]{(byte) 0xFF, (byte) 0xD9});
        try (FileOutputStream out = new FileOutputStream(camera.intent.getStringExtra("outputFilePath"))) {
            jpeg.writeTo(out);
        }
        shadowOf(search).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }
}
