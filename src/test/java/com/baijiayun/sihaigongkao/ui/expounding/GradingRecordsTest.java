/*
 * Checks the essay records screen for a signed-in user. Records are created straight through
 * backend calls: a draft of paper 2 with 95 seconds spent, a handed-in paper 1, and a draft by a
 * second user that must not be listed. The unfinished page's second row resumes the draft with its
 * timer and answer. The finished page's second row opens the report of paper 1.
 */
package com.baijiayun.sihaigongkao.ui.expounding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.support.Backend;
import com.baijiayun.sihaigongkao.support.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Essay records: an unfinished paper resumes with its answer, a finished one opens its report. */
@RunWith(RobolectricTestRunner.class)
public class GradingRecordsTest {

    @Test
    public void unfinishedResumesAndFinishedOpensItsReport() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        String me = Backend.logIn("13800000001", "123456");
        // Stores the user returned by logIn in the "user_info" preferences; commit writes it
        // synchronously, so it is in place before the records activity is built.
        app.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().putString("user_info", me).commit();
        // Saves a draft of paper 2 with a duration of "95" seconds and one written answer, which
        // the resumed screen must show again.
        Backend.call(me, "ShenAuto/savePaperNote", "{\"param_id\":\"2\",\"type\":\"1\",\"duration\":\"95\",\"answer\":[{\"ques_id\":\"5\",\"writeAnswer\":\"人才流失\"}]}");
        Backend.call(me, "ShenAuto/paper", "{\"paper_id\":\"1\",\"duration\":\"600\",\"answer\":[{\"ques_id\":\"1\",\"answer\":\"群众跑一次，效率提高\"}]}");
        // another user's records are not listed
        Backend.call(Backend.logIn("13800000002", "abc12345"), "ShenAuto/savePaperNote",
                "{\"param_id\":\"1\",\"type\":\"1\",\"duration\":\"5\",\"answer\":[{\"ques_id\":\"1\",\"writeAnswer\":\"x\"}]}");

        GradingRecordsActivity records = Robolectric.buildActivity(GradingRecordsActivity.class).setup().get();
        ViewPager pages = records.findViewById(R.id.viewpager);
        RecyclerView unfinished = pages.getChildAt(0).findViewById(R.id.recyclerview);
        // Waits for the unfinished list's adapter to report two items before laying it out.
        Backend.await(() -> unfinished.getAdapter().getItemCount() == 2);
        Screen.laidOut(unfinished);
        String screen = Screen.of(records);
        assertTrue(screen, Screen.find(unfinished, "2022年北京市考申论真题") != null // the finished page beside it may list paper 1
                && Screen.find(unfinished, "2023年国考申论真题（地市级）") == null);

        // Position 1 of the unfinished list is expected to be the paper 2 draft.
        unfinished.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent resume = shadowOf(app).getNextStartedActivity();
        ExpoundingActivity exam = Robolectric.buildActivity(ExpoundingActivity.class, resume).setup().get();
        Screen.await(exam, "材料一");
        // The saved 95 seconds come back as 1 minute 35 seconds, shown as "01:35".
        assertEquals("01:35", ((android.widget.TextView) exam.findViewById(R.id.timer)).getText().toString());
        exam.findViewById(R.id.btn_editAnswer).performClick();
        Screen.await(exam, "保存答案");
        assertEquals("人才流失", ((EditText) exam.findViewById(R.id.et_content)).getText().toString());

        // Moves the pager to the finished page before its list is read.
        pages.setCurrentItem(1);
        RecyclerView finished = pages.getChildAt(1).findViewById(R.id.recyclerview);
        Backend.await(() -> finished.getAdapter().getItemCount() == 2);
        // Position 1 of the finished list is expected to open the report of paper 1.
        Screen.laidOut(finished).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        ExpoundingReportActivity report = Robolectric.buildActivity(ExpoundingReportActivity.class, open).setup().get();
        Screen.await(report, "考卷名称: 2023年国考申论真题（地市级）");
    }
}
