/*
 * Declares the three MVP roles of the profile-editing screen. The model exposes each backend call
 * as an rx Observable. The presenter is an abstract class typed on this view and this model
 * through BasePreaenter, and its actions mirror the model's calls by name and parameters. Those
 * actions return nothing, so their outcomes do not come back as return values; the view's
 * callbacks such as getPCASuccess, getTokenSuccess and getCheckSuccess are the channels for them.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CheckBean;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.MerryUserBean;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

/**
 * Contract for editing the dating profile: the area lists, the image upload token, the check and
 * removal of an uploaded image, and loading, creating or updating the profile.
 */
public interface EditeInfoContract {

    interface EditeInfoModel extends BaseModel {
        Observable<PCBean> getPCA();

        Observable<TokenBean> getToken();

        Observable<CheckBean> checkImg(String imgUrl);

        /**
         * The presenter's matching dleImg takes the image url first and a key second, which is the
         * reverse of the order here, so arguments must be swapped when one calls the other.
         */
        Observable<BaseBean> delImg(String fieldTag, String imgUrl);

        Observable<MerryGetUserBean> getMerryUserInfo();

        /**
         * Creating and updating take the same fifteen parameters in the same order. voice_sex is
         * the only int, and the six photo slots are passed as separate strings, photo_1 to
         * photo_6. Updating answers with a plain BaseBean, while creating answers with a
         * MerryUserBean.
         */
        Observable<BaseBean> editeMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx,
                                                String photo_1, String photo_2, String photo_3, String photo_4, String photo_5, String photo_6,
                                                String hobby);

        /**
         * The MerryUserBean returned here has the same type that toMerryage accepts on the view.
         */
        Observable<MerryUserBean> addMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx,
                                                   String photo_1, String photo_2, String photo_3, String photo_4, String photo_5, String photo_6,
                                                   String hobby);
    }

    interface EditeInfoView extends MvpView {
        void showErrorMsg(String msg);

        void showLoadDialog(String text);

        /**
         * Closes the dialog that showLoadDialog opened.
         */
        void hindDialog();

        void finishPage();

        /**
         * A new profile was created; opens the dating pages.
         */
        void toMerryage(MerryUserBean merryUserBean);

        /**
         * The verdict (label) on an uploaded image, with the image's url.
         */
        void getCheckSuccess(int type, String url);

        void delImgSuccess();

        void getPCASuccess(PCBean pcBean);

        void getTokenSuccess(TokenBean tokenBean);

        void getMerryInfo(MerryGetUserBean merryGetUserBean);
    }

    /**
     * Concrete presenters must implement every action below; their names differ from the model's
     * in places (getPCAB against getPCA, dleImg against delImg).
     */
    abstract class EditeInfoPresenter extends BasePreaenter<EditeInfoView, EditeInfoModel> {
        public abstract void getPCAB();

        public abstract void getToken();

        public abstract void getMerryUserInfo();

        public abstract void checkImg(String imgUrl);

        public abstract void dleImg(String imgUrl, String key);

        /**
         * Uses the same parameter order as the model's addMerryUserInfo, so the arguments can be
         * passed through unchanged.
         */
        public abstract void addMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx,
                                              String photo_1, String photo_2, String photo_3, String photo_4, String photo_5, String photo_6,
                                              String hobby);

        public abstract void editeMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx,
                                                String photo_1, String photo_2, String photo_3, String photo_4, String photo_5, String photo_6,
                                                String hobby);
    }
}
