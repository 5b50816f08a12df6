/*
 * Pages over a list of prebuilt views, where each page is the view itself. The view is added to
 * the container on instantiation and removed on destroy, and isViewFromObject compares by
 * identity. A null list gives zero pages.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    /**
     * Public and read on each call; after changing it, call notifyDataSetChanged so the pager
     * picks up the new count.
     */
    public List<View> views;

    public MyPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        if (views == null) {
            return 0;
        }
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
