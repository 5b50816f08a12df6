/*
 * Binds one paper row per PaperBean with a title, a question-count label, a continue label, a
 * video marker and a PDF download icon. Taps on the download icon go to the library's item-child
 * click callback for the host to handle. Taps on the practice icon are handled here and open an
 * exam screen for the paper's id.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.exercise.ExamExtKt;
import com.baijiayun.sihaigongkao.ui.EssayTestActivity;
import com.baijiayun.sihaigongkao.ui.TestShowActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.PaperBean;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.List;

public class RclEssayTestAdapter extends BaseQuickAdapter<PaperBean, RclEssayTestAdapter.RclEssayTestHolder>{
    private Context mContext;

    public RclEssayTestAdapter(Context context, List<PaperBean> data) {
        super(R.layout.itme_essaytest, data);
        mContext = context;
    }

    @Override
    protected void convert(RclEssayTestHolder helper, PaperBean item) {
        // setGone shows the video marker only when show_video is "1" and removes it from the
        // layout otherwise.
        helper.setGone(R.id.iv_is_video, TextUtils.equals("1",item.getShow_video()));
        helper.essaytest_tv.setText(item.getPaper_name());
        StringBuilder sb = new StringBuilder();
        sb.append("共");
        sb.append(item.getQuestion_count());
        sb.append("题");
        // Both labels are made visible on every bind so a recycled row starts from a known state.
        // When there is no saved progress, tv_continue is blanked rather than hidden.
        helper.setVisible(R.id.tv_count, true).setVisible(R.id.tv_continue, true).setText(R.id.tv_count, sb);
        if (TextUtils.equals("1", item.getIs_report_note())){
            helper.setText(R.id.tv_continue, "继续答题");

        }else {
            helper.setText(R.id.tv_continue, "");
        }

        // The download icon needs is_pdf "1" and a non-empty path containing ".pdf". INVISIBLE
        // keeps its space so the row layout does not shift.
        if ("1".equals(item.getIs_pdf()) && !TextUtils.isEmpty(item.getPdfPath()) && item.getPdfPath().contains(".pdf")){
            helper.down.setVisibility(View.VISIBLE);

        }else {
            helper.down.setVisibility(View.INVISIBLE);

        }

        helper.addOnClickListener(R.id.down);

        helper.lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the context to be an EssayTestActivity, since it is cast to read
                // isLnzt; when isLnzt is "2" the tap does nothing.
                if (!((EssayTestActivity) mContext).isLnzt.equals("2")){

                    try {
                        // The stored "momomo" flag picks the route. True opens the
                        // ExamExtKt.getExamIntent intent with mode 2, and false opens
                        // TestShowActivity with the paper id passed as knowId.
                        if (SharedPrefsUtil.getValue(mContext, "momomo", "momomo", false)){
                            mContext.startActivity(ExamExtKt.getExamIntent(mContext, 2, item.getPaper_id()));
                        }else {
                            ToActivityUtil.toNextActivity(mContext, TestShowActivity.class, new String[]{"knowId"}, new String[]{item.getPaper_id()});
                        }
                    } catch (Exception e) {
                    }

                }
            }
        });


    }

    /**
     * Looks up the three views once per holder so convert can reach them as fields.
     */
    class RclEssayTestHolder extends BaseViewHolder {
        TextView essaytest_tv;
        ImageView down;
        ImageView lianxi;

        public RclEssayTestHolder(View itemView) {
            super(itemView);
            essaytest_tv = itemView.findViewById(R.id.essaytest_tv);
            down = itemView.findViewById(R.id.down);
            lianxi = itemView.findViewById(R.id.lianxi);

        }
    }
}
