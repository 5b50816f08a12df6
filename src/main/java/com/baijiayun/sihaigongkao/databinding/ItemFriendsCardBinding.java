/*
 * Gives typed access to the six children of the item_friends_card layout, five TextViews and one
 * ImageView, under a LinearLayout root. inflate and bind form one path: the single-argument
 * overload defaults to no parent, the full overload inflates and optionally attaches, and bind
 * resolves every child by id. Lookups run address, description, constellation, picture, sex, name,
 * and the first absent id is the one reported.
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

public final class ItemFriendsCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView cardOtherDescription;

    @NonNull
    public final TextView constellation;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView sex;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so a holder only comes from bind, after all six lookups have returned non-null
     * views.
     */
    private ItemFriendsCardBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
            @NonNull TextView cardOtherDescription, @NonNull TextView constellation,
            @NonNull ImageView ivPic, @NonNull TextView sex, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.address = address;
        this.cardOtherDescription = cardOtherDescription;
        this.constellation = constellation;
        this.ivPic = ivPic;
        this.sex = sex;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFriendsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The root comes back unattached, with no container to resolve its layout_ attributes
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFriendsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false here and handled separately below, so the view is never added
        // to the parent twice.
        View root = inflater.inflate(R.layout.item_friends_card, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFriendsCardBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        missingId: {
            id = R.id.address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.card_other_description;
            TextView cardOtherDescription = rootView.findViewById(id);
            if (cardOtherDescription == null) {
                break missingId;
            }

            id = R.id.constellation;
            TextView constellation = rootView.findViewById(id);
            if (constellation == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.sex;
            TextView sex = rootView.findViewById(id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // All six children are non-null at this point; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new ItemFriendsCardBinding((LinearLayout) rootView, address, cardOtherDescription,
                    constellation, ivPic, sex, tvName);
        }
        // Example: if address and card_other_description are found but constellation is not, id
        // equals R.id.constellation, the message ends with id/constellation, and the last three
        // ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
