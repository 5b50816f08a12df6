/*
 * Holds four integer flags that say which buyer details must be asked for. Each flag is set and
 * read on its own, and a flag that is never set stays 0.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;

/*
 *   购买课程需要输入的信息：
 *   1.姓名
 *   2.手机号
 *  3.性别
 *  4.收货地址
 *   输入框可以填写说明文字，根据服务器返回的数据 为 1 时 展示对应输入内容
 */
public class PayTranslateBean implements Serializable{

    /**
     * Only 0 and 1 are documented. Nothing here enforces that range, so any other int passes
     * through unchanged.
     */
    private int is_name;    //0:不需要输入 1：需要输入
    private int is_phone;   //0:不需要输入 1：需要输入
    private int is_sex;     //0:不需要输入 1：需要输入
    private int is_address; //0:不需要输入 1：需要输入

    public void setIs_name(int is_name) {
        this.is_name = is_name;
    }

    public void setIs_phone(int is_phone) {
        this.is_phone = is_phone;
    }

    public void setIs_sex(int is_sex) {
        this.is_sex = is_sex;
    }

    public void setIs_address(int is_address) {
        this.is_address = is_address;
    }

    public int getIs_name() {
        return is_name;
    }

    public int getIs_phone() {
        return is_phone;
    }

    public int getIs_sex() {
        return is_sex;
    }

    public int getIs_address() {
        return is_address;
    }


}
