/*
 * Fetches tracking details for one shipment from a logistics company code and tracking number, and
 * maps the response onto four view states: NoNetWork, ErrorData, NoData and SuccessData.
 * Connectivity is checked with xApp's context before the loading dialog appears, so the offline
 * path never shows or hides it.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.LookDatosBean;
import com.baijiayun.sihaigongkao.mvp.contract.LookDatosContranct;
import com.baijiayun.sihaigongkao.mvp.model.LookDatosModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

/**
 * Presenter that loads the logistics details for one logisticsCom and logisticsNo.
 */
public class LookDatosPresenter extends LookDatosContranct.LookDatosPresenter {
    public LookDatosPresenter(LookDatosContranct.LookDatosView mView) {
        this.mView = mView;

        mModel = new LookDatosModel();
    }

    @Override
    public void getLookDatosInfo(String logisticsCom, String logisticsNo) {
        if(!NetUtil.isConnected(xApp.getmContext())){
            mView.NoNetWork();
            return;
        }
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.getLookDatosInfo(logisticsCom,logisticsNo).subscribe(new Subscriber<LookDatosBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // ErrorData is shown before the dialog is hidden. A transport failure and a null
                // body both end in ErrorData.
                mView.ErrorData();
                mView.hideLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onNext(LookDatosBean lookDatosBean) {
                // The server message is logged only when the body is non-null, before the null
                // check below picks the view state.
                if(lookDatosBean!=null){
                    LogUtils.e("获取的",lookDatosBean.getMsg());
                }
                mView.hideLoadingDialog();
                if(lookDatosBean==null){
                    mView.ErrorData();
                }else {
                    // Only HTTP_OK with non-null data whose log_data list has at least one entry
                    // reaches SuccessData. Null data, a null or empty log_data, or any other code
                    // all show NoData rather than ErrorData, so ErrorData stays reserved for
                    // transport failures and null bodies.
                    if(lookDatosBean.getCode()==AppConfig.HTTP_OK){
                        if(lookDatosBean.getData()==null){
                            mView.NoData();
                        }else {
                            if(lookDatosBean.getData().getLog_data()==null||lookDatosBean.getData().getLog_data().size()==0){
                                mView.NoData();
                            }else {
                                mView.SuccessData(lookDatosBean.getData());
                            }
                        }
                    }else {
                        mView.NoData();
                    }
                }
            }
        }));
    }
}
