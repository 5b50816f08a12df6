package com.baijiayun.sihaigongkao.bean;

/**
 * Reply to sending the code for binding a phone to a WeChat account. Only success is read.
 */
public class WxBindMobileBean {
}
