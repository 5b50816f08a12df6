/*
 * Contract for changing a mobile number. The model extends SmscodeContranct.SmscodeModel,
 * inheriting its SMS and registration calls, and adds old-number and new-number requests that
 * return LoginUserBean as rx Observables. The view shows loading and errors and receives the user
 * or SmsCodeBean result.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.SmsCodeBean;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface UpdateMobileContractOld {

    interface UpdateMobileOldModel extends SmscodeContranct.SmscodeModel {
        Observable<LoginUserBean> updMobileOld(String phone,String code);
        Observable<LoginUserBean> updMobileNew(String phone,String code);
    }

    interface UpdateMobiletOldView extends BaseView {
        void showLoading(String msg);
        void hindLoad();
        void showErrorMsg(String msg);
        void updMobileOld(LoginUserBean user);
        void getSmsCode(SmsCodeBean user);
    }

    abstract class UpdateMobileOldPresenter extends BasePreaenter<UpdateMobiletOldView, UpdateMobileOldModel> {
       public abstract void getSmsCode(String phone, String type);
       /**
        * The presenter versions of both mobile updates take user_id and type in addition to the
        * model's phone and code.
        */
       public abstract void  updMobileOld(String phone, String code,String user_id,String type);
        public abstract void updMobileNew(String phone, String code,String user_id,String type);
        public abstract void getSmsCodenew(String phone,  String code,String type);
    }
}
