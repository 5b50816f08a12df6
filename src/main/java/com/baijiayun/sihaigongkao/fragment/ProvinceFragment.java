/*
 * Builds a province picker ListView for an address selection popup; the class is not an Android
 * Fragment. The constructor inflates the list straight away. Tapping a row records its index on
 * the hosting EditeInfoActivity, stores the province id in code, passes the province to the
 * callback and redraws the list, so the matching row is drawn in the highlight color.
 */
package com.baijiayun.sihaigongkao.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.call.AddressCallBack;
import com.baijiayun.sihaigongkao.ui.EditeInfoActivity;

import java.util.List;

public class ProvinceFragment implements AdapterView.OnItemClickListener{
    /**
     * Must be an EditeInfoActivity, because onItemClick casts it to one.
     */
    private Context context;
    /**
     * Province id of the selected row; taps or setCode set it, and the adapter compares each row's
     * id with it to choose the highlighted row.
     */
    private  String code;
    private AddressAdapter adapter;
    private ListView listview;
    private List<PCBean.ProvinceBean> mProvinceBean;
    private AddressCallBack callBack;




    public ProvinceFragment(List<PCBean.ProvinceBean> mProvinceBean,Context context,AddressCallBack callBack) {
        this.context=context;
        this.callBack=callBack;
        this.mProvinceBean=mProvinceBean;
        initView();

    }

    public void  setCode(String code){
        this.code=code;
    }

    public ListView getListview() {
        return listview;
    }

    /**
     * Each call inflates a new ListView and adapter and replaces the fields, so getListview
     * returns the most recent list.
     */
    public View initView(){
        listview = (ListView) LayoutInflater.from(context).inflate(R.layout.select_address_pop_listview, null);
        adapter = new AddressAdapter(mProvinceBean);
        listview.setAdapter(adapter);
       listview.setOnItemClickListener(this);
        return listview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((EditeInfoActivity)context).setmPPosion(position);
        code = mProvinceBean.get(position).getProvinceid();
        if (callBack!=null) {
            callBack.selectProvince(mProvinceBean.get(position));
        }
        adapter.notifyDataSetChanged();
    }
    class AddressAdapter extends BaseAdapter {

        private  List<PCBean.ProvinceBean> list;

        public AddressAdapter(List<PCBean.ProvinceBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list is shown as empty instead of failing.
            return list==null?0:list.size();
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
            // Every row is inflated fresh and convertView is ignored, so rows that are not
            // selected keep the layout's default color without needing a reset.
            View v = LayoutInflater.from(context).inflate(R.layout.address_listiew_item_textview, null);
            TextView tvTextName = v.findViewById(R.id.tvTextName);
            ImageView ivSelect = v.findViewById(R.id.ivSelect);
            tvTextName.setText(list.get(position).getProvince());
            // equals is called on the row's id, so a null code matches no row.
            if (list.get(position).getProvinceid().equals(code)){
                tvTextName.setTextColor(context.getResources().getColor(R.color.main_bg));
            }
            return v;
        }
    }

}
