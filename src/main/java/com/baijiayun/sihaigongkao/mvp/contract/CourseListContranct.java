/*
 * MVP contract for course lists. There is a paged, filtered query and a simpler query by course
 * type only. The view can receive either list shape along with load-more and refresh-stop signals.
 */
package com.baijiayun.sihaigongkao.mvp.contract;

import com.baijiayun.sihaigongkao.bean.CourseListBean;
import com.baijiayun.sihaigongkao.bean.CourseListData;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.BaseModel;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpView;

import java.util.List;

import rx.Observable;

public interface CourseListContranct {
    interface CourseListModel extends BaseModel {
        /**
         * Paged query filtered by course type and the two id strings.
         */
        Observable<CourseListData> getCourseListData(int course_type, int page, String pt_id, String cw_id);
        /**
         * Takes only the course type, with no page, and returns a list wrapped in BaseCommonBean.
         */
        Observable<BaseCommonBean<List<CourseListBean>>> getCourseList(int course_type);
    }

    interface CourseListView extends MvpView {

        @Deprecated
        void getSuceessData(List<CourseListData.CourseListBean> mData);//弃用

        /**
         * Takes the top-level CourseListBean, a different type from the nested
         * CourseListData.CourseListBean in the deprecated method.
         */
        void successData(List<CourseListBean> mData);

        void IsLoadMore(boolean isLoadMoreData);//数据量少于单页数量 没有更多的数据

        void StopResh();//停止刷新

        void showErrorMsg(String msg);
    }

    abstract class CourseListPresenter extends BasePreaenter<CourseListView, CourseListModel> {

        /**
         * The presenter adds isFrist between page and pt_id.
         */
        public abstract void getCourseListData(int course_type, int page, boolean isFrist, String pt_id, String cw_id);
        /**
         * Pairs with successData, while the paged presenter call pairs with the deprecated
         * callback.
         */
        public abstract void getCourseList(int course_type);
    }
}
