/*
 * Binds the history_course_view layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a TopBarView. inflate creates the tree and passes its root to bind, which
 * resolves the three children by id in order. bind returns a binding only when every child is
 * present; otherwise it throws, naming the first missing one.
 */
package com.baijiayun.sihaigongkao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.baijiayun.sihaigongkao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wangxiao.baselib.views.TopBarView;

@SuppressWarnings("ALL")
public final class HistoryCourseViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView historyCourseLv;

    @NonNull
    public final SmartRefreshLayout nestSf;

    @NonNull
    public final TopBarView updateTitle;

    private HistoryCourseViewBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView historyCourseLv, @NonNull SmartRefreshLayout nestSf,
            @NonNull TopBarView updateTitle) {
        this.rootView = rootView;
        this.historyCourseLv = historyCourseLv;
        this.nestSf = nestSf;
        this.updateTitle = updateTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCourseViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than parent, while
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.history_course_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with attachToParent true and a null parent, this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCourseViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.history_course_lv;
            RecyclerView historyCourseLv = rootView.findViewById(id);
            if (historyCourseLv == null) {
                break missingId;
            }

            id = R.id.nest_sf;
            SmartRefreshLayout nestSf = rootView.findViewById(id);
            if (nestSf == null) {
                break missingId;
            }

            id = R.id.update_title;
            TopBarView updateTitle = rootView.findViewById(id);
            if (updateTitle == null) {
                break missingId;
            }

            // All three children were found; casting the root requires the layout's top element to
            // be a LinearLayout.
            return new HistoryCourseViewBinding((LinearLayout) rootView, historyCourseLv, nestSf,
                    updateTitle);
        }
        // id holds whichever of the three ids failed first. For example, a missing nest_sf is
        // reported even if update_title is also missing, because the check stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
