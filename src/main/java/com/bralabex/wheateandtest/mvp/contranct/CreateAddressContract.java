/*
 * Defines the contract for creating or editing an address. The model sends create and update
 * requests and fetches PCABean data, each as an rx Observable. The view extends BaseView and
 * receives errors, the PCABean result, a finish call, and dialog show and hide calls.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface CreateAddressContract {

    interface CreateAddressModel extends BaseModel {
        Observable<AdressBean> CreateAdd(String fullname, String phone, String city, String region, String detailed_address);

        /**
         * Takes the same fields as CreateAdd, with an extra leading id.
         */
        Observable<AdressBean> updateAdd(String id, String fullname, String phone, String city, String region, String detailed_address);

        Observable<PCABean> getPCA();

    }

    interface CreateAddressView extends BaseView {
        void showErrorMsg(String msg);
        void finishActivity();
        void getPCASuccess(PCABean mData);
        void showLoadDialog(String msg);
        void hindDialog();
    }

    abstract class CreateAddressPresenter extends BasePreaenter<CreateAddressView, CreateAddressModel> {
        public abstract void CreateAdd( String fullname, String phone, String city, String region, String detailed_address);

        /**
         * This method is named getPCAB, while the model method it pairs with is getPCA; the view
         * receives the result through getPCASuccess.
         */
        public abstract void getPCAB();

        public abstract void updateAdd(String id, String fullname, String phone,String city, String region, String detailed_address);
    }
}
