/*
 * Collects the app's server endpoints as public static final String constants that request code
 * reads by name; the class holds no state and no methods. Every value except APP_UPDATE and
 * ALI_OCR_URL is a bare path starting with /AppApi/, with no scheme or host, while those two are
 * complete https URLs. The second path segment names the server controller, and several
 * controllers here expose the same action set, such as begin, savePaperNote, submit and report.
 * Because each initializer is a string literal, Java treats these as compile-time constants and
 * copies them into referencing classes, so a changed value needs those classes recompiled.
 */
package com.bralabex.wheateandtest.appconfig;

import com.example.desin.httplib.appconfig.BaseAppConfig;

/**
 * Extends BaseAppConfig, so static members declared there can also be reached through
 * HttpUrlConfig; this class itself adds only static constants and no instance fields.
 */
public class HttpUrlConfig extends BaseAppConfig {
    /**
     * Holds the same path as GET_SCHOLARSHIP below; they are separate constants, so moving this
     * endpoint means editing both, or callers using the other name keep the old path.
     */
    public static final String GET_SCHOLAR_SHIP = "/AppApi/Rec/accout";
    /**
     * Shares the Apifavorite controller with PROBLEM_USER_SAVE and PROBLEM_USER_CANCELSAVE further
     * down.
     */
    public static final String SHAPE_INFO = "/AppApi/Apifavorite/share_course_question";
    public static final String  GET_SCHOLARSHIP="/AppApi/Rec/accout";

    /**
     * Starts a CuoTiShuaTi session; the same controller also serves knowsError, submit,
     * savePaperNote, importError, report and errorQuesList, declared further down.
     */
    public static final String  GET_ERROR_TEST_DATA="/AppApi/CuoTiShuaTi/begin";
    // 获取知识点刷题数据
    public static final String  GET_PROBLEM_KDZL_DATA="/AppApi/KnowsShuaTi/begin";
    //获取真题开始学习
    public static final String  GET_LNZT_DATA="/AppApi/Paper/begin";
    // 添加地址
    public static final String ADD_ADDRESS_DATA = "/AppApi/Address/add_address";
    /**
     * A Question controller path placed among the Address constants; its position carries no
     * grouping meaning.
     */
    public static final String MULT_DATA = "/AppApi/Question/zhpg_new";
    // 设置默认地址
    public static final String SET_DEAFOUT_ADD = "/AppApi/Address/defult_address";
    // 删除地址
    public static final String DEL_ADDRESS_DATA = "/AppApi/Address/del_address";
    // 编辑地址
    public static final String DUPDATE_ADDRESS_DATA = "/AppApi/Address/update_address";
    /**
     * This and GET_SPC_DATA both call an area_collection action, but under the Address and Dating
     * controllers respectively, so they are distinct endpoints and not interchangeable.
     */
    public static final String GET_SPCA_DATA = "/AppApi/Address/area_collection";
    public static final String GET_SPC_DATA = "/AppApi/Dating/area_collection";
    /**
     * Paper controller paths, alongside GET_LNZT_DATA above and GET_PAPER_SELECTOPTION and
     * PAPER_SAVEPAPERNOTE further down.
     */
    public static final String GET_LNZT_ADDRESS_DATA = "/AppApi/Paper/lists";
    public static final String GET_LNZT_RECORDS_DATA = "/AppApi/Paper/report";
    public static final String POST_KNORT_DATA = "/AppApi/Paper/submit";
    public static final String PAPER_FASTBEGIN = "/AppApi/Paper/fastBegin";
    public static final String GET_KNORT_ADDRESS_DATA = "/AppApi/Member/exam_area_list";
    public static final String GET_STSL_DATA = "/AppApi/Member/get_dts_module";
    public static final String USER_CHOICE_AREA = "/AppApi/Member/user_choice_area";
    public static final String EDTIE_STSL_DATA = "/AppApi/Member/edit_dts";
    /**
     * Single-question mryl analysis; GET_MRYL_ALLPRASE_DATA and GET_MRYL_ERRORPRASE_DATA below
     * cover the mryl_analysis and mryl_analysis_wrong actions of the same controller.
     */
    public static final String GET_MRYL_QUES_PRASE = "/AppApi/Question/mryl_ques_analysis";
    // 检查版本更新
    public static final String APP_UPDATE="https://www.quizhost.example/AppApi/Question/version";
    /**
     * Dating controller; the other Dating paths start at MERRY_TOGETHER_DATA, and GET_SPC_DATA
     * targets it as well.
     */
    public static final String MERRY_DETAIL_DATA = "/AppApi/Dating/user_info";
    /**
     * The three WeixinLogin actions, hasBind, getWeixinToken and bindMobile, share one controller,
     * so renaming that controller touches these three lines.
     */
    public static final String GET_UNION_ID_BIND_MOBILE = "/AppApi/WeixinLogin/hasBind";
    public static final String GET_ACCESS_TOKEN_BY_WECHAT = "/AppApi/WeixinLogin/getWeixinToken";
    public static final String WXLOGIN_BIND_MOBILE = "/AppApi/WeixinLogin/bindMobile";
    // 阿里云通用文字识别
    public static final String ALI_OCR_URL = "https://tysbgpu.market.alicloudapi.com/api/predict/ocr_general";

    /**
     * Sits under Member, like the login, registration and profile paths near the end of the class.
     */
    public static final String GET_SMSCODE = "/AppApi/Member/getSmsCode";
    /**
     * Community controller paths; TOPIC_DETAIL_USER_INFO, POST_USER_CENTER_TOPIC_LIST and
     * MY_TOPIC_COLLECT further down belong to the same controller.
     */
    public static final String GET_HOT_TOPIC_LIST = "/AppApi/Community/getTopicList";
    public static final String GET_HOT_TOPIC_FOLLOW_USER = "/AppApi/Community/followUser";
    public static final String GET_HOT_TOPIC_LIST_DETAILS = "/AppApi/Community/topicDetail";
    public static final String POST_USER_QUANZI = "/AppApi/Community/quanzi";
    public static final String POST_USER_FOCUS = "/AppApi/Community/myFocus";
    public static final String POST_TOPIC_BY_USET = "/AppApi/Community/post";
    /**
     * Address list read; ADD_ADDRESS_DATA, SET_DEAFOUT_ADD, DEL_ADDRESS_DATA and
     * DUPDATE_ADDRESS_DATA near the top are the other actions of this controller.
     */
    public static final String GET_SElECT_ADDRESS_DATA = "/AppApi/Address/address_list";
    public static final String STARTPAGE_LANGUAGE = "/AppApi/StartPage/language";
    /**
     * KDZL, ZNST and GPCT each have single, full and error analysis constants under Question,
     * named *_ques_analysis, *_analysis_all and *_analysis_wrong; the LNZT trio below uses tj_
     * action names instead.
     */
    public static final String KDZL_SINGLE_PARSE = "/AppApi/Question/kdzl_ques_analysis";
    public static final String KDZL_FULL_PARSE = "/AppApi/Question/kdzl_analysis_all";
    public static final String KDZL_ERROR_PARSE = "/AppApi/Question/kdzl_analysis_wrong";
    /**
     * MK_FULL_PARSE and MK_ERROR_PARSE reuse the tj_analysisforajax and tj_analys_wrong action
     * names but under ExameData, so they reach a different controller than these.
     */
    public static final String LNZT_SINGLE_PARSE = "/AppApi/Question/tj_analys_ques";
    public static final String LNZT_FULL_PARSE = "/AppApi/Question/tj_analysisforajax";
    public static final String LNZT_ERROR_PARSE = "/AppApi/Question/tj_analys_wrong";

    public static final String ST_SEARCH_PARSE = "/AppApi/Question/search_ques";
    public static final String ST_FAVORITE_PARSE = "/AppApi/Question/FavoritesQues_count";
    public static final String TOPIC_DETAIL_USER_INFO = "/AppApi/Community/postDetail";
    public static final String POST_USER_CENTER_TOPIC_LIST = "/AppApi/Community/otherPage";
    public static final String MY_TOPIC_COLLECT = "/AppApi/Community/myCollect";

    /**
     * A Course controller action; the lecturer comment like paths further down use the Likes
     * controller instead.
     */
    public static final String SET_USER_ARTICLE_LIKE = "/AppApi/Course/set_user_article_like";
    public static final String PROBLEM_ERROR_RECOVERY = "/AppApi/Question/question_wrong";
    /**
     * Favourites span two controllers: Apifavorite for saving and removing one question, and
     * FavoriteQues for the begin, knows, list and import actions that follow.
     */
    public static final String PROBLEM_USER_SAVE = "/AppApi/Apifavorite/favorite_ques";
    public static final String PROBLEM_USER_CANCELSAVE = "/AppApi/Apifavorite/delete_favorite_ques";
    public static final String NEW_SAVE_PARSE = "/AppApi/FavoriteQues/favoriteQuesBegin";
    public static final String FAVORITEQUESKNOWS = "/AppApi/FavoriteQues/favoriteQuesKnows";
    public static final String FAVORITEQUES_FAVORITELIST = "/AppApi/FavoriteQues/favoriteList";
    public static final String IMPORTFAVORITEQUES = "/AppApi/FavoriteQues/importFavoriteQues";

    public static final String GET_ERROR_DATA="/AppApi/CuoTiShuaTi/knowsError";

    public static final String POST_ERROR_DATA="/AppApi/CuoTiShuaTi/submit";
    // 意见反馈
    public static final String GET_FEED_BACK="/AppApi/Question/feedback";
    //知识点刷题交卷
    public static final String POST_ZDZL_DATA="/AppApi/KnowsShuaTi/submit";

    /**
     * update_pdfdown appears twice, here under ExameData and in SUCESS_DOWNLOAD under Question;
     * choose by controller, not by action name.
     */
    public static final String SUCESS_MK_DOWNLOAD = "/AppApi/ExameData/update_pdfdown";

    /**
     * Dating controller actions; MERRY_DETAIL_DATA above and the token, image, like and report
     * paths below use the same controller.
     */
    public static final String MERRY_TOGETHER_DATA = "/AppApi/Dating/all_matchfriends";
    public static final String MERRY_LIKE_DATA = "/AppApi/Dating/enjoy_match";
    public static final String ADD_MERRY_DATA = "/AppApi/Dating/add_users";

    public static final String EDITE_MERRY_DATA = "/AppApi/Dating/update_users";
    public static final String LIST_MERRY_DATA = "/AppApi/Dating/search_users";
    public static final String GET_MERRY_DATA = "/AppApi/Dating/is_dating_users";

    // 获取上传token
    public static final String GET_TOKEN_DATA = "/AppApi/Dating/get_token";
    public static final String CHECK_IMG = "/AppApi/Dating/check_images";

    // 删除单张照片
    public static final String DEL_IMG = "/AppApi/Dating/delete_photo";
    // 我心动的人
    public static final String I_LIKE_DATA = "/AppApi/Dating/my_enjoyfrends";
    // 喜欢
    public static final String LIKE = "/AppApi/Dating/like_friends";
    public static final String DELETEACCOUT = "/AppApi/member/deleteAccout ";
    // 举报
    public static final String REPORT_DATA = "/AppApi/Dating/feedback";
    /**
     * Shares the Dating controller with REPORT_DATA; GET_FEED_BACK is a different feedback action,
     * under Question.
     */
    public static final String REPORT_List_DATA = "/AppApi/Dating/get_feedback_type";
    /**
     * znbg is a Question action, separate from ZNST_REPORT, which goes to the ZhiNengShuaTi
     * controller.
     */
    public static final String GET_ZNST_RECORDS_DATA = "/AppApi/Question/znbg";
    public static final String ARTICLE_FAV = "/AppApi/course/articleFav";
    /**
     * CoursePack controller: list, detail and category list.
     */
    public static final String COURSE_PACKAGED_LIST = "/AppApi/CoursePack/getList";
    public static final String COURSE_PACKAGED_DETAIL = "/AppApi/CoursePack/getDetail";
    public static final String COURSE_CATE_LIST = "/AppApi/CoursePack/getCateList";
    public static final String SUCESS_DOWNLOAD = "/AppApi/Question/update_pdfdown";
    public static final String GET_MRYL_ALLPRASE_DATA = "/AppApi/Question/mryl_analysis";
    public static final String GET_MRYL_ERRORPRASE_DATA = "/AppApi/Question/mryl_analysis_wrong";
    /**
     * ExameData report path, paired with the MK full and error parse paths just after it.
     */
    public static final String GET_MK__REPORT_DATA = "/AppApi/ExameData/mokao_report";
    public static final String MK_FULL_PARSE = "/AppApi/ExameData/tj_analysisforajax";
    public static final String MK_ERROR_PARSE = "/AppApi/ExameData/tj_analys_wrong";

    public static final String GET_PAPER_SELECTOPTION = "/AppApi/Paper/selectOption";
    public static final String PAPER_SAVEPAPERNOTE = "/AppApi/Paper/savePaperNote";

    /**
     * ZNST_SAVEPAPERNOTE and ZNST_SUBMIT further down complete this ZhiNengShuaTi set, while its
     * parse paths go through Question.
     */
    public static final String ZNST_BEGIN = "/AppApi/ZhiNengShuaTi/begin";
    public static final String ZNST_REPORT = "/AppApi/ZhiNengShuaTi/report";
    public static final String ZNST_SINGLE_PARSE = "/AppApi/Question/znst_ques_analysis";
    public static final String ZNST_FULL_PARSE = "/AppApi/Question/znst_analysis_all";
    public static final String ZNST_ERROR_PARSE = "/AppApi/Question/znst_analysis_wrong";
    //获取高频错题全局解析
    public static final String GPCT_FULL_PARSE = "/AppApi/Question/gpct_analysis_all";
    public static final String GPCT_ERROR_PARSE = "/AppApi/Question/gpct_analysis_wrong";
    //高频错题单个解析
    public static final String GPCT_SINGLE_PARSE = "/AppApi/Question/gpct_ques_analysis";

    /**
     * gaoPinCuoTi controller, spelled with a lower-case first letter; begin, submit, report and
     * savePaperNote all live here.
     */
    public static final String GAOPINCUOTI_REPORT = "/AppApi/gaoPinCuoTi/report";
    public static final String GAOPINCUOTI_SAVEPAPERNOTE = "/AppApi/gaoPinCuoTi/savePaperNote";
    public static final String GPCT_BEGIN = "/AppApi/gaoPinCuoTi/begin";
    public static final String GPCT_SUBMIT = "/AppApi/gaoPinCuoTi/submit";
    public static final String ZNST_SAVEPAPERNOTE = "/AppApi/ZhiNengShuaTi/savePaperNote";
    public static final String ZNST_SUBMIT = "/AppApi/ZhiNengShuaTi/submit";
    /**
     * Despite the QUITPRACTICE name, it targets savePaperNote under KnowsShuaTi, the same action
     * name the other practice controllers use.
     */
    public static final String QUESTION_KDZL_QUITPRACTICE = "/AppApi/KnowsShuaTi/savePaperNote";
    // 获取知识点刷题报告数据
    public static final String GET_KNOWS_SHUATI_REPORT = "/AppApi/KnowsShuaTi/report";
    public static final String CUOTISHUATI_SAVEPAPERNOTE = "/AppApi/CuoTiShuaTi/savePaperNote";
    public static final String CUOTISHUATI_IMPORTERROR = "/AppApi/CuoTiShuaTi/importError";
    public static final String CUOTISHUATI_REPORT = "/AppApi/CuoTiShuaTi/report";
    public static final String CUOTISHUATI_ERRORQUESLIST = "/AppApi/CuoTiShuaTi/errorQuesList";
    //智能组卷
    public static final String GET_ZNZJ_DATA = "/AppApi/ZhiNengZuJuan/begin";
    public static final String ZNZJ_SAVEPAPER_NOTE = "/AppApi/ZhiNengZuJuan/savePaperNote";
    // 提交智能组卷
    public static final String ZNZJ_SUBMIT = "/AppApi/ZhiNengZuJuan/submit";
    // 获取智能组卷测评结果
    public static final String GET_ZNZJ_REPORT = "/AppApi/ZhiNengZuJuan/report";
    /**
     * ct_analysis_all and ct_analysis_wrong follow the same all/wrong pattern as the other parse
     * pairs.
     */
    public static final String CTJL_FULL_PARSE = "/AppApi/Question/ct_analysis_all";
    public static final String CTJL_ERROR_PARSE = "/AppApi/Question/ct_analysis_wrong";
    /**
     * QuestionNotes controller: lists, noteQuesList and exportPdf here, with saveRecord and begin
     * just below.
     */
    public static final String QUESTIONNOTES_LISTS = "/AppApi/QuestionNotes/lists";
    public static final String QUESTIONNOTES_NOTESLIST = "/AppApi/QuestionNotes/noteQuesList";
    public static final String QUESTIONNOTES_EXPORTPDF = "/AppApi/QuestionNotes/exportPdf";

    public static final String SAVE_RECORD = "/AppApi/QuestionNotes/saveRecord";
    public static final String QUESTION_NOTES_BEGIN = "/AppApi/QuestionNotes/begin";

    /**
     * Shen-prefixed paths span four controllers: ShenQuestion for slzt area, paper and
     * description; shenKnowsShuaTi, lower-case s, for set, begin, submit, save and reportQues;
     * ShenExem for report lists and history; and ShenAuto for paper notes, report questions and
     * paper.
     */
    public static final String SHENQUESTION_SLZT_AREA = "/AppApi/ShenQuestion/slzt_area";
    public static final String SHENQUESTION_SLZT_PAPER = "/AppApi/ShenQuestion/slzt_paper";
    public static final String SHENQUESTION_SLZT_PAPER_DESC = "/AppApi/ShenQuestion/slzt_paper_desc";
    public static final String SHENKNOWSSHUATI_SET = "/AppApi/shenKnowsShuaTi/set";
    public static final String SHENKNOWSSHUATI_BEGIN = "/AppApi/shenKnowsShuaTi/begin";

    public static final String SHENAUTO_GETPAPERNOTE = "/AppApi/ShenAuto/getPaperNote";
    public static final String SHENKNOWSSHUATI_SUBMIT = "/AppApi/shenKnowsShuaTi/submit";
    public static final String SHENKNOWSSHUATI_SAVE = "/AppApi/shenKnowsShuaTi/savePaperNote";
    public static final String SHENKNOWSSHUATI_REPORTQUES = "/AppApi/shenKnowsShuaTi/reportQues";
    public static final String SHENEXEM_GETREPORTLISTS = "/AppApi/ShenExem/getReportLists";
    public static final String SHENEXEM_HISTORY = "/AppApi/ShenExem/history";
    public static final String SHENAUTO_GETREPORTQUES = "/AppApi/ShenAuto/getReportQues";
    public static final String SHENAUTO_SAVEPAPERNOTE = "/AppApi/ShenAuto/savePaperNote";
    public static final String SHENAUTO_PAPER = "/AppApi/ShenAuto/paper";

    /**
     * The two order calls use the NewAlipay and NewWxpay controllers, while PAY_PAYSUCCESS goes to
     * the Pay controller.
     */
    public static final String GET_ALIPY_INFO = "/AppApi/NewAlipay/sdkExecute";
    public static final String GET_PAY_INFO = "/AppApi/NewWxpay/wx_appPay";

    public static final String PAY_PAYSUCCESS = "/AppApi/Pay/paySuccess";

    /**
     * vip controller: index, courseList, userInfo and pay; VIP_PAY is a separate path from the
     * NewAlipay and NewWxpay ones above.
     */
    public static final String VIP_INDEX = "/AppApi/vip/index";
    public static final String VIP_COURSELIST = "/AppApi/vip/courseList";
    public static final String VIP_USERINFO = "/AppApi/vip/userInfo";
    public static final String VIP_PAY = "/AppApi/vip/pay";

    public static final String GET_TODAY_COURSE_LIST = "/AppApi/TimeTable/scheduleDetail";
    public static final String GET_COURSE_SCHEDULE_LIST = "/AppApi/TimeTable/scheduleList";
    public static final String GET_COURSE_TASKS = "/AppApi/work/getCourseWork";
    public static final String LIKES_ARTICLE = "/AppApi/likes/article";
    public static final String WB_CATEGORY = "/AppApi/Wb/category";

    /**
     * Wb controller actions; WB_CATEGORY just above belongs to it too.
     */
    public static final String WB_MYCENTER = "/AppApi/Wb/myCenter";
    public static final String WB_MYFAVS = "/AppApi/Wb/myFavs";
    public static final String WB_RECOMMENDED = "/AppApi/Wb/recommended";

    // 添加回复
    public static final String ADD_REPLY = "/AppApi/Course/add_reply";
    public static final String COMMENTREPLY = "/AppApi/Course/commentReply";
    /**
     * Like and cancel are two separate endpoints, not one toggle path.
     */
    public static final String LECTURER_COMMENT_LIKE = "/AppApi/Likes/lecturerCommentLike";
    public static final String LECTURER_COMMENT_CANCEL = "/AppApi/Likes/lecturerCommentCancel";

    /**
     * Comment and reply deletion go to separate Course actions, alongside ADD_REPLY and
     * COMMENTREPLY above.
     */
    public static final String DELETE_COMMENT = "/AppApi/Course/deleteComment";
    public static final String DELETE_REPLAY = "/AppApi/Course/deleteReplay";

    public static final String MOBILE_LOGIN = "/AppApi/Member/mobileLogin";
    /**
     * 用户登录注册
     */
    public static final String USER_REG = "/AppApi/Member/mobile_register";
    public static final String FORGET_PWD = "/AppApi/Member/mobile_forgot_password";

    public static final String USER_LOGIN = "/AppApi/Member/login";

    //    快速登录
    public static final String MOBILE_FASTLOGIN = "/AppApi/member/mobileFastLogin ";
    public static final String MOBILE_LOGINGUEST = "/AppApi/member/loginGuest ";
    //    游客绑定手机号
    public static final String MOBILE_GUESTBINDMOBILE = "/AppApi/member/guestBindMobile ";

    /**
     * 用户信息接口
     */
    public static final String UPD_USER_AVATAR = "/AppApi/Member/edit_avatar";
    /**
     * Each profile edit has its own Member action; UPD_USER_PHONE and UPD_USER_PHONE_NEW are
     * distinct actions, edit_mobile and new_moblie_edit.
     */
    public static final String UPD_USER_NICKNAME = "/AppApi/Member/edit_name";
    public static final String UPD_USER_PHONE = "/AppApi/Member/edit_mobile";
    public static final String UPD_USER_PHONE_NEW = "/AppApi/Member/new_moblie_edit";
    /**
     * Rec controller lists for orders and cash-outs; GET_SCHOLAR_SHIP and GET_SCHOLARSHIP at the
     * top hold the third Rec path.
     */
    public static final String EARNINGS_RECORD_LIST = "/AppApi/Rec/orderList";
    public static final String WITHDRAWAL_RECORD_LIST = "/AppApi/Rec/cashoutList";


}
