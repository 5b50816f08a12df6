/*
 * Drives the user's course screens by turning the view's requests into MyCourseModel calls and the
 * replies into view callbacks. The constructor stores the view and a new model once in the
 * inherited mView and mModel fields. Every request subscribes to the model's observable and hands
 * the subscription to addSubscribe. Three of the four requests stop early with a view callback
 * when NetUtil reports no connection, while operationUserCourse goes straight to the model. A
 * reply counts as a success only when its code equals AppConfig.HTTP_OK; otherwise the server
 * message or a fixed text is shown.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.CoursePlayHistoryParentBean;
import com.baijiayun.sihaigongkao.bean.MyCourseLiveBean;
import com.baijiayun.sihaigongkao.mvp.contract.MyCourseContranct;
import com.baijiayun.sihaigongkao.mvp.model.MyCourseModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class MyCoursePresenter extends MyCourseContranct.MyCoursePresenter {

	/**
	 * The view must be non-null, because every callback below dereferences mView without a check.
	 */
	public MyCoursePresenter(MyCourseContranct.MyCourseView View) {
		mView = View;
		mModel = new MyCourseModel();
	}

	@Override
	public void getMyLiveData(String course_type, int page, final boolean isRefresh) {
		// StopResh is called on each exit path of this method (offline, error or reply), so the
		// refresh indicator is cleared whatever happens.
		if (!NetUtil.isConnected(mApp.getmContext())) {
			mView.StopResh();
			mView.showErrorMsg("当前无网络！");
			return;
		}
		addSubscribe(mModel.getMyLiveData(course_type, page).subscribe(new Subscriber<MyCourseLiveBean>() {
			@Override
			public void onCompleted() {
			}

			@Override
			public void onError(Throwable e) {
				mView.StopResh();
				mView.showErrorMsg("服务器繁忙，请稍候重试！");
			}

			@Override
			public void onNext(MyCourseLiveBean MyCourseLiveBean) {
				mView.StopResh();
				if (MyCourseLiveBean.getCode() == AppConfig.HTTP_OK) {
					List<MyCourseLiveBean.MyCourseLiveData> data = MyCourseLiveBean.getData();
					// Load-more stays on only when a full page arrived. With a PAGE_MAX of 10, a
					// page of 10 items allows another request, while 7 items or a null list turn
					// it off. SuccessData still receives the list even when it is null.
					mView.IsLoadMore(data != null && data.size() >= AppConfig.PAGE_MAX);
					mView.SuccessData(data);
				} else {
					mView.showErrorMsg(MyCourseLiveBean.getMsg());
				}
			}
		}));
	}


	@Override
	public void memberUserCourse(String userId, String courseId) {
		if (!NetUtil.isConnected(mApp.getmContext())) {
			mView.NoNetWork();
			return;
		}
		addSubscribe(mModel.memberUserCourse(userId, courseId).subscribe(new Subscriber<BaseBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.ErrorData();
			}

			@Override
			public void onNext(BaseBean baseBean) {
				// A null reply takes the else branch and shows the generic error text rather than
				// dereferencing the bean.
				if (baseBean != null && (baseBean.getCode() == AppConfig.HTTP_OK)) {
					mView.memberUserSuccess(baseBean.getMsg());
				} else {
					mView.showErrorMsg("服务器异常，请稍后重试");
				}

			}
		}));
	}

	@Override
	public void showPlayList() {
		if (!NetUtil.isConnected(mApp.getmContext())) {
			mView.NoNetWork();
			return;
		}
		// The dialog is closed in both onError and onNext. onError shows no message to the user.
		mView.showLoadingDialog("刷新中...");
		addSubscribe(mModel.showPlayList().subscribe(new Subscriber<BaseCommonBean<List<CoursePlayHistoryParentBean>>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				mView.hideLoadingDialog();
			}

			@Override
			public void onNext(BaseCommonBean<List<CoursePlayHistoryParentBean>> bean) {
				mView.hideLoadingDialog();
				// A non-OK code or null data is ignored silently, so the view keeps whatever it
				// showed before.
				if (bean.getCode() == AppConfig.HTTP_OK) {
					if (bean.getData() != null) {
						mView.showPlayList(bean.getData());
					}
				}
			}
		}));
	}

	@Override
	public void operationUserCourse(String order_id, int is_delete) {
		// On success the view is only told that the operation finished. No data from the reply is
		// passed on.
		mView.showLoadingDialog("加载中...");
		addSubscribe(mModel.operationUserCourse(order_id, is_delete).subscribe(new Subscriber<BaseBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();
				mView.hideLoadingDialog();
				mView.showErrorMsg("服务器繁忙，请稍后重试！");
			}

			@Override
			public void onNext(BaseBean bean) {
				mView.hideLoadingDialog();
				if (bean.getCode() == AppConfig.HTTP_OK) {
					mView.operationUserCourseResult();
				} else {
					mView.showErrorMsg(bean.getMsg());
				}
			}
		}));
	}
}
