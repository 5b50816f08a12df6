/*
 * MVP contract for the exam-category screen: the presenter loads the list through the model's
 * getAddressList and passes it to showAddress, then posts the chosen area id through
 * postTestAddress and reports success with ToView. The view adds a loading dialog and an error
 * message to MvpView's four page states.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

/**
 * Contract for picking the exam category: load the list, then save the user's choice.
 */
public interface KnortSelectAddressContranct {
    interface KnortSelectAddressModel extends BaseModel {
        Observable<KnortSelectAddressBean> getAddressList();

        /**
         * Takes only the area id; the answer is a plain BaseBean with no data of its own.
         */
        Observable<BaseBean> postTestAddress(String areaId);
    }

    interface KnortSelectAddressView extends MvpView {
        void showAddress(List<KnortSelectAddressBean.KnortSelectAddressData> addressList);

        void ShowErrorMsg(String msg);

        void showLoading(String message);

        void hidLoading();

        /**
         * The choice was saved; isTo is what postTestAddress was given.
         */
        void ToView(boolean isTo);
    }

    abstract class KnortSelectAddressPresenter extends BasePreaenter<KnortSelectAddressView, KnortSelectAddressModel> {
        public abstract void getAddressList();

        /**
         * name and area are the chosen category's name and id; the model call takes only area.
         */
        public abstract void postTestAddress(String name, String area, boolean isTo);
    }
}
