/*
 * Displays a list of image URLs, loading each one at original size through Glide, and passes a tap
 * on an image to an optional listener together with the row's adapter position. The listener is
 * set with setNoteImgAdapterOnclickListener; while none is set, taps do nothing.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.ImageView;

import com.baijiayun.sihaigongkao.R;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class NoteImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NoteImgAdapter(List<String> data) {
        super(R.layout.item_note_img, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String imgurl) {
        ImageView imageView = helper.getView(R.id.item_iv);
        // Original-size decoding in ARGB_8888 keeps full resolution and colour depth at the cost
        // of memory, and DiskCacheStrategy.ALL caches both the source and the decoded result.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .placeholder(R.drawable.img_place_course_details);//占位图
        GlideApp.with(mContext)
                .setDefaultRequestOptions(requestOptions)
                .load(imgurl).into(imageView);

        // A fresh listener is attached on every bind; the position is read when the image is
        // tapped, so a recycled holder reports its current position, or -1
        // (RecyclerView.NO_POSITION) if it is no longer bound.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (noteImgAdapterOnclickListener!=null)
                    noteImgAdapterOnclickListener.NoteImgAdapterOnclick(helper.getAdapterPosition());
            }
        });
    }

    private NoteImgAdapterOnclickListener noteImgAdapterOnclickListener;

    public void setNoteImgAdapterOnclickListener(NoteImgAdapterOnclickListener onclickListener){
        noteImgAdapterOnclickListener = onclickListener;
    }

    public interface NoteImgAdapterOnclickListener{
        /**
         * The argument is the adapter position of the tapped image.
         */
        void NoteImgAdapterOnclick(int id);
    }

}
