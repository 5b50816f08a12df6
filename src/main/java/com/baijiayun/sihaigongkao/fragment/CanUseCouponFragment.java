/*
 * Lists the usable coupons from the serialized CouPonBean argument and lets the user select at
 * most one. A click toggles the tapped coupon, clears every other coupon's flag, updates the top
 * text and reports the chosen id and a price label to OnSelectCouponListener. The view is built
 * eagerly and without a presenter, and the initial text reflects any coupon already flagged in the
 * bean.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CanUseCouponAdapter;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.baijiayun.sihaigongkao.call.OnSelectCouponListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.ArrayList;
import java.util.List;

public class CanUseCouponFragment extends MvpFragment {

    private RecyclerView recyclerView;
    private CanUseCouponAdapter canUseCouponAdapter;
    private TextView tv_top;
    private CouPonBean couPonBean;
    private List<CouPonBean.CanUseBean> datas;
    private OnSelectCouponListener onSelectCouponListener;

    public static CanUseCouponFragment newInstance(CouPonBean couPonBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CouPonBean", couPonBean);
        CanUseCouponFragment canUseCouponFragment = new CanUseCouponFragment();
        canUseCouponFragment.setArguments(bundle);
        return canUseCouponFragment;
    }

    /**
     * Optional; clicks are only reported if a listener is set before they happen.
     */
    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        this.onSelectCouponListener = onSelectCouponListener;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_can_use_coupon);
        recyclerView = (RecyclerView) getViewById(R.id.rcl_list);
        tv_top = (TextView) getViewById(R.id.tv_top);
        couPonBean = (CouPonBean) getArguments().getSerializable("CouPonBean");
        // Stays an empty list when no bean was passed; otherwise it is replaced by the bean's
        // can_use list, whose flags the clicks then change.
        datas = new ArrayList<>();
        if (couPonBean != null) {
            datas = couPonBean.getCan_use();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        canUseCouponAdapter = new CanUseCouponAdapter(getContext(), datas);
        canUseCouponAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_view, null));
        recyclerView.setAdapter(canUseCouponAdapter);

        canUseCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Coupons 0, 1 and 2 with 1 selected: clicking 2 clears 1, selects 2 and reports
                // 2's id with "-￥" plus its amount. Clicking 2 again deselects it and reports an
                // empty id with the count label, here 3.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        if (datas.get(i).getIs_select()) {
                            datas.get(i).setIs_select(false);
                            tv_top.setText("请选择优惠券");
                            if (onSelectCouponListener != null) {
                                onSelectCouponListener.nSelectCoupon("", "可用" + datas.size() + "优惠券");
                            }

                        } else {
                            datas.get(i).setIs_select(true);
                            tv_top.setText("您已选中优惠券一张，共可抵用￥" + datas.get(i).getAmount());
                            if (onSelectCouponListener != null) {
                                onSelectCouponListener.nSelectCoupon(datas.get(i).getId(), "-￥" + datas.get(i).getAmount());
                            }

                        }
                    } else {
                        datas.get(i).setIs_select(false);
                    }
                }
                canUseCouponAdapter.notifyDataSetChanged();
            }
        });

        // Starts from the prompt and then shows any coupon already flagged; if several are
        // flagged, the last one's amount is shown.
        tv_top.setText("请选择优惠券");
        for (CouPonBean.CanUseBean couponModel : datas) {
            if (couponModel.getIs_select()) {
                tv_top.setText("您已选中优惠券一张，共可抵用￥" + couponModel.getAmount());
            }
        }
    }
}
