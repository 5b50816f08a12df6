/*
 * Wraps CommonNavigator so a caller gets a ready tab bar from one constructor call. The
 * constructors chain down to the five-argument one, filling in text size 16 and scroll mode when
 * they are not given. That constructor stores the mode, text size and listener, then initView
 * applies the mode and padding and installs a MagicIndicatorAdapter. Titles and tab clicks are
 * routed to the caller's TabListener.
 */
package com.baijiayun.sihaigongkao.magictab;

import android.content.Context;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicNavigator extends CommonNavigator {

    public static final String NO_MODE = "no_mode";//none tab  do nothing
    public static final String SCROLL_MODE = "scroll_mode";//scroll mode adjust item center
    public static final String ADJUST_MODE = "adjust_mode";//adjust mode all item remitting space


    /**
     * Required; initView throws if it is null.
     */
    private MagicNavigator.TabListener listener;
    /**
     * One of the three mode constants; null or any other string leaves the navigator's default
     * layout.
     */
    private String mode;
    private int tabTextSize;

    private MagicNavigator(Context context) {
        this(context,null,null);
    }

    /**
     * 普通模式tab
     * @param data tabs
     * @param listener1 TabListener
     */
    public MagicNavigator(Context context, List data, TabListener listener1) {
        // Defaults to text size 16 and, through the next constructor, SCROLL_MODE.
        this(context,data,16,listener1);
    }

    /**
     * 普通模式tab
     * @param data tabs
     * @param textSize text size
     * @param listener1 TabListener
     */
    public MagicNavigator(Context context, List data, int textSize,TabListener listener1) {
        this(context,data,SCROLL_MODE,textSize,listener1);
    }

    public MagicNavigator(Context context, List data,String mode1,TabListener listener1) {
        // Keeps the chosen mode and falls back to text size 16.
        this(context,data,mode1,16,listener1);
    }

    /**
     * All three fields must be set before initView, since it reads each of them.
     */
    public MagicNavigator(Context context, List data,String mode1,int textSize,TabListener listener1) {
        super(context);
        mode = mode1;
        tabTextSize = textSize;
        listener = listener1;
        initView(data);
    }

    private void initView(List data) {
        // Checked before any setup because the adapter calls the listener for every title and
        // every click.
        if(listener == null){
            throw new NullPointerException("MagicNavigator TabListener 不能为 null");
        }
        // A string switch on null throws a NullPointerException, so a null mode skips the switch
        // and behaves like NO_MODE.
        if(mode!=null){
            switch (mode){
                case NO_MODE:
                    //do nothing
                    break;
                case ADJUST_MODE://没有左右滚动
                    setAdjustMode(true);
                    break;
                case SCROLL_MODE://左右滚动 保持中心点
                    setScrollPivotX(0.5f);
                    break;
            }
        }
        // Adds 8dp of padding on each side of the tab row.
        setRightPadding(UIUtil.dip2px(getContext(),8));
        setLeftPadding(UIUtil.dip2px(getContext(),8));
        // The adapter is set last, after the mode and padding are applied.
        setAdapter(new MagicIndicatorAdapter(data,listener,tabTextSize));
    }

    /**
     * Implemented by the host screen: it supplies each tab's title and moves its pager when a tab
     * is clicked.
     */
    public interface TabListener{
        void setViewPagerCurrentItem(int index);
        String getTabTitle(int index);
    }
}
