/*
 * Carries one points-redeemable item: its ids, name, image, detail address, required points, paid
 * flag and message. It also holds an AttendBean of flags saying which details the user must
 * supply. Both classes implement Android's Parcelable so they can be put into an Intent or Bundle.
 * Each writes its fields in writeToParcel and reads them back in its Parcel constructor, which its
 * CREATOR calls. The two sequences must match field for field, because a Parcel holds values by
 * position, not by name.
 */
package com.baijiayun.sihaigongkao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * "id":"积分商品id",
 * "course_type":"课程类型(1-直播课程 2-录播课程 3-题库课程 4-文章（暂时无设置） 5-直播小节 6-录播小节 7-直播) 8.考试  9.作业 10.模考",
 * "course_id":course_id,
 * "course_name":"商品名称",
 * "course_img":"图片",
 * "details_url":"详情地址",
 * "is_attend_class":{"is_name":"1","is_phone":"","is_sex":"","is_address":"","is_job_post":"","is_foundation":"","is_student_level":"","is_topic":""},
 * "score":"需要积分",
 * "is_pay":"1是购买,0否，需要积分",
 * "not_pay_info":"未支付提示"
 */
public class ScoreGoodsDetailsBean implements Parcelable{
    private String id;
    private String course_type;
    private String course_id;
    private String course_name;
    private String course_img;
    private String details_url;
    /**
     * This is the only non-String field. It is nested as its own Parcelable rather than flattened,
     * so it may be null and is written and read as one unit.
     */
    private AttendBean is_attend_class;
    /**
     * It is kept as a String, so parse it before any numeric comparison and handle null or blank
     * text.
     */
    private String score;
    /**
     * This is a String flag, so compare it with equals("1") rather than ==, and expect null when
     * it is unset.
     */
    private String is_pay;
    private String not_pay_info;

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Moving one read without its
     * matching write shifts every later value; for example, swapping the first two reads would put
     * course_type into id.
     */
    protected ScoreGoodsDetailsBean(Parcel in) {
        id = in.readString();
        course_type = in.readString();
        course_id = in.readString();
        course_name = in.readString();
        course_img = in.readString();
        details_url = in.readString();
        // AttendBean's class loader is passed so the nested type can be resolved during
        // unmarshalling. A null written by writeParcelable comes back as null here.
        is_attend_class = in.readParcelable(AttendBean.class.getClassLoader());
        score = in.readString();
        is_pay = in.readString();
        not_pay_info = in.readString();
    }

    /**
     * Android looks up a public static final field named CREATOR to rebuild instances, so renaming
     * it breaks unparceling. newArray only allocates an array of the requested size filled with
     * nulls.
     */
    public static final Creator<ScoreGoodsDetailsBean> CREATOR = new Creator<ScoreGoodsDetailsBean>() {
        @Override
        public ScoreGoodsDetailsBean createFromParcel(Parcel in) {
            return new ScoreGoodsDetailsBean(in);
        }

        @Override
        public ScoreGoodsDetailsBean[] newArray(int size) {
            return new ScoreGoodsDetailsBean[size];
        }
    };

    @Override
    public int describeContents() {
        // It returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(course_type);
        dest.writeString(course_id);
        dest.writeString(course_name);
        dest.writeString(course_img);
        dest.writeString(details_url);
        // flags is forwarded so the nested AttendBean is written with the same flags as this
        // object.
        dest.writeParcelable(is_attend_class, flags);
        dest.writeString(score);
        dest.writeString(is_pay);
        dest.writeString(not_pay_info);
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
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

    public String getCourse_img() {
        return course_img;
    }

    public void setCourse_img(String course_img) {
        this.course_img = course_img;
    }

    public String getDetails_url() {
        return details_url;
    }

    public void setDetails_url(String details_url) {
        this.details_url = details_url;
    }

    public AttendBean getIs_attend_class() {
        return is_attend_class;
    }

    public void setIs_attend_class(AttendBean is_attend_class) {
        this.is_attend_class = is_attend_class;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getNot_pay_info() {
        return not_pay_info;
    }

    public void setNot_pay_info(String not_pay_info) {
        this.not_pay_info = not_pay_info;
    }

    /**
     * Holds the required-input flags as Strings. The sample shows "1" for a required field and
     * empty text otherwise, so test each value with equals("1") and allow for null.
     */
    public static class AttendBean implements Parcelable {
        /**
         *  1 字段为必须填写
         */
        private String is_name;//姓名
        private String is_phone;
        private String is_sex;
        private String is_address;
        private String is_job_post;
        private String is_foundation;
        private String is_student_level;
        private String is_topic;


        /**
         * Reads the eight strings in the same order that writeToParcel emits them, so the two
         * methods must change together.
         */
        protected AttendBean(Parcel in) {
            is_name = in.readString();
            is_phone = in.readString();
            is_sex = in.readString();
            is_address = in.readString();
            is_job_post = in.readString();
            is_foundation = in.readString();
            is_student_level = in.readString();
            is_topic = in.readString();
        }

        /**
         * Android reaches this CREATOR directly, and also through readParcelable in the outer
         * class's Parcel constructor.
         */
        public static final Creator<AttendBean> CREATOR = new Creator<AttendBean>() {
            @Override
            public AttendBean createFromParcel(Parcel in) {
                return new AttendBean(in);
            }

            @Override
            public AttendBean[] newArray(int size) {
                return new AttendBean[size];
            }
        };

        public String getIs_name() {
            return is_name;
        }

        public void setIs_name(String is_name) {
            this.is_name = is_name;
        }

        public String getIs_phone() {
            return is_phone;
        }

        public void setIs_phone(String is_phone) {
            this.is_phone = is_phone;
        }

        public String getIs_sex() {
            return is_sex;
        }

        public void setIs_sex(String is_sex) {
            this.is_sex = is_sex;
        }

        public String getIs_address() {
            return is_address;
        }

        public void setIs_address(String is_address) {
            this.is_address = is_address;
        }

        public String getIs_job_post() {
            return is_job_post;
        }

        public void setIs_job_post(String is_job_post) {
            this.is_job_post = is_job_post;
        }

        public String getIs_foundation() {
            return is_foundation;
        }

        public void setIs_foundation(String is_foundation) {
            this.is_foundation = is_foundation;
        }

        public String getIs_student_level() {
            return is_student_level;
        }

        public void setIs_student_level(String is_student_level) {
            this.is_student_level = is_student_level;
        }

        public String getIs_topic() {
            return is_topic;
        }

        public void setIs_topic(String is_topic) {
            this.is_topic = is_topic;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order mirrors the Parcel constructor: name, phone, sex, address, job post,
            // foundation, student level, topic.
            dest.writeString(is_name);
            dest.writeString(is_phone);
            dest.writeString(is_sex);
            dest.writeString(is_address);
            dest.writeString(is_job_post);
            dest.writeString(is_foundation);
            dest.writeString(is_student_level);
            dest.writeString(is_topic);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
