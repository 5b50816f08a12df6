/*
 * Lists exported PDF files from a per-user folder chosen by the "type" intent extra, newest first,
 * and lets the user open one or, in edit mode, select and delete files. mData holds one bean per
 * file, and mSelectedList mirrors the beans whose selected flag is set. The item click,
 * setAllDataStatus and deleteSelectedFile all keep mData and mSelectedList in step.
 * changeEditStatus toggles edit mode, clears every selection and pushes the mode into MyAdapter,
 * which shows check marks only while editing. The folder is read once in onCreate, after the
 * adapter and its empty view are attached.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PaperDownloadPdfFileBean;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.mApp;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//错题下载
public class DownloadCuoTiActivity extends BaseActivity {

    private RecyclerView rv;
    private TextView tv_all, tv_delete;
    private LinearLayout ll_bottom;
    private MyAdapter mAdapter;
    /**
     * True while the check marks and the bottom bar (select all / delete) are shown.
     */
    private boolean isEditStatus;
    private boolean isAllSelected;
    private ArrayList<PaperDownloadPdfFileBean> mData;
    private ArrayList<PaperDownloadPdfFileBean> mSelectedList;
    /**
     * Always prints two decimals; for example 1536 bytes becomes "1.50KB".
     */
    private DecimalFormat df = new DecimalFormat("#.00");
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private TopBarView topBarView;
    private int type = 0; //0-错题下载  1-收藏下载  2-笔记下载

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_cuoti);
        type = getIntent().getIntExtra("type", 0);
        topBarView = findViewById(R.id.topBarView);
        rv = findViewById(R.id.rv);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_all = findViewById(R.id.tv_all);
        tv_delete = findViewById(R.id.tv_delete);

        isEditStatus = false;
        isAllSelected = false;
        mData = new ArrayList<>();
        mSelectedList = new ArrayList<>();
        mAdapter = new MyAdapter(mData, isEditStatus);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleItemDecoration(this));
        rv.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view, rv);

        setListener();
        getData();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     * Builds a uid-relative path by type; any value other than 1 or 2 falls through to the
     * error-question folder.
     */
    private String getPdfFilePath(){
        String result = "";
         if (type == 1) {
            result =  mApp.getIntances().getUid() + "/favorite_pdf_download/xc" ;
        } else if (type == 2){
            result = mApp.getIntances().getUid() + "/note_pdf_download/xc";
         } else {
             result = mApp.getIntances().getUid() + "/error_pdf_download/xc";
         }
        return result;
    }

    /**
     * Type 0 and any unknown type keep the error-question title.
     */
    private String getTitleMsg(){
        String msg = "导出的错题";
        if (type == 1) {
            msg = "导出的收藏";
        } else if (type == 2){
            msg = "导出的笔记";
        }
        return msg;
    }

    @Override
    protected void setListener() {

        // Entering edit mode is ignored while the list is empty, but leaving it is not blocked
        // because the list cannot empty during editing except by deletion.
        topBarView.showRMore(getTitleMsg(), "编辑", v -> finish(), v -> {
            if (mData != null && !mData.isEmpty()) {
                changeEditStatus();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            PaperDownloadPdfFileBean fileBean = mData.get(position);
            if (isEditStatus) {
                fileBean.setSelected(!fileBean.isSelected());
                if (fileBean.isSelected()) {
                    mSelectedList.add(fileBean);
                } else {
                    mSelectedList.remove(fileBean);
                }

                // The label follows the counts. For example, with 3 files all picked it shows
                // "取消全选". This relies on mSelectedList holding no duplicates, which holds because
                // a bean is added only when its flag turns on.
                if (mSelectedList.size() == mData.size()) {
                    isAllSelected = true;
                    tv_all.setText("取消全选");
                } else {
                    isAllSelected = false;
                    tv_all.setText("全选");
                }
                mAdapter.refreshNotifyItemChanged(position);
            } else {
                openpdf(fileBean);
            }
        });

        tv_all.setOnClickListener(v -> {
            isAllSelected = !isAllSelected;
            // setAllDataStatus rewrites both the per-bean flags and mSelectedList, so the counts
            // stay consistent.
            setAllDataStatus(isAllSelected);
            mAdapter.notifyDataSetChanged();
            tv_all.setText(isAllSelected ? "取消全选" : "全选");
        });
        tv_delete.setOnClickListener(v -> {
            // With nothing selected, no confirmation dialog is shown.
            if (mSelectedList.isEmpty()) return;
            showDeleteDialog();
        });
    }

    private void showDeleteDialog() {
        new HintDialog.Builder(this)
                .setCancelable(true)
                .setTitle("温馨提示")
                .setContent("是否要删除所选下载？")
                .setLift_text("取消", null)
                .setRight_text("确定", v -> deleteSelectedFile())
                .show();
    }

    /**
     * Entries whose file could not be deleted stay in the list.
     */
    private void deleteSelectedFile() {
        List<PaperDownloadPdfFileBean> failed = new ArrayList<>();
        for (PaperDownloadPdfFileBean bean : mSelectedList) {
            File file = new File(bean.getPath());
            // A path that no longer exists is treated as deleted, so its entry is dropped from the
            // list as well.
            if (file.exists()) {
                if (!file.delete()) {
                    failed.add(bean);
                }
            }
        }
        // Taking the failures out of the selection first means mData.removeAll drops only the
        // files that were deleted or already missing.
        mSelectedList.removeAll(failed);
        mData.removeAll(mSelectedList);
        mSelectedList.clear();
        mAdapter.notifyDataSetChanged();
        // Leaves edit mode, since isEditStatus was true here, and clears the selected flag on any
        // beans whose file could not be deleted.
        changeEditStatus();
    }

    private void openpdf(PaperDownloadPdfFileBean path){
        FileExtKt.openFileByPath(this,path.getPath());
    }

    private void changeEditStatus() {
        // Every toggle, in either direction, starts from an empty selection.
        isEditStatus = !isEditStatus;
        setAllDataStatus(false);
        isAllSelected = false;
        ll_bottom.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
        tv_all.setText("全选");
        mAdapter.setEditText(isEditStatus);
        mAdapter.notifyDataSetChanged();
        topBarView.moreTxt.setText(isEditStatus ? "取消" : "编辑");
    }

    /**
     * true marks every bean and copies all of mData into mSelectedList; false unmarks every bean
     * and empties the selection.
     */
    private void setAllDataStatus(boolean status) {
        for (PaperDownloadPdfFileBean bean : mData) {
            bean.setSelected(status);
        }
        if (status) {
            mSelectedList.clear();
            mSelectedList.addAll(mData);
        } else {
            mSelectedList.clear();
        }
    }

    //获取数据
    private void getData() {
        // Clears the list first so a repeated call does not duplicate entries.
        mData.clear();
        // The folder comes from FileExtKt by type and uid; getPdfFilePath is not used here.
        File fileDir = FileExtKt.getExportPDFFolder(this, type, mApp.getIntances().getUid());
        if (fileDir != null && fileDir.exists()) {
            //获取目录下的文件
            File[] files = fileDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Each directory entry becomes a bean, and lastModified serves both as the
                    // display time and as the sort key.
                    PaperDownloadPdfFileBean paperDownloadPdfFileBean = new PaperDownloadPdfFileBean(getFileName(file), getFileSize(file), getFileTime(file), file.getAbsolutePath(), file.lastModified());
                    mData.add(paperDownloadPdfFileBean);
                }
            }
        }
        // 根据时间排序,最新的时间在最前面
        Collections.sort(mData, (o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));
        mAdapter.notifyDataSetChanged();
    }

    private String getFileName(File file) {
        String normalName = file.getName();
        // Keeps the text before the first underscore. For example, "abc_123.pdf" becomes "abc",
        // and a name without an underscore is kept whole, extension included.
        int index = normalName.indexOf("_");
        if (index == -1) {
            return normalName;
        } else {
            return normalName.substring(0, index);
        }
    }

    private String getFileSize(File file) {

        long fileLen = file.length();
        // Uses 1024-based units. For example, 2,621,440 bytes gives "2.50MB", and 512 bytes gives
        // "512B".
        if (fileLen >= 1024 * 1024) {
            return df.format(fileLen / (1024.0 * 1024)) + "MB";
        } else if (fileLen >= 1024) {
            return df.format(fileLen / 1024.0) + "KB";
        } else {
            return fileLen + "B";
        }
    }

    private String getFileTime(File file) {
        return format.format(new Date(file.lastModified()));
    }

    private class MyAdapter extends BaseQuickAdapter<PaperDownloadPdfFileBean, BaseViewHolder> {

        /**
         * Controls check-mark visibility; after setEditText, a notifyDataSetChanged is needed for
         * the rows to redraw.
         */
        private boolean isEditText;

        public void setEditText(boolean editText) {
            isEditText = editText;
        }

        public MyAdapter(List<PaperDownloadPdfFileBean> list, boolean isEditText) {
            super(R.layout.item_error_download, list);
            this.isEditText = isEditText;
        }

        @Override
        protected void convert(BaseViewHolder helper, PaperDownloadPdfFileBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_size, item.getSize());
            ImageView iv_check = helper.getView(R.id.iv_check);
            if (isEditText) {
                iv_check.setVisibility(View.VISIBLE);
            } else {
                iv_check.setVisibility(View.GONE);
            }
            // The icon's selected state follows the bean flag even while hidden, so it is correct
            // as soon as edit mode shows it.
            iv_check.setSelected(item.isSelected());
        }
    }
}
