/*
 * Shows a course's exercises as a two-level expandable list, with ExerciseBean entries as groups
 * and their Child items as rows. The arguments carry the exercise list and a purchase flag. A
 * group tap toggles that group itself and consumes the event. A child tap shows a toast chosen
 * from the purchase flag and the child's is_free value. showBuy flips the flag, so later child
 * taps treat the course as bought.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.adapter.CourseExerciseAdapter;
import com.baijiayun.sihaigongkao.bean.ExerciseBean;
import com.baijiayun.sihaigongkao.view.MyExpandableListView;
import com.bralabex.wheateandtest.frament.LazyFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseExerciseFragment extends LazyFragment {
    /**
     * The list is cast to Serializable to fit in the bundle, so the caller must pass a list type
     * that implements it, such as ArrayList; the flag is stored under "isb".
     */
    public CourseExerciseFragment newInstance(List<ExerciseBean> lists, boolean isBuy) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ExerciseBean", (Serializable) lists);
        bundle.putBoolean("isb", isBuy);
        CourseExerciseFragment ad = new CourseExerciseFragment();
        ad.setArguments(bundle);
        return ad;
    }

    private List<ExerciseBean> lists;
    private boolean isBuy = false;
    private MyExpandableListView course_exl;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.courseinfo_item);
        course_exl = getViewById(R.id.course_exl);
        isBuy = getArguments().getBoolean("isb", false);
        lists = (List<ExerciseBean>) getArguments().getSerializable("ExerciseBean");
        // A missing list falls back to an empty one so the adapter always gets a non-null list.
        if (lists == null) {
            lists = new ArrayList<>();
        }
        course_exl.setAdapter(new CourseExerciseAdapter(lists, getActivity()));

        course_exl.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // The group is toggled here and true is returned, so the list's default expand
                // handling does not run as well; expandGroup is called with animation off.
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }
                return true;
            }
        });

        course_exl.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // The group lookup, the cast and the child access all sit inside the try, so a bad
                // index, a wrong item type or a null is_free ends in the data-error toast instead
                // of a crash.
                try {
                    ExerciseBean eg = (ExerciseBean) parent.getItemAtPosition(groupPosition);
                    ExerciseBean.Child c = eg.getChild().get(childPosition);
                    // When bought, every child gives the success toast; when not bought, only
                    // is_free equal to "0" gives the not-purchased toast, and any other value
                    // counts as free.
                    if (isBuy) {
                        showToast("成功！");
                    } else {
                        if ((c.getIs_free()).equals("0")) {
                            showToast("您未购买！");
                        } else {
                            showToast("成功！");
                        }
                    }
                } catch (Exception e) {
                    showToast("数据异常！");
                }
                return true;
            }
        });


    }

    @Override
    public boolean isLazyFragment() {
        return false;
    }

    /**
     * Only the flag is changed and no view is refreshed, because the flag is read again on each
     * child tap.
     */
    public void showBuy() {
        isBuy = true;
    }
}
