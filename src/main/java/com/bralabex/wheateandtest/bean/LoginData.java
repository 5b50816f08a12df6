/*
 * Holds a user's account record as read from JSON: identity, profile, device, exam choice, status
 * values and an API token. Every member is a plain field with a getter and setter that do no
 * checking. The fields keep exactly what the parser or a caller put there: null for a missing
 * string key, and 0 or false for a missing number or boolean.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * Implements Serializable so the whole record can be written with Java serialization, which then
 * also needs the two Object-typed fields to hold serializable values.
 */
public class LoginData implements Serializable{
    private String id;

    /**
     * An int, so a missing cate_id key leaves 0.
     */
    private int cate_id;

    private String cate_name;

    /**
     * Read through isHas_bind rather than a get method, in line with the bean convention for
     * booleans; a missing key leaves false.
     */
    private boolean has_bind;
    private String union_id;
    /**
     * deviceId and deviceid, and deviceType and devicetype, are four separate fields. Gson's
     * default matching is case-sensitive, so each is filled only by the key with its exact
     * spelling, and one of a pair can be null while the other is set.
     */
    private String deviceId;
    private String deviceType;
    private String user_login;
    private String user_pass;
    private String user_nicename;
    private String user_email;
    private String user_url;
    private String avatar;
    private String sex;
    private String birthday;
    /**
     * signature and age are typed Object, so Gson keeps whatever JSON type arrives. A number
     * becomes a Double (25 becomes 25.0), a string a String, an object a map, and null stays null.
     * Callers must check the type before casting.
     */
    private Object signature;
    private String last_login_ip;
    private String last_login_time;
    private String create_time;
    private String user_activation_key;
    private String user_status;
    private String score;
    private String user_type;
    private String coin;
    private String mobile;
    private Object age;
    private String deviceid;
    private String devicetype;
    private String uid;
    private String user_exam_name;

    public boolean isHas_bind() {
        return has_bind;
    }

    public void setHas_bind(boolean has_bind) {
        this.has_bind = has_bind;
    }

    public String getUser_exam_name() {
        return user_exam_name;
    }

    public void setUser_exam_name(String user_exam_name) {
        this.user_exam_name = user_exam_name;
    }

    public String getUser_exam_id() {
        return user_exam_id;
    }

    public void setUser_exam_id(String user_exam_id) {
        this.user_exam_id = user_exam_id;
    }

    private String user_exam_id;
    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }
    public void setUser_pass(String user_pass) {
        this.user_pass = user_pass;
    }
    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }
    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }
    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
    public void setSignature(Object signature) {
        this.signature = signature;
    }
    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }
    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
    public void setUser_activation_key(String user_activation_key) {
        this.user_activation_key = user_activation_key;
    }
    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }
    public void setScore(String score) {
        this.score = score;
    }
    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
    public void setCoin(String coin) {
        this.coin = coin;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setAge(Object age) {
        this.age = age;
    }
    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }
    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public String getUser_login() {
        return user_login;
    }
    public String getUser_pass() {
        return user_pass;
    }
    public String getUser_nicename() {
        return user_nicename;
    }
    public String getUser_email() {
        return user_email;
    }
    public String getUser_url() {
        return user_url;
    }
    public String getAvatar() {
        return avatar;
    }
    public String getSex() {
        return sex;
    }
    public String getBirthday() {
        return birthday;
    }
    public Object getSignature() {
        return signature;
    }
    public String getLast_login_ip() {
        return last_login_ip;
    }
    public String getLast_login_time() {
        return last_login_time;
    }
    public String getCreate_time() {
        return create_time;
    }
    public String getUser_activation_key() {
        return user_activation_key;
    }
    public String getUser_status() {
        return user_status;
    }
    public String getScore() {
        return score;
    }
    public String getUser_type() {
        return user_type;
    }
    public String getCoin() {
        return coin;
    }
    public String getMobile() {
        return mobile;
    }
    public Object getAge() {
        return age;
    }
    public String getDeviceid() {
        return deviceid;
    }
    public String getDevicetype() {
        return devicetype;
    }
    public String getUid() {
        return uid;
    }


    /**
     * Unlike the snake_case fields, this one is camelCase, so with default field-name matching the
     * JSON key must be spelled apiToken exactly.
     */
    private String apiToken;

    public String getApiToken() {
        return apiToken;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * id and uid are separate fields with their own keys, and neither getter falls back to the
     * other when its own value is null.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
