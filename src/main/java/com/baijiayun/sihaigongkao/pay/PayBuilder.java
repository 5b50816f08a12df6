/*
 * Entry point for starting payments from a FragmentActivity: init wraps the activity, and each pay
 * call finds or adds the InvisibleFragment under a fixed tag and delegates to it.
 */
package com.baijiayun.sihaigongkao.pay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.baijiayun.sihaigongkao.bean.vip.MemberPayInfoBean;

public class PayBuilder {
    /**
     * Lookup tag; reusing it makes repeated payments share one fragment and its state.
     */
    private static final String TAG = "InvisibleFragment";
    private FragmentActivity mActivity;

    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;


    private PayBuilder(FragmentActivity activity) {
        mActivity = activity;
    }

    public static PayBuilder init(FragmentActivity activity) {
        return new PayBuilder(activity);
    }

    public void payOrder(int payType, String order_id, boolean fromCourse, RequestCallback listener) {
        getInvisiableFragment().payOrder(payType, order_id, fromCourse, listener);
    }

    public void payMember(int payType, MemberPayInfoBean bean, RequestCallback listener) {
        getInvisiableFragment().payMember(payType, bean, listener);
    }

    private InvisibleFragment getInvisiableFragment() {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        Fragment existedFragment = fragmentManager.findFragmentByTag(TAG);
        if (existedFragment != null) {
            return (InvisibleFragment) existedFragment;

        } else {
            InvisibleFragment invisibleFragment = new InvisibleFragment();
            // commitNow attaches the fragment synchronously, so it is created and registered on
            // EventBus before the caller's payment starts.
            fragmentManager.beginTransaction().add(invisibleFragment, TAG).commitNow();
            return invisibleFragment;
        }
    }
}
