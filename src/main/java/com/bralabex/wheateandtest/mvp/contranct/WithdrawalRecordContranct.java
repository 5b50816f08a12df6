/*
 * Contract for a paged withdrawal record list. The presenter and model share the int page
 * argument, the model returns an rx Observable of WithdrawalRecordBean, and the view receives that
 * bean in SuccessData.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.WithdrawalRecordBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface WithdrawalRecordContranct {
    interface WithdrawalRecordModel extends BaseModel {
        Observable<WithdrawalRecordBean> WithdrawalRecordList(int pages);
    }

    interface WithdrawalRecordView extends MvpView {
        void SuccessData(WithdrawalRecordBean mData);
    }

    abstract class WithdrawalRecordPresent extends BasePreaenter<WithdrawalRecordView, WithdrawalRecordModel> {
        public abstract void WithdrawalRecordList(int pages);
    }
}
