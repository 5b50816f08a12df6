/*
 * Binds membership plan tiles sized so that three fit across the list. Each tile shows a selected
 * or unselected background, a price whose currency sign is drawn at a set size, and an original
 * price with a strikethrough.
 */
package com.baijiayun.sihaigongkao.adapter.vip;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.vip.MemberCenterData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MemberProAdapter extends BaseQuickAdapter<MemberCenterData.VipProjectData, BaseViewHolder> {

    public MemberProAdapter(List<MemberCenterData.VipProjectData> data) {
        super(R.layout.item_vip_pro, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCenterData.VipProjectData item) {
        int recyclerViewWidth = getRecyclerView().getMeasuredWidth();
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // The width is the list's measured width minus 64dp, split in three: at 1080px width and
        // density 3, 64dp is 192px, so each tile gets (1080 - 192) / 3 = 296px.
        lp.width = (recyclerViewWidth - UIUtil.dip2px(mContext, 4 * 8 * 2)) / 3;
        holder.itemView.setLayoutParams(lp);

        LinearLayout ll_p = holder.getView(R.id.ll_p);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_old_price = holder.getView(R.id.tv_old_price);

        // The background depends only on the bean's selected flag, so selection changes appear
        // after the row is bound again.
        if (item.isSelected()) {
            ll_p.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_vip_pro_selected));
        } else {
            ll_p.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_vip_pro_unselected));
        }

        tv_name.setText(item.getName());

        SpannableStringBuilder priceStr = new SpannableStringBuilder().append("¥ ").append(item.getPrice());
        // The span covers only index 0, the "¥", and sets it to 16dp; the space and price after it
        // keep the default size.
        priceStr.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_price.setText(priceStr);

        tv_old_price.setText("¥" + item.getOriginal_price());
        tv_old_price.getPaint().setAntiAlias(true);//抗锯齿
        // The strikethrough flag is OR-ed into the existing paint flags, so anti-aliasing set on
        // the line above is kept.
        tv_old_price.getPaint().setFlags(tv_old_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

}
