/*
 * Lists the user's saved addresses with name, phone, area plus address, and a default checkbox,
 * and routes row actions to the hosting SelectAdressActivity. The adapter is its own click
 * listener for edit and delete and finds the row's bean through the tag set on each button in
 * getView. Setting the default and deleting go through the activity's presenter. Editing opens
 * CEAddActivity, for a result when the activity was started with the selectAdress flag. The
 * context must be a SelectAdressActivity, because every action casts it.
 */
package com.bralabex.wheateandtest.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wangxiao.baselib.views.HintDialog;
import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.AdressItemBean;
import com.bralabex.wheateandtest.ui.CEAddActivity;
import com.bralabex.wheateandtest.ui.SelectAdressActivity;
import com.bralabex.wheateandtest.util.ToActivityUtil;

import java.util.List;

public class SelectAddressAdapter extends BaseAdapter implements View.OnClickListener {

    private List<AdressItemBean> mDataList;
    private Context mContext;

    public SelectAddressAdapter(Context context, List<AdressItemBean> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is read first and held final so the checkbox listener below can capture it.
        final AdressItemBean adressBean = (AdressItemBean) getItem(position);
        ViewHolder holder = null;
        // Only new rows build a holder; the tag is set further down for both branches.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.sd_item, null);
            holder.defult_add =  convertView.findViewById(R.id.defult_add);
            holder.name =  convertView.findViewById(R.id.name);
            holder.phone =  convertView.findViewById(R.id.phone);
            holder.delete =  convertView.findViewById(R.id.lin_delect);
            holder.edite =  convertView.findViewById(R.id.lin_edite);
            holder.address =  convertView.findViewById(R.id.address);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(adressBean.getConsignee());
        holder.phone.setText(adressBean.getConsignee_tel());
        // Area and address are joined with no separator.
        holder.address.setText(adressBean.getArea() + adressBean.getAddress());

        // Only "1" and "0" change the checkbox; any other value leaves whatever check state the
        // recycled view had.
        if (adressBean.getIs_default().equals("1")) {
            holder.defult_add.setChecked(true);
        } else if (adressBean.getIs_default().equals("0")) {
            holder.defult_add.setChecked(false);
        }

        // Tagging the buttons with the bean lets the shared onClick know which address was
        // pressed.
        holder.edite.setTag(adressBean);
        holder.delete.setTag(adressBean);
        convertView.setTag(holder);

        holder.edite.setOnClickListener(this);
        holder.delete.setOnClickListener(this);
        // A new listener is attached on every bind. Clicking an address that is already the
        // default does nothing, and any other click asks the presenter to make it the default.
        holder.defult_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adressBean.getIs_default().equals("0")) {            //地址为不默认   则设置为默认
                    ((SelectAdressActivity) mContext).getSelectAddressPrensenter().defult_address(adressBean.getAddress_id());
                }
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The bean comes from the tag set in getView, and the branch is chosen by the pressed
        // view's id.
        final AdressItemBean adressBean = (AdressItemBean) v.getTag();
        // The for-result path, with request code 1, is taken only when the selectAdress extra
        // exists and is true, so the hasExtra value passed on below is always true on this path.
        if (v.getId() == R.id.lin_edite) {
            //编辑地址
            if (((SelectAdressActivity) mContext).getIntent().hasExtra("selectAdress") && ((SelectAdressActivity) mContext).getIntent().getBooleanExtra("selectAdress", false)) {
                Intent intent = new Intent(mContext, CEAddActivity.class);
                intent.putExtra("adressBean", adressBean);
                intent.putExtra("selectAdress", ((SelectAdressActivity) mContext).getIntent().hasExtra("selectAdress"));
                ((SelectAdressActivity) mContext).startActivityForResult(intent, 1);
            } else {
                // Otherwise ToActivityUtil opens the editor with the bean under the "adressBean"
                // key.
                String[] key = new String[]{"adressBean"};
                Object[] value = new Object[]{adressBean};
                ToActivityUtil.toNextActivity(mContext, CEAddActivity.class, key, value);
            }
        } else if (v.getId() == R.id.lin_delect) {
            //删除地址
            new HintDialog.Builder(mContext).setCancelable(true).setTitle("温馨提示")
                    .setContent("是否要删除该地址？").setLift_text("取消", null).setRight_text("确定", new HintDialog.onRightTextClickListener() {
                // Only the dialog's right button deletes; the left button has no listener and the
                // dialog is cancelable, so dismissing it changes nothing.
                @Override
                public void onClick(View view) {
                    ((SelectAdressActivity) mContext).getSelectAddressPrensenter().del_address(adressBean.getAddress_id());
                }
            }).show();
        }
    }


    /**
     * Row views found once per inflated row and reused through the row's tag.
     */
    private class ViewHolder {
        private CheckBox defult_add;
        private TextView name;
        private TextView phone;
        private TextView address;
        private LinearLayout delete;
        private LinearLayout edite;
    }
}
