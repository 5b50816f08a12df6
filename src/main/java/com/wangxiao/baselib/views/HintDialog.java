/*
 * Builds a rounded white dialog in code and fills it from a Builder. The private constructor lays
 * out the title, the message and a row of two equal-width buttons, and Builder.create copies the
 * collected texts, the cancel setting and the listeners into those views. bind gives each button a
 * click handler that runs the caller's listener and then dismisses the dialog, and hides a button
 * whose text is empty. show is create followed by Dialog.show.
 */
package com.wangxiao.baselib.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title, a message and one or two buttons (left and right). A button whose text is empty is
 * hidden. Either button runs its listener, if any, then closes the dialog.
 */
public class HintDialog extends Dialog {
    /**
     * Left as public fields, so the views can be changed after create.
     */
    public final TextView title;
    public final TextView content;
    public final TextView liftText;
    public final TextView rightText;

    /**
     * Marker types: setLift_text and setRight_text take these rather than a plain
     * View.OnClickListener, and bind uses them as plain click listeners.
     */
    public interface onLiftTextClickListener extends View.OnClickListener {
    }

    public interface onRightTextClickListener extends View.OnClickListener {
    }

    private HintDialog(Context context) {
        super(context);
        // Must come before setContentView; the window drops its title bar so only root shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setMinimumWidth(dp(context, 280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);

        content = new TextView(context);
        content.setGravity(Gravity.CENTER);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.DKGRAY);
        content.setPadding(pad, pad, pad, pad);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        liftText = button(context, Color.GRAY);
        rightText = button(context, Color.parseColor("#01A161"));
        // Width 0 with weight 1 splits the row evenly; when bind hides one button (GONE), the
        // other takes the whole row.
        buttons.addView(liftText, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(rightText, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons);

        setContentView(root);
        if (getWindow() != null) {
            // Makes the window behind root transparent so the rounded corners of bg show.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static TextView button(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        return tv;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 7 dp at density 1.5 is 10.5, which becomes 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        /**
         * Defaults to true; create applies it both to the back key and to taps outside the dialog.
         */
        private boolean cancelable = true;
        private String liftText;
        private String rightText;
        private View.OnClickListener liftListener;
        private View.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setLift_text(String text, onLiftTextClickListener listener) {
            this.liftText = text;
            this.liftListener = listener;
            return this;
        }

        public Builder setRight_text(String text) {
            // With no listener, the button only dismisses the dialog.
            return setRight_text(text, null);
        }

        public Builder setRight_text(String text, onRightTextClickListener listener) {
            this.rightText = text;
            this.rightListener = listener;
            return this;
        }

        public HintDialog create() {
            final HintDialog dialog = new HintDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.title.setText(title);
            // An empty or null title hides the title view; the message view stays visible even
            // when empty.
            dialog.title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            dialog.content.setText(content);
            bind(dialog, dialog.liftText, liftText, liftListener);
            bind(dialog, dialog.rightText, rightText, rightListener);
            return dialog;
        }

        /**
         * Sets the button's text and visibility. The listener is called with the tapped TextView
         * before dismiss, so the dialog is still showing while it runs.
         */
        private static void bind(final HintDialog dialog, TextView button, String text, final View.OnClickListener listener) {
            button.setText(text);
            button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dialog.dismiss();
                }
            });
        }

        public HintDialog show() {
            HintDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
