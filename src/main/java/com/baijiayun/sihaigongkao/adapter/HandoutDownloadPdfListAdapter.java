/*
 * Lists downloaded handout files and their names; in edit mode each row shows a selected or
 * unselected icon taken from the item's flag. setIsEditState switches the mode, clears every
 * selection and rebinds all rows.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.ext.CourseHandoutDownload;
import com.baijiayun.sihaigongkao.ext.DownloadHandoutListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HandoutDownloadPdfListAdapter  extends BaseQuickAdapter<DownloadHandoutListBean, BaseViewHolder> {
    private boolean isEditState;
    public HandoutDownloadPdfListAdapter(List<DownloadHandoutListBean> list) {
        super(R.layout.local_hanfout,list);
    }
    public void setIsEditState(boolean isEditState){
        this.isEditState=isEditState;

        for (DownloadHandoutListBean data : getData()) {
            data.setSelected(false);
        }

        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, DownloadHandoutListBean item) {
        ImageView iv_selected = helper.getView(R.id.iv_selected);
        TextView handout_name = helper.getView(R.id.handout_name);
        iv_selected.setVisibility(isEditState?View.VISIBLE:View.GONE);
        iv_selected.setImageResource(item.isSelected()?R.drawable.ic_button_yes:R.drawable.ic_button_no);
        CourseHandoutDownload courseHandoutDownload = item.getCourseHandoutDownload();
        // The shown name is the stored file name plus the path's extension. For example, a path
        // ending in notes.pdf adds ".pdf". The path must contain a dot, because lastIndexOf
        // returns -1 without one and substring(-1) throws.
        String filePath = courseHandoutDownload.getFilePath();
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        handout_name.setText(courseHandoutDownload.getFileName()+suffix);
    }
}
