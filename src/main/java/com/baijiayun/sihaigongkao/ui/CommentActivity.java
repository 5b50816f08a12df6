/*
 * Hosts TeacherCommentFragment to show a comment list for a course and teacher. initView reads
 * three string extras and hands them to the fragment factory. It then swaps the fragment into
 * fl_container and sets up the title bar. A TeacherCommentPresenter is created, but only the
 * error-toast and loading-dialog callbacks act here. The data and paging callbacks have empty
 * bodies.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.bean.TeacherStarBean;
import com.baijiayun.sihaigongkao.fragment.TeacherCommentFragment;
import com.baijiayun.sihaigongkao.mvp.contract.TeacherCommenContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.TeacherCommentPresenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.List;

public class CommentActivity extends MvpActivity<TeacherCommentPresenter> implements TeacherCommenContranct.TeacherCommenView {
    private TopBarView topBarView;

    @Override
    protected TeacherCommentPresenter onCreatePresenter() {
        return new TeacherCommentPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.comment_view);
        // getStringExtra returns null for an absent key, and such nulls are passed straight
        // through to the fragment.
        String courseType = getIntent().getStringExtra("course_type");
        String courseId = getIntent().getStringExtra("course_id");
        String teacherId = getIntent().getStringExtra("teacher_id");
        topBarView = getViewById(R.id.update_title);
        // The fragment receives the three extras plus the fixed values 0 and 1, exactly as given.
        TeacherCommentFragment fragment = TeacherCommentFragment.newInstance(courseType,courseId,teacherId,0,1);
        // replace removes whatever fragment is already in fl_container before adding this one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container,fragment).commit();
        // setListener is called here explicitly and needs topBarView, which is found a few lines
        // above.
        setListener();
    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(v -> finish(),"评论列表");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }


    @Override
    public void showErrorTst(String msg) {
        showToast(msg);
    }

    @Override
    public void hidLoadDiaLog() {
        hideLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void showLoadDiaLog(String msg) {
            // Forwards the presenter's request to show a loading dialog, with its message, to the
            // base activity.
            showLoadingDialog(msg);
    }

    @Override
    public void getTeacherStarData(TeacherStarBean bean) {

    }

    @Override
    public void getLoadTeacherCommenData(List<TeacherCommentListBean.DataBean> data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void NoData() {

    }

    @Override
    public void StopResh() {

    }

    @Override
    public void setCurrentPage(int currentPage) {

    }


    @Override
    public void isLoadMoreData(boolean haveMoreData) {

    }
}
