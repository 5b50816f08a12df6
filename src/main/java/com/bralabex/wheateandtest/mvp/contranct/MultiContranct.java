/*
 * Contract for one data screen. The model returns an rx Observable of MultiBean, and the view
 * shows its nested DataBean, reports errors and stops a refresh. The presenter's getMultiData
 * takes an isClear flag that the model's method lacks.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface MultiContranct {
    interface MultiModel extends BaseModel {
        Observable<MultiBean> getMultiData();
    }

    interface MultiView extends MvpView {
        void showMultiData(MultiBean.DataBean mData);
        void showErrorToast(String msg);
        void StopResh();
    }

    abstract class MultiPresent extends BasePreaenter<MultiContranct.MultiView, MultiContranct.MultiModel> {
        public abstract void getMultiData(boolean isClear);
    }
}
