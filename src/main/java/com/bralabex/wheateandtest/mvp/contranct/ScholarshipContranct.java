/*
 * Contract with a single query. The presenter's getScholarship mirrors the model's, which returns
 * an rx Observable of ScholarshipBean, and the view receives that bean through SuccessData.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.ScholarshipBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface ScholarshipContranct {
    interface ScholarshipModel extends BaseModel {
        Observable<ScholarshipBean> getScholarship();
    }

    interface ScholarshipView extends MvpView {
        void SuccessData(ScholarshipBean mData);
    }

    abstract class ScholarshipPresent extends BasePreaenter<ScholarshipView, ScholarshipModel> {
        public abstract void getScholarship();
    }
}
