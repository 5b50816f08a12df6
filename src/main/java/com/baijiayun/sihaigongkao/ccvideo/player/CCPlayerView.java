/*
 * Hosts a video player inside a layout, layering the picture surface, gesture layer, controls,
 * tip/error layer and loading indicator in one inner container, and drives playback of a network
 * video id or a local file through a shared player. A host must call attachedToActivity before
 * playNet or playLocal; each play call resets the player, then its prepared callback starts
 * playback, seeks to a resume point and shows the controls. A one-second main-thread timer keeps
 * the progress bar in sync, and the resume position is saved to a key-value store on every pause,
 * completion or video switch. Going full screen moves the inner container into the activity's
 * content view, and going back moves it home; the host forwards lifecycle and back-key events.
 */
package com.baijiayun.sihaigongkao.ccvideo.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.baijiayun.sihaigongkao.ccvideo.player.view.ControllerView;
import com.baijiayun.sihaigongkao.ccvideo.player.view.GestureView;
import com.baijiayun.sihaigongkao.ccvideo.player.view.OrientationWatchDog;
import com.baijiayun.sihaigongkao.ccvideo.player.view.PlayerLoadingView;
import com.baijiayun.sihaigongkao.ccvideo.player.view.RenderView;
import com.baijiayun.sihaigongkao.ccvideo.player.view.TipsView;
import com.baijiayun.sihaigongkao.ext.MMkvExt;
import com.bokecc.sdk.mobile.exception.HuodeException;
import com.zalveto.data.DefinitionInfo;
import com.zalveto.util.MultiUtils;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.util.ToastUtil;

import java.io.File;

public class CCPlayerView extends FrameLayout {

    public CCPlayerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CCPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CCPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Cleared by reset, so it is empty from each play call until playNet sets it; position saves
     * and lookups are skipped while it is empty.
     */
    private String videoId = "";
    private String path = "";
    private boolean isFullScreen = false;
    /**
     * Only assigned by its setter; nothing in this view reads it.
     */
    private boolean hideNoteScreenShot = true;
    /**
     * When true, orientation changes still flip isFullScreen and notify the children, but the
     * container is not reparented, so the host must arrange the layout itself.
     */
    private boolean interceptDefaultLayout = false;
    /**
     * When true, back handling toggles the container layout instead of requesting portrait
     * orientation.
     */
    private boolean interceptScreenChange = false;
    /**
     * True between the prepared callback and the next reset or error; playOrPause uses it to
     * choose between start and re-preparing.
     */
    private boolean isPrepared;

    private IXMPlayer mPlayer;

    private RenderView mTextureView;
    private FrameLayout mContainer;
    private FragmentActivity mActivity;
    private AudioManager mAudioManager;
    private ControllerView mControllerView;
    private GestureView mGestureView;
    private TipsView mTipsView;
    private PlayerLoadingView mLoadingView;
    private OrientationWatchDog mOrientationWatchDog;

    private Surface playSurface;

    /**
     * hasPlay is set by each play call and cleared by onStop, gating orientation watching and
     * position saving; inTouch is true while a horizontal drag is previewing a seek.
     */
    private boolean hasPlay, isLocalVideo, inTouch;
    /**
     * Resume point in milliseconds, consumed and zeroed by the next prepared callback.
     */
    private long lastPosition;
    //when pause and current position update
    private long currentPosition, newProgress, oldProgress;
    private long totalDuration;

    /**
     * Set only when onPause paused a playing video, so onResume restarts only what it paused.
     */
    private boolean pauseInBg;

    private boolean isScreenLock;


    //是否保存播放记录
    private boolean savePlayHistory;
    private String course_id;
    private String course_type;
    private String courseName;
    private String chapter_id;
    private String title;


    /**
     * Children are added in drawing order: the texture sits at the bottom, and gesture, controls,
     * tips and loading are stacked above it, with the loading view on top.
     */
    private void initView() {
        mContainer = new FrameLayout(getContext());
        mContainer.setBackgroundColor(Color.BLACK);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        initTextureView();
        initGestureView();
        initControllerView();
        initTipsView();
        initLoadingView();

        initOrientationWatchDog();
        hideAllViews();
    }

    private void hideAllViews() {
        if (null != mControllerView) {
            mControllerView.setVisibility(View.GONE);
        }
        if (null != mGestureView) {
            mGestureView.setVisibility(View.GONE);
        }
        if (null != mTipsView) {
            mTipsView.setVisibility(View.GONE);
        }
        hideLoadingView();
    }

    /**
     * The surface can appear before or after the player exists, so it is attached here when the
     * player is ready and again in onPrepared.
     */
    private void initTextureView() {
        mTextureView = new RenderView(getContext());
        mContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                playSurface = new Surface(surface);
                if (null != mPlayer) {
                    mPlayer.setSurface(playSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself once the
                // wrapping Surface is released.
                if (null != playSurface) {
                    playSurface.release();
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    private void initControllerView() {
        mControllerView = new ControllerView(getContext());
        mContainer.addView(mControllerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Gives the controls a back-reference so their buttons call playOrPause, seekTo,
        // selectDefinition and the other public methods here.
        mControllerView.attachedToPlayView(this);
        mControllerView.setPlayState(false);
        mControllerView.setProgress(0, 0);

    }

    private void initGestureView() {
        mGestureView = new GestureView(getContext());
        mGestureView.attachedToPlayView(this);
        mContainer.addView(mGestureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void initTipsView() {
        mTipsView = new TipsView(getContext());
        mContainer.addView(mTipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipsView.setVisibility(View.GONE);
    }

    private void initLoadingView() {
        mLoadingView = new PlayerLoadingView(getContext());
        mContainer.addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingView.setVisibility(GONE);

    }

    private void showLoadingView() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    private void hideLoadingView() {
        if (null != mLoadingView) {
            mLoadingView.setVisibility(GONE);
        }
    }

    private void initOrientationWatchDog() {
        mOrientationWatchDog = new OrientationWatchDog(getContext());
        // Landscape in either direction always requests full screen; turning to portrait only
        // leaves full screen when currently full screen. Calls are made only when the watcher
        // passes anim as true.
        mOrientationWatchDog.setOnOrientationListener(new OrientationWatchDog.OnOrientationListener() {
            @Override
            public void changedToLandForwardScape(boolean anim) {
                if (anim) {
                    setScreenOrientation(true);
                }
            }

            @Override
            public void changedToLandReverseScape(boolean anim) {
                if (anim) {
                    setScreenOrientation(true);
                }
            }

            @Override
            public void changedToPortrait(boolean anim) {
                if (isFullScreen && anim) {
                    // Passes false for the intercept flag so a physical turn to portrait always
                    // requests portrait orientation, even when interceptScreenChange is set.
                    setScreenOrientation(false, false);
                }
            }
        });
    }

    /**
     * The player comes from a manager keyed by the activity, and listeners are wired only on first
     * creation because later calls see a non-null mPlayer.
     */
    private void initPlayer() {
        if (null == mPlayer) {
            CCPlayerView view = this;
            mPlayer = CCPlayerManager.getInstance(mActivity).getPlayer();
            mPlayer.setOnPreparedListener(this::onPrepared);
            mPlayer.setOnCompletionListener(this::onCompletion);
            mPlayer.setOnInfoListener((what, extra) -> {
                switch (what) {
                    case 701: // buffering start
                        // A buffering start shows the spinner only when there is no network for a
                        // remote video; otherwise ordinary buffering is left without an indicator.
                        if (isNoNet()) {
                            showToast("无网络，请检查您的网络");
                            showLoadingView();
                        }
                        break;
                    case 702: // buffering end
                        hideLoadingView();
                        break;
                }
            });
            mPlayer.setOnBufferingUpdateListener(percent -> {
                if (null != mControllerView) {
                    mControllerView.setSecondaryProgress(percent);
                }
            });
            mPlayer.setOnCustomErrorListener((what, error) -> {
                // HuodeException carries its own detail text, which is logged in place of the
                // generic localized message.
                log("custom error " + what + " --- msg = " + (error instanceof HuodeException ? ((HuodeException) error).getDetailMessage() : error.getLocalizedMessage()));
                // With no network the retry/exit panel shows a network message; any other error
                // shows a toast with the code and then the generic error panel with extra fixed at
                // 0.
                if (isNoNet()) {
                    showNoNet();
                } else {
                    showToast("视频播放出错了,请重新选择(" + what + ")");
                    showErrorView(what, 0);
                }
            });
            // Plain player errors go straight to showErrorView with their what/extra pair.
            mPlayer.setOnErrorListener(view::showErrorView);
            // The reported width and height are not used directly; setSurfaceSize re-reads the
            // size from the player.
            mPlayer.setOnVideoSizeChanged((width,height)->{
                setSurfaceSize(width,height);
            });
        }
    }

    /**
     * Order matters: reset stops the previous video and clears ids before hasPlay is set and the
     * new listeners and loading state are shown.
     */
    private void preparedPlay() {
        reset();
        hasPlay = true;
        initPlayer();
        hideAllViews();
        showLoadingView();
        setKeepScreenOn(true);//设置屏幕常亮
        startOrientationWatch();
        getAudioFocus();
    }

    /**
     * Clears the timer first so no tick reads position from a player that is being stopped. Does
     * not touch lastPosition, so a resume point set before a play call survives.
     */
    private void reset() {
        cancelTimer();
        isPrepared = false;
        currentPosition = 0;
        videoId = "";
        path = "";
        if (null != mPlayer) {
            mPlayer.pause();
            mPlayer.stop();
            mPlayer.reset();//停止上一个视频播放
        }
        if (null != mControllerView) {
            mControllerView.reset();
        }
        if (null != mOrientationWatchDog) {
            mOrientationWatchDog.stopWatch();
        }
    }

    /**
     * Runs after each successful prepare, including re-prepares after errors, definition changes
     * and retries, so it reapplies speed and resume position each time.
     */
    private void onPrepared() {
        hideAllViews();
        isPrepared = true;
        if (null == mControllerView) {
            return;
        }
        mControllerView.setVisibility(VISIBLE);
        if (null != mGestureView) {
            mGestureView.setVisibility(VISIBLE);
        }
        if (isLocalVideo) {
            mControllerView.showDefinition(false);
        } else {
            // Remote videos list their available definitions in the controls; local files hide the
            // definition switch.
            mControllerView.setDefinitionData(mPlayer.getDefinitions());
        }
        // Reapplies the speed chosen in the controls because a re-prepared stream would otherwise
        // lose it.
        float mCurrentSpeed = mControllerView.getCurrentSpeed();
        mPlayer.setSpeed(mCurrentSpeed);

        totalDuration = mPlayer.getDuration();

        start();
        // Seeks only when the resume point is more than 4 seconds before the end; for example with
        // a 600000 ms video, 598000 is ignored and playback starts from 0, while 120000 is
        // restored. lastPosition is zeroed either way so it applies once.
        if (lastPosition > 0) {
            if (lastPosition < (totalDuration - 4000)) {
                log("seek to " + lastPosition);
                mPlayer.seekTo(lastPosition);
            }
            lastPosition = 0;
        }

        if (null != playSurface) {
            mPlayer.setSurface(playSurface);
        }
    }

    private void setSurfaceSize(int w, int h) {
        if (null == mPlayer) {
            return;
        }
        if (mTextureView != null) {
            log("onVideoSizeChange w = "+mPlayer.getVideoWidth()+" -- h = "+mPlayer.getVideoHeight());
            mTextureView.setVideoSize(mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
        }
    }

    /**
     * pause saves the stopping point first; then the position is reset to 0 in memory and in the
     * store so the next play starts from the beginning, while the bar shows the full length.
     */
    private void onCompletion() {
        pause();
        currentPosition = 0;
        log("onCompletion  ");
        if (null != mControllerView && null != mPlayer) {
            mControllerView.setProgress(totalDuration, totalDuration);
        }
        if (!TextUtils.isEmpty(videoId)) {
            MMkvExt.INSTANCE.setVideoPlayPosition(videoId, 0);
        }
        if (null != outListener) {
            outListener.onPlayCompleted();
        }
    }

    /**
     * Local files never count as offline; a network status of 0 from MultiUtils is treated as no
     * connection.
     */
    private boolean isNoNet() {
        return MultiUtils.getNetWorkStatus(mActivity) == 0 && !isLocalVideo;
    }

    /**
     * Posted to the UI thread so it can be called from player callbacks on any thread. The
     * retry/exit lambdas return null because the tips view expects value-returning callbacks.
     */
    private void showNoNet() {
        log("error no net  ");
        mActivity.runOnUiThread(() -> {
            hideAllViews();
            pauseAndNeedRePrepared();
            if (null != mTipsView) {
                mTipsView.showErrorView("网络异常，请检查您的网络链接", "退出", "重试", () -> {
                    exitPlay();
                    return null;
                }, () -> {
                    retry();
                    return null;
                });
            }
        });
    }

    /**
     * Same flow as showNoNet but with the error code in the message; pauseAndNeedRePrepared keeps
     * the position so a retry resumes there.
     */
    private void showErrorView(int what, int extra) {
        log("error what = " + what + "--- extra = " + extra);
        mActivity.runOnUiThread(() -> {
            hideAllViews();
            pauseAndNeedRePrepared();
            if (null != mTipsView) {
                mTipsView.showErrorView("播放出现异常（" + what + "）", "退出", "重试", () -> {
                    exitPlay();
                    return null;
                }, () -> {
                    retry();
                    return null;
                });
            }
        });
    }

    private void exitPlay() {
        if (isFullScreen) {
            setScreenOrientation(false);
        }
        if (null != outListener) {
            outListener.onErrorExitClick();
        }
    }

    /**
     * rePrepared leads to onPrepared, which seeks to the lastPosition captured when the error
     * paused playback.
     */
    private void retry() {
        hideAllViews();
        showLoadingView();
        if (null != mPlayer) {
            mPlayer.rePrepared();
        }
    }

    /**
     * When not prepared, for example after an error, this re-prepares the source instead of
     * calling start, and onPrepared then starts playback.
     */
    public void playOrPause() {
        if (null == mPlayer) {
            return;
        }
        log("playOrPause  ");
        if (mPlayer.isPlaying()) {
            pause();
        } else {
            if (isPrepared) {
                start();
            } else {//如果还未准备好，重新prepared
                showLoadingView();
                mPlayer.rePrepared();
            }
        }
    }

    /**
     * Saves the position per video id and releases audio focus, so every pause path, including
     * focus loss and backgrounding, persists progress.
     */
    private void pause() {
        log("pause");
        if (null != mPlayer) {
            // the place playback stops at, not the progress timer's last sample (up to a second earlier)
            if (isPrepared) currentPosition = mPlayer.getCurrentPosition();
            mPlayer.pause();
        }
        if (null != mControllerView) {
            mControllerView.setPlayState(false);
        }
        cancelTimer();
        // Skipped when no video id is known, such as after reset, or after onStop cleared hasPlay.
        if (null != mPlayer && !TextUtils.isEmpty(videoId) && hasPlay) {
            //记录播放时长
            log("save play position = " + currentPosition);
            MMkvExt.INSTANCE.setVideoPlayPosition(videoId, currentPosition);
        }
        if (null != mAudioManager) {
            mAudioManager.abandonAudioFocus(listener);
        }
    }

    /**
     * Restarts the one-second progress timer and takes audio focus on each start.
     */
    private void start() {
        log("start");
        if (null != mPlayer) {
            mPlayer.start();
        }
        if (null != mControllerView) {
            mControllerView.setPlayState(true);
        }
        startTimer();
        getAudioFocus();
    }

    /**
     * isPrepared is cleared before pause, so pause does not re-read the player and lastPosition
     * keeps the last timer sample; onPrepared later seeks back to it.
     */
    private void pauseAndNeedRePrepared() {
        isPrepared = false;
        lastPosition = currentPosition;
        pause();
    }

    /**
     * Switching definition re-prepares the stream, so the current position is kept as lastPosition
     * and restored in onPrepared.
     */
    public void selectDefinition(DefinitionInfo info) {
        if (null == mPlayer) {
            return;
        }
        log("selectDefinition  ");
        pauseAndNeedRePrepared();
        showLoadingView();
        mPlayer.setDefinition(info);
    }

    public void setSpeed(float speed) {
        if (null == mPlayer) {
            return;
        }
        log("setSpeed  ");
        mPlayer.setSpeed(speed);
    }

    public AudioManager getAudioManager() {
        return mAudioManager;
    }

    public void seekTo(long pos) {
        if (null != mPlayer) {
            mPlayer.seekTo(pos);
        }
    }

    /**
     * Captures the position when a touch begins; horizontal scroll offsets are measured from it.
     */
    public void onDownPress() {
        if (null == mPlayer) {
            return;
        }
        oldProgress = mPlayer.getCurrentPosition();
    }

    /**
     * Only seeks if a horizontal scroll set inTouch, so a simple tap does not seek to a stale
     * newProgress.
     */
    public void onGestureEnd() {
        if (null == mPlayer) {
            return;
        }
        if (inTouch) {
            setInTouch(false);
            mPlayer.seekTo(newProgress);
        }
    }

    public void setInTouch(boolean inTouch) {
        this.inTouch = inTouch;
        if (null != mControllerView) {
            mControllerView.setTouch(inTouch);
        }
    }

    public void onSingleClick() {
        if (null != mPlayer) {
            if (null != mControllerView) {
                if (mControllerView.getVisibility() == VISIBLE) {
                    mControllerView.setVisibility(GONE);
                } else {
                    mControllerView.setVisibility(VISIBLE);
                }
            }
        }
    }

    public void onDoubleClick() {
        if (null == mPlayer) {
            return;
        }
        playOrPause();
    }

    /**
     * Maps drag distance to time across the view width: with width 1000 px, a 250 px drag, a
     * 600000 ms video and oldProgress 100000, newProgress is 100000 + 0.25 * 600000 = 250000.
     * Results are clamped to 0..totalDuration, and only the bar updates until onGestureEnd seeks.
     */
    public void onHorizontalScroll(float startX, float start, float end) {
        if (null == mPlayer || null == mControllerView) {
            return;
        }
        newProgress = (int) (oldProgress + (end - start) / getWidth() * totalDuration);
        if (newProgress < 0) {
            newProgress = 0;
        }
        if (newProgress > totalDuration) {
            newProgress = (int) totalDuration;
        }
        // Marks the drag so timer ticks stop overwriting the previewed position on the bar.
        setInTouch(true);
        mControllerView.setProgress(newProgress, totalDuration);
    }

    /**
     * Handles the on-screen back button: the host listener can consume it by returning true;
     * otherwise the view leaves full screen by toggling the container or by requesting portrait.
     */
    public void onBackClick() {
        boolean canExit = true;
        if (null != outListener) {
            canExit = !outListener.onBackClick();
        }
        if (canExit) {// 如果没有返回 true 退出播放
            if (interceptScreenChange) {
                changeVideoContainer();
            } else {
                onBack();
            }
        }
    }

    /**
     * Handles the system back key for the host; returning true consumes it while the screen is
     * locked or full screen, and false lets the activity go back.
     */
    public boolean onOutBackClick() {
        if (isScreenLock) {
            return true;
        }
        if (isFullScreen) {
            if (interceptScreenChange) {
                changeVideoContainer();
            } else {
                onBack();
            }
            return true;
        }
        return false;
    }

    /**
     * Removing pending messages first keeps a single tick chain running even if start is called
     * repeatedly.
     */
    private void startTimer() {
        cancelTimer();
        mTimerHandler.sendEmptyMessage(0);
    }

    private void cancelTimer() {
        mTimerHandler.removeMessages(0);
    }

    private void showToast(String text){
        mActivity.runOnUiThread(() -> ToastUtil.showToast(mActivity,text));
    }

    private OnPlayClickListener outListener;

    /**
     * Runs on the main looper so progress updates touch views safely; each tick re-posts itself
     * every 1000 ms until cancelTimer removes it.
     */
    private final Handler mTimerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!inTouch) {
                setPlayDuration();
            }
            mTimerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Stops updating once the view is detached or the activity is finishing, though the tick chain
     * continues until cancelled.
     */
    private void setPlayDuration() {
        if (!isAttachedToWindow() || mActivity.isFinishing()) {
            return;
        }
        if (mPlayer != null) {
            currentPosition = mPlayer.getCurrentPosition();
            if (null != mControllerView) {
                mControllerView.setProgress(currentPosition, totalDuration);
            }
        }
    }

    /**
     * Cancels ticks so the handler stops re-posting while the view is off-window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        log("cc player onDetachedFromWindow");
        cancelTimer();
    }

    /**
     * Must be called before any play call; it supplies the activity used for toasts, UI-thread
     * posting, orientation requests and the audio service.
     */
    public void attachedToActivity(FragmentActivity activity) {
        this.mActivity = activity;
        if (null != mGestureView) {
            mGestureView.attachedToActivity(activity);
        }
        mAudioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
    }

    private void getAudioFocus() {
        if (null != mAudioManager) {
            // Requests lasting focus on the music stream; the shared listener pauses playback when
            // focus changes to anything else.
            mAudioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void startOrientationWatch() {
        if (hasPlay) {
            if (null != mOrientationWatchDog) {
                mOrientationWatchDog.startWatch();
            }
        }
    }

    /**
     * Uses the view-wide intercept setting to decide whether leaving full screen also requests
     * portrait.
     */
    public void setScreenOrientation(boolean isFullScreen) {
        setScreenOrientation(isFullScreen, interceptScreenChange);
    }

    /**
     * Screen lock blocks every orientation change. Going full screen always requests sensor
     * landscape; leaving it only forces portrait when not intercepted, but the layout switch runs
     * in both cases.
     */
    public void setScreenOrientation(boolean isFullScreen, boolean interceptPortScreenChange) {
        log("setScreenOrientation  isFullScreen = " + isFullScreen + " --- interceptPortScreenChange = " + interceptPortScreenChange);
        if (isScreenLock) {
            return;
        }
        if (isFullScreen) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (!interceptPortScreenChange) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setScreenOrientationLayout(isFullScreen);
    }

    /**
     * Toggles the full-screen layout without requesting any activity orientation.
     */
    public void changeVideoContainer() {
        if (isScreenLock) {
            return;
        }
        setScreenOrientationLayout(!isFullScreen);
    }

    public void changeLayout() {
        setScreenOrientation(!isFullScreen);
    }

    /**
     * The flag is set before the intercept check so state stays correct even when the host handles
     * the layout.
     */
    private void changeToLand() {
        this.isFullScreen = true;

        if (interceptDefaultLayout) {
            return;
        }
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        FrameLayout mDecorView = mActivity.findViewById(android.R.id.content);
        mDecorView.addView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        hideStatusNavigationBar(mActivity);
    }

    private void changeToPort() {
        this.isFullScreen = false;
        if (interceptDefaultLayout) {
            return;
        }
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        addView(mContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setDecorVisible(mActivity);
    }

    /**
     * Combines the full-screen window flag with sticky immersive flags so bars swiped into view
     * hide again.
     */
    private void hideStatusNavigationBar(Activity activity) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN//全屏
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); // hide nav bar;

    }

    private void setDecorVisible(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//去掉Activity的全屏Flag
        // Replaces all system UI flags with only the light status bar flag, which also drops the
        // immersive flags set for full screen.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void log(String msg) {
        LogUtils.d("cc video -- " + msg);
    }

    /**
     * Throws if no activity is attached. Before reset wipes videoId and currentPosition, the
     * previous video's position is saved under its old id.
     */
    public void playNet(String videoId) {
        if (mActivity == null) {
            throw new IllegalStateException("必须先attached才能播放");
        }
        if (TextUtils.isEmpty(videoId)) {
            showToast("视频链接异常，请重新选择");
            return;
        }
        if (null != mPlayer && !TextUtils.isEmpty(videoId)) {
            if (!TextUtils.isEmpty(this.videoId) && currentPosition > 0) {
                log("save last video id = " + this.videoId + " -- pos = " + currentPosition);
                MMkvExt.INSTANCE.setVideoPlayPosition(this.videoId, currentPosition);
            }
        }
        log("playNet videoId= " + videoId);
        preparedPlay();

        this.videoId = videoId;
        isLocalVideo = false;
        // A positive lastPosition from setPlayPosition takes priority over the stored resume
        // point.
        if (!TextUtils.isEmpty(this.videoId) && lastPosition <= 0) {
            lastPosition = MMkvExt.INSTANCE.getVideoPlayPosition(this.videoId);
            log("local save play position = " + lastPosition);
        }
        mPlayer.playNet(this.videoId);
    }

    public void setHideNoteScreenShot(boolean hideNoteScreenShot) {
        this.hideNoteScreenShot = hideNoteScreenShot;
    }

    /**
     * Requires an existing file. Because preparedPlay clears videoId, the stored-position lookup
     * below only runs when an id was set in between.
     */
    public void playLocal(String path) {
        if (mActivity == null) {
            throw new IllegalStateException("必须先attached才能播放");
        }
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            showToast("视频地址异常，请重新选择");
            return;
        }
        log("playLocal path= " + path);
        preparedPlay();
        this.path = path;
        isLocalVideo = true;
        if (!TextUtils.isEmpty(videoId) && lastPosition <= 0) {
            lastPosition = MMkvExt.INSTANCE.getVideoPlayPosition(videoId);
            log("local save play position = " + lastPosition);
        }
        mPlayer.playLocal(path);
    }

    public boolean hasPlay() {
        return hasPlay;
    }

    public boolean getScreenOrientation() {
        return this.isFullScreen;
    }

    /**
     * Returns early when already in the requested mode, so the container is never reparented
     * twice.
     */
    public void setScreenOrientationLayout(boolean isFullScreen) {
        log("setScreenOrientation  this.isFullScreen = " + this.isFullScreen);
        log("setScreenOrientation  isFullScreen = " + isFullScreen);
        if (this.isFullScreen == isFullScreen) {
            return;
        }
        if (isFullScreen) {
            changeToLand();
        } else {
            changeToPort();
        }

        if (null != mControllerView) {
            mControllerView.setScreenOrientation(isFullScreen);
        }
        if (null != mTextureView) {
            mTextureView.setScreenOrientation(isFullScreen);
        }
    }

    public void setInterceptDefaultLayout(boolean interceptDefaultLayout) {
        this.interceptDefaultLayout = interceptDefaultLayout;
    }

    public void setInterceptScreenChange(boolean interceptScreenChange) {
        this.interceptScreenChange = interceptScreenChange;
    }

    public void setScreenLock(boolean screenLock) {
        this.isScreenLock = screenLock;
        log("isScreenLock = " + isScreenLock);
        if (null != mControllerView) {
            mControllerView.setScreenLock(isScreenLock);
        }
        if (null != mGestureView) {
            mGestureView.setScreenLock(isScreenLock);
        }
    }

    public void showPortTitle(boolean showPortTitle) {
        if (null != mControllerView) {
            mControllerView.showPortTitle(showPortTitle);
        }
    }

    public void setVideoTitle(String title) {
        if (null != mControllerView) {
            mControllerView.setVideoTitle(title);
        }
    }

    /**
     * Takes seconds and stores milliseconds: a value of 90 gives a 90000 ms resume point for the
     * next prepare.
     */
    public void setPlayPosition(long pos) {
        lastPosition = pos * 1000L;
    }

    public void hideTopAllViews(boolean hide) {
        if (null != mControllerView) {
            mControllerView.hideTopAllViews(hide);
        }
    }

    /**
     * Resumes only playback that onPause stopped, and restarts orientation watching only once a
     * video has been started.
     */
    public void onResume() {
        if (pauseInBg) {
            start();
            pauseInBg = false;
        }
        startOrientationWatch();
    }

    /**
     * Pauses a playing video unless the stored setting allows background play; orientation
     * watching stops either way.
     */
    public void onPause() {
        if (!MMkvExt.INSTANCE.getVideoPlayInBg()) {
            if (null != mPlayer && mPlayer.isPlaying()) {
                pauseInBg = true;
                pause();
            }
        }
        if (null != mOrientationWatchDog) {
            mOrientationWatchDog.stopWatch();
        }
    }

    /**
     * pause runs before reset so the current position is saved while the video id is still set;
     * clearing hasPlay blocks later saves and orientation watching.
     */
    public void onStop() {
        pause();
        reset();
        hasPlay = false;
    }

    /**
     * Drops child view references after stopping; every use of them is null-checked, so later
     * calls become no-ops for those views.
     */
    public void onDestroy() {
        onStop();
        lastPosition = 0;
        mControllerView = null;
        mGestureView = null;
        mTipsView = null;
        mLoadingView = null;
        if (null != mOrientationWatchDog) {
            mOrientationWatchDog.destroy();
        }
        mOrientationWatchDog = null;
    }

    public void setOnPlayClickListener(OnPlayClickListener listener) {
        this.outListener = listener;
    }


    /**
     * @return 是否处理了back 处理了不会随之执行activity的back
     */
    public boolean onBack() {
        // Leaving full screen goes through setScreenOrientation, so it is ignored while locked yet
        // still reports the back as handled.
        if (isFullScreen) {
            setScreenOrientation(false);
            return true;
        }
        return false;
    }

    public interface OnPlayClickListener {

        //返回 true 表示已自行处理回退事件，playView 不再处理
        boolean onBackClick();

        /**
         * Called when the user taps exit on an error panel, after full screen has been left.
         */
        void onErrorExitClick();

        /**
         * Called when playback finishes, after the saved position has been reset to 0.
         */
        void onPlayCompleted();

    }

    /**
     * Stored only for callers to read back through the getters below.
     */
    public void saveSomeParams(boolean savePlayHistory, String course_id, String course_type, String courseName, String chapter_id, String title) {
        this.savePlayHistory = savePlayHistory;
        this.course_id = course_id;
        this.course_type = course_type;
        this.courseName = courseName;
        this.chapter_id = chapter_id;
        this.title = title;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }


    /**
     * True only when history saving was requested, the current video is prepared, and both course
     * and chapter ids are non-empty.
     */
    public boolean isSavePlayHistory() {
        return savePlayHistory && isPrepared && !TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(chapter_id);
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public long getTotalDuration() {
        return totalDuration;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Pauses on any focus change other than a full gain, which includes transient losses and
     * ducking; playback does not resume by itself when focus returns.
     */
    private final AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                log("AUDIOFOCUS_LOSS");
                if (null != mPlayer && mPlayer.isPlaying()) {
                    pause();
                }
            }
        }
    };

}
