/*
 * Holds one order's details: identifiers, status and type codes, course info, money amounts,
 * receiver contact and address, group-buy data and attendee registration data. Unlike the list
 * beans, it is a single object that neither extends BaseBean nor implements Serializable. Its
 * nested classes are static, so AddressBean, AttendData and Pin_orderEntity can be created on
 * their own. Money values are doubles while codes, ids and dates stay text, and every accessor
 * stores and returns values unchanged.
 */
package com.baijiayun.sihaigongkao.bean;

public class OrderDetailsBean {
    /**
     * buss_id : 266BE46366874349A88B9776B85C88BC
     * is_address : 0
     * oid : 918d0c24c8e1be15cfbd70d396111826
     * old_price : 0
     * order_name : 订单名stri
     * order_price : 100
     * order_status : 2
     * order_type : 1
     * receiveAddress : {}
     * receiveName :
     * receivePhone :
     * remarks :
     */

    private String oid;
    /**
     * Kept next to oid with its own accessors; neither id is computed from the other.
     */
    private String order_id;
    private String buss_id;
    private String is_address;
    private String order_name;
    private String order_status;
    private String order_type;
    /**
     * A text code, so compare with equals. The values in its comment differ from those in
     * ObligationBean, where 5 appears and 3 and 4 do not.
     */
    private String course_type;//1直播 2录播,3 vip 4校内课
    private String course_img;
    /**
     * A separate text field beside order_status. Each getter returns its own value as set, and
     * nothing keeps the two in step.
     */
    private String order_status_value;
    private String course_class;
    private String create_date;
    private String recomm_code;


    private Pin_orderEntity pin_order;
    /**
     * Shares its type with ObligationData.pin_data, so a value read from one bean can be set on
     * the other without conversion.
     */
    private CourseBean.Pin_dataEntity pin_data;
    /**
     * Held by reference: setAttend_class_data replaces it whole, and the getter hands back the
     * same object.
     */
    private AttendData attend_class_data;
    private String pin_is;
    private String pin_status;
    private String receiveName;
    private String receivePhone;
    /**
     * Held as one nested object rather than four flat fields as in ObligationBean; it is null
     * until set.
     */
    private AddressBean receiveAddress;
    private String remarks;

    /**
     * Stored as a double, so an unset amount reads 0.0 and cannot be told apart from a real zero.
     * The sample shows 100 for order_price and 0 for old_price.
     */
    private double order_price;
    private double old_price;
    /**
     * Binary doubles do not hold most decimal fractions exactly; 0.1 + 0.2 gives
     * 0.30000000000000004. Round to two places before showing a total built from these amounts.
     */
    private double recomm_amount;
    private double coupon_amount;
    /**
     * An id kept as text next to coupon_amount; nothing here ties the amount to the id.
     */
    private String coupon_history_id;


    /**
     * Static here, unlike ObligationBean.Pin_orderEntity, so it needs no outer instance. The two
     * types hold only a url each but are not interchangeable.
     */
    public static class Pin_orderEntity {
        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Static, so it can be built alone. All ten values are strings, including foundation, which
     * the sample keys show as 1, so read it as text.
     */
    public static class AttendData {

        /**
         * address_id : EE841F781FB641AFAEBC130B3D995939
         * name :
         * phone :
         * job_post : 岗岗
         * sex : 男
         * foundation : 1
         * sign_province : 江苏
         * student_level : 员级（初级）
         * linkman_name :
         * linkman_mobile :
         */

        private String address_id;
        private String name;
        private String phone;
        private String  job_post;
        private String sex;
        private String foundation;
        private String sign_province;
        private String student_level;
        private String linkman_name;
        private String linkman_mobile;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getJob_post() {
            return job_post;
        }

        public void setJob_post(String job_post) {
            this.job_post = job_post;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getFoundation() {
            return foundation;
        }

        public void setFoundation(String foundation) {
            this.foundation = foundation;
        }


        public String getStudent_level() {
            return student_level;
        }

        public void setStudent_level(String student_level) {
            this.student_level = student_level;
        }

        public String getLinkman_name() {
            return linkman_name;
        }

        public void setLinkman_name(String linkman_name) {
            this.linkman_name = linkman_name;
        }

        public String getLinkman_mobile() {
            return linkman_mobile;
        }

        public void setLinkman_mobile(String linkman_mobile) {
            this.linkman_mobile = linkman_mobile;
        }



        /**
         * Text such as a province name in the sample keys; nothing here checks it against the
         * receiver address.
         */
        public String getSign_province() {
            return sign_province;
        }

        public void setSign_province(String sign_province) {
            this.sign_province = sign_province;
        }
    }

    /**
     * Static address holder with four text parts. The sample key list shows receiveAddress as {},
     * and an instance whose setters were never called keeps every part null, so check each part
     * before joining them.
     */
    public static class AddressBean {


        /**
         * province :
         * city :
         * county :
         * detail :
         */

        private String province;
        private String city;
        private String county;
        private String detail;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }


    public String getPin_status() {
        return pin_status;
    }

    public void setPin_status(String pin_status) {
        this.pin_status = pin_status;
    }

    public String getPin_is() {
        return pin_is;
    }

    public void setPin_is(String pin_is) {
        this.pin_is = pin_is;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getBuss_id() {
        return buss_id;
    }

    public void setBuss_id(String buss_id) {
        this.buss_id = buss_id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    /**
     * Returns the raw double; format it before display, as String.format("%.2f", 100.0) gives
     * 100.00.
     */
    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getIs_address() {
        return is_address;
    }

    public void setIs_address(String is_address) {
        this.is_address = is_address;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    /**
     * Returns the stored AddressBean itself, so changes made through it show in this order object.
     */
    public AddressBean getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(AddressBean receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getOld_price() {
        return old_price;
    }

    public void setOld_price(double old_price) {
        this.old_price = old_price;
    }

    public String getRecomm_code() {
        return recomm_code;
    }

    public void setRecomm_code(String recomm_code) {
        this.recomm_code = recomm_code;
    }

    public double getRecomm_amount() {
        return recomm_amount;
    }

    public void setRecomm_amount(double recomm_amount) {
        this.recomm_amount = recomm_amount;
    }

    public String getCoupon_history_id() {
        return coupon_history_id;
    }

    public void setCoupon_history_id(String coupon_history_id) {
        this.coupon_history_id = coupon_history_id;
    }

    /**
     * Returns null when no attendee data was set; check it before calling its getters.
     */
    public AttendData getAttend_class_data() {
        return attend_class_data;
    }

    public void setAttend_class_data(AttendData attend_class_data) {
        this.attend_class_data = attend_class_data;
    }

    public String getCourse_class() {
        return course_class;
    }

    public void setCourse_class(String course_class) {
        this.course_class = course_class;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getOrder_status_value() {
        return order_status_value;
    }

    public void setOrder_status_value(String order_status_value) {
        this.order_status_value = order_status_value;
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

}
