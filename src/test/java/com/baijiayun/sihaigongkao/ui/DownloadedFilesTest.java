/*
 * Exercises the download centre and the handout download flow against the stub backend, signed in
 * as one user in setUp. The first test taps each of the centre's five rows and checks the started
 * activity's class in order, then rebuilds the centre with a nav_id extra and reads row visibility
 * from Screen.of. The second downloads a handout from a course page, reaches it through the
 * recorded-course tab of DownloadHandoutActivity, then opens, shares and deletes it. It checks
 * both MMkvExt's stored download list and the file on disk.
 */
package com.baijiayun.sihaigongkao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The download centre, and downloaded handouts listed, opened, shared and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedFilesTest {
    private Application app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        Backend.signIn("13800000001", "123456");
    }

    @Test
    public void theDownloadCentreOpensEachKindOfDownload() {
        DownCenterAcitivity centre = Robolectric.buildActivity(DownCenterAcitivity.class).setup().get();
        // rows and screens are parallel arrays, with index i pairing a row with the activity it
        // must start, so they must be edited together. Papers and mock exams both open
        // DownloadZTActivity.
        int[] rows = {R.id.course, R.id.jiangyi, R.id.paper, R.id.mk, R.id.cuoti};
        Class<?>[] screens = {DownLoadAllActivity.class, DownloadHandoutActivity.class, DownloadZTActivity.class, DownloadZTActivity.class, DownloadCuoTiActivity.class};
        for (int i = 0; i < rows.length; i++) {
            centre.findViewById(rows[i]).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the rows take one tap per frame
            // getNextStartedActivity consumes the intent, so each pass reads only the activity
            // started by its own tap.
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        // from the mock-exam menu (nav_id 13) only papers and mock exams are offered
        Intent mock = new Intent(app, DownCenterAcitivity.class).putExtra("nav_id", "13");
        String screen = Screen.of(Robolectric.buildActivity(DownCenterAcitivity.class, mock).setup().get());
        // Screen.of marks hidden views with "[gone]" after their id, so the course and
        // wrong-question rows must be hidden and the mock row must not be.
        assertTrue(screen, screen.contains("#course [gone]") && screen.contains("#cuoti [gone]") && !screen.contains("#mk [gone]"));
    }

    @Test
    public void aDownloadedHandoutIsOpenedSharedAndDeleted() {
        Intent course = new Intent(app, CourseInfoActivity.class).putExtra("courseId", "3").putExtra("course_type", "2");
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class, course).setup().get();
        // Waits until the course list's adapter holds handout data before any row is touched.
        Backend.await(() -> info.findViewById(R.id.rv) != null && ((RecyclerView) info.findViewById(R.id.rv)).getAdapter() != null
                && !((BaseQuickAdapter<?, ?>) ((RecyclerView) info.findViewById(R.id.rv)).getAdapter()).getData().isEmpty()); // the empty view is a row too
        RecyclerView handouts = Screen.laidOut(info.findViewById(R.id.rv));
        handouts.getChildAt(0).findViewById(R.id.iv_downLoad).performClick();
        Backend.await(() -> !MMkvExt.INSTANCE.getCourseHandoutDownloadData().isEmpty());
        // The first stored download record gives the file path; a non-zero length shows bytes were
        // written, not only the record.
        File file = new File(MMkvExt.INSTANCE.getCourseHandoutDownloadData().get(0).getFilePath());
        assertTrue(file.length() > 0);

        DownloadHandoutActivity downloads = Robolectric.buildActivity(DownloadHandoutActivity.class).setup().get();
        ((androidx.viewpager2.widget.ViewPager2) downloads.findViewById(R.id.course_vb)).setCurrentItem(1, false); // the recorded-course tab
        // The recorded-course fragment's view exists only after the pager switch is processed, so
        // its list is awaited before it is laid out and searched.
        Backend.await(() -> recordedTab(downloads) != null);
        Backend.await(() -> { Screen.laidOut(recordedTab(downloads)); return Screen.of(downloads).contains("言语理解免费公开课"); });
        Screen.tapRow(recordedTab(downloads), "言语理解免费公开课");
        // Tapping the course row starts the per-course file list, and replaying that intent gives
        // it the same extras.
        Intent list = shadowOf(app).getNextStartedActivity();
        HandoutDownloadListActivity files = Robolectric.buildActivity(HandoutDownloadListActivity.class, list).setup().get();
        Screen.tapRow(files.findViewById(R.id.lv), "言语理解免费公开课讲义");
        assertTrue(Screen.of(files), Screen.of(files).contains("\"言语理解免费公开课讲义.pdf\"")); // the name and the file's own suffix
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The positive button opens the file: the started view intent must carry a content URI.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // The row is tapped again because the first choice closed the dialog; the negative button
        // shares, which starts a chooser.
        Screen.tapRow(files.findViewById(R.id.lv), "言语理解免费公开课讲义");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());

        files.findViewById(R.id.error_parse).performClick(); // delete with nothing selected
        assertEquals("请选择需要删除的讲义", ShadowToast.getTextOfLatestToast());
        // full_parse selects the rows before delete, and confirming the HintDialog must remove the
        // file from disk and empty the stored download list.
        files.findViewById(R.id.full_parse).performClick();
        files.findViewById(R.id.error_parse).performClick();
        ((com.wangxiao.baselib.views.HintDialog) ShadowDialog.getLatestDialog()).rightText.performClick();
        assertFalse(file.exists());
        assertTrue(MMkvExt.INSTANCE.getCourseHandoutDownloadData().isEmpty());
    }

    /**
     * Returns the rv_handout list of the fragment whose arguments carry course_type "2" and whose
     * view exists. It returns null while no such fragment has a view, and callers use that as
     * their wait condition.
     */
    private static RecyclerView recordedTab(DownloadHandoutActivity downloads) {
        for (androidx.fragment.app.Fragment f : downloads.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "2".equals(f.getArguments().getString("course_type")) && f.getView() != null) return f.getView().findViewById(R.id.rv_handout);
        }
        return null;
    }
}
