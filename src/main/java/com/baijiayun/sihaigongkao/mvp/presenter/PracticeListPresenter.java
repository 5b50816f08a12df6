/*
 * Loads one page of exercises for a type and subject through PracticeListModel. On every outcome
 * it tells the view whether the refresh succeeded through finshRefresh. It shows a load view
 * before the request, and data reaches the view only on an HTTP_OK response.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.PracticeListBean;
import com.baijiayun.sihaigongkao.mvp.contract.PracticeListContranct;
import com.baijiayun.sihaigongkao.mvp.model.PracticeListModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class PracticeListPresenter extends PracticeListContranct.PracticeListPresenter{
    public PracticeListPresenter(PracticeListContranct.PracticeListView view){
        this.mView=view;
        mModel=new PracticeListModel();
    }

    @Override
    public void getExerciseList(int type, String subjectId,int page) {
        if (!NetUtil.isConnected(xApp.getmContext())) {
            //当前无网络
            mView.NoNetWork();
            // The refresh is ended as failed even offline, so the view's refresh state is settled
            // on every early return.
            mView.finshRefresh(false);
            return;
        }
        mView.ShowLoadView();
        addSubscribe(mModel.
                getExerciseList(type,subjectId,page)
        .subscribe(new Subscriber<PracticeListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                 // Transport errors go to the view as the exception's raw toString() text, not as
                 // a fixed message.
                 mView.ErrorString(e.toString());
                 mView.finshRefresh(false);
            }

            @Override
            public void onNext(PracticeListBean mdata) {
                if(mdata!=null&& mdata.getCode()==AppConfig.HTTP_OK){
                    // The refresh is marked successful before the data is delivered. A null bean
                    // or a non-OK code takes the else branch with a fixed server-error text.
                    mView.finshRefresh(true);
                    mView.PracticeListSuccessData(mdata);
                }else {
                    mView.finshRefresh(false);
                    mView.ErrorString("服务器异常，请稍后重试");
                }
            }
        }));
    }
}
