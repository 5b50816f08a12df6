/*
 * Shows a course's task list in pages and opens a web detail page for a tapped task, but only when
 * the course was purchased. The first request is sent from initView once the lazy view is built.
 * The pageNum field is shared by the listeners and the callbacks. Load-more increments it before
 * requesting, the error callback rolls it back, and refresh clears the rows and resets it to 0.
 * Each successful response is appended to courseTaskBeanList, and load-more stays enabled while
 * that list is shorter than the server's total count.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseTaskAdapter;
import com.baijiayun.sihaigongkao.bean.CourseTaskBean;
import com.baijiayun.sihaigongkao.bean.CourseTaskEntity;
import com.baijiayun.sihaigongkao.mvp.contract.CourseTaskContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseTaskPresenter;
import com.bralabex.wheateandtest.ui.MyWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;

public class CourseTaskFragment extends MvpFragment<CourseTaskPresenter> implements CourseTaskContranct.View {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView courseTaskRy;
    private CourseTaskAdapter courseTaskAdapter;
    private ArrayList<CourseTaskBean> courseTaskBeanList = new ArrayList<>();
    public String courId;
    /**
     * Index of the most recently requested page, not the next one.
     */
    private int pageNum=0;
    /**
     * Read from the arguments with false as default; it gates opening task details.
     */
    private boolean isPay;

    public CourseTaskFragment() {
    }

    public static CourseTaskFragment newInstance(String courId, boolean isPay){
        Bundle args = new Bundle();
        args.putString("courId",courId);
        args.putBoolean("isPay",isPay);
        CourseTaskFragment fragment = new CourseTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CourseTaskPresenter onCreatePresenter() {
        return new CourseTaskPresenter(this);
    }
    @Override
    public boolean isLazyFragment() {
        return true;
    }
    /**
     * 视图（布局）创建后会执行该方法
     *
     * @param savedInstanceState 上次释放时保存的数据，进行恢复
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_course_task);
        isPay=getArguments().getBoolean("isPay",false);
        courId=getArguments().getString("courId");
        initView();
        initListener();
    }

    /**
     * 上次资源的释放
     */
    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }


    @Override
    public void initView() {
        smartRefreshLayout=(SmartRefreshLayout) findViewById(R.id.refresh);
        courseTaskRy=(RecyclerView) findViewById(R.id.course_task_ry);
        // Replaces the list made by the field initializer; the adapter is then bound to this new
        // instance.
        courseTaskBeanList=new ArrayList<>();
        courseTaskAdapter=new CourseTaskAdapter(courseTaskBeanList);
        courseTaskRy.setLayoutManager(new LinearLayoutManager(getContext()));
        courseTaskRy.setAdapter(courseTaskAdapter);
        mPresenter.getCourseTasks(true,courId,pageNum);
    }

    public void initListener() {
        courseTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(isPay==false){
                    showToast("您未购买!");
                }else{
                    Intent intent=new Intent(getActivity(), MyWebActivity.class);
                    // The position indexes courseTaskBeanList, the same list the adapter displays,
                    // and the task id goes into the query string.
                    intent.putExtra("URL","https://www.app.example/Mobile/Work/detail.html?work_id="+courseTaskBeanList.get(position).getId()+"&source=app&from=native");
                    startActivity(intent);
                }

            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                mPresenter.getCourseTasks(true,courId,pageNum);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows are cleared and redrawn empty before the request, so the success
                // callback appends page 0 to an empty list.
                courseTaskBeanList.clear();
                courseTaskAdapter.notifyDataSetChanged();
                pageNum=0;
                mPresenter.getCourseTasks(true,courId,pageNum);
            }
        });
    }

    @Override
    public void getCourseTaskSuccess(CourseTaskEntity courseTaskEntity) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // An empty or missing work list appends nothing, but the load-more state and adapter are
        // still updated below.
        if(courseTaskEntity==null || courseTaskEntity.getWork_list()==null || courseTaskEntity.getWork_list().size()<=0){

        }else{
            courseTaskBeanList.addAll(courseTaskEntity.getWork_list());
        }
        if (courseTaskEntity != null) {
            // For example, count "25" with 20 tasks held keeps load-more on, and at 25 it turns
            // off. Integer.parseInt throws on a null or non-numeric count.
            smartRefreshLayout.setEnableLoadMore(courseTaskBeanList.size() < Integer.parseInt(courseTaskEntity.getCount()));
        }
        // Passes the same list instance the adapter already holds, so the adapter redraws the
        // accumulated rows.
        courseTaskAdapter.setNewData(courseTaskBeanList);
    }

    @Override
    public void getCourseTaskError(String erroe) {
        // Undoes the load-more increment so the next load-more retries the same page; a failed
        // refresh stays at 0.
        if(pageNum>0){
            pageNum--;
        }
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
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
    public void StopResh() {

    }
}
