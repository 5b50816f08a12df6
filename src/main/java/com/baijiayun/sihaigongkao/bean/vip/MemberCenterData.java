/*
 * Holds the membership page reply: the member status, the plans on sale, the benefits, the
 * discounted courses and the help text. Everything is read-only except each plan's selected flag.
 * VipEnjoyData alone is Parcelable, and CREATOR rebuilds it from a Parcel.
 */
package com.baijiayun.sihaigongkao.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;
import com.baijiayun.sihaigongkao.bean.CourseListItemBean;

import java.util.List;

/**
 * The membership page: the user's membership, the plans on sale, what members enjoy, the
 * courses members get cheaper, and the help page (help).
 */
public class MemberCenterData {
    private VipUserData vip_user;
    private List<VipProjectData> vip_project;
    private List<VipEnjoyData> vip_enjoy;
    private List<CourseListItemBean> discount_course;
    private String help;

    public VipUserData getVip_user() {
        return vip_user;
    }

    public List<VipProjectData> getVip_project() {
        return vip_project;
    }

    public List<VipEnjoyData> getVip_enjoy() {
        return vip_enjoy;
    }

    public List<CourseListItemBean> getDiscount_course() {
        return discount_course;
    }

    public String getHelp() {
        return help;
    }

    /**
     * status "1" is a member until end_valid_time (seconds).
     */
    public static class VipUserData {
        private String status;
        /**
         * Stored as an int of seconds, so it can hold values only up to 2147483647.
         */
        private int end_valid_time;

        public String getStatus() {
            return status;
        }

        public int getEnd_valid_time() {
            return end_valid_time;
        }
    }

    /**
     * A plan on sale. selected is kept on the client only.
     */
    public static class VipProjectData {
        private String id;
        private String name;
        private String price;
        private String original_price;
        /**
         * The reply doesn't carry it, so it stays false after parsing until setSelected is called.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One benefit of membership. Parcelable, for the page that shows them one by one.
     */
    public static class VipEnjoyData implements Parcelable {
        private String slide_name;
        private String slide_des;
        private String slide_pic;

        public String getSlide_name() {
            return slide_name;
        }

        public String getSlide_des() {
            return slide_des;
        }

        public String getSlide_pic() {
            return slide_pic;
        }

        /**
         * Reads the strings in the same order writeToParcel writes them: name, description,
         * picture. Changing one order without the other swaps the fields.
         */
        protected VipEnjoyData(Parcel in) {
            slide_name = in.readString();
            slide_des = in.readString();
            slide_pic = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(slide_name);
            dest.writeString(slide_des);
            dest.writeString(slide_pic);
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors.
            return 0;
        }

        /**
         * Parcelable needs a static field named CREATOR to rebuild instances. createFromParcel
         * goes through the protected Parcel constructor.
         */
        public static final Creator<VipEnjoyData> CREATOR = new Creator<VipEnjoyData>() {
            @Override
            public VipEnjoyData createFromParcel(Parcel in) {
                return new VipEnjoyData(in);
            }

            @Override
            public VipEnjoyData[] newArray(int size) {
                // Returns an array of nulls of the requested size.
                return new VipEnjoyData[size];
            }
        };
    }
}
