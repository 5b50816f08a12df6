package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * A clickable span drawn in the given colour without an underline; callers supply onClick.
 */
public abstract class TextClickSpan extends ClickableSpan {
    private final int color;

    public TextClickSpan(Context context, int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
