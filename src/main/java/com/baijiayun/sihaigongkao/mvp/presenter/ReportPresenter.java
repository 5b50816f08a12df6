/*
 * Supports a report form through ReportModel with two independent requests: getToken fetches a
 * TokenBean, and report submits the reported user, yr_type, yr_evidence and yr_content. Both
 * methods check connectivity first and subscribe through addSubscribe. A null bean is treated as a
 * server error in both. Only getToken has a dedicated success callback. report shows every outcome
 * through showErrorTst. Neither method shows a loading dialog.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.TokenBean;
import com.baijiayun.sihaigongkao.mvp.contract.ReporContranct;
import com.baijiayun.sihaigongkao.mvp.model.ReportModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class ReportPresenter extends ReporContranct.ReportPresenter {
    /**
     * Sets the inherited view and model that both request methods use.
     */
    public ReportPresenter(ReporContranct.ReportView view) {
        this.mView=view;
        mModel=new ReportModel();
    }

    @Override
    public void getToken() {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // The token request is independent of report; that method does not read the token.
        addSubscribe( mModel.getToken()
                .subscribe(new Subscriber<TokenBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(TokenBean baseBean)
                    {
                        // A null bean shows the busy text, HTTP_OK hands the whole TokenBean to
                        // getTokenSuccess, and any other code shows the server msg.
                        if (baseBean==null){
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        }else if (baseBean.getCode()==AppConfig.HTTP_OK){

                            mView.getTokenSuccess(baseBean);

                        }else {

                            mView.showErrorTst(baseBean.getMsg());

                        }
                    }
                })
        );
    }

    @Override
    public void report(String report_user,String yr_type,String yr_evidence,String yr_content) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.showErrorTst("当前没有网络！");
            return;
        }
        // The four strings are passed to the model exactly as received, and none of them is
        // checked here.
        addSubscribe( mModel.report(report_user,yr_type,yr_evidence,yr_content)
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showErrorTst("服务器繁忙，请稍候重试！");
                    }

                    @Override
                    public void onNext(BaseBean baseBean)
                    {
                        // A null bean shows the busy text.
                        if (baseBean==null){
                            mView.showErrorTst("服务器繁忙，请稍候重试！");
                        }else if (baseBean.getCode()==AppConfig.HTTP_OK){

                            // On HTTP_OK the server's msg is shown through showErrorTst, the same
                            // call the else branch makes. Success and rejection therefore look the
                            // same to the view, which can only tell them apart by the message
                            // text.
                            mView.showErrorTst(baseBean.getMsg());

                        }else {

                            mView.showErrorTst(baseBean.getMsg());

                        }
                    }
                })
        );
    }
}
