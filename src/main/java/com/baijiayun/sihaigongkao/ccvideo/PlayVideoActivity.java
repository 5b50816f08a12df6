/*
 * Opens a video player screen for either a downloaded file or a network video id, driven by a JSON
 * description passed in the intent extra "jumpBean". initView decodes that description into
 * fields, configures the CCPlayerView and starts playback, and setListener then wires the view's
 * back and error buttons to finish the activity. Lifecycle callbacks are forwarded to the view.
 * When play history is enabled, onStop posts a BJYPBExitEvent carrying the course ids and the
 * position and duration divided by 1000. onDestroy tears down the view first and then releases the
 * process-wide CCPlayerManager.
 */
package com.baijiayun.sihaigongkao.ccvideo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerManager;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;
import com.baijiayun.sihaigongkao.ext.VideoJumpBean;
import com.baijiayun.sihaigongkao.until.StatusBarUtils;
import com.baijiayun.videoplayer.ui.event.BJYPBExitEvent;
import com.zalveto.util.MediaUtil;
import com.google.gson.Gson;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bease.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放（本地或网络）
 */

public class PlayVideoActivity extends BaseActivity {

    /**
     * Assigned in initView; the lifecycle methods null-check it because they can run without it
     * being set.
     */
    private CCPlayerView playerView;
    private String videoId;//视频id
    private String videoPath;//本地视频路径
    private String videoTitle;//视频名称
    private String courseName;//课程名称
    private boolean isLocalPlay;//本地播放

    /**
     * Gates two things: passing course data to the view in initView, and posting the exit event in
     * onStop.
     */
    private boolean savePlayHistory;
    private String course_id;
    private String course_type;
    private String chapter_id;

    /**
     * Start position read from the jump description; it is applied only when greater than zero.
     */
    private long netDuration;

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        StatusBarUtils.setTextDark(this, false);
        // initView must run before setListener, because setListener dereferences the playerView
        // assigned in initView.
        initView(savedInstanceState);
        setListener();
    }

    protected void initView(Bundle savedInstanceState) {
        playerView = findViewById(R.id.ccPlayer);
        playerView.attachedToActivity(this);
        playerView.showPortTitle(true);
        playerView.hideTopAllViews(false);
        // Tells the view whether the device is in landscape when the screen is created.
        playerView.setScreenOrientation(getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE);
        String jumpBeanStr = getIntent().getStringExtra("jumpBean");
        // An absent extra or a JSON null ends setup here, so the view is attached but nothing is
        // played and the fields keep their defaults.
        if (jumpBeanStr == null) {
            return;
        }
        VideoJumpBean jumpBean = new Gson().fromJson(jumpBeanStr, VideoJumpBean.class);
        if (jumpBean == null) {
            return;
        }

        videoId = jumpBean.getVideoId();
        videoPath = jumpBean.getVideoPath();
        videoTitle = jumpBean.getTitle();
        courseName = jumpBean.getCourseName();
        isLocalPlay = jumpBean.isLocalPlay();
        savePlayHistory = jumpBean.getSavePlayHistory();
        course_id = jumpBean.getCourse_id();
        course_type = jumpBean.getCourse_type();
        chapter_id = jumpBean.getChapter_id();

        netDuration = jumpBean.getNetDuration().intValue();

        // The default title is set before the local-file lookup below, so it is also the title
        // used to build the file name.
        if (TextUtils.isEmpty(videoTitle)) {
            videoTitle = "视频播放";
        }

        playerView.setInterceptDefaultLayout(true);


        LogUtils.i("netDuration = " + netDuration);
        // Set before the play call below, so the position is already known when playback is
        // started.
        if (netDuration > 0) {
            playerView.setPlayPosition(netDuration);
        }

        // Local playback with no explicit path falls back to the app's external files directory,
        // for example courseName "Math" and title "Lesson 1" give download/Math/Lesson 1 followed
        // by MediaUtil.PCM_FILE_SUFFIX.
        if (isLocalPlay) {
            File fileRoot = getExternalFilesDir("download/" + courseName);
            File videoLocalFile = new File(fileRoot, videoTitle + MediaUtil.PCM_FILE_SUFFIX);
            if (TextUtils.isEmpty(videoPath) && videoLocalFile.exists()) {
                videoPath = videoLocalFile.getAbsolutePath();
            }
            // Still no path means neither source exists; the toast and return also skip setting
            // the title and the history parameters.
            if (TextUtils.isEmpty(videoPath)) {
                showToast("视频不存在或损坏,请重新下载");
                return;
            }
            playerView.playLocal(videoPath);
        } else {
            // Network playback uses only videoId, and videoPath is ignored.
            playerView.playNet(videoId);
        }
        playerView.setInterceptScreenChange(false);
        playerView.setVideoTitle(videoTitle);
        LogUtils.d("setHideScreenShot  = " + (!savePlayHistory));

        if (savePlayHistory) {

            playerView.saveSomeParams(true, course_id, course_type, courseName, chapter_id, videoTitle);

        }

    }

    protected void setListener() {
        playerView.setOnPlayClickListener(new CCPlayerView.OnPlayClickListener() {
            @Override
            public boolean onBackClick() {
                onBack();
                return true;
            }

            @Override
            public void onErrorExitClick() {
                PlayVideoActivity.this.finish();
            }

            @Override
            public void onPlayCompleted() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Both the hardware back key and the view's back button go through onBack.
        onBack();
    }

    private void onBack() {
        PlayVideoActivity.this.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // The status-bar text style is applied again after every configuration change, such as a
        // rotation.
        StatusBarUtils.setTextDark(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (playerView != null) {

            // onStop runs every time the screen leaves the foreground, so the event can be posted
            // several times in one session and not only on exit.
            if (savePlayHistory) {
                if (!TextUtils.isEmpty(course_id) &&
                        !TextUtils.isEmpty(course_type) &&
                        !TextUtils.isEmpty(chapter_id)) {
                    // Both values are divided by 1000 with integer truncation, so 125400 becomes
                    // 125.
                    long currentPosition = playerView.getCurrentPosition() / 1000;
                    long totalDuration = playerView.getTotalDuration() / 1000;
                    EventBus.getDefault().post(new BJYPBExitEvent(course_id, course_type, chapter_id, currentPosition, totalDuration));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before super.onDestroy, and the manager release afterwards also
        // clears the singleton and disconnects the DRM stream.
        if (playerView != null) {
            playerView.onDestroy();
        }
        super.onDestroy();
        CCPlayerManager.getInstance(this).release();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
