/*
 * Lists downloaded PDF files from per-user folders in a RecyclerView, newest first, and lets the
 * user open or share a file, or select and delete files in edit mode. newIntance stores type and
 * isMK as arguments. onCreateViewLazy reads them and calls getFolderData, which fills
 * downloadZTBeans from getData and getPaperFile before the adapter wraps that same list. The host
 * toggles edit mode with setIs_compile and then calls setAllSelector or deleteData; both change
 * the shared list and skip their list work until onCreateViewLazy has created it.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.RclDownLoadTextAdapter;
import com.baijiayun.sihaigongkao.bean.DownloadZTBean;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.until.FileUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.mApp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DownloadZTFragment extends MvpFragment {

    /**
     * Only "1" and "2" pick folders to read; any other value leaves the list empty.
     */
    private String type;

    private RecyclerView rcl_list;

    private List<DownloadZTBean> downloadZTBeans;

    private RclDownLoadTextAdapter adapter;

    /**
     * Used by getFileTime to put a timestamp in the labels of smart-paper rows.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Edit mode: when true, tapping a row toggles its selection instead of opening the file.
     */
    private Boolean is_compile = false;

    /**
     * When true, getData reads only the MK folders, and the regular paper folders and the
     * smart-paper folder are skipped.
     */
    private Boolean isMK = false;


    public static DownloadZTFragment newIntance(String type, Boolean isMK) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("isMK", isMK);
        DownloadZTFragment fragment = new DownloadZTFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_download_zt);
        type = getArguments().getString("type");
        isMK = getArguments().getBoolean("isMK");
        // The adapter is built on this same list instance, so removals made later in deleteData
        // reach the adapter without any copying.
        downloadZTBeans = new ArrayList<>();
        rcl_list = (RecyclerView) findViewById(R.id.rcl_list);
        getFolderData();
        rcl_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RclDownLoadTextAdapter(downloadZTBeans);
        adapter.setEmptyView(R.layout.empty_view, rcl_list);
        rcl_list.setAdapter(adapter);
        // The position indexes downloadZTBeans directly, which is valid because the adapter holds
        // the same list.
        adapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (is_compile) {
                downloadZTBeans.get(position).setSelect(!downloadZTBeans.get(position).getSelect());
                adapter.notifyItemChanged(position);
            } else {
                lookPdf(downloadZTBeans.get(position).getName(), downloadZTBeans.get(position).getPath());
            }
        });

    }

    /**
     * If this runs before onCreateViewLazy, the adapter is still null, so only the flag is stored.
     */
    public void setIs_compile(Boolean is_compile) {
        this.is_compile = is_compile;
        if (adapter != null) {
            adapter.setIs_compile(is_compile);
        }
    }

    /**
     * Marks every bean as selected and switches the adapter's edit display on; it does nothing
     * while the list is null or empty.
     */
    public void setAllSelector(boolean is_select) {
        if (null != downloadZTBeans && downloadZTBeans.size() > 0) {
            for (DownloadZTBean bean : downloadZTBeans) {
                bean.setSelect(true);
            }
            adapter.setIs_compile(true);
        }
    }

    public void deleteData() {
        if (downloadZTBeans != null && downloadZTBeans.size() > 0) {
            // The loop runs backwards so that remove(i) never shifts an index still to be visited;
            // with indexes 0 to 2 all selected, it removes 2, then 1, then 0, and none is skipped.
            for (int i = downloadZTBeans.size() - 1; i >= 0; i--) {
                if (downloadZTBeans.get(i).getSelect()) {
                    // The file or folder at the bean's path is removed from disk before its row is
                    // dropped from the list.
                    FileUtil.removeAllFiles(new File(downloadZTBeans.get(i).getPath()));
                    downloadZTBeans.remove(i);
                }
            }
            // The toast appears whenever the list was non-empty, even if nothing was selected.
            ToastUtil.showToast(getContext(), "删除成功！");
        }
        setIs_compile(false);
    }

    public void lookPdf(String name, final String path) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setMessage("选择查看方式");
        builder.setPositiveButton("查看文件", (dialogInterface, i) -> {
            FileExtKt.openFileByPath(context, path);
        });
        builder.setNegativeButton("分享", (dialogInterface, i) -> {
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
            Uri contentUri;
            if (Build.VERSION.SDK_INT >= 24) {
                File file = new File(path);
                contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
            } else {
                contentUri = Uri.fromFile(new File(path));
            }
            share_intent.putExtra(Intent.EXTRA_STREAM, contentUri);  //Uri就是文件路径
            share_intent.setType("*/*");  //此处可发送多种文件
            share_intent = Intent.createChooser(share_intent, "分享到");
            startActivity(share_intent);
        });
        builder.show();
    }

    private void getFolderData() {
        getData();
        getPaperFile();
        // Both sources are appended first, and one sort then orders the combined list by
        // create_time descending; for example, times 100 and 200 put the 200 row first.
        Collections.sort(downloadZTBeans, (x1, x2) -> Long.compare(x2.getCreate_time(), x1.getCreate_time()));
    }

    private void getPaperFile() {
        // In MK mode, getData has already loaded the MK folders.
        if (isMK) {
            return;
        }
        if (TextUtils.equals("1", type)) {
            //行测
            File paperDownloadFolder = FileExtKt.getPaperDownloadFolder(requireContext(), mApp.getIntances().getUid());
            addPaperFile(paperDownloadFolder);
        } else if (TextUtils.equals("2", type)) {
            //申论
            File paperDownloadFolder = FileExtKt.getPaperSLDownloadFolder(requireContext(), mApp.getIntances().getUid());
            addPaperFile(paperDownloadFolder);
        }
    }

    /**
     * Adds one bean per folder entry, using the name with every ".pdf" removed, the full path and
     * the last-modified time. A missing folder or a failed listing adds nothing.
     */
    private void addPaperFile(File folder) {
        if (folder != null && folder.exists()) {
            File[] files = folder.listFiles();
            if (files != null && folder.listFiles() != null) {
                for (File file : files) {
                    String showName = file.getName().replace(".pdf", "");
                    DownloadZTBean bean = new DownloadZTBean();
                    bean.setName(showName);
                    bean.setPath(file.getPath());
                    bean.setCreate_time(file.lastModified());

                    downloadZTBeans.add(bean);
                }
            }
        }
    }

    private void getData() {


        // 获取智能组卷文件

        if ("1".equals(type) && !isMK) {
            // Resolves to <uid>/znzj_pdf_download/xc under the app's external files dir;
            // getExternalFilesDir can return null when storage is unavailable, hence the null
            // check.
            File folder = context.getExternalFilesDir(getZnzjDownloadPath());
            if (folder != null && folder.exists()) {
                File[] files = folder.listFiles();
                if (files != null) {
                    for (File file : files) {
                        DownloadZTBean bean = new DownloadZTBean();
                        bean.setName(getShowName(file));
                        bean.setPath(file.getPath());
                        bean.setCreate_time(file.lastModified());
                        downloadZTBeans.add(bean);
                    }
                }
            }
        }


        if (isMK) {
            if ("1".equals(type)) {
                addPaperFile(FileExtKt.getMKXCDownloadFolder(context, mApp.getIntances().getUid()));
            } else if ("2".equals(type)) {
                addPaperFile(FileExtKt.getMKSLDownloadFolder(context, mApp.getIntances().getUid()));
            }
        }
    }

    /**
     * Builds a label such as "math yyyy-MM-dd HH:mm:ss" from a file named "math_01.pdf".
     */
    private String getShowName(File file) {
        return getFileName(file) + " " + getFileTime(file);
    }

    /**
     * Keeps the text before the first underscore and strips ".pdf" from it, so "math_01.pdf"
     * becomes "math". A name with no underscore is returned whole, including any ".pdf".
     */
    private String getFileName(File file) {
        String name = file.getName();
        int idx = name.indexOf("_");
        if (idx == -1) {
            return name;
        }
        return name.substring(0, idx).replace(".pdf", "");
    }

    private String getFileTime(File file) {
        return format.format(new Date(file.lastModified()));
    }


    private String getZnzjDownloadPath() {
        return mApp.getIntances().getUid() + "/znzj_pdf_download/xc";
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
