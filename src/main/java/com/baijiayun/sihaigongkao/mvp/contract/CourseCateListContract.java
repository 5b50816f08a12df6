/*
 * MVP contract that fetches course categories using a request body object. The view gets the
 * result wrapped in BaseCommonBean.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.apiBody.CourseCateListBody;
import com.baijiayun.sihaigongkao.bean.CourseCateListBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface CourseCateListContract {
    interface Model extends BaseModel{
        Observable<BaseCommonBean<List<CourseCateListBean>>> getCourseCateListResult(CourseCateListBody body);

    }

    interface View extends MvpView{
        /**
         * Receives the whole wrapper rather than the bare list.
         */
        void onSuccessCourseCateList(BaseCommonBean<List<CourseCateListBean>> bean);
        /**
         * Also gets a BaseCommonBean on failure, so the error details travel in the same wrapper
         * type.
         */
        void onErrorCourseCateList(BaseCommonBean bean);

    }

    abstract class Presenter extends BasePreaenter<View,Model>{
        public abstract void getCourseCateListResult(CourseCateListBody body);

    }
}
