/*
 * Builds a ListView of provinces from a PCABean province list and handles taps on it; it is a
 * plain OnItemClickListener, not an Android Fragment. The constructor inflates the list right
 * away, so getListview is usable as soon as construction ends. A tap stores the tapped province's
 * id in code, passes its position to a CEAddActivity host, notifies the AddressCallBack and
 * redraws the rows. getView then colours the row whose id equals code, and setCode lets a caller
 * mark a province before any tap.
 */
package com.bralabex.wheateandtest.frament;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bralabex.wheateandtest.R;
import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.callback.AddressCallBack;
import com.bralabex.wheateandtest.ui.CEAddActivity;

import java.util.List;

public class ProvinceFragment implements AdapterView.OnItemClickListener {
    private Context context;
    private ListView listview;
    private AddressAdapter adapter;
    private List<PCABean.ProvinceBean> mProvinceBean;
    private AddressCallBack callBack;
    /**
     * Id of the highlighted province; while it is null, no row's id equals it and no row is
     * coloured.
     */
    private String code;

    public ProvinceFragment(List<PCABean.ProvinceBean> mProvinceBean, Context context, AddressCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        this.mProvinceBean=mProvinceBean;
        initView();
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ListView getListview() {
        return listview;
    }

    public View initView() {

        listview = (ListView) LayoutInflater.from(context).inflate(R.layout.select_address_pop_listview,null);
        adapter = new AddressAdapter(mProvinceBean);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        return listview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a CEAddActivity host is told the position; any other context skips this step.
        if (context instanceof CEAddActivity){
            ((CEAddActivity) context).setmPPosion(position);
        }

        code = mProvinceBean.get(position).getProvinceid();
        if (callBack != null) {
            callBack.selectProvince(mProvinceBean.get(position));
        }
        // Makes getView run again so the highlight moves to the row matching the new code.
        adapter.notifyDataSetChanged();
    }

    class AddressAdapter extends BaseAdapter {

        private List<PCABean.ProvinceBean> list;

        public AddressAdapter(List<PCABean.ProvinceBean> list) {
            this.list = list;
        }


        @Override
        public int getCount() {
            // A null list shows as empty instead of failing on size().
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and ignores convertView, so a row that doesn't match
            // keeps the layout's default colour without an explicit reset.
            View view = LayoutInflater.from(context).inflate(R.layout.address_listiew_item_textview, null);
            TextView tvTextName =(TextView) view.findViewById(R.id.tvTextName);
            ImageView iVSelect = (ImageView) view.findViewById(R.id.ivSelect);
            tvTextName.setText(list.get(position).getProvince());
            if (list.get(position).getProvinceid().equals(code)) {
                tvTextName.setTextColor(context.getResources().getColor(R.color.main_bg));
            }

            return view;
        }
    }
}
