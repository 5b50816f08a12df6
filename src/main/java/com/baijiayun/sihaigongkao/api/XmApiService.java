/*
 * Declares the Retrofit contract the app uses to talk to its backend. Each method maps to one POST
 * endpoint. It sends a form-encoded body with a single field named data and returns an RxJava 1
 * Observable of the bean the response is parsed into. Callers build the data string themselves, so
 * any packing or encoding of request parameters happens before a method here is called, and the
 * interface holds no state. Methods are grouped by path prefix, such as Dating, Community, Course,
 * Pay, question practice and scoreV2, and several practice groups share one begin, submit and save
 * shape of return types.
 */
package com.baijiayun.sihaigongkao.api;

import com.baijiayun.sihaigongkao.bean.AnalyticalEvaluationBean;
import com.baijiayun.sihaigongkao.bean.ArticleCommentListBean;
import com.baijiayun.sihaigongkao.bean.BJCloudBean;
import com.baijiayun.sihaigongkao.bean.BJCloudVideoBean;
import com.baijiayun.sihaigongkao.bean.CheckBean;
import com.baijiayun.sihaigongkao.bean.CommentScoreBean;
import com.baijiayun.sihaigongkao.bean.CommonQRCodeBean;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.bean.CouponListbean;
import com.baijiayun.sihaigongkao.bean.CourseCateListBean;
import com.baijiayun.sihaigongkao.bean.CourseInfoBean;
import com.baijiayun.sihaigongkao.bean.CourseKanJiaBean;
import com.baijiayun.sihaigongkao.bean.CourseListBean;
import com.baijiayun.sihaigongkao.bean.CourseListData;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.CoursePackageBean;
import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.bean.CourseRefundListBean;
import com.baijiayun.sihaigongkao.bean.CourseRefundStatus;
import com.baijiayun.sihaigongkao.bean.CourseScheduleBean;
import com.baijiayun.sihaigongkao.bean.CourseStudentCommentBean;
import com.baijiayun.sihaigongkao.bean.CourseTaskEntity;
import com.baijiayun.sihaigongkao.bean.ExamErrorTimeBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingAnswerBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamHistoryBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamListBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamMyBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingReport;
import com.baijiayun.sihaigongkao.bean.ExpoundingReportBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingShuaTiBean;
import com.baijiayun.sihaigongkao.bean.FaceCourseBean;
import com.baijiayun.sihaigongkao.bean.FastBeginBean;
import com.baijiayun.sihaigongkao.bean.GradingRecordsListBean;
import com.baijiayun.sihaigongkao.bean.HistoryCourseBean;
import com.baijiayun.sihaigongkao.bean.HotTopicBean;
import com.baijiayun.sihaigongkao.bean.HotTopicDetailBean;
import com.baijiayun.sihaigongkao.bean.LikeBean;
import com.baijiayun.sihaigongkao.bean.LookDatosBean;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.MerryGetUserInfoBean;
import com.baijiayun.sihaigongkao.bean.MerryUserBean;
import com.baijiayun.sihaigongkao.bean.MerryUserListBean;
import com.baijiayun.sihaigongkao.bean.MessageInfoBean;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.bean.MyScholarShipBean;
import com.baijiayun.sihaigongkao.bean.NewMessageBean;
import com.baijiayun.sihaigongkao.bean.ObligationBean;
import com.baijiayun.sihaigongkao.bean.OptionListBean;
import com.baijiayun.sihaigongkao.bean.OrderDetailsBean;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.bean.PackageCourseInfoBean;
import com.baijiayun.sihaigongkao.bean.PayOrderBean;
import com.baijiayun.sihaigongkao.bean.PayResultBean;
import com.baijiayun.sihaigongkao.bean.PayTranslateBean;
import com.baijiayun.sihaigongkao.bean.PostTeacherBean;
import com.baijiayun.sihaigongkao.bean.PostTopicBean;
import com.baijiayun.sihaigongkao.bean.PracticeListBean;
import com.baijiayun.sihaigongkao.bean.QueueBean;
import com.baijiayun.sihaigongkao.bean.ReportListBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsListBean;
import com.baijiayun.sihaigongkao.bean.ScoreHistoryBean;
import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.bean.SearchExamExpoundingBean;
import com.baijiayun.sihaigongkao.bean.TeacherCommentListBean;
import com.baijiayun.sihaigongkao.bean.TeacherStarBean;
import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.bean.TestInfoBean;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.bean.TopicSelectTalkBean;
import com.baijiayun.sihaigongkao.bean.UserCenterTopicBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.bean.UserReportListBean;
import com.baijiayun.sihaigongkao.bean.UserTopicDetailBean;
import com.baijiayun.sihaigongkao.bean.UserTopicListBean;
import com.baijiayun.sihaigongkao.bean.WXPayDataBean;
import com.baijiayun.sihaigongkao.bean.WbTopicCollectBean;
import com.baijiayun.sihaigongkao.bean.WxBindMobileBean;
import com.baijiayun.sihaigongkao.bean.home.HomeIndexNav;
import com.baijiayun.sihaigongkao.bean.home.HomeQuesMenuBean;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberUserInfoBean;
import com.baijiayun.sihaigongkao.bean.wb.WbCategoryBean;
import com.baijiayun.sihaigongkao.bean.wb.WbUserInfoBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamPapersBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesBean;
import com.baijiayun.sihaigongkao.exercise.bean.ExamQuesSubmitBean;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.AlipayBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.OrderPriceBean;
import com.bralabex.wheateandtest.bean.SearchBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit builds the implementation at runtime from these annotations, and it needs an RxJava 1
 * call adapter registered to return rx.Observable. A path that starts with a slash resolves from
 * the host root of the base URL. A path without one, such as AppApi/Member/System_push_news or
 * AppApi/Pay/whole_order_paid, resolves against the base URL's own path. The two forms reach the
 * same place only when the base URL has nothing after its root.
 */
public interface XmApiService {

    /**
     * FormUrlEncoded makes Retrofit URL-encode the data value, so characters such as & or = inside
     * the caller's string stay inside the single data field and never split it into extra fields.
     */
    @FormUrlEncoded
    @POST("/AppApi/NewAlipay/check_sign")
    Observable<AlipayBean> checkSign(@Field("data") String data);





    /**
     * With Retrofit's RxJava 1 adapter no request is sent until the returned Observable is
     * subscribed, and each new subscription sends the POST again. The same holds for every method
     * below.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/get_token")
    Observable<TokenBean> getToken(@Field("data") String data);

    /**
     * Returns its own MerryUserBean, whereas the update call below returns BaseBean. A create and
     * an edit therefore cannot share one response handler typed on the bean.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/add_users")
    Observable<MerryUserBean> AddMerryInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/update_users")
    Observable<BaseBean> editeMerryUserInfo(@Field("data") String data);

    /**
     * The search criteria travel inside the same single data string as every other call; the
     * interface adds no paging or filter fields of its own.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/search_users")
    Observable<MerryUserListBean> getMerryUserInfoList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/area_collection")
    Observable<PCBean> getPC(@Field("data") String data);

    /**
     * getMerryUserInfo and getMerryDetailList hit different Dating paths and parse into different
     * beans, so their results are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/is_dating_users")
    Observable<MerryGetUserBean> getMerryUserInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/user_info")
    Observable<MerryGetUserInfoBean> getMerryDetailList(@Field("data") String data);

    /**
     * This endpoint, all_matchfriends and my_enjoyfrends all decode into LikeBean, so one list
     * handler typed on LikeBean can serve the three of them.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/enjoy_match")
    Observable<LikeBean> getMerryLikeList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/all_matchfriends")
    Observable<LikeBean> getMerryTogetherList(@Field("data") String data);

    /**
     * Only BaseBean comes back, so the caller gets no updated list from this call and has to
     * request one of the LikeBean lists again to show the change.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/like_friends")
    Observable<BaseBean> like(@Field("data") String data);

    /**
     * Fetching the feedback types and sending a feedback both decode into ReportListBean, even
     * though the second call posts data rather than reading a list.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/get_feedback_type")
    Observable<ReportListBean> getReportList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/feedback")
    Observable<ReportListBean> Report(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/my_enjoyfrends")
    Observable<LikeBean> ILIKEList(@Field("data") String data);

    /**
     * Deleting a photo yields a BaseBean, while check_images below yields its own CheckBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/Dating/delete_photo")
    Observable<BaseBean> delImg(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Dating/check_images")
    Observable<CheckBean> checkImg(@Field("data") String data);




    /**
     * 社区
     */
    @FormUrlEncoded
    @POST("/AppApi/Community/myCollect")
    Observable<BaseCommonBean<WbTopicCollectBean>> getWbTopicCollectResult(@Field("data") String data);

    /**
     * The Community endpoints wrap their payload in BaseCommonBean with a concrete type argument.
     * Retrofit passes that full generic type to the converter, so the inner payload is parsed as
     * PostTopicBean and not left untyped.
     */
    @FormUrlEncoded
    @POST("/AppApi/Community/post")
    Observable<BaseCommonBean<PostTopicBean>> getPostTopicResult(@Field("data") String data);

    /**
     * Posts to the same getTopicList path as getHotTopicResult but declares TopicSelectTalkBean.
     * The converter fills whichever type the called method declares, so one response body must fit
     * both beans.
     */
    @FormUrlEncoded
    @POST("/AppApi/Community/getTopicList")
    Observable<BaseCommonBean<TopicSelectTalkBean>> getTopicSelectTalkResult(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Community/otherPage")
    Observable<BaseCommonBean<UserCenterTopicBean>> getUserCenterTopicResult(@Field("data") String data);

    /**
     * Following a user decodes into HotTopicDetailBean, the same payload type as topicDetail, so a
     * detail screen can reuse its parsing for the follow result.
     */
    @FormUrlEncoded
    @POST("/AppApi/Community/followUser")
    Observable<BaseCommonBean<HotTopicDetailBean>> followUser(@Field("data") String data);

    /**
     * Shares its path with getTopicSelectTalkResult; fields absent from HotTopicBean are simply
     * not mapped for this caller.
     */
    @FormUrlEncoded
    @POST("/AppApi/Community/getTopicList")
    Observable<BaseCommonBean<HotTopicBean>> getHotTopicResult(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Community/topicDetail")
    Observable<BaseCommonBean<HotTopicDetailBean>> getHotTopicDetailResult(@Field("data") String data);


    /**
     * myFocus and quanzi both return UserTopicListBean, so one list adapter can show either feed.
     */
    @FormUrlEncoded
    @POST("/AppApi/Community/myFocus")
    Observable<BaseCommonBean<UserTopicListBean>> getUserTopicListResultByFocus(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Community/quanzi")
    Observable<BaseCommonBean<UserTopicListBean>> getUserTopicListResultByQuanZi(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Community/postDetail")
    Observable<BaseCommonBean<UserTopicDetailBean>> getUserTopicDetailResult(@Field("data") String data);


    /**
     * 系统消息列表
     */
    @FormUrlEncoded
    @POST("AppApi/Member/System_push_news")
    Observable<NewMessageBean> getNewMessage(@Field("data") String data);

    /**
     * 系统消息详情
     */
    @FormUrlEncoded
    @POST("AppApi/Member/System_push_news_details")
    Observable<MessageInfoBean> getMessageinfo(@Field("data") String data);

    /**
     * Uses the relative AppApi/Member form like the two message calls above, so it follows the
     * base URL's path and not the host root.
     */
    @FormUrlEncoded
    @POST("AppApi/Member/markIsReadMessage")
    Observable<BaseBean> markIsReadMessage(@Field("data") String data);

    /**
     * Unlike the neighbouring Member calls, this path starts with a slash and so resolves from the
     * host root.
     */
    @FormUrlEncoded
    @POST("/AppApi/Rec/accout")
    Observable<BaseCommonBean<MyScholarShipBean>> getMyScholarShipResult(@Field("data") String data);

    /**
     * Unpaid and paid order lists share ObligationBean, so the two tabs can be parsed by the same
     * code and told apart only by which endpoint was called.
     */
    @FormUrlEncoded
    @POST("AppApi/Pay/whole_order_obligations")
    Observable<ObligationBean> getObligation(@Field("data") String data);
    /**
     * Relative path like getObligation; the two must stay in the same form, or they will reach
     * different locations whenever the base URL carries a path.
     */
    @FormUrlEncoded
    @POST("AppApi/Pay/whole_order_paid")
    Observable<ObligationBean> getPaid(@Field("data") String data);

    /**
     * Logistics lookup returns LookDatosBean and shares the relative AppApi/Pay prefix with the
     * order lists.
     */
    @FormUrlEncoded
    @POST("AppApi/Pay/getLogisticsAction")
    Observable<LookDatosBean> getLookDatosInfo(@Field("data") String data);


    /**
     * The raw BaseCommonBean gives the converter no payload type, so only what BaseCommonBean
     * itself declares is available from the response.
     */
    @FormUrlEncoded
    @POST("/AppApi/Apifavorite/delete_favorite_ques")
    Observable<BaseCommonBean> cancelCollectQuestion(@Field("data") String data);

    /**
     * Collecting and uncollecting a question are separate paths with the same raw result type, so
     * a toggle picks the method by the current state.
     */
    @FormUrlEncoded
    @POST("/AppApi/Apifavorite/favorite_ques")
    Observable<BaseCommonBean> collectQuestion(@Field("data") String data);





    /**
     * The home index decodes straight into NewHomeBean, with no BaseCommonBean wrapper, unlike the
     * two menu calls that follow.
     */
    @FormUrlEncoded
    @POST("/AppApi/member/index_new")
    Observable<NewHomeBean> index_new(@Field("data") String data);

    /**
     * A List type argument inside BaseCommonBean is kept at runtime by Retrofit's method
     * signature, so each array element is parsed as HomeIndexNav.
     */
    @FormUrlEncoded
    @POST("/AppApi/member/indexNav")
    Observable<BaseCommonBean<List<HomeIndexNav>>> index_nav(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Member/brushQuesMenu")
    Observable<BaseCommonBean<List<HomeQuesMenuBean>>> brush_ques_menu(@Field("data") String data);

    /**
     * The question and ShenQuestion comment lists decode into the same AnalyticalEvaluationBean,
     * so only the path prefix differs between the two.
     */
    @FormUrlEncoded
    @POST("/AppApi/question/jiexiCommentList")
    Observable<AnalyticalEvaluationBean> getJiexiCommentList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenQuestion/jiexiCommentList")
    Observable<AnalyticalEvaluationBean> getSLJiexiCommentList(@Field("data") String data);


    /**
     * Posts to the same curriculum path as getCourseList but decodes the whole body into
     * CourseListData. getCourseList instead expects the BaseCommonBean wrapper holding a list, so
     * the response must fit both shapes.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/curriculum")
    Observable<CourseListData> getCourseListData(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/curriculum")
    Observable<BaseCommonBean<List<CourseListBean>>> getCourseList(@Field("data") String data);

    /**
     * Article comments and commentReply and publishComment all decode into ArticleCommentListBean,
     * so a reply or a new comment returns data in the same shape as the list.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/ArticleCommentList")
    Observable<ArticleCommentListBean> geTestInfoLoadComment(@Field("data") String data);

    /**
     * Lecturer comments use their own TeacherCommentListBean, distinct from article comments.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/lecturer_comment")
    Observable<TeacherCommentListBean> geTeacherLoadComment(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/course/articleFav")
    Observable<BaseCommonBean> article_fav(@Field("data") String data);

    //评论
    @FormUrlEncoded
    @POST("/AppApi/Course/deleteComment")
    Observable<BaseCommonBean> deleteComment(@Field("data") String data);


    /**
     * Deleting a reply and deleting a comment are separate endpoints with the same raw result
     * type.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/deleteReplay")
    Observable<BaseCommonBean> deleteReplay(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/commentReply")
    Observable<ArticleCommentListBean> commentReply(@Field("data") String data);



    /**
     * Receive returns a QueueBean, a type that no other method here uses.
     */
    @FormUrlEncoded
    @POST("/AppApi/Receive/receive")
    Observable<QueueBean> receive(@Field("data") String data);

    /**
     * The history and live course lists decode into different beans even though both sit under the
     * Course prefix.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/history_course")
    Observable<HistoryCourseBean> getHistoryCourse(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/user_course")
    Observable<MyCourseLiveBean> getMyCourseLive(@Field("data") String data);



    /**
     * Posting an analysis comment returns a CommentScoreBean payload; the ShenQuestion variant
     * below posts to its own path but returns the same type.
     */
    @FormUrlEncoded
    @POST("/AppApi/question/jiexiComment")
    Observable<BaseCommonBean<CommentScoreBean>> QuestionGiexiComment(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenQuestion/jiexiShenComment")
    Observable<BaseCommonBean<CommentScoreBean>> QuestionSLGiexiComment(@Field("data") String data);


    /**
     * The ordered and random article lists share TestDataBean, so callers can switch between them
     * without changing the parsing.
     */
    @FormUrlEncoded
    @POST("AppApi/Course/article")
    Observable<TestDataBean> getTestData(@Field("data") String data);

    @FormUrlEncoded
    @POST("AppApi/course/articleRandom")
    Observable<TestDataBean> getTestDataRandom(@Field("data") String data);

    /**
     * Relative path; the article detail call resolves against the base URL's path, unlike the
     * slash-prefixed details call below.
     */
    @FormUrlEncoded
    @POST("AppApi/Course/article_details")
    Observable<TestInfoBean> getTestInfo(@Field("data") String data);

    /**
     * The same Course/details path is also declared by getFaceCourseInfo with FaceCourseBean, so
     * one response body is read into either type depending on the method called.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/details")
    Observable<CourseInfoBean> getCourseInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/add_article_comment")
    Observable<ArticleCommentListBean> publishComment(@Field("data") String data);

    /**
     * Returns AlipayBean, the same type as checkSign, so both steps of that payment path share one
     * response model.
     */
    @FormUrlEncoded
    @POST("/AppApi/NewAlipay/sdkExecute")
    Observable<AlipayBean> getAlipyInfo(@Field("data") String data);

    /**
     * Pin and unpin are two endpoints with BaseBean results, so the caller tracks the current
     * pinned state itself to pick one.
     */
    @FormUrlEncoded
    @POST("/AppApi/course/onTop")
    Observable<BaseBean> memberUserCourse(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/course/unTop")
    Observable<BaseBean> memberUserCourseUn(@Field("data") String data);

    /**
     * Uses the NewWxpay prefix and its own WXPayDataBean, separate from the NewAlipay calls above.
     */
    @FormUrlEncoded
    @POST("/AppApi/NewWxpay/wx_appPay")
    Observable<WXPayDataBean> getPayInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/create")
    Observable<BaseCommonBean<CourseKanJiaBean>> course_create(@Field("data") String data);

    /**
     * The refund list decodes directly into CourseRefundListBean, while the audit result and
     * cancel calls below use the BaseCommonBean wrapper.
     */
    @FormUrlEncoded
    @POST("/AppApi/Refund/refundlist")
    Observable<CourseRefundListBean> refund_refundlist(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Refund/audit_results")
    Observable<BaseCommonBean<CourseRefundStatus>> refund_audit_results(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Refund/cancelApply")
    Observable<BaseCommonBean> refund_cancelApply(@Field("data") String data);


    /**
     * Posting a lecturer comment returns PostTeacherBean, not the comment list type.
     */
    @FormUrlEncoded
    @POST("/AppApi/Course/teacher_comment_add")
    Observable<PostTeacherBean> postTeacherComment(@Field("data") String data);

    /**
     * Like and cancel-like are separate paths, so the client picks the call from the current liked
     * state.
     */
    @FormUrlEncoded
    @POST("/AppApi/Likes/lecturerCommentLike")
    Observable<BaseBean> lecturer_comment_like(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Likes/lecturerCommentCancel")
    Observable<BaseBean> lecturer_comment_cancel(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/lecturer_comment_star")
    Observable<TeacherStarBean> geTeacherStar(@Field("data") String data);

    /**
     * The question and ShenQuestion like calls differ only in path prefix and both return
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/Question/canLike")
    Observable<BaseBean> question_jx_comment_like(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenQuestion/canLike")
    Observable<BaseBean> question_sl_jx_comment_like(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/course/operationUserCourse")
    Observable<BaseBean> operationUserCourse(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/likes/article")
    Observable<BaseCommonBean> likes_article(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/add_reply")
    Observable<BaseCommonBean> addReply(@Field("data") String data);

    /**
     * The SMS code result is read as WxBindMobileBean, a type tied to the bind flow that
     * wxBindMobile completes.
     */
    @FormUrlEncoded
    @POST("/AppApi/Member/getSmsCode")
    Observable<BaseCommonBean<WxBindMobileBean>> getSmsCode(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Question/question_wrong")
    Observable<BaseCommonBean> errorRecovery(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Address/get_defaultaddress")
    Observable<AdressBean> getDeafultAdd(@Field("data") String data);

    /**
     * Nested TestDataBean.TestData elements are used here and in the Wb favourites and recommended
     * lists, so article rows from all three can share one adapter.
     */
    @FormUrlEncoded
    @POST("AppApi/Course/search_article")
    Observable<BaseCommonBean<List<TestDataBean.TestData>>> searchDocu(@Field("data") String data);

    /**
     * SearchBean comes from the shared bean package rather than this app's bean package.
     */
    @FormUrlEncoded
    @POST("AppApi/Question/searchNew")
    Observable<SearchBean> searchExam(@Field("data") String data);

    /**
     * The search start returns List of ExamQuesBean, the same element type as the practice begin
     * calls, so results can feed the same question screen.
     */
    @FormUrlEncoded
    @POST("/AppApi/Question/search_ques")
    Observable<BaseCommonBean<List<ExamQuesBean>>> search_begin(@Field("data") String data);

    @FormUrlEncoded
    @POST("AppApi/ShenQuestion/search")
    Observable<BaseCommonBean<SearchExamExpoundingBean>> shenQuestion_search(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/set_user_article_like")
    Observable<BaseCommonBean> setUserArticleLike(@Field("data") String data);

    /**
     * 优惠券
     */
    @FormUrlEncoded
    @POST("/AppApi/pay/getCourseCoupon")
    Observable<BaseCommonBean<CouPonBean>> getCourseCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Member/userCoupon")
    Observable<BaseCommonBean<List<CouponListbean>>> getCoupon(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Member/receiveCoupon")
    Observable<BaseBean> receiveCoupon(@Field("data") String data);

    /**
     * 智能组卷
     */
    @FormUrlEncoded
    @POST("/AppApi/ZhiNengZuJuan/begin")
    Observable<BaseCommonBean<List<ExamPapersBean>>> znzj_begin(@Field("data") String data);

    /**
     * This group and the others below follow one shape: begin gives a list of questions or papers,
     * submit gives an ExamQuesSubmitBean, and savePaperNote gives a raw BaseCommonBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/ZhiNengZuJuan/submit")
    Observable<BaseCommonBean<ExamQuesSubmitBean>> znzj_submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ZhiNengZuJuan/savePaperNote")
    Observable<BaseCommonBean> znzj_save(@Field("data") String data);

    /**
     * 智能刷题
     */
    @FormUrlEncoded
    @POST("/AppApi/ZhiNengShuaTi/begin")
    Observable<BaseCommonBean<List<ExamQuesBean>>> znst_begin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ZhiNengShuaTi/submit")
    Observable<BaseCommonBean<ExamQuesSubmitBean>> znst_submit(@Field("data") String data);

    /**
     * Saving returns the raw wrapper only, so no submit result comes back from a save.
     */
    @FormUrlEncoded
    @POST("/AppApi/ZhiNengShuaTi/savePaperNote")
    Observable<BaseCommonBean> znst_save(@Field("data") String data);

    /**
     * 高频错题
     */
    @FormUrlEncoded
    @POST("/AppApi/gaoPinCuoTi/begin")
    Observable<BaseCommonBean<List<ExamQuesBean>>> gpct_begin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/gaoPinCuoTi/submit")
    Observable<BaseCommonBean<ExamQuesSubmitBean>> gpct_submit(@Field("data") String data);

    /**
     * Same save shape as the other practice groups; only the path prefix selects the group.
     */
    @FormUrlEncoded
    @POST("/AppApi/gaoPinCuoTi/savePaperNote")
    Observable<BaseCommonBean> gpct_save(@Field("data") String data);

    /**
     * 试卷
     */
    @FormUrlEncoded
    @POST("/AppApi/Paper/begin")
    Observable<BaseCommonBean<List<ExamPapersBean>>> paper_begin(@Field("data") String data);

    /**
     * Unlike paper_begin, the fast start returns FastBeginBean elements rather than
     * ExamPapersBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/Paper/fastBegin")
    Observable<BaseCommonBean<List<FastBeginBean>>> paper_fastBegin(@Field("data") String data);

    /**
     * The paper submit result uses the shared ExamQuesSubmitBean, so one report screen can read
     * results from every practice group.
     */
    @FormUrlEncoded
    @POST("/AppApi/Paper/submit")
    Observable<BaseCommonBean<ExamQuesSubmitBean>> paper_submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Paper/savePaperNote")
    Observable<BaseCommonBean> paper_save(@Field("data") String data);

    /**
     * 知识刷题
     */
    @FormUrlEncoded
    @POST("/AppApi/KnowsShuaTi/begin")
    Observable<BaseCommonBean<List<ExamQuesBean>>> knowsShuaTi_begin(@Field("data") String data);

    /**
     * set has a raw result and sits between begin and submit in this group; it is the only group
     * besides shenKnowsShuaTi with such an endpoint.
     */
    @FormUrlEncoded
    @POST("/AppApi/KnowsShuaTi/set")
    Observable<BaseCommonBean> knowsShuaTi_set(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/KnowsShuaTi/submit")
    Observable<BaseCommonBean<ExamQuesSubmitBean>> knowsShuaTi_submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/KnowsShuaTi/savePaperNote")
    Observable<BaseCommonBean> knowsShuaTi_save(@Field("data") String data);

    /**
     * 错题重做
     */
    @FormUrlEncoded
    @POST("/AppApi/CuoTiShuaTi/errorQuesList")
    Observable<BaseCommonBean<ExamErrorTimeBean>> cuoti_quesList(@Field("data") String data);

    /**
     * The wrong-question, note and favourite groups each expose a list call returning
     * ExamErrorTimeBean plus a begin call returning ExamQuesBean elements.
     */
    @FormUrlEncoded
    @POST("/AppApi/CuoTiShuaTi/begin")
    Observable<BaseCommonBean<List<ExamQuesBean>>> ctst_begin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/CuoTiShuaTi/submit")
    Observable<BaseCommonBean<ExamQuesSubmitBean>> ctst_submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/CuoTiShuaTi/savePaperNote")
    Observable<BaseCommonBean> ctst_save(@Field("data") String data);

    /**
     * 笔记做题
     */
    @FormUrlEncoded
    @POST("/AppApi/QuestionNotes/noteQuesList")
    Observable<BaseCommonBean<ExamErrorTimeBean>> quesNote_quesList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/QuestionNotes/begin")
    Observable<BaseCommonBean<List<ExamQuesBean>>> note_begin(@Field("data") String data);

    /**
     * 收藏做题
     */
    @FormUrlEncoded
    @POST("/AppApi/FavoriteQues/favoriteList")
    Observable<BaseCommonBean<ExamErrorTimeBean>> favor_quesList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/FavoriteQues/favoriteQuesBegin")
    Observable<BaseCommonBean<List<ExamQuesBean>>> fav_begin(@Field("data") String data);

    /**
     * The unfinished and finished practice lists share PracticeListBean and differ only by
     * endpoint.
     */
    @FormUrlEncoded
    @POST("/AppApi/Question/noteList")
    Observable<PracticeListBean> getPracticeNoCompleteList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Question/reportList")
    Observable<PracticeListBean> getPracticeCompleteList(@Field("data") String data);

    //题型筛选
    @FormUrlEncoded
    @POST("/AppApi/Question/reportlistOption")
    Observable<OptionListBean> getPracticeTypeList(@Field("data") String data);

    /**
     * Order price comes back typed as OrderPriceBean from the shared bean package inside this
     * app's BaseCommonBean wrapper.
     */
    @FormUrlEncoded
    @POST("/AppApi/pay/getOrderPrice")
    Observable<BaseCommonBean<OrderPriceBean>> getOrderPrice(@Field("data") String data);

    /**
     * Placing an order posts to doalipay and yields a PayOrderBean payload.
     */
    @FormUrlEncoded
    @POST("/AppApi/Pay/doalipay")
    Observable<BaseCommonBean<PayOrderBean>> placeOrder(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Pay/paySuccess")
    Observable<BaseCommonBean<PayResultBean>> paySuccess(@Field("data") String data);

    /**
     * Continue-pay and cancel both return the raw wrapper, so any order details must be fetched
     * again through pay_orderView.
     */
    @FormUrlEncoded
    @POST("/AppApi/pay/continueOrderPay")
    Observable<BaseCommonBean> pay_continueOrderPay(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Pay/cancelOrder")
    Observable<BaseCommonBean> pay_cancelOrder(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/pay/orderView")
    Observable<BaseCommonBean<OrderDetailsBean>> pay_orderView(@Field("data") String data);

    /**
     * Both BjCloud calls use relative paths, so they resolve against the base URL's path.
     */
    @FormUrlEncoded
    @POST("AppApi/Course/BjCloud")
    Observable<BaseCommonBean<BJCloudBean>> getBjCloud(@Field("data") String data);

    @FormUrlEncoded
    @POST("AppApi/Course/getBjyVideoToken")
    Observable<BaseCommonBean<BJCloudVideoBean>> getBjyVideoToken(@Field("data") String data);

    /**
     * The play history list nests CoursePlayHistoryParentBean elements, while coursePlayAdd only
     * yields BaseBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/CoursePlayHistory/showPlayList")
    Observable<BaseCommonBean<List<CoursePlayHistoryParentBean>>> showPlayList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/CoursePlayHistory/coursePlayAdd")
    Observable<BaseBean> coursePlayAdd(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/userReport")
    Observable<UserReportListBean> getUserReport(@Field("data") String data);

    /**
     * ShenAuto/getReportInfo and ShenExem/getReportInfo both decode into ExpoundingReportBean, so
     * one report view can read either.
     */
    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/getReportInfo")
    Observable<ExpoundingReportBean> getReportInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/paperNote")
    Observable<GradingRecordsListBean> getPapernote(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenExem/getLists")
    Observable<ExpoundingExamListBean> getLists(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenExem/history")
    Observable<ExpoundingExamHistoryBean> shenExem_history(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenExem/getReportLists")
    Observable<ExpoundingExamMyBean> shenExem_getReportLists(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenExem/enter")
    Observable<ExpoundingExamBean> shenExem_enter(@Field("data") String data);

    /**
     * Submit, sign and saveNote in this group all return plain BaseBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/ShenExem/submit")
    Observable<BaseBean> shenExem_submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenExem/sign")
    Observable<BaseBean> shenexem_sign(@Field("data") String data);


    @FormUrlEncoded
    @POST("/AppApi/ShenExem/saveNote")
    Observable<BaseBean> shenExem_savenote(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenExem/getReportInfo")
    Observable<ExpoundingReportBean> shenExem_getReportinfo(@Field("data") String data);

    /**
     * begin and reportQues both return ExpoundingShuaTiBean, so either can feed the same question
     * view.
     */
    @FormUrlEncoded
    @POST("/AppApi/shenKnowsShuaTi/begin")
    Observable<BaseCommonBean<ExpoundingShuaTiBean>> shenKnowsShuaTi_begin(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/shenKnowsShuaTi/savePaperNote")
    Observable<BaseCommonBean> shenKnowsShuaTi_save(@Field("data") String data);

    /**
     * This submit returns ExpoundingReport with no wrapper, the same type as shenAutoPaper, unlike
     * the ExamQuesSubmitBean used by the other practice groups.
     */
    @FormUrlEncoded
    @POST("/AppApi/shenKnowsShuaTi/submit")
    Observable<ExpoundingReport> shenKnowsShuaTi_submit(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/shenKnowsShuaTi/set")
    Observable<BaseCommonBean> shenKnowsShuaTi_set(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/shenKnowsShuaTi/reportQues")
    Observable<BaseCommonBean<ExpoundingShuaTiBean>> shenKnowsShuaTi_reportQues(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/paper")
    Observable<ExpoundingReport> shenAutoPaper(@Field("data") String data);

    /**
     * slzt_paper_desc and getReportQues both decode into ExpoundingBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/ShenQuestion/slzt_paper_desc")
    Observable<ExpoundingBean> shenquestion_slzt_paper_desc(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/savePaperNote")
    Observable<BaseBean> shenAutoSavePaperNote(@Field("data") String data);
    /**
     * Reading the saved note yields ExpoundingAnswerBean, while saving it returns only BaseBean.
     */
    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/getPaperNote")
    Observable<ExpoundingAnswerBean> shenAuto_getPaperNote(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/ShenAuto/getReportQues")
    Observable<ExpoundingBean> ShenAuto_getReportQues(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/userCourseIsExpire")
    Observable<BaseCommonBean<UserCourseIsExpireBean>> user_course_isExpire(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/CoursePack/getCateList")
    Observable<BaseCommonBean<List<CourseCateListBean>>> getCourseCateListResult(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/CoursePack/getList")
    Observable<BaseCommonBean<CoursePackageBean>> getCoursePackageResult(@Field("data") String data);

    /**
     * Declared twice on the same path with the same type; getMyCoursePackageListResult below sends
     * an identical request, and only the data string passed in can differ.
     */
    @FormUrlEncoded
    @POST("/AppApi/CoursePack/getDetail")
    Observable<BaseCommonBean<PackageCourseInfoBean>> getPackageCourseInfoResult(@Field("data") String data);


    @FormUrlEncoded
    @POST("/AppApi/CoursePack/getDetail")
    Observable<BaseCommonBean<PackageCourseInfoBean>> getMyCoursePackageListResult(@Field("data") String data);

    /**
     * Relative AppApi/Pay path like the order lists, resolving against the base URL's path.
     */
    @FormUrlEncoded
    @POST("AppApi/Pay/PayTranslate")
    Observable<BaseCommonBean<PayTranslateBean>> payTranstance(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/details")
    Observable<FaceCourseBean> getFaceCourseInfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/TimeTable/scheduleList")
    Observable<BaseCommonBean<CourseScheduleBean>> getCourseScheduleResult(@Field("data") String data);

    /**
     * The schedule detail decodes directly into UserCourseEntity without the BaseCommonBean
     * wrapper used by the schedule list above.
     */
    @FormUrlEncoded
    @POST("/AppApi/TimeTable/scheduleDetail")
    Observable<UserCourseEntity> getNowCourseListData(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/work/getCourseWork")
    Observable<BaseCommonBean<CourseTaskEntity>> getCourseTasks(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Course/studentComment")
    Observable<BaseCommonBean<List<CourseStudentCommentBean>>> student_comment(@Field("data") String data);

    /**
     * The vip calls all use the BaseCommonBean wrapper with beans from the vip package, except
     * courseList, which holds CourseListItemBean elements.
     */
    @FormUrlEncoded
    @POST("/AppApi/vip/index")
    Observable<BaseCommonBean<MemberCenterData>> vip_index(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/vip/pay")
    Observable<BaseCommonBean<MemberPayInfoBean>> vip_pay(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/vip/userInfo")
    Observable<BaseCommonBean<MemberUserInfoBean>> vip_userinfo(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/vip/courseList")
    Observable<BaseCommonBean<List<CourseListItemBean>>> vip_courseList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Member/commonQrCode")
    Observable<BaseCommonBean<CommonQRCodeBean>> member_commonqrcode(@Field("data") String data);

    /**
     * Wb category and myCenter use beans from the wb package, while myFavs and recommended reuse
     * TestDataBean.TestData.
     */
    @FormUrlEncoded
    @POST("/AppApi/Wb/category")
    Observable<BaseCommonBean<List<WbCategoryBean>>> wb_category(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Wb/myCenter")
    Observable<BaseCommonBean<WbUserInfoBean>> wb_mycenter(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Wb/myFavs")
    Observable<BaseCommonBean<List<TestDataBean.TestData>>> wb_myfavs(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/Wb/recommended")
    Observable<BaseCommonBean<List<TestDataBean.TestData>>> wb_recommended(@Field("data") String data);

    /**
     * Binding a mobile number returns BindMbileByUnionIdBean from the shared bean package.
     */
    @FormUrlEncoded
    @POST("/AppApi/WeixinLogin/bindMobile")
    Observable<BaseCommonBean<BindMbileByUnionIdBean>> wxBindMobile(@Field("data") String data);

    /**
     * The scoreV2 group wraps every payload in BaseCommonBean, with both history calls returning
     * lists.
     */
    @FormUrlEncoded
    @POST("/AppApi/scoreV2/taskList")
    Observable<BaseCommonBean<ScoreTaskListBean>> score_taskList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/scoreV2/goodsList")
    Observable<BaseCommonBean<ScoreGoodsListBean>> score_goodsList(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/scoreV2/goodsView")
    Observable<BaseCommonBean<ScoreGoodsDetailsBean>> score_goodsView(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/scoreV2/scoreHistory")
    Observable<BaseCommonBean<List<ScoreHistoryBean>>> score_scoreHistory(@Field("data") String data);

    @FormUrlEncoded
    @POST("/AppApi/scoreV2/payHistory")
    Observable<BaseCommonBean<List<ScorePayHistoryBean>>> score_payHistory(@Field("data") String data);
    
    /**
     * Paying with score returns only the raw wrapper, so any updated balance or history has to be
     * fetched again through the scoreV2 list calls.
     */
    @FormUrlEncoded
    @POST("/AppApi/scoreV2/pay")
    Observable<BaseCommonBean> score_pay(@Field("data") String data);
}
