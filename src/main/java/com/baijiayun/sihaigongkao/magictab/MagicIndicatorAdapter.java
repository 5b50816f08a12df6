/*
 * Builds the tab strip for a MagicIndicator navigator: one coloured title per tab plus a
 * fixed-width underline under the selected tab. The data list only sets how many tabs there are.
 * Each title's text and each click go through the TabListener, so the caller owns the titles and
 * the paging.
 */
package com.baijiayun.sihaigongkao.magictab;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.baijiayun.sihaigongkao.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorAdapter extends CommonNavigatorAdapter {
    /**
     * Read only for its size, so the elements can be of any type; the titles come from the
     * listener.
     */
    private List mData;
    /**
     * Never null-checked here; MagicNavigator throws before it builds this adapter with a null
     * listener.
     */
    private MagicNavigator.TabListener listener;
    /**
     * Passed to TextView.setTextSize, which reads the value in sp.
     */
    private int tabTextSize;

    public MagicIndicatorAdapter(List data, MagicNavigator.TabListener listener1,int textSize) {
        mData = data;
        listener = listener1;
        tabTextSize = textSize;
    }

    @Override
    public int getCount() {
        // A null list gives zero tabs rather than an exception.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // The title for this index comes from the listener, not from mData, so the two must agree
        // on the tab count.
        simplePagerTitleView.setText(listener.getTabTitle(index));
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,R.color.color_text_999));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,R.color.color_text_333));
        simplePagerTitleView.setTextSize(tabTextSize);
        // The captured index is the tab's own position, so a click on the third title asks the
        // listener for page 2.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setViewPagerCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In exact mode the line keeps the width set below, 40dp, whatever the width of the title
        // text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context,40));
        indicator.setColors(ContextCompat.getColor(context,R.color.color_main));
        return indicator;
    }
}
