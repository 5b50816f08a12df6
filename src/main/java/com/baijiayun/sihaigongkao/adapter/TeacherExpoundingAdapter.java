/*
 * Renders course rows in courselist_item, choosing the price line, description and title badge by
 * course kind: linked products (relation_status "-1"), normal courses (pin_is 0) and group-buy
 * courses (pin_is 1). Within each kind, the typeItem given to the constructor picks which
 * description field fills the detail line and whether prices carry a deposit prefix. Each bind
 * first resets the shared price and description views, since rows are recycled and later branches
 * set only some of them. An item matching none of the three kinds keeps that reset: empty price
 * and description.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CourseListData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class TeacherExpoundingAdapter extends BaseQuickAdapter<CourseListData.CourseListBean, BaseViewHolder> {
    /**
     * 列表类型,决定简介和价格的显示方式
     */
    private int typeItem;
    /**
     * typeItem is fixed for the adapter's lifetime. Values 1 and 2 show describe_details, 3 shows
     * course_des with deposit wording, and 4 shows the correction way, which only the normal and
     * group-buy branches handle.
     */
    public TeacherExpoundingAdapter(int typeItem,List<CourseListData.CourseListBean> list) {
        super(R.layout.courselist_item, list);
        this.typeItem =typeItem;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListData.CourseListBean item) {
        ImageView ivCover = helper.getView(R.id.course_src);
        TextView tvName = helper.getView(R.id.course_title);
        TextView tvDes = helper.getView(R.id.detail);
        TextView tvBuyNum = helper.getView(R.id.course_num);
        TextView tvPinPrice = helper.getView(R.id.pin_price);
        TextView tvCoursePrice = helper.getView(R.id.course_price);
        // The second price view starts visible; the normal-course branch hides it again unless the
        // promotional price applies.
        tvCoursePrice.setVisibility(View.VISIBLE);

        // Clearing all three texts first keeps a recycled row from showing another course's price
        // or description when a branch below leaves one untouched, as the default typeItem case
        // does.
        tvCoursePrice.setText("");
        tvDes.setText("");
        tvPinPrice.setText("");

        GlideApp.with(mContext)
                .load(item.getCourse_cover())
                .placeholder(R.drawable.img_place_course_list)
                .into(ivCover);
        tvName.setText(item.getCourse_name());
        tvBuyNum.setText(item.getSold_number_front()+"人已购买");
        // The colour is reset to red on every bind because the free-course branches switch it to
        // the main colour.
        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_light));
        if (TextUtils.equals("-1",item.getRelation_status())){//关联产品
            // Equal minimum and maximum show a single price such as ¥99; otherwise a range with
            // the minimum first, such as ¥59-99.
            if (item.getRelation_max_price() == item.getRelation_min_price()){
                tvPinPrice.setText("¥" + item.getRelation_max_price());
            }else{
                tvPinPrice.setText("¥" + item.getRelation_min_price() + "-" + item.getRelation_max_price());
            }
            tvPinPrice.setTextSize(14);

            // For linked products typeItem only changes the description; 4 and any other value
            // fall to the default and leave it empty.
            switch (typeItem){
                case 1:
                case 2:
                    tvDes.setText(item.getDescribe_details());
                    break;
                case 3:
                    tvDes.setText(item.getCourse_des());
                    break;
                default:
                    tvDes.setText("");
                    break;
            }
        }else if (item.getPin_is() == 0){//正常课程
            // Normal courses show one price line in tvPinPrice and hide tvCoursePrice.
            tvPinPrice.setVisibility(View.VISIBLE);
            tvPinPrice.setTextSize(14);
            tvCoursePrice.setVisibility(View.GONE);

            switch (typeItem){
                case 1:
                case 2:
                    tvDes.setText(item.getDescribe_details());
                    // is_free is compared as the string "1"; a free course shows 免费 in the main
                    // colour instead of a price.
                    if("1".equals(item.getIs_free())){
                        tvPinPrice.setText("免费");
                        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                    }else{
                        tvPinPrice.setText("¥" + item.getPrice());
                    }
                    break;
                // Type 3 prefixes the price with 订金, with the same free handling.
                case 3:
                    tvDes.setText(item.getCourse_des());
                    if("1".equals(item.getIs_free())){
                        tvPinPrice.setText("订金:免费");
                        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                    }else{
                        tvPinPrice.setText("订金:¥" + item.getPrice());
                    }
                    break;
                case 4:
                    // Only a correct_way of "1" or "2" sets text; any other value leaves the
                    // description empty from the reset above.
                    if("1".equals(item.getCorrect_way())){
                        tvDes.setText("文字批改");
                    }else if("2".equals(item.getCorrect_way())){
                        tvDes.setText("视频批改");
                    }
                    if("1".equals(item.getIs_free())){
                        tvPinPrice.setText("免费");
                        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                    }else{
                        tvPinPrice.setText("¥" + item.getPrice());
                    }
                    break;
                default:
                    break;
            }

            // A promotional course overrides the price layout the switch just set. The title gets
            // a badge, and both price views show: the regular price in tvCoursePrice and the sale
            // price, at a smaller size, in tvPinPrice. This runs after the switch, so its texts
            // win.
            if ("1".equals(item.getIs_publicity())){//宣传价
                SpannableStringBuilder builder = new SpannableStringBuilder()
                        .append("  ")
                        .append(item.getCourse_name());
                // The two leading spaces give the ImageSpan a character to replace. The span
                // covers index 0 to 1, so the first space becomes the badge and the second
                // separates it from the name.
                ImageSpan imageSpan = new ImageSpan(mContext,R.drawable.ic_text_xuan, DynamicDrawableSpan.ALIGN_BASELINE);
                builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvName.setText(builder);

                tvCoursePrice.setVisibility(View.VISIBLE);
                tvPinPrice.setVisibility(View.VISIBLE);
                tvPinPrice.setTextSize(13);
                tvCoursePrice.setText("¥" + item.getPrice());
                tvPinPrice.setText("宣传价 ¥" + item.getSale_price());
            }
        }else if (item.getPin_is() == 1){//拼团课程
            // Group-buy courses always badge the title and show the group price from pin_data in
            // tvPinPrice, with the regular or deposit price in tvCoursePrice. pin_data must be
            // non-null here or the bind throws.
            SpannableStringBuilder builder = new SpannableStringBuilder()
                    .append("  ")
                    .append(item.getCourse_name());
            ImageSpan imageSpan = new ImageSpan(mContext,R.drawable.ic_text_pin, DynamicDrawableSpan.ALIGN_BASELINE);
            builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvName.setText(builder);
            tvPinPrice.setVisibility(View.VISIBLE);
            tvCoursePrice.setVisibility(View.VISIBLE);
            tvPinPrice.setTextSize(13);
            tvPinPrice.setText("拼团价 ¥" + item.getPin_data().getPrice());


            switch (typeItem){
                case 1:
                case 2:
                    tvDes.setText(item.getDescribe_details());
                    // In this branch the free text goes into tvCoursePrice, while the main colour
                    // is applied to tvPinPrice, the group-price line.
                    if("1".equals(item.getIs_free())){
                        tvCoursePrice.setText("免费");
                        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                    }else{
                        tvCoursePrice.setText("¥" + item.getPrice());
                    }
                    break;
                case 3:
                    tvDes.setText(item.getCourse_des());
                    if("1".equals(item.getIs_free())){
                        tvCoursePrice.setText("订金:免费");
                        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                    }else{
                        tvCoursePrice.setText("订金:¥" + item.getPrice());
                    }
                    break;
                case 4:
                    if("1".equals(item.getCorrect_way())){
                        tvDes.setText("文字批改");
                    }else if("2".equals(item.getCorrect_way())){
                        tvDes.setText("视频批改");
                    }
                    if("1".equals(item.getIs_free())){
                        tvCoursePrice.setText("免费");
                        tvPinPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                    }else{
                        tvCoursePrice.setText("¥" + item.getPrice());
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
