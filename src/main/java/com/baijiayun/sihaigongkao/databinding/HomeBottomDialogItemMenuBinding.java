/*
 * Binds home_bottom_dialog_item_menu: a LinearLayout root with an ImageView and a TextView.
 * inflate creates the views from the layout resource and passes the root to bind. bind looks up
 * both children by id, first item_iv and then item_tv, and throws if either is absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

@SuppressWarnings("ALL")
public final class HomeBottomDialogItemMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIv;

    @NonNull
    public final TextView itemTv;

    /**
     * Private, so only bind can build instances, and only after both children were found.
     */
    private HomeBottomDialogItemMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIv,
            @NonNull TextView itemTv) {
        this.rootView = rootView;
        this.itemIv = itemIv;
        this.itemTv = itemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBottomDialogItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBottomDialogItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root; parent only
        // supplies layout params until it is attached by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_bottom_dialog_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBottomDialogItemMenuBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // item_iv is checked first; if both children are absent, the exception names item_iv.
            id = R.id.item_iv;
            ImageView itemIv = rootView.findViewById(id);
            if (itemIv == null) {
                break missingId;
            }

            id = R.id.item_tv;
            TextView itemTv = rootView.findViewById(id);
            if (itemTv == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout, otherwise it
            // throws ClassCastException.
            return new HomeBottomDialogItemMenuBinding((LinearLayout) rootView, itemIv, itemTv);
        }
        // Converts the failing id into its resource name so the exception says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
