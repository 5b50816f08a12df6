/*
 * Shows the system message list, one page at a time, through NewMessagePresenter, which reports
 * results back through the NewMessageView callbacks. CurrentPage is the state they share: it
 * starts at 0, SuccessData advances it, and pull-to-refresh resets it. Page 0 replaces the list,
 * while later pages are appended to it. Tapping an item marks it read, both locally and on the
 * server, then opens a screen chosen from its message type and jump fields.
 */
package com.baijiayun.sihaigongkao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.NewMessageAdapter;
import com.baijiayun.sihaigongkao.bean.NewMessageBean;
import com.baijiayun.sihaigongkao.mvp.contract.NewMessageContranct;
import com.baijiayun.sihaigongkao.mvp.presenter.NewMessagePresenter;
import com.baijiayun.sihaigongkao.umeng.UMengPushJumpUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wangxiao.baselib.views.TopBarView;
import com.bralabex.wheateandtest.bease.MvpActivity;
import com.bralabex.wheateandtest.util.SharedPrefsUtil;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMessageActivity extends MvpActivity<NewMessagePresenter> implements NewMessageContranct.NewMessageView {
    private RecyclerView mListView;
    /**
     * Wraps datas directly, so changes to datas need a notify call on this adapter to show up.
     */
    private NewMessageAdapter mAdapter;
    private TopBarView mTopbarView;
    private List<NewMessageBean.NewMessageData> datas;
    /**
     * The number of the next page to request. A value of 0 means the next result replaces the list
     * instead of being added to it.
     */
    private int CurrentPage=0;
    private SmartRefreshLayout smartRefreshLayout;
    @Override
    protected NewMessagePresenter onCreatePresenter() {
        return new NewMessagePresenter(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setOrientationPORTRAIT();
        setContentView(R.layout.activity_new_message);
        mListView = (RecyclerView) getViewById(R.id.course_list_lvf);
        smartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.refresh);

        datas = new ArrayList<>();
        mAdapter = new NewMessageAdapter(datas);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view,mListView);
        mTopbarView = (TopBarView) getViewById(R.id.newmessage_tb);
        CurrentPage=0;
        // The first load passes true, while refresh and load-more pass false.
        mPresenter.getNewMessage(CurrentPage,true);
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for CurrentPage, which SuccessData has already moved past the
                // last page received.
                mPresenter.getNewMessage(CurrentPage,false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to 0 so the reply replaces the list instead of adding to it.
                CurrentPage=0;
                mPresenter.getNewMessage(CurrentPage,false);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewMessageBean.NewMessageData itemData = datas.get(position);
                //是否已阅读false为未阅读或不确定等于1是阅读
                if (!TextUtils.equals("1", itemData.getIs_read())) {
                    //未读则切换为已读通知服务器
                    itemData.setIs_read("1");
                    mAdapter.notifyItemChanged(position);
                    mPresenter.markIsReadMessage(itemData.getUm_id());

                }
                String messageType = itemData.getMessageType();
                String jumpType = itemData.getJumpType();
                String jumpParam = itemData.getJumpParam();
                // Types "1" and "4" open course details only when jumpType and jumpParam are both
                // non-empty and not "0". For example, jumpType "2" with jumpParam "35" opens
                // CourseInfoActivity for course "35". A jumpParam of "0" opens MessageInfoActivity
                // with the message id instead.
                if (TextUtils.equals("1", messageType)||TextUtils.equals("4",messageType)) {
                    //若跳转参数为空，则跳转到消息详情页，否则跳转到课程详情
                    if (TextUtils.isEmpty(jumpType) || TextUtils.equals("0",jumpType) || TextUtils.isEmpty(jumpParam)||TextUtils.equals("0",jumpParam)) {
                        Intent intent = new Intent(NewMessageActivity.this, MessageInfoActivity.class);
                        intent.putExtra("Umid", itemData.getUm_id());
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(NewMessageActivity.this, CourseInfoActivity.class);
                        intent.putExtra("courseId", jumpParam);
                        intent.putExtra("course_type", jumpType);
                        startActivity(intent);
                    }
                }
                else if (TextUtils.equals("3",messageType)){
                    // Type "3" lets UMengPushJumpUtil build the target Intent. If it returns null,
                    // the message detail page opens instead.
                    Intent intent = UMengPushJumpUtil.jump(NewMessageActivity.this, jumpType, jumpParam);
                    if(null!=intent){
                        startActivity(intent);
                    }else{
                        ToActivityUtil.toNextActivity(NewMessageActivity.this, com.baijiayun.sihaigongkao.ui.MessageInfoActivity.class,
                                new String[][]{{"Umid", itemData.getUm_id()}});
                    }
                }
                else {
                    // Every other message type goes straight to the message detail page.
                    ToActivityUtil.toNextActivity(NewMessageActivity.this, com.baijiayun.sihaigongkao.ui.MessageInfoActivity.class,
                            new String[][]{{"Umid", itemData.getUm_id()}});
                }

            }
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mTopbarView.showLBackATitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        },"系统消息");
    }

    @Override
    public void NoData() {
        if(null==mAdapter){
            return;
        }
        // An empty reply clears the list only on the first page. Later pages keep what is already
        // loaded.
        if(CurrentPage==0){
            datas.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ErrorData() {

    }

    @Override
    public void NoNetWork() {

    }

    @Override
    public void ShowLoadView() {

    }

    @Override
    public void SuccessData(List<NewMessageBean.NewMessageData> data) {
        // Page 0 replaces the contents of the list, and any other page is added to the end.
        if(CurrentPage==0){
            datas.clear();
        }
        datas.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Advanced only on success, so a failed load-more asks for the same page again.
        CurrentPage++;
        // The unread count is read from the first item, so data must hold at least one entry. An
        // empty count gives false, "3" gives true and "0" gives false.
        if (TextUtils.isEmpty(data.get(0).getUnread_number())) {
            SharedPrefsUtil.putValue(this, "message_new", "message_new", false);
        } else if (Integer.parseInt(data.get(0).getUnread_number()) > 0) {
            SharedPrefsUtil.putValue(this, "message_new", "message_new", true);
        } else {
            SharedPrefsUtil.putValue(this, "message_new", "message_new", false);
        }

    }

    @Override
    public void isMoreLoad(boolean b) {
        // The presenter reports whether more pages exist; false turns off further load-more.
        smartRefreshLayout.setNoMoreData(!b);
    }

    @Override
    public void StopResh() {
        // Ends both the refresh and load-more indicators, whichever one started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorToast(String msg) {
        showToast(msg);
    }
}
