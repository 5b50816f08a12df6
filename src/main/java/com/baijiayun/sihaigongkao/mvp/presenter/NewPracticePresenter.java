/*
 * Fetches the option list for a practice type from NewPracticeModel and hands it to the view,
 * checking the network first. The subscription goes through addSubscribe. Transport errors and bad
 * replies both reach the view as text through ErrorString.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.bean.OptionListBean;
import com.baijiayun.sihaigongkao.mvp.contract.NewPracticeContranct;
import com.baijiayun.sihaigongkao.mvp.model.NewPracticeModel;
import com.baijiayun.sihaigongkao.xApp;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

/**
 * Presenter that loads the practice data for one type.
 */
public class NewPracticePresenter extends NewPracticeContranct.NewPracticePresenter {
	public NewPracticePresenter(NewPracticeContranct.NewPracticeView mView) {
		this.mView = mView;
		this.mModel = new NewPracticeModel();
	}

	@Override
	public void getPracticeData(int type) {
		if (!NetUtil.isConnected(xApp.getmContext())) {
			mView.NoNetWork();
			return;
		}
		addSubscribe(mModel.getPracticeData(type).subscribe(new Subscriber<OptionListBean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The exception's toString (class name plus message) is shown here, not the fixed
				// text used by the non-OK branch below.
				mView.ErrorString(e.toString());
			}

			@Override
			public void onNext(OptionListBean checkInEntity) {
				// A null reply, or any code other than AppConfig.HTTP_OK, takes the generic error
				// branch.
				if (checkInEntity != null && (checkInEntity.getCode() == AppConfig.HTTP_OK)) {
					mView.NewPracticeSuccessData(checkInEntity);
				} else {
					mView.ErrorString("服务器异常，请稍后重试");
				}
			}
		}));
	}
}
