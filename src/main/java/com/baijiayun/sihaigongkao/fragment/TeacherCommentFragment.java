/*
 * Shows reviews of a teacher's course with a rating summary header, paged load-more, a like toggle
 * on each review and an entry for writing a review. refreshData asks the presenter for the star
 * summary and page 0 of comments. The presenter returns through getTeacherStarData, which rebuilds
 * the header, and through getLoadTeacherCommenData, which fills mData and advances curPage.
 * isLoadMoreData and StopResh drive the refresh layout. After the posting screen returns success,
 * the entry is hidden, data is reloaded and a hosting TeacherActivity is told.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.TeacherCommentAdapter;
import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.bean.TeacherStarBean;
import com.baijiayun.sihaigongkao.mvp.contract.TeacherCommenContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.TeacherCommentPresenter;
import com.baijiayun.sihaigongkao.ui.PostTeacherCommentActivity;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class TeacherCommentFragment extends MvpFragment<TeacherCommentPresenter> implements TeacherCommenContranct.TeacherCommenView {
    private SmartRefreshLayout teacher_refresh;
    private RecyclerView teacher_rv;
    private ImageView iv_comment;
    private String course_type;
    private String course_id, teacher_id;
    private int is_buy;
    /**
     * Next comment page to request; refreshData resets it to 0, and it is incremented on each page
     * received.
     */
    private int curPage;
    private List<TeacherCommentListBean.DataBean> mData;
    private TeacherCommentAdapter mAdapter;
    /**
     * 1 means the user has already left a review, which hides the write-review button.
     */
    private int user_is_comment;


    /**
     * Packs the course and teacher identifiers and the two flags into the arguments bundle that
     * onCreateViewLazy reads back.
     */
    public static TeacherCommentFragment newInstance(String course_type,String course_id,String teacher_id,int is_buy,int user_is_comment ){
        Bundle bundle = new Bundle();
        bundle.putString("course_type",course_type);
        bundle.putString("course_id",course_id);
        bundle.putString("teacher_id",teacher_id);
        bundle.putInt("is_buy",is_buy);
        bundle.putInt("user_is_comment",user_is_comment);
        TeacherCommentFragment teacherCommentFragment = new TeacherCommentFragment();
        teacherCommentFragment.setArguments(bundle);
        return teacherCommentFragment;
    }
    @Override
    protected TeacherCommentPresenter onCreatePresenter() {
        return new TeacherCommentPresenter(this);
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        setContentView(R.layout.fragment_teacher);
        course_type = getArguments().getString("course_type");
        course_id = getArguments().getString("course_id");
        teacher_id = getArguments().getString("teacher_id");
        is_buy = getArguments().getInt("is_buy",0);
        user_is_comment = getArguments().getInt("user_is_comment",0);
        teacher_refresh = getViewById(R.id.teacher_refresh);
        teacher_rv = getViewById(R.id.teacher_rv);
        iv_comment = getViewById(R.id.iv_comment);
        // Hides the write-review entry when the arguments say a review already exists.
        if(user_is_comment==1) iv_comment.setVisibility(View.GONE);

        mData = new ArrayList<>();
        teacher_rv.addItemDecoration(new SimpleItemDecoration(context));
        teacher_rv.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new TeacherCommentAdapter(mData);
        teacher_rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,teacher_rv);
        mAdapter.setHeaderAndEmpty(true);
        // Runs after mAdapter is created because setListener registers the item-child click
        // listener on it; called earlier, mAdapter would still be null.
        setListener();
        refreshData();
    }


    @Override
    protected void setListener() {
        super.setListener();
        // Pull-down refresh is turned off, so reloads come from refreshData calls rather than the
        // onRefresh gesture.
        teacher_refresh.setEnableRefresh(false);
        teacher_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getLoadTeacherComment(curPage,course_id,teacher_id,course_type);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        iv_comment.setOnClickListener(v -> {
            Intent intent = new Intent(context, PostTeacherCommentActivity.class);
            intent.putExtra("course_id",course_id);
            intent.putExtra("course_type",course_type);
            intent.putExtra("lecturer_id",teacher_id);
            // Request code 99 is matched in onActivityResult to detect a posted review.
            startActivityForResult(intent,99);
        });


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.ll_like) {
                TeacherCommentListBean.DataBean bean = mData.get(position);
                // The like is toggled locally before the presenter call so the row updates at
                // once. For example, is_like 1 with 5 likes becomes is_like 0 with 4 likes and
                // sends false.
                if(bean.getIs_like()==1) {
                    bean.setIs_like(0);
                    bean.setLikes_num(bean.getLikes_num()-1);
                    mPresenter.setUserCommentLike(bean.getComment_id(),false);
                } else {
                    bean.setLikes_num(bean.getLikes_num()+1);
                    bean.setIs_like(1);
                    mPresenter.setUserCommentLike(bean.getComment_id(),true);
                }
                // Puts the edited bean back into the adapter at the same position so that row is
                // redrawn.
                mAdapter.setData(position,bean);
            }
        });

    }

    /**
     * Reloads both the header summary and the first comment page, and clears the no-more-data flag
     * so load-more can resume after an earlier final page.
     */
    public void refreshData() {
        mPresenter.getTeacherStar(course_id,teacher_id,course_type);
        teacher_refresh.setNoMoreData(false);
        curPage = 0;
        mPresenter.getLoadTeacherComment(curPage,course_id, teacher_id, course_type);
    }


    @Override
    public void getLoadTeacherCommenData(List<TeacherCommentListBean.DataBean> dataBeanList) {

        // A first-page result replaces the list, and later pages append. dataBeanList must be
        // non-null, since addAll throws on null.
        if(curPage==0) mData.clear();
        mData.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
        curPage++;
    }

    @Override
    public void getTeacherStarData(TeacherStarBean bean) {

        // Each call inflates a fresh header from the summary and hands it to the adapter, then
        // scrolls to the top so the header is in view.
        TeacherStarBean.DataBean data = bean.getData();
        View headerView = LayoutInflater.from(context).inflate(R.layout.layout_teacher_comment_header,null);
        TextView tv_name = headerView.findViewById(R.id.tv_name);
        TextView tv_point = headerView.findViewById(R.id.tv_point);
        TextView tv_comment_count = headerView.findViewById(R.id.tv_comment_count);
        ProgressBar progressBar1 = headerView.findViewById(R.id.progressBar1);
        ProgressBar progressBar2 = headerView.findViewById(R.id.progressBar2);
        ProgressBar progressBar3 = headerView.findViewById(R.id.progressBar3);
        ProgressBar progressBar4 = headerView.findViewById(R.id.progressBar4);
        ProgressBar progressBar5 = headerView.findViewById(R.id.progressBar5);
        tv_name.setText(data.getCourse_name());//课程名字
        // Concatenation turns the score into text, so setText receives a string whatever the
        // score's numeric type.
        tv_point.setText(""+data.getTotal_score());
        tv_comment_count.setText(data.getComment_count()+"人评分");

        // The star list must hold at least five fractions. Each is scaled to a percentage, and the
        // int cast truncates it; for example, 0.357 becomes progress 35.
        progressBar1.setProgress((int)(data.getStar().get(0)*100));
        progressBar2.setProgress((int)(data.getStar().get(1)*100));
        progressBar3.setProgress((int)(data.getStar().get(2)*100));
        progressBar4.setProgress((int)(data.getStar().get(3)*100));
        progressBar5.setProgress((int)(data.getStar().get(4)*100));

        mAdapter.setHeaderView(headerView);
        teacher_rv.scrollToPosition(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the review screen started with code 99 counts.
        if(requestCode==99 && resultCode==Activity.RESULT_OK) {
            user_is_comment = 1;
            iv_comment.setVisibility(View.GONE);//评论过了就隐藏这个入口
            refreshData();
            // Lets the hosting TeacherActivity record the review too; the instanceof check skips
            // any other host.
            if(getActivity() instanceof  TeacherActivity) {
                ((TeacherActivity)getActivity()).setUserIsComment();
            }
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }

    /**
     * Paging is tracked locally in curPage, so the presenter's page value is ignored.
     */
    @Override
    public void setCurrentPage(int currentPage) {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void StopResh() {
        // Ends both indicators, since either may be active when the request finishes.
        teacher_refresh.finishLoadMore();
        teacher_refresh.finishRefresh();
    }

    @Override
    public void isLoadMoreData(boolean isMore) {
        // Inverted because the presenter reports whether more data exists, while the layout's flag
        // means that none remains.
        teacher_refresh.setNoMoreData(!isMore);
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
    public void showLoadDiaLog(String msg) {
        showLoadingDialog(msg);
    }
}
