/*
 * A ClickableSpan that draws its text in a fixed colour, with or without underline. When tapped,
 * it passes the view and the index it was built with to the listener. Utils.setColorText builds
 * one span per occurrence of a target.
 */
package com.baijiayun.sihaigongkao.until;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A coloured, clickable span that reports which of the marked targets was tapped.
 */
public class ClickSpannable extends ClickableSpan {
    private final int color;
    private final boolean underline;
    /**
     * The target's index in the caller's list, so every occurrence of the same target reports the
     * same number.
     */
    private final int position;
    private final onTextClickListener listener;

    public ClickSpannable(int color, boolean underline, int position, onTextClickListener listener) {
        this.color = color;
        this.underline = underline;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget, position);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces the default link colour and underline that ClickableSpan would otherwise apply.
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }

    public interface onTextClickListener {
        void onClick(@NonNull View widget, int position);
    }
}
