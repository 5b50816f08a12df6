/*
 * Wraps the history_course_head layout under a LinearLayout root. The binding holds seven child
 * views, including a MyRatingBar and a CircleImageView from the hdodenhof library. inflate turns
 * the layout into views and delegates to bind, which resolves each child by id in a fixed order.
 * bind either builds a binding with every field set or stops at the first absent view and throws.
 * The same bind path serves both freshly inflated trees and trees a caller already owns.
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

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public final class HistoryCourseHeadBinding implements ViewBinding {
    /**
     * Only reachable through getRoot, which returns it typed as LinearLayout instead of plain
     * View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCommonDialogDoubleRight;

    @NonNull
    public final TextView easyIntroduce;

    @NonNull
    public final MyRatingBar mRatingBar;

    @NonNull
    public final TextView scoreTv;

    @NonNull
    public final TextView teacherIntrduce;

    @NonNull
    public final CircleImageView userImg;

    @NonNull
    public final TextView userName;

    private HistoryCourseHeadBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCommonDialogDoubleRight, @NonNull TextView easyIntroduce,
            @NonNull MyRatingBar mRatingBar, @NonNull TextView scoreTv, @NonNull TextView teacherIntrduce,
            @NonNull CircleImageView userImg, @NonNull TextView userName) {
        this.rootView = rootView;
        this.btnCommonDialogDoubleRight = btnCommonDialogDoubleRight;
        this.easyIntroduce = easyIntroduce;
        this.mRatingBar = mRatingBar;
        this.scoreTv = scoreTv;
        this.teacherIntrduce = teacherIntrduce;
        this.userImg = userImg;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryCourseHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the root's layout params are left for
        // whoever adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root, which
        // bind needs; parent is still passed so the root gets matching layout params.
        View root = inflater.inflate(R.layout.history_course_head, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so passing attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCourseHeadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in declaration order, and id is overwritten before each one so that it
            // always names the view currently being checked.
            id = R.id.btn_common_dialog_double_right;
            TextView btnCommonDialogDoubleRight = rootView.findViewById(id);
            if (btnCommonDialogDoubleRight == null) {
                break missingId;
            }

            id = R.id.easy_introduce;
            TextView easyIntroduce = rootView.findViewById(id);
            if (easyIntroduce == null) {
                break missingId;
            }

            id = R.id.mRatingBar;
            // findViewById infers its type from this assignment; a view that has this id but is
            // not a MyRatingBar fails with ClassCastException rather than returning null.
            MyRatingBar mRatingBar = rootView.findViewById(id);
            if (mRatingBar == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView scoreTv = rootView.findViewById(id);
            if (scoreTv == null) {
                break missingId;
            }

            id = R.id.teacher_intrduce;
            TextView teacherIntrduce = rootView.findViewById(id);
            if (teacherIntrduce == null) {
                break missingId;
            }

            id = R.id.user_img;
            CircleImageView userImg = rootView.findViewById(id);
            if (userImg == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = rootView.findViewById(id);
            if (userName == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the layout root to
            // be a LinearLayout.
            return new HistoryCourseHeadBinding((LinearLayout) rootView,
                    btnCommonDialogDoubleRight, easyIntroduce, mRatingBar, scoreTv, teacherIntrduce,
                    userImg, userName);
        }
        // Runs only after a break, when id holds the first id that was not found; getResourceName
        // converts it to a readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
