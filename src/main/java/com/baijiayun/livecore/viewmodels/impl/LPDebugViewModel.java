/*
 * Answers remote diagnostic commands that arrive on the global debug subject. The constructor
 * subscribes to that subject, drops any event while the AV manager has no player, and runs
 * handleDebugRequest on the io scheduler. That method switches on the command_type string.
 * Depending on the command it gathers runtime info, link state or buffered log lines and sends
 * them back through the room server using the request's to and from fields. Other commands apply
 * capture definition and call-volume settings, or zip and upload the log directory. Helper methods
 * build the user agent, read the DNS property, format log timestamps and read package data.
 */
package com.baijiayun.livecore.viewmodels.impl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.baijiayun.bjyrtcengine.LogUtil;
import com.baijiayun.livecore.DebugConfig;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPDocExtraModel;
import com.baijiayun.livecore.models.responsedebug.LPDebugLocalLoginfo;
import com.baijiayun.livecore.models.responsedebug.LPDebugLogInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPLinkInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPResRoomDebugModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataLinkInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataModel;
import com.baijiayun.livecore.models.responsedebug.LPRoomDebugDataRuntimeInfoModel;
import com.baijiayun.livecore.models.responsedebug.LPRuntimeInfoModel;
import com.baijiayun.livecore.viewmodels.debug.IDebugLink;
import com.baijiayun.livecore.wrapper.exception.InvalidMediaStatusException;
import com.baijiayun.livecore.wrapper.model.LPAVMediaModel;
import com.baijiayun.log.BJFileLog;
import com.uber.autodispose.AutoDispose;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class LPDebugViewModel extends LPBaseViewModel {
    /**
     * Tag used by every Log call in this class; its value is taken from another model class's
     * name, not from this class.
     */
    public final String logTag = LPDocExtraModel.class.getName();

    /**
     * Key read from each request's data object to choose the branch in handleDebugRequest.
     */
    public static String commandTypeKey = "command_type"; // 类型

    /**
     * Cache for getUserAgent: it is filled on first use and reused while it is non-empty.
     */
    public String userAgent;


    public LPDebugViewModel(LPSDKContext lpsdkContext) {
        super(lpsdkContext);

        // The filter runs before observeOn, so the player check happens on the emitting thread
        // while the handler runs on the io scheduler; AutoDispose ties the subscription to this
        // view model's lifecycle.
        lpsdkContext.getGlobalVM().getPublishSubjectDebug().filter(lpResRoomDebugModel -> isPlayerReady(lpResRoomDebugModel))
                .observeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(model -> {
                    // An exception thrown inside the handler is caught and logged here, for
                    // example a missing data key or a failed cast, so it never reaches the
                    // subscription's error path and later requests are still handled.
                    try {
                        handleDebugRequest(model);
                    } catch (Exception e) {
                        Log.e(logTag, "handleDebugRequest failed", e);
                    }
                });

    }

    /**
     * Returns true only while the AV manager has a player; a request that arrives earlier is
     * dropped, not queued.
     */
    private boolean isPlayerReady(LPResRoomDebugModel lpResRoomDebugModel) throws Exception {

        return getLPSDKContext().getAVManager().getPlayer() != null;
    }

    /**
     * Returns the versionName, or an empty string when getPackageInfo2 could not read the package
     * info.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo == null ? "" : packageInfo.versionName;
    }


    public final void handleDebugRequest(final LPResRoomDebugModel lpResRoomDebugModel) {
        // If data has no command_type entry, get returns null and this call throws; the
        // subscriber's catch absorbs it.
        String commandType = lpResRoomDebugModel.data.get(commandTypeKey).getAsString();
        switch (commandType) {
            case "runtime_info_req"://获取播放器运行的基本信息。
                LPRuntimeInfoModel lpRuntimeInfoModel = new LPRuntimeInfoModel();
                lpRuntimeInfoModel.chatServer = getLPSDKContext().getMasterInfo().chatServer;
                lpRuntimeInfoModel.roomServer = getLPSDKContext().getMasterInfo().roomServer;
                lpRuntimeInfoModel.masterServer = getLPSDKContext().getMasterServerIpAddress();
                lpRuntimeInfoModel.userAgent = getUserAgent();
                lpRuntimeInfoModel.userIp = getLPSDKContext().getMasterInfo().userIp;
                lpRuntimeInfoModel.timestamp = System.currentTimeMillis();
                lpRuntimeInfoModel.appVersionInfo = getAppVersionName(getLPSDKContext().getContext());
                lpRuntimeInfoModel.coreSdkVersionInfo = getCoreSdkVersion(getLPSDKContext().getContext());
                // Reads the voice-call stream, which is the same stream the user_settings_trigger
                // branch writes.
                lpRuntimeInfoModel.volume = ((AudioManager) getLPSDKContext().getContext().getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                // Maps LOW to 0 and every other definition to 1, mirroring the quality values
                // accepted by user_settings_trigger.
                lpRuntimeInfoModel.videoDefinition = getLPSDKContext().getAVManager().getRecorder().getVideoDefinition() == LPConstants.LPResolutionType.LOW ? 0 : 1;
                lpRuntimeInfoModel.localDns = getLocalDnsServer();
                lpRuntimeInfoModel.publicIp = getLPSDKContext().getMasterInfo().userIp;
                lpRuntimeInfoModel.partnerId = getLPSDKContext().getPartnerId();
                final LPRoomDebugDataRuntimeInfoModel runtimeInfoModel = new LPRoomDebugDataRuntimeInfoModel();
                runtimeInfoModel.commandType = "runtime_info_res";
                runtimeInfoModel.runtimeInfo = lpRuntimeInfoModel;
                getLPSDKContext().getRoomServer().responseCommandSendRuntimeInfo(runtimeInfoModel, lpResRoomDebugModel.to, lpResRoomDebugModel.from);
                break;
            case "link_info_req"://获取上下行信息。
                LPRoomDebugDataLinkInfoModel roomDebugDataLinkInfoModel = buildLinkInfo();
                getLPSDKContext().getRoomServer().responseCommandSendLinkInfo(roomDebugDataLinkInfoModel, lpResRoomDebugModel.to, lpResRoomDebugModel.from);
                break;
            case "user_media_control_trigger":
                //通知推流端切换音视频
                IDebugLink beatLink = (IDebugLink) getLPSDKContext().getAVManager().getRecorder();

                DebugConfig debugConfig = new DebugConfig();
                debugConfig.debugType = DebugConfig.DebugType.TYPE_DEBUG_AV_SWITCH;
                // avEnabled is set from video_on and linkEnabled from audio_on.
                debugConfig.avEnabled = lpResRoomDebugModel.data.get("video_on").getAsBoolean();
                debugConfig.linkEnabled = lpResRoomDebugModel.data.get("audio_on").getAsBoolean();

                beatLink.getDebugPublishSubject().onNext(debugConfig);

                LPRoomDebugDataModel roomDebugDataModel1 = new LPRoomDebugDataModel();
                roomDebugDataModel1.commandType = "user_media_control";
                getLPSDKContext().getRoomServer().responseCommandSendSettings(roomDebugDataModel1, lpResRoomDebugModel.to, lpResRoomDebugModel.from);
                break;
            case "user_settings_trigger"://修改清晰度和音量
                // A quality of 0 selects LOW capture definition, and any other value selects HIGH.
                int quality = lpResRoomDebugModel.data.get("quality").getAsInt();
                int volume = lpResRoomDebugModel.data.get("speaker_volume").getAsInt();


                if (quality == 0) {
                    getLPSDKContext().getAVManager().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType.LOW);
                } else {
                    getLPSDKContext().getAVManager().getRecorder().setCaptureVideoDefinition(LPConstants.LPResolutionType.HIGH);
                }

                AudioManager audioManager = (AudioManager) getLPSDKContext().getContext().getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                    // The current volume is read before the lowering step so it can be restored
                    // when the requested value is out of range.
                    int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                    // 先把音量设到最低，再读回来，得到可设置的最小值
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, 0);
                    int minVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

                    // Example: with max 7 and min 1, a request of 5 sets 5, while a request of 9
                    // or 0 restores the volume read before lowering.
                    if (volume <= streamMaxVolume && volume >= minVolume) {// 设置系统范围内的值
                        //最大是streamMaxVolume，最小是minVolume
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, volume, 0);
                    } else {// 设置为原来的值
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, streamVolume, 0);
                    }
                }
                // The acknowledgement is sent even when no AudioManager was available.
                LPRoomDebugDataModel roomDebugDataModel = new LPRoomDebugDataModel();
                roomDebugDataModel.commandType = "user_settings";
                getLPSDKContext().getRoomServer().responseCommandSendSettings(roomDebugDataModel, lpResRoomDebugModel.to, lpResRoomDebugModel.from);

                break;
            case "local_log_req"://获取本地日志
                ArrayList<String> logList = getLPSDKContext().getDebugLog();

                LPDebugLogInfoModel lpDebugLogInfoModel = new LPDebugLogInfoModel();
                lpDebugLogInfoModel.lpDebugLocalLoginfo = new LPDebugLocalLoginfo();
                lpDebugLogInfoModel.lpDebugLocalLoginfo.timeAndInfo = new TreeMap<>();
                // Each non-null entry is split on '#'. Part 0 is an epoch-millis string used as
                // the TreeMap key, and part 1 is prefixed with the formatted date. An entry
                // without '#' or with a non-numeric time throws. Text after a second '#' is
                // dropped. A duplicate timestamp overwrites the earlier line. Keys sort as
                // strings, which is chronological while all timestamps have equal length.
                for (String log : logList) {
                    if (log != null) {
                        String time = log.split("#")[0];
                        String formattedDate = formatTimestamp(time);
                        String logInfo = formattedDate + "-" + log.split("#")[1];
                        lpDebugLogInfoModel.lpDebugLocalLoginfo.timeAndInfo.put(time, logInfo);
                    }
                }
                // Empties the list returned by getDebugLog after its lines have been copied into
                // the reply.
                logList.clear();
                lpDebugLogInfoModel.commandType = "local_log_res";
                getLPSDKContext().getRoomServer().responseCommandSendLogInfo(lpDebugLogInfoModel, lpResRoomDebugModel.to, lpResRoomDebugModel.from);
                break;
            case "local_log_upload_req":
                Log.d(logTag, "handleDebug: local_log_upload_req");
                Context context = getLPSDKContext().getContext();
                // getExternalFilesDir returns null when storage is unavailable; this early break,
                // like the empty-directory one, sends no reply.
                File file = context.getExternalFilesDir(null);
                if (file == null) {
                    break;
                }
                String path = file.getPath();
                String logPath = path + File.separator + "bjyLogFile";
                File logFileDir = new File(logPath);
                // The upload is skipped when the bjyLogFile directory is missing or has no
                // entries.
                if (!logFileDir.exists() || logFileDir.list().length == 0) {
                    break;
                }


                // Zipping reports through a callback. On success the zip is uploaded and then
                // deleted, whether the upload succeeds or fails. zipFailed does nothing, and this
                // command never sends a reply to the requester.
                LogUtil.getZipLogFile(context, new BJFileLog.IZipCallback() {
                    @Override
                    public void zipSuccess(String zipFile) {
                        getLPSDKContext().getWebServer().uploadLogs(Collections.singletonList(zipFile))
                                .as(AutoDispose.autoDisposable(LPDebugViewModel.this))
                                .subscribe(result -> {

                                    //删除压缩包
                                    LogUtil.deleteFile(zipFile);
                                }, throwable -> LogUtil.deleteFile(zipFile));
                    }

                    @Override
                    public void zipFailed(String msg) {
                    }
                });

                break;
            default:

                break;
        }
    }

    /**
     * Nothing in this class emits on this subject; onDestroy completes it.
     */
    public PublishSubject<String> publishSubjectOfDebugVideo = PublishSubject.create();

    public PublishSubject<String> getPublishSubjectOfDebugVideo() {
        return publishSubjectOfDebugVideo;
    }

    /**
     * Completes the debug video subject so its subscribers finish; the constructor's subscription
     * is ended by AutoDispose instead.
     */
    public void onDestroy() {
        if (publishSubjectOfDebugVideo != null) {
            publishSubjectOfDebugVideo.onComplete();
        }
    }

    /**
     * Returns null after printing the stack trace if any exception occurs while reading the
     * package info.
     */
    public static PackageInfo getPackageInfo2(Context context) {

        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

        } catch (Exception e) {

            e.printStackTrace();

        }
        return pi;
    }

    public final String getUserAgent() {
        // Builds the string once and caches it. Example: release "13", locale zh_CN, model "M1"
        // and build id "B1" give "Mozilla/5.0 (Linux; U; Android 13; zh-cn; M1 Build/B1)
        // AppleWebKit/533.1 (KHTML, like Gecko) Version/5.0 Mobile Safari/533.1".
        if (TextUtils.isEmpty(userAgent)) {
            Locale locale = Locale.getDefault();
            StringBuffer buffer = new StringBuffer();
            // Add version
            final String version = Build.VERSION.RELEASE;
            if (version.length() > 0) {
                buffer.append(version);
            } else {
                // default to "1.0"
                buffer.append("1.0");
            }
            buffer.append("; ");
            String language = locale.getLanguage();
            // An empty locale language falls back to "en", and the country is then skipped.
            if (language.isEmpty()) {
                buffer.append("en");
            } else {
                buffer.append(language.toLowerCase(locale));
                String country = locale.getCountry();
                if (!TextUtils.isEmpty(country)) {
                    buffer.append("-");
                    buffer.append(country.toLowerCase(locale));
                }
            }
            // add the model for the release build
            if ("REL".equals(Build.VERSION.CODENAME)) {
                // The device model is appended only when the codename is "REL".
                String model = Build.MODEL;
                if (model.length() > 0) {
                    buffer.append("; ");
                    buffer.append(model);
                }
            }
            String id = Build.ID;
            if (id.length() > 0) {
                buffer.append(" Build/");
                buffer.append(id);
            }
            return userAgent = String.format(
                    "Mozilla/5.0 (Linux; U; Android %s) " +
                            "AppleWebKit/533.1 (KHTML, like Gecko) " +
                            "Version/5.0 %sSafari/533.1", buffer, "Mobile ");

        }
        return userAgent;
    }

    /**
     * Runs getprop as a child process and returns its first output line. The result is null if
     * there is no output or on IOException. The process is destroyed in finally on every path.
     */
    public final String getLocalDnsServer() {
        Process exe = null;
        try {
            exe = Runtime.getRuntime().exec("getprop net.dns1");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(exe.getInputStream()))) {
                return reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (exe != null) {
                exe.destroy();
            }
        }
    }

    /**
     * The list holds at most one entry, present only while the recorder is publishing. Its uplink
     * status is always the fixed string "success". When the recorder is not publishing, the list
     * is sent empty.
     */
    public LPRoomDebugDataLinkInfoModel buildLinkInfo() {
        LPRoomDebugDataLinkInfoModel linkInfoModel = new LPRoomDebugDataLinkInfoModel();
        linkInfoModel.linkInfo = new LinkedList<>();
        if (getLPSDKContext().getAVManager().getRecorder().isPublishing()) {
            LPLinkInfoModel linkInfo = new LPLinkInfoModel();
            linkInfo.isAudioOn = getLPSDKContext().getAVManager().getRecorder().isAudioAttached();//是否开启音频。
            linkInfo.isVideoOn = getLPSDKContext().getAVManager().getRecorder().isVideoAttached();//是否开启视频。
            linkInfo.upLinkConnectStatus = "success";//上行连接状态。
            linkInfoModel.linkInfo.add(linkInfo);
        }

        linkInfoModel.commandType = "link_info_res";
        return linkInfoModel;
    }

    /**
     * Scans the map linearly and returns the key of the first model whose streamId matches. If
     * nothing matches, including when the map is empty, it throws InvalidMediaStatusException.
     */
    public final String findStreamKey(int streamID, ConcurrentHashMap<String, LPAVMediaModel> remoteStreamMap) {
        for (Map.Entry<String, LPAVMediaModel> e : remoteStreamMap.entrySet()) {
            if (e.getValue().streamId == streamID)
                return e.getKey();
        }
        throw new InvalidMediaStatusException("INVALID_STREAM_ID " + streamID + " in lag");
    }


    public final String formatTimestamp(String timestamp) {
        // A new SimpleDateFormat is made per call and uses the default time zone. Example: "0"
        // gives "1970-01-01 00:00:00" when the zone is UTC. A non-numeric string throws
        // NumberFormatException.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long longTimestamp = Long.parseLong(timestamp); // 将时间戳转换为Long类型
        return dateFormat.format(new Date(longTimestamp)); // 将时间戳转换为Date对象，再格式化
    }


    public final String getCoreSdkVersion(Context context) {
        String coreSDKVersion = "";
        ApplicationInfo appInfo;
        try {
            // Only NameNotFoundException is caught, which leaves the result as "". A missing
            // BJHLLivePlayerCoreVersion key makes getString return null.
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            coreSDKVersion = appInfo.metaData.getString("BJHLLivePlayerCoreVersion");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return coreSDKVersion;
    }
}
