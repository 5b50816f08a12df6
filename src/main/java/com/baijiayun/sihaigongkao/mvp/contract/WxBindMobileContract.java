/*
 * Defines two calls: requesting an SMS code with a WxBindMobileSmsBody and binding a mobile number
 * with a WxBindMobileBody. Each has a Model method returning an rx Observable of a typed
 * BaseCommonBean, plus a success and error pair on the View. A successful bind delivers a
 * BindMbileByUnionIdBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.WxBindMobileBody;
import com.baijiayun.sihaigongkao.apiBody.WxBindMobileSmsBody;
import com.baijiayun.sihaigongkao.bean.WxBindMobileBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface WxBindMobileContract {
    abstract class Presenter extends BasePreaenter<View,Model> {
        public abstract void getSmsCode(WxBindMobileSmsBody body);
        public abstract void wxBindMobile(WxBindMobileBody body);
    }
    interface View extends MvpView {
        void onSuccessGetSmsCode(BaseCommonBean<WxBindMobileBean> result);
        void onErrorGetSmsCode(BaseCommonBean response);
        void onSuccessWxBindMobile(BaseCommonBean<BindMbileByUnionIdBean> result);
        void onErrorWxBindMobile(BaseCommonBean response);
    }

    interface Model extends BaseModel {
        Observable<BaseCommonBean<WxBindMobileBean>> getSmsCode(WxBindMobileSmsBody baseApiBody);
        Observable<BaseCommonBean<BindMbileByUnionIdBean>> wxBindMobile(WxBindMobileBody baseApiBody);
    }
}
