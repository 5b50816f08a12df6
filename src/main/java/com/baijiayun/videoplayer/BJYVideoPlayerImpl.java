/*
 * Provides video playback for online videos, given either a resolved item or an id plus token, and
 * for downloaded videos, on top of one media player instance. Online ids are resolved
 * asynchronously through the data loader. The resolved item configures the data source helper,
 * which is then handed to the player, and playback starts from a remembered or requested offset.
 * Player status, event and error callbacks and a periodic counter update shared seek and buffer
 * markers and fan out to listener lists. Errors can trigger a CDN switch, a retry or a refetch.
 * bindPlayerView must precede play, pause and stop, and release must come last.
 */
package com.baijiayun.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.baijiayun.constant.MediaPlayerDebugInfo;
import com.baijiayun.constant.VideoDefinition;
import com.baijiayun.download.DownloadModel;
import com.baijiayun.network.request.PBSDKReportModel;
import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.playback.bean.PBEv2FileData;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.dataloader.PlayerDataLoader;
import com.baijiayun.playback.util.LPDeviceUuidFactory;
import com.baijiayun.playback.util.LPRxUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.BJYVideoInfo;
import com.baijiayun.videoplayer.bean.LPHorseLamp;
import com.baijiayun.videoplayer.bean.SubtitleItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.VideoQuizListModel;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;
import com.baijiayun.videoplayer.event.OnCounterListener;
import com.baijiayun.videoplayer.event.OnErrorEventListener;
import com.baijiayun.videoplayer.event.OnPlayerEventListener;
import com.baijiayun.videoplayer.listeners.OnBufferedUpdateListener;
import com.baijiayun.videoplayer.listeners.OnBufferingListener;
import com.baijiayun.videoplayer.listeners.OnPlayerErrorListener;
import com.baijiayun.videoplayer.listeners.OnPlayerStatusChangeListener;
import com.baijiayun.videoplayer.listeners.OnPlayingTimeChangeListener;
import com.baijiayun.videoplayer.listeners.OnSeekCompleteListener;
import com.baijiayun.videoplayer.listeners.OnSeekSwitchVideoListener;
import com.baijiayun.videoplayer.listeners.OnTokenInvalidListener;
import com.baijiayun.videoplayer.listeners.OnVideoQuizListUpdateListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.IPlayer;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.baijiayun.videoplayer.player.error.PlayerError;
import com.baijiayun.videoplayer.subtitle.OnCubChangeListener;
import com.baijiayun.videoplayer.util.NetUtils;
import com.baijiayun.videoplayer.util.VideoDataSourceHelper;
import com.baijiayun.videoplayer.util.VideoPlayerUtils;
import com.baijiayun.videoplayer.widget.BJYPlayerView;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Public positions and offsets here are whole seconds, while the player works in milliseconds, so
 * values are multiplied or divided by 1000 at each boundary.
 */
class BJYVideoPlayerImpl implements IBJYVideoPlayer {

    // ========== 配置常量 ==========
    private static final String TAG = "BJYVideoPlayerImpl";
    private static final String PLAYBACK_APP_NAME = "点播";
    private static final String PLAYBACK_SDK_VERSION = "4.0.0-alpha";
    private static final String ALI_LOG_URL_KEY = "ali_log_url";
    private static final String ALI_LOG_LEVEL_KEY = "ali_log_level";

    // ========== 核心组件 ==========
    public IPlayer player;
    public SubtitleEngine subtitleEngine;
    public PlayerDataLoader dataLoader;
    public VideoDataSourceHelper dataSourceHelper;
    public CounterTimer counterTimer;
    public BJYPlayerView playerView;
    public PlayerStateTracker playerStateTracker;
    public BreakPointMemory breakPointMemory;
    public OnTokenInvalidListener tokenInvalidListener;
    public Context context;
    /**
     * Persists the remote log URL and level from the partner config so local playback can
     * configure the reporter without fetching video info.
     */
    public MMKV logStore = MMKV.mmkvWithID("aliLog");
    /**
     * Bound to the main looper, so the delayed CDN retry posted from the error listener runs on
     * the main thread; release clears its queue.
     */
    public Handler mainHandler;

    // ========== 底层功能 ==========
    public String accessToken;
    /**
     * Kept so a refetch after an HTTP 403 and the token-refresh retry can pass the same legacy
     * token again.
     */
    public String deprecatedToken;
    public Disposable loadVideoInfoDisposable;
    public Disposable loadVideoDisposable;
    public Disposable quizDisposable;
    /**
     * A BehaviorSubject, so a subscriber that joins after the item has loaded still receives the
     * latest item.
     */
    public BehaviorSubject<VideoItem> videoItemSubject; // 底层出发成功的videoItem
    public String userId = "";
    public Disposable quizAnswerDisposable;
    public Disposable keyFrameDisposable;
    public BehaviorSubject<KeyFrameModel> keyFrameSubject;

    // ========== 功能控制 ==========
    public boolean backgroundAudioSupported = true; //切后台是否支持音频播放（默认播放）
    /**
     * Set on lifecycle pause to whether the player was started; onResume resumes only when this is
     * true.
     */
    public boolean playingWhenPaused = false;
    public OnCubChangeListener cubChangeListener;
    public boolean looping = false;
    /**
     * One-shot flag, set by resetSeekState and consumed by the status listener on the next STARTED
     * state to reapply looping and speed.
     */
    public boolean pendingConfigApply = false;
    public float playRate = 1.0f;
    /**
     * Start position in seconds, used by play() when breakpoint memory is off; changeDefinition
     * and the error handlers set it so playback resumes at the same point.
     */
    public int seekOffset = 0;
    /**
     * Target of an in-flight seek in seconds, or -1 for none; while set, progress ticks at or
     * before it are suppressed.
     */
    public int pendingSeekSeconds = -1;
    /**
     * Last buffer position in seconds reported by the player, or -1 for none; progress ticks more
     * than 2 seconds away from it are suppressed.
     */
    public int lastBufferPositionSeconds = -1;
    /**
     * Counts consecutive suppressed progress ticks; once it exceeds 5 the next tick is reported
     * regardless of the markers.
     */
    public int stallCounter;
    /**
     * Last position seen by a counter tick; the -88011 error branch resumes from it rather than
     * querying the player.
     */
    public int currentPositionSeconds;
    /**
     * Position captured just before a seek, handed to seek-complete listeners as the start point.
     */
    public int lastSeekPosition = 0;

    // ========== 监听器与回调 ==========
    public CopyOnWriteArrayList<OnPlayerErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnPlayerStatusChangeListener> statusChangeListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnPlayingTimeChangeListener> playingTimeListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnBufferedUpdateListener> bufferedUpdateListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnBufferingListener> bufferingListeners = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<OnSeekCompleteListener> seekCompleteListeners = new CopyOnWriteArrayList<>();

    /**
     * The counter timer must exist before initPlayer, because bindPlayerCallbacks registers the
     * counter listener on it. The 1000 ms interval gives one progress tick per second at normal
     * speed.
     */
    public BJYVideoPlayerImpl(Context context) {
        dataLoader = new PlayerDataLoader(PBUtils.getUAString(context));
        dataSourceHelper = new VideoDataSourceHelper();
        counterTimer = new CounterTimer(1000);
        initPlayer(context);
        mainHandler = new Handler(Looper.getMainLooper());
        PlaybackLogReporter.getInstance().setUserAgent(PBUtils.getUAString(context));
        videoItemSubject = BehaviorSubject.create();
        keyFrameSubject = BehaviorSubject.create();
    }

    /**
     * Creates the media player, wires its status, event and error callbacks to this class, then
     * attaches the state tracker so it can observe the same player.
     */
    public final void initPlayer(Context context) {
        this.context = context;
        player = new MediaPlayerImpl(context);
        bindPlayerCallbacks();
        // init player tracker
        playerStateTracker = new PlayerStateTracker(context);
        playerStateTracker.attachPlayer(player);
    }

    @Override
    public void bindPlayerView(BJYPlayerView playerView) {
        this.playerView = playerView;
        this.playerView.setVideoPlayer(player);
    }

    /**
     * 设置在线视频
     **/
    @Override
    public void setupOnlineVideoWithVideoItem(VideoItem videoItem) {
        resetSeekState();
        dataSourceHelper.setVideoItem(videoItem);
        dataSourceHelper.makeOnlineVideoItem();
        playerStateTracker.recordVideoLoaded(dataSourceHelper.getVideoUri(), videoItem, dataSourceHelper.getSelectedDefinition(), dataSourceHelper.getVideoCDN(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        loadDataSourceAndTryToPlay();
    }

    @Override
    public void setupOnlineVideoWithId(long videoId, String token, @Deprecated String deprecatedToken) {
        PlaybackLogReporter.getInstance().logInfo("在线播放视频 setupOnlineVideoWithId videoId=" + videoId);
        resetSeekState();
        dataSourceHelper.setRuntimeVideoId(videoId);
        PlaybackLogReporter.getInstance().setVideoId(String.valueOf(videoId)).setTopic(PLAYBACK_APP_NAME);
        accessToken = token;
        this.deprecatedToken = deprecatedToken;
        loadVideoInfo(videoId, token, deprecatedToken);
    }

    @Override
    public void setupOnlineVideoWithId(long videoId, String token) {
        BJLog.d("setupOnlineVideoWithId play offset : " + seekOffset);
        setupOnlineVideoWithId(videoId, token, "");
    }

    @Override
    public void setupLocalVideoWithDownloadModel(DownloadModel downloadModel) {
        PlaybackLogReporter.getInstance().logInfo("离线播放视频 setupLocalVideoWithDownloadModel " + downloadModel.toString());
        resetSeekState();
        dataSourceHelper.makeLocalVideoItem(downloadModel);
        playerStateTracker.recordVideoLoaded(dataSourceHelper.getVideoUri(), dataSourceHelper.makeVideoItem(downloadModel), downloadModel.definition, "", downloadModel.totalLength);
        loadDataSourceAndTryToPlay();
    }

    @Override
    public boolean changeDefinition(VideoDefinition definition) {
        BJLog.d("changeDefinition : " + definition);
        if (definition == dataSourceHelper.getSelectedDefinition()) {
            return false;
        }
        if (!dataSourceHelper.hasDefinition(definition)) {
            if (dataSourceHelper.isOnlineVideo()) {
                return false;
            }
        }
        dataSourceHelper.changeSelectedDefinition(definition);
        playerStateTracker.recordDefinitionChange(definition.getType(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);
        seekOffset = getCurrentPosition();
        resetSeekState();
        prepareDataSource();
        play();
        return true;
    }

    @Override
    public boolean getSupportLooping() {
        return looping;
    }

    @Override
    public void supportLooping(boolean loop) {
        BJLog.d("set support looping : " + loop);
        // Only touches the player on an actual change; the stored flag is what
        // applyPlaybackSettings reapplies after a new source starts.
        if (loop != player.isLooping()) {
            player.setLooping(loop);
        }
        looping = loop;
    }

    @Override
    public void seek(int seconds) {
        if (getPlayerStatus() == PlayerStatus.STATE_IDLE || getPlayerStatus() == PlayerStatus.STATE_INITIALIZED) {
            seekOffset = seconds;
            player.start(seconds * 1000);
            return;
        }
        lastSeekPosition = getCurrentPosition();
        playerStateTracker.recordSeekStart();
        player.seekTo(seconds * 1000);
    }

    @Override
    public void play() {
        if (breakPointMemory != null && getVideoInfo() != null) {
            play(breakPointMemory.getPosition(getVideoInfo().getVideoId()));
        } else {
            play(seekOffset);
        }
    }

    @Override
    public void play(int seconds) {
        BJLog.d("play offset : " + seconds);
        if (dataSourceHelper.getVideoItem() == null) {
            BJLog.e("videoItem == null. 视频未初始化");
            return;
        }
        recordPlayPosition(true);
        seekOffset = seconds;
        switch (getPlayerStatus()) {
            case STATE_PREPARED:
                BJLog.d("STATE_PREPARED" + " start : " + seconds);
                player.start(seconds * 1000);
                if (seconds > 0) {
                    seek(seconds);
                }
                break;
            case STATE_STARTED:
                BJLog.d("STATE_STARTED" + " start : " + seconds);
                seek(seconds);
                break;
            default:
                BJLog.d("default start : " + seconds);
                player.start(seconds * 1000);
                break;
        }
        setScreenKeepOn(true);
    }

    @Override
    public void rePlay() {
        if (!isPlayLocalVideo()) {
            if (dataSourceHelper.getVideoItem() != null) {
                setupOnlineVideoWithVideoItem(dataSourceHelper.getVideoItem());
            } else if (!TextUtils.isEmpty(accessToken)) {
                setupOnlineVideoWithId(dataSourceHelper.getRuntimeVideoInfo().getVideoId(), accessToken);
            }
        } else {
            play();
        }
    }

    @Override
    public void pause() {
        pausePlayback();
        recordPlayPosition(true);
    }

    @Override
    public void stop() {
        BJLog.d("stop");
        player.stop();
        setScreenKeepOn(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        playingWhenPaused = getPlayerStatus() == PlayerStatus.STATE_STARTED;
        if (getPlayerStatus() != PlayerStatus.STATE_STARTED) {
            return;
        }
        if (!backgroundAudioSupported) {
            pausePlayback();
            PlaybackLogReporter.getInstance().logInfo("播放器退到后台，暂停播放");
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Resumes only if the player is paused, background audio is off, and it was playing when
        // the activity paused. This undoes exactly the pause made in onPause.
        if (getPlayerStatus() != PlayerStatus.STATE_PAUSED || backgroundAudioSupported || !playingWhenPaused) {
            return;
        }
        play();
        PlaybackLogReporter.getInstance().logInfo("播放器回到前台，继续播放");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        PlaybackLogReporter.getInstance().logInfo("播放器销毁");
        release();
    }

    @Override
    public void release() {
        videoItemSubject.onComplete();
        keyFrameSubject.onComplete();
        if (dataLoader != null) {
            dataLoader = null;
        }
        if (breakPointMemory != null) {
            breakPointMemory.close();
            breakPointMemory = null;
        }
        if (dataSourceHelper != null) {
            dataSourceHelper.release();
            dataSourceHelper = null;
        }
        if (player != null) {
            player.stop();
            player.destroy();
            player = null;
        }
        if (subtitleEngine != null) {
            subtitleEngine.release();
        }
        cubChangeListener = null;
        LPRxUtils.dispose(loadVideoInfoDisposable);
        LPRxUtils.dispose(loadVideoDisposable);
        LPRxUtils.dispose(quizDisposable);
        LPRxUtils.dispose(quizAnswerDisposable);
        LPRxUtils.dispose(keyFrameDisposable);
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (playerView != null) {
            // The shared log reporter is released only when a view had been bound.
            PlaybackLogReporter.getInstance().release();
        }
        playerView = null;
        unbindPlayerCallbacks();
        clearListeners();
        if (playerStateTracker != null) {
            playerStateTracker.release();
            playerStateTracker = null;
        }
    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {
        player.setAutoPlay(isAutoPlay);
    }

    @Override
    public void addOnPlayerStatusChangeListener(OnPlayerStatusChangeListener listener) {
        statusChangeListeners.add(listener);
    }

    @Override
    public void addOnPlayingTimeChangeListener(OnPlayingTimeChangeListener listener) {
        playingTimeListeners.add(listener);
    }

    @Override
    public void addOnBufferUpdateListener(OnBufferedUpdateListener listener) {
        bufferedUpdateListeners.add(listener);
    }

    @Override
    public void addOnPlayerErrorListener(OnPlayerErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void addOnBufferingListener(OnBufferingListener listener) {
        bufferingListeners.add(listener);
    }

    @Override
    public void addOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListeners.add(listener);
    }

    @Override
    public void addOnSeekSwitchVideoListener(OnSeekSwitchVideoListener onSeekSwitchVideoListener) {
    }

    public void clearListeners() {
        tokenInvalidListener = null;
        errorListeners.clear();
        playingTimeListeners.clear();
        bufferedUpdateListeners.clear();
        bufferingListeners.clear();
        seekCompleteListeners.clear();
        statusChangeListeners.clear();
    }

    /**
     * Prepares the source and starts playback, then rebuilds the subtitle engine from the current
     * item. The old engine is released, and a new one is created only when the item lists
     * subtitles. The first item marked default is selected; if none is marked, nothing is
     * selected. Local videos configure the log reporter from the values persisted in logStore.
     */
    public final void loadDataSourceAndTryToPlay() {
        BJLog.d("loadDataSourceAndTryToPlay");
        prepareDataSource();
        play();
        if (dataSourceHelper.getVideoItem() == null) {
            return;
        }
        if (subtitleEngine != null){
            subtitleEngine.release();
        }
        List<SubtitleItem> subtitleItems = dataSourceHelper.getVideoItem().subtitleItems;
        if (!VideoPlayerUtils.isEmptyList(subtitleItems)) {
            // Created only when the item lists subtitles; the listener registered earlier through
            // addCubChangeListener is carried over to it.
            subtitleEngine = new SubtitleEngine(this);
            subtitleEngine.setCubChangeListener(cubChangeListener);
            for (SubtitleItem item : subtitleItems) {
                if (item.isDefault) {
                    subtitleEngine.selectSubtitle(item.url);
                    break;
                }
            }
        }

        if (!dataSourceHelper.isOnlineVideo()) {
            PlaybackLogReporter.getInstance().setup(logStore.decodeString(ALI_LOG_URL_KEY), logStore.decodeInt(ALI_LOG_LEVEL_KEY));
        } else {
            PBSDKReportModel report = new PBSDKReportModel(context);
            report.sdkName = PLAYBACK_APP_NAME;
            report.sdkVersion = PLAYBACK_SDK_VERSION;
            report.appBuildVersion = "release-" + report.appVersion;
            report.partnerId = String.valueOf(dataSourceHelper.getVideoItem().videoInfo.partnerId);
            report.videoId = String.valueOf(dataSourceHelper.getVideoItem().videoId);
        }
    }

    @Override
    public void toggleSubtitleEngine(boolean enable) {
        // Assumes a subtitle engine was created in loadDataSourceAndTryToPlay.
        subtitleEngine.setEnabled(enable);
    }

    @Override
    public void changeSubtitlePath(String subPath) {
        List<SubtitleItem> subtitleItems = dataSourceHelper.getVideoItem().subtitleItems;
        if (!VideoPlayerUtils.isEmptyList(subtitleItems)) {
            for (SubtitleItem subtitleItem : subtitleItems) {
                subtitleItem.isDefault = subtitleItem.url.equals(subPath);
            }
        }
        subtitleEngine.selectSubtitle(subPath);
    }

    @Override
    public LPHorseLamp getHorseLamp() {
        if (dataSourceHelper == null) {
            return null;
        }
        return dataSourceHelper.getHorseLamp();
    }

    @Override
    public void enableBreakPointMemory(Context context) {
        BJLog.d("enable break point memory");
        if (breakPointMemory == null) {
            breakPointMemory = new BreakPointMemory(context);
        }
    }


    @Override
    public void getVideoQuizList(String videoId, String sliceType, String sliceId, final OnVideoQuizListUpdateListener onVideoQuizListUpdateListener) {
        LPRxUtils.dispose(quizDisposable);
        quizDisposable = dataLoader.getVideoQuizList(videoId, sliceType, sliceId).subscribe(new Consumer<VideoQuizListModel>() {
            @Override
            public void accept(@NonNull VideoQuizListModel videoQuizListModel) throws Exception {
                List<VideoQuizListModel.VideoQuizModel> quizList = videoQuizListModel.list;
                if (quizList != null && !quizList.isEmpty()) {
                    Iterator<VideoQuizListModel.VideoQuizModel> it = quizList.iterator();
                    while (it.hasNext()) {
                        VideoQuizListModel.VideoQuizModel quizModel = it.next();
                        if (!quizModel.isPopup) {
                            it.remove();
                        }
                    }
                    onVideoQuizListUpdateListener.init(quizList);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void sendVideoQuizAnswer(VideoQuizAnswerModel quizAnswerModel) {
        LPRxUtils.dispose(quizAnswerDisposable);
        quizAnswerDisposable = dataLoader.saveVideoQuizAnswer(quizAnswerModel).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object result) throws Exception {
                BJLog.d("sendVideoQuizAnswer: " + result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    @Override
    public void addCubChangeListener(OnCubChangeListener cubChangeListener) {
        this.cubChangeListener = cubChangeListener;
    }

    @Override
    public boolean isEnablePreventScreenCapture() {
        if (dataSourceHelper.getVideoItem().partnerConfig != null) {
            return dataSourceHelper.getVideoItem().partnerConfig.enablePreventScreenCapture;
        } else {
            return false;
        }
    }

    @Override
    public boolean isEnableVideoComment() {
        return dataSourceHelper.getVideoItem().partnerConfig != null && dataSourceHelper.getVideoItem().partnerConfig.enableVideoComment;
    }

    @Override
    public void supportBackgroundAudio(boolean backgroundAudioSupported) {
        this.backgroundAudioSupported = backgroundAudioSupported;
    }

    @Override
    public void setOnTokenInvalidListener(OnTokenInvalidListener listener) {
        tokenInvalidListener = listener;
    }

    @Override
    public void setPlayRate(float rate) {
        BJLog.d("setPlayRate : " + rate);
        if (rate < 0.5f || rate > 2f) {
            return;
        }
        player.setSpeed(rate);
        playRate = rate;
        counterTimer.setInterval((int) (1000 / playRate));
    }

    /**
     * Reports the duration in seconds for both the current and total arguments.
     */
    public void notifyDurationChanged() {
        for (OnPlayingTimeChangeListener l : playingTimeListeners) {
            l.onPlayingTimeChange(player.getDuration() / 1000, player.getDuration() / 1000);
        }
    }

    /**
     * Also clears the keep-screen-on flag, so a bound view is required.
     */
    public final void pausePlayback() {
        BJLog.d("pause");
        player.pause();
        setScreenKeepOn(false);
    }

    /**
     * Reapplied on the first STARTED state after a source change, once the player is running with
     * the new source.
     */
    public void applyPlaybackSettings() {
        player.setLooping(looping);
        player.setSpeed(playRate);
    }

    /**
     * Clears the seek and buffer markers so the first ticks of a new source are not suppressed. It
     * also arms pendingConfigApply, but only when a player exists.
     */
    public void resetSeekState() {
        pendingSeekSeconds = -1;
        lastBufferPositionSeconds = -1;
        if (player == null) {
            return;
        }
        pendingConfigApply = true;
    }

    public void prepareDataSource() {
        // Does nothing for an empty URI. For an ".ev2" URL, extra XOR source data is fetched once
        // per URL with its query parameters stripped and cached in the helper, so URLs differing
        // only in parameters share one fetch.
        String uri = dataSourceHelper.getVideoUri();
        if (!TextUtils.isEmpty(uri)) {
            if (VideoPlayerUtils.isTargetUrl(uri, ".ev2")) {
                String urlWithoutParams = VideoPlayerUtils.getUrlWithoutParams(uri);
                if (dataSourceHelper.getXorSourceData(urlWithoutParams) == null) {
                    PBEv2FileData xorSourceData = dataLoader.getXorSourceData(uri);
                    dataSourceHelper.setXorSourceData(urlWithoutParams, xorSourceData);
                }
            }
            player.setDataSource(dataSourceHelper);
        }
    }

    /**
     * Detaches every callback bindPlayerCallbacks installed, so no event reaches this object after
     * release.
     */
    public final void unbindPlayerCallbacks() {
        counterTimer.setListener(null);
        if (player != null) {
            player.setOnPlayerStatusChangeListener(null);
            player.setOnPlayerEventListener(null);
            player.setOnErrorEventListener(null);
        }
    }

    /**
     * Success hands the item to onVideoItemLoaded; failure goes to onVideoItemLoadFailed with the
     * same id and legacy token, so a token retry can repeat the request.
     */
    public final void loadVideoInfo(long videoId, String accessToken, String deprecatedToken) {
        BJLog.d("load video item");
        loadVideoInfoDisposable = dataLoader.getLoadVideoInfoObservable(videoId, accessToken, deprecatedToken).subscribe(new Consumer<VideoItem>() {
            @Override
            public void accept(@NonNull VideoItem videoItem) throws Exception {
                onVideoItemLoaded(videoItem);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                onVideoItemLoadFailed(videoId, deprecatedToken, throwable);
            }
        });
    }

    private void onVideoItemLoaded(VideoItem videoItem) throws Exception {
        // Observers are notified before the helper is configured, so they see the raw item even if
        // later steps throw.
        videoItemSubject.onNext(videoItem);
        dataSourceHelper.setVideoItem(videoItem);
        dataSourceHelper.makeOnlineVideoItem();
        if (videoItem.partnerConfig != null) {
            videoItem.partnerConfig.mergeConfig();
            // Merged partner config sets up the remote log reporter and is persisted so later
            // offline playback can reuse the same URL and level.
            PlaybackLogReporter.getInstance().setup(videoItem.partnerConfig.getStringConfig(ALI_LOG_URL_KEY), videoItem.partnerConfig.getIntConfig(ALI_LOG_LEVEL_KEY));
            logStore.encode(ALI_LOG_URL_KEY, videoItem.partnerConfig.getStringConfig(ALI_LOG_URL_KEY));
            logStore.encode(ALI_LOG_LEVEL_KEY, videoItem.partnerConfig.getIntConfig(ALI_LOG_LEVEL_KEY));
        }
        BJLog.d("load video success " + dataSourceHelper.getVideoUri());

        playerStateTracker.recordVideoLoaded(dataSourceHelper.getVideoUri(), videoItem, dataSourceHelper.getSelectedDefinition(), dataSourceHelper.getVideoCDN(), dataSourceHelper.getPlayItem() == null ? 0 : dataSourceHelper.getPlayItem().size);

        PlaybackLogReporter.getInstance().logInfo("加载完成，准备播放 url=" + dataSourceHelper.getVideoUri());
        reportSdkUsage(videoItem);
        loadDataSourceAndTryToPlay();
    }

    /**
     * Codes 5101 to 5103 inclusive are routed to the token-invalid listener when one is set. It
     * gets a callback that refetches with the new token while keeping the legacy token. Without a
     * listener, and for every other code, the error goes to the error listeners.
     */
    private void onVideoItemLoadFailed(long videoId, String deprecatedToken, Throwable throwable) throws Exception {
        BJLog.d("load video item fail: " + throwable.getMessage());
        PlaybackLogReporter.getInstance().logError("请求视频信息失败: " + throwable.getMessage());
        LPError error = PBUtils.convertException(throwable);
        if (error.getCode() >= 5101 && error.getCode() <= 5103) {
            if (tokenInvalidListener == null) {
                dispatchError(error.getCode(), error.getMessage());
                return;
            }
            tokenInvalidListener.onTokenInvalid(dataSourceHelper.getRuntimeVideoInfo().getVideoId(),
                    newToken -> retryLoadVideoInfo(videoId, deprecatedToken, newToken));
            return;
        }
        dispatchError(error.getCode(), error.getMessage());
    }

    private void retryLoadVideoInfo(long videoId, String deprecatedToken, String accessToken) {
        loadVideoInfo(videoId, accessToken, deprecatedToken);
    }

    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Throws IllegalStateException when no view is bound. The window flag is changed only when the
     * view's context is an Activity; other contexts are left alone.
     */
    public void setScreenKeepOn(boolean keepOn) {
        if (playerView == null) {
            throw new IllegalStateException("playerView is null, call bindPlayerView first!");
        }
        if (playerView.getContext() instanceof Activity) {
            Activity activity = (Activity) playerView.getContext();
            if (keepOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    /**
     * Each listener receives its own PlayerError instance.
     */
    public final void dispatchError(int code, String message) {
        for (OnPlayerErrorListener l : errorListeners) {
            l.onError(new PlayerError(code, message));
        }
    }

    /**
     * 上报SDK使用情况
     */
    public final void reportSdkUsage(VideoItem videoItem) {
        // Skipped when the item has no partner config. The report is posted to the partner's
        // reportSDKUrl with "/sdkreport" appended.
        if (videoItem.partnerConfig == null) {
            return;
        }
        PBSDKReportModel report = new PBSDKReportModel(context);
        report.sdkName = "BJVideoPlayerCore";
        report.sdkVersion = PLAYBACK_SDK_VERSION;
        report.appBuildVersion = "release-" + report.appVersion;
        report.partnerId = String.valueOf(videoItem.videoInfo.partnerId);
        report.videoId = String.valueOf(videoItem.videoId);
        SdkReporter.getInstance().sendReport(videoItem.partnerConfig.reportSDKUrl + "/sdkreport", report);
    }

    public OnCounterListener counterListener = new OnCounterListener() {
        @Override
        public void onCounterUpdated() {
            // Runs once per counter interval. Progress, buffer percentage and breakpoint saving
            // are skipped when the duration is not yet known (total <= 0).
            int current = getCurrentPosition();
            int total = getDuration();
            int bufferPercentage = getBufferPercentage();
            if (total > 0 && current >= 0) {
                // 未越过seek目标或与缓冲位置相差超过2秒时跳过进度回调，连续跳过超过5次后不再跳过
                currentPositionSeconds = current;
                // A tick is reported when it is past the pending seek target and, if a buffer
                // marker exists, within 2 s of it. For example, with a target of 30, current 29 is
                // suppressed, and with a buffer marker at 40, current 45 is suppressed. After six
                // consecutive suppressions stallCounter is 6 (> 5), so the next tick is reported
                // anyway.
                if (stallCounter > 5
                        || (current > pendingSeekSeconds
                                && (lastBufferPositionSeconds < 0
                                || Math.abs(current - lastBufferPositionSeconds) <= 2))) {
                    // After a reported tick both markers end up at -1, so suppression lasts only
                    // until the first accepted tick.
                    if (pendingSeekSeconds >= 0 || current == total) {
                        pendingSeekSeconds = -1;
                    }
                    if (lastBufferPositionSeconds >= 0 || current == total) {
                        lastBufferPositionSeconds = -1;
                    }

                    for (OnPlayingTimeChangeListener l : playingTimeListeners) {
                        l.onPlayingTimeChange(current, total);
                    }
                    stallCounter = 0;
                } else {
                    stallCounter++;
                }

                for (OnBufferedUpdateListener listener : bufferedUpdateListeners) {
                    listener.onBufferedPercentageChange(bufferPercentage);
                }
                // Periodic saves pass save=false; play, pause and seek completion pass true.
                if (getPlayerStatus() == PlayerStatus.STATE_STARTED) {
                    recordPlayPosition(false);
                }
            }
        }
    };

    @Override
    public Observable<VideoItem> getLoadVideoInfoObservable() {
        return videoItemSubject;
    }

    @Override
    public Observable<KeyFrameModel> getObservableOfRequestKeyFrameModel(String accessToken) {
        LPRxUtils.dispose(keyFrameDisposable);
        keyFrameDisposable = dataLoader.getVideoKeyFrameInformation(accessToken)
                .subscribe(this::onKeyFrameLoaded);
        return keyFrameSubject;
    }

    private void onKeyFrameLoaded(KeyFrameModel model) throws Exception {
        keyFrameSubject.onNext(model);
    }

    @Override
    public float getPlayRate() {
        return playRate;
    }

    @Override
    public BJYVideoInfo getVideoInfo() {
        return dataSourceHelper.getRuntimeVideoInfo();
    }

    @Override
    public PlayerStatus getPlayerStatus() {
        if (player == null) {
            return PlayerStatus.STATE_IDLE;
        }
        return player.getPlayerState();
    }

    @Override
    public int getVideoMemoryPoint(long videoId) {
        int position;
        if (breakPointMemory == null) {
            BreakPointMemory bpm = new BreakPointMemory(context);
            position = bpm.getPosition(videoId);
            bpm.close();
        } else {
            position = breakPointMemory.getPosition(videoId);
        }
        return position;
    }

    public void recordPlayPosition(boolean save) {
        // Saves only when memory is enabled and the runtime video has a positive id.
        if (breakPointMemory != null && getVideoInfo() != null && getVideoInfo().getVideoId() > 0) {
            breakPointMemory.savePosition(getVideoInfo().getVideoId(), getCurrentPosition(), getDuration(), save);
        }
    }

    /**
     * Codes not listed map to an empty string.
     */
    public final String getErrorMessage(int code) {
        String errorMsg = "";
        switch (code) {
            case 10080:
            case 10081:
                errorMsg = "播放错误";
                break;
            case -10000:
                errorMsg = "网络错误，请重试";
                break;
            case -10002:
                errorMsg = "播放异常，请重试";
                break;
        }
        return errorMsg;
    }

    public OnErrorEventListener errorListener = new OnErrorEventListener() {
        @Override
        public void onErrorEvent(int errorCode, Bundle extra) {
            // Every error is first logged to the counter timer and state tracker, then handled by
            // code.
            BJLog.e(TAG, "onError : code = " + errorCode + ", Message = " + (extra == null ? "no message" : extra.toString()));

            counterTimer.logEvent(errorCode, extra);
            playerStateTracker.recordEvent(errorCode, extra);

            switch (errorCode) {
                case -88019: {
                    int httpErrorCode = 0;
                    if (extra != null) {
                        httpErrorCode = extra.getInt("int_arg1", 0);
                    }
                    // For int_arg1 equal to 403, the video info is refetched from the current
                    // position. play() is called straight away if the player was started, while
                    // the refetch runs asynchronously.
                    if (httpErrorCode == 403) {
                        // http 403时重新获取视频信息，之前在播放则继续播放
                        long videoId = dataSourceHelper.getRuntimeVideoInfo().getVideoId();
                        PlayerStatus statusBeforePause = getPlayerStatus();
                        seekOffset = getCurrentPosition();
                        loadVideoInfo(videoId, accessToken, deprecatedToken);
                        if (statusBeforePause == PlayerStatus.STATE_STARTED) {
                            play();
                        }
                    }
                    PlaybackLogReporter.getInstance().logError("播放器报错，http error " + httpErrorCode);
                    break;
                }
                case -88011: {
                    // Pending handler work is removed so an earlier delayed retry does not run in
                    // addition to this handling.
                    seekOffset = currentPositionSeconds;
                    mainHandler.removeCallbacksAndMessages(null);
                    // With no extras, value stays Integer.MAX_VALUE, so it skips the -10001 and
                    // -10000 branches and goes to a CDN switch or a plain error. Bundle.getInt
                    // returns 0 for a missing key.
                    int value = Integer.MAX_VALUE;
                    if (extra != null) {
                        value = extra.getInt("int_arg1");
                    }
                    // -10001 retries the same source immediately. Otherwise, if the helper can
                    // switch CDN, markers are reset and a retry runs after 1 s. Only when no CDN
                    // remains is the error dispatched.
                    if (value == -10001) {
                        retryPlay();
                    } else if (dataSourceHelper.switchCDN()) {
                        BJLog.e(TAG, "switchCDN=" + dataSourceHelper.getVideoUri());
                        resetSeekState();
                        playerStateTracker.recordCdnSwitch(dataSourceHelper.getVideoUri(), dataSourceHelper.getVideoCDN());
                        // wait for 1s and retry.
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                retryPlay();
                            }
                        }, 1000);
                    } else {
                        String uri = dataSourceHelper.getVideoUri();
                        if (value == -10000) {
                            // -10000错误时若uri是本地文件，则修改错误码为-10002文件错误，并上报ijk日志
                            if (!TextUtils.isEmpty(uri) && uri.startsWith("/")) {
                                value = -10002;
                            }
                            reportIjkError();
                        }
                        dispatchError(value, getErrorMessage(value));
                        BJLog.e(TAG, "showError " + errorCode + ", msg=" + getErrorMessage(value));
                        PlaybackLogReporter.getInstance().logError("播放器报错, errorCode=" + errorCode + ", msg=" + getErrorMessage(value) + ", 播放地址="+uri+", 网络类型="+NetUtils.getNetworkTypeString(context));
                    }
                    break;
                }
                default: {
                    dispatchError(errorCode, (extra == null ? "no message" : extra.toString()));
                    PlaybackLogReporter.getInstance().logError("播放器报错，eventCode=" + errorCode + ", msg=" + (extra != null ? extra.toString() : "no message"));
                    break;
                }
            }

            // Extras are cleared only after every listener and logger above has read them.
            if (extra != null) {
                extra.clear();
            }
        }

        private void retryPlay() {
            loadDataSourceAndTryToPlay();
        }

        public final void reportIjkError() {
            // Requires a loaded item for the partner and video ids. The user id from setUserInfo
            // is preferred, and the device UUID is used otherwise.
            if (dataSourceHelper == null || dataSourceHelper.getVideoItem() == null) {
                return;
            }
            BJLog.e(TAG, "ijk -10000");
            LPRxUtils.dispose(loadVideoDisposable);
            String uuid;
            if (TextUtils.isEmpty(userId)) {
                uuid = LPDeviceUuidFactory.getInstance().getDeviceUuid(context).toString();
            } else {
                uuid = userId;
            }
            loadVideoDisposable = dataLoader.uploadIjkLog(context, dataSourceHelper.getVideoItem().videoInfo.partnerId + "", uuid, dataSourceHelper.getVideoItem().videoId + "").subscribe(new Consumer<Object>() {
                @Override
                public void accept(@NonNull Object result) throws Exception {
                    BJLog.d(TAG, "upload ijk log success");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {

                }
            });
        }
    };

    public OnPlayerStatusChangeListener statusListener = new OnPlayerStatusChangeListener() {
        @Override
        public void onStatusChange(PlayerStatus status) {
            // The one-shot config reapply happens before outside listeners run, so they observe
            // the restored speed and looping.
            playerStateTracker.recordStatus(status);
            if (pendingConfigApply && status == PlayerStatus.STATE_STARTED) {
                pendingConfigApply = false;
                applyPlaybackSettings();
            }

            for (OnPlayerStatusChangeListener l : statusChangeListeners) {
                l.onStatusChange(status);
            }
        }
    };

    public OnPlayerEventListener playerEventListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            counterTimer.logEvent(eventCode, bundle);
            playerStateTracker.recordEvent(eventCode, bundle);
            switch (eventCode) {

                // Refreshes duration listeners and clears both progress markers.
                case -99016: {
                    notifyDurationChanged();
                    pendingSeekSeconds = -1;
                    lastBufferPositionSeconds = -1;
                    break;
                }
                case -99014: {
                    // Listeners get the position captured in seek() and the position after the
                    // seek; the new position is then saved with save=true.
                    for (OnSeekCompleteListener l : seekCompleteListeners) {
                        l.onSeekComplete(lastSeekPosition, getCurrentPosition());
                    }
                    onPlayerReady();
                    recordPlayPosition(true);
                    BJLog.d("seek complete " + getCurrentPosition());
                    break;
                }
                case -99013: {
                    // int_data is read as milliseconds and stored as the seek target in seconds.
                    // An existing buffer marker is moved to the same target so the 2 s check
                    // compares against it.
                    pendingSeekSeconds = bundle.getInt("int_data") / 1000;
                    if (lastBufferPositionSeconds != -1) {
                        lastBufferPositionSeconds = pendingSeekSeconds;
                    }
                    break;
                }
                case -99010: {
                    for (OnBufferingListener l : bufferingListeners) {
                        l.onBufferingStart();
                    }
                    break;
                }
                case -99011: {
                    for (OnBufferingListener l : bufferingListeners) {
                        l.onBufferingEnd();
                    }
                    break;
                }
                case -99005: {
                    // int_arg1 is read as milliseconds and stored as the buffer marker in seconds.
                    lastBufferPositionSeconds = bundle.getInt("int_arg1") / 1000;
                    break;
                }
                case -99017: {
                    // Forwards width, height, rotation and the SAR denominator from the extras to
                    // the view when both exist.
                    if (bundle != null) {
                        int width = bundle.getInt("int_arg1");
                        int height = bundle.getInt("int_arg2");
                        int rotate = bundle.getInt("int_arg3");
                        int sar_den = bundle.getInt("int_arg4");
                        if (playerView != null) {
                            playerView.onVideoSizeChange(width, height, rotate, sar_den);
                        }
                    }
                    break;
                }
                case -99018: {
                    // Binds the render target and shows the helper's watermark on the view, if one
                    // is bound.
                    if (playerView != null) {
                        playerView.bindRender();
                        playerView.showWaterMark(dataSourceHelper.getWatermark());
                    }
                    break;
                }
            }


            if (bundle != null) {
                bundle.clear();
            }
        }
    };

    /**
     * Invoked from the seek-completion branch; a subclass may override it because it is neither
     * private nor final.
     */
    public void onPlayerReady() {
    }

    /**
     * Installs the shared counter, status, event and error listeners; the player part is skipped
     * when the player is null.
     */
    public final void bindPlayerCallbacks() {
        counterTimer.setListener(counterListener);
        if (player != null) {
            player.setOnPlayerStatusChangeListener(statusListener);
            player.setOnPlayerEventListener(playerEventListener);
            player.setOnErrorEventListener(errorListener);
        }
    }

    @Override
    public MediaPlayerDebugInfo getMediaPlayerDebugInfo() {
        return player == null ? new MediaPlayerDebugInfo() : new MediaPlayerDebugInfo(player.getMediaPlayer());
    }

    @Override
    public int getCurrentPosition() {
        // Integer division truncates, so 12999 ms reads as 12 s; returns 0 when no player exists.
        return player != null ? player.getCurrentPosition() / 1000 : 0;
    }

    @Override
    public boolean isPlayingWhenPause() {
        return playingWhenPaused;
    }

    @Override
    public void setPlayingWhenPause(boolean playingWhenPause) {
        this.playingWhenPaused = playingWhenPause;
    }

    @Override
    public void setPreferredDefinitions(Iterable<VideoDefinition> definitions) {
        dataSourceHelper.setPreferredDefinitions(definitions);
    }

    @Override
    public boolean isPlayLocalVideo() {
        return !dataSourceHelper.isOnlineVideo();
    }

    @Override
    public int getDuration() {
        return player != null ? player.getDuration() / 1000 : 0;
    }

    @Override
    public int getBufferPercentage() {
        return player != null ? player.getBufferedPercentage() : 0;
    }

    @Override
    public void setUserInfo(String userName, String userNumber) {
        // The user number becomes the id used when uploading player logs after a -10000 error,
        // replacing the device UUID.
        userId = userNumber;
        PlaybackLogReporter.getInstance().setUserInfo(userName, userNumber);
        playerStateTracker.setUserInfo(userName, userNumber);
    }

}
