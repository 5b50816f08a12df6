/*
 * Binds the item_score_goods layout, whose root is a CardView containing an ImageView and two
 * TextViews. inflate creates the hierarchy and defers to bind. bind resolves iv_pic,
 * tv_points_name and tv_points_num in that order. It returns a binding only when all three are
 * found and throws naming the first one absent.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemScoreGoodsBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final TextView tvPointsName;

    @NonNull
    public final TextView tvPointsNum;

    /**
     * Kept private so only bind, after its null checks, can create a binding.
     */
    private ItemScoreGoodsBinding(@NonNull CardView rootView,
                                  @NonNull ImageView ivPic,
                                  @NonNull TextView tvPointsName,
                                  @NonNull TextView tvPointsNum) {
        this.rootView = rootView;
        this.ivPic = ivPic;
        this.tvPointsName = tvPointsName;
        this.tvPointsNum = tvPointsNum;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemScoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the card detached and without parent-derived layout params until the caller adds
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemScoreGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the CardView root, which bind requires.
        // Attaching follows only if requested, and then the parent must be non-null.
        View root = inflater.inflate(R.layout.item_score_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScoreGoodsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId:
        {
            id = R.id.iv_pic;
            ImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_points_name;
            TextView tvPointsName = rootView.findViewById(id);
            if (tvPointsName == null) {
                break missingId;
            }

            id = R.id.tv_points_num;
            TextView tvPointsNum = rootView.findViewById(id);
            if (tvPointsNum == null) {
                break missingId;
            }

            // The cast requires the root to be a CardView; any other top-level view throws
            // ClassCastException instead of returning a binding.
            return new ItemScoreGoodsBinding((CardView) rootView, ivPic, tvPointsName, tvPointsNum);
        }
        // Only reached after a break: with iv_pic found but tv_points_name absent, id is
        // R.id.tv_points_name and tv_points_num is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
