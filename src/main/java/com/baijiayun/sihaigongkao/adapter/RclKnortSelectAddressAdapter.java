/*
 * Lists exam areas and marks the one whose exam name equals the stored selected name with the main
 * color and a filled background; the others get the default color and an outlined background. When
 * the matching row is bound, it is also reported to the registered listener.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.KnortSelectAddressBean;

import java.util.List;

public class RclKnortSelectAddressAdapter extends BaseQuickAdapter<KnortSelectAddressBean.KnortSelectAddressData, BaseViewHolder> {
    private Context context;
    /**
     * Compared with each item's exam name by exact, case-sensitive equality. Setting it does not
     * redraw the rows, so the caller must notify the adapter afterward.
     */
    private String select_address = "";

    public void setSelect_address(String select_address) {
        this.select_address = select_address;
    }

    public RclKnortSelectAddressAdapter(Context context, List<KnortSelectAddressBean.KnortSelectAddressData> newsBeans) {
        super(R.layout.item_selected_exam_area, newsBeans);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnortSelectAddressBean.KnortSelectAddressData item) {
        TextView addressName = helper.getView(R.id.addressName_tv);
        addressName.setText(item.getExam_name());
        if (select_address.equals(item.getExam_name())) {
            // The callback fires during binding, so it runs again each time the selected row is
            // rebound, for example after scrolling or a refresh. It does not fire when no row
            // matches.
            if (mListener != null)
                mListener.onAddressSelected(item);
            addressName.setTextColor(context.getResources().getColor(R.color.color_main));
            addressName.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_solid_f2fffb_rect_5));
        } else {
            addressName.setTextColor(context.getResources().getColor(R.color.color_text_333));
            addressName.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_stroke_f0_rect_5));
        }
    }

    /**
     * 监听，回调选中的地址
     */
    private OnAddressSelected mListener;

    public void setOnAddressSelected(OnAddressSelected onAddressSelected) {
        this.mListener = onAddressSelected;
    }

    public interface OnAddressSelected {
        void onAddressSelected(KnortSelectAddressBean.KnortSelectAddressData item);
    }

}
