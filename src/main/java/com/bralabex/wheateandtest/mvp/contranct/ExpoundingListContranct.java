/*
 * Contract for a filtered, paged list of SLZTListBean items. The model loads filter data as
 * EssayTestBean, the list for a year, subject and area, and a download result for a String of ids,
 * each as an rx Observable. The view's callbacks match the essay test view's, except that its
 * paper list holds SLZTListBean.SLZTList entries.
 */
package com.bralabex.wheateandtest.mvp.contranct;

import com.bralabex.wheateandtest.bean.AreaBean;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.SLZTListBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface ExpoundingListContranct {
    interface ExpoundingListModel extends BaseModel {
        Observable<EssayTestBean> getAddressData();
        Observable<SLZTListBean> getSLZTList(String year, String subject, String area);
        Observable<DownLoadLNZTBean> downLoadSucess(String ids);
    }

    interface ExpoundingListView extends MvpView {
        void YearData(List<String> year);
        void AddressData(List<AreaBean> areas);
        void clearData();
        void showToastError(String msg);
        void showPaperData(List<SLZTListBean.SLZTList> data, int total);
        void StopRel();
        void  isMoreData(boolean isMore);
        void isNeedMoreData();
    }
    abstract class  ExpoundingListPresenter extends BasePreaenter<ExpoundingListView, ExpoundingListModel>{
        /**
         * Unlike the model's getAddressData, this presenter version takes an isClear flag.
         */
        public abstract void getAddressData(boolean isClear);
        public abstract void getSLZTList(String year, String subject, String area,boolean isClear);
        public abstract void downLoadSucess(String ids);
    }
}
