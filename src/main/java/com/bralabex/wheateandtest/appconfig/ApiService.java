/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one form-encoded POST
 * under /AppApi, sends the whole request as a single field named data, and returns an RxJava 1
 * Observable that yields the response body converted into the given bean type. Callers build the
 * data string themselves; the interface adds only the path and the field name. Because each path
 * starts with a slash, Retrofit resolves it against the host of the base URL and drops any path
 * the base URL carries. Endpoints group by controller: member login and profile, WeChat login,
 * question analysis, favorites and notes, reports, rewards and addresses.
 */
package com.bralabex.wheateandtest.appconfig;

import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.ComPetentBean;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EarningsRecord;
import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.FavoriteBean;
import com.bralabex.wheateandtest.bean.KnortAssesBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.bean.LnztParseBean;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.bean.OrdinaryBean;
import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.bean.PaperData;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bean.SLZTListBean;
import com.bralabex.wheateandtest.bean.STSLBean;
import com.bralabex.wheateandtest.bean.ScholarshipBean;
import com.bralabex.wheateandtest.bean.SelectAdressBean;
import com.bralabex.wheateandtest.bean.ShapeBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bean.StartPageLanguage;
import com.bralabex.wheateandtest.bean.UpdNickBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.bean.WithdrawalRecordBean;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit's create builds the implementation at runtime. Each returned Observable is cold, so the
 * POST is made only on subscription, and every new subscription sends the request again.
 */
public interface ApiService {
    /**
     * The member account calls from here to smscode return LoginUserBean, except the SMS code
     * request. Password reset, login, mobile login and registration are therefore all read into
     * the same bean.
     */
    @POST("/AppApi/Member/mobile_forgot_password")
    @FormUrlEncoded
    Observable<LoginUserBean> forgetpwd(@Field("data") String data);

    /**
     * Writing encoded = false only repeats the default, so Retrofit URL-encodes this value exactly
     * as it does in the other methods.
     */
    @POST("/AppApi/Member/login")
    @FormUrlEncoded
    Observable<LoginUserBean> login(@Field(value = "data", encoded = false) String data);

    @POST("/AppApi/Member/mobileLogin")
    @FormUrlEncoded
    Observable<LoginUserBean> mobile_login(@Field("data") String data);

    @POST("/AppApi/Member/mobile_register")
    @FormUrlEncoded
    Observable<LoginUserBean> regist(@Field("data") String data);

    @POST("/AppApi/Member/getSmsCode")
    @FormUrlEncoded
    Observable<SmsCodeBean> smscode(@Field("data") String data);

    /**
     * The WeChat calls wrap their payload in BaseCommonBean with a type argument, while the member
     * calls above use dedicated beans.
     */
    @POST("/AppApi/WeixinLogin/getWeixinToken")
    @FormUrlEncoded
    Observable<BaseCommonBean<WxAccessTokenBean>> guestTokenByWxCode(@Field("data") String data);

    @POST("/AppApi/WeixinLogin/hasBind")
    @FormUrlEncoded
    Observable<BaseCommonBean<BindMbileByUnionIdBean>> checkBindMbileByUnionId(@Field("data") String data);

    /**
     * The Question tj_ full and wrong-answer analyses return LnztParseBean. The single-question
     * variant below and the other analysis families return ParseBean.
     */
    @POST("/AppApi/Question/tj_analysisforajax")
    @FormUrlEncoded
    Observable<LnztParseBean> LNZTFullParse(@Field("data") String data);

    @POST("/AppApi/Question/tj_analys_wrong")
    @FormUrlEncoded
    Observable<LnztParseBean> LNZTErrorParse(@Field("data") String data);

    @POST("/AppApi/Question/tj_analys_ques")
    @FormUrlEncoded
    Observable<ParseBean> LNZTSingleParse(@Field("data") String data);

    /**
     * Analysis endpoints come in families that share a path prefix, usually as an all form, a
     * wrong-only form and a single-question form. The ct family and the ExameData family declare
     * only the all and wrong forms.
     */
    @POST("/AppApi/Question/znst_analysis_all")
    @FormUrlEncoded
    Observable<ParseBean> ZNSTFullParse(@Field("data") String data);

    @POST("/AppApi/Question/znst_analysis_wrong")
    @FormUrlEncoded
    Observable<ParseBean> ZNSTErrorParse(@Field("data") String data);

    @POST("/AppApi/Question/znst_ques_analysis")
    @FormUrlEncoded
    Observable<ParseBean> ZNSTSingleParse(@Field("data") String data);

    @POST("/AppApi/Question/ct_analysis_all")
    @FormUrlEncoded
    Observable<ParseBean> CTJLFullParse(@Field("data") String data);

    @POST("/AppApi/Question/ct_analysis_wrong")
    @FormUrlEncoded
    Observable<ParseBean> CTJLErrorParse(@Field("data") String data);

    @POST("/AppApi/Question/gpct_analysis_all")
    @FormUrlEncoded
    Observable<ParseBean> GPCTFullParse(@Field("data") String data);

    @POST("/AppApi/Question/gpct_analysis_wrong")
    @FormUrlEncoded
    Observable<ParseBean> GPCTErrorParse(@Field("data") String data);

    @POST("/AppApi/Question/gpct_ques_analysis")
    @FormUrlEncoded
    Observable<ParseBean> GPCTSingleParse(@Field("data") String data);

    @POST("/AppApi/Question/kdzl_analysis_all")
    @FormUrlEncoded
    Observable<ParseBean> KDZLFullParse(@Field("data") String data);

    @POST("/AppApi/Question/kdzl_analysis_wrong")
    @FormUrlEncoded
    Observable<ParseBean> KDZLErrorParse(@Field("data") String data);

    @POST("/AppApi/Question/kdzl_ques_analysis")
    @FormUrlEncoded
    Observable<ParseBean> KDZLSingleParse(@Field("data") String data);

    @POST("/AppApi/Question/mryl_analysis")
    @FormUrlEncoded
    Observable<ParseBean> MrylFullParse(@Field("data") String data);

    @POST("/AppApi/Question/mryl_analysis_wrong")
    @FormUrlEncoded
    Observable<ParseBean> mrylErrorParse(@Field("data") String data);

    @POST("/AppApi/Question/mryl_ques_analysis")
    @FormUrlEncoded
    Observable<ParseBean> mrylQuesParse(@Field("data") String data);

    /**
     * Despite its name, this method posts to the FavoriteQues begin action. It reads the reply as
     * ParseBean, the same shape as the analysis calls.
     */
    @POST("/AppApi/FavoriteQues/favoriteQuesBegin")
    @FormUrlEncoded
    Observable<ParseBean> newParseSave(@Field("data") String data);

    @POST("/AppApi/Question/FavoritesQues_count")
    @FormUrlEncoded
    Observable<ParseBean> STFavoriteParse(@Field("data") String data);

    @POST("/AppApi/Question/search_ques")
    @FormUrlEncoded
    Observable<ParseBean> STSearchParse(@Field("data") String data);


    /**
     * Adding and removing a favorite question both reply with UserSaveBean.
     */
    @POST("/AppApi/Apifavorite/favorite_ques")
    @FormUrlEncoded
    Observable<UserSaveBean> userSave(@Field("data") String data);

    @POST("/AppApi/Apifavorite/delete_favorite_ques")
    @FormUrlEncoded
    Observable<UserSaveBean> userCancelSave(@Field("data") String data);

    @POST("/AppApi/Apifavorite/share_course_question")
    @FormUrlEncoded
    Observable<ShapeBean> getShapeInfo(@Field("data") String data);

    /**
     * The notes list, favorite knowledge points and error knowledge points all arrive as
     * FavoriteBean.
     */
    @POST("/AppApi/QuestionNotes/lists")
    @FormUrlEncoded
    Observable<FavoriteBean> questionNotes_lists(@Field("data") String data);

    @POST("/AppApi/FavoriteQues/favoriteQuesKnows")
    @FormUrlEncoded
    Observable<FavoriteBean> favoriteQuesKnows(@Field("data") String data);

    @POST("/AppApi/CuoTiShuaTi/knowsError")
    @FormUrlEncoded
    Observable<FavoriteBean> getErrorData(@Field("data") String data);

    @POST("/AppApi/Question/question_wrong")
    @FormUrlEncoded
    Observable<ErrorRecoveryBean> errorRecovery(@Field("data") String data);

    /**
     * The same update_pdfdown action exists under the Question and ExameData controllers. These
     * two methods differ only in the controller path and share DownLoadLNZTBean.
     */
    @POST("/AppApi/Question/update_pdfdown")
    @FormUrlEncoded
    Observable<DownLoadLNZTBean> sucessDownload(@Field("data") String data);

    @POST("/AppApi/ExameData/update_pdfdown")
    @FormUrlEncoded
    Observable<DownLoadLNZTBean> sucessMKDownload(@Field("data") String data);

    /**
     * The KnowsShuaTi, ZhiNengShuaTi, znbg, gaoPinCuoTi and CuoTiShuaTi reports return
     * ComPetentBean. The Paper, ZhiNengZuJuan and mokao reports return KnortAssesBean.
     */
    @POST("/AppApi/KnowsShuaTi/report")
    @FormUrlEncoded
    Observable<ComPetentBean> getKnowsShuaTiReport(@Field("data") String data);

    @POST("/AppApi/ZhiNengShuaTi/report")
    @FormUrlEncoded
    Observable<ComPetentBean> getTextReport(@Field("data") String data);

    @POST("/AppApi/Question/znbg")
    @FormUrlEncoded
    Observable<ComPetentBean> getRecordsData(@Field("data") String data);

    @POST("/AppApi/Paper/lists")
    @FormUrlEncoded
    Observable<PaperData> getLnztAddressInfo(@Field("data") String data);

    @POST("/AppApi/Paper/report")
    @FormUrlEncoded
    Observable<KnortAssesBean> getLnztRecordsData(@Field("data") String data);

    @POST("/AppApi/Question/zhpg_new")
    @FormUrlEncoded
    Observable<MultiBean> getMultiData(@Field("data") String data);

    @POST("/AppApi/StartPage/language")
    @FormUrlEncoded
    Observable<StartPageLanguage> startPage_language(@Field("data") String data);

    /**
     * The import and export calls return BaseCommonBean<String>, so their payload is a single
     * string.
     */
    @POST("/AppApi/FavoriteQues/importFavoriteQues")
    @FormUrlEncoded
    Observable<BaseCommonBean<String>> importFavoriteQues(@Field("data") String data);

    /**
     * The slzt_area reply and the Paper selectOption reply are both read as EssayTestBean. The
     * slzt_paper list uses SLZTListBean.
     */
    @POST("/AppApi/ShenQuestion/slzt_area")
    @FormUrlEncoded
    Observable<EssayTestBean> getSLZTArea(@Field("data") String data);

    @POST("/AppApi/ShenQuestion/slzt_paper")
    @FormUrlEncoded
    Observable<SLZTListBean> getSLZTList(@Field("data") String data);

    @POST("/AppApi/Paper/selectOption")
    @FormUrlEncoded
    Observable<EssayTestBean> getPaperSelectOption(@Field("data") String data);

    @POST("/AppApi/gaoPinCuoTi/report")
    @FormUrlEncoded
    Observable<ComPetentBean> gaoPinCuoTi_report(@Field("data") String data);

    @POST("/AppApi/CuoTiShuaTi/report")
    @FormUrlEncoded
    Observable<ComPetentBean> cuoTiShuaTi_report(@Field("data") String data);

    @POST("/AppApi/QuestionNotes/begin")
    @FormUrlEncoded
    Observable<ParseBean> QuestionNotesBegin(@Field("data") String data);

    @POST("/AppApi/CuoTiShuaTi/importError")
    @FormUrlEncoded
    Observable<BaseCommonBean<String>> cuotishuati_importerror(@Field("data") String data);

    @POST("/AppApi/QuestionNotes/exportPdf")
    @FormUrlEncoded
    Observable<BaseCommonBean<String>> questionNotes_exportpdf(@Field("data") String data);

    /**
     * saveRecord and userChoiceArea are read only as the common BaseBean.
     */
    @POST("/AppApi/QuestionNotes/saveRecord")
    @FormUrlEncoded
    Observable<BaseBean> saveRecord(@Field("data") String data);


    /**
     * The Rec endpoints cover the account summary, the order list and the cash-out list, each with
     * its own bean.
     */
    @POST("/AppApi/Rec/accout")
    @FormUrlEncoded
    Observable<ScholarshipBean> getScholarship(@Field("data") String data);

    @POST("/AppApi/Member/user_choice_area")
    @FormUrlEncoded
    Observable<BaseBean> userChoiceArea(@Field("data") String data);

    @POST("/AppApi/Rec/orderList")
    @FormUrlEncoded
    Observable<EarningsRecord> getEarningsRecordList(@Field("data") String data);

    @POST("/AppApi/Rec/cashoutList")
    @FormUrlEncoded
    Observable<WithdrawalRecordBean> getWithdrawalRecordList(@Field("data") String data);

    @POST("/AppApi/Member/edit_name")
    @FormUrlEncoded
    Observable<UpdNickBean> getUpdNickname(@Field("data") String data);

    /**
     * Both phone-edit actions, edit_mobile and new_moblie_edit, reply with LoginUserBean, the same
     * bean as login.
     */
    @POST("/AppApi/Member/edit_mobile")
    @FormUrlEncoded
    Observable<LoginUserBean> getUpdPhoneOld(@Field("data") String data);

    @POST("/AppApi/Member/new_moblie_edit")
    @FormUrlEncoded
    Observable<LoginUserBean> getUpdPhoneNew(@Field("data") String data);

    @POST("/AppApi/ZhiNengZuJuan/report")
    @FormUrlEncoded
    Observable<KnortAssesBean> getZNZJreport(@Field("data") String data);

    @POST("/AppApi/Member/get_dts_module")
    @FormUrlEncoded
    Observable<STSLBean> getSTSLData(@Field("data") String data);

    @POST("/AppApi/Member/edit_dts")
    @FormUrlEncoded
    Observable<OrdinaryBean> edtieSTSLData(@Field("data") String data);

    @POST("/AppApi/ExameData/mokao_report")
    @FormUrlEncoded
    Observable<KnortAssesBean> getMKReportData(@Field("data") String data);

    /**
     * The ExameData analyses reuse the tj_ action names and the LnztParseBean shape of the
     * Question past-paper analyses.
     */
    @POST("/AppApi/ExameData/tj_analysisforajax")
    @FormUrlEncoded
    Observable<LnztParseBean> MKFullParse(@Field("data") String data);

    @POST("/AppApi/ExameData/tj_analys_wrong")
    @FormUrlEncoded
    Observable<LnztParseBean> MKErrorParse(@Field("data") String data);

    /**
     * The add, delete, update and default-address calls all return AdressBean. The address list
     * uses SelectAdressBean and area_collection uses PCABean.
     */
    @POST("/AppApi/Address/add_address")
    @FormUrlEncoded
    Observable<AdressBean> addAdress(@Field("data") String data);

    @POST("/AppApi/Address/address_list")
    @FormUrlEncoded
    Observable<SelectAdressBean> getSelectAdressData(@Field("data") String data);

    @POST("/AppApi/Address/area_collection")
    @FormUrlEncoded
    Observable<PCABean> getPCA(@Field("data") String data);

    @POST("/AppApi/Address/del_address")
    @FormUrlEncoded
    Observable<AdressBean> delAdress(@Field("data") String data);

    @POST("/AppApi/Address/update_address")
    @FormUrlEncoded
    Observable<AdressBean> updateAdd(@Field("data") String data);
    @POST("/AppApi/Address/defult_address")
    @FormUrlEncoded
    Observable<AdressBean> setDeafoutAdress(@Field("data") String data);
    /**
     * Guest login, fast login and guest phone binding reply with LoginUserBean, like the other
     * login calls.
     */
    @POST("/AppApi/member/loginGuest ")
    @FormUrlEncoded
    Observable<LoginUserBean> mobile_loginGuest(@Field("data") String data);
    @POST("/AppApi/member/mobileFastLogin ")
    @FormUrlEncoded
    Observable<LoginUserBean> mobile_fastlogin(@Field("data") String data);
    /**
     * This call is declared with the raw BaseCommonBean type, so its payload has no compile-time
     * type.
     */
    @POST("/AppApi/member/deleteAccout ")
    @FormUrlEncoded
    Observable<BaseCommonBean> deleteAccount(@Field("data") String data);
    @POST("/AppApi/member/guestBindMobile ")
    @FormUrlEncoded
    Observable<LoginUserBean> guestBindMobile(@Field("data") String data);

    /**
     * exam_area_list replies with KnortSelectAddressBean, separate from the delivery address beans
     * above.
     */
    @POST("/AppApi/Member/exam_area_list")
    @FormUrlEncoded
    Observable<KnortSelectAddressBean> getAddressList(@Field("data") String data);
}
