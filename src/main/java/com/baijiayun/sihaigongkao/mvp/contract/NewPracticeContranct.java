/*
 * Declares a one-request contract in which the presenter's getPracticeData takes an int type and
 * the model returns an Observable of OptionListBean. The view receives that bean whole on success,
 * or a String through ErrorString.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.OptionListBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface NewPracticeContranct {
    interface NewPracticeView extends MvpView{
        void NewPracticeSuccessData(OptionListBean propListBean);
        void ErrorString(String msg);
    }
    interface NewPracticeModel extends BaseModel{
       /**
        * type is an int, with the same signature on presenter and model.
        */
       Observable<OptionListBean> getPracticeData(int type);
    }
    /**
     * The qualified type arguments resolve to the same nested types as plain NewPracticeView and
     * NewPracticeModel.
     */
    abstract class NewPracticePresenter extends BasePreaenter<NewPracticeContranct.NewPracticeView,NewPracticeContranct.NewPracticeModel>{
        public abstract void getPracticeData(int type);
    }
}
