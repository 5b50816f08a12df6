/*
 * Lists areas for a picker with BaseQuickAdapter and a custom holder. Each row shows an area name
 * and is highlighted when its id equals the selected id given to the constructor. The selection is
 * fixed for the adapter's lifetime.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.AreaBean;

import java.util.List;

public class RclProvinceAdapter extends BaseQuickAdapter<AreaBean, RclProvinceAdapter.RclProvinceHolder> {
    private Context context;
    private String seleString;
    public RclProvinceAdapter(Context context, List<AreaBean> data,String sele) {
        super(R.layout.knort_selectaddress_item, data);
        this.context=context;
        this.seleString=sele;

    }

    @Override
    protected void convert(RclProvinceHolder helper, AreaBean bean) {
        helper.textView.setText(bean.getArea_name());
        // TextUtils.equals accepts nulls, so a null selection matches only a null area id. Both
        // branches set the background and text color, so a recycled row does not keep the
        // highlight.
        if (TextUtils.equals(seleString,bean.getArea_id())){
            helper.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_main_radiu_4));
            helper.textView.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            helper.textView.setBackground(context.getResources().getDrawable(R.drawable.bg_fa_radiu_4));
            helper.textView.setTextColor(context.getResources().getColor(R.color.color_text_333));
        }
    }
    /**
     * Caches the name TextView so convert can style it without a lookup on each bind.
     */
    class RclProvinceHolder extends BaseViewHolder{
        TextView textView;
        public RclProvinceHolder(View view) {
            super(view);
            textView=view.findViewById(R.id.addressName_tv);
        }
    }
}
