/*
 * Contract for the start screen. The model checks login state, logs in and fetches
 * StartPageLanguage for a language, each as an rx Observable. The view extends
 * LoginContranct.LoginView, so an implementation must also supply every login callback, and it
 * adds FaliActvity and a language result.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.StartPageLanguage;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;

import rx.Observable;

public interface SplanContranct {
    interface SplanModel extends BaseModel {
        Observable<LoginUserBean> checkUserIsLogin();
        Observable<StartPageLanguage> getStartPage_language(String language);
        Observable<LoginUserBean> login();
    }


    interface SplanView extends LoginContranct.LoginView {
        void FaliActvity();
        void getStartPage_language(StartPageLanguage startPageLanguage);
    }

    abstract class SplanPraenter extends BasePreaenter<SplanView, SplanModel> {
        public abstract void getStartPage_language(String type);
        public abstract void checkUserIsLogin();
        public abstract void getTestLibData(LoginData mData);
    }
}
