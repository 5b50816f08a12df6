package com.baijiayun.sihaigongkao.bean.vip;

/**
 * The user's membership; status "1" is a member.
 */
public class MemberUserInfoBean {
    private String status;

    public String getStatus() {
        return status;
    }
}
