/*
 * EditText that takes over the Back key before the input method sees it and reports each press
 * through a registered callback.
 */
package com.baijiayun.sihaigongkao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class BackEditText extends AppCompatEditText {

    private PressBackCallBack callBack;

    public void setCallBack(PressBackCallBack callBack) {
        this.callBack = callBack;
    }

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Both the down and up events are consumed, but the callback runs only on ACTION_DOWN, so
        // one press notifies once; with no callback set, Back simply does nothing here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (callBack != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                callBack.callBack();
            }
            return true;
        }
        return super.dispatchKeyEventPreIme(event);
    }

    public interface PressBackCallBack {
        void callBack();
    }
}
