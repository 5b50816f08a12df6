/*
 * Holds one course entry for course lists: identity, several price figures, flags kept as strings,
 * lecturer and tag lists, grading fields, and an optional group-buy block in the nested
 * Pin_dataEntity. Every member is a plain field with a getter and setter, with no checks or
 * derived values, so any reading of flags or prices happens in the calling code. The class and its
 * nested type implement Serializable, so a whole item, including its lists and nested object, can
 * be written and read back through Java serialization.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the default one is computed from the class structure;
 * adding, removing or retyping a field changes it, and instances serialized before the change fail
 * to read back.
 */
public class CourseListItemBean implements Serializable {

    /**
     * Field names keep their snake_case spelling; a mapper that matches on field names reads and
     * writes these exact names, so renaming a field changes which key it is matched to.
     */
    private String course_id;
    private String course_name;
    /**
     * Prices in this group are doubles and default to 0.0 when unset, so a zero cannot be told
     * apart from a missing value; crush_price, by contrast, is a string and defaults to null.
     */
    private double price;
    /**
     * Yes/no flags such as is_free, is_publicity, is_crush and is_show_buy_num are strings, not
     * booleans; callers compare text, and an unset flag is null rather than false.
     */
    private String is_free;
    private double sale_price;
    /**
     * The sold count is a string; it must be parsed before numeric use and may be null.
     */
    private String sold_number_front;
    private String course_cover;
    private String is_publicity;
    private String is_crush;
    private String crush_price;
    private String is_show_buy_num;
    private String describe_details;
    /**
     * course_type is an int here but a string inside Pin_dataEntity, so comparing the two needs a
     * conversion.
     */
    private int course_type;
    /**
     * Java serialization of this bean also writes this list, so every element's class must be
     * serializable or writing fails with NotSerializableException.
     */
    private List<TeacherIntroduceBean> lecturer_data;
    private String course_des;
    private String period;

    private String correct_way;
    private String correct_status_name;

    private String price_type;
    private int sku_status;
    private double original_price;
    private double cost_price;
    /**
     * relation_min_price and relation_max_price are stored as given; nothing keeps min at or below
     * max, so a range built from them relies on the source data.
     */
    private double relation_min_price;
    private double relation_max_price;
    private String relation_total;
    private String relation_status;
    private String sale_type;
    private String success;
    /**
     * pin_is is an int flag stored apart from pin_data; neither setter updates the other, so
     * pin_is may be nonzero while pin_data is null, and callers should check pin_data before use.
     */
    private int pin_is;
    private Pin_dataEntity pin_data;
    /**
     * The list reference is stored and returned as is, not copied, so changes made through the
     * getter's result alter this bean's list.
     */
    private List<String> tagList;
    private double vip_price;
    private String cateName;
    /**
     * cateName, isHeader and isFooter default to null and false and change only through their own
     * setters; no other field sets them.
     */
    private boolean isHeader;
    private boolean isFooter;
    private String is_member;
    /**
     * is_member and is_vip_user are string flags stored beside vip_price; nothing here picks
     * vip_price over price based on them, so that choice is made by callers.
     */
    private String is_vip_user;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    /**
     * This accessor pair follows the boolean is/set pattern, so bean-property tools see properties
     * named header and footer, while the fields themselves are named isHeader and isFooter.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public boolean isFooter() {
        return isFooter;
    }

    public void setFooter(boolean footer) {
        isFooter = footer;
    }

    public String getPrice_type() {
        return price_type;
    }

    public void setPrice_type(String price_type) {
        this.price_type = price_type;
    }

    public int getSku_status() {
        return sku_status;
    }

    public void setSku_status(int sku_status) {
        this.sku_status = sku_status;
    }

    public String getSale_type() {
        return sale_type;
    }

    public void setSale_type(String sale_type) {
        this.sale_type = sale_type;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public double getRelation_min_price() {
        return relation_min_price;
    }

    public void setRelation_min_price(double relation_min_price) {
        this.relation_min_price = relation_min_price;
    }

    public double getRelation_max_price() {
        return relation_max_price;
    }

    public void setRelation_max_price(double relation_max_price) {
        this.relation_max_price = relation_max_price;
    }

    public String getRelation_total() {
        return relation_total;
    }

    public void setRelation_total(String relation_total) {
        this.relation_total = relation_total;
    }

    public String getRelation_status() {
        return relation_status;
    }

    public void setRelation_status(String relation_status) {
        this.relation_status = relation_status;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public String getSold_number_front() {
        return sold_number_front;
    }

    public void setSold_number_front(String sold_number_front) {
        this.sold_number_front = sold_number_front;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getIs_publicity() {
        return is_publicity;
    }

    public void setIs_publicity(String is_publicity) {
        this.is_publicity = is_publicity;
    }

    public String getIs_crush() {
        return is_crush;
    }

    public void setIs_crush(String is_crush) {
        this.is_crush = is_crush;
    }

    public String getCrush_price() {
        return crush_price;
    }

    public void setCrush_price(String crush_price) {
        this.crush_price = crush_price;
    }

    public String getIs_show_buy_num() {
        return is_show_buy_num;
    }

    public void setIs_show_buy_num(String is_show_buy_num) {
        this.is_show_buy_num = is_show_buy_num;
    }

    public String getDescribe_details() {
        return describe_details;
    }

    public void setDescribe_details(String describe_details) {
        this.describe_details = describe_details;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    /**
     * Returns null until setLecturer_data is called, not an empty list.
     */
    public List<TeacherIntroduceBean> getLecturer_data() {
        return lecturer_data;
    }

    public void setLecturer_data(List<TeacherIntroduceBean> lecturer_data) {
        this.lecturer_data = lecturer_data;
    }

    public String getCourse_des() {
        return course_des;
    }

    public void setCourse_des(String course_des) {
        this.course_des = course_des;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getCorrect_way() {
        return correct_way;
    }

    public void setCorrect_way(String correct_way) {
        this.correct_way = correct_way;
    }

    public String getCorrect_status_name() {
        return correct_status_name;
    }

    public void setCorrect_status_name(String correct_status_name) {
        this.correct_status_name = correct_status_name;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public Pin_dataEntity getPin_data() {
        return pin_data;
    }

    public void setPin_data(Pin_dataEntity pin_data) {
        this.pin_data = pin_data;
    }

    public int getPin_is() {
        return pin_is;
    }

    public void setPin_is(int pin_is) {
        this.pin_is = pin_is;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getIs_vip_user() {
        return is_vip_user;
    }

    public void setIs_vip_user(String is_vip_user) {
        this.is_vip_user = is_vip_user;
    }

    /**
     * Static nested class, so it can be created without an outer item; it is Serializable so the
     * outer item's pin_data can be written with it. Times and counts such as order_num and
     * open_people_num are kept as strings, so any comparison or arithmetic needs parsing first;
     * only price is numeric, defaulting to 0.0.
     */
    public static class Pin_dataEntity implements Serializable {

        private String course_id;
        private String create_time;
        private String end_time;
        private String period_validity;
        private String title;
        private String start_time;
        private String update_time;
        private String course_type;
        private String share_title;
        private double price;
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

        public void setPrice(double price) {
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

        public double getPrice() {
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
