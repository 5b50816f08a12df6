/*
 * Binds home_area_item, a FrameLayout root with one TextView child; inflate builds the tree and
 * bind checks that the single child exists before returning the binding.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

@SuppressWarnings("ALL")
public final class HomeAreaItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView homeAreaItemTv;

    /**
     * Only bind calls this, after homeAreaItemTv has passed its null check.
     */
    private HomeAreaItemBinding(@NonNull FrameLayout rootView, @NonNull TextView homeAreaItemTv) {
        this.rootView = rootView;
        this.homeAreaItemTv = homeAreaItemTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeAreaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params but keeps attachToRoot false so bind receives the
        // FrameLayout root; attaching afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.home_area_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeAreaItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The only lookup; if it fails, id already holds home_area_item_tv for the error
            // message.
            id = R.id.home_area_item_tv;
            TextView homeAreaItemTv = rootView.findViewById(id);
            if (homeAreaItemTv == null) {
                break missingId;
            }

            return new HomeAreaItemBinding((FrameLayout) rootView, homeAreaItemTv);
        }
        // Reached only through the break above; the resource name of the missing id becomes the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
