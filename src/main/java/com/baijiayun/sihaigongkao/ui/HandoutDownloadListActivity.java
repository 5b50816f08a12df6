/*
 * Lists the handout files downloaded for one course and lets the user open, share or delete them.
 * onCreate reads course_id, course_name and parent_folder from the launching Intent, then getData
 * merges the stored records for that course with loose files found in parent_folder/pdf and sorts
 * them newest first. The top bar's right text toggles edit mode: while it is on, a row tap flips
 * that row's selection and the bottom bar offers select-all and delete; while it is off, a row tap
 * offers to view or share the file. deleteData removes the chosen files from disk, rewrites the
 * stored record list and sets RESULT_OK.
 */
package com.baijiayun.sihaigongkao.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.HandoutDownloadPdfListAdapter;
import com.baijiayun.sihaigongkao.ext.CourseHandoutDownload;
import com.baijiayun.sihaigongkao.ext.DownloadHandoutListBean;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.until.FileUtil;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//单一课程所下载的讲义列表[{讲义1},{2},{3}]
public class HandoutDownloadListActivity extends BaseActivity {

    private TopBarView mTopBarView;
    private String course_name, course_id;
    private RecyclerView recyclerView;
    private HandoutDownloadPdfListAdapter mAdapter;
    /**
     * Rows shown by the adapter, which is built over this list; each change edits the list in
     * place and then notifies the adapter.
     */
    private ArrayList<DownloadHandoutListBean> mData;
    /**
     * Decides what a row tap does: toggle selection when true, open the view-or-share dialog when
     * false.
     */
    private boolean isEditState;
    private LinearLayout llBottom;
    private TextView tvAllSelector, tvRemove;
    /**
     * Optional folder from the Intent; its "pdf" subfolder holds files with no stored record, and
     * the whole folder is removed once that subfolder exists but is empty.
     */
    private String parent_folder;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pdf);
        mTopBarView = findViewById(R.id.title_view);
        recyclerView = findViewById(R.id.lv);
        llBottom = findViewById(R.id.bottom_in);
        tvAllSelector = findViewById(R.id.full_parse);
        tvRemove = findViewById(R.id.error_parse);
        // The layout's two bottom buttons are relabelled here as select-all and delete.
        tvAllSelector.setText("全选");
        tvAllSelector.setTextColor(getResources().getColor(R.color.main_bg));
        tvAllSelector.setBackgroundColor(Color.WHITE);
        tvRemove.setText("删除");

        mData = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HandoutDownloadPdfListAdapter(mData);
        recyclerView.setAdapter(mAdapter);
        course_id = getIntent().getStringExtra("course_id");
        course_name = getIntent().getStringExtra("course_name");
        parent_folder = getIntent().getStringExtra("parent_folder");

        // Must run after mAdapter is created, because it registers the row click listener on it.
        setListener();
        getData();
    }

    /**
     * Rebuilds mData from scratch: stored records of this course, then loose files, then sort, so
     * calling it again never duplicates rows.
     */
    private void getData() {
        mData.clear();
        List<CourseHandoutDownload> list = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        for (CourseHandoutDownload d : list) {
            // Stored records from every course come back, so only those whose course id equals
            // course_id are kept; a null course_id matches none.
            if (d.getCourseId().equals(course_id)) {
                File file = new File(d.getFilePath());
                // File.lastModified returns 0 when the file is missing, so such a record sorts to
                // the end.
                mData.add(new DownloadHandoutListBean(false,file.lastModified(),d));
            }
        }
        getOldFile();
        // The Edit action is disabled when there is nothing to select.
        mTopBarView.moreTxt.setEnabled(!mData.isEmpty());
        // Newest first: for times 100 and 200, compare(200, 100) is positive, so the entry with
        // 200 comes first.
        Collections.sort(mData, (o1, o2) -> Long.compare(o2.getFileCreateTime(), o1.getFileCreateTime()));
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(R.layout.empty_view, recyclerView);
    }

    /**
     * Adds files in parent_folder/pdf as extra rows; if that folder exists but is empty or cannot
     * be listed, the whole parent folder is deleted and nothing is added.
     */
    private void getOldFile() {
        if (TextUtils.isEmpty(parent_folder)) return;
        File downloadFile = new File(parent_folder, "pdf");
        if (downloadFile.exists()) {
            File[] files = downloadFile.listFiles();
            if(files == null || files.length == 0){
                FileUtil.removeAllFiles(new File(parent_folder));
                return;
            }
            for (File file : files) {
                // Built with empty strings for the other fields; deleteData's empty-course-id
                // branch deletes such a file without touching stored records.
                CourseHandoutDownload d = new CourseHandoutDownload("", "", course_name, "", "", file.getName(), file.getAbsolutePath(), "");
                mData.add(new DownloadHandoutListBean(false,file.lastModified(),d));
            }
        }

    }

    @Override
    protected void setListener() {
        // The position is used directly as an index into mData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DownloadHandoutListBean downloadPdfListBean = mData.get(position);
            if (isEditState) {
                downloadPdfListBean.setSelected(!downloadPdfListBean.isSelected());
                // Only the tapped row is redrawn so its selection mark updates.
                mAdapter.refreshNotifyItemChanged(position);
            } else {
                lookPdf(downloadPdfListBean.getCourseHandoutDownload().getFilePath());
            }

        });
        //删除数据
        tvRemove.setOnClickListener(view -> {
            // Collects the selected rows; the confirm dialog's delete action then works on this
            // snapshot.
            ArrayList<DownloadHandoutListBean> list = new ArrayList<>();
            for (DownloadHandoutListBean video : mData) {
                if (video.isSelected()) {
                    list.add(video);
                }
            }

            // The confirm dialog appears only when at least one row is selected; otherwise a toast
            // asks the user to select one.
            if (!list.isEmpty()) {
                new HintDialog.Builder(this)
                        .setCancelable(true)
                        .setTitle("温馨提示")
                        .setContent("是否删除所选讲义？")
                        .setLift_text("取消", null)
                        .setRight_text("确定", view1 -> deleteData(list))
                        .show();
            } else {
                showToast("请选择需要删除的讲义");
            }
        });

        // The left action closes the screen and the right text toggles edit mode.
        mTopBarView.showRMore(course_name, "编辑", view -> finish(), view -> {
            setEditState(!isEditState);
        });

        // Select-all only sets flags to true, so tapping it again leaves every row selected.
        tvAllSelector.setOnClickListener(view -> {
            for (DownloadHandoutListBean video : mData) {
                video.setSelected(true);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Shows or hides the bottom bar, switches the right text between Edit and Cancel, and passes
     * the flag to the adapter so rows draw their selection state.
     */
    private void setEditState(boolean b) {

        isEditState = b;
        if (isEditState) {
            llBottom.setVisibility(View.VISIBLE);
            mTopBarView.setMoreText("取消");
        } else {
            llBottom.setVisibility(View.GONE);
            mTopBarView.setMoreText("编辑");
        }
        mAdapter.setIsEditState(b);

    }



    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {

    }
    /**
     * 数据删除
     */
    private void deleteData(ArrayList<DownloadHandoutListBean> list) {
        List<CourseHandoutDownload> dList = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        for (DownloadHandoutListBean bean : list) {
            CourseHandoutDownload d = bean.getCourseHandoutDownload();
            if(TextUtils.isEmpty(d.getCourseId())) {
                deleteOldData(d);
            } else {
                List<CourseHandoutDownload> removeList = new ArrayList<>();
                for (CourseHandoutDownload item : dList) {
                    // Matches by reference or by equal course id and id, so a record still matches
                    // when the stored list holds other instances; duplicates with the same ids are
                    // all removed.
                    if (item == d || (item.getCourseId().equals(d.getCourseId()) && item.getId().equals(d.getId()))) {
                        String filePath = item.getFilePath();
                        FileUtil.removeAllFiles(new File(filePath));
                        removeList.add(item);
                    }
                }
                // Removal happens after the inner loop so dList is not changed while it is being
                // iterated.
                dList.removeAll(removeList);
            }
        }
        // Saved even when only loose files were deleted; records of other courses are written back
        // unchanged.
        MMkvExt.INSTANCE.setCourseHandoutDownloadList(dList);
        mData.removeAll(list);
        setEditState(false);
        // Tells the caller that something was deleted.
        setResult(Activity.RESULT_OK);
        if(TextUtils.isEmpty(parent_folder)) return;

        // Same cleanup as getOldFile: once the pdf subfolder exists but is empty, the parent
        // folder is removed.
        File downloadFile = new File(parent_folder, "pdf");
        if (downloadFile.exists()) {
            File[] files = downloadFile.listFiles();
            if (files == null || files.length == 0) {
                FileUtil.removeAllFiles(new File(parent_folder));
            }
        }

    }

    private void deleteOldData(CourseHandoutDownload d) {
        String filePath = d.getFilePath();
        FileUtil.removeAllFiles(new File(filePath));
    }

    /**
     * Dialog with two choices: open the file in place, or hand it to the share sheet.
     */
    public void lookPdf(String filePath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("选择查看方式");
        builder.setPositiveButton("查看讲义", (dialog1, which) -> {
            FileExtKt.openFileByPath(this, filePath);
        });
        builder.setNegativeButton("分享", (dialog12, which) -> {
            shareFile(filePath);
        });
        builder.show();
    }

    /**
     * Sends the file through ACTION_SEND with a URI from fileToUri and a wildcard MIME type,
     * wrapped in a system chooser.
     */
    private void shareFile(String filePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileExtKt.fileToUri(new File(filePath), this));
        shareIntent.setType("*/*");//此处可发送多种文件
        // From API 24 the receiving app is granted read access to the shared URI.
        if (Build.VERSION.SDK_INT >= 24)
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

}
