/*
 * Contract for a paged earnings record list. The presenter and model both take an int page number,
 * the model returns an rx Observable of EarningsRecord, and the view receives that same bean
 * through SuccessData.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.EarningsRecord;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface EarningsRecordListContranct {
    interface EarningsRecordListModel extends BaseModel {
        Observable<EarningsRecord> getEarningsRecordList(int pages);
    }

    interface EarningsRecordListView extends MvpView {
        void SuccessData(EarningsRecord mData);
    }

    abstract class EarningsRecordListPresent extends BasePreaenter<EarningsRecordListContranct.EarningsRecordListView,EarningsRecordListContranct.EarningsRecordListModel> {
        public abstract void getEarningsRecordList(int pages);
    }

}
