/*
 * Collects a consignee name, phone number, region and street address, and saves them as a new
 * address. When the screen is launched with an "adressBean" extra, it saves them as an update of
 * that address instead. initView pre-fills the form from that extra, and the top bar's save button
 * validates the fields and hands them to the presenter. The presenter later calls back into
 * showErrorMsg, the dialog methods, getPCASuccess or finishActivity. Tapping the region row asks
 * the presenter for province/city/area data, which is shown in SelectAddressPop. With a true
 * "selectAdress" extra, finishing returns the edited address to the caller instead of just
 * closing.
 */
package com.bralabex.wheateandtest.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.AdressItemBean;
import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.mvp.contranct.CreateAddressContract;
import com.bralabex.wheateandtest.mvp.presenter.CreateAddressPresenter;
import com.bralabex.wheateandtest.util.PhoneUtils;
import com.bralabex.wheateandtest.view.SelectAddressPop;

public class CEAddActivity extends MvpActivity<CreateAddressPresenter> implements CreateAddressContract.CreateAddressView, View.OnClickListener {

    private EditText consignee, phoneNum, detailAddress;
    private TextView adress;
    private TopBarView topBarView;
    private RelativeLayout adressRl;
    /**
     * Last picked region parts; province and city keep a trailing comma so that joining them gives
     * e.g. "P,C,A", and they are passed back to the picker in that form.
     */
    private String province, city, area;
    /**
     * Reached only through the accessors below; nothing else in this class reads or writes them.
     */
    private int mAPosion, mCPosion, mPPosion;
    private CheckBox is_check;
    /**
     * Set from the "selectAdress" extra; finishActivity uses it to choose between returning a
     * result and simply closing.
     */
    private boolean selectAdress = false;
    private View rootView;
    /**
     * Address being edited; assigned only when the "adressBean" extra exists, then used for its id
     * on update and as the object that finishResult fills and returns.
     */
    private AdressItemBean adressBean;

    @Override
    protected CreateAddressPresenter onCreatePresenter() {
        return new CreateAddressPresenter(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflated by hand and kept in rootView; it must be set as content before any of the view
        // lookups below can find their views.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_ce_address, null);
        setContentView(rootView);
        consignee = findViewById(R.id.edit_consignee);
        phoneNum = findViewById(R.id.edit_phone_num);
        adress = findViewById(R.id.edit_adress);
        detailAddress = findViewById(R.id.edit_detail_address);
        is_check = findViewById(R.id.is_check);

        topBarView = getViewById(R.id.update_title);
        topBarView.showRMore("添加地址", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure with a toast: name present,
                // phone present, phone format per PhoneUtils.isMobileNO, region chosen, street
                // address present.
                if (TextUtils.isEmpty(consignee.getText())) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (TextUtils.isEmpty(phoneNum.getText())) {
                    showToast("请输入联系电话");
                    return;
                }
                if (!PhoneUtils.isMobileNO(phoneNum.getText().toString())) {
                    showToast("手机号码格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(adress.getText())) {
                    showToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress.getText())) {
                    showToast("请输入详细地址");
                    return;
                }
                // The same extra that pre-fills the form chooses update, with the existing address
                // id, over create; the checkbox maps to "1" for default and "0" otherwise.
                if (getIntent().hasExtra("adressBean")) {
                    mPresenter.updateAdd(consignee.getText().toString(),
                            adress.getText().toString(), phoneNum.getText().toString(),
                            detailAddress.getText().toString(),adressBean.getAddress_id(),
                            is_check.isChecked() ? "1" : "0");
                } else {
                    mPresenter.CreateAdd(consignee.getText().toString(),
                            adress.getText().toString(), phoneNum.getText().toString(),
                            detailAddress.getText().toString(),
                            is_check.isChecked() ? "1" : "0");
                }

            }
        });

        adressRl = getViewById(R.id.adressRl);
        adressRl.setOnClickListener(this);

        // Pre-filling runs after the top bar is set up, so the title can be switched to the edit
        // title here.
        if (getIntent().hasExtra("adressBean")) {
            adressBean = (AdressItemBean) getIntent().getSerializableExtra("adressBean");
            consignee.setText(adressBean.getConsignee());
            phoneNum.setText(adressBean.getConsignee_tel());
            detailAddress.setText(adressBean.getAddress());
            adress.setText(adressBean.getArea());
            // Only the exact string "1" checks the default box; any other value leaves it
            // unchecked.
            if (adressBean.getIs_default().equals("1")) {
                is_check.setChecked(true);
            } else {
                is_check.setChecked(false);
            }

            topBarView.setTitleText("修改地址");
        }
        if (getIntent().hasExtra("selectAdress")) {
            selectAdress = getIntent().getBooleanExtra("selectAdress", false);
        }

        setListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.adressRl:
                //收货地址
                mPresenter.getPCAB();
                break;
        }

    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadDialog(String load) {
        showLoadingDialog(load);

    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();

    }

    @Override
    public void finishActivity() {
        // Called by the presenter after a save; in selection mode the result carries the form
        // values, otherwise the screen just closes.
        if (selectAdress) {
            finishResult();
        } else {
            finish();
        }

    }

    /**
     * Copies the current form into adressBean so the caller sees the saved values (checkbox on
     * gives is_default "1"), then returns the bean under "selectAdressBean" with RESULT_OK.
     */
    public void finishResult() {
        Intent intent = new Intent();
        adressBean.setConsignee(consignee.getText().toString());
        adressBean.setConsignee_tel(phoneNum.getText().toString());
        adressBean.setAddress(detailAddress.getText().toString());
        adressBean.setArea(adress.getText().toString());
        adressBean.setIs_default(is_check.isChecked() ? "1" : "0");
        intent.putExtra("selectAdressBean", adressBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getPCASuccess(PCABean bean) {
        // Picking p="A", c="B", a="C" stores "A,", "B," and "C" and shows "A,B,C"; the stored
        // parts are handed to the picker before it shows, so a reopened picker receives the
        // previous choice.
        SelectAddressPop pop = new SelectAddressPop(bean);
        pop.setSelectAddresFinish(new SelectAddresFinish() {
            @Override
            public void finish(String p, String c, String a) {
                province = p + ",";
                city = c + ",";
                area = a;
                adress.setText(province + city + area);
            }
        });
        pop.setAddress(province, city, area);
        pop.show(getSupportFragmentManager(), "address");
    }

    /**
     * Callback the picker uses to report the chosen province, city and area names.
     */
    public interface SelectAddresFinish {
        void finish(String province, String city, String area);
    }

    public int getmPPosion() {
        return mPPosion;
    }

    public void setmPPosion(int mPPosion) {
        this.mPPosion = mPPosion;
    }

    public int getmCPosion() {
        return mCPosion;
    }

    public void setmCPosion(int mCPosion) {
        this.mCPosion = mCPosion;
    }

    public int getmAPosion() {
        return mAPosion;
    }

    public void setmAPosion(int mAPosion) {
        this.mAPosion = mAPosion;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
