/* Stand-in for the maker's live-class SDK: a small blackboard, a pager with one whiteboard page per layer (user). */
package com.baijiayun.livecore.ppt.smallblackboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baijiayun.livecore.ppt.whiteboard.Whiteboard;
import com.baijiayun.livecore.ppt.whiteboard.WhiteboardView;

import java.util.ArrayList;
import java.util.List;

public class SmallBlackboardView {
    private final Context context;
    private final IWhiteboardViewCallback callback;
    private final ViewPager pager;
    private final List<String> layers = new ArrayList<>();
    private Whiteboard.OnShapeSelectedListener shapeSelectedListener;
    private int backgroundColor;

    public SmallBlackboardView(Context context, IWhiteboardViewCallback callback) {
        this.context = context;
        this.callback = callback;
        pager = new ViewPager(context);
    }

    public void initViewpager(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        pager.setBackgroundColor(backgroundColor);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return layers.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                WhiteboardView page = new WhiteboardView(context);
                page.setBackgroundColor(SmallBlackboardView.this.backgroundColor);
                page.setOnShapeSelectedListener(shapeSelectedListener);
                page.setOnViewTapListener(callback::onViewTap);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                callback.instantiateWhiteboardView(page, layers.get(position), container.getWidth(), container.getHeight());
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                callback.destroyWhiteboardView((WhiteboardView) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < layers.size()) callback.onPageChange(position, layers.get(position));
            }
        });
    }

    /** How many pages beside the shown one stay made. */
    public void setMaxPage(int maxPage) {
        pager.setOffscreenPageLimit(Math.max(1, maxPage));
    }

    public void setOnShapeSelectedListener(Whiteboard.OnShapeSelectedListener listener) {
        shapeSelectedListener = listener;
    }

    public View getView() {
        return pager;
    }

    /** One page per layer, in this order. */
    public void initData(List<String> layerList) {
        layers.clear();
        layers.addAll(layerList);
        if (pager.getAdapter() != null) pager.getAdapter().notifyDataSetChanged();
    }

    public void goToPage(int position) {
        pager.setCurrentItem(position);
    }

    public void prePage() {
        if (pager.getCurrentItem() > 0) pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    public void nextPage() {
        if (pager.getCurrentItem() < layers.size() - 1) pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    public int getItemCount() {
        return layers.size();
    }
}
