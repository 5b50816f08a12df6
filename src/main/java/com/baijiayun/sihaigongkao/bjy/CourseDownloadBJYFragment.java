/*
 * Lists finished video downloads grouped under chapter headers, and either plays one from local
 * files or, in edit mode, lets the user select rows and delete their files. Rows are copied from
 * the host activity's mLoadData into mData, and the adapter and section decoration both read that
 * same list. A tap toggles the row's selection while isEdit is set; otherwise it checks course
 * expiry and starts local playback. Deletion collects the selected rows, asks for confirmation,
 * deletes each task's files, leaves edit mode and asks the activity to refresh and reset its edit
 * controls. Each time the page becomes visible, it leaves edit mode and reloads from the activity.
 */
package com.baijiayun.sihaigongkao.bjy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.view.SectionDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;

import java.util.ArrayList;
import java.util.List;

public class CourseDownloadBJYFragment extends CourseDownloadBJYBaseFragment {

    private RecyclerView mRv;
    private MyAdapter mAdapter;
    /**
     * Created once in onViewCreated and only cleared and refilled after that, because the adapter
     * and the decoration callback keep this exact list object.
     */
    private ArrayList<BJYDownloadBean> mData;
    private DownloadManager downloadManager;

    public static CourseDownloadBJYFragment newInstance() {

        Bundle args = new Bundle();

        CourseDownloadBJYFragment fragment = new CourseDownloadBJYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        if (context instanceof CourseDownloadBJYActivity)
            this.mActivity = (CourseDownloadBJYActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rv, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gets the shared DownloadManager and loads stored download info before the list is built.
        downloadManager = LiveBJYDownloadService.getDownloadManager(mContext.getApplicationContext());
        downloadManager.loadDownloadInfo();
        mData = new ArrayList<>();
        mRv = view.findViewById(R.id.mRv);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRv.addItemDecoration(new SectionDecoration(mContext, new SectionDecoration.DecorationCallback() {
            @Override
            public long getGroupId(int position) {
                // Returns -1 instead of indexing so the decoration never calls get(position) on an
                // empty list, for example while only the empty view is shown.
                if (mData.isEmpty()) {
                    return -1;
                }
                return mData.get(position).getInfoBean().getChapter_number();
            }

            @Override
            public String getGroupName(int position) {
                // Same empty-list guard as getGroupId; an empty name goes with the -1 group.
                if (mData.isEmpty())
                    return "";
                return mData.get(position).getInfoBean().getChapter_name();
            }
        }));
        mAdapter = new MyAdapter(mData);
        // The layout shown when mData holds no rows.
        mAdapter.setEmptyView(R.layout.empty_view, mRv);
        mRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BJYDownloadBean bjyDownloadBean = mData.get(position);
                // In edit mode a tap only flips that row's selection and redraws that one row;
                // nothing plays.
                if (isEdit) {
                    bjyDownloadBean.setSelect(!bjyDownloadBean.isSelect());
                    mAdapter.notifyItemChanged(position);
                } else {
                    // Playback is refused with a toast when the host activity reports that the
                    // course has expired.
                    if (((CourseDownloadBJYActivity) getActivity()).checkCourseIsExpire()) {
                        ToastUtil.showToast(getActivity(), "课程已过期！");
                        return;
                    }
                    playDownloadCourse(bjyDownloadBean);
                }
            }
        });
        refreshData();
    }

    /**
     * Passes the section name as the vid argument, with the video type and the task's video and
     * signal download info, to the local playback helper.
     */
    private void playDownloadCourse(BJYDownloadBean downloadBean) {
        BJYExtraInfoBean infoBean = downloadBean.getInfoBean();
        String vid = infoBean.getSection_name();
        String vtype = infoBean.getVideo_type();
        DownloadTask task = downloadBean.getTask();
        VideoExtKt.playBJYLocalVideo(requireContext(), vtype, task.getVideoDownloadInfo(), vid, task.getSignalDownloadInfo());
    }

    /**
     * 刷新数据
     */
    @Override
    protected void refreshData() {
        // Refills in place rather than assigning a new list, so the adapter and decoration keep
        // seeing current rows.
        mData.clear();
        mData.addAll(mActivity.mLoadData);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 可见状态改变回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A null adapter means the view has not been created yet, so there is nothing to reset.
        if (isVisibleToUser && mAdapter != null) {
            isEdit = false;
            refreshData();
            if (mActivity != null)
                mActivity.resetEditState();
            cancelEditStatus();
        }
    }

    /**
     * 切换编辑状态回调
     */
    @Override
    protected void changeEditStatus(boolean isEdit) {
        super.changeEditStatus(isEdit);
        // Entering edit mode with rows redraws them so the selection marks show; with no rows the
        // activity is told to reset its edit state, so edit mode is never entered with nothing to
        // edit.
        if (isEdit) {
            if (!mData.isEmpty()) {
                mAdapter.notifyDataSetChanged();
            } else if (mContext instanceof CourseDownloadBJYActivity)
                ((CourseDownloadBJYActivity) mContext).resetEditState();
        } else {
            cancelEditStatus();
        }
    }

    //取消编辑状态
    private void cancelEditStatus() {
        // Clears every selection flag so rows picked earlier are not still selected when edit mode
        // is entered again.
        for (BJYDownloadBean data : mData) {
            data.setSelect(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除课程
     */
    @Override
    protected void deleteCourse() {
        // A new list on each call; with no row selected, the user gets a toast and no dialog is
        // shown.
        ArrayList<BJYDownloadBean> removeList = new ArrayList<>();
        for (BJYDownloadBean mDatum : mData) {
            if (mDatum.isSelect()) {
                removeList.add(mDatum);
            }
        }
        if (removeList.isEmpty()) {
            ToastUtil.showToast(mContext, "请选择要删除的课程");
            return;
        }
        showHintDialog(removeList);
    }

    //展示删除对话框
    private void showHintDialog(ArrayList<BJYDownloadBean> downloadData) {
        new HintDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle("温馨提示")
                .setContent("确定删除所选选项吗？")
                .setLift_text("取消", null)
                .setRight_text("确定", view -> {
                    // Only the confirm button deletes; cancel passes a null listener and just
                    // closes the dialog.
                    deleteSelectedCourse(downloadData);
                })
                .show();
    }

    //删除被选中的课程
    private void deleteSelectedCourse(ArrayList<BJYDownloadBean> downloadData) {
        for (BJYDownloadBean data : downloadData) {
            DownloadTask task = data.getTask();
            // Deletes the downloaded files of every task that was selected when the dialog opened.
            task.deleteFiles();
        }
        // Rows are removed only after their files have been deleted; cancelEditStatus then clears
        // the flags on the rows that remain and redraws the list.
        mData.removeAll(downloadData);
        isEdit = false; //取消编辑状态
        cancelEditStatus();
        if (mActivity != null) {
            // Tells the activity to reload its lists and reset its edit controls, and sets result
            // code 99 on it.
            mActivity.refreshData(false);
            mActivity.resetEditState();
            mActivity.setResult(99);
        }
    }

    /**
     * 全选
     */
    @Override
    protected void allSelected() {
        for (BJYDownloadBean data : mData) {
            data.setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    class MyAdapter extends BaseQuickAdapter<BJYDownloadBean, BaseViewHolder> {

        public MyAdapter(@Nullable List<BJYDownloadBean> data) {
            super(R.layout.item_course_download_bjy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BJYDownloadBean item) {
            ImageView item_iv_seleted = helper.getView(R.id.item_iv_seleted);//选中标记
            TextView item_tv_name = helper.getView(R.id.item_tv_name);//课程名称
            // The selection mark is shown only in edit mode, and its selected state follows the
            // row's select flag.
            item_iv_seleted.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            item_iv_seleted.setSelected(item.isSelect());

            item_tv_name.setText(item.getInfoBean().getSection_name());

        }
    }
}
