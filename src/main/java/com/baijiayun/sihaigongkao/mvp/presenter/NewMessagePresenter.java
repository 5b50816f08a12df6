/*
 * Loads pages of notifications from NewMessageModel and marks single messages as read.
 * getNewMessage splits every outcome by isFrist. On the first load, failures and empty results
 * switch the view to a full-screen state (NoNetWork, ErrorData or NoData). On later loads only a
 * toast is shown, so the list already on screen stays in place. markIsReadMessage has no network
 * check and only logs its result.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.NewMessageBean;
import com.baijiayun.sihaigongkao.config.XmAppConfig;
import com.baijiayun.sihaigongkao.mvp.contract.NewMessageContranct;
import com.baijiayun.sihaigongkao.mvp.model.NewMessageModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.BaseBean;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class NewMessagePresenter extends NewMessageContranct.NewMessagePresenter {

	public NewMessagePresenter(NewMessageContranct.NewMessageView mView) {
		this.mView = mView;
		this.mModel = new NewMessageModel();
	}

	@Override
	public void getNewMessage(final int page, final boolean isFrist) {
		// StopResh runs first on each path of this method, so the refresh indicator is cleared
		// whether the call goes offline, fails or succeeds.
		if (!NetUtil.isConnected(xApp.getmContext())) {
			mView.StopResh();
			if (isFrist) {
				mView.NoNetWork();
			} else {
				mView.showErrorToast("当前没有网络！");
			}
			return;
		}
		addSubscribe(mModel.getNewMessage(page).subscribe(new Subscriber<NewMessageBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				mView.StopResh();
				if (isFrist) {
					mView.ErrorData();
				} else {
					mView.showErrorToast("服务器繁忙，请稍候重试！");
				}
			}

			@Override
			public void onNext(NewMessageBean bean) {
				mView.StopResh();
				if (bean == null) {
					if (isFrist) {
						mView.ErrorData();
					} else {
						mView.showErrorToast("服务器繁忙，请稍候重试！");
					}
				} else {
					if (bean.getCode() == AppConfig.HTTP_OK) {
						// On a later load, an empty page means the list has run out, which is why
						// only a toast is shown.
						if (bean.getData() == null || bean.getData().size() == 0) {
							if (isFrist) {
								mView.NoData();
							} else {
								mView.showErrorToast("已经木有数据了！");
							}
						} else {
							// With a PAGE_MAX of 20, a page of 20 messages keeps load-more on and
							// 15 turns it off. A full last page leads to one more request, which
							// returns empty and takes the branch above.
							if (bean.getData().size() < XmAppConfig.PAGE_MAX) {
								mView.isMoreLoad(false);
							} else {
								mView.isMoreLoad(true);
							}

							mView.SuccessData(bean.getData());
						}
					} else {
						if (isFrist) {
							mView.ErrorData();
						} else {
							mView.showErrorToast("服务器繁忙，请稍候重试！");
						}
					}
				}
			}
		}));

	}

	@Override
	public void markIsReadMessage(String messageId) {
		addSubscribe(mModel.markIsReadMessage(messageId).subscribe(new Subscriber<BaseBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				LogUtils.e(e.getMessage());
			}

			@Override
			public void onNext(BaseBean baseBean) {
				// Nothing is sent to the view, so any read marker in the list is not changed by
				// this presenter.
				LogUtils.i("消息已读 baseBean = " + baseBean.getMsg());
			}
		}));
	}
}
