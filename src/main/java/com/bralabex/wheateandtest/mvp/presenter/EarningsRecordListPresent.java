/*
 * Loads one page of earnings records and maps each outcome to one view callback. NoNetWork is
 * called when offline; ErrorData for a failed request, a null body or a code other than
 * AppConfig.HTTP_OK; NoData for an OK reply with a null or empty list; and SuccessData otherwise.
 * Unlike the address presenter, no loading dialog is shown or hidden here.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.EarningsRecord;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.EarningsRecordListContranct;
import com.bralabex.wheateandtest.mvp.model.EarningsRecordListModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class EarningsRecordListPresent extends EarningsRecordListContranct.EarningsRecordListPresent{
    public EarningsRecordListPresent(EarningsRecordListContranct.EarningsRecordListView mView) {
        this.mView = mView;
        this.mModel = new EarningsRecordListModel();
    }

    @Override
    public void getEarningsRecordList(int page) {
        // The offline check runs before any request, so no subscription is made when there is no
        // network.
        if (!NetUtil.isConnected(mApp.getmContext())){
            mView.NoNetWork();
            return;
        }
        addSubscribe(mModel.getEarningsRecordList(page).subscribe(new Subscriber<EarningsRecord>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed, but the view is only told that the data failed, not
                // why.
                e.printStackTrace();
                mView.ErrorData();
            }

            @Override
            public void onNext(EarningsRecord earningsRecord) {
                if (earningsRecord == null){
                    mView.ErrorData();
                    return;
                }
                if (earningsRecord.getCode() == AppConfig.HTTP_OK){
                    // Any page that comes back empty reaches NoData, whatever its page number.
                    if (earningsRecord.getData() == null || earningsRecord.getData().size() == 0) {
                        mView.NoData();
                    }else {
                        mView.SuccessData(earningsRecord);
                    }
                }else{
                    mView.ErrorData();
                }
            }
        }));
    }
}
