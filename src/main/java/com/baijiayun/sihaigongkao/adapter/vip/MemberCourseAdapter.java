/*
 * Binds course cards that show a name, description, sales, the original and member prices, and a
 * nested horizontal list of lecturers. onCreateDefViewHolder inflates the card itself so it can
 * set width and margins according to needReLayout before the holder is built. Tapping a lecturer
 * opens TeacherActivity with that lecturer and the card's course id and type.
 */
package com.baijiayun.sihaigongkao.adapter.vip;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseListTeacherAdapter;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;
import com.baijiayun.sihaigongkao.bean.TeacherIntroduceBean;
import com.baijiayun.sihaigongkao.ui.TeacherActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MemberCourseAdapter extends BaseQuickAdapter<CourseListItemBean, BaseViewHolder> {
    /**
     * Chosen once in the constructor; it applies to every holder this adapter creates.
     */
    private boolean needReLayout;

    public MemberCourseAdapter(List<CourseListItemBean> data, boolean needReLayout) {
        super(R.layout.item_vip_course, data);
        this.needReLayout = needReLayout;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with its parent, so getLayoutParams returns RecyclerView params
        // that can be changed.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_course, parent, false);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (needReLayout) {
            // With relayout, each card gets a fixed 300dp width with 4dp on the left and 16dp on
            // the right; otherwise the card is inset 16dp on the left, top and right with no
            // bottom margin.
            params.width = UIUtil.dip2px(mContext, 300);
            params.setMargins(UIUtil.dip2px(mContext, 4), 0, UIUtil.dip2px(mContext, 16), 0);
        } else {
            int margin = UIUtil.dip2px(mContext, 16);
            params.setMargins(margin, margin, margin, 0);
        }
        view.setLayoutParams(params);
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListItemBean item) {
        TextView tv_course_name = helper.getView(R.id.item_tv_course_name);
        TextView tv_course_info = helper.getView(R.id.item_tv_course_info);
        RecyclerView rv_course_teacher = helper.getView(R.id.item_rv_course_teacher);
        TextView tv_sale_num = helper.getView(R.id.item_tv_sale_num);
        TextView tv_price = helper.getView(R.id.item_tv_price);
        TextView tv_old_price = helper.getView(R.id.item_tv_old_price);

        tv_course_name.setText(item.getCourse_name());
        tv_course_info.setText(item.getDescribe_details());
        tv_sale_num.setText("已有" + item.getSold_number_front() + "人购买");
        tv_old_price.setText("单买价 ¥" + item.getOriginal_price());

        // Only the "会员价 ¥" prefix is set to 11dp, the true flag meaning dp units; the price digits
        // after it keep the view's own text size.
        SpannableStringBuilder priceStr = new SpannableStringBuilder("会员价 ¥").append(String.valueOf(item.getVip_price()));
        priceStr.setSpan(new AbsoluteSizeSpan(11, true), 0, "会员价 ¥".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(priceStr);

        List<TeacherIntroduceBean> teacherList = item.getLecturer_data();
        // A new layout manager and teacher adapter are attached on every bind, so a recycled card
        // always shows the current course's lecturers.
        rv_course_teacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CourseListTeacherAdapter teacheradapter = new CourseListTeacherAdapter(teacherList);
        rv_course_teacher.setAdapter(teacheradapter);

        teacheradapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener keeps this bind's teacherList and item, so the position maps to the
            // lecturer of the course being shown.
            TeacherIntroduceBean itemData = teacherList.get(position);
            Intent intent = new Intent(mContext, TeacherActivity.class);
            intent.putExtra("teacherBean", itemData);
            intent.putExtra("course_id", item.getCourse_id());
            // The course type is sent as a string, made by concatenating with an empty string.
            intent.putExtra("course_type", item.getCourse_type() + "");
            mContext.startActivity(intent);
        });
    }

}
