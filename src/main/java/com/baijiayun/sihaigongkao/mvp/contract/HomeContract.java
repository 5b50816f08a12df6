/*
 * Declares the home screen's top level. The Model loads the main index data and the navigation
 * tabs, lists regions and sets the region by id, and the View receives each result unwrapped. The
 * View has a single errorData string callback for failures.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.home.HomeIndexNav;
import com.baijiayun.sihaigongkao.bean.home.NewHomeBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface HomeContract {
    interface HomeModel extends BaseModel{
        Observable<NewHomeBean> indexData();
        Observable<BaseCommonBean<List<HomeIndexNav>>> index_nav();
        /*首页-切换地址*/
        Observable<BaseBean> setArea(String id);
        /*-地区列表*/
        Observable<KnortSelectAddressBean> getArea();
    }

    interface HomeView extends MvpView{

        void IndexData(NewHomeBean data);

        void errorData(String error);

        void index_nav(List<HomeIndexNav> data);

        void getArea(List<KnortSelectAddressBean.KnortSelectAddressData> data);

        /**
         * Takes no arguments, so the View is told only that setArea finished, not what the
         * BaseBean held.
         */
        void setAreaResult();
    }

    abstract class HomePresenter extends BasePreaenter<HomeContract.HomeView,HomeContract.HomeModel>{

        public abstract void indexData();

        public abstract void index_nav();

        public abstract void setArea(String id);

        public abstract void getArea();

    }


    }
