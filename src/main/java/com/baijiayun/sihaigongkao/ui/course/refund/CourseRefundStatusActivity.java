/*
 * Shows the state of one course refund request and lets the user cancel it, re-apply after a
 * failure, or reach customer service. Order details arrive as string extras. initView stores them
 * and asks the presenter for audit results by order id. The audit_results callback caches the
 * returned bean, fills the status, course and refund-detail text, and sets the action button from
 * the refund_status extra. Button clicks branch on that same code, and both a successful cancel
 * and a re-apply screen that returns 99 set result 99 and close this screen.
 */
package com.baijiayun.sihaigongkao.ui.course.refund;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseRefundStatusAdapter;
import com.baijiayun.sihaigongkao.bean.CourseRefundStatus;
import com.baijiayun.sihaigongkao.ext.UtilsExtKt;
import com.baijiayun.sihaigongkao.mvp.contract.CourseRefundStatusContract;
import com.baijiayun.sihaigongkao.mvp.presenter.CourseRefundStatusPresenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.BaseCommonBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.ui.LookImgActivity;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class CourseRefundStatusActivity extends MvpActivity<CourseRefundStatusPresenter> implements CourseRefundStatusContract.View {

    private String order_id;
    private String is_contract;
    private String refund_amount;
    private String course_name;
    private String course_cover;
    private String order_price;
    /**
     * Comes from the launching intent, not from the server response, and drives both the button
     * setup in audit_results and the click branching; switching on a String dereferences it, so it
     * must be non-null by the time either runs.
     */
    private String refund_status;
    private TopBarView topBarView;
    private TextView tv_status;
    private TextView tv_time;
    private ImageView iv_course;
    private TextView tv_course_name;
    private TextView tv_refund_info;
    private RecyclerView rv;
    private TextView tv_reApply;
    private TextView tv_service;
    private CourseRefundStatusAdapter mAdapter;
    /**
     * Image URLs shown in the grid; the item click listener indexes into this list by adapter
     * position, and it is only filled for status "3".
     */
    private ArrayList<String> mListData;

    @Override
    protected CourseRefundStatusPresenter onCreatePresenter() {
        return new CourseRefundStatusPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_course_refund_status);
        topBarView = findViewById(R.id.top_bar);
        tv_status = findViewById(R.id.tv_status);
        tv_time = findViewById(R.id.tv_time);
        iv_course = findViewById(R.id.iv_course);
        tv_course_name = findViewById(R.id.tv_course_name);
        tv_refund_info = findViewById(R.id.tv_refund_info);
        rv = findViewById(R.id.rv);
        tv_reApply = findViewById(R.id.tv_reApply);
        tv_service = findViewById(R.id.tv_service);
        mListData = new ArrayList<>();
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter is handed this list instance; audit_results later clears and refills it and
        // then calls notifyDataSetChanged instead of creating a new adapter.
        mAdapter=new CourseRefundStatusAdapter(mListData);
        rv.setAdapter(mAdapter);

        Intent intent=getIntent();
        order_id = intent.getStringExtra("order_id");
        is_contract = intent.getStringExtra("is_contract");
        refund_amount = intent.getStringExtra("refund_amount");
        course_name = intent.getStringExtra("course_name");
        course_cover = intent.getStringExtra("course_cover");
        order_price = intent.getStringExtra("order_price");
        refund_status = intent.getStringExtra("refund_status");

        // Issued once when the view is built; bean stays null until the response arrives, so the
        // action button does nothing before then.
        mPresenter.audit_results(order_id);

    }

    @Override
    protected void setListener() {
        topBarView.showLBackATitle(v -> {
            finish();
        }, "退费详情");
        tv_reApply.setOnClickListener(v -> {
            if(bean==null){
                return;
            }
            // "1" and "2" both offer cancelling, "3" does nothing (the button is hidden in that
            // state), "4" opens the refund form again, and any other code is ignored.
            switch (refund_status) {
                case "1": {
                    showCancelApplyDialog();
                    break;
                }
                case "2": {
                    showCancelApplyDialog();
                    break;
                }
                case "3": {
                    break;
                }
                case "4": {
                    // Forwards the same extras this screen was started with, plus any earlier
                    // payment screenshots as "uploadImgs"; request code 99 is what
                    // onActivityResult matches.
                    Intent intent = new Intent(this, CourseRefundActivity.class);
                    intent.putExtra("order_id", order_id);
                    intent.putExtra("is_contract", is_contract);
                    intent.putExtra("refund_amount", refund_amount);
                    intent.putExtra("course_name", course_name);
                    intent.putExtra("course_cover", course_cover);
                    intent.putExtra("order_price", order_price);
                    intent.putExtra("refund_status", refund_status);
                    if(bean!=null){
                        List<String> payment_screenshots = bean.getPayment_screenshots();
                        if(payment_screenshots!=null && !payment_screenshots.isEmpty()){
                            // Copied into an ArrayList because putStringArrayListExtra takes that
                            // concrete type, while the bean exposes a List.
                            intent.putStringArrayListExtra("uploadImgs",new ArrayList<>(payment_screenshots));
                        }
                    }
                    startActivityForResult(intent, 99);
                    break;
                }
            }
        });

        tv_service.setOnClickListener(v -> {
            UtilsExtKt.jump2Service(this);
        });

        // Opens the full image viewer for the URL at the tapped grid position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, LookImgActivity.class);
            intent.putExtra("url", mListData.get(position));
            startActivity(intent);
        });
    }

    /**
     * Only the first button ("确定") sends the cancel request, using the refund id from the cached
     * bean; the second button's handler is empty, so it only dismisses the dialog.
     */
    private void showCancelApplyDialog() {
        showMdDiaLog("提示", "您确定要取消申请退费吗？",
                new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        mPresenter.cancelApply(bean.getRefund_id());
                    }

                    @Override
                    public void onSecond() {

                    }
                },
                new String[]{"确定", "取消"});
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 99 from the refund form is passed on, so the opener gets one signal whether
        // the user cancelled here or re-applied; any other result leaves this screen open with its
        // current data.
        if (requestCode == 99 && resultCode == 99) {
            setResult(99);
            finish();
        }
    }

    /**
     * Latest audit result, null until audit_results runs; the click handler and the cancel dialog
     * both read it.
     */
    private CourseRefundStatus bean;

    @Override
    public void audit_results(CourseRefundStatus bean) {
        this.bean=bean;
        tv_status.setText(bean.getRefund_statusname());
        // Cover image and course name come from the intent extras, not from the response.
        GlideApp.with(this)
                .load(course_cover)
                .placeholder(R.drawable.img_place_course_details)
                .into(iv_course);
        tv_course_name.setText(course_name);
        // This local shadows the refund_amount field: the text shows the server's amount, while
        // the field from the extras is what re-apply forwards.
        String refund_amount = bean.getRefund_amount();
        bean.getRefund_account();
        String createTime = bean.getCreateTime();
        String apply_reason = bean.getApply_reason();

        // Each line is added only when its value is non-empty and ends with a newline, e.g. amount
        // "100" with reason "x" and no time gives "申请金额：¥ 100\n申请原因： x\n".
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(refund_amount)) {
            sb.append("申请金额：¥ ")
                    .append(refund_amount)
                    .append("\n");
        }
        if (!TextUtils.isEmpty(createTime)) {
            sb.append("申请时间： ")
                    .append(createTime)
                    .append("\n");
        }
        if (!TextUtils.isEmpty(apply_reason)) {
            sb.append("申请原因： ")
                    .append(apply_reason)
                    .append("\n");
        }
        // Refund payout details are added only when the response includes this block; each of its
        // four fields is again skipped when empty.
        CourseRefundStatus.RefundCallbackBean refund_callback = bean.getRefund_callback();
        if (refund_callback!=null){
            String refund_fee = refund_callback.getRefund_fee();
            String refund_datetime = refund_callback.getRefund_datetime();
            String refund_id = refund_callback.getRefund_id();
            String refund_received_account = refund_callback.getRefund_received_account();
            if (!TextUtils.isEmpty(refund_fee)) {
                sb.append("退款金额：¥ ")
                        .append(refund_fee)
                        .append("\n");
            }
            if (!TextUtils.isEmpty(refund_datetime)) {
                sb.append("退款时间： ")
                        .append(refund_datetime)
                        .append("\n");
            }
            if (!TextUtils.isEmpty(refund_id)) {
                sb.append("退款单号： ")
                        .append(refund_id)
                        .append("\n");
            }
            if (!TextUtils.isEmpty(refund_received_account)) {
                sb.append("退款入款账户： ")
                        .append(refund_received_account)
                        .append("\n");
            }
        }


        // The button and time text follow the refund_status extra, while the status label above
        // uses the name from the response.
        switch (refund_status) {
        case "1": {
            tv_time.setText("");
            tv_reApply.setText("取消申请");
            tv_reApply.setVisibility(View.VISIBLE);
            break;
        }
        case "2": {
            tv_time.setText("");
            tv_reApply.setText("取消申请");
            tv_reApply.setVisibility(View.VISIBLE);
            break;
        }
        case "3": {
            // A finished refund shows its refund time, hides the button, adds a label line and
            // loads the refund screenshots into the grid.
            tv_time.setText(bean.getRefund_time());
            tv_reApply.setText("");
            tv_reApply.setVisibility(View.GONE);
            sb.append("退费凭证：")
                    .append("¥ ")
                    .append("\n");

            List<String> list = bean.getRefund_screenshots_list();
            mListData.clear();
            mListData.addAll(list);
            mAdapter.notifyDataSetChanged();
            break;
        }
        case "4": {
            // For a failed refund the time field shows the failure text instead of a time.
            tv_time.setText(bean.getRefund_failure());
            tv_reApply.setText("重新申请");
            tv_reApply.setVisibility(View.VISIBLE);
            break;
        }
        // Any unrecognised code clears the time text and hides the button.
        default: {
            tv_time.setText("");
            tv_reApply.setText("");
            tv_reApply.setVisibility(View.GONE);
        }
    }
        tv_refund_info.setText(sb);

    }

    @Override
    public void cancelApply(BaseCommonBean bean) {
        String msg = bean.getMsg();
        // Falls back to a fixed message when the server gives none, then returns the same result
        // code 99 that onActivityResult forwards.
        showToast(TextUtils.isEmpty(msg) ? "申请已取消" : msg);
        setResult(99);
        finish();
    }
}
