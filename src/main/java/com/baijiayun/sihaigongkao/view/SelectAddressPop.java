/*
 * Builds its layout in code: a header TextView above two lists, only one of them visible at a
 * time. The province list comes from ProvinceFragment, which is given this picker as its
 * AddressCallBack. selectProvince fills the city list from the chosen province and swaps the
 * lists. selectCity reports the stored province with the city and dismisses. Tapping the header
 * brings the province list back without clearing the stored province.
 */
package com.baijiayun.sihaigongkao.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baijiayun.sihaigongkao.R;
import com.baijiayun.sihaigongkao.bean.PCBean;
import com.baijiayun.sihaigongkao.call.AddressCallBack;
import com.baijiayun.sihaigongkao.fragment.ProvinceFragment;
import com.baijiayun.sihaigongkao.ui.EditeInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom picker of a province and then one of its cities. The header shows the path so far; tapping
 * it goes back to the provinces. Picking a city reports both and closes the picker.
 */
public class SelectAddressPop extends DialogFragment implements AddressCallBack {
    /**
     * Province and city data. It is null when the no-arg constructor is used, and then the picker
     * closes as soon as it tries to build its view.
     */
    private final PCBean pcBean;
    private EditeInfoActivity.SelectAddresFinish selectAddresFinish;
    /**
     * Last province picked. It is kept when going back, so the header can show it and selectCity
     * can pair it with the chosen city.
     */
    private PCBean.ProvinceBean province;
    private TextView header;
    private ListView provinceList;
    private ListView cityList;

    public SelectAddressPop() {
        this(null);
    }

    public SelectAddressPop(PCBean pcBean) {
        this.pcBean = pcBean;
    }

    public void setSelectAddresFinish(EditeInfoActivity.SelectAddresFinish selectAddresFinish) {
        this.selectAddresFinish = selectAddresFinish;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title must be removed before the dialog's content is set, so this step runs first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (pcBean == null) {
            dismiss();
            return null;
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        header = new TextView(getActivity());
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        header.setText("请选择省份");
        header.setOnClickListener(v -> showProvinces());
        root.addView(header);
        provinceList = new ProvinceFragment(pcBean.getData(), getActivity(), this).getListview();
        // Both lists have height 0 and weight 1. With the other one GONE, the visible list fills
        // all the space under the header.
        root.addView(provinceList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        cityList = (ListView) inflater.inflate(R.layout.select_address_pop_listview, root, false);
        cityList.setVisibility(View.GONE);
        root.addView(cityList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width, half the screen's height, anchored at the bottom.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().heightPixels / 2);
        }
    }

    private void showProvinces() {
        // Once a province has been picked, the header shows its name instead of the prompt.
        header.setText(province == null ? "请选择省份" : province.getProvince());
        cityList.setVisibility(View.GONE);
        provinceList.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectProvince(PCBean.ProvinceBean provinceBean) {
        province = provinceBean;
        header.setText(provinceBean.getProvince() + " / 请选择城市");
        List<PCBean.ProvinceBean.CityListBean> cities = provinceBean.getCity_list() == null
                ? new ArrayList<>() : provinceBean.getCity_list();
        List<String> names = new ArrayList<>();
        for (PCBean.ProvinceBean.CityListBean city : cities) {
            names.add(city.getCity());
        }
        // Names are added in the same order as cities, so a tapped row's position indexes the
        // matching city. The adapter and the click listener are replaced on each province pick.
        cityList.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.address_listiew_item_textview, R.id.tvTextName, names));
        cityList.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> selectCity(cities.get(position)));
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectCity(PCBean.ProvinceBean.CityListBean cityListBean) {
        // Nothing is reported without a listener or a picked province, but the picker closes
        // either way.
        if (selectAddresFinish != null && province != null) {
            selectAddresFinish.finish(province, cityListBean);
        }
        dismiss();
    }
}
