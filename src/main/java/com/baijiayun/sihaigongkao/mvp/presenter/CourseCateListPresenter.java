/*
 * Requests a course category list described by a CourseCateListBody and reports it to the view
 * through one success callback and one error callback. When offline it calls NoNetWork and stops;
 * otherwise it subscribes to CourseCateListModel and registers the subscription with addSubscribe.
 * Every failure is wrapped in a new BaseCommonBean with code 3001, so the view receives the same
 * shape for thrown errors and rejected answers.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.apiBody.CourseCateListBody;
import com.baijiayun.sihaigongkao.bean.CourseCateListBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseCateListContract;
import com.baijiayun.sihaigongkao.mvp.model.CourseCateListModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class CourseCateListPresenter extends CourseCateListContract.Presenter {

    public CourseCateListPresenter(CourseCateListContract.View view) {
        super();
        mView=view;
        mModel=new CourseCateListModel();
    }

    @Override
    public void getCourseCateListResult(CourseCateListBody body) {
        if (!NetUtil.isConnected(xApp.getmContext())) { //调用静态方法
            mView.NoNetWork();
            return;
        }
        addSubscribe(
                mModel.getCourseCateListResult(body)
                        .subscribe(new Subscriber<BaseCommonBean<List<CourseCateListBean>>>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A thrown error is reported with the fixed busy-server text under
                                // code 3001, after its stack trace is printed.
                                mView.onErrorCourseCateList(new BaseCommonBean<> (3001,"服务器繁忙，请稍候重试！"));
                            }
                            @Override
                            public void onNext(BaseCommonBean<List<CourseCateListBean>> bean) {
                                // Only a non-null bean with an HTTP_OK code is passed through
                                // unchanged to onSuccessCourseCateList.
                                if(bean != null&&bean.getCode()==AppConfig.HTTP_OK){
                                    mView.onSuccessCourseCateList(bean);
                                }else {
                                    // The null check is repeated for the message. A null bean
                                    // gives the fixed busy text, while a non-OK bean passes its
                                    // own getMsg. In both cases the server's code is replaced by
                                    // 3001.
                                    mView.onErrorCourseCateList(new BaseCommonBean<> (3001,bean == null ? "服务器繁忙，请稍候重试！" : bean.getMsg()));
                                }
                            }
                        })
        );
    }


}
