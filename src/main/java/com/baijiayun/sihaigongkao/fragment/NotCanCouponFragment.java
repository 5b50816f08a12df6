/*
 * Lists the coupons from a passed-in CouPonBean that belong to its not-use group, with an empty
 * layout when there are none. There is no presenter: all data comes from the fragment arguments
 * set by newInstance.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.NotCanCouponAdapter;
import com.baijiayun.sihaigongkao.bean.CouPonBean;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpFragment;

import java.util.List;

public class NotCanCouponFragment extends MvpFragment {

    private RecyclerView recyclerView;
    private CouPonBean couPonBean;
    private List<CouPonBean.NotUseBean> datas;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    /**
     * The bean is stored as a Serializable, so it is read back as a deserialized object, not
     * necessarily the caller's instance.
     */
    public static NotCanCouponFragment newInstance(CouPonBean couPonBean) {
        Bundle args = new Bundle();
        args.putSerializable("CouPonBean", couPonBean);
        NotCanCouponFragment fragment = new NotCanCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_not_can_coupon);
        recyclerView=(RecyclerView) getViewById(R.id.recyc);
        couPonBean= (CouPonBean) getArguments().getSerializable("CouPonBean");
        // datas is filled only when a bean was passed in; otherwise it keeps its default value.
        if (couPonBean!=null){
            datas = couPonBean.getNot_use();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        NotCanCouponAdapter notCanCouponAdapter = new NotCanCouponAdapter(getContext(),datas);
        // The empty_view layout is given to the adapter as its empty state.
        notCanCouponAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_view,null));
        recyclerView.setAdapter(notCanCouponAdapter);
    }
}
