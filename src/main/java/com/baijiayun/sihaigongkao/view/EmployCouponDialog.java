/*
 * Bottom-sheet dialog with two pager pages of coupons under a tab indicator. newInstance marks the
 * usable coupon chosen so far and keeps the coupon data. The page fragments show that data, and
 * the usable page's callback is relayed to this dialog's listener.
 */
package com.baijiayun.sihaigongkao.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.PFragmentAdapter;
import com.baijiayun.sihaigongkao.base.BaseDialog;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.call.OnSelectCouponListener;
import com.baijiayun.sihaigongkao.databinding.DialogEmployCouponBinding;
import com.baijiayun.sihaigongkao.fragment.CanUseCouponFragment;
import com.baijiayun.sihaigongkao.fragment.NotCanCouponFragment;
import com.baijiayun.sihaigongkao.magictab.MagicNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout coupon picker: a usable and an unusable tab. Choosing or clearing a usable coupon is
 * handed to the listener at once and closes the picker.
 */
public class EmployCouponDialog extends BaseDialog {
    /**
     * Can be null; initView then shows zero counts and hands null to both fragments.
     */
    private CouPonBean couPonBean;
    private OnSelectCouponListener onSelectCouponListener;
    private DialogEmployCouponBinding binding;

    public EmployCouponDialog() {
        super(R.layout.dialog_employ_coupon);
    }

    /**
     * selectId is the coupon chosen so far; only that usable coupon is marked selected.
     */
    public static EmployCouponDialog newInstance(CouPonBean couPonBean, String selectId) {
        // This changes the beans inside the passed data, which the fragments then show. An empty
        // or null selectId clears every mark; "12" marks only the coupon whose id is "12".
        if (couPonBean != null && couPonBean.getCan_use() != null) {
            for (CouPonBean.CanUseBean bean : couPonBean.getCan_use()) {
                bean.setIs_select(!TextUtils.isEmpty(selectId) && TextUtils.equals(selectId, bean.getId()));
            }
        }
        EmployCouponDialog dialog = new EmployCouponDialog();
        dialog.couPonBean = couPonBean;
        return dialog;
    }

    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        this.onSelectCouponListener = onSelectCouponListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        binding = DialogEmployCouponBinding.bind(view);
        // The binding is set before the base class runs, which matters if BaseDialog calls
        // initView or initListener from onViewCreated, since both read binding.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        List<String> titles = new ArrayList<>();
        // The counts go into the tab titles. A null bean or list counts as 0, so 3 usable and no
        // unusable coupons give "(3)" and "(0)".
        int canUse = couPonBean == null || couPonBean.getCan_use() == null ? 0 : couPonBean.getCan_use().size();
        int notUse = couPonBean == null || couPonBean.getNot_use() == null ? 0 : couPonBean.getNot_use().size();
        titles.add("可用优惠券(" + canUse + ")");
        titles.add("不可用优惠券(" + notUse + ")");

        CanUseCouponFragment canUseFragment = CanUseCouponFragment.newInstance(couPonBean);
        // The dialog's listener is read only when a coupon is picked, so one set after creation
        // still takes effect. The dialog closes even when no listener is set.
        canUseFragment.setOnSelectCouponListener((id, text) -> {
            if (onSelectCouponListener != null) {
                onSelectCouponListener.nSelectCoupon(id, text);
            }
            dismiss();
        });
        // The order has to match titles: index 0 is the usable page and index 1 the unusable one,
        // so tab indices map straight to pager pages.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(canUseFragment);
        fragments.add(NotCanCouponFragment.newInstance(couPonBean));
        binding.vpCoupon.setAdapter(new PFragmentAdapter(getChildFragmentManager(), fragments));
        // A tap on a tab moves the pager through setViewPagerCurrentItem.
        binding.magicIndicator.setNavigator(new MagicNavigator(requireContext(), titles, MagicNavigator.ADJUST_MODE, new MagicNavigator.TabListener() {
            @Override
            public void setViewPagerCurrentItem(int index) {
                binding.vpCoupon.setCurrentItem(index);
            }

            @Override
            public String getTabTitle(int index) {
                return titles.get(index);
            }
        }));
        // Sends the pager's swipes and scroll progress back to the indicator, so the tabs follow
        // swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpCoupon);
    }

    @Override
    public void initListener() {
        // Three separate views close the dialog, and none of them calls the listener.
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvDismis.setOnClickListener(v -> dismiss());
        binding.linDismiss.setOnClickListener(v -> dismiss());
    }

    @Override
    protected void setCustomStyle(@NonNull Window window) {
        // Keeps the coupon sheet at the bottom edge of the window.
        window.setGravity(Gravity.BOTTOM);
        // Full screen: lin_dismiss, the dimmed area above the sheet, closes it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
