package com.baijiayun.sihaigongkao.until;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches the bottom of an input screen between the soft keyboard and a panel (emotion view) of
 * the same height, without the content above jumping. Built with
 * with(activity).setEmotionView(..).bindToContent(..).bindToEditText(..)...build().
 */
public class EmotionInputDetector {
    private static final String PREF = "emotion_input_detector";
    private static final String KEY_HEIGHT = "soft_input_height";

    private Activity activity;
    private InputMethodManager inputManager;
    private View emotionView;
    private View contentView;
    private EditText editText;
    private View lastButton;
    private OnEmotionLayoutChange layoutChange;
    private OnEditTextTouchListener editTextTouchListener;

    private EmotionInputDetector() {
    }

    public static EmotionInputDetector with(Activity activity) {
        EmotionInputDetector detector = new EmotionInputDetector();
        detector.activity = activity;
        detector.inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return detector;
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        this.emotionView = emotionView;
        return this;
    }

    public EmotionInputDetector bindToContent(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        this.editText = editText;
        editText.requestFocus();
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (editTextTouchListener != null) {
                    editTextTouchListener.onEditTextTouchListener();
                }
                if (emotionView != null && emotionView.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
            }
            return false;
        });
        return this;
    }

    public EmotionInputDetector bindEmotionLayoutChange(OnEmotionLayoutChange layoutChange) {
        this.layoutChange = layoutChange;
        return this;
    }

    public EmotionInputDetector setOnEditTextTouchListener(OnEditTextTouchListener listener) {
        this.editTextTouchListener = listener;
        return this;
    }

    public EmotionInputDetector build() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    /**
     * For the buttons that open a panel: a second tap on the button of the open panel goes back to
     * the keyboard; otherwise the panel opens in the keyboard's place and the change is reported.
     */
    public void setOnEmotionButtonClickListener(View v) {
        if (emotionView.isShown() && v == lastButton) {
            lockContentHeight();
            hideEmotionLayout(true);
            unlockContentHeightDelayed();
            return;
        }
        lastButton = v;
        if (isSoftInputShown()) {
            lockContentHeight();
            showEmotionLayout();
            unlockContentHeightDelayed();
        } else {
            showEmotionLayout();
        }
        if (layoutChange != null) {
            layoutChange.onEmotionLayoutChange(v);
        }
    }

    /**
     * Opens the keyboard in place of an open panel, as when the text is touched.
     */
    public void showSoftInputWithoutTouch() {
        if (emotionView.isShown()) {
            lockContentHeight();
            hideEmotionLayout(true);
            unlockContentHeightDelayed();
        } else {
            showSoftInput();
        }
    }

    public void hideSoftInput() {
        if (editText != null) {
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void onDestroy() {
        hideSoftInput();
        activity = null;
        lastButton = null;
        layoutChange = null;
        editTextTouchListener = null;
    }

    private void showSoftInput() {
        editText.requestFocus();
        editText.post(() -> inputManager.showSoftInput(editText, 0));
    }

    private void showEmotionLayout() {
        int height = getSupportSoftInputHeight();
        if (height <= 0) {
            height = activity.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                    .getInt(KEY_HEIGHT, (int) (260 * activity.getResources().getDisplayMetrics().density));
        }
        hideSoftInput();
        emotionView.getLayoutParams().height = height;
        emotionView.setVisibility(View.VISIBLE);
        emotionView.requestLayout();
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        if (emotionView.isShown()) {
            emotionView.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    /**
     * Fixes the content's height so that it does not grow or shrink while keyboard and panel swap.
     */
    private void lockContentHeight() {
        if (contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            params.height = contentView.getHeight();
            params.weight = 0f;
            contentView.setLayoutParams(params);
        }
    }

    private void unlockContentHeightDelayed() {
        editText.postDelayed(() -> {
            if (contentView.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                params.weight = 1f;
                contentView.setLayoutParams(params);
            }
        }, 200L);
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() > 0;
    }

    /**
     * The keyboard's height: the part of the screen below the window's visible frame. It is kept
     * for when the panel opens while the keyboard is closed.
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(r);
        int screenHeight = decor.getRootView().getHeight();
        int softInputHeight = screenHeight - r.bottom;
        // The navigation bar also lies below the frame; a small gap is not a keyboard.
        if (softInputHeight < 100 * activity.getResources().getDisplayMetrics().density) {
            return 0;
        }
        activity.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putInt(KEY_HEIGHT, softInputHeight).apply();
        return softInputHeight;
    }

    public interface OnEmotionLayoutChange {
        void onEmotionLayoutChange(View v);
    }

    public interface OnEditTextTouchListener {
        void onEditTextTouchListener();
    }
}
