/*
 * Binds the home_bottom_dialog_menu layout, whose ConstraintLayout root holds nine named children.
 * The children are a RecyclerView, an image, three AppCompat text views, two ConstraintLayout
 * Placeholders, a plain View and a nested ConstraintLayout. inflate creates the tree and calls
 * bind, which looks up the nine ids one by one in a fixed order. bind either returns a binding
 * with every field non-null or throws on the first id it cannot find. Because the lookups stop at
 * the first failure, the error names only one missing view even when several are absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

@SuppressWarnings("ALL")
public final class HomeBottomDialogMenuBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ConstraintLayout; vMode is a separate ConstraintLayout found
     * inside this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView homeBottomDialogRv;

    @NonNull
    public final AppCompatImageView ivMode;

    /**
     * Both placeholders are ConstraintLayout Placeholder widgets; they must exist in the layout
     * with these ids or bind throws.
     */
    @NonNull
    public final Placeholder phDoMode;

    @NonNull
    public final Placeholder phLearnMode;

    @NonNull
    public final AppCompatTextView tv2;

    @NonNull
    public final AppCompatTextView tvDoMode;

    @NonNull
    public final AppCompatTextView tvLearnMode;

    @NonNull
    public final View v1;

    /**
     * A second ConstraintLayout nested in the tree, distinct from rootView.
     */
    @NonNull
    public final ConstraintLayout vMode;

    private HomeBottomDialogMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView homeBottomDialogRv, @NonNull AppCompatImageView ivMode,
            @NonNull Placeholder phDoMode, @NonNull Placeholder phLearnMode,
            @NonNull AppCompatTextView tv2, @NonNull AppCompatTextView tvDoMode,
            @NonNull AppCompatTextView tvLearnMode, @NonNull View v1,
            @NonNull ConstraintLayout vMode) {
        this.rootView = rootView;
        this.homeBottomDialogRv = homeBottomDialogRv;
        this.ivMode = ivMode;
        this.phDoMode = phDoMode;
        this.phLearnMode = phLearnMode;
        this.tv2 = tv2;
        this.tvDoMode = tvDoMode;
        this.tvLearnMode = tvLearnMode;
        this.v1 = v1;
        this.vMode = vMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBottomDialogMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree with no parent, so the root is left unattached and has no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomDialogMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind gets this layout's root rather than parent; parent
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.home_bottom_dialog_menu, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomDialogMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Checks run in the order of the constructor parameters. For example, with ph_doMode
            // absent, homeBottomDialogRv and ivMode are found, then the break fires and the six
            // later ids are never searched.
            id = R.id.home_bottom_dialog_rv;
            RecyclerView homeBottomDialogRv = rootView.findViewById(id);
            if (homeBottomDialogRv == null) {
                break missingId;
            }

            id = R.id.iv_mode;
            AppCompatImageView ivMode = rootView.findViewById(id);
            if (ivMode == null) {
                break missingId;
            }

            // Placeholder lookups get the same null check as the other views, so a layout lacking
            // these ids cannot produce a binding.
            id = R.id.ph_doMode;
            Placeholder phDoMode = rootView.findViewById(id);
            if (phDoMode == null) {
                break missingId;
            }

            id = R.id.ph_learnMode;
            Placeholder phLearnMode = rootView.findViewById(id);
            if (phLearnMode == null) {
                break missingId;
            }

            id = R.id.tv2;
            AppCompatTextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_doMode;
            AppCompatTextView tvDoMode = rootView.findViewById(id);
            if (tvDoMode == null) {
                break missingId;
            }

            id = R.id.tv_learnMode;
            AppCompatTextView tvLearnMode = rootView.findViewById(id);
            if (tvLearnMode == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            // Last check; passing it means all nine children were resolved.
            id = R.id.v_mode;
            ConstraintLayout vMode = rootView.findViewById(id);
            if (vMode == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new HomeBottomDialogMenuBinding((ConstraintLayout) rootView, homeBottomDialogRv,
                    ivMode, phDoMode, phLearnMode, tv2, tvDoMode, tvLearnMode, v1, vMode);
        }
        // getResourceName turns the stored id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
