/*
 * Shows a bottom popup listing a course's chapters and their sections so the user can download,
 * resume or play each video. The constructor flattens the chapter tree into one list, marks each
 * entry as chapter or section, and hands it to RecordOutLineAdapter; row taps then branch on the
 * adapter's download state. The popup registers as a DownloadController observer when built and
 * unregisters on dismiss, and each callback refreshes the list on the host activity's UI thread.
 * While open it lowers the host window's alpha and restores it on dismiss, so the context must be
 * an Activity.
 */
package com.baijiayun.sihaigongkao.popuwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.RecordOutLineAdapter;
import com.baijiayun.sihaigongkao.bean.ChapterBean;
import com.baijiayun.sihaigongkao.ccvideo.service.DownloadService;
import com.baijiayun.sihaigongkao.ext.VideoExtKt;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.zalveto.downloadutil.DownloadController;
import com.zalveto.model.DownloadInfo;
import com.zalveto.util.DataSet;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class DownloadRecordPopuWindow extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener, DownloadController.Observer {
    private View mView;
    private ImageView close_pop;
    private FragmentManager fragmentManager;
    //课程名称
    private String courseName;
    //课程id
    private String courseId;
    //课程类型
    private int courseType;
    //下载地址
    private String downUrl1;
    //所属课程
    private String courseSubject;
    /**
     * Index in lists of the chapter passed to the constructor; the list opens scrolled there, and
     * it stays 0 if that chapter is not found.
     */
    private int scrollPos;
    private Context mContext;
    /**
     * Flattened chapters and sections in display order, shared with the adapter, which reads rows
     * from it by position.
     */
    public List<ChapterBean> lists = new ArrayList<>();
    //章节列表
    public RecordOutLineAdapter mOutLineAdapter;
    //章节列表的视图
    public ListView course_exl;
    //课程封面
    private String courseCover;
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        /**
         * 正在下载：交给 DownloadController 处理；
         * 已下载：播放本地视频；
         * 否则：添加下载任务并启动 DownloadService。
         */
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ChapterBean chapterBean = (ChapterBean) mOutLineAdapter.getItem(position);
            // _下载内容
            if (chapterBean.getVideo_id() == null) {
                // Rows without a video id are ignored, and the list is not refreshed for them.
                return;
            }

            // The adapter returns -1 when the video is not in its in-progress list; a hit passes
            // that position to DownloadController.parseItemClick.
            if (mOutLineAdapter.getExistDownloadinPosion(chapterBean.getVideo_id()) != -1) {
                DownloadController.parseItemClick(mOutLineAdapter.getExistDownloadinPosion(((ChapterBean) mOutLineAdapter.getItem(position)).getVideo_id()));
            } else if (mOutLineAdapter.getExistDownloadedPosion(chapterBean.getVideo_id()) != -1) {
                //播放本地视频，进入播放页面
                //得到已下载的视频
                DownloadInfo downloadInfo = mOutLineAdapter.downloadedInfos.
                        get(mOutLineAdapter.getExistDownloadedPosion(chapterBean.getVideo_id())).getDownloadInfo();
                // Plays the stored file using the downloaded record's video id, title and course
                // name rather than the row's own values.
                VideoExtKt.playLocalVideoNotSave(mContext, downloadInfo.getVideoId(), downloadInfo.getTitle(), downloadInfo.getCourseName());

            } else {
                String sectionName = chapterBean.getSection_name();
                //判断表是否存在，防止出错
                if (DataSet.sqLiteOpenHelper == null) {
                    DataSet.init(mContext);
                }
                //插入下载记录
                DownloadController.insertDownloadInfo(mContext, fragmentManager,
                        chapterBean.getVideo_id(), sectionName, chapterBean.getIsChild(), courseName, courseId, courseCover, chapterBean.getPchapter_section_number(), chapterBean.getChapter_section_number(), chapterBean.getChapter_name());
                // Started only after the insert call returns, so the new record is in place when
                // the service is asked to run.
                mContext.startService(new Intent(mContext, DownloadService.class));
            }
            // Reached by every branch except the missing-video-id case, so the tapped row shows
            // its new download state at once.
            updateListView();
        }
    };

    private void downCC() {
    }

    /**
     * Compared with the size of DownloadController.downloadingList on each update and lowered when
     * that size drops below it.
     */
    int downloadingCount = 0;

    /**
     * Observer callback from DownloadController; the refresh is posted to the host's UI thread
     * because adapter changes must happen there. Hosts other than CourseInfoActivity and
     * FaceCourseInfoNActivity get no refresh.
     */
    @Override
    public void update() {
        if (mContext instanceof CourseInfoActivity)
        {
            ((CourseInfoActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //在UI线程里更新列表
                    updateListView();
                    int count = DownloadController.downloadingList.size();
                    if (count < downloadingCount) {

                        downloadingCount = count;
                    }
                }
            });
        }else if(mContext instanceof FaceCourseInfoNActivity)
        {
            ((FaceCourseInfoNActivity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //在UI线程里更新列表
                    updateListView();
                    int count = DownloadController.downloadingList.size();
                    if (count < downloadingCount) {

                        downloadingCount = count;
                    }
                }
            });
        }

    }

    /**
     * Undoes the constructor's setup: restores full window alpha, clears the dim flag and detaches
     * from DownloadController so no more updates reach this popup.
     */
    @Override
    public void onDismiss() {
        setBackgroupDrawable((float) 1.0);
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 设置弹窗被关闭，背景不变暗。
        DownloadController.detach(this);
    }

    /**
     * 设置添加的遮罩屏的透明度
     */
    public void setBackgroupDrawable(float alpha) {
        //透明度变化  0.0-1.0，1为完全不透明
        Activity activity = (Activity) mContext;
        // mContext must be an Activity, since the cast above throws ClassCastException otherwise;
        // the alpha is applied through the window's attributes.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // The dim flag is added even when alpha is 1.0; onDismiss clears it only after calling
        // this method, so that order must be kept.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 设置弹窗打开，背景变暗。
        activity.getWindow().setAttributes(params);
    }

    /**
     * xHeight is subtracted from the screen height to size the popup, and chapterBean picks the
     * initial scroll position by reference, not equals. The beans in contents are changed in
     * place.
     */
    public DownloadRecordPopuWindow(Context mContext, FragmentManager fragmentManager, int xHeight, List<ChapterBean> contents, String courseSubject, String courseName, String courseId, String courseCover, String downUrl1, int courseType, ChapterBean chapterBean) {
        super();
        this.fragmentManager = fragmentManager;
        this.mContext = mContext;
        //初始滚动位置
        scrollPos = 0;
        // count tracks the index each chapter gets in lists: with chapter A having two sections
        // followed by chapter B, A is at 0, its sections at 1 and 2, and B at 3.
        int count = 0;
        ///item的个数
        for (int i = 0; i < contents.size(); i++) {
            //章节
            ChapterBean chapterBean1 = contents.get(i);
            // Level 1 marks a chapter row and level 2 a section; this value is also passed into
            // the download record.
            chapterBean1.setIsChild(1);
            lists.add(chapterBean1);
            // Reference comparison, so only the very instance from contents matches.
            if (chapterBean == chapterBean1) {
                scrollPos = count;
            }
            List<ChapterBean> linkedHashMap = chapterBean1.getChild();
            // 判断chapter子节点是否为空，不为空则保存子节点到List集合中
            if (linkedHashMap != null && !linkedHashMap.isEmpty()) {
                for (int j = 0; j < linkedHashMap.size(); j++) {
                    ChapterBean chapterBean2 = linkedHashMap.get(j);
                    chapterBean2.setIsChild(2);
                    //父级
                    chapterBean2.setPchapter_section_number(chapterBean1.getChapter_section_number());
                    chapterBean2.setChapter_name(chapterBean1.getChapter_name());
                    lists.add(chapterBean2);
                    count++;
                }
            }
            count++;
        }
        this.courseSubject = courseSubject;
        this.courseName = courseName;
        this.courseId = courseId;
        this.courseCover = courseCover;
        this.downUrl1 = downUrl1;
        this.courseType = courseType;

        // 导入布局
        mView = LayoutInflater.from(mContext).inflate(R.layout.download_couse, null);
        // 设置可以获得焦点
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Screen height minus xHeight, for example 1920 - 600 = 1320 px, which leaves the top 600
        // px of the screen uncovered.
        setHeight(PhoneUtils.getPhoneHeight(mContext) - xHeight);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setContentView(mView);
        // 设置弹窗外可点击
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // initView needs lists and scrollPos already filled by the loop above.
        initView();
        setBackgroupDrawable((float) 0.3);
        setOnDismissListener(this);
        // Registered last; only onDismiss detaches it, so the popup must be dismissed to stop
        // receiving updates.
        DownloadController.attach(this);

    }

    /**
     * 初始化视图
     */
    private void initView() {
        close_pop = (ImageView) mView.findViewById(R.id.close_pop);
        course_exl = (ListView) mView.findViewById(R.id.course_exl);
        mOutLineAdapter = new RecordOutLineAdapter(lists, mContext, courseSubject, courseName, downUrl1, courseType);
        course_exl.setAdapter(mOutLineAdapter);
        close_pop.setOnClickListener(this);
        course_exl.setOnItemClickListener(onItemClickListener);
        // Scrolls so the chapter matched in the constructor is the first visible row.
        course_exl.setSelection(scrollPos);
    }

    /**
     * 设置窗口显示位置
     */
    public void showPopWin(View parent) {
        int[] location1 = new int[2];
        parent.getLocationOnScreen(location1);
        int xPos = getWidth() / 2 - parent.getWidth() / 2;
        // Anchored to the bottom centre of the window with no offset, which together with the
        // reduced height leaves the top of the screen visible.
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_pop:
                this.dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * 刷新列表
     */
    private void updateListView() {
        // Rebinds every row from lists; invalidate then asks the ListView to redraw.
        mOutLineAdapter.notifyDataSetChanged();
        course_exl.invalidate();
    }
}
