/*
 * Posts a community topic and uploads its images. getPostTopicResult copies three fields of
 * PostTopicBody into a map and sends it through XmApiEngine like the other models. uploadImgs
 * wraps a multipart POST made with the xUtils HttpUtils client in an Observable. Each file becomes
 * its own body part, and a "data" part holds getRequestJsonMap's output for an empty map. The
 * callback parses the reply with Gson and passes the result to the subscriber.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.api.XmApiEngine;
import com.baijiayun.sihaigongkao.apiBody.PostTopicBody;
import com.baijiayun.sihaigongkao.bean.PostTopicBean;
import com.baijiayun.sihaigongkao.bean.uploadImgsBean;
import com.baijiayun.sihaigongkao.mvp.contract.PostTopicContranct;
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
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class PostTopicModel implements PostTopicContranct.Model {
    @Override
    public Observable<BaseCommonBean<PostTopicBean>> getPostTopicResult(PostTopicBody data) {
        // Keys are post_content, post_images and topic_id, filled from the matching getters of
        // PostTopicBody.
        HashMap<String, Object> params = new HashMap<>();
        params.put("post_content", data.getPost_content());
        params.put("post_images",data.getPost_images());
        params.put("topic_id",data.getTopic_id());
        return XmApiEngine.getInstance().getApiService()
                          .getPostTopicResult(HttpUtils.getIntance().getRequestJsonMap(params,true))
                          .compose(RxSchedulers.<BaseCommonBean<PostTopicBean>>switchThread());
    }



    @Override
    public Observable<BaseCommonBean<uploadImgsBean>> uploadImgs(List<File> files) {
      // The upload starts only when the Observable is subscribed, and each new subscription sends
      // the files again; no schedulers are applied here.
      return Observable.create(subscriber -> uploadImgs(subscriber,files));
    }

    /**
     * Parts are named by list position, e.g. three files give images0, images1 and images2; an
     * empty list sends only the "data" part.
     */
    public void uploadImgs(Subscriber<? super BaseCommonBean<uploadImgsBean>> subscriber, List<File> files) {
        RequestParams params = new RequestParams();

        for (int i = 0; i < files.size(); i++) {

            params.addBodyParameter("images" + i,files.get(i));
        }

        HashMap<String, Object> map = new HashMap<>();
        // The map is empty, so the "data" part carries only what getRequestJsonMap(map, true)
        // builds on its own.
        params.addBodyParameter("data", HttpUtils.getIntance().getRequestJsonMap(map, true));


        // xUtils client with a 30000 ms timeout, and reply text decoded as UTF-8.
        com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils(30000);
        httpUtils.configResponseTextCharset("UTF-8");

        String url = "https://www.exam-app.example/AppApi/Community/uploadImg";

        LogUtils.d("request-url", "upload url = " + url);

        httpUtils.send(HttpRequest.HttpMethod.POST
                ,url
                ,params
                ,new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        LogUtils.e("request-response", "onFailure HttpException " + error.getLocalizedMessage() + " arg1 =" + msg);
                        // Only the message string reaches the subscriber; the HttpException itself
                        // is just logged.
                        subscriber.onError(new Throwable(msg));
                    }
                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        LogUtils.i("request-response", "onSuccess " + info.result);
                        BaseCommonBean<uploadImgsBean>  result=null;
                        try {
                             // The TypeToken keeps the generic parameter, so Gson fills the
                             // uploadImgsBean inside BaseCommonBean. A parse failure goes to
                             // onError instead of escaping the callback, and onCompleted is never
                             // called.
                             result = new Gson().fromJson(info.result, new TypeToken<BaseCommonBean<uploadImgsBean>>() {
                            }.getType());
                            subscriber.onNext(result);
                        } catch (Exception e) {
                            subscriber.onError(e);
                        }
                    }
                });
    }
}
