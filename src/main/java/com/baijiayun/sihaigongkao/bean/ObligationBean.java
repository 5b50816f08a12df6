/*
 * Holds a list of order records with course details, pricing as text, delivery address and
 * logistics fields, group-buy status and referral fields. Each record may link to a
 * Pin_orderEntity, which carries only a url, and to a Pin_dataEntity declared in CourseBean.
 * ObligationData and Pin_orderEntity are inner classes of ObligationBean rather than static ones,
 * so each instance is tied to an outer ObligationBean and is built through it. All accessors store
 * and return values unchanged with no checks.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ObligationBean extends BaseBean implements Serializable {
    /**
     * course_cover :
     * course_id : 9FAD5015A292430BAD9E76AE41C42A51
     * course_name : 3531
     * oid : 0302a84d6405eaf512ecee122744208a
     * order_status : 0
     * order_type : 1
     * price : 1.00
     * receiveName :
     * receivePhone :
     * remarks : 这里是备注
     * course_type: 2

     */

    private List<ObligationData> data;

    /**
     * Returns the list itself, not a copy; it is null until set.
     */
    public List<ObligationData> getData() {
        return data;
    }

    public void setData(List<ObligationData> data) {
        this.data = data;
    }

    /**
     * Because this is an inner class, writing an entry with Java serialization also writes the
     * enclosing ObligationBean and its full list. pin_order and pin_data are written too, so their
     * run-time objects must be serializable.
     */
    public class ObligationData implements Serializable {
        private String course_cover;
        private String course_id;
        private String course_name;
        /**
         * oid and order_id are held side by side with separate accessors; neither is derived from
         * the other.
         */
        private String oid;
        private String order_id;
        /**
         * Status and type are codes kept as text, such as 0 and 1 in the sample key list, so
         * compare them with equals rather than ==.
         */
        private String order_status;
        private String order_type;
        private String course_type;//1直播 2录播  5定制
        /**
         * Text flag: compare with "1" and treat null as not set.
         */
        private String is_address;//是否需要填写地址 1是 0否
        /**
         * Price is text such as 1.00, and old_price is also text. A discount must be computed
         * after parsing both, so 2.00 and 1.00 give 1.00.
         */
        private String price;
        private String receiveName;
        private String receivePhone;
        /**
         * The address is split into four separate strings here, while OrderDetailsBean nests the
         * same four parts in an AddressBean.
         */
        private String province;
        private String city;
        private String county;
        private String detail;
        private String remarks;
        private String sold_number_front;
        private String logisticsCom;//物流公司
        private String logisticsNo;//物流单号
        private String logisticsName;
        private String old_price;
        private String pin_status;//拼团状态
        /**
         * A text flag, 0 or 1 per its comment. pin_status, pin_order and pin_data are independent
         * fields, and nothing checks that they agree with it.
         */
        private String pin_is;//是否拼团0否1是
        private String recommend_xm_desc;//推荐人
        private String truename;
        /**
         * An int, so a record where it was never set reads 0, which the comment maps to not
         * recommended.
         */
        private int is_recommend;//是否是推荐 1是 0否
        /**
         * Uses this file's Pin_orderEntity, which is a different type from
         * OrderDetailsBean.Pin_orderEntity even though both hold only a url. Values of one cannot
         * be assigned to the other.
         */
        private Pin_orderEntity pin_order;
        /**
         * The same CourseBean.Pin_dataEntity type that OrderDetailsBean uses, so one object can be
         * set on both beans directly.
         */
        private CourseBean.Pin_dataEntity pin_data;

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getLogisticsCom() {
            return logisticsCom;
        }

        public void setLogisticsCom(String logisticsCom) {
            this.logisticsCom = logisticsCom;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public void setReceivePhone(String receivePhone) {
            this.receivePhone = receivePhone;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setCourse_cover(String course_cover) {
            this.course_cover = course_cover;
        }

        public void setSold_number_front(String sold_number_front) {
            this.sold_number_front = sold_number_front;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getOid() {
            return oid;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCourse_cover() {
            return course_cover;
        }

        public String getSold_number_front() {
            return sold_number_front;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getPrice() {
            return price;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getDetail() {
            return detail;
        }

        public String getOld_price() {
            return old_price;
        }

        public void setOld_price(String old_price) {
            this.old_price = old_price;
        }

        public String getIs_address() {
            return is_address;
        }

        public void setIs_address(String is_address) {
            this.is_address = is_address;
        }

        public String getRecommend_xm_desc() {
            return recommend_xm_desc;
        }

        public void setRecommend_xm_desc(String recommend_xm_desc) {
            this.recommend_xm_desc = recommend_xm_desc;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getPin_is() {
            return pin_is;
        }

        public void setPin_is(String pin_is) {
            this.pin_is = pin_is;
        }

        public Pin_orderEntity getPin_order() {
            return pin_order;
        }

        public void setPin_order(Pin_orderEntity pin_order) {
            this.pin_order = pin_order;
        }

        public CourseBean.Pin_dataEntity getPin_data() {
            return pin_data;
        }

        public void setPin_data(CourseBean.Pin_dataEntity pin_data) {
            this.pin_data = pin_data;
        }

        public String getPin_status() {
            return pin_status;
        }

        public void setPin_status(String pin_status) {
            this.pin_status = pin_status;
        }
    }

    /**
     * Declared in ObligationBean, not in ObligationData, and not static. Creating one needs an
     * ObligationBean instance, as in bean.new Pin_orderEntity(), and serializing it also writes
     * that instance.
     */
    public class Pin_orderEntity implements Serializable {
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

}
