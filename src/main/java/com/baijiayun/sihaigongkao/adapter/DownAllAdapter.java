/*
 * Lists downloaded courses with a cover, title, expiry badge and selection marker. One
 * adapter-wide flag, set through setCheckBox, controls whether the marker is visible, while each
 * item's selected state comes from isSelected. Taps on the marker reach the host as child clicks.
 * The cover and title are read from the item's download extra-info bean.
 */
package com.baijiayun.sihaigongkao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.CourseDownloadBean;
import com.baijiayun.sihaigongkao.bjy.BJYExtraInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralabex.wheateandtest.util.GlideApp;

import java.util.List;

public class DownAllAdapter extends BaseQuickAdapter<CourseDownloadBean, BaseViewHolder> {
    /**
     * This flag is shared by every row and read during each bind, so changing it only affects rows
     * bound after the change.
     */
    boolean isVisibility;
    public DownAllAdapter(List<CourseDownloadBean> data) {
        super(R.layout.layout_down_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDownloadBean item) {
        ImageView img_down_all = helper.getView(R.id.down_all_iv);
        TextView tv_down_title = helper.getView(R.id.down_all_title);
        TextView tv_down_num = helper.getView(R.id.down_all_num);
        TextView tv_down_size = helper.getView(R.id.down_all_size);
        ImageView img_down_due = helper.getView(R.id.item_iv_due);
        ImageView img_down_isSelected = helper.getView(R.id.iv_selected);
        // The marker is registered as a child-click target so the host can toggle the item's
        // selection by view id.
        helper.addOnClickListener(R.id.iv_selected);
        BJYExtraInfoBean extraInfoBean = item.getDownloadBean();
        if(isVisibility){
            img_down_isSelected.setVisibility( View.VISIBLE);
        }else{
            img_down_isSelected.setVisibility( View.GONE);
        }
        // The expiry badge appears only when is_expire equals 1; any other value hides it.
        img_down_due.setVisibility(item.getIs_expire()==1?View.VISIBLE:View.GONE);
        // The selected state is set even when the marker is hidden, so it is already correct when
        // the flag reveals the marker.
        img_down_isSelected.setSelected(item.isSelected());
        GlideApp.with(mContext).load(extraInfoBean.getCourse_img_url()).placeholder(R.drawable.img_place_course_list).into(img_down_all);
        // For example, a name ending in the marker, such as "Mathmianshou", shows as "Math", and
        // names without it are shown unchanged.
        String courseName = extraInfoBean.getCourse_name();
        // strip the "mianshou" marker from the end of the name
        tv_down_title.setText(courseName.endsWith("mianshou")? courseName.substring(0, courseName.length() - "mianshou".length()): courseName);
        // The count and size fields are cleared on every bind; nothing in this adapter fills them.
        tv_down_num.setText("");
        tv_down_size.setText("");
    }

    public boolean isVisibility() {
        return isVisibility;
    }

    /**
     * Sets the flag that shows or hides the selection marker in every row; isVisibility returns
     * the same flag.
     */
    public void setCheckBox(boolean visibility) {
        isVisibility = visibility;
    }
}
