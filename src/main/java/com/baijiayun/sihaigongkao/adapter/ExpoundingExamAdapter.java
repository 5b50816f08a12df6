/*
 * Binds exam list entries to rows showing the name, schedule, sign-up counts, an optional course
 * button and a countdown to the exam start. Bound holders with a positive countdown are kept in
 * holderList together with their data position. notifyData later rewrites only the countdown text
 * of those holders from the items' current getCountDownTime values. Taps on both buttons reach the
 * caller through BaseQuickAdapter's child click listener.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExpoundingExamListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class ExpoundingExamAdapter extends BaseQuickAdapter<ExpoundingExamListBean.DataBean.ListsBean, ExpoundingExamAdapter.ViewHolder> {

    /**
     * Holders whose rows currently show a countdown; convert adds each holder here and removes it
     * again when its countdown is not positive.
     */
    private ArrayList<ViewHolder> holderList = new ArrayList<>();


    public ExpoundingExamAdapter(List<ExpoundingExamListBean.DataBean.ListsBean> data) {
        super(R.layout.simulate_item, data);
    }

    @Override
    protected void convert(final ViewHolder viewHolder, final ExpoundingExamListBean.DataBean.ListsBean item) {

        // Stored on the holder so that notifyData can find the same item in mData without a
        // rebind.
        final int position = viewHolder.getLayoutPosition();
        viewHolder.setmDataPosition(position);
        if (!holderList.contains(viewHolder)) {
            holderList.add(viewHolder);
        }
        TextView tv_title = viewHolder.getView(R.id.paper_name);
        TextView tv_date = viewHolder.getView(R.id.time);
        TextView countdown_time = viewHolder.getView(R.id.countdown_time);
        TextView analysis_time = viewHolder.getView(R.id.analysis_time);
        TextView person_count = viewHolder.getView(R.id.person_count);
        TextView butFirst = viewHolder.getView(R.id.firstbutton);
        TextView butSecond = viewHolder.getView(R.id.secondbutton);

        // Registers both buttons for the adapter's item child click listener, where the caller
        // handles the taps.
        viewHolder.addOnClickListener(R.id.firstbutton)
                .addOnClickListener(R.id.secondbutton);

        tv_title.setText(item.getName());
        butFirst.setText(item.getButton_text());
        String info = item.getInfo();
        if (TextUtils.isEmpty(info)) {
            analysis_time.setVisibility(View.GONE);
            analysis_time.setText("");
        } else {
            analysis_time.setVisibility(View.VISIBLE);
            analysis_time.setText(info);
        }
        setFirstButtonBg(butFirst, item.getButton_type());
        String courseButton = item.getCourse_button();
        String course_id = item.getCourse_id();
        String courseType = item.getCourse_type();
        // The course button appears only when the label, course id and course type are all
        // non-empty.
        if (TextUtils.isEmpty(courseButton) || TextUtils.isEmpty(course_id) || TextUtils.isEmpty(courseType)) {
            butSecond.setVisibility(View.GONE);
            butSecond.setText("");
        } else {
            butSecond.setVisibility(View.VISIBLE);
            butSecond.setText(courseButton);
        }
        long beginTime = item.getBegin_time();
        long endTime = item.getEnd_time();

        // Times are in seconds, hence the multiplication by 1000; a zero begin or end time hides
        // the date line.
        if (beginTime == 0 || endTime == 0) {
            tv_date.setVisibility(View.GONE);
            tv_date.setText("");
        } else {
            tv_date.setVisibility(View.VISIBLE);
            String str1 = TimeUtils.dateToString(beginTime * 1000, "yyyy年MM月dd日 HH:mm");
            String str2 = TimeUtils.timeMinute(endTime + "");
            tv_date.setText(str1 + "-" + str2);
        }

        int maxNumber = item.getSign_max_num();
        // A maximum of 0 means there is no cap, so only the current count is shown.
        if (maxNumber == 0) {
            person_count.setText("已报" + item.getSign_now_num() + "人");
        } else {
            person_count.setText("限报" + maxNumber + "人,已报" + item.getSign_now_num() + "人");
        }
        long nowTime = item.getNow_time();
        long signTime = item.getSign_start_time();
        long signEndTime = item.getSign_end_time();
        long enterStart = item.getEnter_start_time();
        long enterEnd = item.getEnter_end_time();

        final long countDownTime = item.getCountDownTime();

        // The countdown is in seconds, while getTimerString expects milliseconds.
        if (countDownTime > 0) {
            countdown_time.setVisibility(View.VISIBLE);
            countdown_time.setText(getTimerString(countDownTime * 1000));
        } else {
            countdown_time.setVisibility(View.GONE);
            countdown_time.setText("");
            // A holder with no countdown leaves holderList, so notifyData stops updating it.
            holderList.remove(viewHolder);
        }
    }

    /**
     * Formats a millisecond duration as whole days plus an hour-minute-second clock; formatting in
     * GMT makes the clock show the remainder within the day. For 90061000 ms, day is 1 and the
     * text ends in 1天01时01分01秒. Under one day, a zero hour is dropped, and then a zero minute too:
     * 125000 ms gives 02分05秒 and 45000 ms gives 45秒.
     */
    private String getTimerString(long time) {
        long day = time / (24 * 60 * 60 * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("HH时mm分ss秒");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = sdf.format(time);
        String dateString = "";
        if (day > 0) {
            dateString = "距离考试开始还有" + day + "天" + hms;
        } else {
            String replace = hms.replace("00时", "");
            if (!replace.contains("时")) {
                replace = replace.replace("00分", "");
            }
            dateString = "距离考试开始还有" + replace;
        }
        return dateString;
    }

    /**
     * Only button types 2, 5, 7 and 9 get the main background and stay clickable; every other
     * value is greyed out and disabled. A null buttonType throws, as a switch on a null String
     * does.
     */
    private void setFirstButtonBg(@NonNull TextView butFirst, String buttonType) {
        boolean isHasBg = false;
        switch (buttonType) {
            case "2":
                isHasBg = true;
                break;
            case "5":
                isHasBg = true;
                break;
            case "7":
                isHasBg = true;
                break;
            case "9":
                isHasBg = true;
                break;
            default:
                isHasBg = false;
                break;
        }
        if (isHasBg) {
            butFirst.setBackground(mContext.getResources().getDrawable(R.drawable.bg_radius_main));
            butFirst.setEnabled(true);
        } else {
            butFirst.setBackground(mContext.getResources().getDrawable(R.drawable.bg_gray_radiu_max));
            butFirst.setEnabled(false);
        }
    }

    class ViewHolder extends BaseViewHolder {

        private int mDataPosition;

        public ViewHolder(View view) {
            super(view);
        }

        public int getmDataPosition() {
            return mDataPosition;
        }

        public void setmDataPosition(int mDataPosition) {
            this.mDataPosition = mDataPosition;
        }

    }

    /**
     * Rewrites the countdown text of each tracked holder from the item at its stored position and
     * leaves the rest of the row as bound. A holder whose countdown has reached zero is hidden
     * here but stays in holderList until it is rebound.
     */
    public void notifyData() {
        if (holderList != null) {
            for (ViewHolder viewHolder : holderList) {
                TextView countdown_time = viewHolder.getView(R.id.countdown_time);
                int mDataPosition = viewHolder.getmDataPosition();
                long countDownTime = mData.get(mDataPosition).getCountDownTime();
                if (countDownTime > 0) {
                    countdown_time.setVisibility(View.VISIBLE);
                    String timerString = getTimerString(countDownTime * 1000);
                    countdown_time.setText(timerString);
                } else {
                    countdown_time.setVisibility(View.GONE);
                    countdown_time.setText("");
                }
            }
        }

    }
}
