/*
 * Draws the video control overlay: a top bar with back button, title and settings icon, a bottom
 * bar with play/pause, time labels, seek bar, definition, speed and full-screen buttons, a lock
 * toggle, and a right-side panel whose single RecyclerView swaps between a speed list and a
 * definition list. Taps are forwarded to the CCPlayerView passed to attachedToPlayView. The player
 * pushes state back through setters such as setPlayState, setProgress, setScreenLock,
 * setScreenOrientation and setDefinitionData, each storing a flag and re-running its update
 * method. Whenever the overlay becomes visible, a delayed main-thread message hides it and the
 * panel five seconds later; seek-bar touches and opening a panel cancel or restart that timer.
 */
package com.baijiayun.sihaigongkao.ccvideo.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ccvideo.player.CCPlayerView;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.zalveto.adapter.DefinitionAdapter;
import com.zalveto.adapter.VideoSpeedAdapter;
import com.zalveto.data.DefinitionInfo;
import com.zalveto.util.MultiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControllerView extends FrameLayout {

    /**
     * Rates offered in the speed panel, in list order; index 2 is 1.0x, which is why
     * current_speed_pos starts at 2.
     */
    private final float[] speedArray = new float[]{.5f, .8f, 1f, 1.2f, 1.5f, 1.8f, 2f};
    private Context mContext;
    private CCPlayerView playerView;

    private LinearLayout ll_top, ll_bottom;
    private ImageView iv_back, iv_more_settings, iv_play_pause, iv_video_full_screen, iv_lock_or_unlock;
    private TextView tv_video_title, tv_current_time, tv_video_port_time, tv_video_time, tv_play_definition, tv_play_speed;
    private SeekBar sb_progress;

    private FrameLayout fl_right;
    private RecyclerView mRv;
    private DefinitionAdapter mDefinitionAdapter;
    private VideoSpeedAdapter mSpeedAdapter;
    /**
     * Index into mSpeedData of the active rate, read by getCurrentSpeed; reset leaves it
     * unchanged.
     */
    private int current_speed_pos = 2;
    /**
     * Definition code the player should be on; setDefinitionData marks the map entry equal to this
     * as selected.
     */
    private int currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;

    private List<DefinitionInfo> mDefinitionData = new ArrayList<>();
    private List<Float> mSpeedData = new ArrayList<>();

    private boolean showPortMoreSetting, showPortTitle, showDefinition;
    private boolean lockEnable = true;
    /**
     * inTouch is true only while the seek bar is being dragged: the auto-hide timer is suspended
     * meanwhile, and a seek is issued on release only if it is set.
     */
    private boolean isPlaying, isLock, isFullScreen, inTouch;
    private boolean hideTopView;

    /**
     * Last position given to updateProgress, from either the player or a user drag; it is the
     * target of seekTo when a drag ends, and -1 until any progress arrives.
     */
    private long mCurrentPos = -1;

    private static final int HIDE_VIEWS = 1;
    private static final long HIDE_VIEW_DELAY = 5000;


    /**
     * Runs on the main thread, so it may touch views; a HIDE_VIEWS message closes the panel and
     * the whole overlay, and is skipped when the view is no longer attached to a window.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (isAttachedToWindow()) {
                fl_right.setVisibility(GONE);
                setVisibility(GONE);
            }
        }
    };

    public void attachedToPlayView(CCPlayerView playerView) {
        this.playerView = playerView;
    }

    public ControllerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ControllerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public ControllerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // findAllViews can look them up.
        LayoutInflater.from(context).inflate(R.layout.view_player_controller, this, true);

        // Order matters: views and adapters must exist before initListener wires them, and
        // updateAllViews writes to those views.
        findAllViews();

        initListener();

        updateAllViews();

    }


    private void findAllViews() {
        ll_top = findViewById(R.id.ll_top);
        iv_back = findViewById(R.id.iv_back);
        tv_video_title = findViewById(R.id.tv_video_title);
        iv_more_settings = findViewById(R.id.iv_more_settings);

        ll_bottom = findViewById(R.id.ll_bottom);
        iv_play_pause = findViewById(R.id.iv_play_pause);
        tv_current_time = findViewById(R.id.tv_current_time);
        sb_progress = findViewById(R.id.sb_progress);
        tv_video_port_time = findViewById(R.id.tv_video_port_time);
        tv_video_time = findViewById(R.id.tv_video_time);
        tv_play_definition = findViewById(R.id.tv_play_definition);
        tv_play_speed = findViewById(R.id.tv_play_speed);
        iv_video_full_screen = findViewById(R.id.iv_video_full_screen);

        iv_lock_or_unlock = findViewById(R.id.iv_lock_or_unlock);

        fl_right = findViewById(R.id.fl_right);
        mRv = findViewById(R.id.rv_speed_definition);

        // The panel starts closed; the RecyclerView gets an adapter only when showSpeedView or
        // showDefinitionView opens it.
        fl_right.setVisibility(GONE);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mDefinitionAdapter = new DefinitionAdapter(mDefinitionData);

        // Copies speedArray into the boxed list the adapter shows, and passes the starting index
        // so 1.0x is highlighted.
        mSpeedData.clear();
        for (float p : speedArray) {
            mSpeedData.add(p);
        }
        mSpeedAdapter = new VideoSpeedAdapter(current_speed_pos, mSpeedData);

    }

    private void initListener() {

        iv_back.setOnClickListener(v -> {
            if (playerView != null) {
                playerView.onBackClick();
            }
        });

        iv_more_settings.setOnClickListener(v -> {

        });

        iv_play_pause.setOnClickListener(v -> {
            if (playerView != null) {
                playerView.playOrPause();
            }
        });

        tv_play_definition.setOnClickListener(v -> {
            // With no definitions received (null or empty map), the button does nothing.
            if (mDefinitionData.isEmpty()) {
                return;
            }
            showDefinitionView();
        });

        tv_play_speed.setOnClickListener(v -> {
            showSpeedView();
        });

        iv_video_full_screen.setOnClickListener(v -> {
            if (playerView != null) {
                playerView.changeLayout();
            }
        });

        iv_lock_or_unlock.setOnClickListener(v -> {
            if (playerView != null) {
                // isLock is not flipped here; the player gets the inverse, and isLock changes only
                // when setScreenLock is called on this view.
                playerView.setScreenLock(!isLock);
            }
        });

        sb_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the labels and mCurrentPos here; calls from setProgress
                // arrive with fromUser false and have already updated them. The current max is
                // passed back unchanged.
                if (fromUser) {
                    updateProgress(progress, sb_progress.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Starting a drag forces the overlay visible and stops the auto-hide countdown.
                setTouch(true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks to the position reached by the last onProgressChanged, then
                // setTouch(false) restarts the countdown.
                if (inTouch) {
                    setTouch(false);
                    if (playerView != null) {
                        playerView.seekTo(mCurrentPos);
                    }
                }
            }
        });

        mDefinitionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Keeps a single selection: clears every flag, marks the tapped entry, records its
            // code, tells the player, then refreshes the list and label and closes the panel.
            for (DefinitionInfo definitionInfo : mDefinitionData) {
                definitionInfo.setSelected(false);
            }
            DefinitionInfo definition = mDefinitionData.get(position);
            definition.setSelected(true);
            currentDefinition = definition.getDefinition();
            playerView.selectDefinition(definition);
            mDefinitionAdapter.notifyDataSetChanged();
            updateDefinition(definition.getDefinitionText());
            fl_right.setVisibility(GONE);
        });

        mSpeedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stores the index, highlights it, applies the rate to the player and the label, and
            // closes the panel.
            current_speed_pos = position;
            mSpeedAdapter.setCurSpeedIndex(position);
            mSpeedAdapter.notifyDataSetChanged();
            float speed = mSpeedData.get(current_speed_pos);
            playerView.setSpeed(speed);
            updateSpeed(speed);
            fl_right.setVisibility(GONE);
        });


    }

    /**
     * Removing the pending message first makes repeated calls restart the five-second countdown
     * instead of queuing several hides.
     */
    private void hideDelay() {
        mHandler.removeMessages(HIDE_VIEWS);
        mHandler.sendEmptyMessageDelayed(HIDE_VIEWS, HIDE_VIEW_DELAY);
    }

    /**
     * This fires for this view and for its ancestors. Becoming visible starts the countdown; going
     * GONE also closes the panel, so it is not still open the next time the overlay appears.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            hideDelay();
        } else if (visibility == GONE) {
            fl_right.setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending hide so the handler keeps no message for a detached view.
        mHandler.removeMessages(HIDE_VIEWS);
    }

    /**
     * Applies the current flags and blanks progress (0/0) and title; used at construction and by
     * reset.
     */
    private void updateAllViews() {
        updatePlayState();
        updateScreenLock();
        updateScreenOrientation();
        setProgress(0, 0);
        setVideoTitle("");
    }

    /**
     * The flag is kept so updateTopViews can restore it later; hideTopView overrides it, and
     * INVISIBLE keeps the layout space.
     */
    public void showPortMoreSetting(boolean show) {
        showPortMoreSetting = show;
        iv_more_settings.setVisibility(!hideTopView && show ? VISIBLE : INVISIBLE);
    }

    public void showPortTitle(boolean isShow) {
        showPortTitle = isShow;
        tv_video_title.setVisibility(!hideTopView && isShow ? VISIBLE : INVISIBLE);
    }

    public void showDefinition(boolean isShow) {
        showDefinition = isShow;
        tv_play_definition.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void hideTopAllViews(boolean hide) {
        hideTopView = hide;
        updateTopViews();
    }

    /**
     * Portrait rules only: in full screen, updateScreenOrientation forces back and title visible
     * whatever hideTopView says.
     */
    private void updateTopViews() {
        iv_back.setVisibility(hideTopView ? INVISIBLE : VISIBLE);
        tv_video_title.setVisibility(!hideTopView && showPortTitle ? VISIBLE : INVISIBLE);
        iv_more_settings.setVisibility(!hideTopView && showPortMoreSetting ? VISIBLE : INVISIBLE);
    }

    public void setVideoTitle(String title) {
        tv_video_title.setText(title);
    }

    public void setTouch(boolean b) {
        inTouch = b;
        if (b) {
            setVisibility(VISIBLE);
            mHandler.removeMessages(HIDE_VIEWS);
        } else {
            hideDelay();
        }
    }

    /**
     * Public entry for player updates; the portrait label joins both formatted times with a slash.
     */
    public void setProgress(long pos, long dur) {
        updateProgress(pos, dur);
    }

    private void updateProgress(long pos, long dur) {
        mCurrentPos = pos;

        String positionStr = MultiUtils.millsecondsToMinuteSecondStr(pos);
        String durationStr = MultiUtils.millsecondsToMinuteSecondStr(dur);
        tv_current_time.setText(positionStr);
        tv_video_time.setText(durationStr);
        tv_video_port_time.setText(positionStr + "/" + durationStr);

        // The seek bar counts in milliseconds: a duration of 300000 gives max 300000, and position
        // 65000 gives progress 65000.
        sb_progress.setMax((int) dur);
        sb_progress.setProgress((int) pos);
    }

    public void setScreenLock(boolean isLock) {
        this.isLock = isLock;
        updateScreenLock();
    }

    public void setPlayState(boolean isPlay) {
        isPlaying = isPlay;
        updatePlayState();
    }

    public void setScreenOrientation(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        updateScreenOrientation();
    }

    /**
     * Locking hides both bars; the lock button shows only when locking is enabled and in full
     * screen, so in portrait it stays hidden even while locked.
     */
    private void updateScreenLock() {
        ll_top.setVisibility(isLock ? GONE : VISIBLE);
        ll_bottom.setVisibility(isLock ? GONE : VISIBLE);

        iv_lock_or_unlock.setVisibility(lockEnable && isFullScreen ? VISIBLE : GONE);
        iv_lock_or_unlock.setImageResource(isLock ? R.drawable.iv_lock : R.drawable.iv_unlock);
    }

    /**
     * Disabling the lock also clears any active lock, so the bars come back.
     */
    public void setLockEnable(boolean isLock) {
        lockEnable = isLock;
        if (!lockEnable) {
            this.isLock = false;
        }
        updateScreenLock();
    }

    private void updatePlayState() {
        iv_play_pause.setImageResource(isPlaying ? R.drawable.iv_pause : R.drawable.iv_play);
    }

    /**
     * Portrait shows the combined time label; full screen shows separate labels and forces back
     * and title visible. updateScreenLock runs last because the lock button depends on
     * isFullScreen.
     */
    private void updateScreenOrientation() {
        if (!isFullScreen) {
            tv_video_port_time.setVisibility(VISIBLE);
            tv_current_time.setVisibility(GONE);
            tv_video_time.setVisibility(GONE);
            iv_video_full_screen.setImageResource(R.drawable.fullscreen_close);
            updateTopViews();
        } else {
            tv_video_port_time.setVisibility(GONE);
            tv_current_time.setVisibility(VISIBLE);
            tv_video_time.setVisibility(VISIBLE);
            iv_video_full_screen.setImageResource(R.drawable.fullscreen_open);
            iv_back.setVisibility(VISIBLE);
            tv_video_title.setVisibility(VISIBLE);
        }
        updateScreenLock();
    }

    /**
     * Clears lock, play state and definition code; the speed index, definition list and
     * hideTopView are left as they are.
     */
    public void reset() {
        isLock = false;
        isPlaying = false;
        currentDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;
        updateAllViews();
    }

    private void updateSpeed(float speed) {
        // Uses Java float text, so 1.5f shows "1.5X" and 1f shows "1.0X".
        tv_play_speed.setText(speed + "X");
    }

    private void updateDefinition(String definition) {
        tv_play_definition.setText(definition);
    }

    public void setSecondaryProgress(int percent) {
        // Scales a 0–100 buffer percentage to the seek bar's millisecond max, multiplying as long
        // before dividing: 50 with max 300000 gives 150000.
        sb_progress.setSecondaryProgress((int) ((long) percent * sb_progress.getMax() / 100));
    }

    public float getCurrentSpeed() {
        return mSpeedData.get(current_speed_pos);
    }

    /**
     * Opening the panel restarts the countdown, so panel and overlay hide together five seconds
     * later.
     */
    private void showSpeedView() {
        hideDelay();
        fl_right.setVisibility(VISIBLE);
        mRv.setAdapter(mSpeedAdapter);
    }

    private void showDefinitionView() {
        hideDelay();
        fl_right.setVisibility(VISIBLE);
        mRv.setAdapter(mDefinitionAdapter);
    }

    /**
     * Rebuilds the list from label keys to definition codes in the map's iteration order. The
     * entry whose code equals currentDefinition is selected and its label shown on a visible
     * button; with no match, the button is left as it was. A null or empty map hides the button.
     */
    public void setDefinitionData(Map<String, Integer> map) {

        mDefinitionData.clear();

        if (map == null || map.isEmpty()) {
            tv_play_definition.setVisibility(GONE);
            return;
        }


        for (String key : map.keySet()) {
            Integer value = map.get(key);
            boolean select = false;
            if (value == currentDefinition) {
                select = true;
                showDefinitionView(key);
            }
            DefinitionInfo definitionInfo = new DefinitionInfo(key, value, select);
            mDefinitionData.add(definitionInfo);
        }

    }

    /**
     * Makes the definition button visible and labels it with the selected key.
     */
    private void showDefinitionView(String key) {
        showDefinition(true);
        updateDefinition(key);
    }


}
