package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * The WeChat sign-in exchanged for its user ids.
 */
public class WxAccessTokenBean implements Serializable {
    private WeixinData weixin_data;

    public WeixinData getWeixin_data() {
        return weixin_data;
    }

    /**
     * What WeChat answered for the sign-in code.
     */
    public static class WeixinData implements Serializable {
        private String unionid;

        public String getUnionid() {
            return unionid;
        }
    }
}
