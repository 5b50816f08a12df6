/*
 * Callback for a three-level address picker that receives the chosen PCABean province, city or
 * district bean; ProvinceFragment calls selectProvince when a row is tapped.
 */
package com.bralabex.wheateandtest.callback;

import com.bralabex.wheateandtest.bean.PCABean;

public interface AddressCallBack {

    void selectProvince(PCABean.ProvinceBean provinceid);

    void selectCity(PCABean.ProvinceBean.CityListBean cityid);

    void selectDistrict( PCABean.ProvinceBean.CityListBean.CountryListBean countryListBean);
}
