/*
 * Base fragment that binds CourseIsExpirePresenter to itself and gives empty defaults for the view
 * callbacks. changeCancle passes the edit change to the host only when it is a
 * DownLoadAllActivity; changeDelete is a no-op hook that subclasses extend.
 */
package com.baijiayun.sihaigongkao.fragment;

import com.baijiayun.sihaigongkao.bean.UserCourseIsExpireBean;
import com.baijiayun.sihaigongkao.mvp.contract.CourseIsExpireContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseIsExpirePresenter;
import com.baijiayun.sihaigongkao.ui.DownLoadAllActivity;
import com.bralabex.wheateandtest.bease.MvpFragment;

public class LiveBaseFragment extends MvpFragment<CourseIsExpirePresenter> implements CourseIsExpireContract.View {
    @Override
    protected CourseIsExpirePresenter onCreatePresenter() {
        return new CourseIsExpirePresenter(this);
    }

    @Override
    public void ShowLoadView() {
        showLoadingDialog("加载中。。。");
    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void getUserCourseIsExpire(UserCourseIsExpireBean oj) {

    }

    public void changeDelete() {

    }

    public void changeCancle() {
        changeEditStatus();
    }

    protected void changeEditStatus() {
        if (getActivity() instanceof DownLoadAllActivity) {
            DownLoadAllActivity activity = (DownLoadAllActivity) getActivity();
            activity.changeEditStatus();
        }
    }

    @Override
    public boolean isLazyFragment() {
        return true;
    }
}
