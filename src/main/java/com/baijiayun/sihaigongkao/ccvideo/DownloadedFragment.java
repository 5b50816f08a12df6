/*
 * Lists one course's finished downloads and lets the user play, select and delete them. initData
 * rebuilds the list from the shared DownloadController.downloadedList. It keeps only entries whose
 * .pcm file exists under the course's external download folder, then sorts them by chapter and
 * section. The fragment observes the controller between onResume and onPause, and each update
 * rebuilds the list on the UI thread. DownloadListActivity switches edit mode and triggers
 * select-all and delete; in edit mode a tap toggles an item's selection flag, otherwise the tap
 * checks the course's expiry and plays the local file.
 */
package com.baijiayun.sihaigongkao.ccvideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.zalveto.adapter.DownloadedViewAdapter;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;
import com.zalveto.model.DownloadInfo;
import com.zalveto.util.DataSet;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadedFragment extends Fragment implements DownloadController.Observer {
    private FragmentActivity         activity;
    private Context                  context;
    private ListView                 downloadedListView;
    private DownloadedViewAdapter    videoListViewAdapter;
    /**
     * Same list object as the controller's, so removals in delete also drop entries from the
     * shared completed list.
     */
    private List<DownloaderWrapper>  downloadedInfos = DownloadController.downloadedList;
    private String                   courseName;//课程名字
    /**
     * Filtered, sorted list handed to the adapter; it is refilled in place so the adapter keeps
     * the same reference.
     */
    private List<DownloaderWrapper> downloadInfoList = new ArrayList<>();
    private Boolean                  isEditor        = false;//判断是否在编辑模式

    /**
     * Putting the course name in the arguments lets it survive re-creation; onCreateView reads it
     * back.
     */
    public static Fragment newInstance(String course) {
        Fragment fragment = null;
        fragment = new DownloadedFragment();
        Bundle args = new Bundle();
        args.putString("courseName",course);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Can be called before onCreateView, while the adapter is still null, and then only the flag
     * is set. Turning edit mode off clears the choose flag on every listed item, so old choices
     * are not carried into the next edit session.
     */
    public void setIsEditor(Boolean flag) {
        isEditor = flag;
        if (!flag) {
            for (DownloaderWrapper downloadInfo : downloadInfoList) {
                if (downloadInfo.getDownloadInfo().getChoose()) {
                    downloadInfo.getDownloadInfo().setChoose(false);
                }
            }
        }
        if (videoListViewAdapter != null){
            videoListViewAdapter.setIsEditor(flag);
            videoListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        this.context = activity.getApplicationContext();
        //得到课程名字
        courseName = getArguments().getString("courseName");
        // The view is built in code: a white RelativeLayout holding a full-size ListView.
        RelativeLayout relativeLayout = new RelativeLayout(activity.getApplicationContext());
        relativeLayout.setBackgroundColor(Color.WHITE);
        //创建并添加 ListView
        downloadedListView = new ListView(context);
        downloadedListView.setPadding(15,0,15,10);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(downloadedListView, layoutParams);
        // The list is filled before the adapter is attached, so the first layout already shows the
        // filtered, sorted items.
        initData();
        videoListViewAdapter = new DownloadedViewAdapter(context, downloadInfoList);
        downloadedListView.setAdapter(videoListViewAdapter);
        downloadedListView.setOnItemClickListener(onItemClickListener);
        return relativeLayout;
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isEditor) {
                // In edit mode a tap only flips the choose flag and redraws that one row.
                if (downloadInfoList.get(position).getDownloadInfo().getChoose()) {
                    downloadInfoList.get(position).getDownloadInfo().setChoose(false);
                } else {
                    downloadInfoList.get(position).getDownloadInfo().setChoose(true);
                }
                videoListViewAdapter.notifyDataSetChanged(downloadedListView,position);
            } else {
                UserCourseIsExpireBean userCourseIsExpireBean = ((DownloadListActivity) activity).getUserCourseIsExpire();
                DownloadInfo downloadInfo = ((DownloaderWrapper) parent.getItemAtPosition(position)).getDownloadInfo();
                boolean isExpire;
                // The network answer takes priority; when the activity has none, the flag cached
                // on the download is used. Example: a cached 1 with no network answer blocks
                // playback, but a network answer of 0 would allow it.
                if (userCourseIsExpireBean == null){
                    // 使用缓存的课程是否过期
                    isExpire = downloadInfo.getIsExpire() == 1;
                } else {
                    // 网络请求的课程是否过期
                    isExpire = userCourseIsExpireBean.getIs_expire() == 1;
                }
                if (isExpire) {
                    ToastUtil.showToast(activity,"课程已过期！");
                    return;
                }
                // 播放缓存视频
                VideoExtKt.playLocalVideoNotSave(requireContext(),
                        downloadInfo.getVideoId(),
                        downloadInfo.getTitle(),
                        getCourseName());
            }
        }
    };

    private void initData() {
        downloadInfoList.clear();
        for (DownloaderWrapper info : downloadedInfos) {
            String title = info.getDownloadInfo().getTitle();
            // An entry counts as finished for this course only if download/<course>/<title>.pcm
            // exists in the app's external files folder; entries from other courses and entries
            // whose file is missing are left out.
            if (new File(getContext().getExternalFilesDir("download/" + getCourseName()),title + ".pcm").exists()){
                info.getDownloadInfo().setIcon(R.drawable.play);
                // The list was just cleared, so this only guards against the same wrapper
                // appearing twice in the shared list.
                if (!downloadInfoList.contains(info)) {
                    downloadInfoList.add(info);
                }
            }
        }
        order();
    }

    /**
     * 排序
     */
    private void order() {
        // Sorts ascending by chapter, then by section. Example: chapter 2 section 5 against
        // chapter 2 section 1 gives 4, so section 1 comes first; equal pairs return 0 and keep
        // their shared-list order because the sort is stable.
        Collections.sort(downloadInfoList, (o1, o2) -> {
            if (o1.getDownloadInfo().getChapterNumber() != o2.getDownloadInfo().getChapterNumber()) {
                return o1.getDownloadInfo().getChapterNumber() - o2.getDownloadInfo().getChapterNumber();
            } else if (o1.getDownloadInfo().getSectionNumber() != o2.getDownloadInfo().getSectionNumber()) {
                return o1.getDownloadInfo().getSectionNumber() - o2.getDownloadInfo().getSectionNumber();
            } else {
                return 0;
            }

        });
    }

    /**
     * 全选
     */
    public void allSelectItem() {
        // Marks every listed item as chosen; it does not check whether edit mode is on.
        for (DownloaderWrapper downloadInfo : downloadInfoList) {
            if (!downloadInfo.getDownloadInfo().getChoose()) {
                downloadInfo.getDownloadInfo().setChoose(true);
            }
        }
        videoListViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void update() {
        // The rebuild is posted to the UI thread because it touches the adapter and the ListView.
        activity.runOnUiThread(() -> DownloadedFragment.this.updateView());
    }

    private void updateView() {
        // Rebuilding from the shared list means entries added or removed elsewhere show up after
        // the next update.
        initData();
        videoListViewAdapter.notifyDataSetChanged();
        downloadedListView.invalidate();
    }

    @Override
    public void onPause() {
        // Detaching on pause and attaching on resume limits controller updates to the time the
        // fragment is resumed, by which point onCreateView has set activity.
        DownloadController.detach(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        DownloadController.attach(this);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * 删除
     */
    public void delete() {
        // With an empty list only a toast is shown; otherwise the dialog appears even when nothing
        // is chosen, and confirming then removes nothing.
        if (downloadInfoList != null && downloadInfoList.size() > 0) {
            new HintDialog.Builder(getContext())
                    .setCancelable(true)
                    .setTitle("温馨提示")
                    .setContent("确定删除所选选项吗")
                    .setLift_text("取消",null)
                    .setRight_text("确定", new HintDialog.onRightTextClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 在for循环中删除条目时，用倒序循环。
                            for (int i = downloadInfoList.size() - 1; i >=0; --i) {
                                if (downloadInfoList.get(i).getDownloadInfo().getChoose()) {
                                    // For each chosen item the wrapper is removed from the shared
                                    // list, its downloader is cancelled, its DataSet record is
                                    // removed by title and its file is deleted before the item
                                    // leaves this list.
                                    DownloaderWrapper downloader = downloadInfoList.get(i);
                                    downloadedInfos.remove(downloader);
                                    downloader.cancel();
                                    String title = downloader.getDownloadInfo().getTitle();
                                    DataSet.removeDownloadInfo(title);
                                    File file = new File(getContext().getExternalFilesDir("download/" + getCourseName()), title + ".pcm");
                                    if (file.exists()) file.delete();
                                    downloadInfoList.remove(i);
                                }
                            }
                            // Rebuilding afterwards re-reads the shared list and redraws the rows.
                            updateView();
                        }
                    }).show();
        }else {
            Toast.makeText(getActivity(), "暂无删除列表", Toast.LENGTH_SHORT).show();
        }
    }

}
