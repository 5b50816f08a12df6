/*
 * Feeds one view with four independent requests to MyModel: user info, a multi-data block, the
 * course list for a date, and the score task list. Each request subscribes to the model
 * observable, registers the subscription with addSubscribe, and reports through MyContract.MyView
 * callbacks. A reply counts as good only when its code equals AppConfig.HTTP_OK. None of the
 * requests depends on another's result, so they can be called in any order. Only getMerryUserInfo
 * shows a loading dialog, and the other three return silently when offline.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.MerryGetUserBean;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.baijiayun.sihaigongkao.bean.UserCourseEntity;
import com.baijiayun.sihaigongkao.mvp.contract.MyContract;
import com.baijiayun.sihaigongkao.mvp.model.MyModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class MyPresenter extends MyContract.MyPresenter {

	public MyPresenter(MyContract.MyView view) {
		mView = view;
		mModel = new MyModel();
	}

	@Override
	public void getMerryUserInfo() {
		// The dialog is shown before the connectivity check, which is why the offline branch has
		// to close it with hindDialog.
		mView.showLoadDialog("数据加载中");
		if (!NetUtil.isConnected(mApp.getmContext())) {
			mView.showErrorMsg("网络断开，请检查当前网络！");
			mView.hindDialog();
			return;
		}
		addSubscribe(mModel.getMerryUserInfo().subscribe(new Subscriber<MerryGetUserBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showErrorMsg("服务器繁忙，请稍候重试！");
				mView.hindDialog();
			}

			@Override
			public void onNext(MerryGetUserBean baseBean) {
				mView.hindDialog();
				if (baseBean == null) {
					mView.showErrorMsg("服务器繁忙，请稍候重试！");
				} else if (baseBean.getCode() == AppConfig.HTTP_OK) {
					mView.getMerryInfo(baseBean);
				}else {
					mView.showErrorMsg(baseBean.getMsg());
				}
			}
		}));
	}

	@Override
	public void getMultiData(boolean isRefresh) {
		if (!NetUtil.isConnected(mApp.getmContext())) {
			return;
		}
		addSubscribe(mModel.getMultiData().subscribe(new Subscriber<MultiBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Failures here and in getNowCourseListData are only printed, so the view keeps
				// its previous content.
				e.printStackTrace();
			}

			@Override
			public void onNext(MultiBean bean) {
				if (bean != null && bean.getCode() == AppConfig.HTTP_OK) {
					mView.showMultiData(bean.getData());
				}
			}
		}));
	}

	@Override
	public void getNowCourseListData(String date) {
		if (!NetUtil.isConnected(mApp.getmContext())) {
			return;
		}
		addSubscribe(mModel.getNowCourseListData(date).subscribe(new Subscriber<UserCourseEntity>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				e.printStackTrace();

			}

			@Override
			public void onNext(UserCourseEntity entity) {
				// Non-OK or null replies are dropped without any message, unlike in scoreTaskList.
				if (entity != null && entity.getCode() == AppConfig.HTTP_OK) {
					mView.getNowCourseListDataSuccess(entity);
				}
			}
		}));
	}

	@Override
	public void scoreTaskList() {
		if (!NetUtil.isConnected(mApp.getmContext())) {
			return;
		}
		addSubscribe(mModel.scoreTaskList().subscribe(new Subscriber<BaseCommonBean<ScoreTaskListBean>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.showErrorMsg("网络异常请稍后重试！");
			}

			@Override
			public void onNext(BaseCommonBean<ScoreTaskListBean> bean) {
				if (bean != null){
					// An OK code with null data is treated like a failure and shows the server's
					// message.
					if (bean.getCode() == AppConfig.HTTP_OK && bean.getData() != null) {
						mView.scoreTaskList(bean.getData());
					}else {
						mView.showErrorMsg(bean.getMsg());
					}
				}else {
					mView.showErrorMsg("网络异常请稍后重试！");
				}

			}
		}));
	}
}
