package com.baijiayun.sihaigongkao.bean.home;

/**
 * An entry of the question menu: an icon like those of the home grid.
 */
public class HomeQuesMenuBean extends HomeSlideDataBean {
}
