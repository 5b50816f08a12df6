/*
 * Confirms a points exchange for one item, passed in as the "goods" parcelable extra, by showing
 * its picture, name and point cost. When the item's is_address flag is "1", a delivery-address
 * block is shown as well. The presenter's default-address lookup fills that block first, and
 * picking an address in SelectAdressActivity can replace it; either path stores the id in
 * address_id. The action button sends the goods id, address id and remark to the presenter's
 * score_pay. On success the screen reports RESULT_OK, opens the matching course page and closes.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScoreGoodsDetailsBean;
import com.baijiayun.sihaigongkao.mvp.contract.ScoreOrderContract;
import com.baijiayun.sihaigongkao.mvp.presenter.ScoreOrderPresenter;
import com.baijiayun.sihaigongkao.ui.CourseInfoActivity;
import com.baijiayun.sihaigongkao.ui.FaceCourseInfoNActivity;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.AdressBean;
import com.bralabex.wheateandtest.bean.AdressItemBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.ui.SelectAdressActivity;
import com.bralabex.wheateandtest.util.GlideApp;

public class ScoreOrderActivity extends MvpActivity<ScoreOrderPresenter> implements ScoreOrderContract.View {

    private TopBarView top_bar;
    private ConstraintLayout cl_address;
    private TextView tv_no_address;
    private Group group_address;
    private TextView tv_address_name;
    private TextView tv_address_phone;
    private TextView tv_address_detail;
    private ImageView iv_goods_pic;
    private TextView tv_goods_name;
    private TextView tv_goods_num;
    private TextView tv_use_score;
    private EditText et_remark;
    private TextView tv_action;
    /**
     * Item being exchanged; it is read in initView and used again when submitting and when opening
     * the course afterwards.
     */
    private ScoreGoodsDetailsBean goods;
    /**
     * Stays null until a default or picked address arrives, and the submit check depends on that.
     */
    private String address_id;
    /**
     * Starts as an empty string, so an item without is_attend_class data is treated as not needing
     * delivery.
     */
    private String is_address = "";

    @Override
    protected ScoreOrderPresenter onCreatePresenter() {
        return new ScoreOrderPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_score_order);
        top_bar = findViewById(R.id.top_bar);
        cl_address = findViewById(R.id.cl_address);
        tv_no_address = findViewById(R.id.tv_no_address);
        group_address = findViewById(R.id.group_address);
        tv_address_name = findViewById(R.id.tv_address_name);
        tv_address_phone = findViewById(R.id.tv_address_phone);
        tv_address_detail = findViewById(R.id.tv_address_detail);
        iv_goods_pic = findViewById(R.id.iv_goods_pic);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_num = findViewById(R.id.tv_goods_num);
        tv_use_score = findViewById(R.id.tv_use_score);
        et_remark = findViewById(R.id.et_remark);
        tv_action = findViewById(R.id.tv_action);
        goods = getIntent().getParcelableExtra("goods");
        // is_attend_class may be missing, in which case is_address keeps its empty default.
        if (goods.getIs_attend_class() != null) {
            is_address = goods.getIs_attend_class().getIs_address();
        }
        if (TextUtils.equals("1", is_address)) {
            cl_address.setVisibility(View.VISIBLE);
            // Shows the no-address prompt until the default-address lookup answers.
            tv_no_address.setVisibility(View.VISIBLE);
            group_address.setVisibility(View.GONE);
            mPresenter.getDefaultAddress();
        } else {
            cl_address.setVisibility(View.GONE);
        }
        GlideApp.with(ScoreOrderActivity.this).load(goods.getCourse_img())
                .placeholder(R.drawable.img_place_course_list)
                .into(iv_goods_pic);
        tv_goods_name.setText(goods.getCourse_name());
        tv_goods_num.setText(goods.getScore()+"积分");
        tv_use_score.setText(goods.getScore());
    }

    @Override
    protected void setListener() {
        top_bar.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "订单确认");
        cl_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScoreOrderActivity.this, SelectAdressActivity.class);
                intent.putExtra("selectAdress", true);
                // Request code 99 is matched in onActivityResult to read back the chosen address.
                startActivityForResult(intent, 99);
            }
        });
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission only when delivery is required and no address id has been set;
                // items that need no delivery send a null address id.
                if (TextUtils.equals("1", is_address) && address_id == null) {
                    showToast("请选择收货地址");
                } else {
                    String remark = et_remark.getText().toString().trim();
                    // A remark made only of whitespace is sent as an empty string; any other
                    // remark is sent as typed, without the trim.
                    mPresenter.score_pay(goods.getId(), address_id,
                            TextUtils.isEmpty(remark)?"":et_remark.getText().toString());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // Reads the address picked in SelectAdressActivity under "selectAdressBean" and
            // overwrites any default address shown earlier.
            AdressItemBean bean = (AdressItemBean) data.getSerializableExtra("selectAdressBean");
            address_id = bean.getAddress_id();
            tv_no_address.setVisibility(View.GONE);
            group_address.setVisibility(View.VISIBLE);
            tv_address_name.setText("收件人:" + bean.getConsignee());
            tv_address_phone.setText(bean.getConsignee_tel());
            tv_address_detail.setText(bean.getArea() + bean.getAddress());
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void getDefaultAddress(AdressBean bean) {
        // A null data object means there is no default address, so the prompt stays visible and
        // address_id stays unset.
        AdressBean.DataBean data = bean.getData();
        if (data != null) {
            address_id = data.getAddress_id();
            tv_no_address.setVisibility(View.GONE);
            group_address.setVisibility(View.VISIBLE);
            tv_address_name.setText("收件人:" + data.getConsignee());
            tv_address_phone.setText(data.getConsignee_tel());
            tv_address_detail.setText(data.getArea() + data.getAddress());
        } else {
            tv_no_address.setVisibility(View.VISIBLE);
            group_address.setVisibility(View.GONE);
        }
    }

    @Override
    public void score_pay(boolean success) {
        if (success) {
            showToast("兑换成功");
            // Setting RESULT_OK before finish lets the caller refresh its own data.
            setResult(Activity.RESULT_OK);
            jump2Course();
            finish();
        }
    }

    private void jump2Course() {
        String course_id = goods.getCourse_id();
        String course_type = goods.getCourse_type();
        Intent intent = new Intent();
        // Course types "1", "2" and "6" open CourseInfoActivity with both the id and the type, and
        // "3" opens FaceCourseInfoNActivity with only the id. Any other type opens nothing, but
        // the screen still closes after a successful exchange.
        if (TextUtils.equals("1", course_type) || TextUtils.equals("2", course_type) || TextUtils.equals("6", course_type)) {
            //网课
            intent.putExtra("courseId", course_id);
            intent.putExtra("course_type", course_type);
            intent.setClass(this, CourseInfoActivity.class);
            startActivity(intent);
        } else if (TextUtils.equals("3", course_type)) {
            //面授课
            intent.putExtra("FaceId", course_id);
            intent.setClass(this, FaceCourseInfoNActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected boolean useStatusBarLightMode() {
        return false;
    }

    @Override
    public void stopRefresh() {

    }
}
