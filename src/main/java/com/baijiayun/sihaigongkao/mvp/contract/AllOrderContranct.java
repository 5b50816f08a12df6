/*
 * MVP contract for paged order lists: unpaid orders by page, and paid orders by page and type. The
 * presenter drives the view's refresh, loading and load-more states around each model call.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.ObligationBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import rx.Observable;

public interface AllOrderContranct {
    interface AllOrderModel extends BaseModel {
        Observable<ObligationBean> getObligationData(int page);//未支付订单
        Observable<ObligationBean> getPaidData(int page, int type);//已支付订单
    }

    interface AllOrderView extends MvpView {

        void isLoadMoreData(boolean isLoadMore);//数据量少于单页数量 没有更多的数据

        void StopResh();//停止刷新

        void hidloadView();

        void ShowLoadView(String msg);

        void showSuccessData(Object data);//成功更新数据显示

        void showErrorToast(String msg);
    }

    abstract class AllOrderPresenter extends BasePreaenter<AllOrderView, AllOrderModel> {
        /**
         * Unlike the model call, the presenter also takes isLoadMore, so one method serves both a
         * first load and an appended page.
         */
        public abstract void getObligationData(boolean isLoadMore, int page);
        public abstract void getPaidData(boolean isLoadMore, int page, int type);
    }

}
