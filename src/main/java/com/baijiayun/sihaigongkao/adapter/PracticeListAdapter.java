/*
 * Lists practice records in one of two modes fixed by type1. Mode 1 shows the record name and its
 * update time formatted as a date, marked unfinished. Any other mode shows the record's r_name,
 * the date part of its submit time and the question and correct-answer counts. It then adds either
 * an accuracy percentage or a score, depending on r_type.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PracticeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PracticeListAdapter extends BaseQuickAdapter<PracticeListBean.DataBean, BaseViewHolder> {
    /**
     * 1 selects the unfinished-record layout; every other value selects the submitted-record
     * layout.
     */
    private int type1;

    public PracticeListAdapter( int type1, List<PracticeListBean.DataBean> data) {
        super(R.layout.item_pratice, data);
        this.type1 = type1;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeListBean.DataBean item) {
        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        TextView tv_content = helper.getView(R.id.tv_content);

        if (type1 == 1){
            tv_title_name.setText(item.getName());
            // A new formatter is built on each bind and uses the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String update_time = item.getUpdate_time();
            // update_time is epoch seconds as a string; Long.parseLong throws on null or
            // non-numeric text, and multiplying by 1000L gives milliseconds for Date.
            long seconds = Long.parseLong(update_time);
            String format = simpleDateFormat.format(new Date(seconds * 1000L));
            tv_content.setText(String.format("%s,未完成",format));

        }else {
            tv_title_name.setText(item.getR_name());
            String s = "";
            // Keeps the text before the first space, so a submit time like "day time" yields
            // "day"; an empty or null value leaves s empty.
            if (!TextUtils.isEmpty(item.getR_sub_time())){
                 String[] split = item.getR_sub_time().split(" ");
                if (split != null && split.length>0){
                    s = split[0];
                }
            }

            // 按类型显示正确率或得分
            switch (item.getR_type()){
                // Codes 01, 02, 03 and 08 show point as a percentage, and codes 04, 09 and 11 show
                // it as a score; other codes leave tv_content unchanged by this bind.
                case"01":
                case"02":
                case"03":
                case"08":
                    tv_content.setText(s +",共"+item.getQues_count()+"道题目,作对"+item.getRight_count()+"道," +
                            "正确率为"+item.getPoint()+"%");
                    break;
                case"04":
                case"09":
                case"11":
                    tv_content.setText(s +",共"+item.getQues_count()+"道题目,作对"+item.getRight_count()+"道," +
                            "得分为"+item.getPoint()+"分");
                    break;
                default:
                    break;
            }
        }

    }
}
