/*
 * Lazily builds a list of courses for the type passed in the "typeItem" argument and loads it
 * through CourseListPresenter.getCourseList. The list is requested on first view creation, on
 * pull-to-refresh and whenever any String event is posted on the default EventBus. successData
 * flattens the category groups it receives into one shared list, flagging each group's first and
 * last item as header and footer for the adapter. Clicking an item opens a detail screen chosen by
 * the type, after a guest login check. EventBus registration lasts from onCreateViewLazy to
 * onDestroyViewLazy.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseListAdapter;
import com.baijiayun.sihaigongkao.bean.CourseListBean;
import com.baijiayun.sihaigongkao.bean.CourseListData;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.ext.UserUtilKt;
import com.baijiayun.sihaigongkao.mvp.contract.CourseListContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseListPresenter;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AllCourseFragment extends MvpFragment<CourseListPresenter> implements CourseListContranct.CourseListView {
    private RecyclerView mListview;
    private SmartRefreshLayout mSwipeRefreshLayout;
    private CourseListAdapter mAdapter;
    private int TypeItem;
    private List<CourseListItemBean> courseListBeanList;

    /**
     * Used only by getSuceessData: a value of 0 clears the list there, and each call increments
     * it.
     */
    private int currentPage = 0;

    /**
     * The type travels in fragment arguments and is read back in onCreateViewLazy, so it is
     * available after the fragment is recreated.
     */
    public static AllCourseFragment newInstance(int item){
        Bundle bundle = new Bundle();
        bundle.putInt("typeItem",item);
        AllCourseFragment allCourseFragment = new AllCourseFragment();
        allCourseFragment.setArguments(bundle);
        return allCourseFragment;

    }

    @Override
    protected CourseListPresenter onCreatePresenter() {
        return new CourseListPresenter(this);
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
    /**
     * Any String posted on the default bus triggers a reload, whatever its content.
     */
    @Subscribe
    public void onEvent(String event){
        refresh();
    }
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hot_audio_list);
        // Paired with unregister in onDestroyViewLazy; registering here means events only arrive
        // while the view exists.
        EventBus.getDefault().register(this);
        mListview = (RecyclerView) getViewById(R.id.course_list_lvf);
        mSwipeRefreshLayout = (SmartRefreshLayout) getViewById(R.id.refresh);

        // Load-more is disabled and onLoadMore is empty, because the whole list comes from a
        // single request.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        // This list instance is shared with the adapter, so successData must change it in place
        // rather than replace it.
        courseListBeanList = new ArrayList<>();
        TypeItem = getArguments().getInt("typeItem");
        mAdapter = new CourseListAdapter(TypeItem,courseListBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        mListview.setLayoutManager(manager);
        mListview.setAdapter(mAdapter);



        setListener();

        refresh();

    }

    @Override
    protected void setListener() {
        super.setListener();
        mSwipeRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();

            }



            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {


            }
        });
        // Guests are sent to log in first, and the click is dropped.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (UserUtilKt.guestForceLogin((BaseActivity) getActivity()))
                return;
                CourseListItemBean data = courseListBeanList.get(position);
                if (data == null)
                    return;
                // Types 1 and 2 open CourseInfoActivity with the id, name and type as a string;
                // type 3 opens FaceCourseInfoNActivity with only the id; any other type does
                // nothing.
                switch (TypeItem){
                    case 1:
                    case 2:
                        ToActivityUtil.toNextActivity(getActivity(), CourseInfoActivity.class,
                                new String[][]{{"courseId", data.getCourse_id()}, {"courseName", data.getCourse_name()},{"course_type",""+TypeItem}});
                        break;
                    case 3:
                        ToActivityUtil.toNextActivity(getActivity(), FaceCourseInfoNActivity.class,
                                new String[][]{{"FaceId", data.getCourse_id()}});
                        break;
                }

        });
    }


    public void refresh(){
        mPresenter.getCourseList(TypeItem);
    }

    @Override
    public void getSuceessData(List<CourseListData.CourseListBean> courseListBeans) {

        if (currentPage == 0) {
            courseListBeanList.clear();
        }
        mAdapter.notifyDataSetChanged();
        currentPage++;
        // Ends both the load-more and refresh animations.
        mSwipeRefreshLayout.finishLoadMore();
        mSwipeRefreshLayout.finishRefresh();


    }

    @Override
    public void IsLoadMore(boolean isLoadMore) {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void StopResh() {

        // Ends both the load-more and refresh animations.
        mSwipeRefreshLayout.finishLoadMore();
        mSwipeRefreshLayout.finishRefresh();
    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void successData(List<CourseListBean> list) {
        // Clearing first makes each response replace the previous content; a null or empty list
        // leaves the list empty so the empty view shows.
        courseListBeanList.clear();
        if(list!=null){
            if(!list.isEmpty()){
                int size =  list.size();
                for (int i=0;i<size;i++){
                    CourseListBean entity = list.get(i);
                    String title = entity.getCateName();
                    List<CourseListItemBean> dataBeans = entity.getCourseData();
                    if(dataBeans!=null){
                        if(!dataBeans.isEmpty()){
                            // For a group "A" with items x, y and z, x gets category name A and
                            // header true, and z gets footer true; a single-item group is both
                            // header and footer. Groups whose course data is null or empty add
                            // nothing, and their category name is lost.
                            CourseListItemBean head = dataBeans.get(0);
                            head.setCateName(title);
                            head.setHeader(true);
                            CourseListItemBean footer = dataBeans.get(dataBeans.size()-1);
                            footer.setFooter(true);

                            courseListBeanList.addAll(dataBeans);
                        }
                    }

                }
            }
        }

        // A null empty view marks the first response, so the empty view and footer are attached
        // only once and not again on every refresh.
        if(mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(R.layout.empty_view ,mListview);
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_trans_footer, null);
            mAdapter.setFooterView(footerView);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
}
