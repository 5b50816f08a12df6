/*
 * Lists downloaded course handouts stored in MMKV for one `course_type`, showing one row per
 * course even when several files exist for it. Tapping a row opens that course's download list for
 * result; on `RESULT_OK` the list is rebuilt from storage. In edit mode, taps toggle row
 * selection, and confirmed deletion removes every stored record and file sharing a selected course
 * id. It then writes the pruned list back to MMKV and asks the host activity to leave edit mode.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.DownloadHandoutAdapter;
import com.baijiayun.sihaigongkao.ext.CourseHandoutDownload;
import com.baijiayun.sihaigongkao.ext.DownloadHandoutListBean;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ui.DownloadHandoutActivity;
import com.baijiayun.sihaigongkao.ui.HandoutDownloadListActivity;
import com.baijiayun.sihaigongkao.until.FileUtil;
import com.google.gson.Gson;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.bease.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 下载讲义列表
public class DownloadHandoutFragment extends BaseFragment {

    private DownloadHandoutAdapter mAdapter;
    private RecyclerView rv_handout;
    private ArrayList<DownloadHandoutListBean> mData;

    private LinearLayout ll_editor;
    private TextView tv_all_select;
    private TextView tv_delete;

    /**
     * Kept even while the fragment is hidden, so row taps select or open correctly once it is
     * shown.
     */
    private boolean isEditState;

    public static DownloadHandoutFragment getInstance(String course_type) {
        Bundle bundle = new Bundle();
        bundle.putString("course_type", course_type);
        DownloadHandoutFragment downloadHandoutFragment = new DownloadHandoutFragment();
        downloadHandoutFragment.setArguments(bundle);
        return downloadHandoutFragment;
    }


    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_download_handout);
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv_handout = view.findViewById(R.id.rv_handout);
        ll_editor = view.findViewById(R.id.ll_editor);
        tv_all_select = view.findViewById(R.id.tv_all_select);
        tv_delete = view.findViewById(R.id.tv_delete);
        mData = new ArrayList<>();
        rv_handout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DownloadHandoutAdapter(mData);
        rv_handout.setAdapter(mAdapter);
        // Turning the item animator off avoids a change animation flash when a single row's
        // selection is refreshed.
        rv_handout.setItemAnimator(null);
        initListener();
        getData();
    }

    private void initListener() {

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            DownloadHandoutListBean item;
            item = mData.get(position);

            if (isEditState) {
                item.setSelected(!item.isSelected());
                mAdapter.refreshNotifyItemChanged(position);
            } else {
                startActivity(item);
            }
        });
        // Only selects everything; there is no matching unselect action here.
        tv_all_select.setOnClickListener(v -> {
            for (DownloadHandoutListBean item : mData) {
                item.setSelected(true);
            }
            mAdapter.notifyDataSetChanged();
        });
        tv_delete.setOnClickListener(v -> deleteHandout());
    }

    private void startActivity(DownloadHandoutListBean item) {
        Intent intent = new Intent(getContext(), HandoutDownloadListActivity.class);
        intent.putExtra("course_id", item.getCourseHandoutDownload().getCourseId());
        intent.putExtra("course_name", item.getCourseHandoutDownload().getCourseName());
        // Request code 99 is matched in `onActivityResult` to reload after the child screen
        // returns OK.
        startActivityForResult(intent, 99);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    public void changeStatus(boolean isEditState) {
        this.isEditState = isEditState;
        // The flag is saved first, but the adapter and bottom bar are only updated while visible,
        // so a hidden fragment keeps its old bar state.
        if (!isVisible()) return;
        mAdapter.changeStatus(isEditState);
        ll_editor.setVisibility(isEditState ? View.VISIBLE : View.GONE);
    }

    private void deleteHandout() {
        final ArrayList<DownloadHandoutListBean> selectedData = new ArrayList<>();
        for (DownloadHandoutListBean item : mData) {
            if (item.isSelected()) {
                selectedData.add(item);
            }
        }
        // An empty selection shows a toast instead of opening the confirm dialog.
        if (selectedData.isEmpty()) {
            showToast("请选择要删除的讲义");
            return;
        }

        new HintDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle("温馨提示")
                .setContent("确定删除所选选项吗？")
                .setLift_text("取消", null)
                .setRight_text("确定", view12 -> deleteHandout(selectedData))
                .show();
    }

    private void deleteHandout(ArrayList<DownloadHandoutListBean> selectedData) {
        // Works on the full stored list (all course types), so records of other types stay
        // untouched when it is saved back.
        List<CourseHandoutDownload> downloadData = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        for (DownloadHandoutListBean item : selectedData) {
            CourseHandoutDownload itemDownload = item.getCourseHandoutDownload();
            // Rows without a course id are skipped, so nothing is deleted for them.
            if (TextUtils.isEmpty(itemDownload.getCourseId())) continue;

            ArrayList<CourseHandoutDownload> deleteDownloadList = new ArrayList<>();
            for (CourseHandoutDownload mmkvData : downloadData) {
                // Matches by identity or by equal course id, so every file of a course is removed,
                // not just the record shown in the row. Matches are collected first and removed
                // after the loop, which avoids changing `downloadData` while iterating it.
                if (mmkvData == itemDownload || mmkvData.getCourseId().equals(itemDownload.getCourseId())) {
                    String filePath = mmkvData.getFilePath();
                    FileUtil.removeAllFiles(new File(filePath));
                    deleteDownloadList.add(mmkvData);
                }
            }
            downloadData.removeAll(deleteDownloadList);
        }
        // Persists the pruned list before the rows are removed from `mData`.
        MMkvExt.INSTANCE.setCourseHandoutDownloadList(downloadData);
        mData.removeAll(selectedData);
        FragmentActivity activity = getActivity();
        if (activity instanceof DownloadHandoutActivity) {
            ((DownloadHandoutActivity) activity).changeStatus(false);
        }

        // Read back only to log what remains in storage.
        List<CourseHandoutDownload> mmkvData = MMkvExt.INSTANCE.getCourseHandoutDownloadData();

        LogUtils.d("delete mmkv downloadData = " + new Gson().toJson(mmkvData));
    }

    private void getData() {

        // Rebuilt from scratch each time, so it can be called again after a child screen changes
        // the downloads.
        mData.clear();

        Bundle arguments = getArguments();
        // Requires the `course_type` argument from `getInstance`; with no arguments bundle this
        // throws.
        String courseType = arguments.getString("course_type");

        List<CourseHandoutDownload> courseHandoutDownloadData = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        for (CourseHandoutDownload mmkvItem : courseHandoutDownloadData) {
            if (TextUtils.equals(courseType, mmkvItem.getCourseType())) {
                // 同一课程只显示一条
                boolean isContains = false;
                // Keeps only the first record per course id. For example, records A and B for
                // course 5 and C for course 7 give two rows, for A and C.
                for (DownloadHandoutListBean dataItem : mData) {
                    if (dataItem.getCourseHandoutDownload().getCourseId().equals(mmkvItem.getCourseId())) {
                        isContains = true;
                        break;
                    }
                }
                if (!isContains) {
                    // Each row starts unselected.
                    mData.add(new DownloadHandoutListBean(false, 0L, mmkvItem));
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setEmptyView(R.layout.empty_view, rv_handout);
    }

}
