/*
 * One test walks through the exam toolbar in a fixed order on a single ExamPhoneActivity of type
 * 1. Each tool is checked through what it changes: views, dialogs, stub-store tables, the saved
 * text size or the Room scratch_path table. Steps depend on earlier ones: the menu view from the
 * text-size step is reused to open the error form, and the scratch stroke must be saved before the
 * exam is destroyed. Dialog fragments are looked up by tag after the main looper is idled. laidOut
 * forces a layout so shown can find the visible question page; findType searches the scratch
 * dialog's view tree.
 */
package com.baijiayun.sihaigongkao.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.db.DBHelperKt;
import com.baijiayun.sihaigongkao.dialog.ExamPauseTimerDialog;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneActivity;
import com.baijiayun.sihaigongkao.exercise.ui.phone.ExamPhoneNormalFragment;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.view.scratch.ScratchParentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/** The tools of the exam screen — pause, answer sheet, favourite, error report, text size, share, scratch paper. */
@RunWith(RobolectricTestRunner.class)
public class ExamToolsTest {

    @Test
    public void toolsOfTheExamScreen() {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        ActivityController<ExamPhoneActivity> controller = Robolectric.buildActivity(ExamPhoneActivity.class, ExamExtKt.getExamIntent(app, 1, "")).setup();
        ExamPhoneActivity exam = controller.get();
        // laidOut always returns true and is called for its layout pass; the wait ends when shown
        // finds a question page.
        Backend.await(() -> laidOut(exam) && shown(exam) != null);

        // pause: the clock stands still under the pause cover and runs again when it closes
        TextView clock = exam.findViewById(R.id.timer);
        // Tapping the clock opens the pause dialog.
        exam.findViewById(R.id.timer).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause instanceof ExamPauseTimerDialog && pause.isShowing());
        // The clock text is read while the dialog is up; three seconds of main-looper time must
        // leave it unchanged, and three more after dismissing must change it.
        String stopped = clock.getText().toString();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(stopped, clock.getText().toString());
        pause.dismiss();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(stopped.equals(clock.getText().toString()));

        // answer sheet
        exam.findViewById(R.id.problem_sheet).performClick();
        // Idling runs the pending fragment transaction so the sheet can be found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(exam.getSupportFragmentManager().findFragmentByTag("QuestionSheetDialog") != null);
        ((DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("QuestionSheetDialog")).dismissNow();

        // favourite, then take it back
        exam.findViewById(R.id.img_collect).performClick();
        // The first tap stores one favorite and the second removes it again.
        Backend.await(() -> server.store().rows("favorites").size() == 1);
        exam.findViewById(R.id.img_collect).performClick();
        Backend.await(() -> server.store().rows("favorites").isEmpty());

        // text size: the biggest size is stored and the title grows
        exam.findViewById(R.id.problem_more).performClick();
        // The menu popup's content view is kept; the error-report entry is clicked on this same
        // view later without reopening the menu.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tv_size_b).performClick();
        // The biggest size is stored as 2.
        assertEquals(2, MMkvExt.INSTANCE.getKnowsTextSize());
        // The sort title must be 14 sp in pixels, that is 14 times scaledDensity, within 0.1.
        assertEquals(14f * app.getResources().getDisplayMetrics().scaledDensity, ((TextView) exam.findViewById(R.id.sort)).getTextSize(), 0.1f);

        // report an error: sending without a kind is refused on the spot, then a kind is sent
        menu.findViewById(R.id.tv_jc).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // requireView throws if the dialog has no view yet.
        View form = ((DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("errorCorrectionDialog")).requireView();
        // Submitting with no type checked gives this toast and stores no row.
        Screen.find(form, "提交").performClick();
        assertEquals("请选择错误类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) Screen.find(form, "答案错误")).setChecked(true);
        // With 答案错误 checked, the submit stores one question_reports row whose type is that text.
        Screen.find(form, "提交").performClick();
        Backend.await(() -> server.store().rows("question_reports").size() == 1);
        assertEquals("答案错误", server.store().rows("question_reports").get(0).get("type").getAsString());

        // share: the backend's share data opens the share sheet
        exam.findViewById(R.id.problem_more).performClick();
        // The menu is opened again, so the newest popup is the one whose share entry is clicked.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_share).performClick();
        Backend.await(() -> exam.getSupportFragmentManager().findFragmentByTag("shareDialogFragment") != null);

        // scratch paper: a stroke is kept in Room when the pad closes and dropped when the exam is left
        exam.findViewById(R.id.problem_pen).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment pad = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("scratchDialog");
        // The pad's drawing view is found by its type anywhere in the dialog's view tree.
        ScratchParentView paper = findType(pad.requireView(), ScratchParentView.class);
        // A synthetic stroke: down at (100,100), then eight moves each 40 right and 20 down, so
        // the last move is at (100+320, 100+160) = (420,260), then up at that point, with times t
        // to t+9.
        long t = SystemClock.uptimeMillis();
        paper.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 8; i++) paper.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 100 + 40 * i, 100 + 20 * i, 0));
        paper.onTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 420, 260, 0));
        // dismissNow closes the pad synchronously; one scratch_path row must then appear.
        pad.dismissNow();
        Backend.await(() -> scratchRows() == 1);
        // Destroying the exam must empty scratch_path again.
        controller.pause().stop().destroy();
        Backend.await(() -> scratchRows() == 0);
    }

    private static int scratchRows() {
        // Counts rows with raw SQL through Room's underlying database; COUNT(*) yields exactly one
        // row, and try-with-resources closes the cursor.
        try (android.database.Cursor c = DBHelperKt.getAppDataBase().getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM scratch_path")) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    private static boolean laidOut(ExamPhoneActivity exam) {
        // Measures and lays out the whole window at exactly 1080 by 1920, then returns true so it
        // can lead a condition joined with &&.
        View root = exam.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    private static View shown(ExamPhoneActivity exam) {
        // Returns the first ExamPhoneNormalFragment whose view is attached and shown, or null.
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamPhoneNormalFragment && f.getView() != null && f.getView().isShown()) return f.getView();
        }
        return null;
    }


    private static <T extends View> T findType(View v, Class<T> type) {
        // Searches depth-first, parent before children, and returns the first match, which may be
        // v itself, or null.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T hit = findType(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
