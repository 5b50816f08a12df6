/*
 * Loads the essay test paper list page by page, loads the area and year filter options, and
 * reports finished downloads. In getEssayTestData, the isFrist flag picks how failures are shown.
 * On a first load the view gets a full-page state (NoNetWork, ErrorData or NoData). On a later
 * page it gets isNeedMoreData plus a toast. StopRel is called on the offline path and in both
 * callbacks, so a refresh indicator started by the view is always told to stop.
 */
package com.baijiayun.sihaigongkao.mvp.presenter;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.mvp.model.EssayTestModel;
import com.bralabex.wheateandtest.appconfig.AppConfig;
import com.bralabex.wheateandtest.bean.DownLoadLNZTBean;
import com.bralabex.wheateandtest.bean.EssayTestBean;
import com.bralabex.wheateandtest.bean.PaperBean;
import com.bralabex.wheateandtest.bean.PaperData;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.EssayTestContranct;
import com.bralabex.wheateandtest.util.NetUtil;

import java.util.List;

import rx.Subscriber;

public class EssayTestPresenter extends EssayTestContranct.EssayTestPresenter {

    public EssayTestPresenter(EssayTestContranct.EssayTestView mView) {
        this.mView = mView;
        this.mModel = new EssayTestModel();
    }

    @Override
    public void getEssayTestData(String pageNO, String areaId, String year, boolean isFrist, String year_status) {
        if (!NetUtil.isConnected(mApp.getmContext())) {
            // A first load has nothing on screen yet, so it gets a full no-network state. A later
            // page keeps its list and only shows a toast.
            if (isFrist) {
                mView.NoNetWork();
            }else {
                mView.isNeedMoreData();
                mView.showToastError(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            }
            mView.StopRel();
            return;
        }
        addSubscribe(mModel.getEssayTestData(pageNO,areaId,year,year_status)
        .subscribe(new Subscriber<PaperData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Errors follow the same split by isFrist as the offline branch. Both paths end
                // with StopRel.
                if (isFrist) {
                    mView.ErrorData();
                }else {
                    mView.isNeedMoreData();
                    mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                }
                mView.StopRel();
            }

            @Override
            public void onNext(PaperData paperData) {
                // StopRel runs first, so the null, OK and error-code branches below all stop the
                // refresh.
                mView.StopRel();
                if (paperData == null){
                    if (isFrist) {
                        mView.NoData();
                    }else {
                        mView.isNeedMoreData();
                        mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                    }
                }else if (paperData.getCode() == AppConfig.HTTP_OK){
                    List<PaperBean> datas = paperData.getData();

                    // An empty page on a later load shows the request_data_no toast and passes
                    // false to isMoreData. On a first load it shows NoData.
                    if (datas == null || datas.size() == 0){
                        if (isFrist){
                            mView.NoData();
                        }else {
                            mView.showToastError(mApp.getmContext().getString(R.string.request_data_no));
                            mView.isMoreData(false);
                        }
                    }else {
                            // pageNO must be a decimal string, because Integer.parseInt throws
                            // NumberFormatException otherwise. For example, "2" is sent to the
                            // view as 2.
                            mView.showPaperData(datas, Integer.parseInt(pageNO));
                        // The flag depends on page size. For example, with PAGE_MAX at 10, a page
                        // of 7 items passes true and a page of 10 passes false.
                        if (datas.size() < AppConfig.PAGE_MAX){
                            mView.isMoreData(true);
                        }else {
                            mView.isMoreData(false);
                        }
                    }
                }else {
                    if (isFrist) {
                        mView.ErrorData();
                    }else {
                        mView.isNeedMoreData();
                        mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                    }
                }
            }
        }));
    }

    @Override
    public void downLoadSucess(String id) {
        // The request is fire-and-forget: it shows no dialog, does not check connectivity, ignores
        // the response and only prints errors.
        addSubscribe(mModel.downLoadSucess(id)
                .subscribe(new Subscriber<DownLoadLNZTBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(DownLoadLNZTBean bean) {
                    }
                })
        );
    }

    @Override
    public void getPaperSelectOption() {
        // When offline, only a toast appears, with no loading dialog or page state.
        if (!NetUtil.isConnected(mApp.getmContext())) {
                mView.showToastError(mApp.getmContext().getResources().getString(R.string.net_work_fail));
            return;
        }
        addSubscribe(
                mModel.getPaperSelectOption()
                        .subscribe(new Subscriber<EssayTestBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                mView.showToastError(mApp.getmContext().getString(R.string.request_fail));
                            }

                            @Override
                            public void onNext(EssayTestBean essayTestBean) {
                                // A non-OK code produces no visible output. On success, the single
                                // response is split into two view calls, one for the area list and
                                // one for the year list.
                                if (essayTestBean.getCode() == AppConfig.HTTP_OK){
                                    mView.AddressData(essayTestBean.getData().getArea());
                                    mView.YearData(essayTestBean.getData().getYear());
                                }
                            }
                        }));
    }
}
