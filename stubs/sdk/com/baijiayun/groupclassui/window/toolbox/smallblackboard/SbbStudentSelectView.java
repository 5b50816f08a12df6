/* Stand-in for the maker's group-class UI SDK: lets the teacher tick the online students a small blackboard goes to. */
package com.baijiayun.groupclassui.window.toolbox.smallblackboard;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.baijiayun.groupclassui.global.IRouter;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.List;

public class SbbStudentSelectView {
    /** Told the ticked students after each change. */
    public interface SelectListener {
        void onSelectChanged(List<IUserModel> users);
    }

    private final IRouter router;
    private final ViewGroup container;
    private final List<IUserModel> selectUsers = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();
    private SelectListener selectListener;
    private ScrollView view;

    public SbbStudentSelectView(IRouter router, ViewGroup container) {
        this.router = router;
        this.container = container;
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /** Lists the online students, one box each, in the container. */
    public void createView() {
        view = new ScrollView(container.getContext());
        LinearLayout list = new LinearLayout(container.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        view.addView(list);
        boxes.clear();
        for (LPUserModel student : router.getLiveRoom().getOnlineUserVM().getStudentList()) {
            CheckBox box = new CheckBox(container.getContext());
            box.setText(student.getName());
            box.setTag(student);
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    if (!selectUsers.contains(student)) selectUsers.add(student);
                } else {
                    selectUsers.remove(student);
                }
                if (selectListener != null) selectListener.onSelectChanged(new ArrayList<>(selectUsers));
            });
            boxes.add(box);
            list.addView(box);
        }
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Ticks these students (those still listed). */
    public void setSelectList(List<IUserModel> users) {
        for (CheckBox box : boxes) box.setChecked(users.contains((IUserModel) box.getTag()));
    }

    public List<IUserModel> getSelectUsers() {
        return new ArrayList<>(selectUsers);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
