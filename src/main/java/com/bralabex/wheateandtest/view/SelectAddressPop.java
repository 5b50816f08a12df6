/*
 * A three-level address picker built in code. A row of three tabs sits above a content frame that
 * shows one list at a time. The province list comes from ProvinceFragment, which receives this
 * dialog as its AddressCallBack. City and district lists are built here from the chosen province
 * and city. Each selection stores the choice, updates the tab texts and moves to the next level.
 * The district choice passes the three names to selectAddresFinish and dismisses the dialog.
 */
package com.bralabex.wheateandtest.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bralabex.wheateandtest.bean.PCABean;
import com.bralabex.wheateandtest.callback.AddressCallBack;
import com.bralabex.wheateandtest.frament.ProvinceFragment;
import com.bralabex.wheateandtest.ui.CEAddActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of its districts. The three tabs on top show
 * the picks so far; tapping one goes back to that level. Picking a district hands the three names
 * to the SelectAddresFinish and closes the dialog.
 */
public class SelectAddressPop extends DialogFragment implements AddressCallBack {
    /**
     * The whole province/city/district tree. When null, onCreateView dismisses at once.
     */
    private final PCABean pcaBean;
    private CEAddActivity.SelectAddresFinish selectAddresFinish;
    /**
     * The previous province name without commas, matched against the list to pass that province's
     * id to ProvinceFragment.setCode.
     */
    private String lastProvince;
    /**
     * The current province and city. They gate which levels showLevel may open, and selectDistrict
     * reads their names.
     */
    private PCABean.ProvinceBean province;
    private PCABean.ProvinceBean.CityListBean city;
    private TextView[] tabs;
    private FrameLayout content;
    private ProvinceFragment provinceList;

    /**
     * Leaves pcaBean null. A dialog created this way, including one the framework recreates with
     * its no-argument constructor, closes as soon as its view is requested.
     */
    public SelectAddressPop() {
        this(null);
    }

    public SelectAddressPop(PCABean pcaBean) {
        this.pcaBean = pcaBean;
    }

    public void setSelectAddresFinish(CEAddActivity.SelectAddresFinish selectAddresFinish) {
        this.selectAddresFinish = selectAddresFinish;
    }

    /**
     * The previous pick (names, possibly ending in ","), to mark the province it was in.
     */
    public void setAddress(String province, String city, String area) {
        // Only the province is kept, with every comma removed, so "Hubei," compares equal to
        // "Hubei". It must be called before onCreateView for the match to happen.
        this.lastProvince = province == null ? null : province.replace(",", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (pcaBean == null) {
            dismiss();
            return null;
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout tabRow = new LinearLayout(requireContext());
        tabs = new TextView[3];
        // Only the first tab starts with a prompt. The other two stay blank until the level above
        // them is chosen.
        String[] hints = {"请选择", "", ""};
        for (int i = 0; i < 3; i++) {
            // A final copy of the loop index, so each tab's click handler opens its own level.
            final int level = i;
            tabs[i] = new TextView(requireContext());
            tabs[i].setText(hints[i]);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // 44dp minimum height so the tabs remain tappable while blank.
            tabs[i].setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(level);
                }
            });
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabRow);
        content = new FrameLayout(requireContext());
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (360 * getResources().getDisplayMetrics().density)));

        // A null data list falls back to an empty one, which shows an empty province list rather
        // than failing.
        List<PCABean.ProvinceBean> provinces = pcaBean.getData() == null ? new ArrayList<PCABean.ProvinceBean>() : pcaBean.getData();
        provinceList = new ProvinceFragment(provinces, requireContext(), this);
        // Every matching province calls setCode, so with duplicate names the last one's id is the
        // one set last.
        for (PCABean.ProvinceBean p : provinces) {
            if (p.getProvince() != null && p.getProvince().equals(lastProvince)) {
                provinceList.setCode(p.getProvinceid());
            }
        }
        showLevel(0);
        return root;
    }

    /**
     * && binds tighter than ||, so this returns only when level 1 has no province yet or level 2
     * has no city yet. Tapping a tab for an unreached level therefore does nothing.
     */
    private void showLevel(int level) {
        if (level == 1 && province == null || level == 2 && city == null) {
            return;
        }
        // Clearing first detaches the reused province ListView, so adding it again when returning
        // to level 0 does not fail because the view already has a parent.
        content.removeAllViews();
        if (level == 0) {
            content.addView(provinceList.getListview());
        } else if (level == 1) {
            // The list is captured as final so the click handler can map a position back to the
            // bean. Positions match because the names are added in the same order.
            final List<PCABean.ProvinceBean.CityListBean> cities = orEmpty(province.getCity_list());
            List<String> names = new ArrayList<>();
            for (PCABean.ProvinceBean.CityListBean c : cities) {
                names.add(c.getCity());
            }
            content.addView(list(names, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectCity(cities.get(position));
                }
            }));
        } else {
            final List<PCABean.ProvinceBean.CityListBean.CountryListBean> districts = orEmpty(city.getCountry_list());
            List<String> names = new ArrayList<>();
            for (PCABean.ProvinceBean.CityListBean.CountryListBean d : districts) {
                names.add(d.getCountry());
            }
            content.addView(list(names, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectDistrict(districts.get(position));
                }
            }));
        }
    }

    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }

    private ListView list(List<String> names, AdapterView.OnItemClickListener listener) {
        ListView listView = new ListView(requireContext());
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(listener);
        return listView;
    }

    /**
     * Choosing a province clears the city and resets the later tabs. A stale city therefore cannot
     * open level 2 or reach selectDistrict.
     */
    @Override
    public void selectProvince(PCABean.ProvinceBean provinceBean) {
        province = provinceBean;
        city = null;
        tabs[0].setText(provinceBean.getProvince());
        tabs[1].setText("请选择");
        tabs[2].setText("");
        showLevel(1);
    }

    /**
     * The district tab becomes the prompt. A city picked again simply replaces the old one.
     */
    @Override
    public void selectCity(PCABean.ProvinceBean.CityListBean cityBean) {
        city = cityBean;
        tabs[1].setText(cityBean.getCity());
        tabs[2].setText("请选择");
        showLevel(2);
    }

    @Override
    public void selectDistrict(PCABean.ProvinceBean.CityListBean.CountryListBean countryListBean) {
        // province and city are set at this point, because the district list only opens after both
        // have been chosen. Without a selectAddresFinish, the pick is dropped but the dialog still
        // closes.
        if (selectAddresFinish != null) {
            selectAddresFinish.finish(province.getProvince(), city.getCity(), countryListBean.getCountry());
        }
        dismiss();
    }
}
