/*
 * Sends user feedback with optional image files as one multipart POST through the xUtils HTTP
 * client instead of ApiEngine. getFeedback puts the phone and content into a map and returns an
 * Observable whose subscription calls uploadImgs. uploadImgs builds and sends the request, and its
 * asynchronous callbacks push the parsed FeedbackBean or an error into that subscriber. Every
 * subscription sends a new request.
 */
package com.bralabex.wheateandtest.mvp.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.FeedbackBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.mvp.contranct.FeedbackContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class FeedbackModel implements FeedbackContract.FeedbackModel {
    @Override
    public Observable<FeedbackBean> getFeedback(String phone, String content, final List<File> files) {
        // This is a raw map captured by the anonymous OnSubscribe, hence final; the phone number
        // goes under the key mobile.
        final HashMap map=new HashMap();
        map.put("mobile",phone);
        map.put("content",content);
        return Observable.create(new Observable.OnSubscribe<FeedbackBean>() {

            @Override
            public void call(Subscriber<? super FeedbackBean> subscriber) {
                // This runs at subscribe time, not when getFeedback is called.
                uploadImgs(subscriber, files, map);
            }
        });
    }


    private void uploadImgs(final Subscriber<? super FeedbackBean> subscriber, List<File> files, Map<String, Object> map) {
        RequestParams params = new RequestParams();
        // Each file becomes its own part named by its index, so three files give images0, images1
        // and images2. An empty list sends only the data part.
        for (int i = 0; i < files.size(); i++) {
            params.addBodyParameter("images" + i, files.get(i));
        }
        // The text fields travel as one serialized string in the data part, produced by the same
        // getRequestJsonMap(map, true) the other models use.
        params.addBodyParameter("data", HttpUtils.getIntance().getRequestJsonMap(map,true));
        // 30 * 1000 is 30000, the timeout handed to the xUtils client in milliseconds.
        com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils(30 * 1000);
        httpUtils.configResponseTextCharset("UTF-8");
        String url = "https://www.app.example/AppApi/Question/feedback";
        LogUtils.i("request-url",url);
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String msg) {
                        LogUtils.e("request-response","onFailure HttpException "+e.getLocalizedMessage()+" arg1 ="+msg);
                        // Only the message string reaches the subscriber; the HttpException is
                        // logged but not passed on.
                        subscriber.onError(new Throwable(msg));
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        LogUtils.i("request-response","onSuccess "+responseInfo.result);
                        // A body that Gson cannot turn into a FeedbackBean ends the stream through
                        // onError, with no onNext.
                        try {
                            Gson gson = new Gson();
                            FeedbackBean s = gson.fromJson(responseInfo.result, new TypeToken<FeedbackBean>() {
                            }.getType());
                            subscriber.onNext(s);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }

                }
        });
    }
}
