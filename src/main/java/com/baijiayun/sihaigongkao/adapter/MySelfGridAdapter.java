/*
 * Binds a list of personal-page icon entries into a grid in which header entries and icon entries
 * use different layouts. getDefItemViewType marks header entries with view type 2.
 * onCreateDefViewHolder inflates the header layout for that type and the icon layout for any
 * other. convert reads the type back from the holder to choose between showing the group name and
 * showing the slide name with a picture loaded by Glide.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.bean.MultiBean;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

/**
 *
 * 我的界面九宫格适配器
 **/
public class MySelfGridAdapter extends BaseQuickAdapter<MultiBean.Personal_iconEntity, BaseViewHolder> {
    /**
     * Used only for the Glide load in convert; inflation uses the base class's mContext.
     */
    private Context context;

    public MySelfGridAdapter(Context context, List<MultiBean.Personal_iconEntity> listData) {
        super(listData);
        this.context = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Type 2 is the header marker shared with onCreateDefViewHolder and convert; non-header
        // items keep the base class's type.
        if (mData.get(position).isHeader())
            return 2;
        return super.getDefItemViewType(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder mBaseViewHolder;
        if (viewType == 2) {
            mBaseViewHolder = new BaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_myself_header, parent, false));
        } else {
            mBaseViewHolder = new BaseViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.center_item, parent, false));
        }
        return mBaseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiBean.Personal_iconEntity item) {
        // Branches on the holder's view type rather than on item.isHeader(), so the two stay in
        // step only through getDefItemViewType.
        if (holder.getItemViewType() == 2) {
            holder.setText(R.id.item_tv_header, item.getGroup_name());
        } else {
            holder.setText(R.id.home_iconitem_txt, item.getSlide_name());
            ImageView img = holder.getView(R.id.home_iconitem_img);
            GlideApp.with(context).load(item.getSlide_pic()).placeholder(R.drawable.img_place_hot_news).into(img);
        }

    }

}
