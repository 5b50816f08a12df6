/*
 * Wraps the header_my_course layout, whose root is a RelativeLayout. inflate builds the view tree
 * from the layout resource and hands it to bind. bind looks up six child views by id and stores
 * them in final fields. Callers get either a complete binding whose fields are all non-null, or an
 * exception naming the first child that was not found.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;

@SuppressWarnings("ALL")
public final class HeaderMyCourseBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout for callers.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivHuishouzhan;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final RecyclerView rvHeader;

    @NonNull
    public final TextView tvHeaderMore;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final FrameLayout tvTitleView;

    /**
     * Private, so instances only come from bind, which has already checked every view for null
     * before calling it.
     */
    private HeaderMyCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHuishouzhan,
            @NonNull ImageView ivSelect, @NonNull RecyclerView rvHeader, @NonNull TextView tvHeaderMore,
            @NonNull TextView tvTitleName, @NonNull FrameLayout tvTitleView) {
        this.rootView = rootView;
        this.ivHuishouzhan = ivHuishouzhan;
        this.ivSelect = ivSelect;
        this.rvHeader = rvHeader;
        this.tvHeaderMore = tvHeaderMore;
        this.tvTitleName = tvTitleName;
        this.tvTitleView = tvTitleView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderMyCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent with attachToRoot false so the root still gets layout params
        // built from parent, then attaches it by hand. This keeps the returned view the layout
        // root; with attachToRoot true, inflate would return parent itself and bind would search
        // the wrong view.
        View root = inflater.inflate(R.layout.header_my_course, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderMyCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.iv_huishouzhan;
            ImageView ivHuishouzhan = rootView.findViewById(id);
            if (ivHuishouzhan == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.rv_header;
            RecyclerView rvHeader = rootView.findViewById(id);
            if (rvHeader == null) {
                break missingId;
            }

            id = R.id.tv_header_more;
            TextView tvHeaderMore = rootView.findViewById(id);
            if (tvHeaderMore == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = rootView.findViewById(id);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.tv_title_view;
            FrameLayout tvTitleView = rootView.findViewById(id);
            if (tvTitleView == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type fails here with ClassCastException.
            return new HeaderMyCourseBinding((RelativeLayout) rootView, ivHuishouzhan, ivSelect, rvHeader, tvHeaderMore, tvTitleName, tvTitleView);
        }
        // Turns the numeric id into its resource name so the message names the view. For example,
        // if iv_huishouzhan is found but iv_select is not, id still holds iv_select's id and that
        // name is reported, even if later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
