/*
 * Screen where the user sets how many questions to practise for each question type, then submits
 * the counts. initView builds the list and asks the presenter for the settings. getSTSLData
 * rebuilds mDataList, an empty leading row followed by the server tree flattened parent-first, and
 * the adapter shows it. The submit action turns that list into a type-to-count map for the
 * presenter and marks the settings as submitted in isSet. Until then, the back arrow and the back
 * button both ask for confirmation before closing. Error callbacks clear the list and show a retry
 * view that reloads the data.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.STSLAdapter2;
import com.wangxiao.baselib.itemDecoration.SimpleItemDecoration;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bean.AdressItemBean;
import com.bralabex.wheateandtest.bean.STSLBean;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.callback.MyDialogListener;
import com.bralabex.wheateandtest.event.ResultAddressEvent;
import com.bralabex.wheateandtest.mvp.contranct.SetSTSLContanct;
import com.bralabex.wheateandtest.mvp.presenter.SetSTSLPrensenter;
import com.bralabex.wheateandtest.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  设置刷题数量*
 */
public class SetSTSLActivity extends MvpActivity<SetSTSLPrensenter> implements SetSTSLContanct.SetSTSLView{

    private TopBarView topBarView;
    private RecyclerView mListView;
    /**
     * Flat backing list shared with the adapter. The list object is never replaced, only cleared
     * and refilled, so the adapter and this screen always see the same contents.
     */
    private List<STSLBean.DataBean> mDataList;
    private STSLAdapter2 mAdapter;
    private FrameLayout mFrameLayout;
    /**
     * Becomes true as soon as a submit request is issued, without waiting for its result. After
     * that, leaving the screen needs no confirmation.
     */
    private boolean isSet = false;

    @Override
    protected SetSTSLPrensenter onCreatePresenter() {
        return new SetSTSLPrensenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //锁定竖屏
        setOrientationPORTRAIT();
        setContentView(R.layout.set_stsl_activity);
        // Guarded so that repeated initialization does not register twice. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        topBarView = getViewById(R.id.update_title);

        topBarView.showRMore("刷题设置", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same confirmation as onBackPressed. The first dialog button finishes the
                // screen, and the second only closes the dialog.
                if (!isSet) {
                    showMdDiaLog("温馨提示", "您还没有提交设置的刷题数量，确定退出？", new MyDialogListener() {
                        @Override
                        public void onFirst() {
                            finish();
                        }

                        @Override
                        public void onSecond() {

                        }
                    }, new String[]{"确定", "取消"});
                } else {
                    finish();
                }

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷题数量提交
                HashMap<String,Object> STSLParams = new HashMap<>();
                // Builds the request from the flattened list. An entry with no children
                // contributes its own type. An entry with children contributes each direct child's
                // type instead of its own. Children also appear as their own entries, so the same
                // key is written twice with the same count, and the HashMap keeps one. Null or
                // empty types are skipped. For example, [blank, A{A1,A2}, A1, A2, B] gives keys
                // A1, A2 and B.
                for (int i = 0; i < mDataList.size(); i++) {
                    if (mDataList.get(i).getChild()==null||mDataList.get(i).getChild().size()==0){
                        String type = mDataList.get(i).getType();
                        if (!TextUtils.isEmpty(type)){
                            STSLParams.put(type,mDataList.get(i).getNum());
                        }
                    }else{
                        for (int j = 0; j < mDataList.get(i).getChild().size(); j++) {
                            String type = mDataList.get(i).getChild().get(j).getType();
                            if (!TextUtils.isEmpty(type)){
                                STSLParams.put(type,mDataList.get(i).getChild().get(j).getNum());
                            }

                        }
                    }
                }
                mPresenter.edtieSTSLData(STSLParams);
                isSet=true;
            }
        });
        mListView = getViewById(R.id.multi_lv);
        mFrameLayout = getViewById(R.id.fl_empty_view);

        mListView.setLayoutManager(new LinearLayoutManager(SetSTSLActivity.this));
        mListView.addItemDecoration(new SimpleItemDecoration(SetSTSLActivity.this));
        mDataList = new ArrayList<>();
        mAdapter = new STSLAdapter2(mDataList);
        mListView.setAdapter(mAdapter);
        //数据获取及设置
        mPresenter.getSTSLData();
        setListener();

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
    }


    @Override
    public void ShowLoadView() {
        EmptyViewUtils.showLoading(mFrameLayout);
    }

    @Override
    public void NoNetWork() {
        clearData();
        // Each retry view shows the loading state again and repeats the same fetch.
        EmptyViewUtils.showNetErrorEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoadView();
                mPresenter.getSTSLData();
            }
        });
    }

    @Override
    public void NoData() {
        clearData();
        EmptyViewUtils.showNoDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoadView();
                mPresenter.getSTSLData();
            }
        });
    }

    @Override
    public void ErrorData() {
        clearData();
        EmptyViewUtils.showErrorDataEmpty(mFrameLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowLoadView();
                mPresenter.getSTSLData();
            }
        });
    }

    @Override
    public void clearData() {
        // Exceptions from clear are ignored. A null adapter means nothing is bound yet, so no
        // refresh is needed.
        try {
            mDataList.clear();
        } catch (Exception e) {
        }
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoadDialog(String des) {
        showLoadingDialog(des);
    }

    @Override
    public void getSTSLData(STSLBean stslBean) {
        // Starts the rows with a freshly made empty DataBean, so server items begin at adapter
        // position 1. If stslBean has no data, the list holds only that row.
        if(mDataList!=null){
            mDataList.clear();
        }
        STSLBean.DataBean dataBean = new STSLBean.DataBean();
        mDataList.add(dataBean);
        List<STSLBean.DataBean> buks = stslBean.getData();
        if (buks != null) {
            doData(buks);
        }
        mAdapter.notifyDataSetChanged();
        EmptyViewUtils.showSuccessDataEmpty(mFrameLayout);
    }

    /**
     * Flattens the tree depth-first with each parent before its children, at any depth. For
     * example, A with children A1 (which has child A1a) and A2, followed by B, appends A, A1, A1a,
     * A2, B.
     */
    private void doData(List<STSLBean.DataBean> buks) {
        for (STSLBean.DataBean dataBean : buks) {
            mDataList.add(dataBean);
            List<STSLBean.DataBean> news = dataBean.getChild();

            if (news == null || news.isEmpty()) {
                continue;
            }
            doData(news);
        }
    }

    @Override
    public void showErrorToast(String errorString) {
        showToast(errorString);
    }

    @Override
    public void hindDialog() {
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent
            data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For a result with request code 1 and RESULT_OK, the selected address is passed back to
        // this screen's caller under the same key, and the screen closes.
        if (resultCode == RESULT_OK && requestCode == 1) {
            AdressItemBean selectAdressBean = (AdressItemBean) data.getSerializableExtra("selectAdressBean");
            Intent intent = new Intent();
            intent.putExtra("selectAdressBean",selectAdressBean);
            setResult(RESULT_OK,intent);
            finish();
        }

    }

    /**
     * 处理软键盘上滑布局打开和关闭的方法
     * @param root 最外层布局，需要出入getRootView 的window 进行获取整体的高度，用来计算被遮挡的高度
     * @param scrollToView 放入在rootView 中的布局，为了获取坐标点和高度，进行移动
     */
    private void controlKeyboardLayout(final View root, final View scrollToView) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();

                        root.getWindowVisibleDisplayFrame(rect);

                        int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;

                        if (rootInvisibleHeight > 100) {
                            int[] location = new int[2];

                            scrollToView.getLocationInWindow(location);

                            int scrollHeight = (location[1] + scrollToView.getHeight()) - rect.bottom;

                            root.scrollTo(0, scrollHeight);
                        } else {
                            root.scrollTo(0, 0);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Without a submit, Back shows the confirmation instead of leaving. After a submit, it
        // behaves as normal.
        if (!isSet) {
            showMdDiaLog("温馨提示", "您还没有提交设置的刷题数量，确定退出？", new MyDialogListener() {
                @Override
                public void onFirst() {
                    finish();
                }

                @Override
                public void onSecond() {

                }
            }, new String[]{"确定", "取消"});
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEvent(ResultAddressEvent event){
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
