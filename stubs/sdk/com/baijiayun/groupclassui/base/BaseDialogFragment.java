/*
 * Stand-in for the maker's group-class UI SDK: a dialog fragment that inflates the subclass's layout,
 * lets it set up the views and size the window.
 */
package com.baijiayun.groupclassui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.baijiayun.groupclassui.chat.preview.IChatMessageCallback;

public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int getLayout();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            setWindowParams(params);
            window.setAttributes(params);
        }
    }

    protected void setWindowParams(WindowManager.LayoutParams windowParams) {
    }

    /** For previews opened from the chat; other dialogs ignore it. */
    public void setChatMsgCallback(IChatMessageCallback callback) {
    }

    public void showToast(String msg) {
        if (getContext() != null && msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
