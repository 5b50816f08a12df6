/*
 * Submits a refund as a multipart POST that carries any number of image files plus the
 * JSON-wrapped form data, and bridges the xUtils callback into an RxJava Observable. refund_add
 * only defers the work: uploadImgs runs when a subscriber attaches, and the HTTP callbacks then
 * push either the parsed reply or the failure to that same subscriber.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundContract;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.https.HttpUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CourseRefundModel implements CourseRefundContract.Model {
    @Override
    public Observable<BaseCommonBean> refund_add(List<File> files, Map<String, Object> data) {
        // Observable.create is lazy, so nothing is sent until someone subscribes, and each new
        // subscription sends the whole upload again.
        return Observable.create(new Observable.OnSubscribe<BaseCommonBean>() {
            @Override
            public void call(final Subscriber<? super BaseCommonBean> subscriber) {
                uploadImgs(subscriber,files,data);

            }
        });
    }
    private void uploadImgs(final Subscriber<? super BaseCommonBean> subscriber, List<File> files, Map<String, Object> data)
    {
        RequestParams params = new RequestParams();
        if(files != null && !files.isEmpty()){
            // Files are named by their list position, so a list of two gives the parts uploadimg0
            // and uploadimg1. A null or empty list sends only the data part.
            for(int i=0 ; i<files.size() ; i++){
                File file = files.get(i);
                params.addBodyParameter("uploadimg"+i,file);
            }
        }
        params.addBodyParameter("data", HttpUtils.getIntance().getRequestJsonMap(data, true));
        // The 30000 passed to the xUtils client is a timeout in milliseconds, which is 30 seconds.
        com.lidroid.xutils.HttpUtils http = new com.lidroid.xutils.HttpUtils(30000);
        http.configResponseTextCharset("UTF-8");
        String url = "https://www.course-portal.example/AppApi/Refund/refund_add";
        LogUtils.i("request-url",url);
        http.send(HttpRequest.HttpMethod.POST, url,params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        LogUtils.e("request-response","onFailure HttpException "+arg0.getLocalizedMessage()+" arg1 ="+arg1);
                        // Only the message string reaches the subscriber. The HttpException itself
                        // is logged here and is not passed on.
                        subscriber.onError(new Throwable(arg1));
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        LogUtils.i("request-response","onSuccess "+arg0.result);
                        try {
                            // The raw BaseCommonBean type is used, so its data field gets no
                            // specific type. Any parse exception is routed to onError instead of
                            // onNext.
                            BaseCommonBean httpResult = new Gson().fromJson(arg0.result, new TypeToken<BaseCommonBean>() {}.getType());
                            subscriber.onNext(httpResult);
                            subscriber.onCompleted();
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }

                });
    }
}
