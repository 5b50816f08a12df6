/*
 * Declares the member-center screen as three nested types. The Model has three requests, and each
 * returns an Observable of BaseCommonBean wrapping its payload. The View has one callback per
 * request that takes the unwrapped payload, and the abstract Presenter exposes the same three
 * requests with matching parameters. Because the names and parameters line up across the three
 * types, a change to a request's parameters must be made in both Model and Presenter, and a change
 * to its payload type in both Model and View.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface MemberCenterContract {

    interface Model extends BaseModel {
        Observable<BaseCommonBean<MemberCenterData>> getVipData();

        Observable<BaseCommonBean<MemberPayInfoBean>> getPayInfo(String memberId, int price);

        Observable<BaseCommonBean<List<CourseListItemBean>>> getVipCourseData(int count);
    }

    interface View extends MvpView {
        void getVipData(MemberCenterData data);

        void getPayInfo(MemberPayInfoBean payInfoBean);

        void getVipCourseData(List<CourseListItemBean> data);

        void showLoadingDialog(String msg);

        void hideLoadingDialog();

        void showToast(String response);
    }

    abstract class Presenter extends BasePreaenter<View, Model> {
        public abstract void getVipData();

        public abstract void getPayInfo(String memberId, int price);

        public abstract void getVipCourseData(int count);

    }
}
