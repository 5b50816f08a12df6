package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * Export the chosen knowledge points of the wrong-question book. The backend writes the
 * questions into a page; the app loads it into a WebView to print it to PDF. Under Robolectric
 * the WebView loads nothing and has no print engine, so the job ends at loadUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportPdfTest {

    @Test
    public void chosenPointIsExportedToAPageThatTheWebViewLoads() throws Exception {
        StubServer server = Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        String uid = server.store().rows("users").stream().filter(u -> "13800000001".equals(u.get("mobile").getAsString()))
                .findFirst().get().get("id").getAsString();
        JsonObject wrong = new JsonObject();
        wrong.addProperty("uid", uid);
        wrong.addProperty("ques_id", "3");
        wrong.addProperty("knows_id", "5");
        wrong.addProperty("time", System.currentTimeMillis() / 1000);
        server.store().insert("error_book", wrong);

        CuoTiActivity book = Robolectric.buildActivity(CuoTiActivity.class, new Intent(app, CuoTiActivity.class).putExtra("type", 0)).setup().get();
        View list = book.findViewById(R.id.rv);
        Backend.await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1500);
            return Screen.of(book).contains("数量关系");
        });
        PastPaperTest.find(book.findViewById(R.id.multi_tb), "导出").performClick();

        // the harmless mistake: exporting with nothing chosen is refused on the spot
        book.findViewById(R.id.tv_export).performClick();
        assertEquals("请选择要导出的题目", ShadowToast.getTextOfLatestToast());

        PastPaperTest.tapRow(list, "数量关系");
        book.findViewById(R.id.tv_export).performClick();
        Backend.await(() -> book.getSupportFragmentManager().findFragmentByTag("HtmlToPdfFragment") != null);
        Fragment pdf = book.getSupportFragmentManager().findFragmentByTag("HtmlToPdfFragment");
        java.lang.reflect.Field field = pdf.getClass().getDeclaredField("mWebView"); // the page's WebView is held off screen
        field.setAccessible(true);
        WebView web = (WebView) field.get(pdf);
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("【数学运算】第3题"));
        }

        // were the page to finish, the print adapter of a WebView without an engine fails and the app says so
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals("导出异常,请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
