/*
 * Binds score-task entries to a row that shows the task icon, name, remark and an action label.
 * The label is chosen from the task id, and completed tasks get a different label. Taps on the
 * action area are reported through the adapter's child-click listener rather than handled here.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ScoreTaskListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class ScoreAdapter extends BaseQuickAdapter<ScoreTaskListBean.TaskListBean, BaseViewHolder> {

    public ScoreAdapter(List<ScoreTaskListBean.TaskListBean> data) {
        super(R.layout.item_score_get, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreTaskListBean.TaskListBean item) {
        // Registered on every bind so the BaseQuickAdapter child-click listener receives taps on
        // item_ll_action for this position.
        helper.addOnClickListener(R.id.item_ll_action);

        ImageView pic = helper.getView(R.id.item_iv_pic);
        TextView title = helper.getView(R.id.item_tv_title);
        TextView content = helper.getView(R.id.item_tv_content);
        TextView action = helper.getView(R.id.item_tv_action);
        GlideApp.with(mContext).load(item.getIcon()).placeholder(R.drawable.img_place_user_header).into(pic);
        title.setText(item.getName());
        content.setText(item.getRemark());

        // Id 1 maps to 去宣传, and ids 2, 3 and 4 all map to 去评论. Any other id stays at -1 and falls
        // to 去获取.
        int type = -1;
        switch (item.getId()) {
            case "1" :
                type = 0;
                break;
            case "2" :
                type = 1;
                break;
            case "3" :
                type = 2;
                break;
            case "4" :
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                action.setText("去宣传");
                break;
            case 1:
            case 2:
            case 3:
                action.setText("去评论");
                break;
            default:
                action.setText("去获取");
                break;
        }
        //1-已完成
        if ("1".equals(item.getComple_status())) {
            // A completion status of "1" overrides the label picked from the id, whatever that id
            // was.
            action.setText("已完成");
        }
    }
}
