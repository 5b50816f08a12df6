/*
 * Fetches the report list through ReportListModel and passes only its data payload to the view.
 * Failures are shown as toasts. There is no loading dialog and no refresh state.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.ReportListBean;
import com.baijiayun.sihaigongkao.mvp.contract.ReportListContranct;
import com.baijiayun.sihaigongkao.mvp.model.ReportListModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class ReportListPresenter extends ReportListContranct.ReportListPresenter{
    public ReportListPresenter(ReportListContranct.ReportListView view){
        this.mView=view;
        mModel=new ReportListModel();
    }
    @Override
    public void getReportList() {
        // When offline, the method returns before subscribing, so the view gets only this toast.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        addSubscribe( mModel.getReportList()
                .subscribe(new Subscriber<ReportListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(ReportListBean baseBean)
                    {
                        // A null bean gets the generic busy text. HTTP_OK passes getData() to the
                        // view. Any other code shows the server's own msg.
                        if (baseBean==null){
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        }else if (baseBean.getCode()==AppConfig.HTTP_OK){

                            // Only the payload goes to the view, not the whole bean, and it is
                            // passed on even if null.
                            mView.getReportListData(baseBean.getData());

                        }else {

                            mView.showErrorTst(baseBean.getMsg());

                        }
                    }
                })
        );
    }
}
