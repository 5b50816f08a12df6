/*
 * Stand-in for the maker's playback SDK: the client of the maker's video service. A video's info (title,
 * duration, definitions and their addresses) is asked of the app's backend standing in for that service,
 * at <setting>vod/video/<videoId>.json with the play token, and a playback room's info (its video and signal
 * file) at <setting>vod/playback/<roomId>_<sessionId>.json with the room token; the answers come on the main
 * thread. The room's signal file is fetched from the address the room info gives. The room's chat
 * expressions come with its chat, which is not emulated: a room has none. The rest of the service (key
 * frames, quizzes, comments, logs, merged playbacks, cloud videos, outlines) is not emulated: those requests
 * fail with a clear error, which the player hands to its error listeners.
 */
package com.baijiayun.playback.dataloader;

import android.content.Context;

import com.baijiayun.network.request.VideoQuizAnswerModel;
import com.baijiayun.playback.bean.ExpressionData;
import com.baijiayun.playback.bean.PBRoomData;
import com.baijiayun.playback.bean.mixplayback.PBMixedInfoModel;
import com.baijiayun.playback.bean.PBEv2FileData;
import com.baijiayun.playback.bean.models.LPCommentDataModel;
import com.baijiayun.playback.context.LPError;
import com.baijiayun.playback.util.PBUtils;
import com.baijiayun.videoplayer.bean.CloudVideoItem;
import com.baijiayun.videoplayer.bean.VideoItem;
import com.baijiayun.videoplayer.bean.VideoQuizListModel;
import com.baijiayun.videoplayer.bean.keyframe.KeyFrameModel;

import java.io.File;
import java.util.List;

import com.baijiayun.network.OkHttpClientSingleton;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;
import okhttp3.Response;

public class PlayerDataLoader {
    public static final String NOT_EMULATED = "the video service is not emulated";
    private final String userAgent;

    public PlayerDataLoader(String userAgent) {
        this.userAgent = userAgent;
    }

    private static <T> Observable<T> notEmulated(String what) {
        return Observable.error(new PBUtils.PlayerServiceException(LPError.CODE_NOT_EMULATED, what + ": " + NOT_EMULATED));
    }

    public Observable<VideoItem> getLoadVideoInfoObservable(long videoId, String token, String deprecatedToken) {
        return ask("vod/video/" + videoId + ".json", token, "video " + videoId, VideoItem.class);
    }

    /** GETs a path of the video service with the token and reads the answer as the type, on the main thread. */
    private <T> Observable<T> ask(String path, String token, String what, Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(com.example.desin.httplib.appconfig.BaseAppConfig.getBaseUrl() + path + "?token="
                    + URLEncoder.encode(String.valueOf(token), "UTF-8")).header("User-Agent", userAgent).build();
            try (Response response = OkHttpClientSingleton.getInstance().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new PBUtils.PlayerServiceException(response.code(), what + ": the video service refused (HTTP " + response.code() + ")");
                }
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<KeyFrameModel> getVideoKeyFrameInformation(String token) {
        return notEmulated("key frames");
    }

    public Observable<VideoQuizListModel> getVideoQuizList(String videoId, String sliceType, String sliceId) {
        return notEmulated("quizzes of " + videoId);
    }

    public Observable<Object> saveVideoQuizAnswer(VideoQuizAnswerModel answer) {
        return notEmulated("quiz answer");
    }

    public Observable<Object> uploadIjkLog(Context context, String partnerId, String uuid, String videoId) {
        return notEmulated("player log upload");
    }

    public Observable<LPCommentDataModel> getVideoCommentList(String authorization, String videoId, int page, int pageSize) {
        return notEmulated("comments of " + videoId);
    }

    public Observable<Boolean> postComment(String authorization, String videoId, String comment, String avatar) {
        return notEmulated("comment on " + videoId);
    }

    public Observable<Boolean> likeComment(String authorization, String videoId, String commentId, boolean like) {
        return notEmulated("like of comment " + commentId);
    }

    public Observable<Boolean> deleteComment(String authorization, String videoId, String commentId) {
        return notEmulated("deletion of comment " + commentId);
    }

    public Observable<PBRoomData> getLoadRoomInfoObservable(String roomId, long sessionId, int version, String token) {
        return ask("vod/playback/" + roomId + "_" + sessionId + ".json", token, "playback room " + roomId, PBRoomData.class);
    }

    public Observable<ExpressionData> getEmojiInfoObservable(String roomId) {
        return Observable.just(new ExpressionData());
    }

    public Observable<PBMixedInfoModel> getPBMixedInfoObservable(String key, String token) {
        return notEmulated("merged playback " + key);
    }

    public Observable<CloudVideoItem> getCloudVideoItem(String roomId, String fid, String token) {
        return notEmulated("cloud video " + fid);
    }

    /** Fetches the room's signal file into the folder and notes where it lies. */
    public Observable<File> getDownloadSignalFileObservable(PBRoomData.Signal signal, File dir) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(signal.all.url).header("User-Agent", userAgent).build();
            try (Response response = OkHttpClientSingleton.getInstance().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new PBUtils.PlayerServiceException(response.code(), "signal " + request.url().encodedPath() + ": the video service refused (HTTP " + response.code() + ")");
                }
                List<String> segments = request.url().pathSegments();
                File file = new File(dir, segments.get(segments.size() - 1));
                Files.copy(response.body().byteStream(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                signal.all.localFile = file.getPath();
                return file;
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<List<Object>> getRoomOutline(long roomId, String token, String query) {
        return notEmulated("outline of room " + roomId);
    }

    /** The key of an encrypted file; none, since it comes from the video service. */
    public PBEv2FileData getXorSourceData(String url) {
        return null;
    }
}
