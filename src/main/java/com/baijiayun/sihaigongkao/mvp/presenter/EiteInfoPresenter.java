/*
 * Runs the network requests behind the profile-editing screen: loading the province/city list,
 * fetching a token, loading, adding and editing the user's profile, deleting an uploaded image,
 * and checking an image. Every request method follows the same sequence. It opens a loading
 * dialog, stops early if the device is offline, then subscribes to an observable from
 * EditeInfoModel and passes the subscription to addSubscribe. Each callback closes the dialog and
 * sends the view either the result bean or an error message. The presenter shares two objects,
 * mView and mModel, with every method, and both are set in the constructor.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CheckBean;
import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.MerryUserBean;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.mvp.contract.EditeInfoContract;
import com.baijiayun.sihaigongkao.mvp.model.EditeInfoModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

/**
 * Each method shows its own loading dialog and closes it on every exit path, so the view never
 * holds more than the dialog of the latest request.
 */
public class EiteInfoPresenter extends EditeInfoContract.EditeInfoPresenter {

    /**
     * mView and mModel are inherited fields, and every request method uses both of them. The
     * constructor is the only place that assigns them, so each presenter instance is bound to one
     * view and one new EditeInfoModel.
     */
    public EiteInfoPresenter(EditeInfoContract.EditeInfoView mView) {
        this.mView = mView;
        this.mModel = new EditeInfoModel();
    }

    /**
     * 获取省市区列表
     */
    @Override
    public void getPCAB() {
        // The dialog is opened before the connectivity check, so the offline branch below has to
        // close it again.
        mView.showLoadDialog("数据加载中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            // Without this call, the dialog opened above would stay on screen, because no
            // subscription is created on the offline path.
            mView.hindDialog();
            return;
        }
        // The subscription is passed to addSubscribe and not dropped, so the base presenter keeps
        // hold of it.
        addSubscribe(mModel.getPCA()
                .subscribe(new Subscriber<PCBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A transport or parsing failure arrives here and not in onNext. It gets the
                    // generic busy message and must close the dialog itself.
                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(PCBean pcBean) {
                        // The dialog is hidden first, so the null, success and failure branches
                        // below all close it.
                        mView.hindDialog();
                        if (pcBean == null) {
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }else if (pcBean.getCode() == AppConfig.HTTP_OK) {
                            // A response with an OK code but a null or empty region list counts as
                            // a failure ("获取地区失败"), so getPCASuccess only ever receives a
                            // non-empty list.
                            if (pcBean.getData() == null || pcBean.getData().isEmpty()){
                                mView.showErrorMsg("获取地区失败");
                            }else {
                                mView.getPCASuccess(pcBean);
                            }
                        }else {
                            mView.showErrorMsg(pcBean.getMsg());
                        }
                    }
                })
        );
    }

    /**
     * 提交基本用户信息资料
     * @param url
     * @param nickName
     * @param birthday
     * @param voice_sex
     * @param city
     * @param province
     * @param qq
     * @param wx
     * @param photo_1
     * @param photo_2
     * @param photo_3
     * @param photo_4
     * @param photo_5
     * @param photo_6
     * @param hobby
     */
    @Override
    public void addMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx, String photo_1, String photo_2, String photo_3, String photo_4, String photo_5,String photo_6, String hobby) {
        mView.showLoadDialog("数据提交中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        // The fifteen arguments are passed to the model unchanged and in the same order, including
        // the six photo slots photo_1 to photo_6.
        addSubscribe(mModel.addMerryUserInfo(url, nickName, birthday, voice_sex, city, province, qq, wx, photo_1, photo_2, photo_3, photo_4, photo_5, photo_6,hobby)
                .subscribe(new Subscriber<MerryUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(MerryUserBean merryUserBean) {
                        mView.hindDialog();
                        if (merryUserBean == null) {
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }else if (merryUserBean.getCode() == AppConfig.HTTP_OK){
                            // The view gets the returned bean before finishPage closes the screen,
                            // so it can act on the data while the page still exists.
                            mView.toMerryage(merryUserBean);
                            mView.finishPage();
                        }else {
                            mView.showErrorMsg(merryUserBean.getMsg());
                        }
                    }
                }));

    }

    /**
     * 获取Token
     */
    @Override
    public void getToken() {
        mView.showLoadDialog("数据加载中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        addSubscribe(mModel.getToken()
                .subscribe(new Subscriber<TokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(TokenBean tokenBean) {
                        mView.hindDialog();
                        if (tokenBean == null) {
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }else if (tokenBean.getCode() == AppConfig.HTTP_OK) {
                            // Only an OK code reaches getTokenSuccess.
                            mView.getTokenSuccess(tokenBean);
                        }else {
                            // Unlike getPCAB, a non-OK code shows the generic busy message, not
                            // the server's getMsg() text.
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }
                    }
                })
        );
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getMerryUserInfo() {
        mView.showLoadDialog("数据加载中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        addSubscribe(mModel.getMerryUserInfo()
                .subscribe(new Subscriber<MerryGetUserBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(MerryGetUserBean merryGetUserBean) {
                        mView.hindDialog();
                        if (merryGetUserBean == null) {
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }else if (merryGetUserBean.getCode() == AppConfig.HTTP_OK) {
                            // The whole MerryGetUserBean goes to the view. A non-OK code, like a
                            // null response, gets the generic message in the next branch.
                            mView.getMerryInfo(merryGetUserBean);
                        }else {
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }
                    }
                }));
    }

    @Override
    public void dleImg(String imgUrl, String key) {
        mView.showLoadDialog("数据加载中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        // The public method is named dleImg, but the model call it makes is delImg. The imgUrl and
        // key arguments are passed on unchanged.
        addSubscribe(mModel.delImg(imgUrl,key)
        .subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                mView.showErrorMsg("服务器繁忙，请稍候重试！");
                mView.hindDialog();
            }

            @Override
            public void onNext(BaseBean resultBean) {
                mView.hindDialog();
                if (resultBean == null){
                    mView.showErrorMsg("服务器繁忙，请稍候重试！");
                }else if (resultBean.getCode() == AppConfig.HTTP_OK){
                    // Success carries no data, so the view only learns that the delete finished.
                    mView.delImgSuccess();
                }else {
                    mView.showErrorMsg(resultBean.getMsg());
                }
            }
        }));
    }

    @Override
    public void checkImg(String imgUrl) {
        mView.showLoadDialog("数据加载中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        addSubscribe(mModel.checkImg(imgUrl)
                .subscribe(new Subscriber<CheckBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(CheckBean result) {
                        mView.hindDialog();
                        if (result == null){
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }else if (result.getCode() == AppConfig.HTTP_OK){
                            // The original imgUrl is passed back with the label, so the view can
                            // match the check result to the image it asked about.
                            mView.getCheckSuccess(result.getData().getLabel(),imgUrl);
                        }else {
                            mView.showErrorMsg(result.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void editeMerryUserInfo(String url, String nickName, String birthday, int voice_sex, String city, String province, String qq, String wx, String photo_1, String photo_2, String photo_3, String photo_4, String photo_5,String photo_6, String hobby) {
        // This follows the same request flow as addMerryUserInfo but calls the edit endpoint,
        // which returns a plain BaseBean.
        mView.showLoadDialog("数据提交中");
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorMsg("网络断开，请检查当前网络！");
            mView.hindDialog();
            return;
        }
        addSubscribe(mModel.editeMerryUserInfo(url, nickName, birthday, voice_sex, city, province, qq, wx, photo_1, photo_2, photo_3, photo_4, photo_5,photo_6, hobby)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        mView.hindDialog();
                    }

                    @Override
                    public void onNext(BaseBean resultBean) {
                        mView.hindDialog();
                        if (resultBean == null){
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }else if (resultBean.getCode() == AppConfig.HTTP_OK){
                            // On success the page only closes. Unlike the add path, no result is
                            // handed to the view first.
                            mView.finishPage();
                        }else {
                            mView.showErrorMsg(resultBean.getMsg());
                        }
                    }
                }));
    }
}
