/*
 * Runs the paper-list screen. It checks connectivity, then asks ExpoundingListModel for area and
 * year filter data, for one page of list items, or to acknowledge a download, and routes each
 * RxJava result to callbacks on the mView set in the constructor. The caller's isFrist flag
 * chooses how failures are shown: a first load gets full-screen states (NoNetWork, ErrorData,
 * NoData), and a later load gets a toast, often with isNeedMoreData. Each subscription is passed
 * to addSubscribe.
 */
package com.bralabex.wheateandtest.mvp.presenter;

import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.SLZTListBean;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.ExpoundingListContranct;
import com.bralabex.wheateandtest.mvp.model.ExpoundingListModel;
import com.bralabex.wheateandtest.util.NetUtil;

import rx.Subscriber;

public class ExpoundingListPresenter extends ExpoundingListContranct.ExpoundingListPresenter {

    public ExpoundingListPresenter(ExpoundingListContranct.ExpoundingListView mView) {
        this.mView = mView;
        this.mModel = new ExpoundingListModel();
    }

    @Override
    public void getAddressData(final boolean isFrist) {

        // Stops before any request when offline. A first load shows the no-network state and a
        // later load only shows a toast.
        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (isFrist)
                mView.NoNetWork();
            else
                mView.showToastError(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }

        addSubscribe(mModel.getAddressData()
                .subscribe(new Subscriber<EssayTestBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // StopRel runs before the branch, so the refresh indicator is stopped on a
                        // failure from either a first or a later load.
                        mView.StopRel();
                        if (isFrist)
                            mView.ErrorData();
                        else
                            mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                    }

                    @Override
                    public void onNext(EssayTestBean bean) {
                        if (bean != null)
                            LogUtils.e("getAddressData", String.valueOf(bean.getData()));
                        // StopRel is called before the null check, so the indicator stops even
                        // when the response is null.
                        mView.StopRel();
                        if (bean == null) {
                            if (isFrist)
                                mView.NoData();
                            else {
                                mView.isNeedMoreData();
                                mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                            }
                            return;
                        }

                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            // Filter data reaches the view only when area and year are both
                            // present. With an OK code but either list null, nothing is shown and
                            // no error state is set.
                            if (bean.getData() != null && bean.getData().getArea() != null && bean.getData().getYear() != null) {
                                mView.AddressData(bean.getData().getArea());
                                mView.YearData(bean.getData().getYear());
                            }

                        } else if (isFrist) {
                            mView.ErrorData();
                        } else {
                            mView.isNeedMoreData();
                            mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                        }
                    }
                }));

    }

    /**
     * page is a numeric string. It is parsed with Integer.parseInt only inside onNext after a
     * non-empty OK response, so a non-numeric page throws NumberFormatException there rather than
     * before the request.
     */
    @Override
    public void getSLZTList(String page, String area, String year, final boolean isFrist) {

        if (!NetUtil.isConnected(mApp.getmContext())) {
            if (isFrist)
                mView.NoNetWork();
            else
                mView.showToastError(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }

        addSubscribe(mModel.getSLZTList(page, area, year)
                .subscribe(new Subscriber<SLZTListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        if (isFrist)
                            mView.ErrorData();
                        else {
                            mView.isNeedMoreData();
                            mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                        }

                        // Unlike onNext, this path stops the refresh indicator after the error
                        // state or toast is shown.
                        mView.StopRel();
                    }

                    @Override
                    public void onNext(SLZTListBean bean) {
                        if (bean != null)
                            LogUtils.e("getSLZTList", String.valueOf(bean.getData()));
                        mView.StopRel();
                        if (bean == null) {
                            if (isFrist)
                                mView.NoData();
                            else {
                                mView.isNeedMoreData();
                                mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                            }
                            return;
                        }
                        if (bean.getCode() == AppConfig.HTTP_OK) {
                            // A null or empty list with an OK code is not an error. A first load
                            // shows NoData, and a later load shows a no-data toast and sets
                            // isMoreData(false).
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                if (isFrist)
                                    mView.NoData();
                                else {
                                    mView.showToastError(mApp.getmContext().getString(R.string.request_data_no));
                                    mView.isMoreData(false);
                                }
                            } else {
                                // A page shorter than AppConfig.PAGE_MAX is taken as the last one.
                                // If PAGE_MAX were 10, 7 items give isMoreData(false) and 10 items
                                // give isMoreData(true), so an exactly full last page allows one
                                // more request, which then takes the empty-list branch above.
                                mView.showPaperData(bean.getData(), Integer.parseInt(page));
                                //  判断是否有跟多数据
                                if (bean.getData().size() < AppConfig.PAGE_MAX) {
                                    mView.isMoreData(false);
                                } else {
                                    mView.isMoreData(true);
                                }
                            }

                        } else if (isFrist) {
                            mView.ErrorData();
                        } else {
                            mView.isNeedMoreData();
                            mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                        }
                    }
                }));


    }

    /**
     * Reports a download of item id to the server. No connectivity check is made, the response
     * body is ignored, and only a failed request reaches the view, as a toast.
     */
    @Override
    public void downLoadSucess(String id) {
        addSubscribe(mModel.downLoadSucess(id)
                .subscribe(new Subscriber<DownLoadLNZTBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToastError(mApp.getmContext().getString(R.string.request_fail));

                    }

                    @Override
                    public void onNext(DownLoadLNZTBean bean) {

                    }
                }));

    }
}
