/*
 * Lists year strings in the same item layout as the area picker, highlighting the entry equal to
 * the selection string passed to the constructor. It uses the library's plain BaseViewHolder and
 * looks up the text view through it on each bind.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.R;

import java.util.List;

public class RclYearsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private String seleString;

    public RclYearsAdapter(Context context, List<String> data, String sele) {
        super(R.layout.knort_selectaddress_item, data);
        this.context = context;
        this.seleString = sele;
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.addressName_tv, s);
        TextView textView = helper.getView(R.id.addressName_tv);
        // The selection is the receiver of equals, so it must be non-null; a null item simply does
        // not match. Both branches restyle the view, so recycled rows are reset.
        if (seleString.equals(s)) {
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_main_radiu_4));
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setBackground(context.getResources().getDrawable(R.drawable.bg_fa_radiu_4));
            textView.setTextColor(context.getResources().getColor(R.color.color_text_333));
        }
    }

}
