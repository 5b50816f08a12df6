package study.com.wheelviewlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A picker wheel as laid out in the address dialog; nothing in the app fills or reads it yet.
 */
public class WheelView extends View {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
