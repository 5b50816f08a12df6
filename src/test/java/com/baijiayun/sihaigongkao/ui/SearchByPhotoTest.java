/*
 * Each test signs in, grants camera and storage permissions, and opens SearchActivity1, then
 * drives a photo search through takePhoto. The system property "standin.camera.page" is set before
 * the tap and decides what text the photo holds. takePhoto checks that the tap started
 * CameraActivity for a result, creates that activity from the same intent, and hands its result
 * code and intent back to the search screen. Text that is read fills the search box and runs the
 * question search; an empty page ends in a toast instead.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** Search by photo — the camera's photo goes to text recognition (both stand-ins), and the text it reads runs the question search. */
@RunWith(RobolectricTestRunner.class)
public class SearchByPhotoTest {
    private SearchActivity1 search;

    @Before
    public void setUp() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // Granted before the activity is built, so the screen has both permissions from its first
        // start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        search = Robolectric.buildActivity(SearchActivity1.class).setup().get();
    }

    @After
    public void putTheCameraAway() {
        // A system property outlives the test, so it is cleared here or the next test would
        // photograph the same page.
        System.clearProperty("standin.camera.page");
    }

    @Test
    public void photoOfAQuestionSearchesItsText() {
        takePhoto("片段阅读");
        // SearchTest.questionsByKeyword expects the same count when "片段阅读" is typed, so reading it
        // from a photo gives the same result.
        Screen.await(search, "共找到 7 道相关题目");
        assertEquals("片段阅读", ((EditText) search.findViewById(R.id.search_top_input)).getText().toString());
    }

    @Test
    public void photoWithoutTextAsksToTryAgain() {
        takePhoto("");
        // Polled rather than checked once, since the toast may come after the handed-back result
        // is processed.
        Backend.await(() -> "没有识别到文字,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was read, so the search box stays empty.
        assertEquals("", ((EditText) search.findViewById(R.id.search_top_input)).getText().toString());
    }

    /** Taps the photo area; the camera stand-in photographs a page with the text and hands its result back. */
    private void takePhoto(String page) {
        System.setProperty("standin.camera.page", page);
        search.findViewById(R.id.fl_pic).performClick();
        // Null here means the tap started nothing for a result, and the next line would fail.
        ShadowActivity.IntentForResult shot = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), shot.intent.getComponent().getClassName());
        // Only create() runs, so the camera activity must set its result code and intent while it
        // is being created.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).create().get();
        // Passing the recorded intent back lets Robolectric match the original request, so the
        // screen gets the request code it asked with.
        shadowOf(search).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
