package com.baijiayun.sihaigongkao.bean.vip;

import com.baijiayun.sihaigongkao.bean.WXPayDataBean;

/**
 * How to pay for a membership: the WeChat request, or the Alipay order string.
 */
public class MemberPayInfoBean {
    private WXPayDataBean.DataBean wxpay;
    private String alipay;

    public WXPayDataBean.DataBean getWxpay() {
        return wxpay;
    }

    public String getAlipay() {
        return alipay;
    }
}
