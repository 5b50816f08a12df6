/*
 * Callbacks that hand an implementer either a selected PCBean province or a selected city.
 */
package com.baijiayun.sihaigongkao.call;

import com.baijiayun.sihaigongkao.bean.PCBean;

public interface AddressCallBack {
    void selectProvince(PCBean.ProvinceBean provinceBean);
    void selectCity(PCBean.ProvinceBean.CityListBean cityListBean);
}
