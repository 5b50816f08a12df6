/*
 * Serves the profile editing flow. It loads PCBean data and a TokenBean, checks and deletes images
 * by URL, and reads, updates or creates the user's profile on the server. The simple calls build a
 * parameter map and wrap it with getRequestJsonMap, while the edit and create calls fill a Data
 * object field by field and wrap it with getRequestJsonData. Every call is composed with
 * RxSchedulers.switchThread and returns an Observable for the caller to subscribe to.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.CheckBean;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.MerryUserBean;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.mvp.contract.EditeInfoContract;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class EditeInfoModel implements EditeInfoContract.EditeInfoModel {
    @Override
    public Observable<PCBean> getPCA() {
        Map<String, Object> map = new HashMap<>();
        // This call has no inputs, so the map stays empty. It still goes through
        // getRequestJsonMap, like the calls that do send fields.
        return XmApiEngine.getInstance().getApiService().getPC(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<TokenBean> getToken() {
        Map<String, Object> map = new HashMap<>();
        return XmApiEngine.getInstance().getApiService().getToken(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<CheckBean> checkImg(String imgUrl) {

        Map<String, Object> map = new HashMap<>();
        // The image is identified by its URL string under check_image, and the result comes back
        // as a CheckBean.
        map.put("check_image", imgUrl);
        return XmApiEngine.getInstance().getApiService().checkImg(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> delImg(String fieldTag, String imgUrl) {
        Map<String, Object> map = new HashMap<>();
        // fieldTag is sent as field_name together with image_url, so both must refer to the same
        // image.
        map.put("field_name", fieldTag);
        map.put("image_url", imgUrl);
        return XmApiEngine.getInstance().getApiService().delImg(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<MerryGetUserBean> getMerryUserInfo() {
        Map<String, Object> map = new HashMap<>();
        return XmApiEngine.getInstance().getApiService().getMerryUserInfo(HttpUtils.getIntance().getRequestJsonMap(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> editeMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx,
                                                   String photo_1, String photo_2, String photo_3, String photo_4, String photo_5, String photo_6,
                                                   String hobby) {
        Data map = new Data();
        map.setYui_voice_url(url);
        map.setYui_birthday(birthday);
        // voice_sex is turned into a string by concatenation, so 1 becomes "1". Every other value
        // is handed to its setter exactly as the caller gave it.
        map.setYui_sex(voice_sex + "");
        map.setYui_city(city);
        map.setYui_province(province);
        map.setYui_qq(qq);
        map.setYui_weixin(wx);
        map.setYui_nicename(nickName);

        map.setYui_photo1(photo_1);
        map.setYui_photo2(photo_2);
        map.setYui_photo3(photo_3);
        map.setYui_photo4(photo_4);
        map.setYui_photo5(photo_5);
        map.setYui_photo6(photo_6);

        map.setYui_hobby(hobby);

        // Unlike the map-based calls, this one serializes a Data object through
        // getRequestJsonData.
        return XmApiEngine.getInstance().getApiService().editeMerryUserInfo(HttpUtils.getIntance().getRequestJsonData(map, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<MerryUserBean> addMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx,
                                                      String photo_1, String photo_2, String photo_3, String photo_4, String photo_5, String photo_6,
                                                      String hobby) {
        // Builds the same Data fields as editeMerryUserInfo. Only the endpoint (AddMerryInfo) and
        // the reply type (MerryUserBean instead of BaseBean) differ, so a field added to one
        // method has to be added to the other as well.
        Data map = new Data();
        map.setYui_voice_url(url);
        map.setYui_birthday(birthday);
        map.setYui_sex(voice_sex + "");
        map.setYui_city(city);
        map.setYui_province(province);
        map.setYui_qq(qq);
        map.setYui_weixin(wx);

        map.setYui_nicename(nickName);

        map.setYui_photo1(photo_1);
        map.setYui_photo2(photo_2);
        map.setYui_photo3(photo_3);
        map.setYui_photo4(photo_4);
        map.setYui_photo5(photo_5);
        map.setYui_photo6(photo_6);
        map.setYui_hobby(hobby);

        return XmApiEngine.getInstance().getApiService().AddMerryInfo(HttpUtils.getIntance().getRequestJsonData(map, true)).compose(RxSchedulers.switchThread());
    }
}
