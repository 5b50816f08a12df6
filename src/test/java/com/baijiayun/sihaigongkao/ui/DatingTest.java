/*
 * Covers the dating feature: making a profile from the profile grid, liking a card and seeing the
 * like listed, refusing to save without a photo, reporting a user, and the sex sign on a details
 * page. All of it runs against the stub backend that setUp starts and signs into. Picked images
 * are answered by the Media provider registered under the MediaStore authority, which returns the
 * temp PNG that setUp writes, so screens that read a picked Uri's file path get a real file. Child
 * activities are built by hand from the intents their parents start, and results are passed back
 * with receiveResult.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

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
import java.util.ArrayList;

import stubserver.StubServer;

/** Make a dating profile from the profile grid, then like a card and see the match. */
@RunWith(RobolectricTestRunner.class)
public class DatingTest {
    private Application app;
    private StubServer server;
    /**
     * Static because the Media provider, a separate object, reads it; setUp replaces it before
     * each test.
     */
    private static File photo;

    /** The media store, answering the picked image's file path. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{photo.getAbsolutePath()});
            return c; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // Camera, audio and storage are granted so screens that check them go on without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        photo = File.createTempFile("photo", ".png");
        // An 8x8 RGB PNG, all black since the new image's pixels are zero, gives decoders a real
        // image to read.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        // Registers Media under the MediaStore authority so media content Uris resolve to it.
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
    }

    @Test
    public void profileFromTheGridThenALikeMakesAMatch() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(2);
        // The grid is looked up only after it exists, since page 2's views are built after the
        // pager moves.
        Backend.await(() -> main.findViewById(R.id.rv_study_records) != null);
        androidx.recyclerview.widget.RecyclerView grid = main.findViewById(R.id.rv_study_records);
        Backend.await(() -> grid.getAdapter().getItemCount() == 14); // the seed's icons, the last 研友交友 (114)
        tap(Screen.laidOut(grid), "研友交友");
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity(); // no profile yet: the editor
        assertEquals(EditeInfoActivity.class.getName(), next.getComponent().getClassName());

        EditeInfoActivity edit = Robolectric.buildActivity(EditeInfoActivity.class, next).setup().get();
        Backend.await(() -> edit.mToken != null); // the upload token comes by a request of its own; a picked photo is sent with it
        edit.findViewById(R.id.addimg1).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        // Any media Uri works because Media answers every query with the temp photo; the appended
        // 7 is only a path segment.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath("7").build()));
        // img1 becomes shown only once the picked photo has been handled.
        Backend.await(() -> edit.findViewById(R.id.img1).isShown());
        ((EditText) edit.findViewById(R.id.name_tv)).setText("小张");
        ((EditText) edit.findViewById(R.id.qq_number)).setText("12345");
        ((EditText) edit.findViewById(R.id.weixin_tv)).setText("zhang_study");
        // rb_n is the choice the later edit replaces with rb_v; with it, the cards open with
        // mShowSex "2".
        edit.findViewById(R.id.rb_n).performClick();
        edit.findViewById(R.id.birthday_layout).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 4 means May and the stored birthday must read
        // 1996-05-20.
        date.updateDate(1996, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.await(() -> true); // ButterKnife drops a click until the last one's re-enable runs
        edit.findViewById(R.id.address_layout).performClick();
        // The address picker is a platform Fragment from getFragmentManager, tagged address, which
        // appears after the click.
        Backend.await(() -> edit.getFragmentManager().findFragmentByTag("address") != null);
        ViewGroup pop = (ViewGroup) edit.getFragmentManager().findFragmentByTag("address").getView();
        ((ListView) pop.getChildAt(1)).performItemClick(null, 0, 0); // 北京市
        ((ListView) pop.getChildAt(2)).performItemClick(null, 0, 0); // 北京市
        tap(edit.getWindow().getDecorView(), "确定");
        Backend.await(edit::isFinishing);
        // The saved row for user 1 must hold the picked birthday and a photo URL containing
        // /files/, showing that the photo went through the upload.
        JsonObject mine = server.store().rows("dating_profiles").stream().filter(p -> p.get("uid").getAsString().equals("1")).findFirst().get();
        assertTrue(mine.toString(), mine.get("yui_birthday").getAsString().equals("1996-05-20") && mine.getAsJsonArray("photos").get(0).getAsString().contains("/files/"));

        // After saving, the editor opens the cards screen with mShowSex "2".
        Intent cards = shadowOf(edit).getNextStartedActivity();
        assertEquals("2", cards.getStringExtra("mShowSex"));
        MainMerryActivity merry = Robolectric.buildActivity(MainMerryActivity.class, cards).setup().get();
        Screen.await(merry, "小李");
        merry.findViewById(R.id.card_right_btn1).performClick();
        // Liking the shown card must store a dating_likes row from user 1 to user 2; the home
        // button then leads to the likes list, which must show that person.
        Backend.await(() -> server.store().rows("dating_likes").stream().anyMatch(l -> l.get("uid").getAsString().equals("1") && l.get("target").getAsString().equals("2")));
        merry.findViewById(R.id.home_button).performClick();
        LikeAcitivity likes = Robolectric.buildActivity(LikeAcitivity.class, shadowOf(merry).getNextStartedActivity()).setup().get();
        Screen.await(likes, "小李");

        // editing the profile to 女 brings the cards back looking for men
        ((com.wangxiao.baselib.views.TopBarView) merry.findViewById(R.id.top_tittle)).moreTxt.performClick();
        // The editor is started for a result, so the test keeps the request and later answers it
        // with the editor's own result code and intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult editing = shadowOf(merry).getNextStartedActivityForResult();
        EditeInfoActivity again = Robolectric.buildActivity(EditeInfoActivity.class, editing.intent).setup().get();
        Screen.await(again, "小张");
        again.findViewById(R.id.rb_v).performClick();
        ((android.widget.RadioButton) again.findViewById(R.id.rb_n)).setChecked(false); // the stand-in layout has no RadioGroup to do it
        Backend.await(() -> true);
        tap(again.getWindow().getDecorView(), "确定");
        Backend.await(again::isFinishing);
        // receiveResult matches on the exact intent the cards screen started, so the recorded
        // request is passed back unchanged.
        shadowOf(merry).receiveResult(editing.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertTrue(Screen.of(merry), Screen.of(merry).contains("找男生"));
    }

    @Test
    public void aProfileWithoutAPhotoIsNotSaved() {
        // Built with no intent, so the editor opens without extras; only the name is filled in.
        EditeInfoActivity edit = Robolectric.buildActivity(EditeInfoActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.name_tv)).setText("小张");
        tap(edit.getWindow().getDecorView(), "确定");
        // The save must stop at the photo check: a toast and no profile row for user 1.
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().rows("dating_profiles").stream().noneMatch(p -> p.get("uid").getAsString().equals("1")));
    }

    @Test
    public void aUserIsReportedFromTheirDetails() {
        // Opens the details of user 3 through the yur_userb_id extra.
        Intent intent = new Intent(app, MerryDetailActivity.class).putExtra("yur_userb_id", "3");
        MerryDetailActivity detail = Robolectric.buildActivity(MerryDetailActivity.class, intent).setup().get();
        Screen.await(detail, "小王");
        detail.findViewById(R.id.report).performClick();
        // As on the editor, one pass of await lets queued main-thread work run before the next
        // click.
        Backend.await(() -> true);
        detail.findViewById(R.id.reporttv).performClick();
        ReportListActivity types = Robolectric.buildActivity(ReportListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        Screen.await(types, "骚扰信息");
        ListView list = types.findViewById(R.id.listview);
        // Position 1 picks the second report type, which the stored report must record as type
        // "2".
        list.performItemClick(null, 1, 1);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        Backend.await(() -> report.mToken != null); // as on the editor: the evidence is uploaded with the token asked for on opening
        report.findViewById(R.id.addimg).performClick(); // evidence: picked, cropped, uploaded
        Intent pick = shadowOf(report).getNextStartedActivity();
        // Here the pick result is the media collection Uri itself, and Media still answers with
        // the temp photo.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        Intent crop = shadowOf(report).getNextStartedActivity();
        com.baijiayun.sihaigongkao.imagefactory.ImageFactoryActivity cropper = Robolectric.buildActivity(com.baijiayun.sihaigongkao.imagefactory.ImageFactoryActivity.class, crop).setup().get();
        tap(cropper.getWindow().getDecorView(), "确定");
        // The cropper's result is handed back to the report screen, which uploads the cropped
        // image.
        shadowOf(report).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // imgUrl is read by reflection; submitting waits until it is set, meaning the evidence
        // upload has finished.
        Backend.await(() -> { try { java.lang.reflect.Field f = ReportActivity.class.getDeclaredField("imgUrl"); f.setAccessible(true); return f.get(report) != null; } catch (ReflectiveOperationException e) { throw new AssertionError(e); } });
        report.findViewById(R.id.add_address).performClick();
        // With no detail text, the submit button must refuse with a toast.
        assertEquals("请填写详细说明", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.content)).setText("反复发送广告");
        report.findViewById(R.id.add_address).performClick();
        Backend.await(() -> !server.store().rows("dating_reports").isEmpty());
        JsonObject stored = server.store().rows("dating_reports").get(0);
        // Joining target, type and content lets one assert check all three: user 3, type 2 and the
        // typed text.
        assertEquals("3/2/反复发送广告", stored.get("target").getAsString() + "/" + stored.get("type").getAsString() + "/" + stored.get("content").getAsString());
        assertTrue(stored.toString(), stored.get("evidence").getAsString().contains("/files/"));
    }

    @Test
    public void aWomansDetailsShowTheFemaleSign() {
        Intent intent = new Intent(app, MerryDetailActivity.class).putExtra("yur_userb_id", "2");
        MerryDetailActivity detail = Robolectric.buildActivity(MerryDetailActivity.class, intent).setup().get();
        Screen.await(detail, "小李");
        String sex = ((android.widget.TextView) detail.findViewById(R.id.sex)).getText().toString();
        // For user 2, the sex label must begin with the female sign followed by a space.
        assertTrue(sex, sex.startsWith("♀ "));
    }

    /** Taps the item (of a list, or the view itself) that shows the text. */
    static void tap(View root, String text) {
        // FIND_VIEWS_WITH_TEXT matches TextViews whose text contains the string, ignoring case;
        // found.get(0) throws if no view shows it.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
