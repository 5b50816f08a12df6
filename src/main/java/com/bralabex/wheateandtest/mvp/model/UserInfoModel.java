/*
 * Uploads a new avatar image as a multipart POST through the xUtils HTTP client rather than the
 * shared API service, then parses the text reply with Gson into UpdAvatarBean. updAvatar wraps
 * this callback-based upload in an Observable that starts the upload on subscription, subscribes
 * on io and delivers on the Android main thread. The upload's success and failure callbacks push
 * their results straight into that subscriber.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.UpdAvatarBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.UserInfoContract;
import com.bralabex.wheateandtest.util.GsonTools;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoModel implements UserInfoContract.UserInfoModel {

    @Override
    public Observable<UpdAvatarBean> updAvatar(final String img) {
        return Observable.create(new Observable.OnSubscribe<UpdAvatarBean>() {
            @Override
            public void call(Subscriber<? super UpdAvatarBean> subscriber) {
                loadImg(subscriber, img);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * img is a local file path. The File is attached as the "img" part, and a Data object with no
     * fields set, serialized by HttpUtils, is attached as the "data" part.
     */
    private void loadImg(final Subscriber<? super UpdAvatarBean> subscriber, String img) {
        String url = "https://www.exam-app.example/AppApi/Member/edit_avatar";
        Data data = new Data();
        RequestParams params = new RequestParams();
        params.addBodyParameter("img", new File(img));
        params.addBodyParameter("data", HttpUtils.getIntance().getRequestJsonData(data, true));
        // The constructor argument is the connection timeout in milliseconds. Cached responses
        // expire after 5000 ms, and reply text is decoded as UTF-8.
        com.lidroid.xutils.HttpUtils cln = new com.lidroid.xutils.HttpUtils(30000);
        cln.configCurrentHttpCacheExpiry(5000L);
        cln.configResponseTextCharset("UTF-8");
        cln.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.e("头像，上传成功", responseInfo.result);
                // The server's code field is not checked here; the parsed bean is passed on for
                // the caller to inspect.
                UpdAvatarBean updAvatarBean = GsonTools.getBean(responseInfo.result, UpdAvatarBean.class);
                subscriber.onNext(updAvatarBean);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtils.e("头像,上传失败", s);
                // Only the failure message string is kept; the HttpException itself is not passed
                // on.
                subscriber.onError(new Throwable(s));
            }
        });
    }
}
