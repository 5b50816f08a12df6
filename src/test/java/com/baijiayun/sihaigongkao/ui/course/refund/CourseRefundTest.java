/*
 * Walks one refund through its life against a stub server signed in before each test: pick a
 * course from the refund list, fill the form, attach a screenshot and submit, then see the list
 * mark it under review and withdraw it from the status screen. Activities are built by hand from
 * the intents their predecessors record, and results are fed back through receiveResult. Server
 * state is checked by reading stored rows. The click helper finds a control by its exact text, and
 * laidOut gives a RecyclerView a size so that its rows exist.
 */
package com.baijiayun.sihaigongkao.ui.course.refund;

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
import com.baijiayun.sihaigongkao.support.Screen;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import stubserver.StubServer;

/** Request a refund of a paid course with a payment screenshot, follow it, withdraw it. */
@RunWith(RobolectricTestRunner.class)
public class CourseRefundTest {
    private Application app;
    /**
     * Kept so the test can read the rows the app stored through the backend.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // Grants the camera and picture permissions in advance, so the screenshot step is not held
        // up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void applyFollowAndWithdrawARefund() throws Exception {
        CourseRefundListActivity list = Robolectric.buildActivity(CourseRefundListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Lays the list out again on each poll, because rows appear only after the backend answers
        // and a RecyclerView creates children only when measured and laid out.
        Backend.await(() -> { laidOut(rv); return Screen.of(list).contains("行测系统精讲班"); });
        rv.getChildAt(0).performClick();
        Intent toForm = shadowOf(list).getNextStartedActivity();
        CourseRefundActivity form = Robolectric.buildActivity(CourseRefundActivity.class, toForm).setup().get();

        form.findViewById(R.id.tv_submit).performClick();                 // no screenshot yet
        assertEquals("请上传支付截图", ShadowToast.getTextOfLatestToast());

        // The first cell of the upload grid opens the picture-source dialog, which is then found
        // by its fragment tag.
        laidOut(form.findViewById(R.id.rv_upload)).getChildAt(0).performClick();
        // Waits until the dialog fragment is attached, because it is added asynchronously and a
        // lookup made too early returns null.
        Backend.await(() -> form.getSupportFragmentManager().findFragmentByTag("selectPicDialogFragment") != null);
        DialogFragment choose = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("selectPicDialogFragment");
        click(choose.getDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = shadowOf(form).getNextStartedActivity();
        File shot = File.createTempFile("pay", ".png");
        // Writes the four leading bytes of the PNG signature followed by three filler bytes, which
        // is enough to give the form a picture file to upload.
        Files.write(shot.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Hands the file back as if the gallery had returned it, using the very intent the form
        // started, so the form matches the result to its request.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        ((EditText) form.findViewById(R.id.et_remark)).setText("报了线下班");
        form.findViewById(R.id.tv_submit).performClick();
        // The form finishing marks a successful submit; the toast and the stored row are checked
        // only after that.
        Backend.await(form::isFinishing);
        assertEquals("退费申请成功", ShadowToast.getTextOfLatestToast());
        JsonObject refund = server.store().rows("refunds").get(0);
        assertEquals("报了线下班", refund.get("apply_reason").getAsString());
        // Exactly one screenshot was attached, so exactly one stored screen is expected.
        assertEquals(1, refund.getAsJsonArray("screens").size());

        // Feeds the form's result to the list with code 99 and no data; the wait that follows
        // shows the list then listing the refund as under review.
        shadowOf(list).receiveResult(toForm, 99, null);
        Backend.await(() -> { laidOut(rv); return Screen.of(list).contains("审核中"); });
        rv.getChildAt(0).performClick();
        CourseRefundStatusActivity status = Robolectric.buildActivity(CourseRefundStatusActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Screen.await(status, "取消申请");
        assertTrue(Screen.of(status).contains("申请原因： 报了线下班"));
        status.findViewById(R.id.tv_reApply).performClick();
        // Confirms the withdrawal in the dialog the status screen opened; the status screen
        // finishing marks the request as done.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.await(status::isFinishing);
        // After the withdrawal the stored refund's status reads "0".
        assertEquals("0", server.store().rows("refunds").get(0).get("status").getAsString());
    }

    /**
     * Returns every view whose text contains the string, then keeps the first whose text is
     * exactly equal, so a longer label holding the same words is skipped; if nothing matches,
     * get() throws and the test fails.
     */
    private static void click(View root, String text) {
        ArrayList<View> hits = new ArrayList<>();
        root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        hits.stream().filter(v -> text.contentEquals(((android.widget.TextView) v).getText())).findFirst().get().performClick();
    }

    /**
     * Measures and lays out at exactly 1080 by 4000 pixels, enough height for the list's rows to
     * be created, and returns the view cast so calls can be chained.
     */
    private static RecyclerView laidOut(View rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (RecyclerView) rv;
    }
}
