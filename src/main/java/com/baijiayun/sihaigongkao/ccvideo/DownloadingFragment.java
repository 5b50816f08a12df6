/*
 * Shows one course's entries from DownloadController.downloadingList in a ListView built in code,
 * each row with a title, a progress bar and a state line. onResume attaches the fragment as an
 * observer and onPause detaches it; each update() rebuilds the filtered list on the UI thread. A
 * tap pauses, resumes or, in edit mode, toggles a choice. delete() cancels the chosen wrappers,
 * drops their DataSet records and partial files, then rebuilds. Choices live in each wrapper's
 * DownloadInfo, so they survive a rebuild.
 */
package com.baijiayun.sihaigongkao.ccvideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.wangxiao.baselib.views.HintDialog;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.downloadutil.DownloaderWrapper;
import com.zalveto.util.DataSet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the unfinished downloads of one course with their progress. A tap pauses or resumes a
 * download, or in edit mode selects it for deletion. The list follows DownloadController updates
 * while the fragment is resumed.
 */
public class DownloadingFragment extends Fragment implements DownloadController.Observer {
    /**
     * The filter used by initData; when it is empty or null, downloads of every course are shown.
     */
    private String courseName;
    private boolean isEditor;
    /**
     * Holds the same wrapper objects as the shared list. It is final, so the adapter and the click
     * handler read one instance.
     */
    private final List<DownloaderWrapper> items = new ArrayList<>();
    private ListView listView;
    private RowAdapter adapter;

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * The course name is not in the arguments, so it is kept here for a fragment the
     * FragmentManager restores after the activity is re-created.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseName", courseName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After re-creation, takes the name stored by onSaveInstanceState.
        if (savedInstanceState != null) courseName = savedInstanceState.getString("courseName");
        listView = new ListView(requireContext());
        listView.setBackgroundColor(Color.WHITE);
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            DownloaderWrapper wrapper = items.get(position);
            if (isEditor) {
                wrapper.getDownloadInfo().setChoose(!wrapper.getDownloadInfo().getChoose());
            } else if (wrapper.getStatus() == 200) {
                wrapper.pause();
            } else if (wrapper.getStatus() == 300) {
                wrapper.resume();
            }
            // Redraws after every branch so the mark or state text shows the tap at once.
            adapter.notifyDataSetChanged();
        });
        // Filled here once; later refreshes come through update().
        initData();
        return listView;
    }

    private void initData() {
        // Cleared first so repeated calls don't add duplicate rows.
        items.clear();
        for (DownloaderWrapper wrapper : DownloadController.downloadingList) {
            // Example: with courseName "A", only wrappers whose DownloadInfo course name is "A"
            // are kept; with no name set, every download is kept.
            if (TextUtils.isEmpty(courseName) || TextUtils.equals(courseName, wrapper.getDownloadInfo().getCourseName())) {
                items.add(wrapper);
            }
        }
    }

    /**
     * Leaving edit mode clears every selection.
     */
    public void setIsEditor(Boolean flag) {
        // flag is unboxed below, so it must not be null.
        isEditor = flag;
        if (!flag) {
            for (DownloaderWrapper wrapper : items) {
                wrapper.getDownloadInfo().setChoose(false);
            }
        }
        // adapter is null until onCreateView runs.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void allSelectItem() {
        for (DownloaderWrapper wrapper : items) {
            wrapper.getDownloadInfo().setChoose(true);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * After a confirmation, cancels the selected downloads and removes their records and partial
     * files.
     */
    public void delete() {
        // With no rows at all, a toast is shown instead of the dialog.
        if (items.isEmpty()) {
            Toast.makeText(getActivity(), "暂无删除列表", Toast.LENGTH_SHORT).show();
            return;
        }
        new HintDialog.Builder(getContext())
                .setCancelable(true)
                .setTitle("温馨提示")
                .setContent("确定删除所选选项吗")
                .setLift_text("取消", null)
                .setRight_text("确定", v -> {
                    for (int i = items.size() - 1; i >= 0; i--) {
                        DownloaderWrapper wrapper = items.get(i);
                        if (!wrapper.getDownloadInfo().getChoose()) continue;
                        // Taking the wrapper out of the shared list is what makes it drop out when
                        // update() rebuilds items.
                        DownloadController.downloadingList.remove(wrapper);
                        wrapper.cancel();
                        String title = wrapper.getDownloadInfo().getTitle();
                        DataSet.removeDownloadInfo(title);
                        // The partial file is <external files>/download/<course name>/<title>.pcm.
                        // It uses the wrapper's own course name, not the filter.
                        File file = new File(requireContext().getExternalFilesDir("download/" + wrapper.getDownloadInfo().getCourseName()), title + ".pcm");
                        if (file.exists()) file.delete();
                    }
                    // Rebuilds items from the shortened shared list and redraws.
                    update();
                }).show();
    }

    @Override
    public void update() {
        // A detached fragment has no activity to post to, so the update is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            // adapter is still null if an update arrives before onCreateView.
            if (adapter == null) return;
            initData();
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onResume() {
        // Attaches before refreshing, so any change after the refresh starts still triggers
        // another update.
        DownloadController.attach(this);
        super.onResume();
        update();
    }

    @Override
    public void onPause() {
        // Changes made while paused are picked up by the update() in the next onResume.
        DownloadController.detach(this);
        super.onPause();
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout row;
            // A row is reused only when it is the LinearLayout built below. Its children are read
            // by index 0, 1 and 2, so that order must stay.
            if (convertView instanceof LinearLayout) {
                row = (LinearLayout) convertView;
            } else {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.VERTICAL);
                // Converts 12 dp to pixels; at density 2.0 the padding is 24 px.
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                row.setPadding(padding, padding, padding, padding);
                row.addView(new TextView(context));
                row.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal));
                row.addView(new TextView(context));
            }
            DownloaderWrapper wrapper = items.get(position);
            TextView title = (TextView) row.getChildAt(0);
            ProgressBar progress = (ProgressBar) row.getChildAt(1);
            TextView state = (TextView) row.getChildAt(2);
            // Check boxes appear only in edit mode, ☑ for a chosen download and ☐ otherwise.
            String mark = isEditor ? (wrapper.getDownloadInfo().getChoose() ? "☑ " : "☐ ") : "";
            title.setText(mark + wrapper.getDownloadInfo().getTitle());
            progress.setMax(100);
            // Progress is on a 0 to 100 scale, and the cast drops any fraction.
            progress.setProgress((int) wrapper.getDownloadProgressBarValue());
            String status;
            switch (wrapper.getStatus()) {
                case 100:
                    status = "等待中";
                    break;
                case 200:
                    status = "下载中";
                    break;
                default:
                    status = "已暂停";
                    break;
            }
            state.setText(status + "  " + wrapper.getDownloadProgressText(context));
            return row;
        }
    }
}
