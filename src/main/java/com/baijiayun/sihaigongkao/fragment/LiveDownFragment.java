/*
 * Shows one row per course that has downloaded video tasks in the shared download manager, lets
 * the user open a course's download page, and supports deleting chosen courses. Data flows from
 * getData, which reads every task, drops those whose video file is gone and parses each task's
 * extra JSON, into refreshLocalData, which keeps one bean per course id, and then into loadData,
 * which rebuilds aList. aList is the one list that the adapter, the click handlers, select-all and
 * delete all read, and each change to it is followed by an adapter notify. The adapter's
 * visibility flag, set through changeDelete and changeCancle, decides whether a row tap selects
 * the row or opens the course.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.DownAllAdapter;
import com.baijiayun.sihaigongkao.bean.CourseDownloadBean;
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.bjy.BJYExtraInfoBean;
import com.baijiayun.sihaigongkao.bjy.CourseDownloadBJYActivity;
import com.baijiayun.sihaigongkao.bjy.LiveBJYDownloadService;
import com.google.gson.Gson;
import com.wangxiao.baselib.views.HintDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LiveDownFragment extends LiveBaseFragment implements View.OnClickListener {
    private DownloadManager downloadManager;
    private ArrayList<CourseDownloadBean> aList;
    private RecyclerView rv_download;
    private LinearLayout rlEditor;
    private TextView btnAllSelector;
    private TextView btnDelete;
    /**
     * Tracks the select-all button: true after it selected every row, false after a second press
     * or after changeCancle.
     */
    private boolean isAllSleector;
    private DownAllAdapter adapter;
    private List<UserCourseIsExpireBean> netData;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_blank);
        rv_download = (RecyclerView) getViewById(R.id.rv_download);
        rlEditor = (LinearLayout) getViewById(R.id.rl_editor);
        btnAllSelector = (TextView) getViewById(R.id.btn_all_select);
        btnDelete = (TextView) getViewById(R.id.btn_delete);

        btnAllSelector.setOnClickListener(this);
        btnDelete.setOnClickListener(this);

        //初始化
        downloadManager = LiveBJYDownloadService.getDownloadManager(getContext().getApplicationContext());
        // Task info is loaded here, before loadData below lists tasks through getAllTasks on this
        // same manager.
        downloadManager.loadDownloadInfo();
        aList = new ArrayList<>();
        rv_download.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DownAllAdapter(aList);
        // Registers empty_view as what the RecyclerView shows while aList has no rows.
        adapter.setEmptyView(R.layout.empty_view, rv_download);
        rv_download.setAdapter(adapter);
        // With no item animator, a row redrawn after a selection toggle changes in place without a
        // change animation.
        rv_download.setItemAnimator(null);

        // Both calls use the adapter, so they must run after it is created and attached above.
        setListener();
        loadData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // In edit mode a tap flips the row's selection; otherwise it opens the course's download
        // page unless is_expire equals 1. The lambda's adapter parameter shadows the field, hence
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDownloadBean courseDownloadBean = aList.get(position);
            if (this.adapter.isVisibility()) {
                courseDownloadBean.setSelected(!courseDownloadBean.isSelected());
                this.adapter.refreshNotifyItemChanged(position);
            } else {
                if (courseDownloadBean.getIs_expire() == 1) {
                    showToast("课程已过期！");
                    return;
                }

                BJYExtraInfoBean info = courseDownloadBean.getDownloadBean();
                Intent intent = new Intent(getActivity(), CourseDownloadBJYActivity.class);
                intent.putExtra("course_id", info.getCourse_id());
                intent.putExtra("courseType", "1");
                // Request code 99 makes onActivityResult reload the list when the user returns,
                // whatever result code the page set.
                startActivityForResult(intent, 99);
            }
        });

        // Tapping the row's check icon toggles selection without checking whether edit mode is on.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseDownloadBean bean = aList.get(position);
            if (view.getId() == R.id.iv_selected) {
                bean.setSelected(!bean.isSelected());
                this.adapter.refreshNotifyItemChanged(position);
            }
        });
    }

    /**
     * A course can own many download tasks, so only the first bean seen for each course id is
     * kept. Example: tasks with course ids 5, 5, 8 give two beans, for 5 and 8, each taken from
     * its first task, in that order.
     */
    private ArrayList<BJYExtraInfoBean> refreshLocalData() {
        ArrayList<BJYExtraInfoBean> beans = getData();
        ArrayList<BJYExtraInfoBean> lastBeans = new ArrayList<>();
        List<String> courseIds = new ArrayList<>();
        for (BJYExtraInfoBean bean : beans) {
            String courseId = bean.getCourse_id();
            if (!courseIds.contains(courseId)) {
                courseIds.add(courseId);
                lastBeans.add(bean);
            }
        }
        courseIds.clear();
        return lastBeans;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        ArrayList<BJYExtraInfoBean> beans = refreshLocalData();
        ArrayList<CourseDownloadBean> bL = new ArrayList<>();
        for (BJYExtraInfoBean info : beans) {
            bL.add(new CourseDownloadBean(0, info));
        }
        // The list is refilled in place because aList is the instance that was passed to the
        // adapter's constructor.
        aList.clear();
        aList.addAll(bL);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            loadData();
        }
    }

    /**
     * 获取本地缓存数据放进集合中
     */
    private ArrayList<BJYExtraInfoBean> getData() {
        ArrayList<BJYExtraInfoBean> beans = new ArrayList<>();
        // A task whose video file no longer exists is removed from the returned task list and has
        // its files deleted, so it never becomes a row.
        List<DownloadTask> tasks = downloadManager.getAllTasks();
        Iterator<DownloadTask> it = tasks.iterator();// 创建迭代器
        while (it.hasNext()) {
            DownloadTask downloadTask = it.next();
            String filePath = downloadTask.getVideoFilePath();
            File file = new File(filePath);
            if (!file.exists()){
              it.remove();//删除当前的文件下面的路径集合
                downloadTask.deleteFiles();//删除本地文件
                continue;
            }

            String extra = downloadTask.getVideoDownloadInfo().extraInfo;
            // Each remaining task's extraInfo is parsed as a course bean; one bean per task is
            // returned, duplicates included, in task order.
            BJYExtraInfoBean bean = new Gson().fromJson(extra, BJYExtraInfoBean.class);

            beans.add(bean);
        }
        return beans;
    }

    //取消编辑
    @Override
    public void changeCancle() {
        // Leaves edit mode: hides the delete bar, clears every selection and resets the select-all
        // flag and label, so the next edit session starts with nothing chosen.
        super.changeCancle();
        try {
            rlEditor.setVisibility(View.GONE);
            adapter.setCheckBox(false);
            for (CourseDownloadBean bean : aList) {
                bean.setSelected(false);
            }
            btnAllSelector.setText("全选");
            isAllSleector = false;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //编辑
    @Override
    public void changeDelete() {
        super.changeDelete();
        try {
            // Enters edit mode: shows the bar holding the select-all and delete buttons and turns
            // on row check boxes; existing selections are kept.
            rlEditor.setVisibility(View.VISIBLE);
            adapter.setCheckBox(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all_select:
                allSelector();
                break;
            case R.id.btn_delete:
                delete();
                break;
        }
    }

    private void delete() {
        // Selected rows are gathered before the dialog opens, so confirming acts on exactly this
        // snapshot.
        ArrayList<CourseDownloadBean> removeList = new ArrayList<>();
        for (CourseDownloadBean bean : aList) {
            if (bean.isSelected()) {
                removeList.add(bean);
            }
        }

        if (removeList.isEmpty()) {
            showToast("请选择要删除的课程");
            return;
        }

        // The left button has no action attached; confirm deletes each chosen course's tasks,
        // removes the rows, then leaves edit mode through changeCancle.
        new HintDialog.Builder(getContext()).setCancelable(true).setTitle("温馨提示").setContent("确定删除所选选项吗？").setLift_text("取消", null)
                .setRight_text("确定", view -> {
                    showLoadingDialog("");
                    for (CourseDownloadBean bean : removeList) {
                        deleteBJYDownload(bean.getDownloadBean());
                    }
                    aList.removeAll(removeList);
                    adapter.notifyDataSetChanged();
                    showToast("删除成功");
                    changeCancle();
                    hideLoadingDialog();
                }).show();
    }

    /**
     * Every task whose extra JSON carries the same course id as the chosen bean is removed from
     * the task list and has its files deleted, so all downloads of a course go at once.
     */
    private void deleteBJYDownload(BJYExtraInfoBean selectedBean) {
        List<DownloadTask> tasks = downloadManager.getAllTasks();


        Iterator<DownloadTask> it = tasks.iterator();// 创建迭代器
        while (it.hasNext()) {
            DownloadTask downloadTask = it.next();
            String extra = downloadTask.getVideoDownloadInfo().extraInfo;
            BJYExtraInfoBean bean = new Gson().fromJson(extra, BJYExtraInfoBean.class);
            if (bean.getCourse_id().equals(selectedBean.getCourse_id())) {
                it.remove();//删除当前的文件下面的路径集合
                downloadTask.deleteFiles();//删除本地文件
            }

        }
    }

    private void allSelector() {
        // When the flag is on, a second press inverts each row's selection instead of clearing it:
        // if all 4 rows were selected they all become unselected, but if 1 was unchecked by hand
        // afterwards, that one becomes selected. Otherwise every row is selected.
        if (isAllSleector) {
            btnAllSelector.setText("全选");
            isAllSleector = false;
            for (CourseDownloadBean bean : aList) {
                bean.setSelected(!bean.isSelected());
            }
            adapter.notifyDataSetChanged();
        } else {
            btnAllSelector.setText("反选");
            isAllSleector = true;
            for (CourseDownloadBean bean : aList) {
                bean.setSelected(true);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
