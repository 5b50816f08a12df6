/* Stand-in for the maker's live UI SDK: a window shown over the room screen: its view, the screen's router, and
 * what the screen tells it (room status, taps, moves). */
package com.baijiayun.liveuibase.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baijiayun.groupclassui.base.QueryPlus;
import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.groupclassui.global.RouterListener;

public abstract class BaseWindow {
    /** Told when the user moves or scales the window. */
    public interface OnWindowRepositionListener {
        void onWindowMove(int left, int top);

        void OnWindowScale(int newWidth, int newHeight);
    }

    /** Told of a single tap on the window. */
    public interface OnSingleTapListener {
        void onSingleTap(BaseWindow window);
    }

    protected IRouter iRouter;
    protected View view;
    protected QueryPlus $;
    protected OnWindowRepositionListener onWindowRepositionListener;
    protected OnSingleTapListener onSingleTapListener;
    protected boolean allowTouch;
    private boolean inRoom;

    public BaseWindow(Context context) {
        if (context instanceof RouterListener) iRouter = ((RouterListener) context).getRouter();
        view = onCreateView(context);
        $ = QueryPlus.with(view);
        view.setOnClickListener(v -> {
            if (onSingleTapListener != null) onSingleTapListener.onSingleTap(this);
        });
    }

    protected abstract View onCreateView(Context context);

    public View getView() {
        return view;
    }

    public String getId() {
        return String.valueOf(System.identityHashCode(this));
    }

    protected String getString(int resId) {
        return view.getContext().getString(resId);
    }

    protected void showToastMessage(String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void setWindowLayoutParams(ViewGroup.LayoutParams params) {
        if (params != null) view.setLayoutParams(params);
    }

    public void setOnWindowRepositionListener(OnWindowRepositionListener listener) {
        onWindowRepositionListener = listener;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        onSingleTapListener = listener;
    }

    public void setAllowTouch(boolean allowTouch) {
        this.allowTouch = allowTouch;
    }

    /** Whether the status changed; the window works only while in the room. */
    public boolean onRoomStatusChange(boolean isInRoom) {
        boolean changed = inRoom != isInRoom;
        inRoom = isInRoom;
        return changed;
    }

    protected boolean canBringToForeground() {
        return false;
    }

    public void onDestroy() {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        onWindowRepositionListener = null;
        onSingleTapListener = null;
        iRouter = null;
    }
}
