/*
 * Loads course lists for a screen with refresh and paging. getCourseListData fetches one page and
 * chooses the empty, error and load-more states from the page size and whether this is the first
 * load. getCourseList fetches a whole list wrapped in a BaseCommonBean and hands it over directly.
 * Both methods stop the refresh indicator on every outcome, no network included, before reporting
 * anything.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CourseListBean;
import com.baijiayun.sihaigongkao.bean.CourseListData;
import com.baijiayun.sihaigongkao.mvp.contract.CourseListContranct;
import com.baijiayun.sihaigongkao.mvp.model.CourseListModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class CourseListPresenter extends CourseListContranct.CourseListPresenter {
    public CourseListPresenter(CourseListContranct.CourseListView mView) {
        this.mView = mView;
        mModel = new CourseListModel();
    }

    @Override
    @Deprecated
    public void getCourseListData(int course_type, int page, boolean isFrist, String pt_id, String cw_id) {
        // isFrist chooses between full-screen states (NoNetWork, ErrorData) for the first load and
        // a short message for later loads.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            if (isFrist) {
                mView.NoNetWork();
            } else {
                mView.showErrorMsg("当前无网络！");
            }
            return;
        }
        addSubscribe(mModel.getCourseListData(course_type, page, pt_id, cw_id).subscribe(new Subscriber<CourseListData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.StopResh();
                if (isFrist) {
                    mView.ErrorData();
                } else {
                    mView.showErrorMsg("服务器繁忙，请稍候重试！");
                }
            }

            @Override
            public void onNext(CourseListData data) {
                mView.StopResh();
                if (null == data) {
                    if (isFrist) {
                        mView.ErrorData();
                    } else {
                        mView.showErrorMsg("服务器繁忙，请稍候重试！");
                    }
                } else {
                    if (data.getCode() == AppConfig.HTTP_OK) {
                        if (null != data.getData() && data.getData().size() != 0) {
                            // A page shorter than AppConfig.PAGE_MAX is treated as the last one.
                            // If PAGE_MAX were 10, 7 items would turn load-more off while exactly
                            // 10 would keep it on. A final page of exactly PAGE_MAX items
                            // therefore needs one more request, which comes back empty.
                            if (data.getData().size() < AppConfig.PAGE_MAX) {
                                mView.IsLoadMore(false);
                            } else {
                                mView.IsLoadMore(true);
                            }
                            mView.getSuceessData(data.getData());
                        } else {
                            // An empty or null list is judged by page rather than isFrist: page 0
                            // shows the no-data state, and later pages show the no-more-data
                            // message. Load-more is switched off either way.
                            if (page == 0) {
                                mView.NoData();
                            } else {
                                mView.showErrorMsg("已经没有数据了！");
                            }
                            mView.IsLoadMore(false);
                        }
                    } else {
                        // A non-OK code is handled like a transport error, again split by isFrist.
                        if (isFrist) {
                            mView.ErrorData();
                        } else {
                            mView.showErrorMsg("服务器繁忙，请稍候重试！");
                        }
                    }
                }
            }
        }));
    }

    @Override
    public void getCourseList(int course_type) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            mView.StopResh();
            mView.showErrorMsg("当前无网络！");
            return;
        }
        // No paging or empty-list handling here; on HTTP_OK the data goes to successData without a
        // null or size check.
        addSubscribe(mModel.getCourseList(course_type).subscribe(new Subscriber<BaseCommonBean<List<CourseListBean>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.StopResh();
                mView.showErrorMsg("服务器繁忙，请稍候重试！");
            }

            @Override
            public void onNext(BaseCommonBean<List<CourseListBean>> bean) {
                mView.StopResh();
                if (bean.getCode() == AppConfig.HTTP_OK) {
                    mView.successData(bean.getData());
                } else {
                    mView.showErrorMsg(bean.getMsg());
                }
            }
        }));
    }
}
