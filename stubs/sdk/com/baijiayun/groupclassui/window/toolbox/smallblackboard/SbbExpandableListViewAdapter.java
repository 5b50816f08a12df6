/* Stand-in for the maker's group-class UI SDK: the teacher's list of small-blackboard pages, in two groups: the
 * users on seat, then the others, each with whether the page was handed in. */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.baijiayun.groupclassui.model.SbbStatusModel;

import java.util.ArrayList;
import java.util.List;

public class SbbExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<SbbStatusModel> onSeat = new ArrayList<>();
    private List<SbbStatusModel> downSeat = new ArrayList<>();

    public void setData(List<SbbStatusModel> onSeat, List<SbbStatusModel> downSeat) {
        this.onSeat = onSeat;
        this.downSeat = downSeat;
        notifyDataSetChanged();
    }

    public int getActiveGroupCount() {
        return onSeat.size();
    }

    private List<SbbStatusModel> group(int groupPosition) {
        return groupPosition == 0 ? onSeat : downSeat;
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return group(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return group(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        view.setText((groupPosition == 0 ? "台上" : "台下") + " (" + getChildrenCount(groupPosition) + ")");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        SbbStatusModel model = group(groupPosition).get(childPosition);
        String state = model.sbbStatus == SbbStatusModel.SbbStatus.COMMIT ? "已交" : model.sbbStatus == SbbStatusModel.SbbStatus.READ ? "已阅" : "";
        view.setText(model.user.getName() + " " + state);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
