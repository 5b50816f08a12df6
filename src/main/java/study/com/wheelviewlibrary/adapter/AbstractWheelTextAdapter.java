package study.com.wheelviewlibrary.adapter;

import android.content.Context;

/**
 * Items of a wheel, given as text: subclasses say how many there are and the text of each.
 */
public abstract class AbstractWheelTextAdapter {
    protected final Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);
}
