/*
 * Binds home_bottom_dialog_year: a ConstraintLayout root with a RecyclerView, a TextView and a
 * plain View. inflate produces the tree and passes its root to bind. bind checks the three ids in
 * turn and returns a binding only when all three resolve; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

@SuppressWarnings("ALL")
public final class HomeBottomDialogYearBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView homeBottomDialogRv;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final View v1;

    /**
     * Private; bind is the only caller, so every field is known non-null.
     */
    private HomeBottomDialogYearBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView homeBottomDialogRv, @NonNull TextView tvTips, @NonNull View v1) {
        this.rootView = rootView;
        this.homeBottomDialogRv = homeBottomDialogRv;
        this.tvTips = tvTips;
        this.v1 = v1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBottomDialogYearBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and receives no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomDialogYearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's ConstraintLayout root, which
        // bind requires; parent only contributes layout params.
        View root = inflater.inflate(R.layout.home_bottom_dialog_year, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so attachToParent true with a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomDialogYearBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Shares the home_bottom_dialog_rv id with the menu dialog layout; each binding
            // searches only its own root, so the two do not clash.
            id = R.id.home_bottom_dialog_rv;
            RecyclerView homeBottomDialogRv = rootView.findViewById(id);
            if (homeBottomDialogRv == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            // Reached after all three lookups succeed; the cast requires the layout root to be a
            // ConstraintLayout.
            return new HomeBottomDialogYearBinding((ConstraintLayout) rootView, homeBottomDialogRv,
                    tvTips, v1);
        }
        // id holds the first of the three ids that was not found, and its resource name becomes
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
