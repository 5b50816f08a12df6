/*
 * Lists the downloaded courses whose names end in "mianshou", lets the user open one or delete
 * several. Courses are built from the DataSet download records whose folder under the app's
 * external "download" directory holds files. They are wrapped in CourseDownloadBean rows in aList,
 * which the adapter shows directly, so every change to aList is followed by a notify call.
 * changeDelete and changeCancle, called by the host, switch the checkbox mode on and off. Deleting
 * cancels the matching downloads in DownloadController, drops their DataSet records and removes
 * the course folders from disk.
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
import com.wangxiao.baselib.views.HintDialog;

import java.io.File;
import java.util.ArrayList;

public class FaceDownedFragment extends LiveBaseFragment implements View.OnClickListener {


    /**
     * The list, the bottom edit bar with its select-all and delete buttons, and the adapter are
     * all bound in onCreateViewLazy, which must run before setListener or loadData use them.
     */
    private RecyclerView rv_download;
    private LinearLayout rlEditor;
    private TextView btnAllSelector;
    private TextView btnDelete;
    /**
     * Backing list handed to DownAllAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private ArrayList<CourseDownloadBean> aList;
    private DownAllAdapter adapter;

    /**
     * True after the select-all button has selected everything, so the next press inverts the
     * selection instead.
     */
    private boolean isAllSleector;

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

        aList = new ArrayList<>();
        rv_download.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty view has to be set after the adapter exists but does not depend on aList
        // having data; with no matching courses it is what the user sees.
        adapter = new DownAllAdapter(aList);
        adapter.setEmptyView(R.layout.empty_view, rv_download);
        rv_download.setAdapter(adapter);
        // Drops the default item animator so a row redrawn after a selection toggle updates in
        // place without a change animation.
        rv_download.setItemAnimator(null);
        // setListener is called here rather than earlier because it dereferences adapter, which is
        // only created a few lines above.
        setListener();
        loadData();


    }


    @Override
    protected void setListener() {
        super.setListener();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            CourseDownloadBean item = aList.get(position);
            // In selection mode a tap only flips the row's selected flag and redraws that row;
            // outside it the tap opens the course's download list.
            if (this.adapter.isVisibility()) {
                boolean selected = item.isSelected();
                item.setSelected(!selected);
                this.adapter.refreshNotifyItemChanged(position);
            } else {
                // Expired courses are blocked before any Intent is built, so DownloadListActivity
                // never opens for them.
                if (item.getIs_expire() == 1) {
                    showToast("课程已过期！");
                    return;
                }
                BJYExtraInfoBean downloadBean = item.getDownloadBean();
                Intent intent = new Intent(getActivity(), DownloadListActivity.class);
                intent.putExtra("courseName", downloadBean.getCourse_name());
                intent.putExtra("courseId", downloadBean.getCourse_id() + "");
                intent.putExtra("courseType", "3");
                // Request code 99 is matched in onActivityResult, so a child that finishes with
                // result 99 makes this list reload.
                startActivityForResult(intent,99);
            }
        });
        // The checkbox icon toggles selection the same way a row tap does in selection mode, but
        // it does so whatever mode the adapter is in.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CourseDownloadBean item = aList.get(position);
            switch (view.getId()) {
                case R.id.iv_selected:
                    boolean selected = item.isSelected();
                    item.setSelected(!selected);
                    this.adapter.refreshNotifyItemChanged(position);
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 99; any other result, including a
        // plain back press, leaves the list unchanged.
        if (requestCode == 99 && resultCode == 99){
            loadData();
        }
    }

    /**
     * Builds the new rows in a temporary list first and then swaps them into aList with one clear
     * and addAll, followed by a single full refresh.
     */
    private void loadData() {
        ArrayList<BJYExtraInfoBean> localData = getLocalData();
        ArrayList<CourseDownloadBean> tempList = new ArrayList<>();
        for (BJYExtraInfoBean bean :
                localData) {
            tempList.add(new CourseDownloadBean(0,bean));
        }
        aList.clear();
        aList.addAll(tempList);
        adapter.notifyDataSetChanged();
    }


    /**
     * The directory passed on is the same external "download" folder that delete later uses to
     * build each course's path.
     */
    private ArrayList<BJYExtraInfoBean> getLocalData() {
        ArrayList<BJYExtraInfoBean> list = new ArrayList<>();
        File dir = getContext().getExternalFilesDir("download");
        doDir(dir, list);
        return list;
    }

    /**
     * Scans every DataSet download record rather than the folder itself, so a course folder with
     * no record is never listed. A record counts only if its course name ends with "mianshou" and
     * its folder exists and holds at least one entry. Records are deduplicated, so several records
     * for one course give one row.
     */
    private void doDir(File dir, ArrayList<BJYExtraInfoBean> list) {
        for (DownloadInfo info :
                DataSet.getDownloadInfos()) {
            String courseName = info.getCourseName();
            if (!courseName.endsWith("mianshou")){
                continue;
            }
            String courseId = info.getCourseId();
            String coverImage = info.getCourseCover();
            File itemFile = new File(dir, courseName);
            File[] files = itemFile.listFiles();
            // listFiles returns null when the path is not a readable directory, so the null check
            // also covers a missing folder.
            if (itemFile.exists() && files != null && files.length != 0) {
                BJYExtraInfoBean bjyExtraInfoBean = new BJYExtraInfoBean();
                bjyExtraInfoBean.setCourse_img_url(coverImage);
                bjyExtraInfoBean.setCourse_name(courseName);
                if (!TextUtils.isEmpty(courseId)) {
                    bjyExtraInfoBean.setCourse_id(courseId);
                    // With an id, a record is a duplicate if an earlier entry has the same id, or
                    // has no id and the same name. Example: "a_mianshou" with id "" and then
                    // "a_mianshou" with id "7" give one row, the first.
                    boolean haveForId = false;
                    for (BJYExtraInfoBean bean :
                            list) {
                        //说明已经存在了
                        if (TextUtils.equals(courseId, bean.getCourse_id()) || (TextUtils.isEmpty(bean.getCourse_id()) && TextUtils.equals(courseName,bean.getCourse_name()))) {
                            haveForId = true;
                            break;
                        }
                    }
                    if (!haveForId) {
                        list.add(bjyExtraInfoBean);
                    }
                } else {
                    // Without an id, only the course name is compared, so two id-less records with
                    // the same name give one row.
                    boolean haveForId = false;
                    for (BJYExtraInfoBean bean :
                            list) {
                        //说明已经存在了
                        if (TextUtils.equals(courseName, bean.getCourse_name())) {
                            haveForId = true;
                            break;
                        }
                    }
                    if (!haveForId) {
                        list.add(bjyExtraInfoBean);
                    }
                }
            }
        }
    }


    @Override
    public void changeCancle() {
        // The base implementation tells a DownLoadAllActivity host to change its edit state before
        // this fragment hides the bar and clears every selection.
        super.changeCancle();
        // Each view call can fail if the host calls this before onCreateViewLazy has bound the
        // views; the exception is caught and printed.
        try {
            rlEditor.setVisibility(View.GONE);
            adapter.setCheckBox(false);
            for (CourseDownloadBean bean :
                    aList) {
                bean.setSelected(false);
            }
            // Resetting the label and flag together keeps the next select-all press on the
            // select-everything branch.
            btnAllSelector.setText("全选");
            isAllSleector = false;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeDelete() {
        super.changeDelete();
        try {
            rlEditor.setVisibility(View.VISIBLE);
            // Only shows the checkboxes; existing selections are left as they were, since
            // changeCancle already clears them.
            adapter.setCheckBox(true);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_delete:
                delete();
                break;
            case R.id.btn_all_select:
                allSelector();
                break;
        }
    }

    private void delete() {
        // The selected rows are collected before the dialog opens, so the lambda deletes exactly
        // this set even if selections change while it is showing.
        ArrayList<CourseDownloadBean> deleteList = new ArrayList<>();
        for (CourseDownloadBean bean :
                aList) {
            if (bean.isSelected()) {
                deleteList.add(bean);
            }
        }

        if (deleteList.isEmpty()){
            showToast("请选择要删除的课程");
            return;
        }

        new HintDialog.Builder(getContext())
                .setCancelable(true)//是否可以点击外部
                .setTitle("温馨提示")//控件：title
                .setContent("是否删除所选选项？")//控件：content文本
                .setLift_text("取消", null)//控件：左边按钮文本
                .setRight_text("确定", view -> {
                    showLoadingDialog("");
                    ArrayList<String> removeList = new ArrayList<>();
                    for (CourseDownloadBean bean: deleteList) {
                        String courseName = bean.getDownloadBean().getCourse_name();
                        // Same path as doDir's dir/courseName, so the folder that made the course
                        // appear is the one removed.
                        String courseFile = getContext().getExternalFilesDir("download").getAbsolutePath()+"/"+courseName;
                        removeList.add(courseFile);
                        ArrayList<DownloaderWrapper> downloadedList = DownloadController.downloadedList;
                        ArrayList<DownloaderWrapper> downloadingList = DownloadController.downloadingList;
                        // Both lists are walked from the end so that removing an element does not
                        // shift the unvisited ones; a forward loop would skip the entry after each
                        // removal.
                        for (int i = downloadedList.size()-1; i >= 0 ; i--) {
                            DownloaderWrapper downloaderWrapper = downloadedList.get(i);
                            DownloadInfo downloadInfo = downloaderWrapper.getDownloadInfo();
                            if (downloadInfo.getCourseName().equals(courseName)){
                                downloaderWrapper.cancel();
                                downloadedList.remove(downloaderWrapper);
                                // Removing the DataSet record, keyed by the download's title,
                                // keeps doDir from listing the course again on the next load.
                                DataSet.removeDownloadInfo(downloadInfo.getTitle());
                            }
                        }
                        for (int i = downloadingList.size()-1; i >= 0 ; i--) {
                            DownloaderWrapper downloaderWrapper = downloadingList.get(i);
                            DownloadInfo downloadInfo = downloaderWrapper.getDownloadInfo();
                            if (downloadInfo.getCourseName().equals(courseName)){
                                downloaderWrapper.cancel();
                                downloadingList.remove(downloaderWrapper);
                                DataSet.removeDownloadInfo(downloadInfo.getTitle());
                            }
                        }

                    }
                    LogUtils.e("removeList",removeList.toString());
                    for (String courseFile :
                            removeList) {
                        // Folders are removed only after all controller entries for every selected
                        // course have been cancelled and removed.
                        FileUtil.removeAllFiles(new File(courseFile));
                    }
                    hideLoadingDialog();
                    // removeAll uses the same bean objects collected earlier, so only the deleted
                    // rows leave aList and the others keep their selection.
                    aList.removeAll(deleteList);
                    adapter.notifyDataSetChanged();
                    showToast("删除成功");

                }).show();//控件：右边按钮文本//控件：右边按钮点击


    }

    private void allSelector() {
        // The second press does not clear the selection; it inverts every row's flag, which after
        // a full select leaves nothing selected.
        if (isAllSleector) {
            btnAllSelector.setText("全选");
            isAllSleector = false;
            for (CourseDownloadBean bean :
                    aList) {
                boolean selected = bean.isSelected();
                bean.setSelected(!selected);
            }
            adapter.notifyDataSetChanged();
        } else {
            btnAllSelector.setText("反选");
            isAllSleector = true;
            for (CourseDownloadBean bean :
                    aList) {
                bean.setSelected(true);
            }
            adapter.notifyDataSetChanged();
        }
    }


}
