/*
 * Presenter that loads pages of test items and feeds them to a TestDataContranct view. A public
 * entry point checks connectivity, then picks between an ordinary and a random listing by
 * show_type; a separate call loads a recommended list, and dolike sends a like request whose
 * answer is not used. All three list requests share one result path: stop the refresh indicator,
 * set the load-more flag from the page size, and show the items only when a list came back, or
 * toast the server message on a non-OK code.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import android.text.TextUtils;

import com.baijiayun.sihaigongkao.bean.TestDataBean;
import com.baijiayun.sihaigongkao.mvp.contract.TestDataContranct;
import com.baijiayun.sihaigongkao.mvp.model.TestDataModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class TestDataPresenter  extends TestDataContranct.TestDataPresenter {

    /**
     * Creates its own TestDataModel; the view is stored in the inherited mView field, which the
     * callbacks below use.
     */
    public TestDataPresenter(TestDataContranct.TestDataView mView){
        this.mModel = new TestDataModel();
        this.mView = mView;
    }

    @Override
    public void getTestData(String show_type, String termId, int page) {
        // The connectivity check lives here, so the two private loaders below rely on this method
        // having run it first.
        if(!NetUtil.isConnected(xApp.getmContext())){
            mView.StopResh();
            mView.showErrorToast("当前没有网络,请检查网络后重试!");
            return;
        }
        // TextUtils.equals is null-safe, so a null show_type falls through to the ordinary
        // listing; only the exact string "1" selects the random one.
        if (TextUtils.equals(show_type,"1")){
         getTestDataRandom(termId,page);
        }else {
            getTestData(termId, page);
        }
    }



    /**
     * Private overload that differs from the public getTestData only by taking no show_type;
     * two-argument calls from inside the class resolve here, not back to the dispatcher.
     */
    private void getTestData(String termId, final int page){
        addSubscribe(mModel.getTestData(termId,page)
                .subscribe(new Subscriber<TestDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.StopResh();
                      mView.showErrorToast("服务器繁忙，请稍候重试！");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TestDataBean data) {
                        mView.StopResh();
                        if(data.getCode() == AppConfig.HTTP_OK) {
                            List<TestDataBean.TestData> datas = data.getData();

                            // The flag is true only for a full page: with a page size of 10, 10 or
                            // more items allow more loading, while 9 items or a null list stop it.
                            mView.isLoadMoreData(datas!=null&&datas.size()>= AppConfig.PAGE_MAX);
                            // A null list sets the flag to false but shows nothing, so the view
                            // keeps what it had. The list is copied into a new ArrayList before it
                            // is handed over.
                            if(datas!=null)
                            mView.showSuccessData(new ArrayList<>(datas));

                        }else
                            mView.showErrorToast(data.getMsg());
                    }
                }));
    }

    private void getTestDataRandom(String termId, final int page){
        addSubscribe(mModel.getTestDataRandom(termId,page)
                .subscribe(new Subscriber<TestDataBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.StopResh();
                        mView.showErrorToast("服务器繁忙，请稍候重试！");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(TestDataBean data) {
                        mView.StopResh();
                        if(data.getCode() == AppConfig.HTTP_OK) {
                            List<TestDataBean.TestData> datas = data.getData();
                            mView.isLoadMoreData(datas!=null&&datas.size()>= AppConfig.PAGE_MAX);
                            // Unlike the ordinary listing, the list from the response is passed on
                            // without a copy.
                            if(datas!=null)
                            mView.showSuccessData(datas);

                        }else
                            mView.showErrorToast(data.getMsg());
                    }
                }));
    }

    @Override
    public void getWbRecommended(int page) {
        // Recommended items come wrapped in BaseCommonBean rather than TestDataBean, but are
        // handled the same way as the other two listings.
        if(!NetUtil.isConnected(xApp.getmContext())){
            mView.StopResh();
            mView.showErrorToast("当前没有网络,请检查网络后重试!");
            return;
        }
        addSubscribe(mModel.getWbRecommended(page)
                .subscribe(new Subscriber<BaseCommonBean<List<TestDataBean.TestData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.StopResh();
                        mView.showErrorToast("服务器繁忙，请稍候重试！");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean<List<TestDataBean.TestData>> data) {
                        mView.StopResh();
                        if(data.getCode() == AppConfig.HTTP_OK){
                            List<TestDataBean.TestData> datas = data.getData();
                            mView.isLoadMoreData(datas!=null&&datas.size()>= AppConfig.PAGE_MAX);

                            if(datas!=null)
                            mView.showSuccessData(datas);

                        }else
                            mView.showErrorToast(data.getMsg());
                    }
                }));
    }


    @Override
    public void dolike(int b_type, String article_id, int stype) {
        // No connectivity check is made here, and the view receives no feedback on success or
        // failure.
        addSubscribe(mModel.dolike(b_type,article_id,stype)
                .subscribe(new Subscriber<BaseCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(BaseCommonBean data) {
                        data.getCode();
                    }
                }));
    }

}
