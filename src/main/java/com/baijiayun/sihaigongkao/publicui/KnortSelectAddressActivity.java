/*
 * Shows a three-column grid of exam regions, lets the user pick one and sends the choice to the
 * server through the presenter. initView creates the shared `lists` and its adapter, then asks the
 * presenter for regions. showAddress refills that same list and highlights the region already
 * stored for the user. Item clicks and the adapter's callback both set mSelectedBean, and the
 * confirm button posts it. When the presenter calls ToView, the choice is saved into the cached
 * login data, then either the main screen opens or a ResultAddressEvent is posted, and the screen
 * finishes.
 */
package com.baijiayun.sihaigongkao.publicui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.RclKnortSelectAddressAdapter;
import com.baijiayun.sihaigongkao.ui.MainActivity1;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;
import com.bralabex.wheateandtest.bean.LoginData;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.event.ResultAddressEvent;
import com.bralabex.wheateandtest.mApp;
import com.bralabex.wheateandtest.mvp.contranct.KnortSelectAddressContranct;
import com.bralabex.wheateandtest.mvp.presenter.KnortSelectAddressPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KnortSelectAddressActivity extends MvpActivity<KnortSelectAddressPresenter> implements KnortSelectAddressContranct.KnortSelectAddressView {
    private RecyclerView recyc;
    private List<KnortSelectAddressBean.KnortSelectAddressData> lists;
    private RclKnortSelectAddressAdapter mAdapter;
    /**
     * Stays null until the user taps an item or the adapter reports a selection; confirm refuses
     * to post while it is null, and ToView reads its name and id.
     */
    private KnortSelectAddressBean.KnortSelectAddressData mSelectedBean;
    private TopBarView mTopBarView;
    private TextView tv_confirm;
    /**
     * Read from the "jump2Main" intent extra (false when absent); LoginActivity.ToSelectAddress
     * sets it to true.
     */
    private boolean jump2Main;

    @Override
    protected KnortSelectAddressPresenter onCreatePresenter() {
        return new KnortSelectAddressPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_knort);
        mTopBarView = getViewById(R.id.knort_tb);
        mTopBarView.showLBackATitle(v->finish(),"");
        recyc = getViewById(R.id.recyc);
        tv_confirm = getViewById(com.baijiayun.live.ui.R.id.tv_confirm);
        jump2Main = getIntent().getBooleanExtra("jump2Main", false);
        recyc.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        lists = new ArrayList<>();
        // The cast holds because `lists` was just created as an ArrayList; the adapter shares this
        // list object, so showAddress only needs to clear and refill it before notifying.
        mAdapter = new RclKnortSelectAddressAdapter(this, (ArrayList<KnortSelectAddressBean.KnortSelectAddressData>) lists);
        recyc.setAdapter(mAdapter);

        mAdapter.setEmptyView(R.layout.empty_view, recyc);
        // The request is made after the adapter is attached, so showAddress always has a list and
        // adapter to fill.
        mPresenter.getAddressList();
    }

    @Override
    protected void setListener() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes into the shared list that showAddress keeps in step with the
            // adapter.
            KnortSelectAddressBean.KnortSelectAddressData TheBean = lists.get(position);
            mSelectedBean = TheBean;
            // Highlighting is keyed by exam name rather than position, so it matches the name
            // stored in the user info.
            mAdapter.setSelect_address(TheBean.getExam_name());
            mAdapter.notifyDataSetChanged();

        });

        // The lambda parameter shadows the field, hence the explicit this.
        mAdapter.setOnAddressSelected(mSelectedBean -> {
            this.mSelectedBean = mSelectedBean;
        });

        tv_confirm.setOnClickListener(v -> {
            if (mSelectedBean == null) {
                showToast("请选择报考地区");
            } else {
                mPresenter.postTestAddress(mSelectedBean.getExam_name(), mSelectedBean.getExam_id(), true);
            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void showAddress(List<KnortSelectAddressBean.KnortSelectAddressData> addressList) {
        lists.clear();
        // The stored region is highlighted only when user info exists and its exam name is
        // non-null and non-empty; otherwise the adapter's current highlight is left as is.
        if (mApp.getIntances().getUerInfo()!=null) {
            if (mApp.getIntances().getUerInfo().getUser_exam_name()!=null) {
                if (!mApp.getIntances().getUerInfo().getUser_exam_name().equals("")) {
                    mAdapter.setSelect_address(mApp.getIntances().getUerInfo().getUser_exam_name());
                }
            }
        }
        lists.addAll(addressList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void ShowErrorMsg(String msg) {
        hidLoading();
        showToast(msg);
    }

    @Override
    public void showLoading(String message) {
        showLoadingDialog(message);
    }

    @Override
    public void hidLoading() {
        hideLoadingDialog();
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void ToView(boolean isSave) {
        // Writes the chosen name and id into the cached login data and saves it, so the next
        // showAddress highlights this region.
        LoginData loginData = mApp.getIntances().getUerInfo();
        loginData.setUser_exam_name(mSelectedBean.getExam_name());
        loginData.setUser_exam_id(mSelectedBean.getExam_id());
        mApp.getIntances().saveUserInfo(loginData);
        // When opened from login, go on to the main screen; otherwise notify the opening screen
        // through EventBus.
        if (jump2Main) {
            Intent intent = new Intent(this, MainActivity1.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new ResultAddressEvent(mSelectedBean.getExam_name()));
        }
        finish();
    }

    @Override
    public void ShowLoadView() {
        showLoading("");
    }
}
