/*
 * Decides at startup whether a user session can be used. checkUserIsLogin first tries the login
 * data cached in shared preferences under user_info. If that data is missing, unreadable, or has
 * neither uid nor id, loginInvalid asks the server, caches the returned login data and reports
 * success. getTestLibData then sends a logged-in user either to category selection or to the main
 * screen. getStartPage_language loads start-page content independently of these calls.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.ext.CateExtKt;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.google.gson.Gson;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.LoginUserBean;
import com.bralabex.wheateandtest.bean.StartPageLanguage;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SplanContranct;
import com.bralabex.wheateandtest.mvp.model.SplanModel;
import com.bralabex.wheateandtest.util.GsonTools;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;

import rx.Subscriber;

public class SplanPresenter extends SplanContranct.SplanPraenter {

    public SplanPresenter(SplanContranct.SplanView mView) {
        this.mView = mView;
        mModel = new SplanModel();
    }

    @Override
    public void checkUserIsLogin() {
        try {
            // Reads the key user_info from the preferences file user_info, defaulting to empty.
            // With nothing stored, the else branch below sends the check to the server.
            String user_info = SharedPrefsUtil.getValue(mApp.getmContext(), "user_info", "user_info", "");
            if (!TextUtils.isEmpty(user_info)) {
                // If Gson throws, or returns null so that the next line throws, the catch below
                // turns the failure into a server check.
                LoginData loginData = new Gson().fromJson(user_info, LoginData.class);

                // Either uid or id is enough; the cache is treated as invalid only when both are
                // empty.
                if (TextUtils.isEmpty(loginData.getUid()) && TextUtils.isEmpty(loginData.getId())) {
                    //失败 重新获取
                    loginInvalid();
                    return;
                }
                mView.LoginSuccess(loginData);
            } else {
                loginInvalid();
            }
        } catch (Exception e) {
            loginInvalid();
        }
    }


    /**
     * The cache path and the server path share LoginSuccess as their success outcome, so the view
     * handles both the same way.
     */
    private void loginInvalid() {
        addSubscribe(mModel.checkUserIsLogin().subscribe(new Subscriber<LoginUserBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Guards against mView having been set to null before the reply arrives.
                if (mView == null) {
                    return;
                }

                // The error message is compared as a string. A message of 4 goes to the main
                // screen with no dialog. Any message other than 2 first shows the
                // verification-failed dialog. Every message except 4 ends in FaliActvity.
                if ("4".equals(e.getMessage())) {
                    mView.ToMainActivity();
                    return;
                }

                if (!"2".equals(e.getMessage())) {
                    mView.showDialogErrorMsg("用户身份校检失败，请重新登录！");
                }

                mView.FaliActvity();
            }

            @Override
            public void onNext(LoginUserBean baseBeans) {

                if (mView == null) {
                    return;
                }

                // The returned login data overwrites the same preference key that checkUserIsLogin
                // reads, so a later launch can be served from the cache.
                LoginData data = baseBeans.getData().getLogin_data();
                SharedPrefsUtil.putValue(mApp.getmContext(), "user_info", "user_info", GsonTools.GsonToString(data));
                mView.LoginSuccess(data);
            }
        }));
    }

    @Override
    public void getTestLibData(LoginData loginData) {
        if (mView == null) {
            return;
        }

        // The route depends only on CateExtKt.checkUserSelectedCate: false goes to ToSelectAddress
        // and true goes to ToMainActivity.
        if (!CateExtKt.checkUserSelectedCate(loginData)) {
            mView.ToSelectAddress();
        } else {
            mView.ToMainActivity();
        }
    }

    /**
     * 获取启动页模板
     */
    @Override
    public void getStartPage_language(String template_name) {
        // Failures are dropped without any view call. The view is called only for an OK reply with
        // non-null data while mView is set.
        mModel.getStartPage_language(template_name).subscribe(new Subscriber<StartPageLanguage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StartPageLanguage startPageLanguage) {

                if (startPageLanguage != null && startPageLanguage.getCode() == AppConfig.HTTP_OK) {
                    if (startPageLanguage.getData() != null && mView != null) {
                        mView.getStartPage_language(startPageLanguage);
                    }
                }

            }
        });
    }
}
