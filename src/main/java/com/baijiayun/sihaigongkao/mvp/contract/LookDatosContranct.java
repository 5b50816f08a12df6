/*
 * Declares the model, view and presenter types for a lookup keyed by a logistics company and
 * number. The model returns a LookDatosBean, while the view's SuccessData receives only the nested
 * LookDadosData, plus loading-dialog show and hide callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.LookDatosBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface LookDatosContranct {
    interface  LookDatosModel extends BaseModel{
        Observable<LookDatosBean> getLookDatosInfo(String logisticsCom,String logisticsNo);
    }
    interface  LookDatosView extends MvpView{
        void  showLoadingDialog(String msg);
        void  hideLoadingDialog();
        void SuccessData(LookDatosBean.LookDadosData data);
    }
    abstract  class LookDatosPresenter  extends BasePreaenter<LookDatosView,LookDatosModel>{
        public abstract   void  getLookDatosInfo(String logisticsCom,String logisticsNo);
    }
}
