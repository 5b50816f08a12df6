/*
 * Fetches scholarship data through ScholarshipModel and passes the whole response to the view on
 * success. Every failure ends in a view callback: NoNetWork when offline, and ErrorData for a
 * request error, a null response or a non-OK code. No loading indicator is shown or stopped.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.ScholarshipBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ScholarshipContranct;
import com.bralabex.wheateandtest.mvp.model.ScholarshipModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class ScholarshipPresent extends ScholarshipContranct.ScholarshipPresent {

    public ScholarshipPresent(ScholarshipContranct.ScholarshipView mView) {
        this.mView = mView;
        this.mModel = new ScholarshipModel();
    }

    @Override
    public void getScholarship() {

        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.NoNetWork();
            return;
        }

        addSubscribe(mModel.getScholarship()
                .subscribe(new Subscriber<ScholarshipBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.ErrorData();
                    }

                    @Override
                    public void onNext(ScholarshipBean bean) {

                        // A null response is handled the same way as a failed request.
                        if (bean == null) {
                            mView.ErrorData();
                            return;
                        }

                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            // The full bean, not only its data, goes to SuccessData.
                            mView.SuccessData(bean);
                        } else {
                            mView.ErrorData();
                        }
                    }
                }));
    }
}
