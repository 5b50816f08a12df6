/*
 * Collects the eight child views of the item_exam_pad_topic layout, three ImageViews, a
 * RecyclerView and four TextViews, under one LinearLayout root. Inflation goes through inflate,
 * which adds the root to a parent only when asked and then delegates to bind. bind searches the
 * root for each id in field order and constructs the holder only after all eight are present. The
 * RecyclerView is stored only as a reference; no adapter or layout manager is set on it here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

public final class ItemExamPadTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCollect;

    @NonNull
    public final ImageView ivMark;

    @NonNull
    public final ImageView ivPen;

    @NonNull
    public final RecyclerView rvOption;

    @NonNull
    public final TextView tvMaterial;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvShowMaterial;

    @NonNull
    public final TextView tvTopic;

    /**
     * Private, so callers can only get a holder through bind, and only after every view has been
     * found.
     */
    private ItemExamPadTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCollect,
                                    @NonNull ImageView ivMark, @NonNull ImageView ivPen,
                                    @NonNull RecyclerView rvOption, @NonNull TextView tvMaterial,
                                    @NonNull TextView tvNum, @NonNull TextView tvShowMaterial,
                                    @NonNull TextView tvTopic) {
        this.rootView = rootView;
        this.ivCollect = ivCollect;
        this.ivMark = ivMark;
        this.ivPen = ivPen;
        this.rvOption = rvOption;
        this.tvMaterial = tvMaterial;
        this.tvNum = tvNum;
        this.tvShowMaterial = tvShowMaterial;
        this.tvTopic = tvTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamPadTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attach; the caller is left to place the
        // returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamPadTopicBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call so that a true attachToParent adds the view exactly
        // once, through the addView below.
        View root = inflater.inflate(R.layout.item_exam_pad_topic, parent, false);
        // attachToParent true assumes a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamPadTopicBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its id.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // set to the id that failed.
        missingId:
        {
            id = R.id.iv_collect;
            ImageView ivCollect = rootView.findViewById(id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_mark;
            ImageView ivMark = rootView.findViewById(id);
            if (ivMark == null) {
                break missingId;
            }

            id = R.id.iv_pen;
            ImageView ivPen = rootView.findViewById(id);
            if (ivPen == null) {
                break missingId;
            }

            id = R.id.rv_option;
            RecyclerView rvOption = rootView.findViewById(id);
            if (rvOption == null) {
                break missingId;
            }

            id = R.id.tv_material;
            TextView tvMaterial = rootView.findViewById(id);
            if (tvMaterial == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_show_material;
            TextView tvShowMaterial = rootView.findViewById(id);
            if (tvShowMaterial == null) {
                break missingId;
            }

            id = R.id.tv_topic;
            TextView tvTopic = rootView.findViewById(id);
            if (tvTopic == null) {
                break missingId;
            }

            // All eight references are non-null here; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ItemExamPadTopicBinding((LinearLayout) rootView, ivCollect, ivMark, ivPen,
                    rvOption, tvMaterial, tvNum, tvShowMaterial, tvTopic);
        }
        // Example: if every view is present except tv_show_material, the six earlier lookups pass,
        // id equals R.id.tv_show_material, the message names that entry, and tv_topic is never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
