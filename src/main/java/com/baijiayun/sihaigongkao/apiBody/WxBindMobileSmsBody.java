/*
 * Request body that pairs a mobile number with an smsType string; both are fixed at construction
 * and passed on unchecked.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class WxBindMobileSmsBody {
    private String mobile;
    private String smsType;

    public WxBindMobileSmsBody(String mobile, String smsType) {
        this.mobile = mobile;
        this.smsType = smsType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSmsType() {
        return smsType;
    }
}
