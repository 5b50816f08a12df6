/*
 * Binds course rows for a sectioned course list. The header and footer flags on each item decide
 * whether a section title, a divider or a bottom spacer is shown. Each row holds two nested
 * RecyclerViews: a flexbox of tag labels and a horizontal row of teachers. Their adapters are
 * created once per ViewHolder and refilled when the holder is reused. typeItem, fixed in the
 * constructor, picks the description field and the price layout. Prices are formatted by format
 * and styled by formatPrice.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.span.CenterAlignImageSpan;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.baijiayun.sihaigongkao.xApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.text.DecimalFormat;
import java.util.List;

public class CourseListAdapter extends BaseQuickAdapter<CourseListItemBean, CourseListAdapter.ViewHolder> {
    /**
     * typeItem 1 or 2 shows describe_details with the full pricing rules. typeItem 3 shows
     * course_des and only the plain or deposit price. Any other value leaves the description
     * empty.
     */
    private int typeItem;
    private DecimalFormat format;

    public CourseListAdapter(int typeItem, List<CourseListItemBean> data) {
        super(R.layout.item_course_list, data);
        this.typeItem = typeItem;
        // The pattern "0.##" drops trailing zeros and keeps up to two decimals, so 99.0 becomes
        // "99" and 12.5 becomes "12.5".
        format = new DecimalFormat("0.##");
    }

    @Override
    protected void convert(ViewHolder helper, final CourseListItemBean item) {
        LinearLayout itemLl_top = (LinearLayout) helper.getView(R.id.ll_top);
        View itemV_divider = helper.getView(R.id.v_divider);
        View itemV_bottom = helper.getView(R.id.v_bottom);
        TextView item_tv_section_name = (TextView) helper.getView(R.id.item_tv_section_name);
        TextView item_tv_course_name = (TextView) helper.getView(R.id.item_tv_course_name);
        TextView item_tv_course_info = (TextView) helper.getView(R.id.item_tv_course_info);
        RecyclerView item_rv_course_label = (RecyclerView) helper.getView(R.id.item_rv_course_label);
        RecyclerView item_rv_course_teacher = (RecyclerView) helper.getView(R.id.item_rv_course_teacher);
        TextView item_tv_sale_num = (TextView) helper.getView(R.id.item_tv_sale_num);
        TextView item_tv_old_price = (TextView) helper.getView(R.id.item_tv_old_price);
        TextView item_tv_price = (TextView) helper.getView(R.id.item_tv_price);
        //会员价
        TextView tv_vip_price = (TextView) helper.getView(R.id.tv_vip_price);
        // Member price is hidden at the start of every bind. It only becomes visible in the
        // non-type-3 branch below, so a recycled row does not keep an old value.
        tv_vip_price.setVisibility(View.GONE);
        // A header item opens a new section with its category name above the row. A footer item
        // closes the section, swapping the divider for the bottom spacer.
        if (item.isHeader()) {
            item_tv_section_name.setText(item.getCateName());
            itemLl_top.setVisibility(View.VISIBLE);
        } else {
            item_tv_section_name.setText("");
            itemLl_top.setVisibility(View.GONE);
        }
        if (item.isFooter()) {
            itemV_divider.setVisibility(View.GONE);
            itemV_bottom.setVisibility(View.VISIBLE);
        } else {
            itemV_divider.setVisibility(View.VISIBLE);
            itemV_bottom.setVisibility(View.GONE);
        }
        List<String> tagList = item.getTagList();
        // The nested adapters are kept on the custom ViewHolder. The layout manager and adapter
        // are attached only on the holder's first bind, and later binds just replace the data.
        if (helper.tagAdapter == null) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            item_rv_course_label.setLayoutManager(flexboxLayoutManager);
            helper.tagAdapter = new CourseListLabelAdapter(tagList);
            item_rv_course_label.setAdapter(helper.tagAdapter);
        } else {
            helper.tagAdapter.setNewData(tagList);
        }
        final List<TeacherIntroduceBean> lecturer_data = item.getLecturer_data();
        if (helper.teacherAdapter == null) {
            item_rv_course_teacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            helper.teacherAdapter = new CourseListTeacherAdapter(lecturer_data);
            item_rv_course_teacher.setAdapter(helper.teacherAdapter);
        } else {
            helper.teacherAdapter.setNewData(lecturer_data);
        }
        // The listener is set again on every bind because it captures this row's lecturer_data and
        // item. A listener from an earlier bind would open the wrong teacher.
        helper.teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherIntroduceBean teacherBean = lecturer_data.get(position);
                Intent in = new Intent(mContext, TeacherActivity.class);
                in.putExtra("teacherBean", teacherBean);
                in.putExtra("course_id", item.getCourse_id());
                in.putExtra("course_type", item.getCourse_type() + "");
                mContext.startActivity(in);
            }
        });
        item_tv_course_name.setText(item.getCourse_name());
        String sold_number_front = item.getSold_number_front();
        if (TextUtils.isEmpty(sold_number_front)) {
            // A null or empty purchase count is shown as zero buyers.
            item_tv_sale_num.setText("0人已购买");
        } else {
            item_tv_sale_num.setText(sold_number_front + "人已购买");
        }
        String courseInfo = "";
        switch (typeItem) {
            case 1:
            case 2:
                courseInfo = item.getDescribe_details();
                break;
            case 3:
                courseInfo = item.getCourse_des();
                break;
        }
        item_tv_course_info.setText(courseInfo);
        // The price color and the strike-through flag are reset before branching. Only the free
        // and time-limited cases change them, and reused views would otherwise keep that styling.
        item_tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_course_price_ff9920));
        item_tv_old_price.setPaintFlags(item_tv_old_price.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        // Type 3 uses a fixed 16 text size. It shows the price with "¥" when price_type is "2",
        // and with a deposit prefix otherwise.
        if (typeItem == 3) {
            item_tv_old_price.setText("");
            item_tv_price.setTextSize(16);
            if (TextUtils.equals("2", item.getPrice_type())) {
                item_tv_price.setText(formatPrice("¥", String.valueOf(item.getPrice())));
            } else {
                item_tv_price.setText(formatPrice("订金:¥", String.valueOf(item.getPrice())));
            }
        } else {
            // Pricing is checked in a fixed order: group-buy price, then publicity price, then
            // sale_type, then the plain price. Group-buy and publicity also put an icon before the
            // course name.
            if (item.getPin_is() == 1) {
                // This overwrites the plain name set above, so the plain name must be set first
                // for rows without an icon.
                doCourseName(item_tv_course_name, item.getCourse_name(), R.drawable.ic_text_pin);
                item_tv_old_price.setText("原价 ¥" + format(item.getOriginal_price()));
                item_tv_price.setText(formatPrice("拼团价 ¥", format(item.getPin_data().getPrice())));
            } else if (TextUtils.equals("1", item.getIs_publicity())) {//宣传状态
                doCourseName(item_tv_course_name, item.getCourse_name(), R.drawable.ic_text_xuan);
                item_tv_old_price.setText("原价 ¥" + format(item.getOriginal_price()));
                item_tv_price.setText(formatPrice("宣传价 ¥", format(item.getSale_price())));
            } else if (item.getSale_type() != null) {
                switch (item.getSale_type()) {
                    // Sale type "3" means free: there is no old price, and the price text uses the
                    // main color instead of the price color.
                    case "3":
                        item_tv_old_price.setText("");
                        item_tv_price.setText("免费");
                        item_tv_price.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
                        break;
                    case "2"://限时优惠
                        item_tv_old_price.setText("¥" + format(item.getOriginal_price()));
                        item_tv_old_price.getPaint().setAntiAlias(true);
                        // setFlags replaces all paint flags, leaving only strike-through and
                        // anti-aliasing. This is why the flag is cleared again at the start of
                        // each bind.
                        item_tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        item_tv_price.setText(formatPrice("¥", format(item.getCost_price())));
                        break;
                    // Type "1" and any unknown sale type show the original price alone.
                    case "1"://售价
                    default:
                        item_tv_old_price.setText("");
                        item_tv_price.setText(formatPrice("¥", format(item.getOriginal_price())));
                        break;
                }
            } else {
                item_tv_old_price.setText("");
                item_tv_price.setText(formatPrice("¥", format(item.getPrice())));
            }
            // Member price appears only when the course allows it and the global xApp.ev flag is
            // on. vip_price is shown as provided, without format.
            if (TextUtils.equals("1", item.getIs_member()) && xApp.ev) {
                tv_vip_price.setVisibility(View.VISIBLE);
                tv_vip_price.setText("会员价:¥ " + item.getVip_price());
            }
        }
    }

    //在课程名称左边加图标
    private void doCourseName(TextView itemTvCourseName, String course_name, @DrawableRes int lbtImage) {
        // Two spaces are added. The centered image span covers the first one, and the second
        // separates the icon from the name.
        String step = "  ";
        CharSequence name = course_name;
        SpannableStringBuilder spanString = new SpannableStringBuilder();
        spanString.append(step).append(name);
        CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(mContext, lbtImage);
        spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        itemTvCourseName.setText(spanString);
    }

    /**
     * 格式化金额样式
     */
    private SpannableStringBuilder formatPrice(CharSequence prefix, CharSequence payable) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(prefix).append(payable);
        int len = spannableStringBuilder.length();
        int prefixTextLen = prefix.length();
        // The prefix is drawn at 11sp and the amount at 16sp. For "¥" + "99", the length is 3 and
        // the prefix length is 1, so [0,1) is 11sp and [1,3) is 16sp.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(11, true), 0, prefixTextLen, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true), prefixTextLen, len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    private String format(double value) {
        return format.format(value);
    }

    /**
     * Besides the usual view lookups, each holder carries its own label and teacher adapters, so
     * they survive recycling.
     */
    public class ViewHolder extends BaseViewHolder {
        CourseListLabelAdapter tagAdapter;
        CourseListTeacherAdapter teacherAdapter;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
