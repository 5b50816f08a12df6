/*
 * Shows one exchange record, passed in as the "details" serializable extra: a status label, the
 * item's picture, name and point cost, an optional delivery block and an order summary. Both text
 * blocks are built line by line with setMsg, which skips empty values, so a missing field produces
 * no labelled line at all. onCreate sets the layout itself and then runs initView and setListener.
 */
package com.baijiayun.sihaigongkao.ui.potins;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScorePayHistoryBean;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BaseActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ScorePayHistoryDetailsActivity extends BaseActivity {

    /**
     * Record to display; it is read from the intent before any view is filled.
     */
    private ScorePayHistoryBean details;
    private TopBarView top_bar;
    private TextView tv_status;
    private ImageView iv_goods;
    private TextView tv_goods_name;
    private TextView tv_goods_price;
    private TextView tv_address_info;
    private TextView tv_order_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_pay_history_details);
        initView(savedInstanceState);
        setListener();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        details = (ScorePayHistoryBean) getIntent().getSerializableExtra("details");
        top_bar = findViewById(R.id.top_bar);
        tv_status = findViewById(R.id.tv_status);
        iv_goods = findViewById(R.id.iv_goods);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_goods_price = findViewById(R.id.tv_goods_price);
        tv_address_info = findViewById(R.id.tv_address_info);
        tv_order_info = findViewById(R.id.tv_order_info);
        String status = details.getStatus();
        // Shifts the server status down by one ("1" to "0", "2" to "1", "3" to "2", anything else
        // to "-1"), and the second switch picks the label. So "1" shows 兑换成功, "2" shows 兑换中, "3"
        // shows 已退回积分, and an unknown value shows an empty label.
        switch (status) {
            case "1":
                status = "0";
                break;
            case "2":
                status = "1";
                break;
            case "3":
                status = "2";
                break;
            default:
                status = "-1";
                break;
        }
        switch (status) {
            case "0":
                tv_status.setText("兑换成功");
                break;
            case "1":
                tv_status.setText("兑换中");
                break;
            case "2":
                tv_status.setText("已退回积分");
                break;
            default:
                tv_status.setText("");
                break;
        }
        GlideApp.with(ScorePayHistoryDetailsActivity.this).load(details.getCourse_img())
                .placeholder(R.drawable.img_place_course_list)
                .into(iv_goods);
        tv_goods_name.setText(details.getCourse_name());
        tv_goods_price.setText(details.getScore() + "积分");

        // The delivery block appears only when is_address is "1", and receive_address is read only
        // in that case.
        if (TextUtils.equals("1", details.getIs_address())) {
            tv_address_info.setVisibility(View.VISIBLE);
            ScorePayHistoryBean.ReceiveAddressBean addr = details.getReceive_address();
            StringBuilder addressInfo = new StringBuilder();
            setMsg(addressInfo, addr.getName(), "收货人　：");
            setMsg(addressInfo, addr.getPhone(), "联系电话： ");
            // The address line is written every time, even if all of its parts are empty, unlike
            // the lines added through setMsg.
            addressInfo.append("收货地址： ");
            addressInfo
                    .append(addr.getProvince())
                    .append(addr.getCity())
                    .append(addr.getCounty())
                    .append(addr.getDetail());

            addressInfo.append("\n");
            setMsg(addressInfo, details.getLogistics_name(), "物流公司： ");
            setMsg(addressInfo, details.getLogistics_code(), "物流单号： ");

            // Each line in the block ends in "\n", so deleting the final character strips only the
            // trailing newline; for example "a\nb\n" becomes "a\nb".
            int end = addressInfo.length();
            if (end > 1) addressInfo.delete(end - 1, end);
            tv_address_info.setText(addressInfo);
        } else {
            tv_address_info.setVisibility(View.GONE);
        }

        StringBuilder order_info = new StringBuilder();
        setMsg(order_info, details.getScore(), "使用积分： ");
        setMsg(order_info, formatTime(details.getCreate_time()), "下单时间： ");
        setMsg(order_info, details.getRemark(), "备注　　： ");
        tv_order_info.setText(order_info);
    }

    /**
     * Appends the name label, the data and a newline to payload, or appends nothing when data is
     * null or empty.
     */
    private void setMsg(StringBuilder payload, String data, String name) {
        if (TextUtils.isEmpty(data)) return;
        payload.append(name)
                .append(data)
                .append("\n");
    }

    @Override
    protected void setListener() {
        top_bar.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, "兑换记录");
    }

    private String formatTime(long create_time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // create_time holds seconds and is multiplied by 1000 for the millisecond Date
        // constructor, so 90 becomes 90000 ms; the text uses the device's default time zone and
        // locale.
        return format.format(new Date(create_time * 1000));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
}
