/*
 * Switches an overlay container between loading, message and hidden states by toggling its
 * children: a progress wheel pb_loading and a centred block lin_center that holds the image iv_img
 * and the text tv_empty_message. Every method looks these children up again on each call, so the
 * container's layout must include all of them, or a lookup returns null and the next call throws.
 * The message states hide the wheel, show the block with an image and text, and make the whole
 * container the retry tap target. showLoading reverses those visibilities, and
 * showSuccessDataEmpty also hides the view with id fl_empty_view. Images are read through the
 * application context held by mApp.
 */
package com.bralabex.wheateandtest.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.mApp;

//遮罩显示参数封装
public class EmptyViewUtils {
    /**
     * 显示正在加载状态
     *
     * @param fl_empty_view
     */
    public static void showLoading(ViewGroup fl_empty_view) {
        // A null container makes the call a no-op.
        if (fl_empty_view == null) {
            return;
        }
        ProgressWheel pb_loading = fl_empty_view.findViewById(R.id.pb_loading);
        // Only the wheel stays visible; any retry listener set by an earlier call stays on the
        // container.
        pb_loading.setVisibility(View.VISIBLE);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.GONE);

    }

    /**
     * 显示网络异常的状态
     *
     * @param fl_empty_view
     * @param retryClickListener
     */

    public static void showNetErrorEmpty(ViewGroup fl_empty_view, View.OnClickListener retryClickListener) {
        if (fl_empty_view == null) {
            return;
        }
        // Hiding the wheel first means the wheel and the message block are never shown together.
        fl_empty_view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        TextView tv_empty_message = fl_empty_view.findViewById(R.id.tv_empty_message);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.VISIBLE);
        tv_empty_message.setText("网络异常~请检查你的网络无误后再重试");
        ImageView iv_img = fl_empty_view.findViewById(R.id.iv_img);
        iv_img.setImageDrawable(mApp.getmContext().getResources().getDrawable(R.drawable.net_error_img));
        // Taps anywhere on the container call the listener; passing null clears the listener.
        fl_empty_view.setOnClickListener(retryClickListener);
    }

    public static void showNoDataEmpty(ViewGroup fl_empty_view, View.OnClickListener retryClickListener, String msg) {

    }

    public static void showNoDataEmpty(ViewGroup fl_empty_view, View.OnClickListener retryClickListener) {
        if (fl_empty_view == null) {
            return;
        }
        // Same sequence as the network-error state, with the no-data image and a fixed message.
        fl_empty_view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.VISIBLE);
        TextView tv_empty_message = fl_empty_view.findViewById(R.id.tv_empty_message);
        ImageView iv_img = fl_empty_view.findViewById(R.id.iv_img);
        iv_img.setImageDrawable(mApp.getmContext().getResources().getDrawable(R.drawable.ic_no_data));
        tv_empty_message.setText("暂无数据");
        fl_empty_view.setOnClickListener(retryClickListener);
    }

    /**
     * 显示空数据的状态
     *
     * @param fl_empty_view
     */

    public static void showNoDataEmpty(ViewGroup fl_empty_view, int imagRes, String msg, View.OnClickListener retryClickListener) {
        if (fl_empty_view == null) {
            return;
        }
        fl_empty_view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.VISIBLE);
        TextView tv_empty_message = fl_empty_view.findViewById(R.id.tv_empty_message);
        ImageView iv_img = fl_empty_view.findViewById(R.id.iv_img);
        // imagRes must be a valid drawable id, otherwise getDrawable throws
        // Resources.NotFoundException.
        iv_img.setImageDrawable(mApp.getmContext().getResources().getDrawable(imagRes));
        // A null msg leaves the text empty.
        tv_empty_message.setText(msg);
        fl_empty_view.setOnClickListener(retryClickListener);
    }

    /**
     * 显示服务端异常状态
     *
     * @param retryClickListener
     */
    public static void showErrorDataEmpty(ViewGroup fl_empty_view, View.OnClickListener retryClickListener) {
        if (fl_empty_view == null) {
            return;
        }
        fl_empty_view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.VISIBLE);
        TextView tv_empty_message = fl_empty_view.findViewById(R.id.tv_empty_message);
        ImageView iv_img = fl_empty_view.findViewById(R.id.iv_img);
        // Server errors reuse the network-error image and differ only in the message.
        iv_img.setImageDrawable(mApp.getmContext().getResources().getDrawable(R.drawable.net_error_img));
        tv_empty_message.setText("服务器繁忙，请稍后尝试！");
        fl_empty_view.setOnClickListener(retryClickListener);
    }

    /**
     * 显示服务端异常状态
     *
     * @param msg
     * @param retryClickListener
     */
    public static void showErrorDataEmpty(String msg, ViewGroup fl_empty_view, View.OnClickListener retryClickListener) {
        if (fl_empty_view == null) {
            return;
        }
        fl_empty_view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.VISIBLE);
        TextView tv_empty_message = fl_empty_view.findViewById(R.id.tv_empty_message);
        ImageView iv_img = fl_empty_view.findViewById(R.id.iv_img);
        iv_img.setImageDrawable(mApp.getmContext().getResources().getDrawable(R.drawable.net_error_img));
        // The caller's message replaces the fixed server-error text of the other overload.
        tv_empty_message.setText(msg);
        fl_empty_view.setOnClickListener(retryClickListener);
    }

    /**
     * 显示成功状态
     *
     * @param fl_empty_view
     */
    public static void showSuccessDataEmpty(ViewGroup fl_empty_view) {
        // No null check here, so the container must exist.
        fl_empty_view.findViewById(R.id.pb_loading).setVisibility(View.GONE);
        LinearLayout llEmptyView = fl_empty_view.findViewById(R.id.lin_center);
        llEmptyView.setVisibility(View.GONE);
        // findViewById checks the view itself before its children, so if the passed group has the
        // id fl_empty_view, the group itself is hidden; otherwise a descendant with that id must
        // exist.
        FrameLayout fl_empty_view2 = fl_empty_view.findViewById(R.id.fl_empty_view);
        fl_empty_view2.setVisibility(View.GONE);
    }

}
