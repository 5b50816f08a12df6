/*
 * Shows a bottom popup that lists a course's chapters and their downloadable sections, and starts
 * or plays Baijiayun downloads from it. The constructor builds the RecyclerView and adapter in
 * initView, then flattens the chapter tree into mData in initData, so initView must run first.
 * When the adapter reports a start request, the item's video type picks one of two token requests.
 * A successful response feeds the DownloadManager, which creates a task that is started on the
 * main thread, and finished items are played through VideoExtKt. Dismissing restores the host
 * window and clears pending requests.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadManager;
import com.baijiayun.download.DownloadTask;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.DownloadBJYLiveAdapter;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.BJCloudBean;
import com.baijiayun.sihaigongkao.bean.BJCloudVideoBean;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.baijiayun.sihaigongkao.bjy.BJYExtraInfoBean;
import com.baijiayun.sihaigongkao.bjy.LiveBJYDownloadService;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.google.gson.Gson;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.popuwindow.BasePopWindow;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.PhoneUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Description: 视频下载弹窗
 */
public class DownloadBJYLivePopup extends BasePopWindow implements PopupWindow.OnDismissListener {

    private Context mContext;
    private View mView;
    /**
     * Collects the token-request subscriptions so onDismiss can cancel them with one clear call.
     * It is created in initData, which runs in the constructor before any click can add to it.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Adapter position of the chapter passed as currItemBean, counted over the flattened list
     * including the kept child sections.
     */
    private int scrollPos;

    private String course_id;
    private String course_name;
    private String course_type;
    private String course_img_url;

    private ImageView ivClose;
    private RecyclerView mRv;
    private DownloadBJYLiveAdapter mAdapter;
    private ArrayList<ChapterBean> mData;
    private DownloadManager manager;
    private List<VideoDefinition> definitionList = new ArrayList<>(Arrays.asList(VideoDefinition._720P,
            VideoDefinition.SHD, VideoDefinition.HD, VideoDefinition.SD, VideoDefinition._1080P));

    /**
     * mContext must be an Activity, because setBackgroupDrawable and onDismiss cast it. chapters
     * must be non-null, because initData iterates it directly.
     */
    public DownloadBJYLivePopup(Context context, List<ChapterBean> chapters, String course_id, String course_type, String course_name, String course_img_url, ChapterBean currItemBean) {
        mData = new ArrayList<>();
        this.mContext = context;
        this.course_id = course_id;
        this.course_type = course_type;
        this.course_name = course_name;
        this.course_img_url = course_img_url;
        mView = LayoutInflater.from(mContext).inflate(R.layout.download_couse_new, null);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup height is two thirds of the screen height from PhoneUtils; for example, 1920
        // gives 2 * 1920 / 3 = 1280 pixels.
        setHeight(2 * PhoneUtils.getPhoneHeight(mContext) / 3);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setContentView(mView);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        initView();
        // Dims the host activity window to 0.3 alpha while the popup is shown; onDismiss sets it
        // back to 1.0.
        setBackgroupDrawable(0.3f);
        setOnDismissListener(this);
        initData(chapters, currItemBean);
    }

    /**
     * Flattens the chapter tree into mData. Each top-level chapter is marked with isChild 1 and is
     * followed only by those children whose video type is "5" or "6", which are marked with
     * isChild 2. The same ChapterBean objects are modified in place.
     */
    private void initData(List<ChapterBean> chapters, ChapterBean currItemBean) {
        int offset = 0;
        scrollPos = 0;
        for (int i = 0; i < chapters.size(); i++) {
            ChapterBean chapterBean = chapters.get(i);
            chapterBean.setIsChild(1);
            mData.add(chapterBean);
            // This is an identity comparison, so currItemBean must be the very instance from
            // chapters, and a child section never matches. Example: chapter A has children of type
            // "5" and "3", then comes chapter B. A is at 0, the type "5" child is at 1, the type
            // "3" child is skipped, and B gives scrollPos 2.
            if (currItemBean == chapterBean) {
                scrollPos = offset;
            }
            offset++;
            List<ChapterBean> childChapterList = chapterBean.getChild();
            if (null != childChapterList && !childChapterList.isEmpty()) {
                for (ChapterBean childChapter : childChapterList) {
                    if (TextUtils.equals("5", childChapter.getVideo_type())
                            || TextUtils.equals("6", childChapter.getVideo_type())) {
                        childChapter.setIsChild(2);
                        mData.add(childChapter);
                        offset++;
                    }
                }
            }
        }
        // mAdapter already wraps mData from initView, so notifying it shows the rows added above.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        // Relies on mRv having been found in initView.
        mRv.scrollToPosition(scrollPos);
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
    }

    private void initView() {
        ivClose = mView.findViewById(R.id.close_pop);
        mRv = mView.findViewById(R.id.rv_course_download);

        // The manager comes from the download service, keyed on the application context.
        // loadDownloadInfo reads the stored tasks so the adapter can show existing download
        // states.
        manager = LiveBJYDownloadService.getDownloadManager(mContext.getApplicationContext());
        manager.loadDownloadInfo();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DownloadBJYLiveAdapter(mContext, mData, manager);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnDownloadStateListener(new DownloadBJYLiveAdapter.OnDownloadStateListener() {
            @Override
            public void onStartDownload(ChapterBean chapterBean) {
                LogUtils.i("onStartDownload");
                // Type "6" sections fetch a token by video id. Every other type goes through the
                // course and chapter request, which yields the room and session ids for a playback
                // download.
                if ("6".equals(chapterBean.getVideo_type())) {
                    getVideoToken(chapterBean);
                } else {
                    getPlayToken(chapterBean);
                }
            }

            @Override
            public void onPlayDownload(ChapterBean chapterBean, DownloadTask downloadTask) {
                LogUtils.i("onPlayDownload");
                enterLocalPBRoom(chapterBean, downloadTask);
            }
        });
    }

    /**
     * Opens a finished download for local playback, passing the task's video info and signal info,
     * with the section name as the title.
     */
    private void enterLocalPBRoom(ChapterBean chapterBean, DownloadTask downloadTask) {
        String videoType = chapterBean.getVideo_type();
        VideoExtKt.playBJYLocalVideo(mContext, videoType,
                downloadTask.getVideoDownloadInfo(), chapterBean.getSection_name(),
                downloadTask.getSignalDownloadInfo());
    }

    /**
     * Requests the room id, session id, token and version for the chapter. The loading dialog is
     * hidden on both error and response. Only a code equal to AppConfig.HTTP_OK goes on to
     * downloadPlayback; any other code toasts the server's message.
     */
    private void getPlayToken(ChapterBean chapterBean) {
        showLoadingDialog(mContext, "加载中...");
        HashMap<String, Object> rqData = new HashMap<>();
        rqData.put("course_type", course_type);
        rqData.put("course_id", course_id);
        rqData.put("chapter_id", chapterBean.getChapter_id());
        Subscription subscription = XmApiEngine.getInstance().getApiService()
                .getBjCloud(HttpUtils.getIntance().getRequestJsonMap(rqData, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseCommonBean<BJCloudBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.showToast(mContext, "服务器繁忙，请稍候重试！");
                        LogUtils.e("bjy token 出错 = " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseCommonBean<BJCloudBean> bjCloudBeanBaseCommonBean) {
                        hideLoadingDialog();
                        if (bjCloudBeanBaseCommonBean.getCode() == AppConfig.HTTP_OK) {
                            downloadPlayback(bjCloudBeanBaseCommonBean, chapterBean);
                        } else {
                            ToastUtil.showToast(mContext, bjCloudBeanBaseCommonBean.getMsg());
                        }
                    }
                });
        // Registered so that dismissing the popup drops the callback.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Packs course and chapter details into a JSON extra stored with the task, then asks the
     * manager for a task named "playback". The room and session ids arrive as strings, and
     * Long.valueOf throws NumberFormatException if either is not a plain number.
     */
    private void downloadPlayback(BaseCommonBean<BJCloudBean> bjCloudBeanBaseCommonBean, ChapterBean chapterBean) {
        BJCloudBean bjCloudBean = bjCloudBeanBaseCommonBean.getData();
        String videoType = chapterBean.getVideo_type();
        BJYExtraInfoBean bjyExtraInfoBean = new BJYExtraInfoBean(course_name, course_id, course_img_url,
                chapterBean.getChaptername(), chapterBean.getChapter_number(),
                chapterBean.getSection_name(), chapterBean.getSection_number(), videoType);
        Gson gson = new Gson();
        String extraJson = gson.toJson(bjyExtraInfoBean);
        disposable = manager.newPlaybackDownloadTask("playback",
                Long.valueOf(bjCloudBean.getRoom_id()),
                Long.valueOf(bjCloudBean.getSession_id()),
                bjCloudBean.getToken(), extraJson, bjCloudBean.getVersion())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadTask -> {
                    LogUtils.i("当前下载task videoId = " + downloadTask.getVideoDownloadInfo().videoId);
                    // The adapter is refreshed before start so the row picks up the new task.
                    // Errors in creating the task only log and toast.
                    mAdapter.notifyDataSetChanged();
                    downloadTask.start();
                }, throwable -> {
                    LogUtils.e("bjy download error -- " + throwable.getLocalizedMessage());
                    ToastUtil.showToast(mContext, "下载失败,请重试");
                });
    }

    /**
     * Same flow as getPlayToken, but the request carries only the section's video id, and success
     * leads to downloadVideo.
     */
    private void getVideoToken(ChapterBean chapterBean) {
        showLoadingDialog(mContext, "加载中...");
        HashMap<String, Object> rqData = new HashMap<>();
        rqData.put("video_id", chapterBean.getVideo_id());
        Subscription subscription = XmApiEngine.getInstance().getApiService()
                .getBjyVideoToken(HttpUtils.getIntance().getRequestJsonMap(rqData, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseCommonBean<BJCloudVideoBean>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        ToastUtil.showToast(mContext, "服务器繁忙，请稍候重试！");
                        LogUtils.e("bjy token 出错 = " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseCommonBean<BJCloudVideoBean> bjCloudVideoBeanBaseCommonBean) {
                        hideLoadingDialog();
                        if (bjCloudVideoBeanBaseCommonBean.getCode() == AppConfig.HTTP_OK) {
                            downloadVideo(bjCloudVideoBeanBaseCommonBean, chapterBean);
                        } else {
                            ToastUtil.showToast(mContext, bjCloudVideoBeanBaseCommonBean.getMsg());
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Builds the same JSON extra and creates a video task named after the section. It takes the
     * video id from the chapter, which must parse as a long, and the token from the response.
     */
    private void downloadVideo(BaseCommonBean<BJCloudVideoBean> bjCloudVideoBeanBaseCommonBean, ChapterBean chapterBean) {
        BJCloudVideoBean bjCloudVideoBean = bjCloudVideoBeanBaseCommonBean.getData();
        String videoName = chapterBean.getSection_name();
        String videoType = chapterBean.getVideo_type();
        BJYExtraInfoBean bjyExtraInfoBean = new BJYExtraInfoBean(course_name, course_id, course_img_url,
                chapterBean.getChaptername(), chapterBean.getChapter_number(),
                videoName, chapterBean.getSection_number(), videoType);
        Gson gson = new Gson();
        String extraJson = gson.toJson(bjyExtraInfoBean);
        disposable = manager.newVideoDownloadTask(videoName, Long.valueOf(chapterBean.getVideo_id()),
                bjCloudVideoBean.getToken(), extraJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(downloadTask -> {
                    LogUtils.i("当前下载task videoId = " + downloadTask.getVideoDownloadInfo().videoId);
                    mAdapter.notifyDataSetChanged();
                    downloadTask.start();
                }, throwable -> {
                    LogUtils.e("bjy download error -- " + throwable.getLocalizedMessage());
                    ToastUtil.showToast(mContext, "下载失败,请重试");
                });
    }

    /**
     * Refers to the most recent task creation from downloadPlayback or downloadVideo. Each request
     * replaces it, and onDismiss disposes that one.
     */
    private Disposable disposable;

    @Override
    public void onDismiss() {
        LPRxUtils.dispose(disposable);
        // Restores full alpha, then removes the dim flag that setBackgroupDrawable always adds.
        setBackgroupDrawable(1.0f);
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        if (mCompositeSubscription != null) {
            mCompositeSubscription.clear();
        }
    }

    /**
     * footer only supplies the window to attach to; the popup is placed at that window's bottom
     * center with no offset.
     */
    public void showPopWin(View footer) {
        int[] location = new int[2];
        footer.getLocationOnScreen(location);

        this.showAtLocation(footer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sets the alpha of the whole activity window and adds FLAG_DIM_BEHIND. The cast throws
     * ClassCastException if the context is not an Activity.
     */
    public void setBackgroupDrawable(float alpha) {
        Activity activity = (Activity) mContext;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }
}
