/*
 * Runs the splash screen that decides where a launch goes. initView first closes this screen if it
 * is not the root of its task, then waits for privacy consent before userAgreePrivacy asks the
 * presenter for start-page texts and the login state. The presenter answers through this view's
 * callbacks. ToMainActivity, ToSelectAddress and FaliActvity each move on to the next screen.
 * getStartPage_language merges new texts into the map cached by StartPageLanguageUtil, and that
 * map's last_update_time is sent with the next launch's request.
 */
package com.baijiayun.sihaigongkao.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.event.LoginStateEvent;
import com.baijiayun.sihaigongkao.mvp.presenter.SplanPresenter;
import com.baijiayun.sihaigongkao.publicui.login.LoginHelper;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.baijiayun.sihaigongkao.until.StartPageLanguageUtil;
import com.baijiayun.sihaigongkao.view.PrivacyDialog;
import com.baijiayun.sihaigongkao.view.SPUtils;
import com.baijiayun.sihaigongkao.xApp;
import com.wangxiao.baselib.util.LogUtils;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.BindMbileByUnionIdBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bean.StartPageLanguage;
import com.bralabex.wheateandtest.bean.WxAccessTokenBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.SplanContranct;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WelecomActivity extends MvpActivity<SplanPresenter> implements SplanContranct.SplanView {

    @Override
    protected SplanPresenter onCreatePresenter() {
        return new SplanPresenter(this);
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcom);
        xApp.getXInstance().removeOtherActivity( WelecomActivity.this);
        // When the activity is launched into a task that already has activities below it, it
        // finishes at once so the splash and its requests do not run a second time.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // An empty stored value means consent was never given. Accepting stores "argee" so later
        // launches skip the dialog, and initDelay runs before any request is made. The other
        // button finishes the screen without storing anything.
        if (TextUtils.isEmpty(SPUtils.getString(this, "is_argee_privacy", ""))) {
            new PrivacyDialog(this, v -> {
                SPUtils.put(this, "is_argee_privacy", "argee");
                xApp.getXInstance().initDelay();
                userAgreePrivacy();
            }, (HintDialog.onLiftTextClickListener) v -> finish()).show();
        } else {
            userAgreePrivacy();
        }
    }

    private void userAgreePrivacy() {
        HashMap<String, String> startPageLanguage = StartPageLanguageUtil.getStartPageLanguage(this);
        // Falls back to "0" when nothing is cached or the cached timestamp is blank. An empty map
        // sends "0", while a cached "123" is sent as "123".
        String update_time = "0";
        if (!startPageLanguage.isEmpty()) {
            String last_update_time = startPageLanguage.get("last_update_time");
            if (!TextUtils.isEmpty(last_update_time)) {
                update_time = last_update_time;
            }
        }

        // Both requests are issued back to back on the same presenter, and their results arrive
        // separately through the view callbacks.
        mPresenter.getStartPage_language(update_time);
        mPresenter.checkUserIsLogin();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void getSmsCodeSuccess() {

    }

    @Override
    public void showDialogErrorMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void LoginSuccess(LoginData data) {
        mPresenter.getTestLibData(data);
    }

    @Override
    public void ToMainActivity() {
        Intent intent = new Intent(this, MainActivity1.class);
        // The extras are copied only when non-empty, so MainActivity1 sees a missing extra rather
        // than an empty string.
        String jumpType = getIntent().getStringExtra("jumpType");
        String jumpParam = getIntent().getStringExtra("jumpParam");
        if (!TextUtils.isEmpty(jumpType)) intent.putExtra("jumpType", jumpType);
        if (!TextUtils.isEmpty(jumpParam)) intent.putExtra("jumpParam", jumpParam);
        startActivity(intent);
        finish();
    }

    @Override
    public void ToSelectAddress() {
        Intent intent = new Intent(this, KnortSelectAddressActivity.class);
        // finish() follows so the splash is not left on the back stack behind the address screen.
        intent.putExtra("jump2Main", true);
        startActivity(intent);
        finish();
    }
    @Override
    public void FaliActvity(){
        // The splash stays open here, and onEvent closes it when a LoginStateEvent is delivered.
        LoginHelper.Companion.getHelper(this)
                .login(true);
    }

    @Subscribe
    public void onEvent(LoginStateEvent event) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations removes the exit transition from every finish path,
        // including a refused privacy dialog and the task-root exit.
        overridePendingTransition(0, 0);
    }

    @Override
    public void checkBindMbileByUnionIdSuccess(BaseCommonBean<BindMbileByUnionIdBean> bindMbileByUnionIdBeanBaseCommonBean) { }

    @Override
    public void getTokenByWxCodeSuccess(BaseCommonBean<WxAccessTokenBean> wxAccessTokenBeanBaseCommonBean) { }

    @Override
    public void getTokenByWxCodeError(String code) { }

    @Override
    public void showLoadDialog(String title) { }

    @Override
    public void hindDialog() { }

    @Override
    public void deleteAccountSuccess() {}

    @Override
    public void getStartPage_language(StartPageLanguage languageBean) {
        StartPageLanguage.DataBean data = languageBean.getData();
        List<StartPageLanguage.DataBean.LanguageBean> languageBeanList = data.getLanguage();
        LogUtils.i("文本 -- " + languageBean.toString());
        // The cache is written only when the response carries a non-empty list. An empty response
        // keeps the old texts and the old last_update_time, so the next launch sends the same
        // timestamp again.
        if (languageBeanList != null && !languageBeanList.isEmpty()) {
            HashMap<String, String> startPageLanguage = StartPageLanguageUtil.getStartPageLanguage(this);
            for (StartPageLanguage.DataBean.LanguageBean languageBean1 : languageBeanList) {
                // Entries are keyed by id, so returned ids overwrite cached values and ids absent
                // from the response keep their old text.
                startPageLanguage.put(languageBean1.getId(), languageBean1.getValue());
            }
            // The timestamp is stored in the same map, under the key that userAgreePrivacy reads
            // on the next launch.
            startPageLanguage.put("last_update_time", data.getUpdate_time());
            StartPageLanguageUtil.setStartPageLanguage(WelecomActivity.this, startPageLanguage);
        }
    }
}
