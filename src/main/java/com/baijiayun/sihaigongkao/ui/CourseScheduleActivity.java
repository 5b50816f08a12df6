/*
 * Shows a month calendar that marks the days having courses, and below it the courses of the
 * selected day. On start the whole schedule is requested once, and onSuccessCourseSchedule paints
 * a dot under each returned date. Each calendar change updates the month label, clears the list
 * and asks the presenter for that day's courses. The success and error callbacks then hand the
 * same userCourseBeanList to the adapter, and the click listeners read rows from that list by
 * position.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseScheduleAdapter;
import com.baijiayun.sihaigongkao.apiBody.CourseScheduleBody;
import com.baijiayun.sihaigongkao.bean.CourseScheduleBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.CourseScheduleContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseSchedulePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.TicketPainter;
import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * 课程表
 */
public class CourseScheduleActivity extends MvpActivity<CourseSchedulePresenter> implements CourseScheduleContranct.View {
    @BindView(R.id.course_schedule_current_time)
    TextView currentTimeTv;
    @BindView(R.id.course_schedule_calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.course_schedule_ry)
    RecyclerView CourseListRy;
    @BindView(R.id.course_schedule_topbar)
    TopBarView topBarView;
    private CourseScheduleAdapter meCourseAdapter;
    /**
     * The adapter receives this same list through setNewData, so a click position picks the entry
     * that row shows.
     */
    private List<UserCourseEntity.UserCourseBean> userCourseBeanList = new ArrayList<>();//数据

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_schedule);
        ButterKnife.bind(this);
        // Single-date check mode, with one date always checked. The checked date decides which
        // day's courses the change listener requests.
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        topBarView.showLBackATitle((v -> finish()), "课程表");
        CourseListRy.setLayoutManager(new LinearLayoutManager(this));
        meCourseAdapter = new CourseScheduleAdapter();
        CourseListRy.setAdapter(meCourseAdapter);
        // An empty body asks for the full schedule. Its result is only used to mark dates, never
        // to fill the list.
        mPresenter.getCourseScheduleResult(new CourseScheduleBody());
    }

    @Override
    protected void setListener() {
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // The month number is used unpadded, so month 3 shows as "3月" and not "03月".
                currentTimeTv.setText(year + "年" + month + "月");
                // Cleared before each request so a failed request shows an empty day instead of
                // the previous day's courses.
                userCourseBeanList.clear();
                // Joda LocalDate.toString gives the ISO yyyy-MM-dd form, which is the day key sent
                // to the presenter.
                mPresenter.getNowCourseListData(localDate.toString());
            }
        });
        meCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows from this screen always open course details with course_type "1", whatever
                // the row's own type is.
                ToActivityUtil.toNextActivity(mActivity, CourseInfoActivity.class, new String[][]{{"courseId", userCourseBeanList.get(position).getCourse_id()}, {"courseName", userCourseBeanList.get(position).getCourse_name()}, {"course_type", "1"}});
            }
        });
        meCourseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UserCourseEntity.UserCourseBean userCourseBean = userCourseBeanList.get(position);
                // Status 1 means the course has not started yet. It only shows a toast and starts
                // no playback.
                if (userCourseBean.getStatus() == 1) {
                    ToastUtil.showToast(mActivity, "暂未开始");
                    return;
                }
                // Video type derivation: status 2 gives "5", status 3 gives "4", and any other
                // status besides 1 falls back to "4". For example, status 3 is first set to "4"
                // here and kept as "4" on the next line.
                String video_type = userCourseBean.getStatus() == 2 ? "5" : "4";//直播或者点播
                video_type = userCourseBean.getStatus() == 3 ? "4" : video_type;
                VideoExtKt.playBJYNetVideo((BaseActivity) mActivity, video_type, "1", userCourseBean.getCourse_id(), userCourseBean.getChapter_id(), "", userCourseBean.getCourse_name());
            }
        });
    }

    @Override
    @OnClick({R.id.course_schedule_time_last_month, R.id.course_schedule_time_next_month})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_schedule_time_last_month:
                miui10Calendar.toLastPager();
                break;
            case R.id.course_schedule_time_next_month:
                miui10Calendar.toNextPager();
                break;
            default:
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected CourseSchedulePresenter onCreatePresenter() {
        return new CourseSchedulePresenter(this);
    }

    @Override
    public void onSuccessCourseSchedule(BaseCommonBean<CourseScheduleBean> data) {
        //填充日历
        if (data != null && data.getData() != null && data.getData().getSchedule() != null && data.getData().getSchedule().size() > 0) {
            // The painter is built only when at least one date arrives. Otherwise the calendar
            // keeps its current painter.
            TicketPainter painter = new TicketPainter(this, miui10Calendar);
            //有课的日期标记一个点
            Map<LocalDate, String> priceMap = new HashMap<>();
            for (String time : data.getData().getSchedule()) {
                // Each string is parsed by the Joda LocalDate constructor. A date listed twice
                // collapses into one map key, so it still gets a single dot.
                priceMap.put(new LocalDate(time), ".");
            }
            painter.setPriceMap(priceMap);
            miui10Calendar.setCalendarPainter(painter);
        }
    }

    @Override
    public void onErrorCourseSchedule(BaseCommonBean error) {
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
    public void getNowCourseListDataSuccess(UserCourseEntity entity) {
        // Each result replaces the list. A null or empty result leaves it empty, and the adapter
        // is still refreshed, so it shows as an empty day.
        userCourseBeanList.clear();
        // Only the data list is checked for null or empty; the entity itself is read without a
        // null check.
        if (entity.getData() != null && entity.getData().size() > 0) {
            userCourseBeanList.addAll(entity.getData());
        }
        meCourseAdapter.setNewData(userCourseBeanList);
    }

    @Override
    public void getNowCourseListDataError(BaseBean error) {
        // The toast appears only when an error object is present. The adapter is refreshed either
        // way, with the list the change listener already cleared, so the day shows empty.
        if (error != null) {
            ToastUtil.showToast(this, error.getMsg());
        }
        meCourseAdapter.setNewData(userCourseBeanList);
    }
}
