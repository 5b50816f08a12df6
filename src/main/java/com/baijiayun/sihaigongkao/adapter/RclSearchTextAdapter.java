/*
 * Shows search results as the question stem prefixed with a question-type label, with the source
 * below it. The label and every search keyword are colored wherever they occur in the displayed
 * text.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class RclSearchTextAdapter extends BaseQuickAdapter<SearchBean.DataBean.ListsBean, BaseViewHolder> {
    private Context context;
    private List<String> keywords;

    public void setIk(List<String> ik) {
        this.keywords = ik;
    }

    public RclSearchTextAdapter(Context context, List<SearchBean.DataBean.ListsBean> newsBeans) {
        super(R.layout.item_seach_text, newsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.DataBean.ListsBean item) {
        TextView search_exam_content = helper.getView(R.id.search_exam_content);
        TextView tv_source = helper.getView(R.id.tv_source);
        String subject = "(单选题)";
        // Models "0", "5" and "2", and any unlisted value, get the single-choice label; "1", "4"
        // and "3" get the multiple-choice label.
        if ("0".equals(item.getQues_model()) || "5".equals(item.getQues_model()) || "2".equals(item.getQues_model())) {
            subject = "(单选题)";
        } else if ("1".equals(item.getQues_model())) {
            subject = "(多选题)";
        } else if ("4".equals(item.getQues_model())) {
            subject = "(多选题)";
        } else if ("3".equals(item.getQues_model())) {
            subject = "(多选题)";
        }
        // The label is added first so it is always highlighted, even when no keywords are set.
        List<String> ik = new ArrayList<>();
        ik.add(subject);
        if (keywords != null && keywords.size() > 0)
            ik.addAll(keywords);
        search_exam_content.setText(changeText((subject + item.getQues_stem()), ik));
        tv_source.setText(String.format("来源：%s", item.getQues_source()));

    }

    /**
     * Tests every term at every start position and spans each match, overlapping ones included,
     * using case-sensitive comparison. Example: content "(单选题)ABC" with the terms "(单选题)" and "B"
     * gets spans 0–5 and 6–7.
     */
    private CharSequence changeText(String content, List<String> ik) {
        if (TextUtils.isEmpty(content))
            return "";
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (int i = 0; i < ik.size(); i++) {
            for (int i1 = 0; i1 < content.length(); i1++) {
                if (content.regionMatches(false, i1, ik.get(i), 0, ik.get(i).length())) {
                    builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.main_bg)),
                            i1, i1 + ik.get(i).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }
        return builder;
    }

}
