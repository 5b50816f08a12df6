/*
 * Routes item clicks and long clicks of a RecyclerView to two item-level callbacks that receive
 * the adapter position. One helper is kept per RecyclerView in a view tag, so addTo returns the
 * existing helper instead of adding a second child-attach listener, and removeFrom drops that
 * listener and clears the tag. Each child gets the shared view listeners when it attaches, and
 * only for the callbacks set at that moment, so callbacks should be set before items are laid out.
 */
package com.baijiayun.livecore.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.livecore.R;

/**
 * Holds a reference to a {@link RecyclerView} and allows to register one {@link OnItemClickListener}
 * and/or {@link OnItemLongClickListener} via the two interfaces.
 */
public class LPRecyclerItemClickSupport {

    /**
     * The RecyclerView whose children get wired; it also holds this helper under the
     * lp_item_click_support tag.
     */
    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    /**
     * One listener object is shared by every child. The holder lookup turns the clicked child into
     * its adapter position, which RecyclerView can report as -1 (NO_POSITION) while the item has
     * pending adapter changes.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private View.OnLongClickListener mOnLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Returning false reports the long press as not consumed when no item callback is set.
            if (mOnItemLongClickListener == null) {
                return false;
            }
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
            return mOnItemLongClickListener.onItemLongClicked(mRecyclerView, holder.getAdapterPosition(), v);
        }
    };

    private RecyclerView.OnChildAttachStateChangeListener mAttachListener
            = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (mOnItemClickListener != null) {
                view.setOnClickListener(mOnClickListener);
            }
            if (mOnItemLongClickListener != null) {
                view.setOnLongClickListener(mOnLongClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private LPRecyclerItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // Storing the helper in the tag lets addTo find it later, which keeps one attach listener
        // per RecyclerView.
        mRecyclerView.setTag(R.id.lp_item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static LPRecyclerItemClickSupport addTo(RecyclerView view) {
        // A missing tag yields null and a new helper, whose constructor tags the view itself.
        LPRecyclerItemClickSupport support = (LPRecyclerItemClickSupport) view.getTag(R.id.lp_item_click_support);
        if (support == null) {
            support = new LPRecyclerItemClickSupport(view);
        }
        return support;
    }


    private void detach(RecyclerView view) {
        view.removeOnChildAttachStateChangeListener(mAttachListener);
        // With the tag cleared, the next addTo builds a fresh helper and registers a new attach
        // listener.
        view.setTag(R.id.lp_item_click_support, null);
    }

    public static void removeFrom(RecyclerView view) {
        LPRecyclerItemClickSupport support = (LPRecyclerItemClickSupport) view.getTag(R.id.lp_item_click_support);
        if (support != null) {
            support.detach(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Unlike the click setter, this returns the helper so calls can be chained.
     */
    public LPRecyclerItemClickSupport setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        return this;
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView recyclerView, int position, View v);
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}
