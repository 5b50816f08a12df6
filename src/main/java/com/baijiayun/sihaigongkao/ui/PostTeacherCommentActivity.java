/*
 * Lets the user rate a lecturer with a star score and a text comment, then sends both through the
 * presenter. initView reads the course id, course type, a preset lecturer id and an optional
 * serializable teacher list from the launching intent. When that list is non-empty, a horizontal
 * picker lets the user pick one teacher, which overwrites lecturer_id. setListener keeps currentPf
 * in step with the rating bar and checks the input before postComment builds the request map. On
 * PostSuccessComment the chosen lecturer_id goes back to the caller with RESULT_OK and the screen
 * closes.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TeacherCommentPostAdapter;
import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.mvp.contract.PostTeacherCommentContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.PostTeacherCommentPresenter;
import com.baijiayun.sihaigongkao.view.MyRatingBar;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostTeacherCommentActivity extends MvpActivity<PostTeacherCommentPresenter> implements PostTeacherCommentContranct.PostTeacherCommentView {


    private TopBarView mTopView;
    private MyRatingBar myRatingBar;
    private TextView post_comment_tv;
    private EditText comment_context_ed;
    /**
     * Score sent as "point". It starts at 5, so a user who never touches the bar submits 5.
     */
    private int currentPf = 5;
    private String course_id;
    /**
     * Comes from the intent first, then is replaced or cleared by teacher selection. A null or
     * empty value blocks submission.
     */
    private String lecturer_id;
    private String course_type;

    private LinearLayout ll_teacher;
    private RecyclerView rv_teacher;
    /**
     * Created only when the intent supplied teachers. The beans' selected flags drive the
     * adapter's highlighting.
     */
    private List<TeacherIntroduceBean> teacherList;

    @Override
    protected PostTeacherCommentPresenter onCreatePresenter() {
        return new PostTeacherCommentPresenter(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        setOrientationPORTRAIT();//竖屏
        setContentView(R.layout.activity_post_comment);

        myRatingBar = (MyRatingBar) getViewById(R.id.mRatingBar);
        course_id = getIntent().getStringExtra("course_id");
        course_type = getIntent().getStringExtra("course_type");
        lecturer_id = getIntent().getStringExtra("lecturer_id");
        // Null when the extra is absent; the cast to a teacher list is unchecked.
        List<TeacherIntroduceBean> teacherIntroduceBeans = (List<TeacherIntroduceBean>) getIntent().getSerializableExtra("teacherIntroduceBeans");
        post_comment_tv = (TextView) getViewById(R.id.post_comment_tv);
        comment_context_ed = (EditText) getViewById(R.id.comment_context_ed);
        mTopView = (TopBarView) getViewById(R.id.comment_tb);
        ll_teacher = findViewById(R.id.ll_teacher);
        rv_teacher = findViewById(R.id.rv_teacher);



        // With no teachers the picker is hidden and lecturer_id keeps whatever the intent
        // supplied.
        if (teacherIntroduceBeans != null && !teacherIntroduceBeans.isEmpty()) {
            ll_teacher.setVisibility(View.VISIBLE);
            initRv(teacherIntroduceBeans);
        } else {
            ll_teacher.setVisibility(View.GONE);

        }
        mTopView.showLBackATitle(v -> finish(), "学员评价");
    }

    private void initRv(List<TeacherIntroduceBean> teacherIntroduceBeans) {
        teacherList = new ArrayList<>();
        rv_teacher.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teacherList.clear();
        teacherList.addAll(teacherIntroduceBeans);
        // The list holds the same bean objects as the intent list, so this clears any selected
        // flags they arrived with. No row starts highlighted, even though lecturer_id may already
        // hold the intent value.
        resetSelectTeacher();

        TeacherCommentPostAdapter teacherAdapter = new TeacherCommentPostAdapter(teacherList);
        rv_teacher.setAdapter(teacherAdapter);
        // Tapping the selected teacher deselects it and empties lecturer_id. Tapping another
        // teacher first clears every flag, so at most one teacher is ever selected.
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherIntroduceBean teacher = teacherList.get(position);
            if (teacher.isSelected()) {
                teacher.setSelected(false);
                lecturer_id = "";

            } else {
                resetSelectTeacher();
                teacher.setSelected(true);
                lecturer_id = teacher.getLecturer_id();

            }
            // A full refresh is used because up to two rows change: the old selection and the new
            // one.
            teacherAdapter.notifyDataSetChanged();
        });
    }

    private void resetSelectTeacher() {
        for (TeacherIntroduceBean teacherBean : teacherList) {
            if (teacherBean.isSelected()) {
                teacherBean.setSelected(false);
            }
        }
    }

    @Override
    protected void setListener() {
        myRatingBar.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so a rating of 3.5 is stored as 3.
                currentPf = (int) ratingCount;
            }
        });

        post_comment_tv.setOnClickListener(v -> {
            // The teacher check runs before the text check, so with neither set only the teacher
            // prompt appears.
            if (TextUtils.isEmpty(lecturer_id)) {
                showToast("请选择您要评价的老师");
                return;
            }
            String comment_cotent = comment_context_ed.getText().toString();
            if (TextUtils.isEmpty(comment_cotent)) {
                showToast("请输入您的评价");
            } else {
                postComment(comment_cotent);
            }
        });
    }

    /**
     * Builds the request from the current field values at tap time, with the score as an Integer
     * under "point".
     */
    private void postComment(String comment_cotent) {
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("lecturer_id", lecturer_id);
        postMap.put("course_id", course_id);
        postMap.put("point", currentPf);
        postMap.put("content", comment_cotent);
        postMap.put("course_type", course_type);
        mPresenter.postTeacherCommentData(postMap);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        hideLoadingDialog();
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showMdDiaLog(String integerMsg) {
        showMdDiaLog("", integerMsg, new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }, "", "确定");
    }

    @Override
    public void PostSuccessComment(CommentScoreBean commentScoreBean) {
        // The caller reads back which lecturer was rated, e.g. to refresh that teacher's comments.
        Intent intent = new Intent();
        intent.putExtra("lecturer_id",lecturer_id);
        setResult(RESULT_OK,intent);
        finish();

    }
}
