/*
 * Declares a one-request contract in which a MyScholarShipBody goes to both presenter and model.
 * The model emits a BaseCommonBean of MyScholarShipBean, and the view receives that wrapper whole
 * on success.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.MyScholarShipBody;
import com.baijiayun.sihaigongkao.bean.MyScholarShipBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

    public interface MyScholarShipContranct {
    interface View extends MvpView {
        void onSuccessMyScholarShip(BaseCommonBean<MyScholarShipBean> result);

        /**
         * The error callback takes BaseCommonBean with no type argument, so no payload type is
         * implied.
         */
        void onErrorMyScholarShip(BaseCommonBean error);
    }

    interface Model extends BaseModel {
        Observable<BaseCommonBean<MyScholarShipBean>> getMyScholarShipResult(MyScholarShipBody tp);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getMyScholarShipResult(MyScholarShipBody tp);
    }
}
