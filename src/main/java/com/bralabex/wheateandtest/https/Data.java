/*
 * Holds the parameters of an outgoing API request in one flat bean, whose fields endpoints fill
 * through the setters while the rest stay null. HttpUtils places an instance under body.data
 * beside a generated header and turns that tree into a JSON string. Nearly every value is kept as
 * text, including ids, flags, page numbers and prices. The exceptions are money, a boxed Float,
 * and answer, a list of UserAnswerData. Inside this class only the setters and the one-argument
 * constructor write the private fields, and no method checks, trims or converts a value.
 */
package com.bralabex.wheateandtest.https;

import com.bralabex.wheateandtest.bean.UserAnswerBean;
import com.bralabex.wheateandtest.bean.UserAnswerData;

import java.util.List;

/**
 * Extending UserAnswerBean means an instance also carries whatever state that class declares, and
 * the fields below only add to it.
 */
public class Data extends UserAnswerBean {
    /**
     * 个人信息
     */

    private String uid;//好友id
    /**
     * A separate field from password further down: setting one never changes the other, so a
     * caller must fill the one its endpoint reads.
     */
    private String user_password;//密码
    /**
     * Independent of smscode and sms_code, which are also verification-code fields. Each of the
     * three keeps its own value.
     */
    private String edit_password;//短信验证码
    /**
     * Held as text, so a type code must be passed as a string, for example "1", and nothing here
     * limits the allowed values.
     */
    private String smsType;//类型
    private String content;//反馈内容
    /**
     * Stored exactly as passed. Nothing trims it or checks its length, and an empty string is kept
     * as an empty string rather than turned into null.
     */
    private String user_nickname;//修改昵称的接口，用户昵称（可以是用户名，可以是中文名字）


    /**
     * The only field the one-argument constructor sets. new_mobile below is an unrelated field and
     * is not filled from it.
     */
    private String mobile;//手机号码
    private String new_mobile;//手机号码
    private String smscode;//短信验证码
    private String password;//密码
    /**
     * Plain text like the other profile fields. No format or emptiness check happens before it
     * goes into a request.
     */
    private String truename;
    private String alipay;
    /**
     * A boxed Float rather than a float, so an amount that was never set stays null instead of
     * defaulting to 0.0f.
     */
    private Float money;
    /**
     * 是否为新用户   ‘1’：是 ‘0’：否
     */
    private String is_new_mobile;

    /**
     * Returns the stored text unchanged, so a caller tests it with string equality such as
     * "1".equals(value). Nothing here turns it into a boolean.
     */
    public String getIs_new_mobile() {
        return is_new_mobile;
    }

    public void setIs_new_mobile(String is_new_mobile) {
        this.is_new_mobile = is_new_mobile;
    }

    /**
     * 新用户注册时邀请码
     */
    private String rec_code;


    /**
     * Returns null until setRec_code is called, since neither constructor touches this field.
     */
    public String getRec_code() {
        return rec_code;
    }

    public void setRec_code(String rec_code) {
        this.rec_code = rec_code;
    }

    /**
     * These profile fields are free text. For example, yui_birthday keeps whatever string was
     * passed, with no date parsing or validation.
     */
    private String yui_nicename;
    private String yui_birthday;
    private String yui_sex;
    /**
     * The six photo slots are separate fields rather than a list. Each slot is read and written on
     * its own, and a slot that was never set is simply null.
     */
    private String yui_photo1;
    private String yui_city;
    private String yui_province;
    private String yui_qq;
    private String yui_weixin;
    private String yui_photo2;
    private String yui_photo3;
    private String yui_photo4;
    private String yui_photo5;
    private String yui_photo6;

    public String getYui_nicename() {
        return yui_nicename;
    }

    public void setYui_nicename(String yui_nicename) {
        this.yui_nicename = yui_nicename;
    }

    public String getYui_birthday() {
        return yui_birthday;
    }

    public void setYui_birthday(String yui_birthday) {
        this.yui_birthday = yui_birthday;
    }

    public String getYui_sex() {
        return yui_sex;
    }

    public void setYui_sex(String yui_sex) {
        this.yui_sex = yui_sex;
    }

    public String getYui_photo1() {
        return yui_photo1;
    }

    public void setYui_photo1(String yui_photo1) {
        this.yui_photo1 = yui_photo1;
    }

    public String getYui_city() {
        return yui_city;
    }

    public void setYui_city(String yui_city) {
        this.yui_city = yui_city;
    }

    public String getYui_province() {
        return yui_province;
    }

    public void setYui_province(String yui_province) {
        this.yui_province = yui_province;
    }

    public String getYui_qq() {
        return yui_qq;
    }

    public void setYui_qq(String yui_qq) {
        this.yui_qq = yui_qq;
    }

    public String getYui_weixin() {
        return yui_weixin;
    }

    public void setYui_weixin(String yui_weixin) {
        this.yui_weixin = yui_weixin;
    }

    public String getYui_photo2() {
        return yui_photo2;
    }

    public void setYui_photo2(String yui_photo2) {
        this.yui_photo2 = yui_photo2;
    }

    public String getYui_photo3() {
        return yui_photo3;
    }

    public void setYui_photo3(String yui_photo3) {
        this.yui_photo3 = yui_photo3;
    }

    public String getYui_photo4() {
        return yui_photo4;
    }

    public void setYui_photo4(String yui_photo4) {
        this.yui_photo4 = yui_photo4;
    }

    public String getYui_photo5() {
        return yui_photo5;
    }

    public void setYui_photo5(String yui_photo5) {
        this.yui_photo5 = yui_photo5;
    }

    public String getYui_photo6() {
        return yui_photo6;
    }

    public void setYui_photo6(String yui_photo6) {
        this.yui_photo6 = yui_photo6;
    }

    /**
     * Reads share_type, which is declared just below. Java lets a method use a field declared
     * later in the class, so the order of members here has no effect on behaviour.
     */
    public String getShare_type() {
        return share_type;
    }

    public void setShare_type(String share_type) {
        this.share_type = share_type;
    }

    /**
     * 分享，1=>课程，2=>精选推荐，3=>课程时报
     */
    private String share_type;

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    /**
     * Text like every other id here, so a numeric id must be converted by the caller, for example
     * String.valueOf(42) gives "42".
     */
    private String share_id;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Stored and returned as the same string, with no check that it points to an image.
     */
    private String img;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getEdit_password() {
        return edit_password;
    }

    public void setEdit_password(String edit_password) {
        this.edit_password = edit_password;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNew_mobile() {
        return new_mobile;
    }

    public void setNew_mobile(String new_mobile) {
        this.new_mobile = new_mobile;
    }

    /**
     * Reads is_free, which is declared near the end with the other course fields. Its setter sits
     * further down, after the yr_ accessors.
     */
    public String getIs_free() {
        return is_free;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /*
    圈子相关
     */
    private String param_id;//圈子ID
    private String yr_type;//类型 1==img  2==video
    private String yr_evidence;//媒体路径 youthtest/Pc/header/***_0agau0.jpeg
    private String yr_content;//吐槽内容




    /**
     * 错听提交答案
     */
    private List<UserAnswerData> answer;

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the result changes
     * this bean's answer directly.
     */
    public List<UserAnswerData> getAnswer() {
        return answer;
    }

    /**
     * Keeps the caller's list reference, so edits the caller makes afterwards still show up here.
     * Passing null leaves answer unset.
     */
    public void setAnswer(List<UserAnswerData> answer) {
        this.answer = answer;
    }

    /**
     * 课程试听时长
     */
    private String duration;
    /**
     * Returns null until setParam_id is called. Neither constructor fills it.
     */
    public String getParam_id() {
        return param_id;
    }

    public void setParam_id(String param_id) {
        this.param_id = param_id;
    }

    public String getYr_type() {
        return yr_type;
    }

    public void setYr_type(String yr_type) {
        this.yr_type = yr_type;
    }

    public String getYr_evidence() {
        return yr_evidence;
    }

    public void setYr_evidence(String yr_evidence) {
        this.yr_evidence = yr_evidence;
    }

    public String getYr_content() {
        return yr_content;
    }

    public void setYr_content(String yr_content) {
        this.yr_content = yr_content;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getIs_audition() {
        return is_audition;
    }

    public void setIs_audition(String is_audition) {
        this.is_audition = is_audition;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    public String getK_id() {
        return k_id;
    }

    public void setK_id(String k_id) {
        this.k_id = k_id;
    }

    /**
     * APP版本号
     */
    private String android_id;

    public String getAndroid_id() {
        return android_id;
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public String getPractice_id() {
        return practice_id;
    }

    public void setPractice_id(String practice_id) {
        this.practice_id = practice_id;
    }

    private String practice_id;//试题章节id
    /**
     * Passed through as given. A null, empty or blank keyword is not treated differently by this
     * class.
     */
    private String keywords;//搜索的关键字
    private String year;//2018 年份
    private String test_id;//考试班级id
    private String paper_id;//真题id
    private String area_id;//地区id
    /**
     * The page number is held as text, so the caller converts it, for example page 3 becomes "3".
     * Nothing here rejects "0", negative values or non-numbers.
     */
    private String page;//页码
    private String knows_id;//知识点 id

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getKnows_id() {
        return knows_id;
    }

    public void setKnows_id(String knows_id) {
        this.knows_id = knows_id;
    }


    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Sets only mobile. Every other field declared in this class keeps its default of null until a
     * setter fills it.
     */
    public Data(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Leaves every field of this class null, so each parameter an endpoint expects has to be set
     * explicitly afterwards.
     */
    public Data() {
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }


    private String question_id;//问题id
    private String wrong_type_value;//问题原因类型
    private String wrong_content;//提交原因内容

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getWrong_type_value() {
        return wrong_type_value;
    }

    /**
     * Stores its argument in wrong_type_value, so getWrong_type_value returns exactly this value.
     */
    public void setWrong_type_value(String wrong_type_type) {
        this.wrong_type_value = wrong_type_type;
    }

    public String getWrong_content() {
        return wrong_content;
    }

    public void setWrong_content(String wrong_content) {
        this.wrong_content = wrong_content;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    private String address_id;//地址id
    private String consignee;//收货人
    private String area;//所在地区
    private String consignee_tel;//收货人联系电话
    private String address;//详细地址
    /**
     * Holds the flag as text, so "0" and "1" are compared as strings. Any other string is stored
     * without complaint.
     */
    private String is_default;//是否默认地址  0==否 1==是
    /**
     * article_id and articleId are two independent fields. Setting one leaves the other null, so a
     * caller fills whichever the target endpoint reads.
     */
    private String article_id;//文章ID
    private String articleId;//文章/课程ID  type为 1或2等传此字段
    private String mk_type;//1:学堂，2精选推荐
    /**
     * A single shared type field, so a caller reusing one bean for two requests must overwrite it,
     * or the earlier value is kept.
     */
    private String type;//1:收藏，2点赞
    /**
     * Because this is a String, an unset value is null. That differs from an empty string "", and
     * both are stored as given.
     */
    private String course_type;//1或者空:视频观看，2:听课直播
    private String lecturer_id;//讲师ID

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getConsignee_tel() {
        return consignee_tel;
    }

    public void setConsignee_tel(String consignee_tel) {
        this.consignee_tel = consignee_tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getMk_type() {
        return mk_type;
    }

    public void setMk_type(String mk_type) {
        this.mk_type = mk_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(String lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public String getYui_hobby() {
        return yui_hobby;
    }

    public void setYui_hobby(String yui_hobby) {
        this.yui_hobby = yui_hobby;
    }

    public String getYur_userb_id() {
        return yur_userb_id;
    }

    public void setYur_userb_id(String yur_userb_id) {
        this.yur_userb_id = yur_userb_id;
    }

    /**
     * Free text like the other profile fields, with no length or format rule applied here.
     */
    private String yui_hobby;
    private String yur_userb_id;
    private String like_status;//是否点赞 0=>未赞    1=>已赞
    /**
     * Stored as text with no check of its content, like the other image fields such as image_url.
     */
    private String check_image;//认证

    public String getLike_status() {
        return like_status;
    }

    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getCheck_image() {
        return check_image;
    }

    public void setCheck_image(String check_image) {
        this.check_image = check_image;
    }

    private String report_user;//用户昵称

    public String getReport_user() {
        return report_user;
    }

    public void setReport_user(String report_user) {
        this.report_user = report_user;
    }

    /**
     * Three independent text fields. Setting one has no effect on the others.
     */
    private String field_name;
    private String image_url;
    private String yui_voice_url;

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getYui_voice_url() {
        return yui_voice_url;
    }

    public void setYui_voice_url(String yui_voice_url) {
        this.yui_voice_url = yui_voice_url;
    }
    /**
     * show_sex:性别 1：男|2：女
     */
    private String show_sex;

    public String getShow_sex() {
        return show_sex;
    }

    public void setShow_sex(String show_sex) {
        this.show_sex = show_sex;
    }

    /**
     * These comment and reply fields are independent strings. For a nested reply a caller sets
     * replyId and parent_replyId separately, and this class does not relate them.
     */
    private String replyContent;
    private String commId;//评论ID
    private String curType;
    private String curLikeType;
    private String replyId;
    private String parent_replyId;//回复一级评论ID    回复二级（多级）评论ID

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getCommId() {
        return commId;
    }

    public void setCommId(String commId) {
        this.commId = commId;
    }

    public String getCurType() {
        return curType;
    }

    public void setCurType(String curType) {
        this.curType = curType;
    }

    public String getCurLikeType() {
        return curLikeType;
    }

    public void setCurLikeType(String curLikeType) {
        this.curLikeType = curLikeType;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getParent_replyId() {
        return parent_replyId;
    }

    public void setParent_replyId(String parent_replyId) {
        this.parent_replyId = parent_replyId;
    }
    /**
     * Text rather than a boolean, so its value is whatever string the caller passes, and it is
     * null when never set.
     */
    private String is_auto_exam;//判断是否自动组卷
    public String getIs_auto_exam() {
        return is_auto_exam;
    }

    public void setIs_auto_exam(String is_auto_exam) {
        this.is_auto_exam = is_auto_exam;
    }

    /**
     * Returns null until setExem_id is called, like every id field in this class.
     */
    private String exem_id;//期次ID
    public String getExem_id() {
        return exem_id;
    }

    public void setExem_id(String exem_id) {
        this.exem_id = exem_id;
    }
    private String comment_id;
    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }
    private String is_audition;//是否为试听课    1：试听课   0:非试听课
    private String is_free;//是否为免费课    1：免费    0:不免费
    /**
     * Held as text rather than a number, so a value such as "9.90" keeps its exact digits. This
     * differs from money, which is a Float.
     */
    private String price;//课程价格
    /**
     * Any string is accepted, including values other than the two listed, since nothing checks it.
     */
    private String sort;//排序类型   0：按照最热排序   1：按照最新排序
    private String course_id;//课程ID
    private String live;//直播间ID
    private String k_id;//课程分类ID
    /**
     * Kept as text with no date parsing, so its format is whatever the caller supplies.
     */
    private String last_update_time;
    /**
     * Two separate coupon ids, each set and returned on its own.
     */
    private String coupon_id;
    private String coupon_history_id;

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    /**
     * Returns null when setMoney was never called. Assigning that result to a float variable
     * unboxes it and throws NullPointerException.
     */
    public Float getMoney() {
        return money;
    }

    public void setMoney(Float money) {
        this.money = money;
    }

    public String getSms_code() {
        return sms_code;
    }

    public void setSms_code(String sms_code) {
        this.sms_code = sms_code;
    }

    /**
     * A field of its own, separate from smscode near the top of the class. Each keeps its own
     * value and one never fills the other.
     */
    private String sms_code;//语音验证码


    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_history_id() {
        return coupon_history_id;
    }

    public void setCoupon_history_id(String coupon_history_id) {
        this.coupon_history_id = coupon_history_id;
    }
}
