/*
 * Shows one row per course found in the download records kept by DataSet, listing only courses
 * whose folder under the app's external download directory still holds files, and supports opening
 * a course's download list and deleting chosen courses. getLocalData and doDir build the course
 * beans, and loadData wraps them into aList, the list the adapter renders. Edit mode, switched by
 * changeDelete and changeCancle, turns row taps from navigation into selection. Deleting cancels
 * the course's downloaders in the static downloaded and downloading lists of DownloadController,
 * removes those entries and their DataSet records by title, and then removes the course folders on
 * disk.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.DownAllAdapter;
import com.baijiayun.sihaigongkao.bean.CourseDownloadBean;
import com.baijiayun.sihaigongkao.bjy.BJYExtraInfoBean;
import com.baijiayun.sihaigongkao.ccvideo.DownloadListActivity;
import com.baijiayun.sihaigongkao.until.FileUtil;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;
import com.zalveto.model.DownloadInfo;
import com.zalveto.util.DataSet;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;

import java.io.File;
import java.util.ArrayList;

public class LiveDownedFragment extends LiveBaseFragment implements View.OnClickListener {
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
        if (DataSet.sqLiteOpenHelper == null) {
            DataSet.init(getContext());
        }
        aList = new ArrayList<>();
        rv_download.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DownAllAdapter(aList);
        adapter.setEmptyView(R.layout.empty_view, rv_download);
        rv_download.setAdapter(adapter);
        // Without an item animator, a row redrawn after a selection toggle changes without
        // animation.
        rv_download.setItemAnimator(null);

        // Both calls use the adapter created just above, so they must come after it.
        setListener();
        loadData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Taps select rows in edit mode; otherwise they open the course's download list unless
        // is_expire equals 1. Appending an empty string makes the courseId extra a String, and
        // courseType is sent as 2.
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
                Intent intent = new Intent(getActivity(), DownloadListActivity.class);
                intent.putExtra("courseName", info.getCourse_name());
                intent.putExtra("courseId", info.getCourse_id()+"");
                intent.putExtra("courseType", "2");
                // onActivityResult reloads only when this page also returns result code 99.
                startActivityForResult(intent, 99);
            }
        });

        // Tapping the check icon toggles selection without checking whether edit mode is on.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseDownloadBean bean = aList.get(position);
            if (view.getId() == R.id.iv_selected) {
                bean.setSelected(!bean.isSelected());
                this.adapter.refreshNotifyItemChanged(position);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == 99) {
            loadData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        ArrayList<BJYExtraInfoBean> beans = getLocalData();
        ArrayList<CourseDownloadBean> bL = new ArrayList<>();
        for (BJYExtraInfoBean info : beans) {
            bL.add(new CourseDownloadBean(0, info));
        }
        // aList is refilled in place because it is the instance given to the adapter's
        // constructor.
        aList.clear();
        aList.addAll(bL);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取本地缓存数据放进集合中
     */
    private ArrayList<BJYExtraInfoBean> getLocalData() {
        ArrayList<BJYExtraInfoBean> beans = new ArrayList<>();
        File dirs = getContext().getExternalFilesDir("download");
        doDir(dirs, beans);
        return beans;
    }

    /**
     * 解析文件
     */
    private void doDir(File dirs, ArrayList<BJYExtraInfoBean> beans) {
        // Several records can share one course, so this loop turns them into at most one bean per
        // course, in record order.
        for (DownloadInfo info : DataSet.getDownloadInfos()) {
            String dirName = info.getCourseName();//课程名称
            // Records whose course name ends with mianshou never become rows here.
            if (dirName.endsWith("mianshou")) {
                continue;
            }
            String courseId = info.getCourseId();
            String courseCover = info.getCourseCover();

            File dir = new File(dirs, dirName);
            // listFiles returns null for a path that is missing or not a directory, so the null
            // check covers those too; an empty folder is skipped as well.
            File[] elements = dir.listFiles();
            if (!dir.exists() || elements == null || elements.length == 0) {
                continue;
            }
            BJYExtraInfoBean bean = new BJYExtraInfoBean();
            bean.setCourse_img_url(courseCover);
            bean.setCourse_name(dirName);
            // With a course id, a new bean is skipped when a bean with that id already exists, or
            // one with no id and the same name. Example: records (X, 7) and (X, 7) give one bean.
            if (!TextUtils.isEmpty(courseId)) {
                bean.setCourse_id(courseId);
                boolean isSave = false;
                for (BJYExtraInfoBean info1 : beans) {
                    if (TextUtils.equals(courseId, info1.getCourse_id()) || (TextUtils.isEmpty(info1.getCourse_id()) && TextUtils.equals(dirName, info1.getCourse_name()))) {
                        isSave = true;
                        break;
                    }
                }
                if (!isSave) {
                    beans.add(bean);
                }
            } else {
                // Without a course id, a bean is skipped when any existing bean has the same name,
                // whatever its id: records (Y, 9) then (Y, no id) keep only the first.
                boolean isSave = false;
                for (BJYExtraInfoBean info1 : beans) {
                    if (TextUtils.equals(dirName, info1.getCourse_name())) {
                        isSave = true;
                        break;
                    }
                }
                if (!isSave) {
                    beans.add(bean);
                }
            }
        }
    }

    //取消编辑
    @Override
    public void changeCancle() {
        super.changeCancle();
        try {
            // Hides the delete bar, clears every selection, resets the select-all flag and label,
            // and turns off row check boxes.
            rlEditor.setVisibility(View.GONE);
            for (CourseDownloadBean bean : aList) {
                bean.setSelected(false);
            }
            btnAllSelector.setText("全选");
            isAllSleector = false;
            adapter.setCheckBox(false);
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
            // Shows the bar with the select-all and delete buttons and turns on row check boxes;
            // current selections are kept.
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
        ArrayList<CourseDownloadBean> removeList = new ArrayList<>();
        // Selected rows are collected before the dialog opens, so confirming acts on exactly this
        // snapshot.
        for (CourseDownloadBean bean : aList) {
            if (bean.isSelected()) {
                removeList.add(bean);
            }
        }
        if (removeList.isEmpty()) {
            showToast("请选择要删除的课程");
            return;
        }
        // The left button has no action attached; confirm runs the whole deletion on the chosen
        // courses.
        new HintDialog.Builder(getContext()).setCancelable(true).setTitle("温馨提示").setContent("确定删除所选选项吗？").setLift_text("取消", null)
                .setRight_text("确定", view -> {
                    showLoadingDialog("");
                    // Despite its name, this list collects absolute folder paths, one per chosen
                    // course, built the same way getLocalData locates course folders.
                    ArrayList<String> removeCourseNameList = new ArrayList<String>();
                    for (CourseDownloadBean bean : removeList) {
                        String course_name = bean.getDownloadBean().getCourse_name();
                        removeCourseNameList.add(new File(getContext().getExternalFilesDir("download"), course_name).getAbsolutePath());
                        ArrayList<DownloaderWrapper> downloadedList = DownloadController.downloadedList;
                        ArrayList<DownloaderWrapper> downloadingList = DownloadController.downloadingList;
                        // Both lists are walked from the end, so removing the current wrapper only
                        // shifts entries already checked. Each wrapper with a matching course name
                        // is cancelled, removed from the shared list, and its DataSet record
                        // removed by title.
                        for (int i = downloadedList.size() - 1; i >= 0; i--) {
                            DownloaderWrapper wrapper = downloadedList.get(i);
                            DownloadInfo downloadInfo = wrapper.getDownloadInfo();
                            String courseName = downloadInfo.getCourseName();
                            if (courseName.equals(course_name)) {
                                wrapper.cancel();
                                downloadedList.remove(wrapper);
                                DataSet.removeDownloadInfo(downloadInfo.getTitle());
                            }
                        }
                        for (int i = downloadingList.size() - 1; i >= 0; i--) {
                            DownloaderWrapper wrapper = downloadingList.get(i);
                            DownloadInfo downloadInfo = wrapper.getDownloadInfo();
                            String courseName = downloadInfo.getCourseName();
                            if (courseName.equals(course_name)) {
                                wrapper.cancel();
                                downloadingList.remove(wrapper);
                                DataSet.removeDownloadInfo(downloadInfo.getTitle());
                            }
                        }

                    }
                    LogUtils.e("removeList", removeCourseNameList.toString());
                    // Folders are handed to FileUtil.removeAllFiles only after every matching
                    // downloader has been cancelled and dropped from both lists.
                    for (String path:removeCourseNameList){
                        File file = new File(path);
                        FileUtil.removeAllFiles(file);
                    }
                    hideLoadingDialog();
                    // Edit mode stays on after deleting; the rows that remain are all unselected,
                    // since every selected row was just removed.
                    aList.removeAll(removeList);
                    adapter.notifyDataSetChanged();
                    ToastUtil.showToast(getActivity(), "删除成功");
                }).show();
    }

    private void allSelector() {
        // A second press inverts each row's selection rather than clearing it, so rows changed by
        // hand after select-all end up flipped; the first press selects every row.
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
