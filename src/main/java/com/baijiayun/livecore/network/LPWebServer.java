/*
 * Wraps one Retrofit-generated LiveApiService, built in the constructor on a copy of the shared
 * OkHttp client, and turns each room operation into an RxJava Observable. Nearly every method
 * follows one path: put the arguments into a string-keyed map or flatten a request model with
 * LPJsonUtils, call a single apiService endpoint, reduce the LPShortResult wrapper to its data
 * field or to one value read from the JSON, and compose LPRxUtils.observableIO2Main(). The
 * file-upload methods merge a progress stream from ProgressRequestBody with the final server reply
 * into one debounced stream. Besides apiService, the only instance state is the dualTeacher flag
 * read by enterRoomByCode and the timeFormat used by reportMessage. Requests go out when the
 * returned Observable is subscribed, except in reportDeviceInfo, which subscribes itself.
 */
package com.baijiayun.livecore.network;

import android.content.Context;
import android.text.TextUtils;

import com.baijiayun.livecore.LiveApiService;
import com.baijiayun.livecore.LiveSDK;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPBranchHallListInfo;
import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPDocumentImageModel;
import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.models.LPResponseWithProgressMergedModel;
import com.baijiayun.livecore.models.LPStudyReEnterInfo;
import com.baijiayun.livecore.models.LPStudyReportModel;
import com.baijiayun.livecore.models.LPStudyRoomNote;
import com.baijiayun.livecore.models.LPStudyRoomQuestionModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPUploadHomeworkUserModel;
import com.baijiayun.livecore.models.LPUploadingDocumentModel;
import com.baijiayun.livecore.models.LPWarmingUpVideoModel;
import com.baijiayun.livecore.models.PublishRedPacketModel;
import com.baijiayun.livecore.models.RobRedPacketModel;
import com.baijiayun.livecore.models.courseware.LPMediaCoursewareModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.cloudfile.LPResCloudFileAllModel;
import com.baijiayun.livecore.models.file.homework.LPResDownloadBackModel;
import com.baijiayun.livecore.models.file.homework.LPUploadHomeworkModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.models.livereward.LPRechargeParamsModel;
import com.baijiayun.livecore.models.livereward.LPRewardCountResponse;
import com.baijiayun.livecore.models.livereward.LPRewardModel;
import com.baijiayun.livecore.models.livereward.LPRewardResultModel;
import com.baijiayun.livecore.models.request.LPReqCloudDeleteModel;
import com.baijiayun.livecore.models.request.LPReqCloudFileAllModel;
import com.baijiayun.livecore.models.request.LPReqDeviceInfoModel;
import com.baijiayun.livecore.models.request.LPReqEnterRoomModel;
import com.baijiayun.livecore.models.request.LPReqLotteryResultModel;
import com.baijiayun.livecore.models.request.LPReqRedPacketModel;
import com.baijiayun.livecore.models.request.LPReqStartRechargeModel;
import com.baijiayun.livecore.models.request.LPSDKReportModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.models.roomresponse.LPRemarkInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResSellProductModel;
import com.baijiayun.livecore.models.studyreport.LPStudyReportInfo;
import com.baijiayun.livecore.network.retrofit.interceptor.HeaderInterceptor;
import com.baijiayun.livecore.network.retrofit.interceptor.MockInterceptor;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.livecore.utils.MD5Utils;
import com.baijiayun.network.EmptyResponseCallAdapterFactory;
import com.baijiayun.network.LPGsonConverterFactory;
import com.baijiayun.network.OkHttpClientSingleton;
import com.baijiayun.network.OkHttpHelper;
import com.baijiayun.network.ProgressRequestBody;
import com.baijiayun.network.interceptor.GlobalExceptionInterceptor;
import com.baijiayun.network.model.LPShortResult;
import com.baijiayun.network.model.ProgressModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Holds one configured API client per server base URL, chosen at construction; each request method
 * then returns a new Observable for its call.
 */
public class LPWebServer {
    /**
     * Created once in the constructor; it is public, so callers can also call its endpoints
     * directly and skip the unwrapping done by the methods here.
     */
    public final LiveApiService apiService;
    /**
     * Sent as the dual_teacher parameter by enterRoomByCode. setDualTeacher keeps it at 1 or 0,
     * and the value read is the one held at call time, so set it before entering a room by code.
     * It defaults to 0.
     */
    public int dualTeacher = 0;

    /**
     * Builds the HTTP stack in two steps: interceptors go onto a copy of the shared client, then
     * Retrofit is built with the given server as base URL. Retrofit rejects a base URL whose path
     * does not end in '/', so a server URL with a path must carry the trailing slash.
     */
    public LPWebServer(Context context, String server) {

        // Passing the shared client to the Builder copies its settings, so the interceptors added
        // below apply only to this instance's client while the connection pool and dispatcher stay
        // shared with the singleton.
        OkHttpClient.Builder builder = new OkHttpClient.Builder(OkHttpClientSingleton.getInstance());
        // Application interceptors run in the order added: any already on the shared client, then
        // the header interceptor, then the global exception interceptor, then the logger and the
        // mock interceptor when logging is on.
        builder.addInterceptor(new HeaderInterceptor(context));
        builder.addInterceptor(new GlobalExceptionInterceptor());
        // Logging and MockInterceptor are attached only if LPLogger.enable is true at
        // construction; changing the flag later does not affect an existing instance.
        if (LPLogger.enable) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // Level.BODY logs the headers and bodies of requests and replies, so tokens and other
            // form fields sent by the methods below appear in the log.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
            builder.addInterceptor(new MockInterceptor(context));
        }

        // EmptyResponseCallAdapterFactory is registered before the RxJava2 factory, and Retrofit
        // asks factories in registration order, so it gets the first chance to adapt each
        // endpoint's return type. Replies are parsed with the shared LPJsonUtils.gson instance.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server)
                .addCallAdapterFactory(new EmptyResponseCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(LPGsonConverterFactory.create(LPJsonUtils.gson))
                .client(builder.build())
                .build();
        // By default Retrofit parses an interface method's annotations on its first call, so a
        // malformed endpoint definition fails when that method is first used, not here.
        apiService = retrofit.create(LiveApiService.class);
    }

    /**
     * Flattens the request model into a map. The endpoint yields the raw Response, not only its
     * body, so addSpecialEnvironment can read the special-env header before the data object is
     * emitted.
     */
    public Observable<JsonObject> enterRoom(LPReqEnterRoomModel request) {
        Map<String, Object> params = LPJsonUtils.convertRequestJsonToMap(request);
        return apiService.enterRoom(params)
                .map(this::addSpecialEnvironment)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Enters a room by invitation code. The five capability flags are always "1" and dual_teacher
     * comes from the instance field. user_avatar and customstr are left out when null or empty:
     * avatar "" and customStr null give only code, user_name and the six flag entries, eight keys
     * in all.
     */
    public Observable<JsonObject> enterRoomByCode(String invitedCode, String userName, String userAvatar, String customStr) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", invitedCode);
        params.put("user_name", userName);
        if (!TextUtils.isEmpty(userAvatar)) {
            params.put("user_avatar", userAvatar);
        }
        params.put("supports_audition", "1");
        params.put("support_tencent_webrtc", "1");
        // Sent as "0" or "1", taken from the field when this method runs.
        params.put("dual_teacher", String.valueOf(dualTeacher));
        params.put("support_live_sell", "1");
        params.put("support_brtc", "1");
        params.put("always_return_lamp", "1");
        if (!TextUtils.isEmpty(customStr)) {
            params.put("customstr", customStr);
        }
        return apiService.quickEnterRoom(params)
                .map(this::addSpecialEnvironment)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * @param url        下载地址
     * @param targetFile 目标文件，可以是目录或者文件。如果是目录，文件名会自动以MD5(url)的形式生成
     */
    public Observable<ProgressModel> downloadFile(String url, File targetFile) {
        // A directory target gets a child file named by OkHttpHelper.md5Hex(url), so the same URL
        // downloaded twice into one directory maps to the same file. Progress is moved to the
        // Android main thread with observeOn instead of observableIO2Main.
        return OkHttpHelper.getObservableOfDownloadProgress(apiService.downloadFile(url), targetFile.isDirectory() ? new File(targetFile, OkHttpHelper.md5Hex(url)) : targetFile)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The reply's data object is keyed by the exact fids string passed in, and only the first
     * element of that array is parsed. Example: fids "42" with data {"42":[{...},{...}]} yields a
     * model built from the first object alone.
     */
    public Observable<LPDocumentImageModel> getDocumentImages(String roomId, String token, String fids) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("fids", fids);
        return apiService.getImage(params)
                .map(response -> {
                    JsonObject jsonObject = response.data;
                    // If the key is missing, get(fids) returns null and getAsJsonArray throws
                    // NullPointerException. An empty array makes get(0) throw
                    // IndexOutOfBoundsException. Either one reaches the subscriber's onError.
                    JsonArray jsonArray = jsonObject.getAsJsonObject().get(fids).getAsJsonArray();
                    return LPJsonUtils.parseJsonObject(jsonArray.get(0).getAsJsonObject(), LPDocumentImageModel.class);

                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Most methods below reduce the reply to response.data like this. An RxJava 2 mapper may not
     * return null, so a reply with null data ends the stream with a NullPointerException and emits
     * nothing.
     */
    public Observable<LPRemarkInfoModel> getRemarkInfo(String fid, String roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        params.put("room_id", roomId);
        params.put("token", token);
        return apiService.getPPTRemark(params)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Returns the whole LPShortResult instead of its data, so the caller sees the error number
     * next to the status object and does its own checks.
     */
    public Observable<LPShortResult<JsonObject>> getFileStatus(String roomId, String token, String fids) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("fids", fids);
        params.put("room_id", roomId);
        return apiService.getProgress(params)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits LPResponseWithProgressMergedModel items. Progress items have a null response, and the
     * reply item has a null progress and the parsed upload result. Debounce emits an item only
     * after 100 ms with no newer one, and it emits the pending item when the merged stream
     * completes. Example: progress at 0, 40 and 80 ms followed by the reply at 120 ms gives only
     * the reply.
     */
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>> uploadDocument(String token, String filePath) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);

        // The file goes in the multipart field "Filedata" with the image media type, next to the
        // token field. The progress observable belongs to this same body object.
        ProgressRequestBody body = OkHttpHelper.createProgressRequestBody(params, "Filedata", file, OkHttpHelper.MEDIA_TYPE_IMAGE);

        // The two sources are merged, not concatenated, so their items can interleave. Subscribers
        // tell them apart by which side of the merged model is non-null.
        return Observable.merge(body.getProgressObservable().map(progressModel -> new LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>(progressModel, null)),
                apiService.uploadDoc(body).map(response -> new LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>(null, response.data)))
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Sends the file in the field "upload_net_test" with no other form fields and emits the string
     * data of the reply. This method does no timing itself.
     */
    public Observable<String> testUploadNetSpeed(File file) {
        RequestBody requestBody = OkHttpHelper.createWithMultiForm(new HashMap<>(), "upload_net_test", file, OkHttpHelper.MEDIA_TYPE_STREAM);
        return apiService.uploadDetection(requestBody)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Reads data.task_status as an int. A missing key makes get return null, and the
     * NullPointerException that follows reaches onError.
     */
    public Observable<Integer> getTaskStatus(String taskNo) {
        Map<String, String> params = new HashMap<>();
        params.put("task_no", taskNo);
        return apiService.getTaskStateSegmentInfo(params)
                .map(response -> {
                    JsonObject jsonObject = response.data;
                    return jsonObject.get("task_status").getAsInt();
                }).compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Sends the goods order for a room as the caller's pre-serialized string, always tagged
     * partner_label "business", and emits the reply's Boolean data.
     */
    public Observable<Boolean> uploadGoodsList(String roomId, String data) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("goods_list", data);
        params.put("partner_label", "business");
        return apiService.sortRoomGoods(params)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }


    /**
     * Works like uploadDocument, but the form also carries the room and the uploader's number,
     * name and role, and the file goes as a generic stream. userModel and its user type must be
     * non-null, because they are read before any request is built.
     */
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadHomeworkModel>> uploadHomework(String token, String roomId, String filePath, LPUploadHomeworkUserModel userModel) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("room_id", roomId);
        params.put("user_number", userModel.getUserNumber());
        params.put("user_name", userModel.getUserName());
        // The role is sent as the numeric code from getUserType().getType(), not as a name.
        params.put("user_role", String.valueOf(userModel.getUserType().getType()));

        ProgressRequestBody body = OkHttpHelper.createProgressRequestBody(params, "Filedata", file, OkHttpHelper.MEDIA_TYPE_STREAM);

        return Observable.merge(body.getProgressObservable().map(progressModel -> new LPResponseWithProgressMergedModel<ProgressModel, LPUploadHomeworkModel>(progressModel, null)),
                apiService.uploadHomework(body).map(response -> new LPResponseWithProgressMergedModel<ProgressModel, LPUploadHomeworkModel>(null, response.data)))
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Copies the special-env response header into the data object as special_environment, changing
     * the parsed JSON in place, and returns that same object. Example: header value "x" turns data
     * into {..., "special_environment":"x"}. A null body or null data throws NullPointerException,
     * which the calling map passes to onError.
     */
    public final JsonObject addSpecialEnvironment(Response<LPShortResult<JsonObject>> response) {
        // raw() is the OkHttp response, and OkHttp looks up header names without regard to case.
        String specialEnvironment = response.raw().headers().get("special-env");
        if (!TextUtils.isEmpty(specialEnvironment)) {
            response.body().data.addProperty("special_environment", specialEnvironment);
        }
        // With no header or an empty one, data is returned unchanged, so callers cannot tell those
        // two cases apart.
        return response.body().data;
    }

    /**
     * Asks whether the user must fill something in and emits the URL to use. Both a non-zero errNo
     * and an is_need_fill of false give "", so an empty string covers both cases and callers never
     * see the server error number here. sn is sent under the key uuid.
     */
    public Observable<String> getQuestionUrl(String roomId, String sn, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("uuid", sn);
        params.put("token", token);
        return apiService.isNeedFill(params).map(response -> {
            if (response.errNo != 0) {
                return "";
            }
            JsonObject jsonObject = response.data;
            // Once errNo is 0, is_need_fill must be present, or get returns null and the stream
            // errors. question_url is read only when the flag is true.
            if (jsonObject.get("is_need_fill").getAsBoolean()) {
                return jsonObject.get("question_url").getAsString();
            } else {
                return "";
            }
        }).compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Parses each element of data.list into a courseware model with the shared Gson and keeps the
     * server's order. An empty list gives an empty List. A missing list key makes getAsJsonArray
     * return null, and the loop then throws NullPointerException.
     */
    public Observable<List<LPMediaCoursewareModel>> getCoursewareList(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        return apiService.getVideoDocList(params)
                .map(response -> {
                    List<LPMediaCoursewareModel> models = new ArrayList<>();
                    JsonObject jsonObject = response.data;
                    JsonArray jsonArray = jsonObject.getAsJsonArray("list");
                    for (JsonElement model : jsonArray) {
                        models.add(LPJsonUtils.gson.fromJson(model, LPMediaCoursewareModel.class));
                    }
                    return models;
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<LPPlaybackProcessStatusModel> getPlaybackProcessStatus(String roomId) {
        Map<String, String> params = new HashMap<>();
        // String.valueOf returns a String argument unchanged, and a null roomId becomes the
        // literal "null" rather than a missing key.
        params.put("room_id", String.valueOf(roomId));
        return apiService.getPlaybackStatus(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Works like uploadDocument, but the file goes as a generic stream. ppt_animation "1" is added
     * only when isAnimationPPT is true; when it is false the key is absent rather than "0".
     */
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>> uploadDocumentWithAnimation(String token, String filePath, boolean isAnimationPPT) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        if (isAnimationPPT) {
            params.put("ppt_animation", "1");
        }

        ProgressRequestBody body = OkHttpHelper.createProgressRequestBody(params, "Filedata", file, OkHttpHelper.MEDIA_TYPE_STREAM);

        // The same debounce rule as uploadDocument applies: progress ticks less than 100 ms apart
        // collapse to the last one, and the reply is emitted after 100 ms of quiet or when the
        // stream completes.
        return Observable.merge(body.getProgressObservable().map(progressModel -> new LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>(progressModel, null)),
                apiService.uploadDoc(body).map(response -> new LPResponseWithProgressMergedModel<ProgressModel, LPUploadDocModel>(null, response.data)))
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * The token goes straight to the endpoint, with no parameter map.
     */
    public Observable<LPRewardCountResponse> getRewardCount(String token) {
        return apiService.getRoomTodayReward(token)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * roomId is converted the same way as in getPlaybackProcessStatus, so null becomes "null".
     */
    public Observable<LPCheckRecordStatusModel> getRecordStatus(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        return apiService.checkRecordStatus(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Calls createStudentReport and emits only data.task_no as a string. A missing key ends the
     * stream with NullPointerException.
     */
    public Observable<String> getTaskNo(String token, String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        return apiService.createStudentReport(params)
                .map(result -> {
                    JsonObject jsonObject = result.data;
                    return jsonObject.get("task_no").getAsString();
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Unlike the upload methods above, this one uses a plain multipart body with no progress
     * stream, so it emits a single upload result.
     */
    public Observable<LPUploadDocModel> uploadFile(String roomId, String token, String filePath) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        // The file goes in the field "Filedata" with the image media type, next to room_id and
        // token.
        RequestBody body = OkHttpHelper.createMultiRequestBody(params, "Filedata", file, OkHttpHelper.MEDIA_TYPE_IMAGE);

        return apiService.uploadChatFile(body)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<LPWarmingUpVideoModel> getWarmingUpVideo(String roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        return apiService.getWarmingUpVideoList(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Always asks for page 1 with a page size of 40, for today's date formatted year-month-day
     * with the device clock and default time zone. It then parses data.list item by item, so
     * reports past the first 40 are never fetched.
     */
    public Observable<List<LPStudyReportModel>> getStudyReports(String roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("page", "1");
        params.put("page_size", "40");
        params.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        return apiService.getStudyReportList(params)
                .map(result -> {
                    List<LPStudyReportModel> reportModels = new ArrayList<>();
                    JsonObject jsonObject = result.data;
                    JsonArray jsonArray = jsonObject.getAsJsonArray("list");
                    for (JsonElement model : jsonArray) {
                        reportModels.add(LPJsonUtils.gson.fromJson(model, LPStudyReportModel.class));
                    }
                    return reportModels;
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits data.broadcast_room_id as a string. A missing key ends the stream with
     * NullPointerException.
     */
    public Observable<String> getBroadcastRoomId(String roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        return apiService.getRoomBroadcast(params)
                .map(result -> {
                    JsonObject jsonObject = result.data;
                    return jsonObject.get("broadcast_room_id").getAsString();
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * The long ids are turned into strings, and the quiz type goes as its getType() code.
     */
    public Observable<LPQuizModel> getQuiz(String number, long id, LPConstants.LPExamQuizType type, long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("quiz_id", String.valueOf(id));
        params.put("type", String.valueOf(type.getType()));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.getQuizDetail(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Passes the room id straight to the endpoint and returns the whole LPShortResult holding a
     * JSON array, so error checks are left to the caller.
     */
    public Observable<LPShortResult<JsonArray>> getArrayResult(String roomId) {
        return apiService.getRewardConfig(roomId)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Returns Observable.empty() when the model or its self user is null: the subscriber gets
     * onComplete with no item and no request is made. Otherwise the stream works like
     * uploadDocument, with the file in the field "attachment".
     */
    public Observable<LPResponseWithProgressMergedModel<ProgressModel, LPCloudFileModel>> uploadCloudFile(String token, String roomId, LPUploadingDocumentModel uploadingDocumentModel) {
        if (uploadingDocumentModel == null || uploadingDocumentModel.getSelf() == null) {
            return Observable.empty();
        }
        File file = new File(uploadingDocumentModel.getFilePath());
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("room_id", roomId);
        params.put("user_number", uploadingDocumentModel.getSelf().getNumber());
        // Unlike uploadDocumentWithAnimation, ppt_animation is always sent here, as "1" or "0".
        params.put("ppt_animation", uploadingDocumentModel.isAnimPPT() ? "1" : "0");

        ProgressRequestBody body = OkHttpHelper.createProgressRequestBody(params, "attachment", file, OkHttpHelper.MEDIA_TYPE_STREAM);

        return Observable.merge(body.getProgressObservable().map(progressModel -> new LPResponseWithProgressMergedModel<ProgressModel, LPCloudFileModel>(progressModel, null)),
                apiService.uploadCloudFile(body).map(response -> new LPResponseWithProgressMergedModel<ProgressModel, LPCloudFileModel>(null, response.data)))
                .debounce(100, TimeUnit.MILLISECONDS)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits TRUE for any reply that parses and ignores its content.
     */
    public Observable<Boolean> notifyRoom(String roomId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        return apiService.refreshDocList(params)
                .map(result -> Boolean.TRUE)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Takes the same parameters as getQuiz except type, and calls the quiz info endpoint.
     */
    public Observable<LPQuizModel> getQuizResult(String number, long id, long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("quiz_id", String.valueOf(id));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.getQuizInfo(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Turns the room id from long into a string and emits the parsed task model.
     * getExpReportProgress sends the same two parameters.
     */
    public Observable<LPExpReportTaskModel> getExpReportTask(long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.getExpReportTask(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Sends the phone number and code and emits data.user_token. A reply without that key ends in
     * NullPointerException.
     */
    public Observable<String> loginByPhone(String phoneNum, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone_number", phoneNum);
        params.put("code", code);
        return apiService.checkPhoneCodeAndroid(params)
                .map(result -> result.data.get("user_token").getAsString())
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<LPExpReportProgressModel> getExpReportProgress(long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.getExpReportProgress(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * LPJsonUtils.convertRequestJsonToMap flattens the request model, so its serialized field
     * names become the parameter keys.
     */
    public Observable<LPResCloudFileAllModel> getCloudFiles(LPReqCloudFileAllModel cloudFileModel) {
        Map<String, Object> params = LPJsonUtils.convertRequestJsonToMap(cloudFileModel);
        return apiService.getCloudFileListV2(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Calls apiService.sendReward with the room and phone number. It emits true only when
     * data.succ equals 1; any other number gives false.
     */
    public Observable<Boolean> bindPhoneNumber(String roomId, String phoneNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("phone_number", phoneNum);
        return apiService.sendReward(params)
                .map(result -> result.data.get("succ").getAsInt() == 1)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits true for every reply that reaches map, whatever its body.
     */
    public Observable<Boolean> registerStudent(String roomId, String token, String studentNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("student_number", studentNumber);
        return apiService.recallQuestion(params)
                .map(response -> true)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Flattens the request model like getCloudFiles and emits data as an untyped Object.
     */
    public Observable<Object> deleteCloudFile(LPReqCloudDeleteModel req) {
        Map<String, Object> params = LPJsonUtils.convertRequestJsonToMap(req);
        return apiService.deleteCloudFile(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Sends the homework id and the user's identity through apiService.deleteHomework and emits
     * the raw data. userModel must be non-null.
     */
    public Observable<Object> queryHomework(String roomId, String token, String homeworkId, LPUploadHomeworkUserModel userModel) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("room_id", roomId);
        params.put("homework_id", homeworkId);
        params.put("user_number", userModel.getUserNumber());
        params.put("user_name", userModel.getUserName());
        params.put("user_role", String.valueOf(userModel.getUserType().getType()));
        return apiService.deleteHomework(params)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * A null data field is replaced by a placeholder model whose id is "-1", because an RxJava 2
     * map cannot emit null. Callers can test for id "-1" to see that the reply held no question.
     */
    public Observable<LPStudyRoomQuestionModel> getStudyRoomQuestion(String roomId, String token, String studentNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("student_number", studentNumber);
        return apiService.getQuestionNotAnswer(params)
                .map(response -> {
                    if (response.data == null) {
                        LPStudyRoomQuestionModel model = new LPStudyRoomQuestionModel();
                        model.setId("-1");
                        return model;
                    } else {
                        return response.data;
                    }
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Passes the caller's map through unchanged, so the caller supplies every key.
     */
    public Observable<LPResDownloadBackModel> getDownloadInfo(Map<String, String> map) {
        return apiService.downloadHomework(map)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<RobRedPacketModel> robRedPacket(long roomId, String token, int id, JsonObject jsonObject) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        params.put("red_package_id", String.valueOf(id));
        // The user JsonObject is serialized with toString into a single "user" form value.
        params.put("user", jsonObject.toString());
        return apiService.addPackageRecord(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Sends uid and fid through apiService.deleteVideo. It emits true only when data.video_id
     * equals fid exactly. fid must be non-null because equals is called on it, and a missing
     * video_id throws NullPointerException.
     */
    public Observable<Boolean> checkVideoId(String roomId, String token, String uid, String fid) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("fid", fid);
        params.put("uid", uid);
        return apiService.deleteVideo(params)
                .map(response -> {
                    JsonObject jsonObject = response.data;
                    return fid.equals(jsonObject.get("video_id").getAsString());
                }).compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Flattens the request model the same way as getCloudFiles.
     */
    public Observable<PublishRedPacketModel> publishRedPacket(LPReqRedPacketModel reqModel) {
        Map<String, Object> map = LPJsonUtils.convertRequestJsonToMap(reqModel);
        return apiService.createRedPacket(map)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Parses report.report_data.room_img into LPStudyReportInfo, then copies report.whiteboard_url
     * onto it when present. A missing level above room_img throws NullPointerException into
     * onError.
     */
    public Observable<LPStudyReportInfo> getStudyReportInfo(String reportNo) {
        Map<String, String> params = new HashMap<>();
        params.put("report_no", reportNo);
        return apiService.getStudyReportInfo(params)
                .map(response -> {
                    LPStudyReportInfo info;
                    JsonObject data = response.data;
                    JsonElement reportElement = data.get("report");
                    JsonElement roomImageElement = reportElement.getAsJsonObject().get("report_data").getAsJsonObject().get("room_img");
                    info = LPJsonUtils.gson.fromJson(roomImageElement, LPStudyReportInfo.class);

                    JsonElement whiteboardUrl = reportElement.getAsJsonObject().get("whiteboard_url");
                    // whiteboard_url is optional: without it the field keeps whatever the parsed
                    // model holds, and with it the value must be readable as a string.
                    if (whiteboardUrl != null) {
                        info.whiteboardUrl = whiteboardUrl.getAsString();
                    }
                    return info;
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * partnerId also passes through String.valueOf, so null becomes "null". Emits the raw data
     * object.
     */
    public Observable<JsonObject> robRedPacketForPartner(long roomId, String token, int id, String partnerId) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        params.put("red_package_id", String.valueOf(id));
        params.put("partner_id", String.valueOf(partnerId));
        return apiService.getPackageRankList(params)
                .map(response -> response.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits only the quizModelList field of the typed data.
     */
    public Observable<List<LPQuizModel>> getQuizList(String number, long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.listQuiz(params)
                .map(result -> result.data.quizModelList)
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<String> submitQuiz(String number, long roomId, String token, LPQuizModel quiz) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        // The whole quiz is serialized by LPJsonUtils.toString into one "quiz" field. The value
        // emitted is data.quiz_id read as a string.
        params.put("quiz", LPJsonUtils.toString(quiz));
        return apiService.saveQuiz(params)
                .map(result -> {
                    return result.data.get("quiz_id").getAsString();
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits true for any reply that reaches map.
     */
    public Observable<Boolean> stopQuiz(String number, long id, long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("quiz_id", String.valueOf(id));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.deleteQuiz(params)
                .map(result -> true)
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<Boolean> uploadQuizAttachment(String filePath, String number, long roomId, String token) {
        File file = new File(filePath);
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        // Multipart body with the file under "attachment", typed multipart/form-data. It emits
        // true once the reply arrives and reports no progress.
        RequestBody body = OkHttpHelper.createMultiRequestBody(params, "attachment", file, MediaType.parse("multipart/form-data"));
        return apiService.importExcel(body).map(response -> true).compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Takes the same parameters as getQuiz and emits data.downloadUrl from the export endpoint.
     */
    public Observable<String> getQuizDownloadUrl(String number, long id, LPConstants.LPExamQuizType type, long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("user_number", number);
        params.put("quiz_id", String.valueOf(id));
        params.put("type", String.valueOf(type.getType()));
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);
        return apiService.getExportUrl(params).map(result -> result.data.downloadUrl).compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Maps true to 1 and false to 0. It affects only later enterRoomByCode calls.
     */
    public void setDualTeacher(boolean dualTeacher) {
        this.dualTeacher = dualTeacher ? 1 : 0;
    }

    /**
     * Flattens the request model and emits TRUE once saveAwardContact replies, ignoring the reply
     * content.
     */
    public Observable<Boolean> getLotteryResult(LPReqLotteryResultModel model) {
        Map<String, Object> params = LPJsonUtils.convertRequestJsonToMap(model);
        return apiService.saveAwardContact(params)
                .map(result -> Boolean.TRUE)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Paging is optional through the varargs: args[0] becomes page, args[1] becomes page_size, and
     * further values are ignored. query is sent whenever it is non-null, even if empty. Example:
     * getSellProducts("1", null, 2, 20) sends room_id, page 2 and page_size 20 but no query.
     */
    public Observable<LPResSellProductModel> getSellProducts(String roomId, String query, int... args) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        if (query != null) {
            params.put("query", query);
        }
        if (args.length > 0) {
            params.put("page", String.valueOf(args[0]));
        }
        if (args.length > 1) {
            params.put("page_size", String.valueOf(args[1]));
        }
        return apiService.getRoomGoodsList(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * The product id is sent under the key good_id.
     */
    public Observable<LPLiveProductModel> getLiveProduct(String token, String partnerId, String roomId, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("partner_id", partnerId);
        params.put("room_id", roomId);
        params.put("good_id", id);
        return apiService.getRoomGoodInfo(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits data.money read as an int.
     */
    public Observable<Integer> getBalance(String userToken) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_token", userToken);
        return apiService.getUserAccount(params)
                .map(result -> result.data.get("money").getAsInt())
                .compose(LPRxUtils.observableIO2Main());
    }

    public Observable<LPRechargeParamsModel> startRecharge(LPReqStartRechargeModel reqModel) {
        Map<String, Object> params = LPJsonUtils.convertRequestJsonToMap(reqModel);
        return apiService.charge(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Builds the reward order form from rewardModel: numeric fields become strings, isFloat
     * becomes 1 or 0, and gift_url is added only when non-empty. The reply is reduced to an
     * LPRewardResultModel of data.code, or "" when missing, and whether data.is_config_change
     * equals 1. Example: data {"code":"A1"} gives ("A1", false).
     */
    public Observable<LPRewardResultModel> sendReward(String roomId, String userNumber, String userName, LPRewardModel rewardModel) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_number", userNumber);
        params.put("user_name", userName);
        params.put("reward_name", rewardModel.rewardName);
        params.put("money", String.valueOf(rewardModel.money));
        params.put("type", String.valueOf(rewardModel.type));
        params.put("custom_img", rewardModel.customImg);
        params.put("special_effects", String.valueOf(rewardModel.specialEffects));
        params.put("is_float", String.valueOf(rewardModel.isFloat ? 1 : 0));
        params.put("user_token", rewardModel.token);
        if (!TextUtils.isEmpty(rewardModel.giftUrl)) {
            params.put("gift_url", rewardModel.giftUrl);
        }
        return apiService.createRewardOrder(params)
                .map(result -> {
                    JsonObject data = result.data;
                    String code = data.get("code") == null ? "" : data.get("code").getAsString();
                    boolean isConfigChange = data.get("is_config_change") != null && data.get("is_config_change").getAsInt() == 1;
                    return new LPRewardResultModel(code, isConfigChange);
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits true only when data.pay_success equals 1.
     */
    public Observable<Boolean> checkPaySuccess(String code, String userToken) {
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("user_token", userToken);
        return apiService.getPayStatus(params)
                .map(result -> result.data.get("pay_success").getAsInt() == 1)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Requests an enter URL for a given user: the user number, media type and role go under
     * replace_ keys, user_avatar is always empty and enter_type is fixed at "1". The domain
     * overrides are read from LiveSDK's static custom fields at call time. A reply without
     * enter_url yields "".
     */
    public Observable<String> getEnterUrl(long roomId, String userToken, String userNumber, int mediaType, int userRole) {


        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", userToken);
        params.put("replace_user_number", userNumber);
        params.put("replace_media_type", String.valueOf(mediaType));
        params.put("replace_user_role", String.valueOf(userRole));
        params.put("user_avatar", "");
        params.put("enter_type", "1");
        params.put("private_domain_prefix", LiveSDK.customEnvironmentPrefix);
        params.put("private_domain_suffix", LiveSDK.customEnvironmentSuffix);
        params.put("api_domain_prefix", LiveSDK.customAPIPrefix);

        return apiService.getRoomEnterUrl(params)
                .map(result -> {
                    JsonObject object = result.data;
                    return object.has("enter_url") ? object.get("enter_url").getAsString() : "";
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Parses the data.tip object into LPStudyRoomNote.
     */
    public Observable<LPStudyRoomNote> getStudyRoomNote(long roomId, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("token", token);

        return apiService.getSelfStudyTip(params)
                .map(result -> LPJsonUtils.parseJsonObject(result.data.getAsJsonObject("tip"), LPStudyRoomNote.class))
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Parses data.admin when isStudentRole is true and data.teacher otherwise; the other object is
     * ignored.
     */
    public Observable<LPStudyReEnterInfo> getStudyReEnterInfo(long roomId, boolean isStudentRole) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));

        return apiService.getEntranceInfo(params)
                .map(result -> LPJsonUtils.parseJsonObject(isStudentRole ? result.data.get("admin").getAsJsonObject() : result.data.get("teacher").getAsJsonObject(), LPStudyReEnterInfo.class))
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Flattens the report model and sends it to the given url through apiService.getUrl. Unlike
     * the other methods, the result is a stream of Void.
     */
    public Observable<Void> sendSdkReport(String url, LPSDKReportModel reportModel) {
        final Map<String, Object> stringObjectMap = LPJsonUtils.convertRequestJsonToMap(reportModel);
        return apiService.getUrl(url, stringObjectMap)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Image URLs become indexed text fields pic[0], pic[1] and so on. With attachments the body is
     * multipart and each file goes under attachment[i] as a generic stream; without attachments
     * the body is URL-encoded form data. Example: two image URLs and one path give pic[0], pic[1]
     * and a file part attachment[0]. Emits true once any reply arrives.
     */
    public Observable<Boolean> submitStudyRoomQuestion(String roomId, String token, String studentName, String number, List<String> imagesUrl, String content, List<String> attachments) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("student_number", number);
        params.put("question_content", content);
        params.put("student_name", studentName);
        if (imagesUrl != null && !imagesUrl.isEmpty()) {
            for (int i = 0; i < imagesUrl.size(); i++) {
                params.put("pic[" + i + "]", imagesUrl.get(i));
            }
        }

        RequestBody requestBody;
        // Only the attachments decide the encoding; images are always plain text fields.
        if (attachments != null && !attachments.isEmpty()) {
            ConcurrentHashMap<String, File> fileParams = new ConcurrentHashMap<>();
            Map<String, MediaType> fileTypes = new HashMap<>();
            for (int i = 0; i < attachments.size(); i++) {
                fileParams.put("attachment[" + i + "]", new File(attachments.get(i)));
                fileTypes.put("attachment[" + i + "]", OkHttpHelper.MEDIA_TYPE_STREAM);
            }
            requestBody = OkHttpHelper.createWithMultiForm(params, fileParams, fileTypes);
        } else {
            requestBody = OkHttpHelper.createWithFormEncode(params);
        }
        return apiService.storeQuestion(requestBody)
                .map(result -> true)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Emits data, which the service already types as a list of question models, with no more
     * parsing.
     */
    public Observable<List<LPStudyRoomQuestionModel>> getStudyRoomQuestions(String roomId, String token, String number) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        params.put("student_number", number);
        return apiService.getQuestionAndAnswerList(params)
                .map(result -> result.data)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Turns each element of data.list into a String by taking its JSON text and deleting every
     * double quote. A string element "hi" becomes hi and a number 3 becomes 3, while escapes such
     * as \n stay as backslash sequences.
     */
    public Observable<List<String>> getUserList(String roomId, int role) {
        final Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("role", String.valueOf(role));

        return apiService.getChatQuickReplyList(params)
                .map(result -> {
                    List<String> list = new ArrayList<>();
                    for (JsonElement element : result.data.getAsJsonArray("list")) {
                        list.add(element.toString().replace("\"", ""));
                    }
                    return list;
                })
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Formats reportMessage's send_time to the second, using the default locale and time zone; the
     * one instance serves every call on this object.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Joins the reasons with a full-width comma and no spaces: ["spam","abuse"] becomes
     * "spam，abuse", a single reason stays as it is, and an empty list gives "". The type is "2"
     * for image messages and "1" for every other type. messageModel.getFrom() and userModel must
     * be non-null.
     */
    public Observable<Boolean> reportMessage(List<String> reason, String partnerId, String roomId, IUserModel userModel, IMessageModel messageModel) {
        Map<String, String> params = new HashMap<>(16);
        StringBuilder reasonStr = new StringBuilder();
        for (int i = 0; i < reason.size(); i++) {
            reasonStr.append(reason.get(i));
            if (i < reason.size() - 1) {
                reasonStr.append("，");
            }
        }
        params.put("partner_id", partnerId);
        params.put("room_id", roomId);
        params.put("message", messageModel.getContent());
        params.put("sender", messageModel.getFrom().getNumber());
        params.put("sender_nickname", messageModel.getFrom().getName());
        params.put("sender_avatar", messageModel.getFrom().getAvatar());
        params.put("reporter", userModel.getNumber());
        params.put("send_time", timeFormat.format(messageModel.getTimestamp()));
        params.put("type", messageModel.getMessageType() == LPConstants.MessageType.Image ? "2" : "1");
        params.put("reason", reasonStr.toString());
        return apiService.roomChatReport(params)
                .map(result -> Boolean.TRUE)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Uploads log files in one multipart request to a fixed endpoint chosen by deploy type. A null
     * or empty list returns Observable.empty(), which completes without a request. Unlike the
     * other methods it only subscribes on the IO scheduler, so the reply is not moved to the main
     * thread.
     */
    public Observable<LPShortResult<Object>> uploadLogs(List<String> files) {
        if (files != null && files.size() > 0) {
            Map<String, String> params = new HashMap<>();
            // ts and token come from one clock read: token is the MD5 of a fixed prefix followed
            // by that same timestamp, so the two fields must be built from the same value.
            long timeStamp = System.currentTimeMillis();
            params.put("ts", String.valueOf(timeStamp));
            params.put("token", MD5Utils.getMD5("YOUR_LOG_UPLOAD_SALT-" + timeStamp));
            // 用于区分客户端类型
            params.put("client", "android");
            // The production endpoint is used only when the deploy type is Product; every other
            // deploy type goes to the test endpoint.
            String uploadUrl = LiveSDK.getDeployType() == LPConstants.LPDeployType.Product ? "http://log-upload.example/upload.php" : "http://test-log-upload.example/upload.php";
            List<File> fileList = new ArrayList<>();
            List<MediaType> fileTypes = new ArrayList<>();
            for (String filePath : files) {
                File file = new File(filePath);
                fileList.add(file);
                fileTypes.add(OkHttpHelper.MEDIA_TYPE_STREAM);
            }
            // Every file goes under the field name "file" as a generic stream. fileTypes is filled
            // in step with fileList, so index i of one matches index i of the other.
            RequestBody body = OkHttpHelper.batchUploadFileForm(params, "file", fileList, fileTypes);
            return apiService.postUrl(uploadUrl, body).subscribeOn(Schedulers.io());
        } else {
            return Observable.empty();
        }
    }

    /**
     * Subscribes right away and discards both result and error. The empty error consumer is
     * needed: in RxJava 2 an error with no handler goes to RxJavaPlugins.onError, which by default
     * crashes the app. Nothing is returned, so callers cannot cancel or observe the call.
     */
    public void reportDeviceInfo(LPReqDeviceInfoModel infoModel) {
        Map<String, Object> params = LPJsonUtils.convertRequestJsonToMap(infoModel);
        apiService.uploadDeviceInfo(params)
                .compose(LPRxUtils.observableIO2Main())
                .subscribe(result -> {
                }, throwable -> {
                });
    }

    /**
     * Sends the user's identity and token, then parses the reply with parseBranchHallList.
     */
    public Observable<List<LPBranchHallListInfo>> getBranchHallList(String roomId, String userName, String userNumber, String avatar, String token) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("user_name", userName);
        params.put("user_number", userNumber);
        params.put("user_avatar", avatar);
        params.put("token", token);

        return apiService.getRoomBranchHallInfo(params)
                .map(this::parseBranchHallList)
                .compose(LPRxUtils.observableIO2Main());
    }

    /**
     * Expects result.data to be a JsonObject holding a nested "data" array. The raw LPShortResult
     * type defers the cast to runtime, where a non-object throws ClassCastException into onError.
     * The anonymous TypeToken keeps the List element type, which Gson would otherwise lose to type
     * erasure.
     */
    private List<LPBranchHallListInfo> parseBranchHallList(LPShortResult result) throws Exception {
        Object data = result.data;
        JsonObject jsonObject = (JsonObject) data;
        JsonElement jsonElement = jsonObject.get("data");
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        return LPJsonUtils.gson.fromJson(jsonArray, new TypeToken<List<LPBranchHallListInfo>>() {
        }.getType());
    }

    /**
     * page is sent only when it is greater than 0; 0 or a negative value leaves the key out.
     */
    public Observable<LPGraphicLiveDataModel> getGraphicLiveData(String roomId, String token, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("token", token);
        if (page > 0) {
            params.put("page", String.valueOf(page));
        }
        return apiService.getGraphicLiveList(params)
                .map(lpShortResult -> lpShortResult.data)
                .compose(LPRxUtils.observableIO2Main());
    }
}
