/*
 * Shows a course's chapter tree as an expandable list, lets the user pick a section to play, and
 * uploads watch progress to the server. The chapter list from the arguments gets depth levels from
 * getData, goes into mData as top-level rows, and is then expanded. Level-0 rows toggle open and
 * shut; deeper rows are sections that play only when the course is paid or the section's is_free
 * is "1". The chosen section's index in the fully expanded list is stored per course in MMkvExt,
 * and both the first highlight and playNow read it back. Playback goes to the host
 * CourseInfoActivity or FaceCourseInfoNActivity when present, otherwise to VideoExtKt helpers, and
 * a BJY player exit event triggers the progress upload.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseChapterAdapter;
import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.baijiayun.sihaigongkao.event.CoursePlayRefreshEvent;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.baijiayun.videoplayer.ui.event.BJYPBExitEvent;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class CourseOutlineFragment extends MvpFragment {
    private RecyclerView rv_course;
    private CourseChapterAdapter mAdapter;
    private ArrayList<ChapterBean> mData;
    /**
     * When true every section can be played; otherwise only sections whose is_free is "1".
     */
    private boolean isPay;
    private String Is_free = "0";
    private String courseId,courseName;
    private String course_type;
    /**
     * Set by ToVideoActivity from the last section it started.
     */
    private String chapter_id, section_name;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList or the cast throws ClassCastException.
     */
    public static CourseOutlineFragment newInstance(String courseId, List<ChapterBean> list, boolean isPay,
                                                    String is_free, String type,
                                                    String downUrl, String name, int isBuy) {
        CourseOutlineFragment fragment = new CourseOutlineFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ChapterBean", (Serializable) list);
        bundle.putBoolean("isPay", isPay);
        bundle.putString("is_free", is_free);
        bundle.putString("courseId", courseId);
        bundle.putString("type", type);
        bundle.putString("downUrl", downUrl);
        bundle.putString("name", name);
        bundle.putInt("isBuy", isBuy);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //做个标记，表明当转屏时，这个fragment是保留的
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        // Unregistering here rather than when the view goes keeps the play-record subscriber alive
        // for as long as the fragment itself.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.courseinfo_dg);
        rv_course = (RecyclerView) getViewById(R.id.rv_course);
        List<ChapterBean> list = (List<ChapterBean>) getArguments().getSerializable("ChapterBean");
        isPay = getArguments().getBoolean("isPay", false);
        Is_free = getArguments().getString("is_free");
        courseId = getArguments().getString("courseId");
        course_type = getArguments().getString("type");
        courseName = getArguments().getString("name");
        // mData is the adapter's backing list; the adapter starts with it empty and rows are added
        // only after the listeners are set.
        mData = new ArrayList<>();
        mAdapter = new CourseChapterAdapter(mData);

        rv_course.setLayoutManager(new LinearLayoutManager(context));
        rv_course.setAdapter(mAdapter);
        //禁用刷新闪烁动画
        rv_course.setItemAnimator(null);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Expiry is checked before any action, so an expired course blocks downloads as well
            // as playback.
            if (getIs_expire()) {
                showToast("课程已过期！");
                return;
            }
            if (view.getId() == R.id.iv_download) {
                // Only the two known host activities can show the download popup; under any other
                // host the tap does nothing.
                if (context instanceof CourseInfoActivity) {
                    ((CourseInfoActivity) context).showDownloadPop(mData.get(position));
                } else if (context instanceof FaceCourseInfoNActivity) {
                    ((FaceCourseInfoNActivity) context).showDownloadPop(mData.get(position));
                }
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (getIs_expire()) {
                showToast("课程已过期！");
                return;
            }
            ChapterBean bean = mData.get(position);
            if (bean.getLevel() > 0) {//说明点击的不是树的根部  是 目录
                try {
                    //点击子目录后看该小节视频
                    //首先判断是否支付
                    clearSelectedState();
                    // The highlight moves to this row before the purchase check, so a locked
                    // section still shows as selected.
                    bean.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    if (isPay) {
                        ToVideoActivity(bean, position);
                    } else {
                        //未支付的 判断是否有试听
                        if ("1".equals(bean.getIs_free())) {
                            ToVideoActivity(bean, position);
                        } else {
                            showToast("您尚未购买课程,请先购买课程");
                        }
                    }
                } catch (Exception e) {
                    LogUtils.e(e.getMessage());
                    showToast("数据异常！");
                }
            } else {
                // A chapter with a null or empty child list ignores the tap.
                List<ChapterBean> child = bean.getChild();
                if (child != null && !child.isEmpty()) {
                    if (bean.isExpanded()) {
                        mAdapter.collapse(position);
                    } else {
                        mAdapter.expand(position);
                    }

                }
            }


        });
        // Levels must be set before the rows are added, because the click handler and
        // playNextCanPlayVideoAfterPosition tell chapters from sections by level.
        getData(list, 0);
        if (list != null) {
            mData.addAll(list);
        }
        // Expanding before reading the saved index lines the list up with the fully expanded
        // layout that ToVideoActivity records.
        mAdapter.expandAll();

        //设置选中
        int coursePlaySection = MMkvExt.INSTANCE.getCoursePlaySection(courseId);
        // -1 means nothing saved; an index at or beyond mData.size() is ignored.
        if (coursePlaySection != -1 && coursePlaySection < mData.size()) {
            mData.get(coursePlaySection).setSelected(true);
            mAdapter.refreshNotifyItemChanged(coursePlaySection);
        }

    }

    /**
     * 遍历设置各级目录的层级
     *
     * @param list
     * @param level
     */
    private void getData(List<ChapterBean> list, int level) {
        // Recursion stops at null or empty child lists; a chapter gets level 0, its sections 1,
        // and their children 2.
        if (list == null || list.isEmpty()) {
            return;
        }
        for (ChapterBean bean : list) {
            bean.setLevel(level);
            getData(bean.getChild(), level + 1);
        }
    }

    /**
     * Turns a row position in the current, possibly partly collapsed list into its position with
     * everything expanded, by adding the hidden descendants of each collapsed row above it.
     * Example: above position 2 sit A, collapsed with 2 children one of which has 1 child, and B,
     * expanded; the result is 2 + 3 + 0 = 5.
     */
    private int expandedIndexOf(int position) {
        int index = position;
        for (int i = 0; i < position; i++) {
            ChapterBean row = mData.get(i);
            if (!row.isExpanded()) {
                index += countDescendants(row.getChild());
            }
        }
        return index;
    }

    /**
     * Counts every node below child at all depths; a null list gives 0.
     */
    private int countDescendants(List<ChapterBean> child) {
        if (child == null) return 0;
        int count = child.size();
        for (ChapterBean c : child) {
            count += countDescendants(c.getChild());
        }
        return count;
    }

    private void clearSelectedState() {
        if (mData.isEmpty()) return;
        for (ChapterBean bean : mData) {
            bean.setSelected(false);
        }
    }

    /**
     * True only when the host is one of the two course activities and it reports 1; any other host
     * counts as not expired.
     */
    private boolean getIs_expire() {
        FragmentActivity mActivity = getActivity();
        int is_expire = 0;
        if (mActivity instanceof CourseInfoActivity) {
            is_expire = ((CourseInfoActivity) mActivity).getIs_expire();
        } else if (mActivity instanceof FaceCourseInfoNActivity) {
            is_expire = ((FaceCourseInfoNActivity) mActivity).getIs_expire();
        }
        return is_expire == 1;
    }

    //跳转到视频页面
    private void ToVideoActivity(ChapterBean bean, final int position) {
        // The index is saved before the video checks, so a section with an empty video id still
        // becomes the saved one.
        MMkvExt.INSTANCE.setCoursePlaySection(courseId, expandedIndexOf(position));
        chapter_id = bean.getChapter_id();
        section_name = bean.getSection_name();
        // Type "1" plays by video id inside the host activity; any other type goes to the BJY
        // network player with the course type from the arguments.
        if (bean.getVideo_type().equals("1")) {
            if (TextUtils.isEmpty(bean.getVideo_id())) {
                showToast("无效视频链接");
                return;
            }
            LogUtils.i("获取的id", bean.getVideo_id());
            if (getActivity() instanceof CourseInfoActivity) {
                ((CourseInfoActivity) getActivity()).changeVideo(true, courseId,
                        chapter_id, bean.getVideo_id(), bean.getSection_name(), courseName,
                        bean.getWatch_time());
            } else if (getActivity() instanceof FaceCourseInfoNActivity) {
                ((FaceCourseInfoNActivity) getActivity()).changeVideo(true, courseId,
                        chapter_id, bean.getVideo_id(), bean.getSection_name(), courseName,
                        bean.getWatch_time());
            } else {
                // A host other than the two course activities gets a separate player.
                VideoExtKt.playVideo(requireContext(), bean.getVideo_id(), bean.getSection_name(),
                        courseName);
            }
        } else {
            // This cast requires the host to be a BaseActivity.
            VideoExtKt.playBJYNetVideo((BaseActivity) getActivity(), bean.getVideo_type(),
                    course_type, courseId, chapter_id, bean.getVideo_id(), section_name);
        }
    }

    /**
     * 观看上次保存的目录（章节一级标题项视频不可立即播放）
     */
    public void playNow() {
        try {
            if (mData.isEmpty()) {
                showToast("暂无可观看课程");
                return;
            }
            int coursePlaySection = MMkvExt.INSTANCE.getCoursePlaySection(courseId);
            // With nothing saved, position -1 makes the search start at row 0.
            if (coursePlaySection == -1) {
                playNextCanPlayVideoAfterPosition(-1);
            } else {
                mAdapter.expandAll();
                // A saved index past the end of the list does nothing and shows no toast.
                if (coursePlaySection < mData.size()) {
                    ChapterBean bean = mData.get(coursePlaySection);
                    if (isPay || "1".equals(bean.getIs_free())) {
                        if (TextUtils.isEmpty(bean.getVideo_id())) {
                            showToast("暂无可观看课程");
                        } else {
                            clearSelectedState();
                            bean.setSelected(true);
                            mAdapter.notifyDataSetChanged();
                            ToVideoActivity(bean, coursePlaySection);
                        }
                    } else {
                        showToast("暂无可观看课程");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("立即观看出错 -- " + e.getMessage());
            showToast("视频出错无法观看,请重新选择");
        }
    }

    /**
     * 从上次保存的目录往后查找可播放视频（上次没有保存目录时 注意第一个一级视频是无法播放的）
     *
     * @return
     */
    public boolean playNextCanPlayVideoAfterPosition(int position) {
        try {
            mAdapter.expandAll();
            // Starts just after position; with position 3 the scan begins at row 4.
            for (int i = position + 1, len = mData.size(); i < len; i++) {
                ChapterBean bean = mData.get(i);
                List<ChapterBean> child = bean.getChild();
                // Chapter rows are never played, so with nothing saved the first chapter is passed
                // over.
                if (bean.getLevel() == 0) continue;
                if (isPay || "1".equals(bean.getIs_free())) {
                    if (TextUtils.isEmpty(bean.getVideo_id())) {
                        continue;
                    }
                    clearSelectedState();
                    bean.setSelected(true);
                    mAdapter.notifyDataSetChanged();
                    ToVideoActivity(bean, i);
                    return true;
                }
            }

        } catch (Exception e) {
            // Any exception ends the search and falls through to the toast and the false result.
            e.printStackTrace();
        }
        showToast("暂无可观看课程");
        return false;
    }


    @Override
    public boolean isLazyFragment() {
        return false;
    }


    /**
     * oooooo  oooooo  oooooo  oooooo   oooooo  oooooo  oooooo  oooooo
     * EventBus
     * oooooo  oooooo  oooooo  oooooo   oooooo  oooooo  oooooo  oooooo
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 10)
    public void bjyNeedSavePlayRecord(BJYPBExitEvent event) {
        // Priority 10 runs this ahead of default-priority subscribers, and cancelEventDelivery is
        // only allowed in POSTING mode, so cancelling here keeps lower-priority subscribers from
        // receiving the same exit event.
        LogUtils.d("SavePlayRecord");
        EventBus.getDefault().cancelEventDelivery(event);//cancelEventDelivery 保证接收记录后cancelEventDelivery并且本次取消后续接收 处理
        saveUserPlayRecord(event.getCourse_id(), event.getCourse_type(), event.getChapter_id(),
                event.getWatch_time(), event.getTotal_time());
    }

    //保存用户学习记录
    public void saveUserPlayRecord(String course_id, String course_type, String chapter_id,
                                   long watch_time, long total_time) {
        LogUtils.i("bjy watch_time = " + watch_time + "---total_time" + total_time);
        // A zero or negative total skips the request entirely.
        if (total_time <= 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("course_type", course_type);
        map.put("course_id", course_id);
        map.put("chapter_id", chapter_id);
        map.put("watch_time", watch_time);
        map.put("total_time", total_time);
        // The request runs through RxSchedulers.switchThread; a failure is only logged.
        XmApiEngine.getInstance().getApiService()
                .coursePlayAdd(HttpUtils.getIntance().getRequestJsonMap(map, true))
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
                    public void onNext(BaseBean bean) {
                        LogUtils.i("bjy 保存播放记录 成功  bean = " + bean.getCode());
                        // Only a successful save posts CoursePlayRefreshEvent; errors post
                        // nothing.
                        EventBus.getDefault().post(new CoursePlayRefreshEvent());
                    }
                });

    }


}
