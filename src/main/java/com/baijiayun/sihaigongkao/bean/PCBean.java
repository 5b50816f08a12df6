package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.PCABean;

/**
 * Provinces with their cities, for the dating profile. The same list as the address picker's
 * PCABean, whose nested ProvinceBean and CityListBean it shares; only the districts are not used
 * here.
 */
public class PCBean extends PCABean {
}
