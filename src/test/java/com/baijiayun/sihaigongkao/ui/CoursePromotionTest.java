/*
 * Drives CourseInfoActivity through Robolectric against the stub backend that setUp starts, with a
 * signed-in user, to check how course 10's promotion fields decide what the price button shows and
 * where it leads. Each test first edits the stored course row through promote and then builds a
 * new activity with open. The answer and find helpers locate dialogs and buttons by their shown
 * text rather than by id. The publicity test also changes the stored review status between two
 * openings, which moves the flow from the upload step to the pay step.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.baijiayun.sihaigongkao.support.WebPages;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A course's promotions: publicity purchase (upload, review, pay), bargain and group-buy pages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPages.class)
public class CoursePromotionTest {
    private Application app;
    /**
     * Handle to the stub backend: tests seed course fields in its store and read back the rows the
     * app writes.
     */
    private stubserver.StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // Reading external storage is granted up front so the app's permission check passes when
        // the upload popup picks a picture.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Builds and starts a CourseInfoActivity with the courseId and course_type extras. It then
     * waits until the R.id.ljpay text is non-empty, taken as the sign that the course has loaded,
     * so callers can read the price views as soon as it returns.
     */
    private CourseInfoActivity open(String courseId, String type) {
        Intent intent = new Intent(app, CourseInfoActivity.class).putExtra("courseId", courseId).putExtra("course_type", type);
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        TextView pay = info.findViewById(R.id.ljpay);
        Backend.await(() -> pay.length() > 0);
        return info;
    }

    /** Sets the promotion of course 10, as the school's operators do. */
    private void promote(String... fields) {
        // Fields come in name/value pairs: promote("is_publicity", "1", "sale_price", "99") adds
        // is_publicity=1 and sale_price=99 to the stored course 10 row. An odd count would throw
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fields.length; i += 2) server.store().get("courses", "10").addProperty(fields[i], fields[i + 1]);
    }

    /** Taps the button with this text in the shown dialog with this title. */
    private static void answer(String title, String button) {
        // Among the dialogs Robolectric has recorded as shown, picks the first one still showing
        // whose view tree holds a TextView with exactly the title text. get() throws
        // NoSuchElementException when none matches, which fails the test.
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && find(d.getWindow().getDecorView(), title) != null).findFirst().get();
        // Clicks the view with the button text inside that same dialog; a missing button gives a
        // NullPointerException from find's null.
        find(dialog.getWindow().getDecorView(), button).performClick();
    }

    @Test
    public void aPublicityPurchaseIsUploadedReviewedAndPaidAtThePublicityPrice() throws Exception {
        promote("is_publicity", "1", "sale_price", "99"); // the course also has a bargain; publicity comes first
        CourseInfoActivity info = open("10", "1");
        String promo = ((TextView) info.findViewById(R.id.pin_price)).getText().toString();
        // The actual label text is the assertion message, so a failure shows what the label held.
        assertTrue(promo, promo.startsWith("宣传价\n¥ 99"));
        answer("该课程有宣传购活动", "宣传价购买");
        // The upload popup may come after a request, so the test waits until the latest popup
        // exists and is showing before reading its content view.
        Backend.await(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        View upload = shadowOf(app).getLatestPopupWindow().getContentView();
        upload.findViewById(R.id.post_img).performClick(); // no picture chosen yet
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());

        // Tapping the upload area must start an ACTION_PICK intent; the test later answers that
        // exact intent.
        upload.findViewById(R.id.top_upload).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(app.getCacheDir(), "poster.png");
        // A tiny file starting with the PNG signature bytes is enough here, since the test checks
        // only that the upload is accepted, not the image.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        upload.findViewById(R.id.post_img).performClick();
        // The upload finishes asynchronously, so the test polls for the success toast instead of
        // asserting at once.
        Backend.await(() -> "图片上传成功，我们会在24小时内审核".equals(ShadowToast.getTextOfLatestToast()));
        // The upload must have created a price_checks row for course 10 whose status is still "0"
        // before the reviewer acts.
        JsonObject check = server.store().find("price_checks", x -> "10".equals(x.get("course_id").getAsString()));
        assertEquals("0", check.get("status").getAsString());

        check.addProperty("status", "1"); // the reviewer approves it
        // A second activity is opened so the changed status is fetched anew.
        CourseInfoActivity again = open("10", "1");
        answer("宣传购审核通过", "宣传价购买");
        PopupWindow order = shadowOf(app).getLatestPopupWindow();
        order.getContentView().findViewById(R.id.start_order).performClick();
        // The order button must launch PayActivity with price_type "2" and the publicity price
        // "99" set by promote.
        Intent pay = shadowOf(again).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("price_type"));
        assertEquals("99", pay.getStringExtra("price"));
    }

    @Test
    public void bargainAndGroupBuyOpenTheirPages() {
        // Course 10 as seeded, before any promote call in this test, opens the bargain page from
        // the price button.
        CourseInfoActivity bargain = open("10", "1");
        bargain.findViewById(R.id.pin_price).performClick();
        // The start is awaited because the bargain is created on the server first; afterwards
        // exactly one bargains row must exist.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent kanjia = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebKanJiaActivity.class.getName(), kanjia.getComponent().getClassName());
        assertEquals(1, server.store().rows("bargains").size());
        Activity kanjiaPage = Robolectric.buildActivity(MyWebKanJiaActivity.class, kanjia).setup().get();
        // The page text comes from WebPages, installed as a shadow by @Config.
        Screen.await(kanjiaPage, "砍价：申论大作文冲刺");
        assertEquals("砍价：申论大作文冲刺 当前价格 159.0 元，邀请好友帮砍", WebPages.textOf(kanjiaPage));

        // Turns the bargain off and group buy on at 129, so the same button now leads to the
        // group-buy page.
        promote("is_kanjia", "0", "pin_is", "1", "pin_price", "129");
        CourseInfoActivity group = open("10", "1");
        group.findViewById(R.id.pin_price).performClick();
        Intent pin = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), pin.getComponent().getClassName());
        // The expected URL carries the session's apiToken, read from the user_info JSON saved in
        // shared preferences.
        String token = com.google.gson.JsonParser.parseString(app.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("user_info", ""))
                .getAsJsonObject().get("apiToken").getAsString();
        assertEquals("https://www.course-site.example/pin/10?token=" + token, pin.getStringExtra("URL"));
        MyWebActivity pinPage = Robolectric.buildActivity(MyWebActivity.class, pin).setup().get();
        Screen.await(pinPage, "拼团：申论大作文冲刺");
        // The figures trace as 159.00 single price minus 129.00 group price, giving the 30.00
        // saving the page must show.
        assertEquals("拼团：申论大作文冲刺 拼团价 129.00 元，单买 159.00 元，拼团省 30.00 元", WebPages.textOf(pinPage));
    }

    /**
     * Depth-first search of the view tree for the first TextView, buttons included, whose text
     * equals the given string exactly. It returns null if none matches. contentEquals compares
     * against the CharSequence, so styled text matches on its characters.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
