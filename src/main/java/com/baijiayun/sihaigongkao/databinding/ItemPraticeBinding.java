/*
 * Binds the item_pratice layout, a LinearLayout with two TextViews. inflate produces the views and
 * passes the root to bind. bind checks tv_content first and then tv_title_name, failing fast on
 * the first absent ID. A successful bind yields an object whose public fields point straight at
 * those views.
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

public final class ItemPraticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitleName;

    /**
     * Reachable only from bind, which guarantees both text views were found before constructing.
     */
    private ItemPraticeBinding(@NonNull LinearLayout rootView,
                               @NonNull TextView tvContent,
                               @NonNull TextView tvTitleName) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitleName = tvTitleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPraticeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPraticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and attaches afterwards if asked, so bind sees the LinearLayout
        // root. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_pratice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPraticeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = rootView.findViewById(id);
            if (tvTitleName == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a LinearLayout; a different root type
            // causes a ClassCastException.
            return new ItemPraticeBinding((LinearLayout) rootView, tvContent, tvTitleName);
        }
        // If tv_content is present but tv_title_name is not, id equals R.id.tv_title_name here and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
