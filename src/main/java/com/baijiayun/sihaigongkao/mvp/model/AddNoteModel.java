/*
 * Saves a note on a question as one multipart POST. The question id, the text and the list of
 * existing image names are packed into a map, turned by HttpUtils.getRequestJsonMap into a single
 * data field, and sent alongside any new image files. The upload starts only when the returned
 * Observable is subscribed. Its xUtils callback then feeds the subscriber either the Gson-parsed
 * AddNoteBean or an error. No RxSchedulers.switchThread is composed here.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.alibaba.fastjson.JSON;
import com.baijiayun.sihaigongkao.bean.AddNoteBean;
import com.baijiayun.sihaigongkao.mvp.contract.AddNoteContranct;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.https.HttpUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class AddNoteModel implements AddNoteContranct.AddNoteModel {

    @Override
    public Observable<AddNoteBean> AddNoteSave(String ques_id, String content, List<String> images, List<File> addImage) {
        Map<String, Object> body = new HashMap<>();
        body.put("ques_id", ques_id);
        body.put("content", content);
        // The map holds the images list as JSON text rather than as a list, e.g. a list with a.jpg
        // is stored as the string ["a.jpg"].
        body.put("images", JSON.toJSONString(images));
        // Observable.create defers the upload until subscription, so each subscription sends its
        // own POST.
        return Observable.create(subscriber -> {
            uploadImgs(subscriber, addImage, body);
        });
    }


    private void uploadImgs(Subscriber<? super AddNoteBean> subscriber, List<File> addImage, Map<String, Object> body) {
        RequestParams params = new RequestParams();
        // Each new file becomes its own part named add_images plus its index, e.g. three files
        // give add_images0, add_images1 and add_images2. An empty list sends only the data field.
        for (int i = 0; i < addImage.size(); i++) {
            File addimagefile = addImage.get(i);
            params.addBodyParameter("add_images" + i, addimagefile);
        }
        params.addBodyParameter("data", HttpUtils.getIntance().getRequestJsonMap(body, true));

        // The xUtils client is built with a timeout of 1000 * 30 = 30000 ms and decodes response
        // text as UTF-8.
        com.lidroid.xutils.HttpUtils httpUtils = new com.lidroid.xutils.HttpUtils(1000 * 30);
        httpUtils.configResponseTextCharset("UTF-8");
        LogUtils.d("request-url", "upload url = " + "https://app.example/AppApi/QuestionNotes/save");
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://app.example/AppApi/QuestionNotes/save", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                LogUtils.i("request-response", "onSuccess " + responseInfo.result);
                try {
                    // Parse failures go to onError instead of being thrown out of the callback, so
                    // a malformed body still ends the stream.
                    AddNoteBean bean = new Gson().fromJson(responseInfo.result, new TypeToken<AddNoteBean>() {
                    }.getType());
                    subscriber.onNext(bean);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                LogUtils.e("request-response", "onFailure HttpException " + e.getLocalizedMessage() + " arg1 =" + s);
                // Only the message string s reaches the subscriber; the HttpException itself is
                // only logged.
                subscriber.onError(new Throwable(s));
            }
        });

    }

}
