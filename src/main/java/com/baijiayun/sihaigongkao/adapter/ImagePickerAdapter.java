/*
 * Shows a grid of picked images, followed by an add tile while fewer than the maximum have been
 * chosen. setImgs copies the given paths and, when there is room, appends an empty-string marker
 * as the last item. needAdd records this, and bind uses it to draw the last position as the add
 * tile. Taps are routed through OnItemClickListener: the add tile, the delete badge and the image
 * each have their own callback, which receives the bound position.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baijiayun.sihaigongkao.R;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.ArrayList;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {

    /**
     * Used only until the constructor replaces it with its max_count argument.
     */
    private static final int DEFAULT_COUNT = 9;

    private ArrayList<String> mData;
    private Context mContext;
    private int max_count = DEFAULT_COUNT;
    private OnItemClickListener listener;
    /**
     * True when the last item in mData is the add marker rather than an image path.
     */
    private boolean needAdd;

    /**
     * 设置图片列表
     */
    public void setImgs(ArrayList<String> mData) {
        // Copies the caller's list so the appended marker never reaches it; a null list throws
        // NullPointerException here. Example: max_count 9 with 3 paths gives 4 items, with index 3
        // as the add tile; 9 paths give 9 items and no tile.
        this.mData = new ArrayList<>(mData);
        if (this.mData.size() < max_count) {
            this.mData.add("");
            needAdd = true;
        } else {
            needAdd = false;
        }
        // The whole list is refreshed because the item count can change by more than the images
        // alone.
        notifyDataSetChanged();
    }

    public ImagePickerAdapter(Context context, ArrayList<String> imgs, int max_count) {
        super();
        this.mContext = context;
        // max_count must be set before setImgs runs, since setImgs compares the list size against
        // it.
        this.max_count = max_count;
        setImgs(imgs);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private ImageView iv_delete;

        public ViewHolder(View view) {
            super(view);
            iv = (ImageView) view.findViewById(R.id.item_iv);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }

        public void bind(final int position) {
            // Only the last position is the add tile, and only when needAdd is set; otherwise
            // every position is an image.
            if (needAdd && position == getItemCount() - 1) {
                //添加图片的按钮,最后一张图片是添加按钮
                iv_delete.setVisibility(View.GONE);
                iv.setImageResource(R.drawable.icon_pic_default);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onAddImageClick();
                    }
                });
            } else {
                GlideApp
                        .with(mContext)
                        .load(mData.get(position))
                        .into(iv);
                iv_delete.setVisibility(View.VISIBLE);
                // The position passed to the callback is the one captured when this row was bound.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemChildClick(itemView, position);
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) listener.onItemClick(itemView, position);
                    }
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        //添加图片
        void onAddImageClick();

        //删除图片
        void onItemChildClick(View view, int position);

        //展示图片
        void onItemClick(View view, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_imagepicker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set.
        return mData != null ? mData.size() : 0;
    }
}
