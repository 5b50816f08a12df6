/*
 * Builds a title bar in code inside a RelativeLayout: a left group holding the back arrow and its
 * text, a title centred in the whole bar, and two right-hand actions, moreTxt and moreImg, placed
 * at the same spot. The constructor creates every view, with the arrow, the back text and both
 * actions hidden. showLBackATitle and the two showRMore variants each turn on one combination, and
 * the setters change single pieces afterwards.
 */
package com.wangxiao.baselib.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen title bar: a back button (arrow and optional text) on the left, the title in the middle,
 * and a text or image action on the right. Everything but the title starts hidden; the show*
 * methods set up the usual combinations.
 */
public class TopBarView extends RelativeLayout {
    public LinearLayout left_back;
    public ImageView backImg;
    public TextView leftText;
    public TextView title;
    public TextView moreTxt;
    public ImageView moreImg;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so a bar built from code and one built from XML get the
     * same children.
     */
    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int pad = dp(12);
        setMinimumHeight(dp(48));

        left_back = new LinearLayout(context);
        left_back.setOrientation(LinearLayout.HORIZONTAL);
        left_back.setGravity(Gravity.CENTER_VERTICAL);
        left_back.setPadding(pad, 0, pad, 0);
        backImg = new ImageView(context);
        // The arrow is the AppCompat library's back drawable, tinted black by the colour filter.
        backImg.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backImg.setColorFilter(Color.BLACK);
        backImg.setVisibility(GONE);
        left_back.addView(backImg, new LinearLayout.LayoutParams(dp(24), dp(24)));
        leftText = text(context, 14);
        leftText.setVisibility(GONE);
        left_back.addView(leftText);
        // The back group is 48 dp high, giving the arrow and the text one tap target of that
        // height.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(left_back, lp);

        title = text(context, 17);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setMaxWidth(dp(220));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred on the whole bar rather than between the side views, so it stays in the middle
        // whatever is shown left or right; the 220 dp cap with an end ellipsis limits how far a
        // long title spreads.
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);

        moreTxt = text(context, 14);
        moreTxt.setPadding(pad, 0, pad, 0);
        moreTxt.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(moreTxt, lp);

        moreImg = new ImageView(context);
        moreImg.setPadding(pad, pad, pad, pad);
        moreImg.setVisibility(GONE);
        // A 48 dp square with 12 dp of padding on each side leaves a 24 dp area for the icon.
        lp = new LayoutParams(dp(48), dp(48));
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(moreImg, lp);
    }

    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, which becomes 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Back button and title.
     */
    public void showLBackATitle(OnClickListener backListener, String titleText) {
        backImg.setVisibility(VISIBLE);
        // The listener goes on the whole left group, so a tap on the arrow or on the back text
        // triggers it.
        left_back.setOnClickListener(backListener);
        title.setText(titleText);
    }

    /**
     * Back button, title and a text action on the right.
     */
    public void showRMore(String titleText, String more, OnClickListener backListener, OnClickListener moreListener) {
        showLBackATitle(backListener, titleText);
        // Only one of the two right-hand actions is shown, since they share the same place.
        moreImg.setVisibility(GONE);
        moreTxt.setVisibility(VISIBLE);
        moreTxt.setText(more);
        moreTxt.setOnClickListener(moreListener);
    }

    /**
     * Back button, title and an image action on the right.
     */
    public void showRMore(String titleText, int moreImgRes, OnClickListener backListener, OnClickListener moreListener) {
        showLBackATitle(backListener, titleText);
        moreTxt.setVisibility(GONE);
        moreImg.setVisibility(VISIBLE);
        moreImg.setImageResource(moreImgRes);
        moreImg.setOnClickListener(moreListener);
    }

    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public void setMoreText(String more) {
        // Shows moreTxt without touching moreImg or the click listener.
        moreTxt.setVisibility(VISIBLE);
        moreTxt.setText(more);
    }

    public void setLeftBackText(String text) {
        // Null or empty text hides the label; the arrow is left as it is.
        leftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        leftText.setText(text);
    }

    /**
     * A drawable right of the title text, e.g. a drop-down arrow.
     */
    public void setTitleImgRight(Drawable drawable) {
        if (drawable != null) {
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its intrinsic size; null removes the drawable.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        title.setCompoundDrawables(null, null, drawable, null);
        title.setCompoundDrawablePadding(dp(4));
    }

    public void setTittleTextAction(OnClickListener listener) {
        title.setOnClickListener(listener);
    }
}
