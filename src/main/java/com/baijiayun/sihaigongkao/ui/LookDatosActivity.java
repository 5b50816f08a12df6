/*
 * Shows the tracking history of a shipment in a RecyclerView. initView reads the courier company
 * and tracking number from the intent, wires an adapter over a list the activity owns, and asks
 * the presenter to fetch the data. The presenter then calls SuccessData, which fills the list and
 * adds a header with the number, the courier name and a copy button. The other view callbacks are
 * empty.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.LookDatosAdapter;
import com.baijiayun.sihaigongkao.bean.LogDataBean;
import com.baijiayun.sihaigongkao.bean.LookDatosBean;
import com.baijiayun.sihaigongkao.mvp.contract.LookDatosContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.LookDatosPresenter;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;

import java.util.ArrayList;
import java.util.List;

public class LookDatosActivity extends MvpActivity<LookDatosPresenter> implements LookDatosContranct.LookDatosView {
    private TopBarView mTopView;
    private RecyclerView rv;
    private List<LogDataBean> logDataBeanList;
    private LookDatosAdapter mAdapter;
    private String logisticsNo;
    private String logisticsCom;
    @Override
    protected LookDatosPresenter onCreatePresenter() {
        return new LookDatosPresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_look_datos);
        logisticsCom=getIntent().getStringExtra("logisticsCom");
        logisticsNo=getIntent().getStringExtra("logisticsNo");
        mTopView = getViewById(R.id.look_datos_tb);
        rv = getViewById(R.id.rv);
        // The adapter is handed this same list instance, so SuccessData only has to add to it and
        // notify.
        logDataBeanList=new ArrayList<>();
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LookDatosAdapter(logDataBeanList);
        rv.setAdapter(mAdapter);
        // The empty layout shows until SuccessData puts entries into the list.
        mAdapter.setEmptyView(R.layout.empty_view,rv);
        // This runs after the adapter exists, because the response lands in SuccessData, which
        // writes into both the list and the adapter.
        mPresenter.getLookDatosInfo(logisticsCom,logisticsNo);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mTopView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },"物流信息");
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void SuccessData(LookDatosBean.LookDadosData lookDatosBean) {
        // The check avoids calling get(0) on an empty log; only the first entry is set to group 1,
        // and the rest keep the group the bean already holds.
        if (!lookDatosBean.getLog_data().isEmpty()) {
            lookDatosBean.getLog_data().get(0).setGroup(1);
        }
        logDataBeanList.addAll(lookDatosBean.getLog_data());
        mAdapter.notifyDataSetChanged();
        View headerView = LayoutInflater.from(this).inflate(R.layout.lookdatos_header_view, null);
        TextView ordernum = headerView.findViewById(R.id.ordernum);
        TextView cyr = headerView.findViewById(R.id.cyr);
        TextView tv_copy = headerView.findViewById(R.id.tv_copy);
        ordernum.setText("快递单号："+lookDatosBean.getLog_number());
        cyr.setText("快递公司："+lookDatosBean.getLog_name());
        mAdapter.addHeaderView(headerView);
        // Asks the adapter to display the header together with the empty view, so the number and
        // courier name still show when the log list is empty.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.notifyDataSetChanged();
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying needs both a non-empty number and a clipboard service; if either is
                // missing, the tap does nothing and no toast appears.
                if (!TextUtils.isEmpty(lookDatosBean.getLog_number())){
                    ClipboardManager cm = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                    ClipData compactedNorm= ClipData.newPlainText("快递单号",lookDatosBean.getLog_number());
                    if (cm!=null){
                        cm.setPrimaryClip(compactedNorm);
                        showToast("快递单号复制成功");
                    }
                }
            }
        });
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoData() {

    }

    @Override
    public void NoNetWork() {

    }
}
