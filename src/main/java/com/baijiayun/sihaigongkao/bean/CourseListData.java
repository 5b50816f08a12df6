/*
 * Holds a list of course summaries: CourseListData extends BaseBean and adds one data list of
 * CourseListBean items. Each item is a flat record of prices, flags, type codes and grading
 * details, plus an optional group-buy record and a lecturer list. Accessors read and write fields
 * directly with no checks or conversion. Compared with CourseBean, most amounts here are double,
 * while crush_price stays a String and is_crush becomes a String, so values moved between the two
 * beans need converting. All three types implement Serializable, and both nested types are static,
 * so each can be built without an outer instance.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class CourseListData extends BaseBean implements Serializable {

    /**
     * Null until setData runs; getData hands back the stored list itself, not a copy, so edits
     * through it change this object.
     */
    private List<CourseListBean> data;

    public List<CourseListBean> getData() {
        return data;
    }

    /**
     * Concatenation calls String.valueOf on data: a null list prints CourseListData{data=null},
     * and a list of two items prints each item as ClassName@hash, since CourseListBean has no
     * toString of its own.
     */
    @Override
    public String toString() {
        return "CourseListData{" +
                "data=" + data +
                '}';
    }

    public void setData(List<CourseListBean> data) {
        this.data = data;
    }

    /**
     * Numeric-looking codes come in two types: is_free, is_crush, relation_total and
     * relation_status are Strings, while pin_is, sku_status and course_type are ints. Each is
     * compared in its own type, and an unset String is null where an unset int is 0.
     */
    public static class CourseListBean implements Serializable {


        /**
         * Set independently of pin_data, so pin_data can be null whatever this switch holds.
         */
        private int pin_is;  //拼团开关


        private Pin_dataEntity pin_data;

        public String getPrice_type() {
            return price_type;
        }

        public void setPrice_type(String price_type) {
            this.price_type = price_type;
        }

        private String price_type;
        /**
         * Reads 0 when unset, with no way to tell that from a real 0.
         */
        private int sku_status;

        public int getSku_status() {
            return sku_status;
        }

        public void setSku_status(int sku_status) {
            this.sku_status = sku_status;
        }
        private String sale_type;

        public String getSale_type() {
            return sale_type;
        }

        public void setSale_type(String sale_type) {
            this.sale_type = sale_type;
        }

        /**
         * A double here, as are the other amounts below; 99 stored comes back as 99.0 through
         * String.valueOf, so display code formats it itself.
         */
        private double original_price;//原价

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

        private double cost_price;

        public double getRelation_min_price() {
            return relation_min_price;
        }

        public void setRelation_min_price(double relation_min_price) {
            this.relation_min_price = relation_min_price;
        }

        /**
         * Both bounds default to 0.0 when unset and are stored as given, so min ≤ max holds only
         * if the source supplies it; a pair never set shows as 0.0 to 0.0.
         */
        private double relation_min_price;  //智能辅导最小价格

        public double getRelation_max_price() {
            return relation_max_price;
        }

        public void setRelation_max_price(double relation_max_price) {
            this.relation_max_price = relation_max_price;
        }

        private double relation_max_price;  //智能辅导最大价格

        public String getRelation_total() {
            return relation_total;
        }

        public void setRelation_total(String relation_total) {
            this.relation_total = relation_total;
        }

        /**
         * A count kept as String, so it needs parsing before arithmetic.
         */
        private String relation_total;  //智能辅导总数

        public String getRelation_status() {
            return relation_status;
        }

        public void setRelation_status(String relation_status) {
            this.relation_status = relation_status;
        }

        /**
         * A String, so a test against the codes listed here needs equals, e.g.
         * "2".equals(relation_status), not an int comparison.
         */
        private String relation_status;  // 智能辅导状态  0为没有  1是预约  2是直播


        private String course_id;
        private String course_name;
        /**
         * Unlike CourseBean's String price, this is a double, so an unset price reads 0.0 and
         * cannot be told apart from a real zero.
         */
        private double price;

        private String is_free;

        private double sale_price;

        public int getPin_is() {
            return pin_is;
        }

        public void setPin_is(int pin_is) {
            this.pin_is = pin_is;
        }

        /**
         * Returns the stored object itself; pin_data has no default, so it is null until
         * setPin_data runs.
         */
        public Pin_dataEntity getPin_data() {
            return pin_data;
        }

        public void setPin_data(Pin_dataEntity pin_data) {
            this.pin_data = pin_data;
        }


        public String getSold_number_front() {
            return sold_number_front;
        }

        public void setSold_number_front(String sold_number_front) {
            this.sold_number_front = sold_number_front;
        }


        private String sold_number_front;
        private String course_cover;
        private String is_publicity;
        /**
         * is_crush is a String here but an int in CourseBean, and crush_price stays a String
         * beside the double prices, so it needs parsing before any comparison with sale_price.
         */
        private String is_crush;
        private String crush_price;
        private String is_show_buy_num;
        private String describe_details;
        /**
         * An int, while Pin_dataEntity.course_type is a String, so matching a group-buy record to
         * this course needs a conversion, e.g. 10 against "10".
         */
        private int course_type;//专业课(0) 面授课(10) 智能辅导(20) 兼容班(29)
        private String course_des;
        /**
         * The grading fields period, correct_way and correct_status_name are all kept as raw
         * Strings with no parsing here.
         */
        private String period;//批改时长
        private String correct_way;//批改方式
        private String correct_status_name; //批改时间
        /**
         * Stored as a String, not a boolean, so any check compares text.
         */
        private String success;
        /**
         * Same element type as CourseInfoData's lecturer list, but here the accessors keep the
         * field's own name, getLecturer_data.
         */
        private List<TeacherIntroduceBean> lecturer_data;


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
         * Returns the stored list itself, null if never set.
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

        /**
         * Static copy of the group-buy record for list items: compared with
         * CourseBean.Pin_dataEntity it has no url field, keeps price as double and needs no
         * enclosing instance. Its comment lists sample keys and values only.
         */
        public static class Pin_dataEntity implements Serializable {
            /**
             * course_id : 28641732
             * create_time : 1566888623
             * end_time : 1567481400
             * period_validity : 2
             * title :
             * start_time : 1567260600
             * update_time : 1567555483
             * course_type : 10
             * share_title : wedwed
             * price : 5.00
             * share_img : share_title
             * id : 22
             * order_num : 30
             * success_order_num : 10
             * share_thumb : share_thumb
             * open_people_num : 3
             * status : 1
             */

            private String course_id;
            /**
             * Times are kept as raw Strings; nothing here parses or compares them, so the order of
             * start_time and end_time is whatever the source sent.
             */
            private String create_time;
            private String end_time;
            private String period_validity;
            private String title;
            private String start_time;
            private String update_time;
            private String course_type;
            private String share_title;
            /**
             * The sample 5.00 in the comment becomes 5.0 as a double, so trailing zeros are lost
             * and display code formats the amount itself.
             */
            private double price;
            private String share_img;
            private String id;
            /**
             * order_num, success_order_num and open_people_num are String counts, so comparing
             * them needs parsing; as text, "10" sorts before "3".
             */
            private String order_num;
            private String success_order_num;
            private String share_thumb;
            private String open_people_num;
            /**
             * Status code kept as String; unset reads null.
             */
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
}
