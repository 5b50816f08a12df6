/*
 * Shows a paged list of student comments on a course and lets the user like comments, open a
 * more-options dialog on one, or go to a comment-posting screen. The arguments written by
 * newInstance are read back in onCreateViewLazy, and setData can later replace them and reload.
 * The page field links refreshData and loadmoreData, which send requests, to studentComment, which
 * receives the results: a refresh resets it to 0, and each response advances it. When the posting
 * screen returns RESULT_OK, the matching teacher is marked as commented and the list reloads from
 * the first page.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.StudentCommentAdapter;
import com.baijiayun.sihaigongkao.bean.CourseStudentCommentBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.dialog.CommentMoreDialog;
import com.baijiayun.sihaigongkao.mvp.contract.CourseStudentContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseStudentCommentPresenter;
import com.baijiayun.sihaigongkao.ui.PostTeacherCommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 学生评价页面
 */
public class CourseStudentCommentFragment extends MvpFragment<CourseStudentCommentPresenter> implements CourseStudentContranct.View {

    private SmartRefreshLayout mRefresh;
    private RecyclerView mRv;
    private ImageView iv_comment;
    private ArrayList<CourseStudentCommentBean> mData;
    private StudentCommentAdapter mAdapter;
    /**
     * Index of the next page to request. studentComment increments it after every response, so
     * loadmoreData asks for the page after the last one delivered.
     */
    private int page = 0;

    /**
     * @param course_id 课程ID
     * @param course_type 课程类型
     * @param is_buy 是否已经购买
     */
    public static CourseStudentCommentFragment newInstance( List<TeacherIntroduceBean> teacherList,String course_type,String course_id, int is_buy) {
        Bundle bundle = new Bundle();
        // The cast lets the list go into the bundle, but the runtime list must itself implement
        // Serializable or this line throws ClassCastException.
        bundle.putSerializable("teacherIntroduceBeans",(Serializable) teacherList);
        bundle.putString("course_type", course_type);
        bundle.putString("course_id", course_id);
        bundle.putInt("is_buy", is_buy);
        CourseStudentCommentFragment fragment = new CourseStudentCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CourseStudentCommentPresenter onCreatePresenter() {
        return new CourseStudentCommentPresenter(this);
    }

    private String course_type, course_id;
    private List<TeacherIntroduceBean> teacherList;
    private int is_buy;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_course_student_comment);
        course_type = getArguments().getString("course_type");
        course_id = getArguments().getString("course_id");
        // Defaults to 0 when absent; only the value 1 unlocks the comment button below.
        is_buy = getArguments().getInt("is_buy", 0);
        teacherList= (List<TeacherIntroduceBean>) getArguments().getSerializable("teacherIntroduceBeans");
        mRefresh = (SmartRefreshLayout) getViewById(R.id.student_comment_refresh);
        mRv = (RecyclerView) getViewById(R.id.student_comment_rv);
        iv_comment = (ImageView) getViewById(R.id.iv_comment);
        mData = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new StudentCommentAdapter(mData);
        mAdapter.setEmptyView(R.layout.empty_view, mRv);
        mRv.setAdapter(mAdapter);

        mRefresh.autoRefresh();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseStudentCommentBean courseStudentCommentBean = mData.get(position);
            // The like is toggled locally before the presenter call. For example, is_like "1" with
            // 5 likes becomes "0" with 4. Any other is_like value, null included, counts as not
            // liked and adds one.
            if (view.getId() == R.id.ll_zan) {
                if (TextUtils.equals("1", courseStudentCommentBean.getIs_like())) {
                    courseStudentCommentBean.setIs_like("0");
                    courseStudentCommentBean.setLikes_num(courseStudentCommentBean.getLikes_num() - 1);
                    mPresenter.setUserCommentLike(courseStudentCommentBean.getComment_id(), false);
                } else {
                    courseStudentCommentBean.setLikes_num(courseStudentCommentBean.getLikes_num() + 1);
                    courseStudentCommentBean.setIs_like("1");
                    mPresenter.setUserCommentLike(courseStudentCommentBean.getComment_id(), true);
                }
                // Pushes the changed bean back into its row so the new count and state show
                // without a reload.
                mAdapter.setData(position, courseStudentCommentBean);
            } else if (view.getId() == R.id.item_iv_more) {
                showMoreDialog(courseStudentCommentBean.getComment_id());
            }
        });

        iv_comment.setOnClickListener(view -> {
            // 跳转到评论页面
            if (is_buy != 1) {
                showToast("购买后才可以评价哦");
                return;
            }
            Intent intent = new Intent(context, PostTeacherCommentActivity.class);
            intent.putExtra("course_id", course_id);
            intent.putExtra("course_type", course_type);
            intent.putExtra("teacherIntroduceBeans",(Serializable) teacherList);

            // Request code 99 is what onActivityResult checks before updating the teacher list and
            // reloading.
            startActivityForResult(intent,99);
        });

        mRefresh.setOnRefreshListener(refreshLayout -> refreshData());
        mRefresh.setOnLoadMoreListener(refreshLayout -> loadmoreData());
    }

    public void refreshData() {
        page = 0;
        mPresenter.studentComment(course_type, course_id, page);
    }

    /**
     * The page is not changed here because studentComment already advanced it after the previous
     * response.
     */
    private void loadmoreData() {
        mPresenter.studentComment(course_type, course_id, page);
    }

    public void setData(int is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * Replaces the arguments stored in the fields and reloads from page 0 with the new course
     * values. The final setData call reassigns the same is_buy again.
     */
    public void setData(List<TeacherIntroduceBean> teacherList, String course_type, String course_id, int is_buy) {
        this.teacherList = teacherList;
        this.course_type = course_type;
        this.course_id = course_id;
        this.is_buy = is_buy;
        refreshData();
        setData(is_buy);
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==99 && resultCode== Activity.RESULT_OK){
            // 表示有刷新,有了刷新要立即更新上微数据
            if (data!=null){
                String lecturer_id = data.getStringExtra("lecturer_id");
                if (lecturer_id!=null){
                    // Only the first teacher with an equal lecturer id is flagged. This in-memory
                    // list is the one passed to the next posting screen, so that screen sees the
                    // updated comment state.
                    for (TeacherIntroduceBean teacherIntroduceBean : teacherList) {
                        if (TextUtils.equals(teacherIntroduceBean.getLecturer_id(),lecturer_id)){
                            teacherIntroduceBean.setUser_is_comment(1);
                            break;
                        }
                    }
                }
            }

            // Reloads from page 0 after any RESULT_OK, even when no lecturer id came back.
            refreshData();
        }
    }

    @Override
    public void studentComment(List<CourseStudentCommentBean> data) {
        // A null response or one shorter than AppConfig.PAGE_MAX is taken as the last page, which
        // stops further load-more requests.
        mRefresh.setNoMoreData(data == null || data.size() < AppConfig.PAGE_MAX);
        // Page 0 means this response answers a refresh, so the old rows are replaced rather than
        // extended.
        if (page == 0) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        // Advances even for a null or empty response.
        page++;
    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void showErrorToast(String error) {
        showToast(error);
    }

    private void showMoreDialog(String id) {
        CommentMoreDialog dialog = new CommentMoreDialog(2,id);
        dialog.show(getChildFragmentManager(), "CommentMoreDialog");
    }

    /**
     * Both refresh and load-more indicators are stopped here, whichever request was running, so
     * each presenter request has to end by hiding the loading dialog.
     */
    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
    }
}
