/*
 * Supplies a two-level list to an ExpandableListView. Each group is an ExerciseBean shown by its
 * chapter name, and its children are that bean's Child entries shown by section name. Counts and
 * items are read straight from the list given to the constructor on every call. Group and child
 * views are inflated once and then reused through a holder stored in the view's tag. The group's
 * arrow image changes with its expanded state.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.ExerciseBean;

import java.util.List;

public class CourseExerciseAdapter implements ExpandableListAdapter {
    private List<ExerciseBean> exerciseBeanList;
    private Context mContext;

    public CourseExerciseAdapter(List<ExerciseBean> exerciseBeanList, Context mContext) {
        this.exerciseBeanList = exerciseBeanList;
        this.mContext = mContext;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        // Each ExerciseBean in the list is one group, so the group count is simply the list size.
        return exerciseBeanList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Reads the child list of the group at index i. That list must not be null for any group
        // that can be shown.
        return exerciseBeanList.get(i).getChild().size();
    }

    @Override
    public Object getGroup(int i) {
        return exerciseBeanList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return exerciseBeanList.get(i).getChild().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Group ids are their positions, and child ids are positions within their group. So the
        // child ids 0, 1, 2… repeat in every group.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        // Holder pattern: a new view is inflated and its subviews are cached in a tag only when no
        // convertView is supplied. A reused view gets its holder back from the tag.
        ExerciseGroupHolder holder = null;
        final ExerciseBean exerciseBean = (ExerciseBean) getGroup(groupPosition);
        if (view == null) {
            holder = new ExerciseGroupHolder();
            // Inflating with a null parent means the root layout parameters of exercise_group are
            // not applied against the list.
            view = LayoutInflater.from(mContext).inflate(R.layout.exercise_group, null);
            holder.group_name = (TextView) view.findViewById(R.id.group_name);
            holder.exercise_right = (ImageView) view.findViewById(R.id.exercise_right);
            view.setTag(holder);
        } else {
            holder = (ExerciseGroupHolder) view.getTag();
        }
        holder.group_name.setText(exerciseBean.getChapter_name());
        // The arrow image shows the current state: exercise_jih when the group is expanded and
        // exercise_jh when it is collapsed. It is set again on every bind, so recycled views stay
        // correct.
        if (isExpanded) {
            holder.exercise_right.setImageResource(R.drawable.exercise_jih);
        } else {
            holder.exercise_right.setImageResource(R.drawable.exercise_jh);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        ExerciseChildHolder childHolder = null;
        // The cast matches getChild, which returns the Child at childPosition in the group's list.
        ExerciseBean.Child child = (ExerciseBean.Child) getChild(groupPosition, childPosition);
        if (view == null) {
            childHolder = new ExerciseChildHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.exercise_child, null);
            // The layout id is childe_name, spelled as it is in the layout.
            childHolder.child_name = (TextView) view.findViewById(R.id.childe_name);
            view.setTag(childHolder);
        } else {
            childHolder = (ExerciseChildHolder) view.getTag();
        }
        childHolder.child_name.setText(child.getSection_name());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Every child reports itself selectable, so child click listeners on the list receive the
        // clicks.
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int i) {

    }

    @Override
    public void onGroupCollapsed(int i) {

    }

    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long l) {
        return 0;
    }

    class ExerciseGroupHolder {
        TextView group_name;
        ImageView exercise_right;
    }

    class ExerciseChildHolder {
        TextView child_name;
    }
}
