/*
 * Binds purchased courses in the refund flow with a cover, name and price. If a refund exists, the
 * row also shows the refund status and a details action. Otherwise it hides the status and offers
 * an apply action.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CourseRefundListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class CourseTuiFeiListAdapter extends BaseQuickAdapter<CourseRefundListBean.DataBean, BaseViewHolder> {

    public CourseTuiFeiListAdapter(List<CourseRefundListBean.DataBean> data) {
        super(R.layout.item_course_tuifei_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseRefundListBean.DataBean item) {
        ImageView ivPic = helper.getView(R.id.item_iv_pic);
        TextView tvTitle = helper.getView(R.id.item_tv_title);
        TextView tvPrice = helper.getView(R.id.item_tv_price);
        TextView tvProgress = helper.getView(R.id.item_tv_progress);
        TextView tvAction = helper.getView(R.id.item_tv_action);

        tvTitle.setText(item.getCourse_name());
        // The price is shown after a currency sign and a space, exactly as the bean returns it.
        tvPrice.setText("¥ " + item.getOrder_price());
        GlideApp.with(mContext).load(item.getCourse_cover()).placeholder(R.drawable.img_place_course_details).into(ivPic);

        // TextUtils.equals handles null safely and matches only the exact string "1". A null, "0"
        // or any other value takes the apply branch.
        if (TextUtils.equals("1", item.getIs_refund())) {
            tvProgress.setVisibility(View.VISIBLE);
            tvProgress.setText(item.getRefund_statusname());
            tvAction.setText("查看详情");
        } else {
            tvProgress.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled row keeps no refund status from
            // an earlier course.
            tvProgress.setText("");
            tvAction.setText("申请退费");
        }
    }
}
