/*
 * Declares a paged list contract with two requests, each returned by the model as an Observable.
 * The view receives a List of CardDataItem rather than the MerryUserListBean that the model emits.
 * Its other callbacks report errors, whether more pages exist, the end of a refresh and the empty
 * case.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CardDataItem;
import com.baijiayun.sihaigongkao.bean.MerryUserListBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import java.util.List;

import rx.Observable;

/**
 * Paged list. show_sex and page have the same signature on presenter and model.
 */
public interface MerryInfoListContranct {
    interface  MerryInfoListModel extends BaseModel{
        Observable<MerryUserListBean> getMerryInfoList(int show_sex ,int page);
        /**
         *  点赞
         * @param yur_userb_id
         * @param like_status
         * @return
         */
        Observable<BaseBean> like(String yur_userb_id, String like_status);
    }
    interface MerryInfoListView extends BaseView{
        void getMerryInfoListData(List<CardDataItem> data);
        void showErrorTst(String msg);
        /**
         * isMore tells the view whether another page exists; NoData is the separate signal for an
         * empty result.
         */
        void isLoadMoreData(boolean isMore);
        void  StopResh();
        void  NoData();
    }

    abstract  class MerryInfoListPresenter  extends BasePreaenter<MerryInfoListView ,MerryInfoListModel>{
        public abstract   void  getMerryInfoList(int show_sex ,int page);
        /**
         * Takes the same two String parameters as the model's like and as the like in
         * MerryDetailContranct.
         */
        public abstract void like(String yur_userb_id, String like_status);
    }
}
