/*
 * Declares the contract for a detail screen keyed by yur_userb_id. The presenter's getMerryDetail
 * and like correspond to the model's getMerryDetai and like, and each model call returns an
 * Observable. The view receives the nested DataBean rather than the whole MerryGetUserInfoBean,
 * along with dialog, error, current-page and close callbacks.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.MerryGetUserInfoBean;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.BaseView;

import rx.Observable;

public interface MerryDetailContranct {
    /**
     * Extends BaseView rather than MvpView, unlike several sibling contracts, so implementations
     * take on whatever BaseView declares.
     */
    interface  MerryDetailView extends BaseView {

        /**
         * 获取网络数据
         * @param  data
         */
        void  getMerryDetailData(MerryGetUserInfoBean.DataBean data);

        /**
         * 显示加载dialog
         * @param  msg
         */
        void  showLoadDiaLog(String msg);

        /**
         * 隐藏加载dialog
         */
        void   hidLoadDiaLog();

        /**
         * 显示错误信息
         * @param  msg
         */
        void showErrorTst(String msg);

        /**
         *
         *  当前 是哪一页
         * @param  type
         */
        void  setCurrentPage(int type);

        /**
         *
         *  关闭页面
         */
        void  finishPage();
    }
    /**
     * Both requests take yur_userb_id as a String; like also takes like_status as a String and
     * resolves to a plain BaseBean with no typed payload.
     */
    interface  MerryDetailModel extends BaseModel{
        /**
         * 获取网络数据
         * @param  yur_userb_id
         */
        Observable<MerryGetUserInfoBean> getMerryDetai(String yur_userb_id);

        /**
         *  点赞
         * @param yur_userb_id
         * @param like_status
         * @return
         */
        Observable<BaseBean> like(String yur_userb_id, String like_status);
    }
    /**
     * The BasePreaenter type arguments bind this presenter to MerryDetailView and
     * MerryDetailModel, so subclasses can only be paired with implementations of those two
     * interfaces.
     */
    abstract class  MerryDetailPresenter extends BasePreaenter<MerryDetailView,MerryDetailModel>{
        /**
         * 获取网络数据
         * @param  yur_userb_id
         */
        public  abstract void getMerryDetail(String yur_userb_id);

        /**
         *  点赞
         * @param yur_userb_id
         * @param like_status
         */
        public abstract void like(String yur_userb_id, String like_status);
    }
}
