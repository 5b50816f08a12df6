/*
 * Holds one course's details as plain mutable state: each field is private and reached through a
 * getter and setter that read or write it directly, with no checks or conversion. KanJiaEntity in
 * kan_data and Pin_dataEntity in pin_data carry the bargain and group-buy sub-records, and they
 * are set the same way. Types are mixed: some codes are int and others String, and prices are
 * String (price, sale_price, crush_price, vip_price) or double (original_price, cost_price), so
 * callers parse or compare each in its own form. The class and both nested types implement
 * Serializable, so a bean serializes together with its nested objects.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;

/**
 * 文件描述：课程bean
 */
public class CourseBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape;
     * adding, removing or retyping a field here changes that value and makes bytes written with
     * the earlier shape unreadable.
     */
    private String course_id;
    private String course_name;
    private String course_cover;
    /**
     * Kept as String here, while CourseListData.CourseListBean holds fields of the same names as
     * double; arithmetic needs parsing first, and a null or non-numeric value fails in that
     * parsing, not in this bean.
     */
    private String price;
    private String sale_price;
    /**
     * is_publicity, is_free and is_address are String codes, so a test must use equals on a
     * String; an unset one is null, so put the literal first in an equals check.
     */
    private String is_publicity;

    private String is_free;
    private String is_address;
    /**
     * A count kept as String, so it can hold non-digit text and needs parsing before any sum.
     */
    private String sold_number_front;
    private String section_count;
    private String course_details;
    /**
     * is_favorites and is_buy are int, so a bean whose setter never ran reads 0, not null, and
     * that cannot be told apart from an explicit 0 sent for the field.
     */
    private int is_favorites;
    private String course_url;
    private int is_buy;
    private String live_time;//开播时间
    private String lecturer_name;//主讲老师
    /**
     * An int here but a String in CourseListData.CourseListBean, so the same code is compared as 1
     * in one bean and as "1" in the other.
     */
    private int is_crush;//是否显示倒计时和抢占秒杀价格：0-不显示，1-显示
    /**
     * Stored as the raw string; this class does no time parsing or countdown arithmetic, so
     * callers convert it.
     */
    private String crush_start_time;//秒杀剩余时间
    private String crush_price;  //秒杀价格
    private String qq_key;//QQ密钥
    /**
     * One String, not a list; this bean does no splitting of it.
     */
    private String pay_course_ids;
    private String qq_group;
    private String header_video_id; //首部视频id
    /**
     * Primitive boolean, exposed as isIs_prompt and setIs_prompt; an unfilled bean reads false.
     */
    private boolean is_prompt; //是否弹框
    private String prompt_msg; //弹框内容
    /**
     * Unset reads 0, which its own codes treat as not yet reviewed.
     */
    private int user_is_comment;//1 已评价 ,0未评价
    /**
     * oid and order_id are two separate order fields kept side by side; neither setter touches the
     * other.
     */
    private String oid;//订单id
    private String order_id;//订单号
    /**
     * A String code, unlike the int codes around it, so its 0/1 values are compared as text, e.g.
     * "1".equals(getIs_member()).
     */
    private String is_member;//是否是vip会员:0-否，1-是
    private String vip_price; //vip会员的价格
    /**
     * An unset bean reads 0 here, which by the codes beside it means not expired, so a missing
     * value counts as not expired.
     */
    private int is_expire;//课程是否已过期：0-未过期，1-已过期
    private String expire_name;//课程过期后的描述名称



    public int getLive_channel() {
        return live_channel;
    }

    public void setLive_channel(int live_channel) {
        this.live_channel = live_channel;
    }

    /**
     * Field declarations sit between accessor groups; their source order has no effect on access
     * or on Java serialization, which matches fields by name.
     */
    private int live_channel;  //直播类型

    private String sale_type;//销售方式

    /**
     * Stored as double, unlike the String prices above, so display needs its own formatting: 99
     * stored here comes back as 99.0 through String.valueOf.
     */
    private double original_price; //原价

    private double cost_price; //缴费价

    private String wechat_code; //微信号

    private String user_is_price;
    /**
     * An int that reads 0 when unset, the same as zero places left.
     */
    private int surplus_number;//剩余名额

    public int getPin_is() {
        return pin_is;
    }

    public void setPin_is(int pin_is) {
        this.pin_is = pin_is;
    }

    /**
     * pin_is and pin_data are written by separate setters, so pin_data can be null whatever pin_is
     * holds; check both before reading the group-buy details.
     */
    private int pin_is;  //拼团开关

    /**
     * Typed by the inner Pin_dataEntity below, so a value built for it must come from an existing
     * CourseBean instance.
     */
    private Pin_dataEntity pin_data;

    private String wechat_image;

    /**
     * Returns the stored object itself, so changes made through it show in this bean.
     */
    public Pin_dataEntity getPin_data() {
        return pin_data;
    }

    public void setPin_data(Pin_dataEntity pin_data) {
        this.pin_data = pin_data;
    }

    public String getUser_check_price_content() {
        return user_check_price_content;
    }

    public void setUser_check_price_content(String user_check_price_content) {
        this.user_check_price_content = user_check_price_content;
    }

    private String user_check_price_content;

    private KanJiaEntity kan_data;//砍价活动

    public KanJiaEntity getKan_data() {
        return kan_data;
    }

    public void setKan_data(KanJiaEntity kan_data) {
        this.kan_data = kan_data;
    }

    public String getIs_kanjia() {
        return is_kanjia;
    }

    public void setIs_kanjia(String is_kanjia) {
        this.is_kanjia = is_kanjia;
    }

    /**
     * A String switch, while the group-buy switch pin_is is an int; kan_data is set on its own, so
     * it can be null whatever this holds.
     */
    private String is_kanjia;  //是否开启砍价开关

    public String getUser_is_price() {
        return user_is_price;
    }

    public void setUser_is_price(String user_is_price) {
        this.user_is_price = user_is_price;
    }


    public String getWechat_image() {
        return wechat_image;
    }

    public void setWechat_image(String wechat_image) {
        this.wechat_image = wechat_image;
    }


    public String getWechat_code() {
        return wechat_code;
    }

    public void setWechat_code(String wechat_code) {
        this.wechat_code = wechat_code;
    }

    public int getSurplus_number() {
        return surplus_number;
    }

    public void setSurplus_number(int surplus_number) {
        this.surplus_number = surplus_number;
    }
    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }


    /**
     * Sets nothing, so every reference field starts null and every numeric or boolean one 0 or
     * false until its setter runs.
     */
    public CourseBean() {
    }


    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setIs_publicity(String is_publicity) {
        this.is_publicity = is_publicity;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public void setIs_address(String is_address) {
        this.is_address = is_address;
    }

    public void setSold_number_front(String sold_number_front) {
        this.sold_number_front = sold_number_front;
    }

    public void setSection_count(String section_count) {
        this.section_count = section_count;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    public void setIs_favorites(int is_favorites) {
        this.is_favorites = is_favorites;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setLive_time(String live_time) {
        this.live_time = live_time;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getIs_publicity() {
        return is_publicity;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIs_address() {
        return is_address;
    }

    public String getSold_number_front() {
        return sold_number_front;
    }

    public String getSection_count() {
        return section_count;
    }

    public String getCourse_details() {
        return course_details;
    }

    public int getIs_favorites() {
        return is_favorites;
    }

    public String getCourse_url() {
        return course_url;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public String getLive_time() {
        return live_time;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }


    public int getIs_crush() {
        return is_crush;
    }

    public void setIs_crush(int is_crush) {
        this.is_crush = is_crush;
    }

    public String getCrush_start_time() {
        return crush_start_time;
    }

    public void setCrush_start_time(String crush_start_time) {
        this.crush_start_time = crush_start_time;
    }

    public String getCrush_price() {
        return crush_price;
    }

    public void setCrush_price(String crush_price) {
        this.crush_price = crush_price;
    }

    public String getQq_key() {
        return qq_key;
    }

    public void setQq_key(String qq_key) {
        this.qq_key = qq_key;
    }

    public String getPay_course_ids() {
        return pay_course_ids;
    }

    public void setPay_course_ids(String pay_course_ids) {
        this.pay_course_ids = pay_course_ids;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getHeader_video_id() {
        return header_video_id;
    }

    public void setHeader_video_id(String header_video_id) {
        this.header_video_id = header_video_id;
    }

    public boolean isIs_prompt() {
        return is_prompt;
    }

    public void setIs_prompt(boolean is_prompt) {
        this.is_prompt = is_prompt;
    }

    public String getPrompt_msg() {
        return prompt_msg;
    }

    public void setPrompt_msg(String prompt_msg) {
        this.prompt_msg = prompt_msg;
    }

    public int getUser_is_comment() {
        return user_is_comment;
    }

    public void setUser_is_comment(int user_is_comment) {
        this.user_is_comment = user_is_comment;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public String getExpire_name() {
        return expire_name;
    }

    public void setExpire_name(String expire_name) {
        this.expire_name = expire_name;
    }

    /**
     * Static nested, so it is built without a CourseBean, as new CourseBean.KanJiaEntity(); price
     * and pay_price are both kept as String. The key list in its comment shows sample values only,
     * and pay_price is not among those keys.
     */
    public static class KanJiaEntity implements Serializable {
        /**
         * id : 3
         * title : 测试砍价活动
         * price : 1.00
         * type : 1
         * course_id : 27631252
         * course_type : 10
         */

        private String id;
        private String title;
        private String price;
        private String type;
        private String course_id;
        private String course_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
        }

        /**
         * Declared after its accessors; placement has no effect, and like price it is a String.
         */
        private String pay_price;
    }

    /**
     * Declared without static, so each instance is tied to an enclosing CourseBean: outside this
     * class it is built as bean.new Pin_dataEntity(), and serializing it also writes that
     * CourseBean. Unlike CourseListData.CourseListBean.Pin_dataEntity it has a url field and keeps
     * price as String rather than double.
     */
    public class Pin_dataEntity implements Serializable {
        private String course_id;
        private String create_time;
        private String end_time;
        private String period_validity;
        private String title;
        private String url;
        private String start_time;
        private String update_time;
        private String course_type;
        private String share_title;
        /**
         * A String here; the list bean's copy holds a double, so a value such as 5.00 keeps its
         * trailing zeros only in this one.
         */
        private String price;
        private String share_img;
        private String id;
        private String order_num;
        private String success_order_num;
        private String share_thumb;
        private String open_people_num;
        private String status;

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setPeriod_validity(String period_validity) {
            this.period_validity = period_validity;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public void setSuccess_order_num(String success_order_num) {
            this.success_order_num = success_order_num;
        }

        public void setShare_thumb(String share_thumb) {
            this.share_thumb = share_thumb;
        }

        public void setOpen_people_num(String open_people_num) {
            this.open_people_num = open_people_num;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPeriod_validity() {
            return period_validity;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getPrice() {
            return price;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getId() {
            return id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getSuccess_order_num() {
            return success_order_num;
        }

        public String getShare_thumb() {
            return share_thumb;
        }

        public String getOpen_people_num() {
            return open_people_num;
        }

        public String getStatus() {
            return status;
        }
    }
}
