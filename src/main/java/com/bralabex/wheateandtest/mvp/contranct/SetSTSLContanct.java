/*
 * Contract for reading and editing STSL data. The model returns STSLBean and sends an edit built
 * from a HashMap, which returns OrdinaryBean, each as an rx Observable. The view receives the
 * data, errors, clearing and loading dialog calls.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.OrdinaryBean;
import com.bralabex.wheateandtest.bean.STSLBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.HashMap;

import rx.Observable;

public interface SetSTSLContanct {

    interface SetSTSLsModel extends BaseModel {
        Observable<STSLBean> getSTSLData();
        /**
         * Takes a raw HashMap, so key and value types are not checked at compile time.
         */
        Observable<OrdinaryBean> edtieSTSLData(HashMap bean);
    }

    interface SetSTSLView extends MvpView {
        void getSTSLData(STSLBean code);
        void showErrorToast(String msg);
        void clearData();
        void showLoadDialog(String msg);
        void hindDialog();
    }

    abstract class  SetSTSLsPrensenter extends BasePreaenter<SetSTSLContanct.SetSTSLView, SetSTSLContanct.SetSTSLsModel>{
        public abstract void getSTSLData();
        public abstract void edtieSTSLData(HashMap bean);
    }
}
