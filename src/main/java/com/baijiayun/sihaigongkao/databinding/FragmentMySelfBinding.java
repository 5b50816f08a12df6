/*
 * Gives typed access to the twenty-three required child views of R.layout.fragment_my_self, whose
 * root is a LinearLayout. Callers either inflate through one of the two inflate methods or hand an
 * existing root to bind. bind searches that root's subtree once per ID in the order the fields are
 * declared. Only when all lookups succeed does it pass every reference into the private
 * constructor. The holder keeps no other state: its fields are final and set once, so a new layout
 * view needs a field, a constructor parameter and a lookup step kept in the same order.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class FragmentMySelfBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object passed to bind, after a cast to LinearLayout.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout cl2;

    /**
     * Looked up as a plain View rather than a specific widget class, so the layout may use any
     * view type for guideline1.
     */
    public final View guideline1;

    public final ImageView ivEdit;

    public final ImageView ivScan;

    public final ImageView ivSetting;

    public final ImageView ivUserheader;

    public final ImageView ivVipCenter;

    public final ImageView ivVipUser;

    public final TextView meCourseAll;

    public final RelativeLayout meCourseLl;

    public final TextView meCourseLoadmore;

    /**
     * meCourseRy and rvStudyRecords are two separate RecyclerView instances; bind requires both.
     */
    public final RecyclerView meCourseRy;

    public final TextView nicknameTv;

    public final RecyclerView rvStudyRecords;

    public final TextView shuatiliangTv;

    public final TextView sjibairenshuTv;

    public final TextView tvPhone;

    public final TextView tvVip1;

    public final TextView tvVip2;

    /**
     * vBg and vStauts are typed as plain View, so only View methods are reachable through them
     * without a cast.
     */
    public final View vBg;

    public final View vStauts;

    /**
     * Although named like a background, this field is typed as ConstraintLayout. The generic
     * findViewById call casts to that type, so a different widget class under v_vip_bg makes bind
     * throw ClassCastException.
     */
    public final ConstraintLayout vVipBg;

    public final TextView yucefenTv;

    /**
     * The parameter order must match the argument order in bind. Many parameters share a type, so
     * a swap would still compile and bind views to the wrong fields.
     */
    private FragmentMySelfBinding(LinearLayout rootView, ConstraintLayout cl2, View guideline1,
            ImageView ivEdit, ImageView ivScan, ImageView ivSetting, ImageView ivUserheader,
            ImageView ivVipCenter, ImageView ivVipUser, TextView meCourseAll,
            RelativeLayout meCourseLl, TextView meCourseLoadmore, RecyclerView meCourseRy,
            TextView nicknameTv, RecyclerView rvStudyRecords, TextView shuatiliangTv,
            TextView sjibairenshuTv, TextView tvPhone, TextView tvVip1, TextView tvVip2, View vBg,
            View vStauts, ConstraintLayout vVipBg, TextView yucefenTv) {
        this.rootView = rootView;
        this.cl2 = cl2;
        this.guideline1 = guideline1;
        this.ivEdit = ivEdit;
        this.ivScan = ivScan;
        this.ivSetting = ivSetting;
        this.ivUserheader = ivUserheader;
        this.ivVipCenter = ivVipCenter;
        this.ivVipUser = ivVipUser;
        this.meCourseAll = meCourseAll;
        this.meCourseLl = meCourseLl;
        this.meCourseLoadmore = meCourseLoadmore;
        this.meCourseRy = meCourseRy;
        this.nicknameTv = nicknameTv;
        this.rvStudyRecords = rvStudyRecords;
        this.shuatiliangTv = shuatiliangTv;
        this.sjibairenshuTv = sjibairenshuTv;
        this.tvPhone = tvPhone;
        this.tvVip1 = tvVip1;
        this.tvVip2 = tvVip2;
        this.vBg = vBg;
        this.vStauts = vStauts;
        this.vVipBg = vVipBg;
        this.yucefenTv = yucefenTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMySelfBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the root gets no parent-derived layout params.
        // attachToParent is false, so nothing is added anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentMySelfBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns the layout root rather than
        // parent. The root is added manually below when requested, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_my_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMySelfBinding bind(View rootView) {
        int id;
        // Lookups run top to bottom, and the first null breaks out of this block with id left at
        // that ID. If cl_2 and guideline1 exist but iv_edit does not, the exception names iv_edit,
        // and later IDs are never checked.
        missingId: {
            id = R.id.cl_2;
            ConstraintLayout cl2 = rootView.findViewById(id);
            if (cl2 == null) {
                break missingId;
            }
            id = R.id.guideline1;
            View guideline1 = rootView.findViewById(id);
            if (guideline1 == null) {
                break missingId;
            }
            id = R.id.iv_edit;
            ImageView ivEdit = rootView.findViewById(id);
            if (ivEdit == null) {
                break missingId;
            }
            id = R.id.iv_scan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }
            id = R.id.iv_setting;
            ImageView ivSetting = rootView.findViewById(id);
            if (ivSetting == null) {
                break missingId;
            }
            id = R.id.iv_userheader;
            ImageView ivUserheader = rootView.findViewById(id);
            if (ivUserheader == null) {
                break missingId;
            }
            id = R.id.iv_vip_center;
            ImageView ivVipCenter = rootView.findViewById(id);
            if (ivVipCenter == null) {
                break missingId;
            }
            id = R.id.iv_vip_user;
            ImageView ivVipUser = rootView.findViewById(id);
            if (ivVipUser == null) {
                break missingId;
            }
            id = R.id.me_course_all;
            TextView meCourseAll = rootView.findViewById(id);
            if (meCourseAll == null) {
                break missingId;
            }
            id = R.id.me_course_ll;
            RelativeLayout meCourseLl = rootView.findViewById(id);
            if (meCourseLl == null) {
                break missingId;
            }
            id = R.id.me_course_loadmore;
            TextView meCourseLoadmore = rootView.findViewById(id);
            if (meCourseLoadmore == null) {
                break missingId;
            }
            id = R.id.me_course_ry;
            RecyclerView meCourseRy = rootView.findViewById(id);
            if (meCourseRy == null) {
                break missingId;
            }
            id = R.id.nickname_tv;
            TextView nicknameTv = rootView.findViewById(id);
            if (nicknameTv == null) {
                break missingId;
            }
            id = R.id.rv_study_records;
            RecyclerView rvStudyRecords = rootView.findViewById(id);
            if (rvStudyRecords == null) {
                break missingId;
            }
            id = R.id.shuatiliang_tv;
            TextView shuatiliangTv = rootView.findViewById(id);
            if (shuatiliangTv == null) {
                break missingId;
            }
            id = R.id.sjibairenshu_tv;
            TextView sjibairenshuTv = rootView.findViewById(id);
            if (sjibairenshuTv == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = rootView.findViewById(id);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_vip_1;
            TextView tvVip1 = rootView.findViewById(id);
            if (tvVip1 == null) {
                break missingId;
            }
            id = R.id.tv_vip_2;
            TextView tvVip2 = rootView.findViewById(id);
            if (tvVip2 == null) {
                break missingId;
            }
            id = R.id.v_bg;
            View vBg = rootView.findViewById(id);
            if (vBg == null) {
                break missingId;
            }
            id = R.id.v_stauts;
            View vStauts = rootView.findViewById(id);
            if (vStauts == null) {
                break missingId;
            }
            id = R.id.v_vip_bg;
            ConstraintLayout vVipBg = rootView.findViewById(id);
            if (vVipBg == null) {
                break missingId;
            }
            id = R.id.yucefen_tv;
            TextView yucefenTv = rootView.findViewById(id);
            if (yucefenTv == null) {
                break missingId;
            }
            // The cast requires rootView to be a LinearLayout. Argument order follows the
            // constructor parameters exactly.
            return new FragmentMySelfBinding((LinearLayout) rootView, cl2, guideline1, ivEdit,
                    ivScan, ivSetting, ivUserheader, ivVipCenter, ivVipUser, meCourseAll,
                    meCourseLl, meCourseLoadmore, meCourseRy, nicknameTv, rvStudyRecords,
                    shuatiliangTv, sjibairenshuTv, tvPhone, tvVip1, tvVip2, vBg, vStauts, vVipBg,
                    yucefenTv);
        }
        // Resolves the numeric ID to its package:type/entry name, so the message names the layout
        // entry instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
