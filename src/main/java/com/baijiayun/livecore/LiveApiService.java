/*
 * Retrofit interface for the server API: each method maps to a path resolved against the base URL
 * of the Retrofit instance that builds the proxy, or to a full URL where @Url is used.
 * @FormUrlEncoded methods send map entries as form fields, @Body methods send a prepared
 * RequestBody, and GET methods send map entries as query parameters. Most results arrive as an
 * RxJava Observable of LPShortResult. enterRoom and quickEnterRoom wrap it in Response so that the
 * HTTP status and headers stay readable. uploadDeviceInfo and getUrl declare Void and discard the
 * body. getRewardConfig adds a fixed "Mock: false" header.
 */
package com.baijiayun.livecore;

import com.baijiayun.livecore.models.LPCheckRecordStatusModel;
import com.baijiayun.livecore.models.LPLiveProductModel;
import com.baijiayun.livecore.models.LPPlaybackProcessStatusModel;
import com.baijiayun.livecore.models.LPQuizListModel;
import com.baijiayun.livecore.models.LPQuizModel;
import com.baijiayun.livecore.models.LPQuizUrlModel;
import com.baijiayun.livecore.models.LPStudyRoomQuestionModel;
import com.baijiayun.livecore.models.LPUploadDocModel;
import com.baijiayun.livecore.models.LPWarmingUpVideoModel;
import com.baijiayun.livecore.models.PublishRedPacketModel;
import com.baijiayun.livecore.models.RobRedPacketModel;
import com.baijiayun.livecore.models.file.cloudfile.LPCloudFileModel;
import com.baijiayun.livecore.models.file.cloudfile.LPResCloudFileAllModel;
import com.baijiayun.livecore.models.file.homework.LPResDownloadBackModel;
import com.baijiayun.livecore.models.file.homework.LPUploadHomeworkModel;
import com.baijiayun.livecore.models.graphiclive.LPGraphicLiveDataModel;
import com.baijiayun.livecore.models.livereward.LPRechargeParamsModel;
import com.baijiayun.livecore.models.livereward.LPRewardCountResponse;
import com.baijiayun.livecore.models.roomresponse.LPExpReportProgressModel;
import com.baijiayun.livecore.models.roomresponse.LPExpReportTaskModel;
import com.baijiayun.livecore.models.roomresponse.LPRemarkInfoModel;
import com.baijiayun.livecore.models.roomresponse.LPResSellProductModel;
import com.baijiayun.network.model.LPShortResult;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * LiveApiService 定义了Livecore模块对服务端的 API
 */
public interface LiveApiService {

    /**
     * 上传文档
     *
     * @param requestBody 上传内容
     * @return 返回对象
     */
    @POST("appapi/doc/upload")
    Observable<LPShortResult<LPUploadDocModel>> uploadDoc(@Body RequestBody requestBody);

    /**
     * 上传课件
     *
     * @param requestBody 上传内容
     * @return 返回课件实体
     */
    @POST("appapi/doc/uploadCloudFile")
    Observable<LPShortResult<LPCloudFileModel>> uploadCloudFile(@Body RequestBody requestBody);

    /**
     * 删除课件
     *
     * @param map 删除参数
     * @return 删除结果
     */
    @FormUrlEncoded
    @POST("appapi/doc/deleteCloudFile")
    Observable<LPShortResult<Object>> deleteCloudFile(@FieldMap Map<String, Object> map);

    /**
     * 获取课件列表新
     *
     * @param map 所需参数
     * @return 文件模型
     */
    @FormUrlEncoded
    @POST("appapi/doc/cloudFileListV2")
    Observable<LPShortResult<LPResCloudFileAllModel>> getCloudFileListV2(@FieldMap Map<String, Object> map);

    /**
     * 上传聊天文件
     *
     * @return 上传文件实体
     */
    @POST("appapi/doc/uploadChatFile")
    Observable<LPShortResult<LPUploadDocModel>> uploadChatFile(@Body RequestBody body);

    /**
     * 获取房间入场配置
     *
     * @param map 所需参数
     * @return 配置
     */
    @FormUrlEncoded
    @POST("appapi/room/getEntranceInfo")
    Observable<LPShortResult<JsonObject>> getEntranceInfo(@FieldMap Map<String, String> map);

    /**
     * 进入房间
     *
     * @param map 所需参数
     * @return 返回实体
     */
    @FormUrlEncoded
    @POST("appapi/room/enter")
    Observable<Response<LPShortResult<JsonObject>>> enterRoom(@FieldMap Map<String, Object> map);

    /**
     * 快速进入房间
     *
     * @param map 所需参数
     * @return 返回实体
     */
    @FormUrlEncoded
    @POST("appapi/room/quickenter")
    Observable<Response<LPShortResult<JsonObject>>> quickEnterRoom(@FieldMap Map<String, Object> map);

    /**
     * 获取视频课件列表
     *
     * @param map 参数
     * @return 返回JsonObject
     */
    @FormUrlEncoded
    @POST("appapi/doc/getVideoDocList")
    Observable<LPShortResult<JsonObject>> getVideoDocList(@FieldMap Map<String, String> map);

    /**
     * 删除视频
     *
     * @param map 所需参数
     * @return JsonObject
     */
    @FormUrlEncoded
    @POST("appapi/doc/deleteVideo")
    Observable<LPShortResult<JsonObject>> deleteVideo(@FieldMap Map<String, String> map);

    /**
     * 刷新文档列表
     *
     * @param map 所需参数
     * @return 刷新结果
     */
    @FormUrlEncoded
    @POST("appapi/doc/refreshDocList")
    Observable<LPShortResult<Object>> refreshDocList(@FieldMap Map<String, String> map);

    /**
     * 文件转图片
     *
     * @param map 所需参数
     * @return JsonObject
     */
    @FormUrlEncoded
    @POST("appapi/doc/getImage")
    Observable<LPShortResult<JsonObject>> getImage(@FieldMap Map<String, String> map);

    /**
     * 获取进度
     *
     * @param map 所需参数
     * @return JsonObject
     */
    @FormUrlEncoded
    @POST("appapi/doc/getProgress")
    Observable<LPShortResult<JsonObject>> getProgress(@FieldMap Map<String, String> map);

    /**
     * 上传作业文件
     *
     * @return 作业模型
     */
    @POST("appapi/doc/uploadHomework")
    Observable<LPShortResult<LPUploadHomeworkModel>> uploadHomework(@Body RequestBody body);

    /**
     * 获取下载作业地址
     *
     * @param map 所需参数
     * @return URL
     */
    @FormUrlEncoded
    @POST("appapi/doc/downloadHomework")
    Observable<LPShortResult<LPResDownloadBackModel>> downloadHomework(@FieldMap Map<String, String> map);

    /**
     * 删除作业
     *
     * @param map 删除参数
     * @return 删除返回类
     */
    @FormUrlEncoded
    @POST("appapi/doc/deleteHomework")
    Observable<LPShortResult<Object>> deleteHomework(@FieldMap Map<String, String> map);

    /**
     * 获取课件备注
     *
     * @param map 备注参数
     */
    @FormUrlEncoded
    @POST("appapi/doc/getPPTRemark")
    Observable<LPShortResult<LPRemarkInfoModel>> getPPTRemark(@FieldMap Map<String, String> map);

    /**
     * 保存测验
     *
     * @param map 参数
     * @return 测验
     */
    @FormUrlEncoded
    @POST("web/quiz/saveQuiz")
    Observable<LPShortResult<JsonObject>> saveQuiz(@FieldMap Map<String, String> map);

    /**
     * 获取测验列表
     *
     * @param map 参数
     * @return 测验列表
     */
    @FormUrlEncoded
    @POST("web/quiz/listQuiz")
    Observable<LPShortResult<LPQuizListModel>> listQuiz(@FieldMap Map<String, String> map);

    /**
     * 删除测验接口
     */
    @FormUrlEncoded
    @POST("web/quiz/deleteQuiz")
    Observable<LPShortResult<JsonObject>> deleteQuiz(@FieldMap Map<String, String> map);

    /**
     * 直播回放进度
     */
    @FormUrlEncoded
    @POST("appapi/room/getPlaybackStatus")
    Observable<LPShortResult<LPPlaybackProcessStatusModel>> getPlaybackStatus(@FieldMap Map<String, String> map);

    /**
     * 检查录制状态
     */
    @FormUrlEncoded
    @POST("appapi/room/checkRecordStatus")
    Observable<LPShortResult<LPCheckRecordStatusModel>> checkRecordStatus(@FieldMap Map<String, String> map);

    /**
     * 获取测验信息
     */
    @FormUrlEncoded
    @POST("web/quiz/getQuizInfo")
    Observable<LPShortResult<LPQuizModel>> getQuizInfo(@FieldMap Map<String, String> map);

    /**
     * 获取测验详情
     */
    @FormUrlEncoded
    @POST("web/quiz/getQuizDetail")
    Observable<LPShortResult<LPQuizModel>> getQuizDetail(@FieldMap Map<String, String> map);

    /**
     * 获取导出excel 地址
     */
    @FormUrlEncoded
    @POST("web/quiz/getExportUrl")
    Observable<LPShortResult<LPQuizUrlModel>> getExportUrl(@FieldMap Map<String, String> map);

    /**
     * 获取商品信息
     */
    @FormUrlEncoded
    @POST("appapi/room/getRoomGoodInfo")
    Observable<LPShortResult<LPLiveProductModel>> getRoomGoodInfo(@FieldMap Map<String, String> map);

    /**
     * 请求商品排序
     */
    @FormUrlEncoded
    @POST("appapi/room/sortRoomGoods")
    Observable<LPShortResult<Boolean>> sortRoomGoods(@FieldMap Map<String, String> map);

    /**
     * 设备检测图片上传
     */
    @POST("appapi/detection/upload")
    Observable<LPShortResult<String>> uploadDetection(@Body RequestBody body);

    /**
     * 设备检测信息收集
     */
    @FormUrlEncoded
    @POST("appapi/detection/saveDeviceInfo")
    Observable<Void> uploadDeviceInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取自习提示
     */
    @FormUrlEncoded
    @POST("appapi/room/getSelfStudyTip")
    Observable<LPShortResult<JsonObject>> getSelfStudyTip(@FieldMap Map<String, String> map);

    /**
     * 获取体验课报告进度
     */
    @FormUrlEncoded
    @POST("web/course/getExpReportProgress")
    Observable<LPShortResult<LPExpReportProgressModel>> getExpReportProgress(@FieldMap Map<String, String> map);

    /**
     * 获取体验课报告任务列表
     */
    @FormUrlEncoded
    @POST("web/course/getExpReportTask")
    Observable<LPShortResult<LPExpReportTaskModel>> getExpReportTask(@FieldMap Map<String, String> map);

    /**
     * 获取未回答的问题
     */
    @FormUrlEncoded
    @POST("appapi/coach/getQuestionNotAnswer")
    Observable<LPShortResult<LPStudyRoomQuestionModel>> getQuestionNotAnswer(@FieldMap Map<String, String> map);

    /**
     * 问答详情
     */
    @FormUrlEncoded
    @POST("appapi/coach/getQuestionAndAnswerList")
    Observable<LPShortResult<List<LPStudyRoomQuestionModel>>> getQuestionAndAnswerList(@FieldMap Map<String, String> map);

    /**
     * 获取房间广播
     */
    @FormUrlEncoded
    @POST("appapi/room/getRoomBroadcast")
    Observable<LPShortResult<JsonObject>> getRoomBroadcast(@FieldMap Map<String, String> map);

    /**
     * 判断是否需要填写问卷
     */
    @FormUrlEncoded
    @POST("appapi/questionnaire/isNeedFill")
    Observable<LPShortResult<JsonObject>> isNeedFill(@FieldMap Map<String, String> map);

    /**
     * 红包排行榜
     */
    @FormUrlEncoded
    @POST("web/red_package/getPackageRankList")
    Observable<LPShortResult<JsonObject>> getPackageRankList(@FieldMap Map<String, String> map);

    /**
     * 房间快捷回复
     */
    @FormUrlEncoded
    @POST("appapi/room/getChatQuickReplyList")
    Observable<LPShortResult<JsonObject>> getChatQuickReplyList(@FieldMap Map<String, String> map);

    /**
     * 发送红包
     */
    @FormUrlEncoded
    @POST("web/red_package/create")
    Observable<LPShortResult<PublishRedPacketModel>> createRedPacket(@FieldMap Map<String, Object> map);

    /**
     * 记录抢红包
     */
    @FormUrlEncoded
    @POST("web/red_package/addPackageRecord")
    Observable<LPShortResult<RobRedPacketModel>> addPackageRecord(@FieldMap Map<String, String> map);

    /**
     * 保存领奖联系方式
     */
    @FormUrlEncoded
    @POST("web/award/saveAwardContact")
    Observable<LPShortResult<LPExpReportProgressModel>> saveAwardContact(@FieldMap Map<String, Object> map);

    /**
     * 通用 GET 请求
     */
    @GET
    Observable<Void> getUrl(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * 获取学习报告列表
     */
    @GET("appapi/study_report/studyReportList")
    Observable<LPShortResult<JsonObject>> getStudyReportList(@QueryMap Map<String, String> map);

    /**
     * 创建学习报告
     */
    @GET("appapi/study_report/createStudentReport")
    Observable<LPShortResult<JsonObject>> createStudentReport(@QueryMap Map<String, String> map);

    /**
     * 通用 POST 请求
     */
    @POST
    Observable<LPShortResult<Object>> postUrl(@Url String url, @Body RequestBody body);

    /**
     * 获取学习信息
     */
    @GET("appapi/study_report/studyReportInfo")
    Observable<LPShortResult<JsonObject>> getStudyReportInfo(@QueryMap Map<String, String> map);

    /**
     * 获取阶段任务状态信息
     */
    @GET("appapi/task_state_segment/info")
    Observable<LPShortResult<JsonObject>> getTaskStateSegmentInfo(@QueryMap Map<String, String> map);

    /**
     * 获取图文直播列表
     */
    @GET("appapi/room/getGraphicLiveList")
    Observable<LPShortResult<LPGraphicLiveDataModel>> getGraphicLiveList(@QueryMap Map<String, String> map);

    /**
     *
     * 红包打赏
     */

    /**
     * 获取房间今日打赏数
     *
     * @param roomId room id
     * @return response
     */
    @GET("appapi/reward/getRoomTodayReward")
    Observable<LPShortResult<LPRewardCountResponse>> getRoomTodayReward(
            @Query("room_id") String roomId
    );

    /**
     * StudentSendRewardRequest
     */
    @FormUrlEncoded
    @POST("appapi/reward/send")
    Observable<LPShortResult<JsonObject>> sendReward(@FieldMap Map<String, String> params);

    /**
     * getReward Config
     */
    @GET("appapi/reward/getRewardConfig")
    @Headers("Mock: false")
    Observable<LPShortResult<JsonArray>> getRewardConfig(@Query("room_id") String roomId);

    /**
     * getAccountInfo
     */
    @FormUrlEncoded
    @POST("appapi/reward/getUserAccount")
    Observable<LPShortResult<JsonObject>> getUserAccount(@FieldMap Map<String, Object> params);

    /**
     * create reward order
     */
    @FormUrlEncoded
    @POST("appapi/reward/createOrder")
    Observable<LPShortResult<JsonObject>> createRewardOrder(@FieldMap Map<String, String> params);

    /**
     * get pay status
     */
    @FormUrlEncoded
    @POST("appapi/reward/getPayStatus")
    Observable<LPShortResult<JsonObject>> getPayStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("appapi/room/getRoomGoodsList")
    Observable<LPShortResult<LPResSellProductModel>> getRoomGoodsList(@FieldMap Map<String, String> map);

    /**
     * 校验手机验证码
     */
    @FormUrlEncoded
    @POST("appapi/reward/checkPhoneCodeAndroid")
    Observable<LPShortResult<JsonObject>> checkPhoneCodeAndroid(@FieldMap Map<String, String> map);

    /**
     * charge
     */
    @FormUrlEncoded
    @POST("appapi/reward/charge")
    Observable<LPShortResult<LPRechargeParamsModel>> charge(@FieldMap Map<String, Object> params);

    /**
     * importExcel
     */
    @POST("web/quiz/importExcel")
    Observable<LPShortResult<JsonObject>> importExcel(@Body RequestBody body);

    /**
     * 预习视频
     */
    @FormUrlEncoded
    @POST("appapi/video/getWarmingUpVideoList")
    Observable<LPShortResult<LPWarmingUpVideoModel>> getWarmingUpVideoList(@FieldMap Map<String, String> params);

    /**
     * 聊天举报
     */
    @FormUrlEncoded
    @POST("appapi/room/roomChatReport")
    Observable<LPShortResult<JsonObject>> roomChatReport(@FieldMap Map<String, String> params);


    /**
     * 获取入口
     */
    @FormUrlEncoded
    @POST("web/room/getRoomEnterUrl")
    Observable<LPShortResult<JsonObject>> getRoomEnterUrl(@FieldMap Map<String, String> map);

    /**
     * 获取分会场信息
     */
    @FormUrlEncoded
    @POST("appapi/room/getRoomBranchHallInfo")
    Observable<LPShortResult<JsonObject>> getRoomBranchHallInfo(@FieldMap Map<String, String> map);

    /**
     * storeQuestion
     */
    @POST("appapi/coach/storeQuestion")
    Observable<LPShortResult<JsonObject>> storeQuestion(@Body RequestBody requestBody);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 撤回问题
     */
    @FormUrlEncoded
    @POST("appapi/coach/recallQuestion")
    Observable<LPShortResult<JsonObject>> recallQuestion(@FieldMap Map<String, String> map);

}
