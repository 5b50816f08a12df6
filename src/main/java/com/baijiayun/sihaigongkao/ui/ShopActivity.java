/*
 * Sets up a points shop screen: it inflates the shop layout, looks up a top bar, two text views
 * and a list, and gives the top bar a title and a right-hand "活动规则" action. No presenter is
 * created. The list and text views are looked up but not filled, and processLogic and setListener
 * add no behaviour.
 */
package com.baijiayun.sihaigongkao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.BasePreaenter;
import com.bralabex.wheateandtest.bease.MvpActivity;

public class ShopActivity extends MvpActivity {
    private TopBarView topBarView;
    private TextView tv_integrate;
    private TextView tv_conversion;
    private RecyclerView rcl_shop_list;

    @Override
    protected BasePreaenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout has to be set before the findViewById calls below, or they would find no
        // views and return null.
        setContentView(R.layout.activity_shop);
        topBarView = findViewById(R.id.topBarView);
        tv_integrate = findViewById(R.id.tv_integrate);
        tv_conversion = findViewById(R.id.tv_conversion);
        rcl_shop_list = findViewById(R.id.rcl_shop_list);
        // The first listener handles the top bar's back action and closes the screen. The second
        // one is attached to the right-hand text action.
        topBarView.showRMore("积分商城", "活动规则", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }
}
