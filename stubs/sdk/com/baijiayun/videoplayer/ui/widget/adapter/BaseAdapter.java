/*
 * Stand-in for the maker's player UI SDK: a RecyclerView adapter over the key-frame list, told the
 * playing position to follow.
 */
package com.baijiayun.videoplayer.ui.widget.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.videoplayer.bean.keyframe.KeyFrameBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<KeyFrameBean> list = new ArrayList<>();

    public abstract void setData(List<KeyFrameBean> data);

    /** The playing position, in seconds. */
    public abstract void update(int offset);
}
