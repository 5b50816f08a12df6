/*
 * Shows the user's course play history as a sectioned list and keeps it current. The presenter is
 * asked for the list in initView and again on each CoursePlayRefreshEvent. showPlayList flattens
 * the returned groups into header rows, each followed by its item rows, in mData, which the
 * adapter, the divider callback and the click handler all read. Tapping an item's play button
 * picks a player by video type, and tapping the course area opens a details screen by course type.
 * While registered with EventBus it also takes over BJYPBExitEvent, uploads the watch progress
 * and, on a success code, posts the refresh event that reloads the list.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CoursePlayHistoryAdapter;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryBean;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistorySection;
import com.baijiayun.sihaigongkao.event.CoursePlayRefreshEvent;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ext.VideoJumpBean;
import com.baijiayun.sihaigongkao.mvp.contract.CoursePlayHistoryContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CoursePlayHistoryPresenter;
import com.baijiayun.videoplayer.ui.event.BJYPBExitEvent;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wangxiao.baselib.itemDecoration.SimpleTopAndBottomItemDecoration;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class CoursePlayHistoryActivity extends MvpActivity<CoursePlayHistoryPresenter> implements CoursePlayHistoryContranct.View {


    private TopBarView topBarView;
    private RecyclerView rv;
    //播放记录适配器
    private CoursePlayHistoryAdapter mPlayAdapter;
    /**
     * Flat row list holding headers and items in display order; click positions and decoration
     * positions are used directly as indices into it.
     */
    private ArrayList<CoursePlayHistorySection> mData;

    @Override
    protected CoursePlayHistoryPresenter onCreatePresenter() {
        return new CoursePlayHistoryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already in place.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_courser_play_history);
        topBarView = (TopBarView) findViewById(R.id.topBarView);
        rv = (RecyclerView) findViewById(R.id.rv);
        mData = new ArrayList<>();
        //播放记录
        mPlayAdapter = new CoursePlayHistoryAdapter(mData);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new SimpleTopAndBottomItemDecoration(this, 10,
                new SimpleTopAndBottomItemDecoration.DrawItemDecoration() {
                    @Override
                    public boolean drawItemDecoration(int itemPosition) {
                        // A divider is drawn only between two consecutive item rows. For rows [H,
                        // A, B, H, C], A (next is B) gets one, B (next is a header) does not, and
                        // the last row C gets one because it is not a header. -1 is RecyclerView's
                        // "no position".
                        if (mData.isEmpty()||itemPosition == -1) {
                            return false;
                        }
                        if (itemPosition < mData.size() - 1) {
                            //如果是类型没有分割线
                            return !mData.get(itemPosition).isHeader&&!mData.get(itemPosition+1).isHeader;
                        } else {
                            //最后一个，只有header没有分割线
                            return !mData.get(itemPosition).isHeader;
                        }
                    }
                }));
        // The adapter shows this layout whenever mData is empty, so nothing else needs to toggle
        // visibility.
        mPlayAdapter.setEmptyView(R.layout.empty_view, rv);
        rv.setAdapter(mPlayAdapter);
        setListener();
        // Initial load; the result comes back through showPlayList.
        mPresenter.showPlayList();
    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "播放记录");
        mPlayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Header rows carry only a title and no bean in t, so clicks on them are ignored.
                CoursePlayHistorySection section = mData.get(position);
                if (section.isHeader) {
                    return;
                }
                String courseId;
                String course_type;
                CoursePlayHistoryBean item = section.t;
                courseId = item.getCourse_id();
                course_type = item.getCourse_type();
                switch (view.getId()) {
                    case R.id.iv_play://播放视屏
                        playVideo(item);
                        break;
                    case R.id.fl_course://进入详情
                        // Course types 1, 2 and 6 open the general details screen with an empty
                        // name, and type 3 opens the face-course screen keyed by FaceId. Any other
                        // type does nothing.
                        if (TextUtils.equals("1", course_type) ||
                                TextUtils.equals("2", course_type) ||
                                TextUtils.equals("6", course_type)) {
                            ToActivityUtil.toNextActivity(CoursePlayHistoryActivity.this, CourseInfoActivity.class
                                    , new String[][]{{"courseId", courseId}, {"courseName", ""}, {"course_type", course_type}});
                        } else if (TextUtils.equals("3", course_type)) {
                            ToActivityUtil.toNextActivity(CoursePlayHistoryActivity.this, FaceCourseInfoNActivity.class
                                    , new String[][]{{"FaceId", courseId}});
                        }
                        break;
                }
            }
        });
    }

    private void playVideo(CoursePlayHistoryBean item) {

        String video_type = item.getVideo_type();
        // Type "1" goes through jumpToPlayVideo with a resume position. Types "5" and "6" share
        // playBJYNetVideo, which receives the type itself. Any other value only shows a toast.
        switch (video_type) {
            case "1":
                String speed_status = item.getSpeed_status();
                int watch_time = item.getWatch_time();
                // speed_status 为 "1" 时从头播放
                if(TextUtils.equals("1", speed_status)){
                    // Example: with watch_time 300, speed_status "1" starts playback at 0, and any
                    // other status resumes at 300.
                    watch_time = 0;
                }
                boolean needJump = false;
                boolean isCacheVideo = true;
                // Arguments are positional and several are Strings, so their order must follow
                // VideoJumpBean's constructor exactly.
                VideoJumpBean bean = new VideoJumpBean(
                        item.getVideo_id(),
                        "",
                        item.getSection_name(),
                        item.getCourse_name(),
                        needJump,
                        isCacheVideo,
                        item.getCourse_id(),
                        item.getCourse_type(),
                        item.getChapter_id(),
                        watch_time);
                VideoExtKt.jumpToPlayVideo(CoursePlayHistoryActivity.this, bean);
                break;
            case "5":
            case "6":
                VideoExtKt.playBJYNetVideo(
                        CoursePlayHistoryActivity.this,
                        video_type,
                        item.getCourse_type(),
                        item.getCourse_id(),
                        item.getChapter_id(),
                        item.getVideo_id(),
                        item.getSection_name());
                break;
            default:
                showToast("当前视频无法播放！");
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void showPlayList(List<CoursePlayHistoryParentBean> list) {
        // An empty result returns before clearing, so rows already on screen stay when a reload
        // comes back empty.
        if (list.isEmpty()) {
            return;
        }
        mData.clear();
        for (CoursePlayHistoryParentBean parent : list) {
            List<CoursePlayHistoryBean> playHistories = parent.getPlay_history();
            // Groups with a null or empty history are skipped whole, so a header never appears
            // without items under it.
            if(playHistories==null||playHistories.isEmpty()){
                continue;
            }
            mData.add(new CoursePlayHistorySection(true, parent.getNav_name()));
            for (CoursePlayHistoryBean items : playHistories) {
                mData.add(new CoursePlayHistorySection(items));
            }
        }
        mPlayAdapter.notifyDataSetChanged();
        // The list is rebuilt from scratch, so the view is moved back to the top instead of
        // keeping a stale offset.
        rv.scrollToPosition(0);

    }

    @Subscribe
    public void onEvent(CoursePlayRefreshEvent event) {
        LogUtils.i("refresh course play history");
        // Also reached through saveUserPlayRecord's success path, so a finished upload redraws
        // this screen.
        mPresenter.showPlayList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the guarded register in onCreate and stops event callbacks
        // once the activity is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * bjy需要保存播放记录
     */
    @Subscribe(priority = 10,threadMode = ThreadMode.POSTING)
    public void bjyNeedSavePlayRecord(BJYPBExitEvent event) {
        LogUtils.i("接收到消息 -- " + getClass().getSimpleName());
        // cancelEventDelivery is only allowed from a POSTING-mode subscriber, which is why that
        // thread mode is set. Priority 10 runs this handler before lower-priority subscribers, and
        // cancelling keeps them from receiving the event while this screen is alive.
        EventBus.getDefault().cancelEventDelivery(event);
        saveUserPlayRecord(
                event.getCourse_id(),
                event.getCourse_type(),
                event.getChapter_id(),
                event.getWatch_time(),
                event.getTotal_time());
    }

    private void saveUserPlayRecord(String course_id,
                                    String course_type,
                                    String chapter_id,
                                    long watch_time,
                                    long total_time) {

        LogUtils.i("bjy watch_time = " + watch_time + "---total_time" + total_time);
        // A total_time of zero or less means the video length was not obtained, so no record is
        // sent.
        if (total_time <= 0) {
            //未获取到视频时长
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("course_type", course_type);
        map.put("course_id", course_id);
        map.put("chapter_id", chapter_id);
        map.put("watch_time", watch_time);
        map.put("total_time", total_time);

        // The map is turned into the request body by HttpUtils, and the call is scheduled through
        // RxSchedulers.switchThread. Errors are only logged, and nothing is retried.
        XmApiEngine.getInstance().getApiService().coursePlayAdd(
                HttpUtils.getIntance().getRequestJsonMap(map, true))
                .compose(RxSchedulers.switchThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("bjy 保存播放记录 出错 = " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        LogUtils.i("bjy 保存播放记录 成功  bean = " + baseBean.getCode());
                        // Only the app's success code triggers the refresh. Any other code leaves
                        // the list as it is.
                        if (baseBean.getCode() == AppConfig.HTTP_OK){
                            //播放记录页面进行刷新
                            EventBus.getDefault().post(new CoursePlayRefreshEvent());
                        }

                    }
                });

    }
}
