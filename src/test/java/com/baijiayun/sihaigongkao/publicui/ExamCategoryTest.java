/*
 * Exercises KnortSelectAddressActivity, opened with jump2Main after Backend.signIn. setUp opens
 * the picker, waits until its list holds more than one row, and lays the list out by hand so there
 * are child views to click. One test picks the first row and confirms. It expects the category on
 * the in-memory user, a start of MainActivity1, and the category in the backend's login data. The
 * other test confirms with nothing picked.
 */
package com.baijiayun.sihaigongkao.publicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.bralabex.wheateandtest.mApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A user without an exam category picks one after logging in, then reaches the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ExamCategoryTest {
    private Application app;
    private KnortSelectAddressActivity picker;
    private RecyclerView list;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Backend.start();
        Backend.signIn("13800000002", "abc12345");
        Intent intent = new Intent(app, KnortSelectAddressActivity.class).putExtra("jump2Main", true);
        picker = Robolectric.buildActivity(KnortSelectAddressActivity.class, intent).setup().get();
        list = picker.findViewById(R.id.recyc);
        // More than one item shows the categories have arrived; the exact count is not checked.
        Backend.await(() -> list.getAdapter().getItemCount() > 1);
        // Without a measure and layout pass the list has no child views, so getChildAt(0) below
        // would return null; the 1080 by 1920 box gives the rows room to be laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theChosenCategoryIsSavedForTheUser() {
        list.getChildAt(0).performClick();
        // The confirm button's id is taken from com.baijiayun.live.ui.R rather than the app's own
        // R.
        picker.findViewById(com.baijiayun.live.ui.R.id.tv_confirm).performClick();

        // Waits first for the saved name on the in-memory user and then for the activity start,
        // since both follow the asynchronous save.
        Backend.await(() -> !TextUtils.isEmpty(mApp.getIntances().getUerInfo().getUser_exam_name()));
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Logging in again and reading user_exam_name shows the choice was stored on the backend,
        // not only locally.
        assertFalse(TextUtils.isEmpty(Backend.logInData("13800000002", "abc12345", "user_exam_name")));
    }

    @Test
    public void confirmingWithoutAChoiceAsksForOne() {
        picker.findViewById(com.baijiayun.live.ui.R.id.tv_confirm).performClick();
        // Checked straight after the click with no wait, so the refusal toast must be shown
        // synchronously.
        assertEquals("请选择报考地区", ShadowToast.getTextOfLatestToast());
    }
}
