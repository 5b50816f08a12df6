/*
 * Holds the server API paths used across the app as string constants, grouped loosely by feature:
 * courses, articles, questions and essay exams, coupons, points goods, orders, refunds and
 * messages. Each one is a compile-time constant, so Java copies its value into every class that
 * reads it, and changing a path means rebuilding those classes as well. Most paths begin with a
 * slash and some, such as SEARCH_DOCU and GETBJCLOUD, do not. The values are used exactly as
 * written. The class has no state and no methods.
 */
package com.baijiayun.sihaigongkao.config;

import com.bralabex.wheateandtest.appconfig.AppConfig;

/**
 * Extends AppConfig, so its constants sit under the same name as whatever AppConfig makes visible,
 * and XmAppConfig extends this class in turn. Some constants share a comment but have different
 * values: GET_PRACTICE_LIST_COMPLETE ends in reportList while GET_PRACTICE_LIST_NO_COMPLETE ends
 * in noteList, and TESTDATA ends in article while TESTDATARANDOM ends in articleRandom. Choose a
 * constant by its value, not by its comment. Segment case also varies, for example Course against
 * course and Pay against pay, and each path keeps its case as written.
 */
public class XmHttpUrlConfig extends AppConfig {
    //获取用户课程
    public static final String MYCOURSELIVE = "/AppApi/Course/user_course";
    //专题搜索
    public static final String SEARCH_DOCU = "AppApi/Course/search_article";
    //获取视频token
    public static final String GETBJYVIDEOTOKEN = "AppApi/Course/getBjyVideoToken";
    //刷题获取考试报告
    public static final String GET_REPORTINFO = "/AppApi/ShenAuto/getReportInfo";
    //申论习题搜索
    public static final String SHENQUESTION_SEARCH = "AppApi/ShenQuestion/search";
    //习题搜索
    public static final String SEARCH_EXAM = "AppApi/Question/searchNew";

    //云播放地址
    public static final String GETBJCLOUD = "AppApi/Course/BjCloud";
    //首页数据
    public static final String INDEX_NEW = "/AppApi/member/index_new";
    //首页导航
    public static final String INDEX_NAV = "/AppApi/member/indexNav";

    //用户是否过期
    public static final String USERCOURSEISEXPIRE = "/AppApi/Course/userCourseIsExpire";
    //申论部分
    //保存申论笔记
    public static final String PAPERNOTE = "/AppApi/ShenAuto/paperNote";
    //课程价格校验
    public static final String USERPRACHINGUPDATAIMG = "AppApi/Course/course_check_price";
    //面授报名请求
    public static final String USERREPORT = "/AppApi/ShenAuto/userReport";
    /**
     * 验证阿里的这个支付是否成功
     */
    public static final String CHECK_SIGN = "/AppApi/NewAlipay/check_sign";

    /**
     * 习题订正
     */
    public static final String KNOWSSHUATI_SET = "/AppApi/KnowsShuaTi/set";

    //优惠券
    public static final String USER_COUPON = "/AppApi/Member/userCoupon";
    //优惠券领取
    public static final String RECEIVE_COUPON = "/AppApi/Member/receiveCoupon";
    //课程优惠券列表
    public static final String GET_COURSE_COUPON = "/AppApi/pay/getCourseCoupon";
    //下单价格
    public static final String GET_ORDER_PRICE = "/AppApi/pay/getOrderPrice";
    //我的积分任务列表
    public static final String SCORE_TASKLIST = "/AppApi/scoreV2/taskList";
    //积分的支出记录
    public static final String SCORE_PAYHISTORY = "/AppApi/scoreV2/payHistory";
    //我的积分兑换列表
    public static final String SCORE_GOODSLIST = "/AppApi/scoreV2/goodsList";
    //积分记录
    public static final String SCORE_SCOREHISTORY = "/AppApi/scoreV2/scoreHistory";
    //商品详情
    public static final String SCORE_GOODSVIEW = "/AppApi/scoreV2/goodsView";
    //提交表单
    public static final String SCORE_PAY = "/AppApi/scoreV2/pay";
    //地址转接口
    public static final String RECEIVE = "/AppApi/Receive/receive";
    //课程订单状态
    public static final String ORDERTRANSTATE = "AppApi/Pay/PayTranslate";
    //获取物流信息
    public static final String GETLOOKDATOS = "AppApi/Pay/getLogisticsAction";
    //获取新的消息
    public static final String GETNEWMESSAGE = "AppApi/Member/System_push_news";
    //更改消息状态已读
    public static final String MARKISREADMESSAGE = "AppApi/Member/markIsReadMessage";
    //公共控制接口
    public static final String OPERATIONUSERCOURSE = "/AppApi/course/operationUserCourse";
    //获取消息详情
    public static final String GETMESSAGEINFO = "AppApi/Member/System_push_news_details";

    //专题获取
    public static final String TESTDATA = "AppApi/Course/article";
    //专题获取
    public static final String TESTDATARANDOM = "AppApi/course/articleRandom";
    //专题详情
    public static final String TEST_INFO = "AppApi/Course/article_details";
    //专题评论
    public static final String PULISH_TEST_COMMENT = "/AppApi/Course/add_article_comment";
    //专题评论列表
    public static final String TEST_COMMENT_INFO = "/AppApi/Course/ArticleCommentList";

    //课程详情
    public static final String COURSE_INFO = "/AppApi/Course/details";
    //创建课程
    public static final String COURSE_CREATE = "/AppApi/Course/create";
    //支付宝支付成功
    public static final String PLACRORDER = "/AppApi/Pay/doalipay";
    //课程列表
    public static final String COURSELIST_DATA = "/AppApi/Course/curriculum";
    //支付成功未发货
    public static final String PAIND = "AppApi/Pay/whole_order_paid";
    //待支付
    public static final String OBLIGATION = "AppApi/Pay/whole_order_obligations";
    //我的地址默认地址id
    public static final String DDAFULT_ADD = "/AppApi/Address/get_defaultaddress";
    //记录播放记录
    public static final String COURSEPLAYHISTORY_COURSEPLAYADD = "/AppApi/CoursePlayHistory/coursePlayAdd";
    //播放列表
    public static final String COURSEPLAYHISTORY_SHOWPLAYLIST = "/AppApi/CoursePlayHistory/showPlayList";
    // 订单详情
    public static final String PAY_ORDERVIEW = "/AppApi/pay/orderView";
    // 添加笔记的时候调用
    public static final String ADD_NOTE_SAVE = "/AppApi/QuestionNotes/save";
    // 随堂笔记的时候调用
    public static final String GET_PRACTICE_LIST_COMPLETE = "/AppApi/Question/reportList";
    // 随堂笔记的时候调用
    public static final String GET_PRACTICE_LIST_NO_COMPLETE = "/AppApi/Question/noteList";
    // 随堂笔记 练习列表数据的调用
    public static final String GET_PRACTICE_TYPE_LIST = "/AppApi/Question/reportlistOption";

    // 提交讲师评论
    public static final String POST_TEACHER_COMMENT = "/AppApi/Course/teacher_comment_add";
//    讲师评论列表
    public static final String GET_TEACHER_COMMENT_LIST = "/AppApi/Course/lecturer_comment";

    // 讲师评分
    public static final String GET_TEACHER_STAR = "/AppApi/Course/lecturer_comment_star";
    // 学员评论
    public static final String STUDENT_COMMENT = "/AppApi/Course/studentComment";

    // 上传图片的地址
    public static final String TOPIC_UPLOAD_IMGS = "/AppApi/Community/uploadImg";

    // 发布的地址
    public static final String POST = "/AppApi/Community/post";
    // 用户置顶自己的课程
    public static final String MEMBER_USER_COURSE = "/AppApi/course/onTop";
    // 用户取消自己的课程置顶
    public static final String MEMBER_USER_COURSE_UN = "/AppApi/course/unTop";
    // 模拟考试报名的申请
    public static final String MEMBER_COMMONQRCODE = "/AppApi/Member/commonQrCode";
    //提交申论模考试卷
    public static final String SHENEXEM_SUBMIT = "/AppApi/ShenExem/submit";
    //进入申论模考
    public static final String SHENEXEM_ENTER = "/AppApi/ShenExem/enter";
    //申论模考报名
    public static final String SHENEXEM_SIGN = "/AppApi/ShenExem/sign";
    //保存申论模考笔记
    public static final String SHENEXEM_SAVENOTE = "/AppApi/ShenExem/saveNote";

    // 搜索 学习习题 判断習題解析的展示权限
    public static final String QUESTION_JX_COMMENT_LIKE = "/AppApi/Question/canLike";

    // 搜索申论习题 判断習題解析的展示权限
    public static final String QUESTION_SL_JX_COMMENT_LIKE = "/AppApi/ShenQuestion/canLike";

    /**
     * 习题解析点赞列表
     */
    public static final String GET_JIEXI_COMMENT_LIST = "/AppApi/question/jiexiCommentList";
    // 申论习题解析点赞列表
    public static final String GET_SL_JIEXI_COMMENT_LIST = "/AppApi/ShenQuestion/jiexiCommentList";
    /**
     * 习题解析点赞操作
     */
    public static final String QUESTION_JIEXI_COMMENT = "/AppApi/question/jiexiComment";
    // 申论习题解析点赞操作
    public static final String QUESTION_SL_JIEXI_COMMENT = "/AppApi/ShenQuestion/jiexiShenComment";
    //历史听课记录
    public static final String GET_HISTORY_COURSE = "/AppApi/Course/history_course";
    //登录后获取刷刷得考试列表
    public static final String BRUSH_QUES_MENU = "/AppApi/Member/brushQuesMenu";
    //退款申请
    public static final String REFUND_REFUND_ADD = "/AppApi/Refund/refund_add";
    //退款审核详情
    public static final String REFUND_AUDIT_RESULTS = "/AppApi/Refund/audit_results";
    //取消退款申请
    public static final String REFUND_CANCELAPPLY = "/AppApi/Refund/cancelApply";
    //取消订单
    public static final String PAY_CANCELORDER = "/AppApi/Pay/cancelOrder";
    //继续支付
    public static final String PAY_CONTINUEORDERPAY = "/AppApi/pay/continueOrderPay";
    //退款列表
    public static final String REFUND_REFUNDLIST = "/AppApi/Refund/refundlist";
    //获取申论模考的答题报告列表
    public static final String SHENEXEM_GETLISTS = "/AppApi/ShenExem/getLists";
    //获取答题报告结果
    public static final String SHENEXEM_GETREPORTINFO = "/AppApi/ShenExem/getReportInfo";
}
