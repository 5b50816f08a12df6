/*
 * Binds the history_course_item layout, a LinearLayout holding a course name, a MyRatingBar and
 * three more text views. inflate creates the views from the layout resource and passes the root to
 * bind. bind checks five ids one after another and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not resolve.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.view.MyRatingBar;

@SuppressWarnings("ALL")
public final class HistoryCourseItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView courseName;

    @NonNull
    public final MyRatingBar mRatingBar;

    @NonNull
    public final TextView personCount;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final TextView userCommentTime;

    private HistoryCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView courseName,
            @NonNull MyRatingBar mRatingBar, @NonNull TextView personCount, @NonNull TextView scoreTv,
            @NonNull TextView userCommentTime) {
        this.rootView = rootView;
        this.courseName = courseName;
        this.mRatingBar = mRatingBar;
        this.personCount = personCount;
        this.scoreTv = scoreTv;
        this.userCommentTime = userCommentTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCourseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params while attachToRoot stays false, so the returned root is
        // this layout's own LinearLayout. Attaching by hand afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.history_course_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCourseItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Each id is stored before its lookup. If course_name is absent, the break leaves id
            // equal to R.id.course_name and none of the later views are searched.
            id = R.id.course_name;
            TextView courseName = rootView.findViewById(id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.mRatingBar;
            MyRatingBar mRatingBar = rootView.findViewById(id);
            if (mRatingBar == null) {
                break missingId;
            }

            id = R.id.person_count;
            TextView personCount = rootView.findViewById(id);
            if (personCount == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreTv = rootView.findViewById(id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.user_comment_time;
            TextView userCommentTime = rootView.findViewById(id);
            if (userCommentTime == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; a different root element
            // raises ClassCastException here.
            return new HistoryCourseItemBinding((LinearLayout) rootView, courseName, mRatingBar,
                    personCount, scoreTv, userCommentTime);
        }
        // The exception text is the prefix followed by the missing view's resource name, not its
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
