/*
 * Shows a collapsible tree of NodeBean entries as a flat list, where each row draws its connector
 * lines, its expand icon, its name and its count. A tap on a node that has children passes the
 * shared row list to TreeUtils.filterNodeList, which changes which rows are in it, and
 * notifyDataSetChanged then rebinds every row. Each row's line visibility depends on its position,
 * its depth, its expanded flag and the depth of the row after it, so the rows must arrive in tree
 * order.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.bean.NodeBean;
import com.bralabex.wheateandtest.util.PhoneUtils;
import com.bralabex.wheateandtest.util.TreeUtils;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy, so TreeUtils edits this list in place when a node is
     * tapped.
     */
    private List<NodeBean> mDataList;
    private Context mContext;

    public FavoriteAdapter(Context context, List<NodeBean> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        final NodeBean node = (NodeBean) getItem(i);
        // The click listener is attached only when a row view is first inflated. It reads the node
        // from the label's tag at tap time, so a recycled view always acts on the node it
        // currently shows.
        if(convertView==null){
            mHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.favorite_item,null);

            mHolder.icon = convertView.findViewById(R.id.icon);
            mHolder.line_top = convertView.findViewById(R.id.line_top);
            mHolder.line_bottom = convertView.findViewById(R.id.line_bottom);
            mHolder.label = convertView.findViewById(R.id.label);
            mHolder.bq = convertView.findViewById(R.id.bq);
            convertView.setTag(mHolder);
            convertView.setOnClickListener(new NodeOnClickListener(convertView));
        } else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Connector line rules. The first row never shows a top line, and shows a bottom line only
        // when expanded. The last row never shows a bottom line, and shows a top line unless it is
        // at depth 0. A middle row at depth 0 hides its top line and shows its bottom line only
        // when expanded. A deeper middle row shows its top line and hides its bottom line when the
        // next row is at depth 0, which ends its branch.
        if (i == 0) {
            mHolder.line_top.setVisibility(View.INVISIBLE);
            if (node.isExpand()) {
                mHolder.line_bottom.setVisibility(View.VISIBLE);
            } else {
                mHolder.line_bottom.setVisibility(View.INVISIBLE);

            }
        } else if (i == mDataList.size() - 1) {
            mHolder.line_bottom.setVisibility(View.INVISIBLE);

            if (node.getDeepLevel() == 0) {
                mHolder.line_top.setVisibility(View.INVISIBLE);
            } else {
                mHolder.line_top.setVisibility(View.VISIBLE);
            }
        } else {
            if (node.getDeepLevel() == 0) {
                mHolder.line_top.setVisibility(View.INVISIBLE);
                if (node.isExpand()) {
                                        mHolder.line_bottom.setVisibility(View.VISIBLE);
                } else {
                    mHolder.line_bottom.setVisibility(View.INVISIBLE);
                }
            } else {
                mHolder.line_top.setVisibility(View.VISIBLE);
                // Reading index i + 1 stays in range because the last index, and a one-row list,
                // are handled by the earlier branches.
                if (mDataList.get(i + 1).getDeepLevel() == 0) {
                    mHolder.line_bottom.setVisibility(View.INVISIBLE);
                } else {
                                        mHolder.line_bottom.setVisibility(View.VISIBLE);
                }
            }
        }

        // A leaf node gets the no-children icon; a node with children gets the collapse icon when
        // expanded and the expand icon otherwise.
        if (node.getChildCount() == 0) {
            //2初始化节点小图标
            mHolder.icon.setImageResource(R.drawable.ic_home_list_no);
        } else if (node.isExpand()) {
            //2初始化节点小图标
            mHolder.icon.setImageResource(R.drawable.ic_home_list_sub);
        } else {
            mHolder.icon.setImageResource(R.drawable.ic_home_list_add);
        }
        //3初始化节点文本
        mHolder.label.setTag(node);
        mHolder.bq.setText(node.getClassIfBean().getName());
        mHolder.label.setText(node.getClassIfBean().getCount());
        int maxDeepLevel = 3;
        int textSize = 16;
        // The icon size in dp is 16 minus 3 per depth level, clamped between 6 and 16. Examples:
        // depth 2 gives 10dp, depth 4 gives 4, which is raised to 6, and a negative depth is
        // capped at 16.
        int textSize2 = textSize - maxDeepLevel * node.getDeepLevel();
        textSize2 = textSize2 > textSize ? textSize : textSize2;
        textSize2 = textSize2 <6 ?6: textSize2;
        int pix = PhoneUtils.dip2px(mContext,textSize2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.icon.getLayoutParams();
        layoutParams.width = pix;
        layoutParams.height = pix;
        mHolder.icon.setLayoutParams(layoutParams);

        return convertView;
    }


    class NodeOnClickListener implements View.OnClickListener {
        private View mView;

        public NodeOnClickListener(View view) {
            mView = view;
        }

        @Override
        public void onClick(View v) {
            ViewHolder holder = (ViewHolder) mView.getTag();
            NodeBean bean = (NodeBean) holder.label.getTag();
            // A tap on a leaf leaves the list unchanged and only triggers the refresh below.
            if (bean.getChildCount() > 0) {
                //表示有子节点, 进行过滤元素, 再更新数据源
                TreeUtils.filterNodeList(mDataList, bean);
            }
            //刷新数据源
            notifyDataSetChanged();


        }
    }


    /**
     * The label's tag doubles as the link from a row view to the NodeBean it shows.
     */
    private class ViewHolder {
        private ImageView icon;
        private View line_top;
        private View line_bottom;
        private TextView label;
        private TextView bq;
    }

}
