/*
 * Opens a course's handout tab against the stub backend and checks viewing, sharing and
 * downloading. Clicking a handout row opens a dialog whose positive button views the handout and
 * whose negative button shares it. The tab() helper builds the course page, waits for its pager,
 * selects a tab and returns that tab's fragment, and CourseHomeworkTest reuses it. Downloads are
 * recorded in MMkvExt storage, which outlives a test, so both setUp and forgetDownloads empty that
 * list.
 */
package com.baijiayun.sihaigongkao.ui;

import static com.baijiayun.sihaigongkao.support.Screen.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.CourseHandoutDownload;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.fragment.CourseHandoutFragment;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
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
import java.util.List;

/** A course's handouts are viewed (downloaded, then opened), shared and downloaded; expiry and purchase gate them. */
@RunWith(RobolectricTestRunner.class)
public class CourseHandoutTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
        // Empties the recorded downloads so the counts asserted below start at zero.
        MMkvExt.INSTANCE.setCourseHandoutDownloadList(new java.util.ArrayList<>());
    }

    @After
    public void forgetDownloads() { // the record outlives the test, its file does not
        MMkvExt.INSTANCE.setCourseHandoutDownloadList(new java.util.ArrayList<>());
    }

    /** The course page on a tab, once the course has loaded. */
    static <T extends Fragment> T tab(String courseId, String type, int index, Class<T> page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("courseId", courseId).putExtra("course_type", type);
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup().get();
        ViewPager pager = info.findViewById(R.id.viewpager);
        // The pager gets its adapter only after the course loads; selecting an item before that
        // would have no effect.
        Backend.await(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index);
        // The tab's fragment may be created only after it is selected; waiting for its view lets
        // callers call findViewById on it.
        Backend.await(() -> info.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null));
        // If several fragments of the class are alive, the first one listed is returned.
        return page.cast(info.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get());
    }

    private static RecyclerView handouts(String courseId, String type) {
        // Tab index 2 on the course pager is the handout page.
        RecyclerView rv = tab(courseId, type, 2, CourseHandoutFragment.class).getView().findViewById(R.id.rv);
        Backend.await(() -> !((BaseQuickAdapter<?, ?>) laidOut(rv).getAdapter()).getData().isEmpty()); // the empty view is a row too
        return rv;
    }

    @Test
    public void aBuyerViewsSharesAndDownloadsAHandout() throws Exception {
        RecyclerView rv = handouts("1", "1");
        rv.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 查看pdf
        // Viewing downloads the PDF first, so the view intent appears only after the download
        // finishes.
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is handed out through the app's FileProvider authority rather than as a file
        // path.
        assertEquals("com.baijiayun.sihaigongkao.fileprovider", view.getData().getAuthority());
        List<CourseHandoutDownload> saved = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        assertEquals(1, saved.size());
        // The saved file must be a real PDF, its bytes starting with the %PDF header.
        assertTrue(new String(Files.readAllBytes(new File(saved.get(0).getFilePath()).toPath())).startsWith("%PDF"));

        rv.getChildAt(0).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // 分享
        Backend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Sharing starts a chooser, and the send intent is its EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/static/handout1.pdf"));

        rv.getChildAt(0).findViewById(R.id.iv_downLoad).performClick();
        // Viewing already downloaded the handout, so the download icon only reports where to find
        // it.
        assertEquals("文件已下载,请在“个人中心-讲义下载”查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handoutsNeedAnUnexpiredBoughtCourse() {
        // Course 2 is not bought, so the look button refuses before any download.
        handouts("2", "2").getChildAt(0).findViewById(R.id.lookHandout).performClick();
        assertEquals("您未购买!", ShadowToast.getTextOfLatestToast());
        // Course 6 is refused as expired.
        handouts("6", "2").getChildAt(0).performClick();
        assertEquals("课程已过期！", ShadowToast.getTextOfLatestToast());
        // Neither refusal recorded a download.
        assertEquals(0, MMkvExt.INSTANCE.getCourseHandoutDownloadData().size());
    }
}
