/*
 * Binds homework task rows: the title, labelled start and end times, an action button and a type
 * tag. The button text depends on the submitted and expired flags, and its colors depend on
 * whether the end time has passed. The tag is shown only for work type 2.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CourseTaskBean;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class CourseTaskAdapter extends BaseQuickAdapter<CourseTaskBean, BaseViewHolder> {

    public CourseTaskAdapter(ArrayList<CourseTaskBean> results) {
        super(R.layout.item_course_task, results);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTaskBean bean) {
        // A null or empty time becomes an empty string, so the label never shows the word null.
        helper.setText(R.id.course_task_name_tv, bean.getTitle())
                .setText(R.id.course_task_endime_tv, "结束时间：" + (TextUtils.isEmpty(bean.getEnd_time())?"":bean.getEnd_time()))
                .setText(R.id.course_task_startime_tv, "开始时间：" + (TextUtils.isEmpty(bean.getStart_time())?"":bean.getStart_time()));
        TextView tv = (TextView) helper.getView(R.id.course_task_type_tv);
        // The button shows the viewing label when either flag equals 1. This choice is separate
        // from the color check below, so an expired flag with a future end time gives the viewing
        // label in active colors.
        if ( bean.getHas_submit() ==1 || bean.getIs_expire()==1)
            tv.setText("查看作业");
        else
            tv.setText("做作业");

        // grey out the button once the end time has passed
        if (!TextUtils.isEmpty(bean.getEnd_time()) && TimeUtils.getTimeSpanByNow(bean.getEnd_time(), TimeConstants.SEC) <= 0) {
            // getTimeSpanByNow parses the end time with the library's default pattern and returns
            // the seconds from now to that time. Zero or a negative result means the end time is
            // now or past, which selects the gray style.
            tv.setTextColor(Color.parseColor("#ffffff"));
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.radius_16_bg_bfbfbf));
        } else {
            tv.setTextColor(Color.parseColor("#33B181"));
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.radius_16_bg_33b181));
        }
        // setGone with true shows the tag, which happens only when the work type is 2; every other
        // type hides it.
        helper.setGone(R.id.course_task_name_type_tag,bean.getWork_type()==2?true:false);
    }
}
