/*
 * Builds request bodies for exam-record lists and for a mock-paper download notice, then returns
 * the service's Observable with RxSchedulers.switchThread() composed on. The two list calls put
 * page and type into a Data object and go through XmApiEngine. The download call adds the uid held
 * by mApp and goes through ApiEngine instead. No state is kept between calls.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamHistoryBean;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamMyBean;
import com.baijiayun.sihaigongkao.mvp.contract.ExamRecordExpoundingContract;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import rx.Observable;

public class ExamRecordExpoundingModel implements ExamRecordExpoundingContract.Model{
    @Override
    public Observable<ExpoundingExamMyBean> shenExem_getReportLists(int page, String type) {
        Data data=new Data();
        // Data takes the page as a String, so page 1 becomes "1".
        data.setPage(page+"");
        data.setType(type);
        return XmApiEngine.getInstance().getApiService().shenExem_getReportLists(HttpUtils.getIntance().getRequestJsonData(data,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ExpoundingExamHistoryBean> shenExem_history(int page, String type) {
        Data data=new Data();
        data.setPage(page+"");
        data.setType(type);
        return XmApiEngine.getInstance().getApiService().shenExem_history(HttpUtils.getIntance().getRequestJsonData(data,true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<BaseBean> getMKDownloadList(String paper_id) {
        Data data=new Data();
        data.setPaper_id(paper_id);
        // The uid is not passed in; it is read from the mApp singleton each time the method runs,
        // so it is whatever uid that singleton holds at that moment.
        data.setUid(mApp.getIntances().getUid());
        return ApiEngine.getInstance().getApiService().sucessMKDownload(HttpUtils.getIntance().getRequestJsonData(data,true)).compose(RxSchedulers.switchThread());
    }
}
