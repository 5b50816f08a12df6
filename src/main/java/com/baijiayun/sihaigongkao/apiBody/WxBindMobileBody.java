/*
 * Request body that binds a mobile number to the account given by union_id, together with a code.
 * All three strings are set once and passed on unchecked.
 */
package com.baijiayun.sihaigongkao.apiBody;

public class WxBindMobileBody {
    private String mobile;
    private String union_id;
    private String code;

    public WxBindMobileBody(String mobile, String union_id, String code) {
        this.mobile = mobile;
        this.union_id = union_id;
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnion_id() {
        return union_id;
    }

    public String getCode() {
        return code;
    }
}
