/*
 * Contract for listing and managing a user's addresses. The model loads a SelectAdressBean for a
 * user id and sends default and delete requests that each return AdressBean, all as rx
 * Observables. The view gets the list, errors, a refresh stop, list clearing and a loading dialog.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.SelectAdressBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface SelectAddressContanct {

    interface SelectAddressModel extends BaseModel {
        Observable<SelectAdressBean> getSelectAddressData(String userId);
        Observable<AdressBean> defult_address(String user_id);
        Observable<AdressBean> del_address(String user_id);

    }

    interface SelectAddressView extends MvpView {
        void getAddressData(SelectAdressBean code);
        void showErrorToast(String msg);
        void StopResh();
        void clearData();
        void showLoadDialog(String msg);
        void hindDialog();
    }

    abstract class  SelectAddressPrensenter extends BasePreaenter<SelectAddressContanct.SelectAddressView, SelectAddressContanct.SelectAddressModel>{
        /**
         * Adds an isRefreash flag that the model query does not take.
         */
        public abstract void getSelectAddressData(String userId,boolean isRefreash);
        public abstract void defult_address(String user_id);
        public abstract void del_address(String user_id);

    }
}
