/*
 * Lists a course's handouts and lets the user view, share or download each one. Item and child
 * taps first check expiry through the host activity, then whether the course was paid for or the
 * handout is free. Allowed taps reach the view-or-share dialog or a direct download. Both set the
 * isLookPdf flag and call startDownload. startDownload reuses a saved download record whose file
 * still exists. Otherwise it downloads the file with xUtils HttpUtils and saves a new record.
 * isLookPdf decides whether the finished file is opened or a toast is shown.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.HandoutAdapter;
import com.baijiayun.sihaigongkao.bean.HandoutBean;
import com.baijiayun.sihaigongkao.ext.CourseHandoutDownload;
import com.baijiayun.sihaigongkao.ext.FileExtKt;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.frament.LazyFragment;
import com.bralabex.wheateandtest.mApp;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class CourseHandoutFragment extends LazyFragment {

    /**
     * The same list the adapter shows, indexed by the adapter position in every click handler and
     * in startDownload.
     */
    private List<HandoutBean> mHandhot;
    private HandoutAdapter mAdapter;
    private RecyclerView rv;
    private String type;
    private String courseName;

    public static CourseHandoutFragment newInstance(List<HandoutBean> mHandhot, boolean isPay, String type, String imageUrl, String courseName) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("handoutBean", (Serializable) mHandhot);
        bundle.putBoolean("isPay", isPay);
        bundle.putString("type", type);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("courseName", courseName);
        CourseHandoutFragment ad = new CourseHandoutFragment();
        ad.setArguments(bundle);
        return ad;
    }

    /**
     * Kept from onAttach so openFile has a Context when a download finishes.
     */
    private Context mContext;
    private boolean isPay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_handout);
        rv = getViewById(R.id.rv);
        mHandhot = (List<HandoutBean>) getArguments().getSerializable("handoutBean");
        // isPay defaults to false when the argument is absent, which makes every non-free handout
        // locked.
        isPay = getArguments().getBoolean("isPay", false);
        type = getArguments().getString("type");
        courseName = getArguments().getString("courseName");


        mAdapter = new HandoutAdapter(mHandhot);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new SimpleItemDecoration(context));
        mAdapter.bindToRecyclerView(rv);
        mAdapter.setEmptyView(R.layout.empty_view, rv);
        rv.setAdapter(mAdapter);

        setMListener();

    }


    private void setMListener() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Expiry is checked first, so an expired course blocks even free handouts.
            if(getIs_expire()){
                showToast("课程已过期！");
                return;
            }
            String isFree = mHandhot.get(position).getIs_free();
            // Access is allowed when paid or when is_free equals "1"; TextUtils.equals accepts
            // null, so a null is_free counts as not free.
            if (!isPay && !TextUtils.equals("1", isFree)) {
                showToast("您未购买!");
            } else {
                // Only the two known child ids act; taps on any other child view do nothing.
                switch (view.getId()) {
                    case R.id.lookHandout:
                        intPdfC(position);
                        break;
                    case R.id.iv_downLoad:
                        downLoadPdf(position);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(getIs_expire()){
                showToast("课程已过期！");
                return;
            }
            String isFree = mHandhot.get(position).getIs_free();
            if (!isPay && !TextUtils.equals("1", isFree)) {//未购买&&收费
                showToast("您未购买!");
            } else {
                lookPdf(mHandhot.get(position), position);
            }
        });

    }

    /**
     * Only the two known host activities report expiry; any other host leaves 0, and only the
     * value 1 counts as expired.
     */
    private boolean getIs_expire() {
        FragmentActivity activity = getActivity();
        int isExpire = 0;
        if(activity instanceof CourseInfoActivity){
            isExpire = ((CourseInfoActivity)activity).getIs_expire();
        }else if(activity instanceof FaceCourseInfoNActivity){
            isExpire = ((FaceCourseInfoNActivity)activity).getIs_expire();
        }
        return isExpire == 1;
    }

    /**
     * The click handlers read isPay on every tap, so a change here takes effect on the next tap.
     */
    public void setIspay(boolean isPay) {
        this.isPay = isPay;
    }

    /**
     * isLookPdf is shared by the dialog, startDownload and the download callback, and the callback
     * reads its current value when the download completes.
     */
    private boolean isLookPdf;
    private int clickPosition;

    /**
     * 查看讲义操作
     */
    private void lookPdf(HandoutBean data, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("");
        builder.setMessage("选择查看方式");
        // Choosing view sets the flag so that a cached or freshly downloaded file is opened rather
        // than only saved.
        builder.setPositiveButton("查看pdf", (dialog, which) -> {
                isLookPdf = true;
                clickPosition = position;
                startDownload(position);
        });
        // Sharing sends the handout's download path as plain text through the system chooser;
        // nothing is downloaded.
        builder.setNegativeButton("分享", (dialog, which) -> {
            Intent textIntent = new Intent();
            textIntent.setAction(Intent.ACTION_SEND);
            textIntent.putExtra(Intent.EXTRA_TEXT, data.getData_path());
            textIntent.setType("text/plain");
            startActivity(Intent.createChooser(textIntent, "分享到"));
        });
        builder.show();
    }

    @Override
    public void showToast(String msg) {
        // Download callbacks can arrive after the fragment has left its activity, so a missing
        // activity or a null message is ignored instead of making a toast.
        if (getActivity() == null) return;
        if (msg == null) return;
        ToastUtil.showToast(getActivity(), msg);
    }

    /**
     * 查看讲义
     */
    public void intPdfC(int position) {
        lookPdf(mHandhot.get(position), position);
    }

    /**
     * A direct download clears isLookPdf, so finishing only shows a toast.
     */
    public void downLoadPdf(int position) {
        this.clickPosition = position;
        isLookPdf = false;
        startDownload(position);
    }


    private void startDownload(int position) {
        HandoutBean data = mHandhot.get(position);
        boolean downFinish = false;
        CourseHandoutDownload entity = null;
        // Saved records are matched by data_id, and the first whose file still exists wins;
        // records whose file was deleted are passed over, which leads to a fresh download.
        List<CourseHandoutDownload> handoutDownloadData = MMkvExt.INSTANCE.getCourseHandoutDownloadData();
        for (CourseHandoutDownload h : handoutDownloadData) {
            if (h.getId().equals(data.getData_id())) {
                if(new File(h.getFilePath()).exists()){
                    downFinish = true;
                    entity = h;
                    break;
                }
            }
        }
        if (downFinish) {
            if (isLookPdf) {
                openFile(entity);
            } else {
                showToast("文件已下载,请在“个人中心-讲义下载”查看");
            }
        } else {
            downloadPDF(data);
        }
    }

    private void downloadPDF(HandoutBean data) {
        // Files go in a folder per user id and course id, named by the current milliseconds plus
        // the extension taken from the URL, so repeat downloads never overwrite each other.
        File path = FileExtKt.getHandoutFolder(requireContext(), mApp.getIntances().getUid(), data.getCourse_id());
        String urlPath = data.getData_path();
        String fileForm = FileExtKt.getFileFormat(urlPath);
        String name = System.currentTimeMillis() + fileForm;
        File file = new File(path, name);
        // The record is built before the request with the final file path, but it is saved only in
        // onSuccess.
        CourseHandoutDownload database = new CourseHandoutDownload(data.getCourse_id(),
                type, courseName,
                data.getCourse_cover(), data.getData_id(),
                data.getData_name(), file.getAbsolutePath(), urlPath);

        HttpUtils httpUtils = new HttpUtils();
        if(isLookPdf){
            showLoadingDialog("加载中...");
        }else {
            showLoadingDialog("下载中...");
        }
        // Resume is on and the response does not rename the file, so the file stays at the path
        // stored in the record.
        httpUtils.download(urlPath,
                file.getAbsolutePath(),
                true,//是否支持断点下载
                false,//下载的文件名是否根据响应的结果来确定名字
                new RequestCallBack<File>() {
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        hideLoadingDialog();
                        LogUtils.e("downloadfile = " + responseInfo.result.getName());
                        if (isLookPdf) {
                            openFile(database);
                        } else {
                            showToast("下载成功,请在“个人中心-讲义下载”查看");
                        }
                        // Saving after success lets startDownload find this file next time instead
                        // of downloading again.
                        MMkvExt.INSTANCE.setCourseHandoutDownloadData(database);
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On failure no record is saved, so the next tap tries the download again.
                        hideLoadingDialog();
                        LogUtils.e(e.getMessage());
                        showToast(e.getMessage());
                    }
                });
    }

    private void openFile(CourseHandoutDownload entity) {
        // The file is opened only while the fragment is still attached.
        if (isAdded()) {
            FileExtKt.openFileByPath(mContext, entity.getFilePath());
        }
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }
}
