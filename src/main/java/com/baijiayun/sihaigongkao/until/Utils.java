package com.baijiayun.sihaigongkao.until;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.List;

/**
 * Text colouring of topic tags, and the card look of profile blocks.
 */
public class Utils {

    /**
     * Shows text in tv with every occurrence of each target drawn in color (underlined when asked).
     */
    public static void setColorText(TextView tv, int color, String text, List<String> targets, boolean underline) {
        setColorText(tv, color, text, targets, underline, null);
    }

    /**
     * As above; with a listener each occurrence is also tappable and reports the index of its
     * target in targets.
     */
    public static void setColorText(TextView tv, int color, String text, List<String> targets, boolean underline,
                                    ClickSpannable.onTextClickListener listener) {
        SpannableString span = new SpannableString(text);
        if (targets != null) {
            for (int i = 0; i < targets.size(); i++) {
                String target = targets.get(i);
                if (TextUtils.isEmpty(target)) continue;
                int start = text.indexOf(target);
                while (start >= 0) {
                    int end = start + target.length();
                    if (listener != null) {
                        span.setSpan(new ClickSpannable(color, underline, i, listener), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (underline) {
                            span.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    start = text.indexOf(target, end);
                }
            }
        }
        if (listener != null) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setHighlightColor(Color.TRANSPARENT);
        }
        tv.setText(span);
    }

    /**
     * A white card with rounded corners raised by a soft shadow.
     */
    public static void setShadowDrawable(View view) {
        if (view == null) return;
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(8 * density);
        view.setBackground(drawable);
        ViewCompat.setElevation(view, 4 * density);
    }
}
