/*
 * Fetches the score task list through ScoreModel, shows a loading dialog around the request, and
 * hands the data to the view.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreContract;
import com.baijiayun.sihaigongkao.mvp.model.ScoreModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;

import rx.Subscriber;

public class ScorePresenter extends ScoreContract.Presenter {

    public ScorePresenter(ScoreContract.View mView) {
        this.mView = mView;
        mModel = new ScoreModel();
    }

    @Override
    public void scoreTaskList() {
        mView.showLoadingDialog("加载中...");
        addSubscribe(mModel.scoreTaskList().subscribe(new Subscriber<BaseCommonBean<ScoreTaskListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks hide the dialog before anything else, so a failure never leaves
                // it open.
                mView.hideLoadingDialog();
                mView.showToast("网络异常请稍后重试！");
            }

            @Override
            public void onNext(BaseCommonBean<ScoreTaskListBean> bean) {
                mView.hideLoadingDialog();
                // There are three outcomes. A null bean gives the network toast. A non-OK code or
                // null data gives the server's msg. Only an OK code with data reaches
                // scoreTaskList.
                if (bean !=null ) {
                    if( bean.getCode() == AppConfig.HTTP_OK&&bean.getData()!=null){
                        mView.scoreTaskList(bean.getData());
                    }else {
                        mView.showToast(bean.getMsg());
                    }
                }else {
                    mView.showToast("网络异常请稍后重试！");
                }
            }
        }));
    }
}
