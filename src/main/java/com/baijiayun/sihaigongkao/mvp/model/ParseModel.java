/*
 * Loads the data for the question-analysis screen and sends the user's favorite, error-report and
 * record requests, each as an RxJava Observable built from a HashMap of request fields.
 * getIntentData reads the mode and ids from an Intent inside Observable.create and checks the
 * extras that mode needs. It then calls postParseData, which subscribes to getParseData and
 * forwards each ParseBean to the outer subscriber. getParseData picks the request fields by mode
 * name, then chooses the API call by mode name and, for three modes, by the numeric question-bank
 * type. Every request map goes through HttpUtils.getRequestJsonMap(params, true) and
 * RxSchedulers.switchThread().
 */
package com.baijiayun.sihaigongkao.mvp.model;

import android.content.Intent;

import com.baijiayun.sihaigongkao.mvp.contract.ParseContranct;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no fields, so every method builds its own request map and calls may be made in any order.
 */
public class ParseModel implements ParseContranct.ParseModel {
    @Override
    public Observable<ParseBean> getIntentData(Intent intent) {
        // Nothing runs until subscription; getIntent then runs on an io thread because of
        // subscribeOn, and its results are observed on the Android main thread.
        return Observable.create(new Observable.OnSubscribe<ParseBean>() {
            @Override
            public void call(Subscriber<? super ParseBean> subscriber) {
                getIntent(subscriber, intent);
            }
        }).subscribeOn(Schedulers.io())
          .unsubscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Fills params in two passes: the if blocks choose which ids to send for the mode, then the
     * switch picks the endpoint. Example: mode "单题解析" with type AppConfig.KDZL puts report_id=id
     * and ques_id=quesId and calls KDZLSingleParse. Arguments a mode does not use are never read
     * and may be null, but modeName itself is dereferenced by equals and by the switch, so it must
     * not be null.
     */
    @Override
    public Observable<ParseBean> getParseData(String id, String modeName, String type, String quesId, String knowsId, int typeNew) {

        HashMap<String, Object> params = new HashMap<>();

        // A mode can match more than one block: "单题解析" appears in both of the first two conditions
        // and so sends both report_id and ques_id.
        if (modeName.equals("全部解析") || modeName.equals("错题解析") || modeName.equals("单题解析")) {
            params.put("report_id", id);
        }
        if (modeName.equals("单题解析") || modeName.equals("搜索解析") || modeName.equals("历年真题解析")) {
            params.put("ques_id", quesId);
        }
        // "收藏解析" takes knows_id from knowsId, while "新的收藏" and "我的笔记" take it from id.
        if (modeName.equals("收藏解析")) {
            params.put("knows_id", knowsId);
        }
        if (modeName.equals("新的收藏")) {
            params.put("knows_id", id);
        }
        if (modeName.equals("我的笔记")) {
            params.put("knows_id", id);
        }


        switch (modeName) {
            case "单题解析":

                // type must be decimal text matching an AppConfig constant; Integer.parseInt
                // throws NumberFormatException on null or non-numeric text, and a number with no
                // case here returns null instead of an Observable.
                switch (Integer.parseInt(type)) {
                    case AppConfig.ZNST:
                        return ApiEngine.getInstance().getApiService()
                                .ZNSTSingleParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.LNZT:
                        return ApiEngine.getInstance().getApiService()
                                .LNZTSingleParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.GPCT:
                        return ApiEngine.getInstance().getApiService()
                                .GPCTSingleParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.KDZL:
                        return ApiEngine.getInstance().getApiService()
                                .KDZLSingleParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    // AppConfig.ERRORTEST reuses the ZNST single-question endpoint in this mode,
                    // whereas the "全部解析" and "错题解析" modes send it to the CTJL endpoints.
                    case AppConfig.ERRORTEST:
                        return ApiEngine.getInstance().getApiService()
                                .ZNSTSingleParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.MRYL:
                        return ApiEngine.getInstance().getApiService()
                                .mrylQuesParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    // This NEWSAVE branch calls newParseSave without the "type" field that the
                    // "新的收藏" mode adds below.
                    case AppConfig.NEWSAVE:
                        return ApiEngine.getInstance().getApiService()
                                .newParseSave(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    default:
                        return null;
                }
            case "全部解析":

                // This mode has no LNZT or NEWSAVE branch, so those types fall to default and
                // return null.
                switch (Integer.parseInt(type)) {
                    case AppConfig.ZNST:
                        return ApiEngine.getInstance().getApiService()
                                .ZNSTFullParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.GPCT:
                        return ApiEngine.getInstance().getApiService()
                                .GPCTFullParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.KDZL:
                        return ApiEngine.getInstance().getApiService()
                                .KDZLFullParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.ERRORTEST:
                        return ApiEngine.getInstance().getApiService()
                                .CTJLFullParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.MRYL:
                        return ApiEngine.getInstance().getApiService()
                                .MrylFullParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    default:
                        return null;
                }
            case "错题解析":

                switch (Integer.parseInt(type)) {
                    case AppConfig.ZNST:
                        return ApiEngine.getInstance().getApiService()
                                .ZNSTErrorParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.GPCT:
                        return ApiEngine.getInstance().getApiService()
                                .GPCTErrorParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.KDZL:
                        return ApiEngine.getInstance().getApiService()
                                .KDZLErrorParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.ERRORTEST:
                        return ApiEngine.getInstance().getApiService()
                                .CTJLErrorParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    case AppConfig.MRYL:
                        return ApiEngine.getInstance().getApiService()
                                .mrylErrorParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
                    default:
                        return null;
                }
            case "收藏解析":

                return ApiEngine.getInstance().getApiService()
                        .STFavoriteParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
            case "搜索解析":

                return ApiEngine.getInstance().getApiService()
                        .STSearchParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
            // This mode sends only ques_id, like "搜索解析", so it reads the question by its id.
            case "历年真题解析":

                return ApiEngine.getInstance().getApiService()
                        .STSearchParse(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
            case "新的收藏":
                // The "type" field is added only in this mode and in "我的笔记", after the shared if
                // blocks, so it is sent together with knows_id=id.
                params.put("type", typeNew);
                return ApiEngine.getInstance().getApiService()
                        .newParseSave(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
            case "我的笔记":

                params.put("type", typeNew);
                return ApiEngine.getInstance().getApiService()
                        .QuestionNotesBegin(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ParseBean>switchThread());
            // Any mode name not listed above returns null.
            default:
                return null;
        }
    }

    /**
     * Sends ques_id and ques_type to userSave; UserCancelSaveTest sends the same two keys to
     * userCancelSave, so both requests share one shape.
     */
    @Override
    public Observable<UserSaveBean> UserSaveTest(String ques_id, String ques_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ques_id", ques_id);
        params.put("ques_type", ques_type);
        return ApiEngine.getInstance().getApiService()
                .userSave(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<UserSaveBean>switchThread());
    }

    @Override
    public Observable<UserSaveBean> UserCancelSaveTest(String ques_id, String ques_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ques_id", ques_id);
        params.put("ques_type", ques_type);
        return ApiEngine.getInstance().getApiService()
                .userCancelSave(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<UserSaveBean>switchThread());
    }

    /**
     * Passes the four arguments through under their own names as keys; null values are still put
     * in the map.
     */
    @Override
    public Observable<ErrorRecoveryBean> ErrorRecovery(String question_id, String wrong_type_value, String wrong_content, String mobile) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("question_id", question_id);
        params.put("wrong_type_value", wrong_type_value);
        params.put("wrong_content", wrong_content);
        params.put("mobile", mobile);
        return ApiEngine.getInstance().getApiService()
                .errorRecovery(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<ErrorRecoveryBean>switchThread());
    }

    /**
     * Sends knows_id and ques_id to saveRecord and returns the plain BaseBean reply.
     */
    @Override
    public Observable<BaseBean> saveRecord(String knows_id, String ques_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("knows_id", knows_id);
        params.put("ques_id", ques_id);
        return ApiEngine.getInstance().getApiService()
                .saveRecord(HttpUtils.getIntance().getRequestJsonMap(params, true)).compose(RxSchedulers.<BaseBean>switchThread());
    }

    /**
     * Checks the extras in order and stops at the first one missing, calling onError with a fixed
     * message, so no request is sent. Modes in the first group need "TestLib" and "ParseId", and
     * modes in the second need "QuesId"; "单题解析" is in both and needs all three. Modes in neither
     * group, such as "收藏解析", pass straight through with null ids.
     */
    private void getIntent(Subscriber<? super ParseBean> subscriber, Intent intent) {
        if (intent == null) {
            subscriber.onError(new Throwable("传递数据异常，请退出重试！"));
            return;
        }
        String modeName = intent.getStringExtra("TestParse");
        if (modeName == null) {
            subscriber.onError(new Throwable("没有传递解析类型！"));
            return;
        }

        String reportId = null;
        String type = null;
        // typeId keeps the default 1 unless the mode is in the first group, where it is read from
        // the "type" int extra, which also defaults to 1.
        int typeId = 1;
        if (modeName.equals("全部解析") || modeName.equals("错题解析") || modeName.equals("单题解析") || modeName.equals("新的收藏") || modeName.equals("我的笔记")) {
            type = intent.getStringExtra("TestLib");
            reportId = intent.getStringExtra("ParseId");
            typeId = intent.getIntExtra("type", 1);
            if (type == null) {
                subscriber.onError(new Throwable("没有传递题库类型！"));
                return;
            }
            if (reportId == null) {
                subscriber.onError(new Throwable("缺少report_id！"));
                return;
            }
        }
        String ques_id = null;
        if (modeName.equals("单题解析") || modeName.equals("搜索解析") || modeName.equals("历年真题解析")) {
            ques_id = intent.getStringExtra("QuesId");
            if (ques_id == null) {
                subscriber.onError(new Throwable("缺少ques_id"));
                return;
            }
        }

        // knowsId is passed as the literal null, so a "收藏解析" request carries knows_id = null.
        postParseData(subscriber, reportId, modeName, type, ques_id, null, typeId);
    }

    /**
     * Forwards each ParseBean with onNext and replaces any error with one fixed message after
     * printing the stack trace. onCompleted is empty, so the outer subscriber gets only onNext or
     * onError from this bridge.
     */
    private void postParseData(final Subscriber<? super ParseBean> subscriber, String id, String modeName, String type, String quesId, String knowsId, int newType) {
        getParseData(id, modeName, type, quesId, knowsId, newType).subscribe(new Subscriber<ParseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                subscriber.onError(new Throwable("服务器繁忙，请稍后重试！"));
            }

            @Override
            public void onNext(ParseBean parseBean) {
                subscriber.onNext(parseBean);
            }
        });
    }
}
