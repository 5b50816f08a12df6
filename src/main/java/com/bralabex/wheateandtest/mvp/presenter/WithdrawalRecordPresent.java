/*
 * Loads one page of withdrawal records and maps the outcome onto four view states: no network,
 * error, empty and success. No loading indicator is shown, and page is the only input.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.WithdrawalRecordBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.WithdrawalRecordContranct;
import com.bralabex.wheateandtest.mvp.model.WithdrawalRecordModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class WithdrawalRecordPresent extends WithdrawalRecordContranct.WithdrawalRecordPresent{
    public WithdrawalRecordPresent(WithdrawalRecordContranct.WithdrawalRecordView mView) {
        this.mView = mView;
        mModel = new WithdrawalRecordModel();
    }

    @Override
    public void WithdrawalRecordList(int page) {
        if(!NetUtil.isConnected(mApp.getmContext())){
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.WithdrawalRecordList(page).subscribe(new Subscriber<WithdrawalRecordBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.ErrorData();
            }

            @Override
            public void onNext(WithdrawalRecordBean bean) {
                // A null bean and a code other than AppConfig.HTTP_OK both go to ErrorData, so the
                // server's msg is not shown on this screen.
                if (bean == null){
                    mView.ErrorData();
                }else {
                    if (bean.getCode() == AppConfig.HTTP_OK){
                        // An OK response with a null or empty data list goes to NoData, so
                        // SuccessData only receives beans holding at least one record.
                        if (bean.getData() == null  || bean.getData().size() == 0){
                            mView.NoData();
                        }else {
                            mView.SuccessData(bean);
                        }
                    }else {
                        mView.ErrorData();
                    }
                }
            }
        }));
    }
}
