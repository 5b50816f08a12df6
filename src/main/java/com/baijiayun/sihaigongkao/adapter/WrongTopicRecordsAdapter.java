/*
 * Renders a tree of knowledge points, flattened into rows, with a selectable count per row for
 * export. convert draws each row and uses the level of the next row to decide the tree connector
 * lines. setItemState and setAllItemState change the selection. They keep the selected flags on
 * the beans, the list of selected leaf items (mSelectedItem) and the running question total
 * (mSelectedCount) in step. Callers should set the limit with setMaxSelectedCount and the total
 * with notifyDataClearSelected before selecting, because both values start at 0.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baijiayun.sihaigongkao.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wangxiao.baselib.util.LogUtils;
import com.bralabex.wheateandtest.bean.KnowDataBean;
import com.bralabex.wheateandtest.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row has a level, where 0 is top level, and may have child beans; mData holds the visible
 * rows in tree order.
 */
public class WrongTopicRecordsAdapter extends BaseQuickAdapter<KnowDataBean, BaseViewHolder> {
    /**
     * When true, rows show a check image that reflects item.isSelected(); otherwise they show a
     * right arrow.
     */
    private boolean isEditStatus;
    /**
     * Chooses which count getCount reports: 1 is favorites, 2 is question count, any other value
     * is error count.
     */
    private int type;

    //记录被选中的行的数据
    private ArrayList<KnowDataBean> mSelectedItem;
    //记录选中的题目数量
    private int mSelectedCount;

    /**
     * Used by setAllItemState as the selected total after select-all; only notifyDataClearSelected
     * sets it.
     */
    private int allCount;//所有题目数
    /**
     * Stays 0 until setMaxSelectedCount is called, so before that any select with a positive count
     * is refused.
     */
    private int maxSelectedCount;//最大导出数

    public WrongTopicRecordsAdapter(List<KnowDataBean> mData, boolean isEditStatus, int type) {
        super(R.layout.item_wrong_topic_record, mData);
        this.isEditStatus = isEditStatus;
        this.type = type;

        mSelectedItem = new ArrayList<>();
        mSelectedCount = 0;
    }

    public void setEditStatus(boolean editStatus) {
        isEditStatus = editStatus;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KnowDataBean item) {
        // The layout position is used directly as an index into mData to look at the following
        // row.
        int layoutPosition = baseViewHolder.getLayoutPosition();
        View lineTop = baseViewHolder.getView(R.id.line_top);
        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.icon);
        View lineBottom = baseViewHolder.getView(R.id.line_bottom);
        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvEnd = (TextView) baseViewHolder.getView(R.id.tv_end);
        ImageView ivCheck = (ImageView) baseViewHolder.getView(R.id.iv_check);
        TextView tvCount = (TextView) baseViewHolder.getView(R.id.tv_count);

        baseViewHolder.addOnClickListener(R.id.ll);
        tvTitle.setText(item.getName());
        String is_report_note = item.getIs_report_note();
        if (TextUtils.equals("1", is_report_note)) {
            tvEnd.setText("继续作答");
        } else {
            tvEnd.setText("");
        }

        // A count of 0 leaves the label empty instead of showing a zero total.
        int count = getCount(item);
        if (count == 0) {
            tvCount.setText("");
        } else {
            tvCount.setText("共" + count + "题");
        }

        if (isEditStatus) {
            ivCheck.setImageResource(R.drawable.selector_cuoti);
            ivCheck.setSelected(item.isSelected());
        } else {
            ivCheck.setImageResource(R.drawable.ic_arrows_right);
        }

        //设置左侧图标
        int dp;
        //根据层级递减图标大小
        dp = 16 - item.getLevel() * 3;
        //最小为5
        if (dp < 5) {
            dp = 5;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivIcon.getLayoutParams();

        params.width = PhoneUtils.dip2px(mContext, dp);
        params.height = PhoneUtils.dip2px(mContext, dp);
        ivIcon.setLayoutParams(params);

        List<KnowDataBean> children = item.getChild();
        // Rows with children show an expanded or collapsed icon; leaf rows show a plain icon.
        if (children != null && !children.isEmpty()) {
            if (item.isExpanded()) {
                ivIcon.setImageResource(R.drawable.ic_home_list_sub);
            } else {
                ivIcon.setImageResource(R.drawable.ic_home_list_add);
            }
        } else {
            ivIcon.setImageResource(R.drawable.ic_home_list_no);
        }

        // A top-level row has no line above, and has a line below only when expanded so the line
        // joins its visible children.
        if (item.getLevel() == 0) {
            lineTop.setVisibility(View.INVISIBLE);
            if (item.isExpanded()) {
                lineBottom.setVisibility(View.VISIBLE);
            } else {
                lineBottom.setVisibility(View.INVISIBLE);
            }
        } else {
            lineTop.setVisibility(View.VISIBLE);
            // The line below a child row is hidden on the last row and before the next top-level
            // row, so each line stops at the end of its branch.
            if (layoutPosition == mData.size() - 1) {
                lineBottom.setVisibility(View.INVISIBLE);
            } else {
                KnowDataBean itemBean = mData.get(layoutPosition + 1);
                if (itemBean.getLevel() == 0) {
                    lineBottom.setVisibility(View.INVISIBLE);
                } else {
                    lineBottom.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    //设置全选和反选
    public void setAllItemState(boolean selectAll) {
        // Clearing first means select-all rebuilds the leaf list from scratch, and deselect-all
        // leaves it empty.
        mSelectedItem.clear();
        changeDataChildState(mData, selectAll);
        if (selectAll) {
            // This overwrites whatever changeDataChildState did to mSelectedCount, so the total
            // comes only from allCount.
            mSelectedCount = allCount;
        } else {
            mSelectedCount = 0;
        }
        notifyDataSetChanged();
    }

    //设置当前和子类Item
    public void setItemState(int position) {
        KnowDataBean item = mData.get(position);

        //如果有子类
        List<KnowDataBean> children = item.getChild();
        // This is the row's own total, so selecting a parent adds its children's questions in one
        // step.
        int count = getCount(item);
        LogUtils.i("选择前 mSelectedCount = " + mSelectedCount);
        LogUtils.i("当前 count = " + count);
        if (item.isSelected()) {
            mSelectedCount -= count;
            LogUtils.i("未修正- mSelectedCount = " + mSelectedCount);
            // The total is floored at 0 so that subtracting a parent after partial changes never
            // goes negative.
            if (mSelectedCount <= 0) {
                mSelectedCount = 0;
            }
            item.setSelected(false);
            //没有子类才设置
            if (children == null || children.isEmpty()) {
                // Only leaves are tracked in mSelectedItem; parents are represented by their leaf
                // descendants.
                mSelectedItem.remove(item);
            }
            changeDataChildState(children, false);
            changeDataParentState(position, item, false);
        } else {
            //判断最大选择数目
            if (mSelectedCount + count > maxSelectedCount) {
                Toast.makeText(mContext, String.format("每次最多可导出%d道题", maxSelectedCount), Toast.LENGTH_SHORT).show();
                return;
            }
            mSelectedCount += count;
            LogUtils.i("未修正+ mSelectedCount = " + mSelectedCount);
            if (mSelectedCount > maxSelectedCount) {
                mSelectedCount = maxSelectedCount;
            }
            item.setSelected(true);
            //没有子类才设置
            if ((children == null || children.isEmpty()) && !mSelectedItem.contains(item)) {
                mSelectedItem.add(item);
            }
            // Children are marked after the parent's count was added; changeDataChildState then
            // subtracts leaves that were already selected so they are not counted twice.
            changeDataChildState(children, true);
            changeDataParentState(position, item, true);
        }
        LogUtils.i("最终 mSelectedCount = " + mSelectedCount);
        notifyDataSetChanged();
    }

    //设置父类的选中状态
    private void changeDataParentState(int position, KnowDataBean item, boolean state) {
        //当前item层级
        int level = item.getLevel();
        // A top-level row, or the first row, has no ancestor to update.
        if (position == 0 || level == 0) {
            return;
        }
        //从当前位置获取父类并设置选中状态
        for (int i = position - 1; i >= 0; i--) {
            item = mData.get(i);
            int itemLevel = item.getLevel();
            if (state) {
                //子类全部选中时父类才选中
                if (level > itemLevel) {
                    boolean isSelected = true;
                    List<KnowDataBean> list = item.getChild();
                    for (KnowDataBean itemBean : list) {
                        if (!itemBean.isSelected()) {
                            isSelected = false;
                            break;
                        }
                    }
                    if (isSelected) {
                        item.setSelected(true);
                    }
                } else {
                    // Rows at the same or deeper level are siblings or their descendants, so they
                    // are skipped.
                    continue;
                }
                if (itemLevel == 0) {
                    return;
                }
            } else {
                if (level > itemLevel) {
                    item.setSelected(false);
                } else {
                    continue;
                }
                if (itemLevel == 0) {
                    return;
                }
            }
            // After an ancestor is handled, the search continues for the ancestor of that
            // ancestor.
            level = itemLevel;
        }
    }

    //遍历设置子类状态
    private void changeDataChildState(List<KnowDataBean> children, boolean selectAll) {
        if (children != null && !children.isEmpty()) {
            for (KnowDataBean childrenItem : children) {
                //如果还有子类继续遍历
                List<KnowDataBean> childrenChildren = childrenItem.getChild();
                // The leaf's own count is read before its flag changes, so it can be undone if the
                // leaf was already selected.
                int count = getCount(childrenItem);
                if (childrenChildren != null && !childrenChildren.isEmpty()) {
                    changeDataChildState(childrenChildren, selectAll);
                } else {
                    if (selectAll) {
                        //没有子类才设置
                        if (!mSelectedItem.contains(childrenItem)) {
                            mSelectedItem.add(childrenItem);
                        }
                        // An already selected leaf was counted before; its count is removed
                        // because the parent's total added in setItemState already includes it.
                        if (childrenItem.isSelected()) {
                            mSelectedCount -= count;
                            LogUtils.i("减去的数值 count = " + count);
                        }
                    } else {
                        //去掉已经选择的
                        mSelectedItem.remove(childrenItem);
                    }
                }
                // The flag is set after any recursion, so parents end up with the same state as
                // their subtree.
                childrenItem.setSelected(selectAll);
            }
        }
    }

    //getter方法
    public ArrayList<KnowDataBean> getmSelectedItem() {
        return mSelectedItem;
    }

    public int getmSelectedCount() {
        return mSelectedCount;
    }

    //清空选中的item和数量
    public void notifyDataClearSelected(int count) {
        mSelectedItem.clear();
        mSelectedCount = 0;
        allCount = count;
        notifyDataSetChanged();
    }

    /**
     * Error count is the default; type 1 or type 2 replaces it with the favorite or question
     * count.
     */
    private int getCount(KnowDataBean item) {
        int count = item.getError_count();
        if (type == 1) {
            count = item.getFavorite_count();
        } else if (type == 2) {
            count = item.getQues_count();
        }
        return count;
    }

    public void setMaxSelectedCount(int max) {
        maxSelectedCount = max;
    }

}
