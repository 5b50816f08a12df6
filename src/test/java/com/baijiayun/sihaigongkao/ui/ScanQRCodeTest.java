/*
 * Feeds QR images to the scan screen through its photo button and checks where each decoded text
 * leads. scan() draws the QR with ZXing into a bitmap and saves it as a PNG in the cache
 * directory. It returns that file as the picked image and hands back the intent the scanner starts
 * when it finishes. A paper link must open KnowsScanActivity for its paper_id, where one answer
 * and a confirmed submit write a report; any other link must open MyWebActivity with the same URL.
 * Native graphics mode makes setPixel and PNG encoding produce a real image for decoding.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.AnswerReportActivity;
import com.baijiayun.sihaigongkao.ui.choiceQuestion.KnowsScanActivity;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** A printed paper's QR, read from a picture (no camera here), leads to entering its answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRCodeTest {

    @Test
    public void paperQrLeadsToEnteringAnswersAndTheReport() throws Exception {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // The paper link ends in paper_id/2, and the intent must carry "2" as its paper_id extra.
        Intent next = scan("https://app.example/daoChu/paper_id/2");
        assertEquals(KnowsScanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("paper_id"));

        KnowsScanActivity sheet = Robolectric.buildActivity(KnowsScanActivity.class, next).setup().get();
        RecyclerView rows = sheet.findViewById(R.id.rv_content);
        // The list is laid out 4000 pixels tall, so more than one answer row is created. Layout
        // repeats on each attempt until at least two rows exist.
        Backend.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 4000);
            return rows.getChildCount() > 1;
        });
        // Row 0 is the first answer row, and index 3 is its fourth option.
        RecyclerView options = rows.getChildAt(0).findViewById(R.id.rv_option);
        options.getChildAt(3).findViewById(R.id.tv_option).performClick(); // question 25: D, right

        // the harmless mistake: the other questions are left blank, so the screen asks first; cancelling keeps the sheet
        sheet.findViewById(R.id.tv_submit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // tv_left backs out of the confirmation, and no report may exist afterwards.
        ask.findViewById(R.id.tv_left).performClick();
        assertEquals(0, server.store().rows("reports").size());
        sheet.findViewById(R.id.tv_submit).performClick();
        // tv_right confirms, and the sheet must finish.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Backend.await(sheet::isFinishing);
        JsonObject report = server.store().rows("reports").get(0);
        assertEquals("done", report.get("status").getAsString());
        // One right answer is recorded while all 10 questions stay in ques, the blank ones
        // included.
        assertEquals(1, report.get("right").getAsInt());
        assertEquals(10, report.getAsJsonArray("ques").size());
        Intent toReport = shadowOf(sheet).getNextStartedActivity();
        assertEquals(AnswerReportActivity.class.getName(), toReport.getComponent().getClassName());
        // The report screen receives the new report's id in the Report_id extra.
        assertEquals(report.get("id").getAsString(), toReport.getStringExtra("Report_id"));
    }

    @Test
    public void anyOtherQrOpensTheWebPage() throws Exception {
        // No sign-in is done here, since a non-paper link only leads to the web page.
        Backend.start();
        Intent next = scan("https://app.example/news/7");
        assertEquals(MyWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://app.example/news/7", next.getStringExtra("URL"));
    }

    /** Picks a picture of a QR code holding the text from the gallery and returns where the scanner goes. */
    private static Intent scan(String text) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ZXing encodes the text into a 300 by 300 BitMatrix. It is copied pixel by pixel, black
        // for set bits and white otherwise.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) bmp.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        File png = new File(app.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScanQRCodeActivity scanner = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        scanner.findViewById(R.id.tv_photo).performClick();
        // The photo button starts an activity for a result. That request is answered with the
        // PNG's file URI, and the scanner decodes it.
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The next started intent is read only after the scanner finishes.
        Backend.await(scanner::isFinishing);
        return shadowOf(scanner).getNextStartedActivity();
    }
}
