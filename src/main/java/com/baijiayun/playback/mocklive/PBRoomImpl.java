/*
 * Runs one playback room: it loads room info, emoji and signal data online, for a merged list of
 * up to three recordings, or from a downloaded package, then hands the video to the bound player
 * and the parsed signal to the engine and view models. The constructor chosen sets the mode, and
 * enterRoom subscribes the prepared pipeline and reports launch steps and success or failure to
 * the listener it is given. A player must be bound before the pipeline succeeds, since the success
 * handlers set it up. For merged playback, roomDataList, signalFiles, mixedInfo and currentIndex
 * map one global timeline onto items, and player listeners drive switching between them; quitRoom
 * tears everything down and trims offline records.
 */
package com.baijiayun.playback.mocklive;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.baijiayun.download.DownloadModel;
import com.baijiayun.network.model.LPShortResult;
import com.baijiayun.network.request.PBSDKReportModel;
import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.ExpressionData;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.mixplayback.PBMixedInfoModel;
import com.baijiayun.playback.bean.mixplayback.PBSubInfoModel;
import com.baijiayun.playback.bean.models.LPExpressionModel;
import com.baijiayun.playback.bean.models.LPJsonModel;
import com.baijiayun.playback.bean.models.LPMediaModel;
import com.baijiayun.playback.bean.models.LPPlayCloudVideoModel;
import com.baijiayun.playback.bean.models.LPPresenterChangeModel;
import com.baijiayun.playback.bean.models.imodels.IAnnouncementModel;
import com.baijiayun.playback.bean.models.imodels.IMediaModel;
import com.baijiayun.playback.bean.models.imodels.IUserModel;
import com.baijiayun.playback.bean.models.roomresponse.LPMockClearCacheModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.context.LPSDKContext;
import com.baijiayun.playback.context.OnLiveRoomListener;
import com.baijiayun.playback.context.PBConstants;
import com.baijiayun.playback.dataloader.PlayerDataLoader;
import com.baijiayun.playback.signalanalysisengine.SAEngine;
import com.baijiayun.playback.util.FileUtils;
import com.baijiayun.playback.util.LPKVOSubject;
import com.baijiayun.playback.util.PBJsonUtils;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.playback.viewmodel.ChatVM;
import com.baijiayun.playback.viewmodel.DocListVM;
import com.baijiayun.playback.viewmodel.OnlineUserVM;
import com.baijiayun.playback.viewmodel.ShapeVM;
import com.baijiayun.playback.viewmodel.ToolBoxVM;
import com.baijiayun.videoplayer.BJYVideoPlayerMixedImpl;
import com.baijiayun.videoplayer.IBJYVideoPlayer;
import com.baijiayun.videoplayer.PlaybackLogReporter;
import com.baijiayun.videoplayer.DocListVMImpl;
import com.baijiayun.videoplayer.bean.CloudVideoItem;
import com.baijiayun.videoplayer.bean.PartnerConfig;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.SdkReporter;
import com.baijiayun.videoplayer.OnlineUserVMImpl;
import com.baijiayun.videoplayer.ShapeVMImpl;
import com.baijiayun.videoplayer.ToolBoxVMImpl;
import com.baijiayun.videoplayer.ChatVMImpl;
import com.baijiayun.videoplayer.PlaybackOfflineTask;
import com.baijiayun.videoplayer.PBSdkContext;
import com.baijiayun.videoplayer.SignalDownloader;
import com.baijiayun.videoplayer.listeners.OnSwitchPlaybackListener;
import com.baijiayun.videoplayer.log.BJLog;
import com.baijiayun.videoplayer.player.PlayerStatus;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Implements both the public room interface and the room listener handed to sdkContext, so events
 * from the context come back into this same object.
 */
public class PBRoomImpl implements PBRoom, OnLiveRoomListener {
    public long roomId;
    public long sessionId;
    public String roomToken;
    public LPSDKContext sdkContext;
    public LPLaunchListener launchListener;
    public IBJYVideoPlayer player;
    public IBJYVideoPlayer cloudVideoPlayer;
    public ChatVM chatVM;
    public ToolBoxVM toolBoxVM;
    public OnlineUserVM onlineUserVM;
    public DocListVM docListVM;
    public boolean mediaVideoOn;
    public boolean republishVideoOn;
    public PlayerDataLoader dataLoader;
    /**
     * Media models keyed by user id, filled by cacheMediaModel for every media or republish event
     * before any filter runs, and read to resolve the current presenter.
     */
    public Map<String, IMediaModel> mediaModelMap;
    /**
     * Created lazily by getObservableOfVideoStatus; until then the media and presenter handlers
     * skip emitting.
     */
    public PublishSubject<Boolean> videoStatusSubject;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the current presenter's user id, starting empty; an empty value means the teacher is
     * used as the fallback.
     */
    public final LPKVOSubject<String> presenterSubject = new LPKVOSubject<>("");
    public List<String> backupPicHosts;
    public String defaultPicHost;
    /**
     * Folder that the online signal download writes into; quitRoom deletes it.
     */
    public File signalDir;
    public SharedPreferences sharedPrefs;
    /**
     * Public listener told when a merged switch starts and when it has succeeded.
     */
    public OnSwitchPlaybackListener switchListener;
    /**
     * Index of the playing item, shared by roomDataList, signalFiles and mixedInfo.subInfo in
     * merged playback; advanced on completion and set on seeks that cross items.
     */
    public int currentIndex;
    public Disposable switchDisposable;
    /**
     * Room data of the loaded item; null before the first success, which most getters below check
     * for. Online paths set it when the signal download finishes, and the parse step then reads it
     * from this field.
     */
    public PBRoomData currentRoomData;
    public String currentCloudFid;
    /**
     * Merged playback items in play order; it stays empty for single-room and offline playback,
     * which is what hasPlaylist tests.
     */
    public final List<PBRoomData> roomDataList = new ArrayList<>();
    public String mixedInfoKey;
    public String mixedInfoToken;
    /**
     * Merged info whose subInfo list gives token, room id and session id for each item;
     * switchPlayback reads it, so it must be set before any switch.
     */
    public PBMixedInfoModel mixedInfo;
    /**
     * One signal folder per merged item, appended by createMixedRoomFiles in the same order as
     * roomDataList.
     */
    public final List<File> signalFiles = new ArrayList<>();
    /**
     * Built by a constructor or by onMixedInfoLoaded and subscribed in enterRoom; not used by
     * offline rooms.
     */
    public Observable<PBRoomData> enterRoomObservable;
    public boolean preloadingNext;
    public boolean playbackOffline;
    public File offlineDir;
    /**
     * Signal engine shared by the context, the downloaders and the player listeners; released on
     * every switch and on quit.
     */
    public SAEngine saEngine;
    /**
     * Recently opened offline packages, newest first, persisted as JSON under playback_record;
     * quitRoom uses it to cap the total signal size.
     */
    public LinkedList<OfflineEntry> offlineRecords = new LinkedList<>();
    /**
     * Makes sure step 1 of the launch is reported once, by whichever of the room info and emoji
     * responses arrives first.
     */
    public boolean launchStepped;
    public SignalDownloader signalDownloader;
    /**
     * Offline pipeline, set only by the download-model constructor and subscribed in enterRoom.
     */
    public Observable<PBRoomData> offlineObservable;

    /**
     * Single room with session 0; the next constructor adds the default play index of -1.
     */
    public PBRoomImpl(Context context, long classId, String token) {
        this(context, classId, 0, token);
    }

    public PBRoomImpl(Context context, long classId, long sessionId, String token) {
        this(context, classId, sessionId, -1, token);
    }

    /**
     * Builds the online single-room pipeline; nothing runs until enterRoom subscribes. Zip waits
     * for both the room info and the emoji response, the signal is then downloaded into signalDir,
     * and last the downloader parses the room data that the download step stored in
     * currentRoomData.
     */
    public PBRoomImpl(Context context, long classId, long sessionId, int playIndex, String token) {
        roomToken = token;
        roomId = classId;
        this.sessionId = sessionId;
        playbackOffline = false;
        saEngine = new SAEngine();
        sdkContext = new PBSdkContext(context, saEngine);
        sdkContext.setRoomListener(this);
        dataLoader = new PlayerDataLoader(PBUtils.getUAString(context));
        mediaModelMap = new ConcurrentHashMap<>();

        // Each room gets a fresh folder named by the current time in milliseconds, so rooms do not
        // share signal files.
        signalDir = new File(context.getFilesDir() + File.separator + "baijiacloud/" + System.currentTimeMillis());
        signalDir.mkdirs();
        PlaybackLogReporter.getInstance().setClassInfo(classId + "", token, sessionId + "").setTopic("回放");
        // This downloader is a local captured by the last flatMap below.
        SignalDownloader signalDownloader = new SignalDownloader(saEngine);
        launchStepped = false;
        // Subscriptions to the room server are made here, before enterRoom, so they are in place
        // before any signal is parsed.
        bindSubscriptions();
        // The io scheduler before each flatMap moves the download and the parse off the thread
        // that delivered the previous result.
        enterRoomObservable = Observable.zip(dataLoader.getLoadRoomInfoObservable(String.valueOf(classId), sessionId, playIndex, token)
                        .doOnNext(this::onMixedRoomInfo),
                dataLoader.getEmojiInfoObservable(String.valueOf(classId))
                        .doOnNext(this::onEmojiRequested), this::onRoomEnterWithEmoji)
                .observeOn(Schedulers.io())
                .flatMap(this::createSignalObservableForEnterGate)
                .observeOn(Schedulers.io())
                .flatMap(file -> createSignalSource(signalDownloader, file));
    }

    /**
     * Merged playback: only the key and token are stored here; enterRoom fetches the merged info
     * and onMixedInfoLoaded builds enterRoomObservable from it. The signalDownloader field is set
     * because switchPlayback and the merged pipelines reuse it.
     */
    public PBRoomImpl(Context context, String mixedInfoKey, String mixedInfoToken) {
        this.mixedInfoKey = mixedInfoKey;
        this.mixedInfoToken = mixedInfoToken;
        playbackOffline = false;
        saEngine = new SAEngine();
        sdkContext = new PBSdkContext(context, saEngine);
        sdkContext.setRoomListener(this);
        dataLoader = new PlayerDataLoader(PBUtils.getUAString(context));
        mediaModelMap = new ConcurrentHashMap<>();
        signalDownloader = new SignalDownloader(saEngine);
        launchStepped = false;
        bindSubscriptions();
    }

    /**
     * Zip combiner for the single-room path: reports step 2 of 4 and installs the emoji list into
     * the chat view model, using an empty list when the emoji response is null, then passes the
     * room data on.
     */
    private PBRoomData onRoomEnterWithEmoji(PBRoomData roomData, ExpressionData expressionData) throws Exception {
        launchListener.onLaunchSteps(2, 4);
        if (expressionData != null)
            getChatVM().setExpressions(expressionData.expression);
        else
            getChatVM().setExpressions(new ArrayList<>());
        PlaybackLogReporter.getInstance().logInfo("进房间进度50%");
        return roomData;
    }

    /**
     * The file argument only signals that the download finished; parsing reads currentRoomData,
     * which the download step set on the main thread before this flatMap runs on an io thread.
     */
    private ObservableSource<PBRoomData> createSignalSource(SignalDownloader signalDownloader, File file) throws Exception {
        return signalDownloader.createObservable(currentRoomData);
    }

    /**
     * Offline playback from two downloaded models; no data loader is created. The pipeline unpacks
     * the signal with PlaybackOfflineTask on an io thread, reports step 1 of 3 on the main thread,
     * attaches the video model and parses on io, then reports step 2 of 3; onOfflineRoomLoaded
     * reports the last step.
     */
    public PBRoomImpl(Context context, DownloadModel videoDownloadModel, DownloadModel signalDownloadModel) {
        playbackOffline = true;
        saEngine = new SAEngine();
        sdkContext = new PBSdkContext(context, saEngine);
        sdkContext.setRoomListener(this);
        mediaModelMap = new ConcurrentHashMap<>();
        bindSubscriptions();

        offlineDir = new File(context.getFilesDir() + File.separator + "baijiayun" + File.separator + "playback" + File.separator + "offline");
        boolean offlineDirCreated = offlineDir.mkdirs();
        BJLog.v("offlinePlaybackDir isCreated=" + offlineDirCreated + ", isExist=" + offlineDir.exists());
        roomId = videoDownloadModel.roomId;
        sessionId = videoDownloadModel.sessionId;
        // Joins folder and name with exactly one separator: folder /a/b or /a/b/ with name s.zip
        // both give /a/b/s.zip.
        String signalPath = signalDownloadModel.targetFolder.endsWith(File.separator) ? signalDownloadModel.targetFolder + signalDownloadModel.targetName : signalDownloadModel.targetFolder + File.separator + signalDownloadModel.targetName;
        PlaybackLogReporter.getInstance().setClassInfo(roomId + "", "", sessionId + "").setTopic("回放");
        // The prefs must be assigned before loadOfflineEntry, which reads them.
        sharedPrefs = context.getSharedPreferences("playback_offline_record", Context.MODE_PRIVATE);
        // Moves this package's record to the front of offlineRecords and gives the entry to the
        // offline task.
        OfflineEntry entry = loadOfflineEntry(roomId, sessionId);

        offlineObservable = Observable.<PBRoomData>create(e -> this.emitOfflinePlayback(signalPath, videoDownloadModel, entry, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOfflineUnzipStep)
                .observeOn(Schedulers.io())
                .flatMap(data -> this.applyDownloadModel(videoDownloadModel, data))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onOfflineProcessStep);
    }

    /**
     * Passes the emitter to the task, which runs on the subscribing io thread, so what the
     * pipeline receives depends on the task.
     */
    private void emitOfflinePlayback(String signalPath, DownloadModel targetModel, OfflineEntry entry, ObservableEmitter<PBRoomData> e) throws Exception {
        PlaybackOfflineTask task = new PlaybackOfflineTask(signalPath, offlineDir, roomId, sessionId, targetModel.version, entry);
        task.run(e);
    }

    /**
     * Copies the download model and its partner config onto the parsed data, because the offline
     * getters read config from videoDownloadModel, then parses with a new downloader on the shared
     * engine.
     */
    private ObservableSource<PBRoomData> applyDownloadModel(DownloadModel videoDownloadModel, PBRoomData it) throws Exception {
        it.videoDownloadModel = videoDownloadModel;
        it.partnerConfig = videoDownloadModel.partnerConfig;
        PBRoomData data = it;
        SignalDownloader signalDownloader = new SignalDownloader(saEngine);
        return signalDownloader.createObservable(data);
    }

    /**
     * Converts any failure to LPError; when no listener is set the error is only logged.
     */
    private void onEnterError(Throwable throwable) throws Exception {
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null) {
            launchListener.onLaunchError(error);
        } else {
            PlaybackLogReporter.getInstance().logError("lpLaunchListener == null");
        }
        PlaybackLogReporter.getInstance().logError("进入房间失败," + "code:" + error.getCode() + " msg:" + error.getMessage());
    }

    /**
     * Success handler for merged playback: the player gets the first item's data, step 4 of 4 and
     * success are reported, then the SDK report is sent and the whiteboard URL applied. The player
     * must already be bound.
     */
    private void onRoomEnterSuccess(PBRoomData it) throws Exception {
        player.setupOnlineVideoWithVideoItem(it);
        launchListener.onLaunchSteps(4, 4);
        launchListener.onLaunchSuccess(this);
        PlaybackLogReporter.getInstance().logInfo("在线进入房间成功");
        reportSdkInfo();
        applyWhiteboardUrl(it);
    }

    /**
     * Runs as the room info arrives: applies partner config and logging, reports step 1 once, and
     * takes CDN hosts from the partner config when one is present; otherwise the earlier hosts
     * stay.
     */
    private void onMixedRoomInfo(PBRoomData it) throws Exception {
        setupRoomConfig(it);
        PlaybackLogReporter.getInstance().logInfo("请求回放房间信息，进度25%");
        if (!launchStepped) {
            launchListener.onLaunchSteps(1, 4);
            launchStepped = true;
        }
        PartnerConfig partnerConfig = it.partnerConfig;
        if (partnerConfig != null) {
            backupPicHosts = partnerConfig.cdnHostFallbacks;
            defaultPicHost = partnerConfig.cdnHostDefault;
        }
    }

    /**
     * Only reports step 1 if the room info response has not already done so.
     */
    private void onEmojiRequested(ExpressionData expressionData) throws Exception {
        PlaybackLogReporter.getInstance().logInfo("请求emoji信息，进度25%");
        if (!launchStepped) {
            launchListener.onLaunchSteps(1, 4);
            launchStepped = true;
        }
    }

    /**
     * Same handling as the online error handlers, with its own log text for offline entry.
     */
    private void onOfflineEnterError(Throwable throwable) throws Exception {
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null) {
            launchListener.onLaunchError(error);
        } else {
            PlaybackLogReporter.getInstance().logError("lpLaunchListener == null");
        }
        PlaybackLogReporter.getInstance().logError("离线回放进房间失败," + "code:" + error.getCode() + " msg:" + error.getMessage());
    }

    /**
     * Final offline step: stores the room data, sets up local video when a download model is
     * attached, builds the emoji list from the unpacked files, then reports step 3 of 3 and
     * success.
     */
    private void onOfflineRoomLoaded(PBRoomData it) throws Exception {
        currentRoomData = it;
        if (it.videoDownloadModel != null) {
            player.setupLocalVideoWithDownloadModel(it.videoDownloadModel);
        }
        getChatVM().setExpressions(buildExpressionList(it));
        launchListener.onLaunchSteps(3, 3);
        launchListener.onLaunchSuccess(this);
        PlaybackLogReporter.getInstance().logInfo("离线回放，进房间成功" + "100%");
    }

    private void onOfflineUnzipStep(PBRoomData it) throws Exception {
        launchListener.onLaunchSteps(1, 3);
        PlaybackLogReporter.getInstance().logInfo("离线回放，解压信令33%");
    }

    private void onOfflineProcessStep(PBRoomData it) throws Exception {
        launchListener.onLaunchSteps(2, 3);
        PlaybackLogReporter.getInstance().logInfo("离线回放，处理信令66%");
    }

    public final List<LPExpressionModel> buildExpressionList(PBRoomData pbRoomData) {
        List<LPExpressionModel> expressionList = new ArrayList<>();
        PBRoomData.FileUrl expressionFile = pbRoomData.signal.expression;
        if (expressionFile == null) {
            return expressionList;
        }
        String expressionJson = PBJsonUtils.getJsonFileAsString(expressionFile.localFile);
        if (!TextUtils.isEmpty(expressionJson)) {
            Type type = new TypeToken<LPShortResult<ExpressionData>>() {
            }.getType();
            LPShortResult<ExpressionData> expressionResponse = PBJsonUtils.gson.fromJson(expressionJson, type);
            expressionList = expressionResponse.data.expression;
            if (playbackOffline) {
                String emoticonDir = pbRoomData.signal.expressionDir.localFile + File.separator;
                for (LPExpressionModel lpExpressionModel : expressionList) {
                    String originUrl = lpExpressionModel.url;
                    if (originUrl.length() > 3) {
                        String suffix = originUrl.substring(originUrl.length() - 4);
                        lpExpressionModel.url = "file:" + File.separator + File.separator + emoticonDir + lpExpressionModel.key + suffix;
                    }
                }
            }
        }
        return expressionList;
    }

    /**
     * Used by the two-item merged path; like the other parse steps it reads currentRoomData set by
     * the download step.
     */
    private ObservableSource<PBRoomData> createDownloadObservable(File file) throws Exception {
        return signalDownloader.createObservable(currentRoomData);
    }

    /**
     * One-item merged path: downloads the signal into the signalDir that prepareSingleRoom just
     * recreated, then on the main thread marks it loaded and makes it current.
     */
    private ObservableSource<File> createSignalObservableForEnter(PBRoomData roomData) throws Exception {
        return dataLoader.getDownloadSignalFileObservable(roomData.signal, signalDir)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> this.onSignalReadyForEnter(roomData, it));
    }

    private void onSignalReadyForEnter(PBRoomData roomData, File it) throws Exception {
        PlaybackLogReporter.getInstance().logInfo("downloadSignal enterRoom 3/4");
        launchListener.onLaunchSteps(3, 4);
        roomData.isSignalLoadSuccess = true;
        currentRoomData = roomData;
    }

    /**
     * Clears roomDataList so a one-item merge plays as a plain room with no timeline remapping,
     * and makes a fresh timestamped signalDir for the download.
     */
    private PBRoomData prepareSingleRoom(PBRoomData it, ExpressionData expressionData) throws Exception {
        launchListener.onLaunchSteps(2, 4);
        if (expressionData != null)
            getChatVM().setExpressions(expressionData.expression);
        else
            getChatVM().setExpressions(new ArrayList<>());
        roomDataList.clear();
        signalDir = new File(sdkContext.getContext().getFilesDir() + File.separator + "baijiacloud/" + System.currentTimeMillis());
        signalDir.mkdirs();
        return it;
    }

    /**
     * Downloads the main item's signal into the first folder; the other item's signal is fetched
     * later by the preload in onPlayingTimeChanged or by switchPlayback.
     */
    private ObservableSource<File> createSignalObservableForPair(PBRoomData roomData) throws Exception {
        return dataLoader.getDownloadSignalFileObservable(roomData.signal, signalFiles.get(0))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> this.onSignalLoaded(roomData, it));
    }

    private void onSignalLoaded(PBRoomData roomData, File it) throws Exception {
        PlaybackLogReporter.getInstance().logInfo("downloadSignal enterRoom 3/4");
        launchListener.onLaunchSteps(3, 4);
        roomData.isSignalLoadSuccess = true;
        currentRoomData = roomData;
    }

    /**
     * Puts both items in play order and computes their slices of the merged timeline and their
     * signal folders; signalFiles must be filled here because the download step reads
     * signalFiles.get(0) next.
     */
    private PBRoomData prepareDualRoom(PBRoomData mainRoom, PBRoomData subRoom, ExpressionData expressionData) throws Exception {
        launchListener.onLaunchSteps(2, 4);
        if (expressionData != null)
            getChatVM().setExpressions(expressionData.expression);
        else
            getChatVM().setExpressions(new ArrayList<>());
        roomDataList.clear();
        roomDataList.add(mainRoom);
        roomDataList.add(subRoom);

        createMixedRoomFiles(sdkContext.getContext());

        return mainRoom;
    }

    /**
     * Same as the two-item download: only the main item's signal is fetched at entry.
     */
    private ObservableSource<File> createSignalObservableForTriple(PBRoomData roomData) throws Exception {
        return dataLoader.getDownloadSignalFileObservable(roomData.signal, signalFiles.get(0))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> this.onSignalDownloadedNotify(roomData, it));
    }

    private void onSignalDownloadedNotify(PBRoomData roomData, File it) throws Exception {
        PlaybackLogReporter.getInstance().logInfo("下载信令，进度75%");
        launchListener.onLaunchSteps(3, 4);
        roomData.isSignalLoadSuccess = true;
        currentRoomData = roomData;
    }

    /**
     * Three-item combiner: orders the items, lays out the timeline and folders, and returns the
     * main item for the download step.
     */
    private PBRoomData prepareTripleRoom(PBRoomData mainRoom, PBRoomData roomData1, PBRoomData roomData2, ExpressionData expressionData) throws Exception {
        launchListener.onLaunchSteps(2, 4);
        if (expressionData != null)
            getChatVM().setExpressions(expressionData.expression);
        else
            getChatVM().setExpressions(new ArrayList<>());
        roomDataList.clear();
        roomDataList.add(mainRoom);
        roomDataList.add(roomData1);
        roomDataList.add(roomData2);
        createMixedRoomFiles(sdkContext.getContext());
        PlaybackLogReporter.getInstance().logInfo("进房间进度50%");
        return mainRoom;
    }

    /**
     * Parse step of the one-item merged path, reading currentRoomData.
     */
    private ObservableSource<PBRoomData> createSignalObservableForRoom(File file) throws Exception {
        return signalDownloader.createObservable(currentRoomData);
    }

    /**
     * Download step of the single-room constructor; unlike the merged paths it does not mark the
     * signal as loaded.
     */
    private ObservableSource<File> createSignalObservableForEnterGate(PBRoomData roomData) throws Exception {
        return dataLoader.getDownloadSignalFileObservable(roomData.signal, signalDir)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(it -> this.onSignalDownloaded(roomData, it));
    }

    private void onSignalDownloaded(PBRoomData roomData, File it) throws Exception {
        PlaybackLogReporter.getInstance().logInfo("下载信令，进度75%");
        launchListener.onLaunchSteps(3, 4);
        currentRoomData = roomData;
    }

    /**
     * Needs currentRoomData with videoInfo and partnerConfig present; the report goes to the
     * partner's report host with /sdkreport appended, and sdkName and sdkVersion are fixed
     * strings.
     */
    public final void reportSdkInfo() {
        PBSDKReportModel reportModel = new PBSDKReportModel(sdkContext.getContext());
        reportModel.sdkName = "BJVideoPlayerCore";
        reportModel.sdkVersion = "4.0.0-alpha";
        reportModel.appBuildVersion = "release-" + reportModel.appVersion;
        reportModel.partnerId = String.valueOf(currentRoomData.videoInfo.partnerId);
        reportModel.videoId = String.valueOf(currentRoomData.videoInfo.videoId);
        reportModel.roomId = String.valueOf(roomId);
        reportModel.sessionId = String.valueOf(sessionId);
        reportModel.clipVersion = currentRoomData.version;
        reportModel.roomType = currentRoomData.partnerConfig.roomType;
        SdkReporter.getInstance().report(currentRoomData.partnerConfig.reportSDKUrl + "/sdkreport", reportModel);
    }

    /**
     * Overrides the shared static whiteboard base URL for the whole process when the partner
     * config gives a non-empty value; otherwise the existing value stays.
     */
    public final void applyWhiteboardUrl(PBRoomData roomData) {
        String webviewUrl = roomData.partnerConfig.getStringConfig("whiteboard_webview_url");
        if (!TextUtils.isEmpty(webviewUrl)) {
            PBConstants.BASE_ANIM_PPT_URL = webviewUrl;
        }
    }

    @Override
    public void bindCloudVideoPlayer(IBJYVideoPlayer player) {
        cloudVideoPlayer = player;
    }

    /**
     * Registers the four listeners that feed positions and seeks into the signal engine and drive
     * merged playback switching.
     */
    @Override
    public void bindPlayer(IBJYVideoPlayer player) {
        this.player = player;
        player.addOnPlayingTimeChangeListener(this::onPlayingTimeChanged);
        player.addOnPlayerStatusChangeListener(it -> this.onPlayerStatusChanged(player, it));
        player.addOnSeekCompleteListener(this::updateSaMessageRange);
        player.addOnSeekSwitchVideoListener((seekPosition, seekToPosition) -> this.onSeekSwitchVideo(player, seekPosition, seekToPosition));
    }

    /**
     * With a playlist, position is on the merged timeline, and work happens only while it falls in
     * the current item: near the item's end the next item's signal is preloaded, and the engine
     * gets the local position. Positions in another item are left to the completion and seek
     * handlers. Without a playlist the position goes straight to the engine.
     */
    private void onPlayingTimeChanged(int position, int duration) {
        if (hasPlaylist()) {
            int targetIndex = findItemIndexAt(position);
            if (targetIndex == currentIndex) {
                int size = roomDataList.size();
                // With three items, index 2 wraps to 0, so the last item preloads the first.
                int nextIndex = (currentIndex + 1) % size;
                PBRoomData currentItem = roomDataList.get(currentIndex);
                PBRoomData nextItem = roomDataList.get(nextIndex);
                // preloadingNext stops a second download from starting on every time tick while
                // one is already running. It is cleared when the download emits its file or fails.
                if (!preloadingNext && !nextItem.isSignalLoadSuccess) {
                    // Preloading starts when 60 or fewer units remain: an item ending at 1800
                    // starts preloading at position 1740.
                    if (currentItem.mixedEndTime - position <= 60) {
                        preloadingNext = true;
                        // The next item's signal goes to its own folder in signalFiles; success
                        // marks it loaded so switchPlayback can parse it without downloading.
                        disposables.add(dataLoader.getDownloadSignalFileObservable(nextItem.signal, signalFiles.get(nextIndex))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(it -> onPreloadComplete(nextIndex, nextItem, it), e -> preloadingNext = false)
                        );
                    }
                }
                saEngine.updatePlayingTime(toLocalPosition(position));
            }
        } else {
            saEngine.updatePlayingTime(position);
        }
    }

    private void onPreloadComplete(int nextIndex, PBRoomData nextItem, File it) throws Exception {
        Log.d("PBRoom", "预加载下一个回放完成:" + signalFiles.get(nextIndex).getName());
        nextItem.isSignalLoadSuccess = true;
        preloadingNext = false;
    }

    /**
     * Keeps the cloud video in step with the main player: stopped on completion or error, paused
     * on pause, and resumed on start only when it was paused. On completion with a playlist it
     * moves to the next item and switches.
     */
    private void onPlayerStatusChanged(IBJYVideoPlayer player, PlayerStatus status) {
        switch (status) {
            case STATE_PLAYBACK_COMPLETED:
                if (cloudVideoPlayer != null) {
                    cloudVideoPlayer.stop();
                }
                if (hasPlaylist()) {
                    int size = roomDataList.size();
                    // lastItem is captured before currentIndex advances and before the switch
                    // resets the player. With size 3 and index 2, lastItem is true and the next
                    // index is 0.
                    boolean lastItem = currentIndex == size - 1;
                    currentIndex = (currentIndex + 1) % size;
                    switchPlayback(() -> this.resumeAfterCompletion(lastItem, player));
                }
                break;
            case STATE_PAUSED:
                if (cloudVideoPlayer != null && cloudVideoPlayer.isPlaying()) {
                    cloudVideoPlayer.pause();
                }
                break;
            case STATE_ERROR:
                if (cloudVideoPlayer != null) {
                    cloudVideoPlayer.stop();
                }
                break;
            case STATE_STARTED:
                if (cloudVideoPlayer != null && cloudVideoPlayer.getPlayerStatus() == PlayerStatus.STATE_PAUSED) {
                    cloudVideoPlayer.play();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs after the switch: finishing the last item restarts at item 0's merged start when
     * looping is on, or pauses; otherwise the player seeks to the new item's merged start. The
     * engine seek comes last, after the player is positioned.
     */
    private void resumeAfterCompletion(boolean lastItem, IBJYVideoPlayer player) {
        if (lastItem) {
            if (player.getSupportLooping()) {
                player.play((int) roomDataList.get(currentIndex).mixedStartTime);
            } else {
                player.pause();
            }
        } else {
            player.seek((int) roomDataList.get(currentIndex).mixedStartTime);
        }
        saEngine.seek(-1, 0);
    }

    /**
     * Called when a seek crosses items. The play state is read before switching so that
     * seekAndResume can restore a paused state after the new item is loaded.
     */
    private void onSeekSwitchVideo(IBJYVideoPlayer player, int seekPosition, int seekToPosition) {
        int targetIndex = findItemIndexAt(seekToPosition);
        if (targetIndex == currentIndex) return;
        currentIndex = targetIndex;
        boolean isPlaying = player.isPlaying();
        switchPlayback(() -> this.seekAndResume(player, seekToPosition, isPlaying, seekPosition));
    }

    /**
     * currentIndex is already the new item, so toLocalPosition subtracts the new item's merged
     * start from both positions.
     */
    private void seekAndResume(IBJYVideoPlayer player, int seekToPosition, boolean isPlaying, int seekPosition) {
        player.seek(seekToPosition);
        if (!isPlaying) {
            player.pause();
        }
        saEngine.seek(toLocalPosition(seekPosition), toLocalPosition(seekToPosition));
    }

    /**
     * 遍历回放房间列表，找到position对应的回放房间在列表中的index
     */
    public final int findItemIndexAt(int position) {
        // Bounds are inclusive at both ends, so a position on the border of two items matches the
        // earlier one: with items [0,600] and [600,1500], 600 gives 0. A position outside all
        // items logs an error and returns 0.
        for (int i = 0; i < roomDataList.size(); i++) {
            PBRoomData item = roomDataList.get(i);
            if (position >= item.mixedStartTime && position <= item.mixedEndTime) {
                return i;
            }
        }
        PlaybackLogReporter.getInstance().logError("没找到对应的回放");
        return 0;
    }

    /**
     * Converts a merged position into the current item's own time: position 700 with the item
     * starting at 600 gives 100.
     */
    public final int toLocalPosition(int position) {
        if (hasPlaylist()) {
            PBRoomData currentItem = roomDataList.get(currentIndex);
            return (int) (position - currentItem.mixedStartTime);
        } else {
            return position;
        }
    }

    public final boolean hasPlaylist() {
        return !roomDataList.isEmpty();
    }

    /**
     * 切换到currentIndex对应的回放，信令就绪后回调callback
     */
    public final void switchPlayback(PlaybackSwitchListener callback) {
        // Order matters: the engine is released and the listener told that a switch is starting
        // before the room fields change, then currentRoomData, token, room id and session id are
        // taken from the item at currentIndex. mixedInfo must be set, so this works only in merged
        // playback.
        saEngine.release();
        if (switchListener != null) {
            switchListener.onSwitchPlaybackReady();
        }
        currentRoomData = roomDataList.get(currentIndex);
        PBSubInfoModel subInfo = mixedInfo.subInfo.get(currentIndex);
        roomToken = subInfo.token;
        roomId = Long.parseLong(subInfo.roomId);
        sessionId = Long.parseLong(subInfo.sessionId);
        PBRoomData roomData = currentRoomData;
        // A preloaded item is parsed directly, with the subscription kept in switchDisposable;
        // otherwise its signal is first downloaded into its own folder and then parsed.
        if (roomData.isSignalLoadSuccess) {
            switchDisposable = signalDownloader.createObservable(roomData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> onSwitchSignalReady(callback, data),
                            e -> PlaybackLogReporter.getInstance().logError("switch playback failed:" + e.getMessage()));
        } else {
            disposables.add(dataLoader.getDownloadSignalFileObservable(roomData.signal, signalFiles.get(currentIndex))
                    .flatMap(file -> signalDownloader.createObservable(currentRoomData))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> onSwitchSignalDownloaded(callback, data),
                            e -> PlaybackLogReporter.getInstance().logError("switch playback failed:" + e.getMessage())));
        }
    }

    /**
     * Signal was already present, so the data goes straight to the player.
     */
    private void onSwitchSignalReady(PlaybackSwitchListener callback, PBRoomData data) throws Exception {
        applySwitchedRoom(data, callback);
    }

    /**
     * Marks the freshly downloaded item so a later switch back to it skips the download.
     */
    private void onSwitchSignalDownloaded(PlaybackSwitchListener callback, PBRoomData data) throws Exception {
        data.isSignalLoadSuccess = true;
        applySwitchedRoom(data, callback);
    }

    /**
     * Releases the doc and chat view models so the previous item's state does not carry over,
     * resets a mixed player before loading the new item, then runs the caller's callback before
     * the public switch listener.
     */
    public final void applySwitchedRoom(PBRoomData data, PlaybackSwitchListener callback) {
        if (docListVM != null) docListVM.release();
        if (chatVM != null) chatVM.release();
        data.isSignalLoadSuccess = true;
        if (player instanceof BJYVideoPlayerMixedImpl) {
            ((BJYVideoPlayerMixedImpl) player).resetForSwitch();
        }
        player.setupOnlineVideoWithVideoItem(data);
        if (callback != null) {
            callback.onSwitchPlaybackSuccess();
        }
        if (switchListener != null) {
            switchListener.onSwitchPlaybackSuccess();
        }
    }

    /**
     * True only when the config value is exactly 1; no room data gives false.
     */
    @Override
    public boolean enablePlaybackQuestionAnswer() {
        PartnerConfig config = getPartnerConfig();
        if (config == null) return false;
        int value = getPartnerConfig().enablePlaybackQuestionAnswer;
        return value == 1;
    }

    @Override
    public boolean enablePlaybackQuizAndAnswer() {
        PartnerConfig config = getPartnerConfig();
        if (config == null) return false;
        return getPartnerConfig().isEnablePlaybackQuizAndAnswer();
    }

    @Override
    public boolean enablePreventScreenCapture() {
        PartnerConfig config = getPartnerConfig();
        if (config == null) return false;
        return getPartnerConfig().enablePreventScreenCapture;
    }

    /**
     * Before any room data exists it reports DOUBLE_CAMERA; offline it reads the template from the
     * download model.
     */
    @Override
    public PBConstants.TemplateType getTemplateType() {
        if (currentRoomData == null)
            return PBConstants.TemplateType.DOUBLE_CAMERA;

        if (playbackOffline)
            return currentRoomData.videoDownloadModel.templateName;

        return currentRoomData.templateName;
    }

    @Override
    public boolean isPlaybackOffline() {
        return playbackOffline;
    }

    @Override
    public void enterRoom(LPLaunchListener launchListener) {
        this.launchListener = launchListener;
        if (!TextUtils.isEmpty(mixedInfoKey) && !TextUtils.isEmpty(mixedInfoToken)) {
            // Merged info with an empty sub list is filtered out, so onMixedInfoLoaded never runs
            // for it.
            disposables.add(dataLoader.getPBMixedInfoObservable(mixedInfoKey, mixedInfoToken)
                    .filter(it -> !it.subInfo.isEmpty())
                    .subscribe(this::onMixedInfoLoaded, this::onMixedEnterError));
        } else {
            if (playbackOffline) {
                disposables.add(offlineObservable
                        .subscribe(this::onOfflineRoomLoaded, this::onOfflineEnterError));
            } else {
                // onTerminateDetach drops the references between the chain and its subscriber when
                // the stream ends or is disposed.
                disposables.add(enterRoomObservable
                        .onTerminateDetach()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRoomEntered, this::onEnterRoomFailed));
            }
        }
    }

    /**
     * Single-room success: the player is set up before success is reported; the whiteboard URL and
     * SDK report follow, then the doc list and cloud video bindings, which read ids and queries
     * from saEngine once the signal is parsed.
     */
    private void onRoomEntered(PBRoomData currentRoomData) throws Exception {
        player.setupOnlineVideoWithVideoItem(currentRoomData);
        launchListener.onLaunchSteps(4, 4);
        launchListener.onLaunchSuccess(this);
        PlaybackLogReporter.getInstance().logInfo("在线进入房间成功");
        applyWhiteboardUrl(currentRoomData);
        reportSdkInfo();
        bindDocListChanges();
        bindCloudVideoItems();
    }

    private void onEnterRoomFailed(Throwable throwable) throws Exception {
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null) {
            launchListener.onLaunchError(error);
        } else {
            PlaybackLogReporter.getInstance().logError("lpLaunchListener == null");
        }
        PlaybackLogReporter.getInstance().logError("进入房间失败," + "code:" + error.getCode() + " msg:" + error.getMessage());
    }

    /**
     * Fetches the cloud video item for each id the engine lists, concurrently through flatMap, and
     * registers each with the context so onCloudVideoPlay can find it. flatMap ends on the first
     * error, so one failed fetch stops the rest and is only logged.
     */
    public final void bindCloudVideoItems() {
        List<String> fileIds = saEngine.getCloudVideoFids();
        disposables.add(Observable.fromIterable(fileIds)
                .flatMap(this::getCloudVideoObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addCloudVideo,
                        e -> PlaybackLogReporter.getInstance().logError("get cloud video failed:" + e.getMessage())));
    }

    private void addCloudVideo(CloudVideoItem videoItem) throws Exception {
        sdkContext.addCloudVideoInfo(videoItem);
    }

    /**
     * Each request uses the room id and token current at fetch time.
     */
    private ObservableSource<CloudVideoItem> getCloudVideoObservable(String fid) throws Exception {
        return dataLoader.getCloudVideoItem(String.valueOf(roomId), fid, roomToken);
    }

    private void onMixedEnterError(Throwable throwable) throws Exception {
        LPError error = PBUtils.convertException(throwable);
        if (launchListener != null) {
            launchListener.onLaunchError(error);
        } else {
            PlaybackLogReporter.getInstance().logError("lpLaunchListener == null");
        }
        PlaybackLogReporter.getInstance().logError("获取回放合并出错:" + throwable.getMessage() + throwable);
    }

    /**
     * Each doc list change triggers a fresh outline request with the engine's current outline
     * query; docListVM must already exist, which setupRoomConfig ensures.
     */
    public final void bindDocListChanges() {
        disposables.add(docListVM.getObservableOfDocListChanged()
                .toObservable()
                .flatMap(this::fetchRoomOutline)
                .subscribe(this::handleRoomOutline));
    }

    private void handleRoomOutline(List items) throws Exception {
        docListVM.handleRoomOutlineList(items);
    }

    private ObservableSource<? extends List> fetchRoomOutline(List docList) throws Exception {
        return dataLoader.getRoomOutline(roomId, roomToken, saEngine.getOutlineQuery());
    }

    @Override
    public void setOnSwitchPlaybackListener(OnSwitchPlaybackListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * The first sub item becomes the initial room: its token, ids and play-URL version drive the
     * first requests and the log context. A pipeline is then built for one, two or three items,
     * each zipping room info for every item with the emoji response, downloading the main item's
     * signal and parsing it. Any other count throws, and RxJava's lambda subscriber passes that
     * exception to onMixedEnterError.
     */
    public final void onMixedInfoLoaded(PBMixedInfoModel mixedInfo) {
        this.mixedInfo = mixedInfo;
        PBSubInfoModel mainSubInfo = mixedInfo.subInfo.get(0);
        roomToken = mainSubInfo.token;
        roomId = Long.parseLong(mainSubInfo.roomId);
        sessionId = Long.parseLong(mainSubInfo.sessionId);

        PlaybackLogReporter.getInstance().setClassInfo(roomId + "", roomToken, sessionId + "").setTopic("回放");

        // Only the main item's request runs onRoomInfoLoaded, so config, CDN hosts and step 1 come
        // from it.
        Observable<PBRoomData> roomInfoRequest = dataLoader.getLoadRoomInfoObservable(String.valueOf(roomId), sessionId, parseVersionParam(mainSubInfo.playUrl), roomToken)
                .doOnNext(this::onRoomInfoLoaded);
        Observable<ExpressionData> expressionInfoRequest = dataLoader.getEmojiInfoObservable(String.valueOf(roomId))
                .doOnNext(this::onEmojiLoaded);

        if (mixedInfo.subInfo.size() == 1) {
            enterRoomObservable = Observable.zip(roomInfoRequest, expressionInfoRequest, this::prepareSingleRoom)
                    .observeOn(Schedulers.io())
                    .flatMap(this::createSignalObservableForEnter)
                    .observeOn(Schedulers.io())
                    .flatMap(this::createSignalObservableForRoom);
        } else if (mixedInfo.subInfo.size() == 2) {
            PBSubInfoModel subInfo2 = mixedInfo.subInfo.get(1);
            // Later items have no side-effect hook; their data enters only through the zip
            // combiner.
            Observable<PBRoomData> roomInfoRequest2 = dataLoader.getLoadRoomInfoObservable(String.valueOf(subInfo2.roomId), Long.parseLong(subInfo2.sessionId), parseVersionParam(subInfo2.playUrl), subInfo2.token);

            enterRoomObservable = Observable.zip(roomInfoRequest, roomInfoRequest2, expressionInfoRequest, this::prepareDualRoom)
                    .observeOn(Schedulers.io())
                    .flatMap(this::createSignalObservableForPair)
                    .observeOn(Schedulers.io())
                    .flatMap(this::createDownloadObservable);
        } else if (mixedInfo.subInfo.size() == 3) {
            PBSubInfoModel subInfo2 = mixedInfo.subInfo.get(1);
            Observable<PBRoomData> roomInfoRequest2 = dataLoader.getLoadRoomInfoObservable(String.valueOf(subInfo2.roomId), Long.parseLong(subInfo2.sessionId), parseVersionParam(subInfo2.playUrl), subInfo2.token);

            PBSubInfoModel subInfo3 = mixedInfo.subInfo.get(2);
            Observable<PBRoomData> roomInfoRequest3 = dataLoader.getLoadRoomInfoObservable(String.valueOf(subInfo3.roomId), Long.parseLong(subInfo3.sessionId), parseVersionParam(subInfo3.playUrl), subInfo3.token);

            enterRoomObservable = Observable.zip(roomInfoRequest, roomInfoRequest2, roomInfoRequest3, expressionInfoRequest, this::prepareTripleRoom)
                    .observeOn(Schedulers.io())
                    .flatMap(this::createSignalObservableForTriple)
                    .observeOn(Schedulers.io())
                    .flatMap(this::createOfflineSignalObservable);
        } else {
            PlaybackLogReporter.getInstance().logError("合并回放数量出错");
            throw new RuntimeException("合并回放数量出错");
        }

        // This subscription is made inside the merged-info callback, so the room pipeline starts
        // only after the merged info arrives.
        disposables.add(enterRoomObservable
                .onTerminateDetach()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRoomEnterSuccess, this::onEnterError));
    }

    private ObservableSource<PBRoomData> createOfflineSignalObservable(File file) throws Exception {
        return signalDownloader.createObservable(currentRoomData);
    }

    /**
     * Same work as onMixedRoomInfo, for the merged path.
     */
    private void onRoomInfoLoaded(PBRoomData pbRoomData) throws Exception {
        setupRoomConfig(pbRoomData);
        PlaybackLogReporter.getInstance().logInfo("getRoomInfo success,enterRoom 1/4");
        if (!launchStepped) {
            launchListener.onLaunchSteps(1, 4);
            launchStepped = true;
        }
        PartnerConfig partnerConfig = pbRoomData.partnerConfig;
        if (partnerConfig != null) {
            backupPicHosts = partnerConfig.cdnHostFallbacks;
            defaultPicHost = partnerConfig.cdnHostDefault;
        }
    }

    private void onEmojiLoaded(ExpressionData expressionData) throws Exception {
        PlaybackLogReporter.getInstance().logInfo("getEmojiInfo success,enterRoom 1/4");
        if (!launchStepped) {
            launchListener.onLaunchSteps(1, 4);
            launchStepped = true;
        }
    }

    /**
     * Lays the items end to end on one timeline. Durations 600, 900 and 300 give a total of 1800
     * and spans [0,600], [600,1500] and [1500,1800]. Every item gets the merged title and id; an
     * id that is not a number is logged and leaves 0.
     */
    public final void createMixedRoomFiles(Context context) {
        long durationTotal = 0;
        long startTime = 0;
        long mixId = 0;
        try {
            mixId = Long.parseLong(mixedInfo.id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        for (PBRoomData roomData : roomDataList) {
            roomData.videoInfo.title = mixedInfo.title;
            durationTotal += roomData.duration;
        }

        for (PBRoomData roomData : roomDataList) {
            roomData.mixedId = mixId;
            roomData.mixedDuration = durationTotal;
            roomData.mixedStartTime = startTime;
            startTime += roomData.duration;
            roomData.mixedEndTime = startTime;

            // Each item's signal folder is named by its video id under the app files dir.
            File signalDir = new File(context.getFilesDir() + File.separator + "baijiacloud/" + roomData.videoId);
            signalDir.mkdirs();
            // signalFiles is appended, not cleared, so its indices match roomDataList only while
            // it starts empty.
            signalFiles.add(signalDir);
        }
    }

    @Override
    public OnLiveRoomListener getPBRoomListener() {
        return this;
    }

    @Override
    public void setMessageGroup(int messageGroup) {
        if (saEngine != null) saEngine.setMessageGroup(messageGroup);
    }

    /**
     * Created on first request and reused afterwards; setupRoomConfig calls this early.
     */
    @Override
    public DocListVM getDocListVM() {
        if (docListVM == null) {
            docListVM = new DocListVMImpl(sdkContext);
        }
        return docListVM;
    }

    @Override
    public void setMessageModeTAOnly(boolean isOnlyTa) {
        if (saEngine != null) saEngine.setMessageModeTAOnly(isOnlyTa);
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public String getRoomToken() {
        return roomToken;
    }

    @Override
    public Observable<Boolean> getObservableOfVideoStatus() {
        if (videoStatusSubject == null) {
            videoStatusSubject = PublishSubject.create();
        }
        return videoStatusSubject.throttleLast(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public ShapeVM newShapeVM(ShapeVM.LPShapeReceiverListener lpShapeReceiverListener) {
        return new ShapeVMImpl(sdkContext, lpShapeReceiverListener);
    }

    @Override
    public IUserModel getCurrentUser() {
        return sdkContext.getCurrentUser();
    }
    @Override
    public IUserModel getCurrentPresenter() {
        if (mediaModelMap.isEmpty() || presenterSubject.getParameter().isEmpty()) {
            return getTeacherUser();
        }
        IMediaModel mediaModel = mediaModelMap.get(presenterSubject.getParameter());
        return mediaModel == null ? getTeacherUser() : mediaModel.getUser();
    }

    /**
     * 聊天
     */
    @Override
    public ChatVM getChatVM() {
        if (chatVM == null) {
            chatVM = new ChatVMImpl(sdkContext);
        }
        return chatVM;
    }

    @Override
    public IUserModel getTeacherUser() {
        return sdkContext.getTeacherUser();
    }

    @Override
    public ToolBoxVM getToolBoxVM() {
        if (toolBoxVM == null) {
            toolBoxVM = new ToolBoxVMImpl(sdkContext);
        }
        return toolBoxVM;
    }

    @Override
    public OnlineUserVM getOnlineUserVM() {
        if (onlineUserVM == null) {
            onlineUserVM = new OnlineUserVMImpl(sdkContext, sdkContext.getGlobalVM());
        }
        return onlineUserVM;
    }

    @Override
    public Observable<LPJsonModel> getObservableOfCustomBroadcast() {
        return sdkContext.getGlobalVM().getObservableOfCustomBroadcast();
    }

    @Override
    public Observable<IAnnouncementModel> getObservableOfAnnouncementChange() {
        return sdkContext.getRoomServer().getObservableOfNoticeChange()
                .distinctUntilChanged((lpAnnouncementModel, lpAnnouncementModel2) -> lpAnnouncementModel.equals(lpAnnouncementModel2))
                .map(it -> it);
    }

    @Override
    public void requestAnnouncement() {
        sdkContext.getRoomServer().requestNotice();
    }

    @Override
    public boolean isVideoMain() {
        if (currentRoomData == null) {
            return false;
        }
        int isVideoMain;
        if (playbackOffline) {
            isVideoMain = currentRoomData.videoDownloadModel.isVideoMain;
        } else {
            isVideoMain = currentRoomData.isVideoMain;
        }
        return isVideoMain == 1;
    }

    @Override
    public int getRecordType() {
        if (currentRoomData == null) {
            return -1;
        }
        int recordType;
        if (playbackOffline) {
            recordType = currentRoomData.videoDownloadModel.recordType;
        } else {
            recordType = currentRoomData.recordType;
        }
        return recordType;
    }

    @Override
    public String getWhiteboardUrl() {
        if (currentRoomData == null) return null;
        if (playbackOffline)
            return currentRoomData.videoDownloadModel.whiteboardUrl;

        return currentRoomData.whiteboardUrl;
    }

    @Override
    public String getAudioUrl() {
        return currentRoomData == null ? null : currentRoomData.audioUrl;
    }

    @Override
    public int getSmallCourseRecordType() {
        if (currentRoomData == null) {
            return 0;
        }
        if (playbackOffline)
            return currentRoomData.videoDownloadModel.smallCourseRecordType;
        return currentRoomData.smallCourseRecordType;
    }

    @Override
    public boolean isSmallCourseSignalPlayback() {
        if (currentRoomData == null) {
            return false;
        }

        if (playbackOffline) {
            return currentRoomData.videoDownloadModel.recordType == 2 && currentRoomData.videoDownloadModel.smallCourseRecordType == 1;
        }

        return currentRoomData.recordType == 2 && currentRoomData.smallCourseRecordType == 1;
    }

    @Override
    public int getSmallCourseBlackboardPage() {
        if (currentRoomData == null) {
            return 0;
        }
        if (playbackOffline)
            return currentRoomData.videoDownloadModel.live1v1BlackboardPages;
        return currentRoomData.live1v1BlackboardPages;
    }

    @Override
    public void quitRoom() {
        if (chatVM != null) chatVM.destroy();
        if (docListVM != null) docListVM.destroy();
        if (toolBoxVM != null) toolBoxVM.destroy();
        if (onlineUserVM != null) onlineUserVM.destroy();
        if (sdkContext != null) sdkContext.onDestroy();
        if (saEngine != null) saEngine.release();
        if (player != null) {
            player.release();
            player = null;
        }
        if (cloudVideoPlayer != null) {
            cloudVideoPlayer.release();
            cloudVideoPlayer = null;
        }
        if (launchListener != null) {
            launchListener = null;
        }
        if (dataLoader != null) {
            dataLoader = null;
        }
        disposables.dispose();
        if (switchDisposable != null) switchDisposable.dispose();
        try {
            // delete signal files
            FileUtils.safeDeleteFile(signalDir);
            for (File signalFile : signalFiles) {
                FileUtils.safeDeleteFile(signalFile);
            }
            // Only offline rooms prune: if recorded signal sizes add up to more than 500 MiB
            // (524,288,000 bytes), the last, least recently opened record and its folder under
            // offlineDir are removed, at most one per quit. The list is then saved, including the
            // entry moved to the front on entry.
            if (offlineDir != null) {
                long totalSignalSize = 0;
                for (OfflineEntry signalRecord : offlineRecords) {
                    totalSignalSize += signalRecord.signalSize;
                }
                if (totalSignalSize > 500 * 1024 * 1024) {
                    OfflineEntry offlineEntry = offlineRecords.removeLast();
                    FileUtils.safeDeleteFile(new File(offlineDir, offlineEntry.key));
                }
                sharedPrefs.edit().putString("playback_record", PBJsonUtils.gson.toJson(offlineRecords)).apply();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        PlaybackLogReporter.getInstance().logInfo("退出房间");
    }

    @Override
    public String getPackageSignalFile() {
        if (currentRoomData != null && currentRoomData.packageSignal != null) {
            return currentRoomData.packageSignal.packageUrl;
        }
        return null;
    }

    @Override
    public HashMap<String, String> tryLocalPPTFile() {
        return currentRoomData.pptFiles;
    }

    @Override
    public List<String> getBackupPicHosts() {
        return backupPicHosts;
    }

    @Override
    public String getDefaultPicHost() {
        return defaultPicHost;
    }

    public String getSessionIdString() {
        return String.valueOf(sessionId);
    }

    @Override
    public Observable<IUserModel> getObservableOfPresenterChange() {
        return presenterSubject.newObservableOfParameterChanged()
                .toObservable()
                .filter(this::hasMediaModel)
                .map(this::getMediaUser);
    }

    @Override
    public Map<String, PBRoomData.UserVideo> getUserVideoInfo() {
        return currentRoomData.userVideoMap;
    }

    @Override
    public Observable<Boolean> getObservableOfPlayMedia() {
        return sdkContext.getGlobalVM().getObservableOfPlayMedia();
    }

    @Override
    public IBJYVideoPlayer getPlayer() {
        return player;
    }

    /**
     * Media and republish events are cached by user id first, then only the presenter's pass on,
     * throttled to the last in each 200 ms. Media-ext and clear-cache events set mediaVideoOn;
     * presenter changes store the id before the filter, so it is kept even without a cached model.
     * Cloud play commands go to syncCloudVideo.
     */
    public final void bindSubscriptions() {
        disposables.add(sdkContext.getRoomServer().getObservableOfMedia()
                .mergeWith(sdkContext.getRoomServer().getObservableOfMediaRepublish())
                .map(this::cacheMediaModel)
                .filter(this::matchesPresenter)
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaVideoChanged));
        disposables.add(sdkContext.getRoomServer().getObservableOfMediaExt()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMediaChanged));
        disposables.add(sdkContext.getGlobalVM().getObservableOfMockClearCache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::resetMediaVideoOn));
        disposables.add(sdkContext.getRoomServer().getObservableOfPresenterChange()
                .throttleLast(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::setPresenter)
                .filter(this::containsPresenter)
                .subscribe(this::onPresenterChanged));
        disposables.add(sdkContext.getGlobalVM().getObservableOfPlayCloudVideo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::syncCloudVideo));
    }

    private LPPresenterChangeModel setPresenter(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        presenterSubject.setParameter(lpPresenterChangeModel.presenterId);
        return lpPresenterChangeModel;
    }

    private boolean containsPresenter(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        return mediaModelMap.containsKey(lpPresenterChangeModel.presenterId);
    }

    private void onPresenterChanged(LPPresenterChangeModel lpPresenterChangeModel) throws Exception {
        // Emits the presenter's video state combined with the media-ext flag, only when a model is
        // cached for that presenter.
        if (videoStatusSubject == null) return;
        IMediaModel model = mediaModelMap.get(presenterSubject.getParameter());
        if (model != null) {
            videoStatusSubject.onNext(model.isVideoOn() || mediaVideoOn);
        }
    }

    /**
     * Clearing the cache resets only mediaVideoOn; republishVideoOn keeps its last value.
     */
    private void resetMediaVideoOn(LPMockClearCacheModel clearCacheModel) throws Exception {
        mediaVideoOn = false;
    }

    private LPMediaModel cacheMediaModel(LPMediaModel lpMediaModel) throws Exception {
        mediaModelMap.put(lpMediaModel.getUser().getUserId(), lpMediaModel);
        return lpMediaModel;
    }

    /**
     * && binds tighter than ||: a model passes when no presenter is set and its user is a teacher,
     * or when its user id equals the presenter id.
     */
    private boolean matchesPresenter(LPMediaModel lpMediaModel) throws Exception {
        return TextUtils.isEmpty(presenterSubject.getParameter()) && lpMediaModel.getUser().getType() == PBConstants.LPUserType.Teacher
                || presenterSubject.getParameter().equals(lpMediaModel.getUser().getUserId());
    }

    private IUserModel getMediaUser(String userId) throws Exception {
        IMediaModel mediaModel = mediaModelMap.get(userId);
        return mediaModel == null ? getTeacherUser() : mediaModel.getUser();
    }

    private boolean hasMediaModel(String userId) throws Exception {
        return mediaModelMap.get(userId) != null;
    }

    private void syncCloudVideo(LPPlayCloudVideoModel lpPlayCloudVideoModel) throws Exception {
        // status: 0 stop, 1 play, 2 pause
        switch (lpPlayCloudVideoModel.status) {
            case 2:
                if (cloudVideoPlayer != null) cloudVideoPlayer.pause();
                break;
            case 1:
                // Play: a different file id stops the player and loads the new file. For the same
                // file, a playing video is resynced when it drifts more than 5 from the command's
                // time and its rate corrected; a paused one resumes at the command's time; in any
                // other state the file is loaded again.
                if (cloudVideoPlayer == null) break;
                if (!lpPlayCloudVideoModel.fid.equals(currentCloudFid)) {
                    cloudVideoPlayer.stop();
                    onCloudVideoPlay(lpPlayCloudVideoModel);
                } else {
                    if (cloudVideoPlayer.isPlaying()) {
                        int time = cloudVideoPlayer.getCurrentPosition();
                        int diff = Math.abs(time - lpPlayCloudVideoModel.currentTime);
                        if (diff > 5) {
                            cloudVideoPlayer.seek(lpPlayCloudVideoModel.currentTime);
                        }
                        if (cloudVideoPlayer.getPlayRate() != lpPlayCloudVideoModel.playbackRate) {
                            cloudVideoPlayer.setPlayRate(lpPlayCloudVideoModel.playbackRate);
                        }
                    } else {
                        if (cloudVideoPlayer.getPlayerStatus() == PlayerStatus.STATE_PAUSED) {
                            cloudVideoPlayer.play(lpPlayCloudVideoModel.currentTime);
                            cloudVideoPlayer.setPlayRate(lpPlayCloudVideoModel.playbackRate);
                        } else {
                            onCloudVideoPlay(lpPlayCloudVideoModel);
                        }
                    }
                }
                break;
            case 0:
                if (cloudVideoPlayer != null) cloudVideoPlayer.stop();
                break;
            default:
                break;
        }
    }

    /**
     * Looks up the item registered by bindCloudVideoItems; an unknown id does nothing and leaves
     * currentCloudFid unchanged. A status listener is added on each load.
     */
    public final void onCloudVideoPlay(LPPlayCloudVideoModel lpPlayCloudVideoModel) {
        VideoItem cloudVideoInfo = sdkContext.getCloudVideoInfo(lpPlayCloudVideoModel.fid);
        if (cloudVideoInfo != null) {
            cloudVideoPlayer.setupOnlineVideoWithVideoItem(cloudVideoInfo);
            cloudVideoPlayer.setPlayRate(lpPlayCloudVideoModel.playbackRate);
            cloudVideoPlayer.seek(lpPlayCloudVideoModel.currentTime);
            currentCloudFid = lpPlayCloudVideoModel.fid;
            cloudVideoPlayer.addOnPlayerStatusChangeListener(this::onCloudPlayerStatusChanged);
        }
    }

    /**
     * Cloud video must not run while the main player is not playing, so a start is undone by
     * pausing.
     */
    private void onCloudPlayerStatusChanged(PlayerStatus status) {
        if (status == PlayerStatus.STATE_STARTED && !player.isPlaying()) {
            cloudVideoPlayer.pause();
        }
    }

    /**
     * mediaVideoOn and republishVideoOn are tracked separately and combined with OR, so video
     * counts as on when either source says so.
     */
    private void onMediaChanged(LPMediaModel it) throws Exception {
        mediaVideoOn = it.videoOn;
        if (videoStatusSubject != null) {
            videoStatusSubject.onNext(republishVideoOn || it.videoOn);
        }
    }

    private void onMediaVideoChanged(LPMediaModel lpMediaModel) throws Exception {
        republishVideoOn = lpMediaModel.videoOn;
        if (videoStatusSubject == null) return;
        videoStatusSubject.onNext(republishVideoOn || mediaVideoOn);
    }

    /**
     * Both seek positions are turned into local item time before they reach the engine.
     */
    private void updateSaMessageRange(int seekPosition, int seekToPosition) {
        saEngine.seek(toLocalPosition(seekPosition), toLocalPosition(seekToPosition));
    }

    @Override
    public PartnerConfig getPartnerConfig() {
        if (currentRoomData == null) return null;
        if (playbackOffline) {
            return currentRoomData.videoDownloadModel.partnerConfig;
        }
        return currentRoomData.partnerConfig;
    }

    /**
     * Reads the version query parameter from a play URL: a query of version=3 gives 3, while a
     * null or empty URL, a missing parameter or a non-number gives -1.
     */
    public final int parseVersionParam(String templateInfo) {
        if (TextUtils.isEmpty(templateInfo)) return -1;
        Uri uri = Uri.parse(templateInfo);
        String v = uri.getQueryParameter("version");
        if (TextUtils.isEmpty(v)) return -1;
        int version = -1;
        try {
            version = Integer.parseInt(v);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Key-value store with the id aliLog, opened when the object is built; setupRoomConfig writes
     * the log URL and level into it.
     */
    public MMKV kvStore = MMKV.mmkvWithID("aliLog");

    /**
     * Merges the partner config, configures the log reporter from it and stores the same values,
     * then creates the doc list view model early so bindDocListChanges can use the field.
     */
    public final void setupRoomConfig(PBRoomData roomData) {
        roomData.partnerConfig.mergeConfig();
        PlaybackLogReporter.getInstance().setup(roomData.partnerConfig.getStringConfig("ali_log_url"),
                roomData.partnerConfig.getIntConfig("ali_log_level"));
        kvStore.encode("ali_log_url", roomData.partnerConfig.getStringConfig("ali_log_url"));
        kvStore.encode("ali_log_level", roomData.partnerConfig.getIntConfig("ali_log_level"));

        getDocListVM();
    }

    /**
     * Reloads records from prefs and builds the key from the room id, adding _sessionId only for a
     * positive session: room 123 with session 45 gives 123_45, session 0 gives 123. Any older
     * record with that key is removed and a fresh zero-size entry goes to the front.
     */
    public final OfflineEntry loadOfflineEntry(long roomId, long sessionId) {
        offlineRecords.clear();
        String recordEntry = sharedPrefs.getString("playback_record", "");
        if (!TextUtils.isEmpty(recordEntry)) {
            offlineRecords = PBJsonUtils.gson.fromJson(recordEntry, new TypeToken<LinkedList<OfflineEntry>>() {
            }.getType());
        }
        String signalKey = String.valueOf(roomId);
        if (sessionId > 0) {
            signalKey = signalKey + "_" + sessionId;
        }
        OfflineEntry offlineEntry = new OfflineEntry(signalKey, 0L);
        int index = offlineRecords.indexOf(offlineEntry);
        if (index != -1) {
            offlineRecords.remove(index);
        }
        offlineRecords.addFirst(offlineEntry);
        return offlineEntry;
    }

    /**
     * A saved offline package record; equality and hash use only key, so indexOf finds an older
     * record whatever its size.
     */
    public static class OfflineEntry {
        public String key;
        public long signalSize;

        public OfflineEntry(String key, long signalSize) {
            this.key = key;
            this.signalSize = signalSize;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof OfflineEntry) {
                return ((OfflineEntry) obj).key.equals(key);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return Objects.hash(key);
        }
    }

    /**
     * Callback passed to switchPlayback, run after the new item is loaded into the player and
     * before the public switch listener.
     */
    public interface PlaybackSwitchListener {
        void onSwitchPlaybackSuccess();
    }
}
