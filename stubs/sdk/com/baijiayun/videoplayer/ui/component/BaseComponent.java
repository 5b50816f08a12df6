/*
 * Stand-in for the maker's player UI SDK: a part of the player screen (menu, panel) with its own view,
 * a key, and events it sends to and receives from the screen.
 */
package com.baijiayun.videoplayer.ui.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseComponent {
    /** Receives the events a component sends. */
    public interface OnComponentEventListener {
        void onComponentEvent(String key, int event, Bundle bundle);
    }

    protected String key;
    private final Context context;
    private final View view;
    private OnComponentEventListener listener;

    public BaseComponent(Context context) {
        this.context = context;
        this.view = onCreateComponentView(context);
        setKey();
    }

    protected abstract View onCreateComponentView(Context context);

    protected abstract void setKey();

    public String getKey() {
        return key;
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    public <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    public void setOnComponentEventListener(OnComponentEventListener listener) {
        this.listener = listener;
    }

    protected void notifyComponentEvent(int event, Bundle bundle) {
        if (listener != null) {
            listener.onComponentEvent(key, event, bundle);
        }
    }

    /** An event from the screen or another component. */
    public void onComponentEvent(int event, Bundle bundle) {
    }
}
