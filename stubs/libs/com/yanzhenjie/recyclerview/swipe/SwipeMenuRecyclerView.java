/*
 * Replacement for SwipeRecyclerView 1.x (yanzhenjie), which no registry serves for androidx: an androidx
 * RecyclerView with header views above the adapter's rows and swipe menus on the rows. setAdapter wraps
 * the given adapter; its holders keep working as they are, their item view put inside a
 * SwipeMenuLayout when the SwipeMenuCreator gives that row type a menu. Holder positions therefore
 * count the header views.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's view, this one has no footer views, no load-more footer, and no long-press
 * drag or swipe-to-dismiss of items. Around the given adapter it adds only header rows and side
 * menus.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;
    private static final int HEADER_TYPE_BASE = 100000;

    private final List<View> headerViews = new ArrayList<>();
    private SwipeMenuCreator swipeMenuCreator;
    private SwipeMenuItemClickListener swipeMenuItemClickListener;
    private Wrapper wrapper;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.swipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.swipeMenuItemClickListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapper != null) {
            wrapper.notifyItemInserted(headerViews.size() - 1);
        }
    }

    public int getHeaderItemCount() {
        return headerViews.size();
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapper != null) {
            wrapper.release();
        }
        wrapper = adapter == null ? null : new Wrapper(adapter);
        super.setAdapter(wrapper);
    }

    /** The adapter given to setAdapter. */
    public Adapter getOriginAdapter() {
        return wrapper == null ? null : wrapper.inner;
    }

    private View createMenuView(final SwipeMenu menu, final int direction, final ViewHolder holder,
                                final SwipeMenuLayout[] layoutRef) {
        if (!menu.hasMenuItems()) {
            return null;
        }
        LinearLayout menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackground(item.getBackground());
            final int index = i;
            button.setOnClickListener(v -> {
                if (swipeMenuItemClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition() - getHeaderItemCount();
                    swipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(layoutRef[0], direction, index, adapterPosition));
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        return menuView;
    }

    private static final Field ITEM_VIEW;

    static {
        try {
            ITEM_VIEW = ViewHolder.class.getDeclaredField("itemView");
            ITEM_VIEW.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class HeaderHolder extends ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class Wrapper extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeaderItemCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                notifyItemRangeChanged(positionStart + getHeaderItemCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeaderItemCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeaderItemCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        Wrapper(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemCount() {
            return getHeaderItemCount() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < getHeaderItemCount()) {
                return HEADER_TYPE_BASE + position;
            }
            return inner.getItemViewType(position - getHeaderItemCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE_BASE && viewType - HEADER_TYPE_BASE < getHeaderItemCount()) {
                View header = headerViews.get(viewType - HEADER_TYPE_BASE);
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new HeaderHolder(header);
            }
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            if (swipeMenuCreator == null) {
                return holder;
            }
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            swipeMenuCreator.onCreateMenu(left, right, viewType);
            SwipeMenuLayout[] layoutRef = new SwipeMenuLayout[1];
            View leftView = createMenuView(left, LEFT_DIRECTION, holder, layoutRef);
            View rightView = createMenuView(right, RIGHT_DIRECTION, holder, layoutRef);
            if (leftView == null && rightView == null) {
                return holder;
            }
            View content = holder.itemView;
            layoutRef[0] = new SwipeMenuLayout(parent.getContext(), content, leftView, rightView);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            layoutRef[0].setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            try {
                ITEM_VIEW.set(holder, layoutRef[0]);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder instanceof HeaderHolder) {
                return;
            }
            if (holder.itemView instanceof SwipeMenuLayout) {
                ((SwipeMenuLayout) holder.itemView).scrollTo(0, 0);
            }
            inner.onBindViewHolder(holder, position - getHeaderItemCount());
        }

        // This only passes the call on. The library's wrapper also sets a span lookup here, so
        // that header rows fill a whole row of a GridLayoutManager. This stub does not, so in a
        // grid each header takes a single span.
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
