/*
 * Base fragment whose subclasses build their view in the protected onCreateView(Bundle) hook by
 * calling setContentView. The final framework onCreateView stores the inflater and container, runs
 * the hook, and returns contentView, falling back to the default view when none was set.
 * onDestroyView drops the view, inflater, container and loading dialog, so setContentView(int) and
 * findViewById work only between those two calls. The toast, loading-dialog and two-button dialog
 * helpers use the context captured in onCreate.
 */
package com.bralabex.wheateandtest.bease;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.wangxiao.baselib.util.ToastUtil;
import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.view.LoadingDialog;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Captured in onCreate and returned by getApplicationContext; it is the host's context, not
     * the application's.
     */
    protected Context context;
    public View contentView;
    private ViewGroup container;
    protected LayoutInflater inflater;
    protected LoadingDialog loadingDialog;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateView(savedInstanceState);
        View view = this.contentView;
        return view == null ? super.onCreateView(inflater, container, savedInstanceState) : view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
        this.container = null;
        this.inflater = null;
        hideLoadingDialog();
        this.loadingDialog = null;
    }

    public Context getApplicationContext() {
        return this.context;
    }

    public void setContentView(int layoutResID) {
        // Inflates against container to get layout params but does not attach, because the
        // returned view is attached by the fragment manager; the cast requires the layout root to
        // be a ViewGroup.
        setContentView((ViewGroup) this.inflater.inflate(layoutResID, this.container, false));
    }

    public void setContentView(View view) {
        this.contentView = view;
    }

    public View getContentView() {
        return this.contentView;
    }

    public View findViewById(int resId) {
        // Returns null before setContentView is called or after onDestroyView.
        View view = this.contentView;
        if (view != null) {
            return view.findViewById(resId);
        }
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
    }

    public void showMsg(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    protected <VT extends View> VT getViewById(int res) {
        return (VT) findViewById(res);
    }

    public void initView() {
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }

    public void showDialog(String title, String content, String right, String lift, MyDialogListener myDialogListener) {
        showMdDialog(title, content, right, lift, myDialogListener);
    }

    public void showMdDialog(String title, String content, String right, String lift, final MyDialogListener myDialogListener) {
        // Not cancelable, so the user must tap a button: lift is the left button and calls
        // onSecond, and right calls onFirst.
        new HintDialog.Builder(this.context).setTitle(title).setContent(content).setCancelable(false).setLift_text(lift, new HintDialog.onLiftTextClickListener() {
            @Override // com.wangxiao.baselib.views.HintDialog.onLiftTextClickListener
            public void onClick(View v) {
                myDialogListener.onSecond();
            }
        }).setRight_text(right, new HintDialog.onRightTextClickListener() {
            @Override // com.wangxiao.baselib.views.HintDialog.onRightTextClickListener
            public void onClick(View v) {
                myDialogListener.onFirst();
            }
        }).show();
    }

    public void showLoadingDialog(String msg) {
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(getActivity());
        }
        // Unlike the activity version, this shows the dialog without checking whether it is
        // already visible or whether the host is finishing.
        this.loadingDialog.show();
    }

    public void hideLoadingDialog() {
        LoadingDialog loadingDialog = this.loadingDialog;
        // A dialog that is not showing is kept here, but onDestroyView clears the field either
        // way.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

    public void showToast(String msg) {
        Context context = this.context;
        if (context != null) {
            ToastUtil.showToast(context, msg);
        }
    }

    public int getCurrentScreenOrientation() {
        // Returns a Configuration value such as ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
        return getResources().getConfiguration().orientation;
    }

    protected void onCreateView(Bundle savedInstanceState) {
    }

    protected void setListener() {
    }

    protected void setScreenOrientationLayout(int orientation) {
    }
}
