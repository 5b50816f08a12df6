/*
 * Shows the signed-in user's delivery addresses in a list and, when opened with a true
 * "selectAdress" extra, returns the tapped address to the caller under "selectAdressBean". The
 * presenter is asked for data with the app's uid and answers through the view callbacks.
 * ShowLoadView, NoNetWork, NoData and ErrorData clear the list and change what the shared
 * FrameLayout empty view shows. getAddressData fills the list, hides the empty-view content and
 * turns pull-to-refresh on. Once the adapter exists, onResume reloads the list each time the
 * screen comes back, for example after adding an address.
 */
package com.bralabex.wheateandtest.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wangxiao.baselib.views.HintDialog;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.adapter.SelectAddressAdapter;
import com.bralabex.wheateandtest.bean.AdressItemBean;
import com.bralabex.wheateandtest.bean.SelectAdressBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.SelectAddressContanct;
import com.bralabex.wheateandtest.mvp.presenter.SelectAddressPrensenter;
import com.bralabex.wheateandtest.util.EmptyViewUtils;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectAdressActivity extends MvpActivity<SelectAddressPrensenter> implements SelectAddressContanct.SelectAddressView {

    private SmartRefreshLayout refresh;
    private TopBarView topBarView;
    private ListView mListView;
    private SelectAddressAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only changed in place
     * (clear/addAll) and followed by notifyDataSetChanged; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<AdressItemBean> mDataList;
    private FrameLayout mFrameLayout;


    @Override
    protected SelectAddressPrensenter onCreatePresenter() {
        return new SelectAddressPrensenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.select_address_view);
        refresh = this.getViewById(R.id.refresh);
        // Pull-to-refresh stays off until the first successful load; getAddressData turns it on.
        refresh.setEnabled(false);
        topBarView = this.getViewById(R.id.multi_tb);

        mListView = this.getViewById(R.id.multi_lv);
        mFrameLayout = this.getViewById(R.id.fl_empty_view);
        // Left text closes the screen; the right text "添加地址" opens CEAddActivity, and the onResume
        // reload picks up the new address on return.
        topBarView.showRMore("收货地址", "添加地址",new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new HintDialog.onLiftTextClickListener() {
            @Override
            public void onClick(View v) {
                ToActivityUtil.toNextActivity(SelectAdressActivity.this, CEAddActivity.class);

            }
        });
        mDataList = new ArrayList<>();
        mAdapter = new SelectAddressAdapter(this, mDataList);
        mListView.setAdapter(mAdapter);
        // While the adapter is empty the ListView hides itself and shows this frame;
        // EmptyViewUtils decides whether the frame holds a spinner, an error or nothing.
        mListView.setEmptyView(mFrameLayout);
        // The first load and the retry buttons pass true, while pull-to-refresh and onResume pass
        // false; what the flag changes is up to the presenter.
        mPresenter.getSelectAddressData(mApp.getIntances().getUid(), true);
        setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getSelectAddressData(mApp.getIntances().getUid(), false);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping does something only in pick mode; without the extra, or with it set to
                // false, a tap is ignored.
                if (getIntent().hasExtra("selectAdress")) {
                    boolean selectAdress = getIntent().getBooleanExtra("selectAdress", false);
                    if (selectAdress) {
                        Intent intent = new Intent();
                        // The cast needs AdressItemBean to implement Serializable, or it throws
                        // ClassCastException at runtime.
                        intent.putExtra("selectAdressBean", (Serializable) mDataList.get(position));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFrameLayout);
    }

    @Override
    public void NoNetWork() {
        // Clearing first leaves the adapter empty, which is what makes the ListView show the error
        // frame instead of stale rows.
        clearData();
        EmptyViewUtils.showNetErrorEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getSelectAddressData(mApp.getIntances().getUid(), true);
            }
        });
    }

    @Override
    public void NoData() {
        clearData();
        EmptyViewUtils.showNoDataEmpty(mFrameLayout, R.drawable.img_no_addres, "暂无地址",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowLoadView();
                        mPresenter.getSelectAddressData(mApp.getIntances().getUid(), true);
                    }
                });

    }

    @Override
    public void ErrorData() {
        clearData();
        EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoadView();
                mPresenter.getSelectAddressData(mApp.getIntances().getUid(), true);
            }
        });
    }


    @Override
    public void clearData() {
        // An exception while clearing, such as a null list before initView has run, is swallowed
        // so the adapter refresh below can still run.
        try {
            mDataList.clear();
        } catch (Exception e) {

        }
        if (mAdapter == null) return;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadDialog(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void getAddressData(SelectAdressBean bean) {
        // Replaces rather than appends, so repeated refreshes never duplicate rows.
        if (mDataList != null) mDataList.clear();
        mDataList.addAll(bean.getData());
        mAdapter.notifyDataSetChanged();
        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);
        refresh.setEnabled(true);
    }

    @Override
    public void StopResh() {
        refresh.finishRefresh();
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A null adapter means initView has not built the list yet, so there is nothing to reload
        // into.
        if (mAdapter == null) return;
        clearData();
        ShowLoadView();
        mPresenter.getSelectAddressData(mApp.getIntances().getUid(), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK with request code 1 is handled: the child's address is re-sent under
            // the same key and this screen finishes, so the pick passes straight through to this
            // screen's own caller.
            if (requestCode == 1) {
                AdressItemBean selectAdressBean = (AdressItemBean) data.getSerializableExtra("selectAdressBean");
                Intent intent = new Intent();
                intent.putExtra("selectAdressBean",selectAdressBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }


    public SelectAddressPrensenter getSelectAddressPrensenter() {
        return mPresenter;
    }

}
