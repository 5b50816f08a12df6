/*
 * Binds SLZTList papers into the same row layout as the essay test list: title, video marker,
 * continue label and PDF download icon. Taps on both the download icon and the practice icon go to
 * the library's item-child click callback, so the host's listener decides what they do.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.SLZTListBean;

import java.util.List;

public class SLZTTextAdapter extends BaseQuickAdapter<SLZTListBean.SLZTList, SLZTTextAdapter.LNZTViewHolder> {
    public SLZTTextAdapter(List<SLZTListBean.SLZTList> data) {
        super(R.layout.itme_essaytest, data);
    }

    @Override
    protected void convert(LNZTViewHolder helper, SLZTListBean.SLZTList item) {
        if (TextUtils.equals("1", item.getShow_video())) {
            helper.setGone(R.id.iv_is_video, true);
        } else {
            helper.setGone(R.id.iv_is_video, false);
        }
        helper.essaytest_tv.setText(item.getPaper_name());
        // Without saved progress the continue label is removed from the layout instead of blanked.
        if (TextUtils.equals("1", item.getIs_report_note())) {
            helper.setVisible(R.id.tv_continue, true).setText(R.id.tv_continue, "继续答题");
        } else {
            helper.setGone(R.id.tv_continue, false);
        }

        // The icon appears only when pdf_status is 1 and pdf_address is non-empty and contains
        // ".pdf"; INVISIBLE keeps its space.
        if (item.getPdf_status() == 1 && !TextUtils.isEmpty(item.getPdf_address()) && item.getPdf_address().contains(".pdf")) {
            helper.down.setVisibility(View.VISIBLE);

        } else {
            helper.down.setVisibility(View.INVISIBLE);

        }
        helper.addOnClickListener(R.id.down);
        helper.addOnClickListener(R.id.lianxi);

    }

    /**
     * Finds the title and both icon views once per holder; look holds the practice icon.
     */
    class LNZTViewHolder extends BaseViewHolder {
        TextView essaytest_tv;
        ImageView down;
        ImageView look;

        public LNZTViewHolder(View itemView) {
            super(itemView);
            essaytest_tv = itemView.findViewById(R.id.essaytest_tv);
            down = itemView.findViewById(R.id.down);
            look = itemView.findViewById(R.id.lianxi);

        }
    }
}
