/*
 * Loads answer-analysis data for exam reports and reshapes it into per-module question lists, and
 * also sends question save, unsave and error-report requests. getLnztParse picks one of four fetch
 * methods. Each is wrapped by a private helper that subscribes to the raw fetch, feeds each
 * LnztParseBean into getLnztParseSyn, and forwards the resulting List<ModuleParseBean> to the
 * caller's subscriber. getLnztBean does the reshaping, copying each module and its questions into
 * ModuleParseBean and ParseBean.ParseData objects. Every network call goes through ApiEngine's
 * service and is composed with RxSchedulers.switchThread.
 */
package com.baijiayun.sihaigongkao.mvp.model;

import com.baijiayun.sihaigongkao.mvp.contract.ParseLnztContract;
import com.bralabex.wheateandtest.api.ApiEngine;
import com.bralabex.wheateandtest.bean.ErrorRecoveryBean;
import com.bralabex.wheateandtest.bean.LnztParseBean;
import com.bralabex.wheateandtest.bean.ModuleParseBean;
import com.bralabex.wheateandtest.bean.ParseBean;
import com.bralabex.wheateandtest.bean.UserSaveBean;
import com.bralabex.wheateandtest.https.Data;
import com.bralabex.wheateandtest.https.HttpUtils;
import com.bralabex.wheateandtest.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParseLnztModel implements ParseLnztContract.ParseLnztModel {


    @Override
    public Observable<LnztParseBean> getParseData(String report_id, String paper_id) {

        HashMap hashMap = new HashMap<>();
        hashMap.put("report_id", report_id);
        hashMap.put("paper_id", paper_id);
        // Unlike the three sibling fetches below, this one sends its ids as a HashMap through
        // getRequestJsonMap rather than as a Data object.
        return ApiEngine.getInstance().getApiService().LNZTFullParse(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<LnztParseBean> getWorrParseData(String report_id, String paper_id) {

        // Report and paper ids are carried in a Data object and serialized by getRequestJsonData.
        // The two MK variants below build the same object and differ only in endpoint.
        Data data = new Data();
        data.setReport_id(report_id);
        data.setPaper_id(paper_id);
        return ApiEngine.getInstance().getApiService().LNZTErrorParse(HttpUtils.getIntance().getRequestJsonData(data, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<LnztParseBean> getMKParseData(String report_id, String paper_id) {

        Data data = new Data();
        data.setReport_id(report_id);
        data.setPaper_id(paper_id);
        return ApiEngine.getInstance().getApiService().MKFullParse(HttpUtils.getIntance().getRequestJsonData(data, true)).compose(RxSchedulers.switchThread());

    }

    @Override
    public Observable<LnztParseBean> getMKWorrParseData(String report_id, String paper_id) {

        Data data = new Data();
        data.setReport_id(report_id);
        data.setPaper_id(paper_id);

        return ApiEngine.getInstance().getApiService().MKErrorParse(HttpUtils.getIntance().getRequestJsonData(data, true)).compose(RxSchedulers.switchThread());

    }

    /**
     * isMk "0" selects the LNZT endpoints and any other value selects the MK ones. jsonType "1"
     * selects the full analysis and any other value selects the error-only analysis. A null isMk or
     * jsonType throws once subscribed.
     */
    @Override
    public Observable<List<ModuleParseBean>> getLnztParse(String reportId, String jsonType, String paperId, String isMk) {

        // The branch runs inside the create block, so no request starts until something
        // subscribes. The chosen helper adds its inner subscriptions to this subscriber, so
        // unsubscribing from the result cancels them. The trailing
        // observeOn(AndroidSchedulers.mainThread()) delivers results on the Android main thread.
        return Observable.create((Observable.OnSubscribe<List<ModuleParseBean>>) subscriber -> {

            // Both flags are compared with equals, so only the exact strings count: " 0" or "00"
            // selects the MK branch.
            if (isMk.equals("0")) {
                if (jsonType.equals("1")) {
                    getHttpParseData(reportId, paperId, subscriber);

                } else {

                    getHttpWorrParseData(reportId, paperId, subscriber);
                }

            } else {

                if (jsonType.equals("1")) {
                    getHttpMKParseData(reportId, paperId, subscriber);

                } else {
                    getHttpMKWorrParseData(reportId, paperId, subscriber);
                }

            }


        }).observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<ModuleParseBean>> getLnztParseSyn(LnztParseBean ben) {
        // Builds the list with getLnztBean at subscription time and emits it once through onNext.
        return Observable.create((Observable.OnSubscribe<List<ModuleParseBean>>) subscriber ->


                subscriber.onNext(getLnztBean(ben))).observeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    } //转换为列表数据


    @Override
    public Observable<UserSaveBean> UserSaveTest(String ques_id, String ques_type) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("ques_id", ques_id);
        hashMap.put("ques_type", ques_type);
        return ApiEngine.getInstance().getApiService().userSave(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<UserSaveBean> UserCancelSaveTest(String ques_id, String ques_type) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("ques_id", ques_id);
        hashMap.put("ques_type", ques_type);
        return ApiEngine.getInstance().getApiService().userCancelSave(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<ErrorRecoveryBean> ErrorRecovery(String question_id, String wrong_type_value, String wrong_content, String mobile) {
        HashMap hashMap = new HashMap<>();
        hashMap.put("question_id", question_id);
        hashMap.put("wrong_type_value", wrong_type_value);
        hashMap.put("wrong_content", wrong_content);
        hashMap.put("mobile", mobile);
        return ApiEngine.getInstance().getApiService().errorRecovery(HttpUtils.getIntance().getRequestJsonMap(hashMap, true)).compose(RxSchedulers.switchThread());
    }

    /**
     * Used by getLnztParse when isMk is "0" and jsonType is "1". Results reach the caller only
     * through onNext and onError of the passed subscriber.
     */
    private void getHttpParseData(String reportId, String paperId, Subscriber<? super List<ModuleParseBean>> subscriber) {

        // The fetch subscription is added to the outer subscriber, which ties its lifetime to the
        // caller's subscription.
        subscriber.add(getParseData(reportId, paperId).subscribe(new Subscriber<LnztParseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Fetch errors are printed and then passed on, so the caller receives the same
                // Throwable.
                e.printStackTrace();
                subscriber.onError(e);
            }

            @Override
            public void onNext(LnztParseBean lnzt) {
                // Each fetched bean starts a second subscription for the conversion, also owned by
                // the outer subscriber. Conversion errors are forwarded without being printed.
                subscriber.add(getLnztParseSyn(lnzt).subscribe(new Subscriber<List<ModuleParseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(List<ModuleParseBean> pagerBean) {
                        // The converted module list is handed to the caller unchanged.
                        subscriber.onNext(pagerBean);
                    }
                }));            }
        }));

    }

    private void getHttpMKParseData(String reportId, String paperId, Subscriber<? super List<ModuleParseBean>> subscriber) {
        // Same two-stage flow as getHttpParseData, fed by the MK full-analysis fetch.
        subscriber.add(getMKParseData(reportId, paperId).subscribe(new Subscriber<LnztParseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                subscriber.onError(e);
            }

            @Override
            public void onNext(LnztParseBean lnzt) {
                subscriber.add(getLnztParseSyn(lnzt).subscribe(new Subscriber<List<ModuleParseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(List<ModuleParseBean> pagerBean) {
                        subscriber.onNext(pagerBean);
                    }
                }));
            }
        }));

    }

    private void getHttpWorrParseData(String reportId, String paperId, Subscriber<? super List<ModuleParseBean>> subscriber) {
        // Same two-stage flow, fed by the LNZT error-only fetch.
        subscriber.add(getWorrParseData(reportId, paperId).subscribe(new Subscriber<LnztParseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                subscriber.onError(e);
            }

            @Override
            public void onNext(LnztParseBean lnzt) {
                subscriber.add(getLnztParseSyn(lnzt).subscribe(new Subscriber<List<ModuleParseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(List<ModuleParseBean> pagerBean) {
                        subscriber.onNext(pagerBean);
                    }
                }));
            }
        }));

    }

    private void getHttpMKWorrParseData(String reportId, String paperId, Subscriber<? super List<ModuleParseBean>> subscriber) {
        // Same two-stage flow, fed by the MK error-only fetch.
        subscriber.add(getMKWorrParseData(reportId, paperId).subscribe(new Subscriber<LnztParseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                subscriber.onError(e);
            }

            @Override
            public void onNext(LnztParseBean lnzt) {
                subscriber.add(getLnztParseSyn(lnzt).subscribe(new Subscriber<List<ModuleParseBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onNext(List<ModuleParseBean> pagerBean) {
                        subscriber.onNext(pagerBean);
                    }
                }));
            }
        }));

    }

    /**
     * Produces one ModuleParseBean per entry of ben.getData(), in the same order. An empty data
     * list yields an empty result, while a null data list or a null module_question list throws
     * NullPointerException.
     */
    private List<ModuleParseBean> getLnztBean(LnztParseBean ben) {
        List<ModuleParseBean> beanList = new ArrayList<>();
        for (int i = 0; i < ben.getData().size(); i++) {
            ModuleParseBean moduleBean = new ModuleParseBean();
            moduleBean.setBewrite((ben.getData().get(i).getBewrite()));
            moduleBean.setAbbreviations((ben.getData().get(i).getAbbreviations()));
            moduleBean.setModule_id(ben.getData().get(i).getModule_id());
            // module_name is filled from the server's abbreviations and module_part from the
            // server's module_name, so the target fields do not match the source field names.
            moduleBean.setModule_name(ben.getData().get(i).getAbbreviations());
            moduleBean.setModule_part(ben.getData().get(i).getModule_name());
            List<ParseBean.ParseData> beans = new ArrayList<>();
            // Each question of the module becomes a ParseData. A module with no questions is still
            // added, with an empty list.
            for (LnztParseBean.ModuleQuestionBean bean : ben.getData().get(i).getModule_question()) {

                ParseBean.ParseData parseData = new ParseBean.ParseData();
                // Fields are copied one setter at a time, so a new field on ModuleQuestionBean is
                // not carried over until a matching setter call is added here.
                parseData.setQues_model(bean.getQues_model());
                parseData.setQues_header_id(bean.getQues_header_id());
                parseData.setQues_stem(bean.getQues_stem());
                parseData.setRight_answer(bean.getRight_answer());
                parseData.setAnalysis(bean.getAnalysis());
                parseData.setQues_number(bean.getQuestion_number());
                parseData.setDeflag(bean.getDeflag());
                parseData.setUser_selected(bean.getUser_selected());
                parseData.setQunestion_number(bean.getQunestion_number());
                parseData.setQues_num(bean.getQues_num());
                parseData.setQues_count(bean.getQues_count());
                parseData.setCorrect(bean.getCorrect());
                parseData.setEasy_wrong_item(bean.getEasy_wrong_item());
                parseData.setQues_number(bean.getQues_number());
                parseData.setTime_long(bean.getTime_long());
                // group records the module's index in the list, so every question of the third
                // module gets group 2.
                parseData.setGroup(i);
                parseData.setQues_id(bean.getQues_id());
                parseData.setOption(bean.getOption());
                parseData.setAbstractX(bean.getAbstractX());
                parseData.setKnows_name(bean.getKnows_name());
                parseData.setIs_favorites(bean.getIs_favorites());
                parseData.setQues_type(bean.getQues_type());
                parseData.setTime_long(bean.getTime_long());
                parseData.setR_name(bean.getR_name());
                parseData.setJiexi_user_select(bean.getJiexi_user_select());
                parseData.setJiexi_can_read_num(bean.getJiexi_can_read_num());
                parseData.setVideo_id(bean.getVideo_id());
                parseData.setVideo_address(bean.getVideo_address());
                parseData.setVideo_comment_avg_score(bean.getVideo_comment_avg_score());
                parseData.setVideo_comment_num(bean.getVideo_comment_num());
                parseData.setQuestion_area(bean.getQuestion_area());
                parseData.setQuestion_source(bean.getQuestion_source());
                parseData.setQuestion_tihao(bean.getQuestion_tihao());
                parseData.setQuestion_year(bean.getQuestion_year());
                parseData.setQuestion_notes(bean.getQuestion_notes());
                beans.add(parseData);
            }
            moduleBean.setParseDatas(beans);
            beanList.add(moduleBean);
        }
        return beanList;
    }


}
