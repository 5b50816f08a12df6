/*
 * Holds a list of message entries. Each entry has ids, title, content, read state and the values a
 * caller uses to decide whether and where a tap on the message leads. The outer bean carries only
 * the data list, and all values stay as the strings that were set.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NewMessageBean extends BaseBean implements Serializable {

    private List<NewMessageData> data;

    public List<NewMessageData> getData() {
        return data;
    }

    public void setData(List<NewMessageData> data) {
        this.data = data;
    }

    /**
     * An inner class, not a static one. Each NewMessageData holds a hidden reference to the
     * NewMessageBean that created it and must be built as outer.new NewMessageData(). Java
     * serialization of an entry also writes that outer bean and its whole list.
     */
    public class NewMessageData implements Serializable {
        private String um_id;
        private String user_id;
        private String message_id;
        private String message_title;
        private String message_content;
        /**
         * A String, not a boolean, so test it by comparing text and allow for null.
         */
        private String is_read;
        private String read_date;
        //外层用来判断是否跳转 和跳转的方法
        private String jumpType;
        /**
         * Read together with jumpType. The getters and setters pass both through unchanged, and
         * nothing here checks that they match.
         */
        private String jumpParam;
        //messageType 1课程跳转到详情 2商品跳转到详情, 3参加拼团跳转到详情）
        private String messageType;
        /**
         * Kept per entry as text; parse it before using it as a number.
         */
        private String unread_number;

        public String getUnread_number() {
            return unread_number;
        }

        public void setUnread_number(String unread_number) {
            this.unread_number = unread_number;
        }

        public void setUm_id(String um_id) {
            this.um_id = um_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public void setRead_date(String read_date) {
            this.read_date = read_date;
        }

        public String getUm_id() {
            return um_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_title() {
            return message_title;
        }

        public String getMessage_content() {
            return message_content;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getRead_date() {
            return read_date;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpParam() {
            return jumpParam;
        }

        public void setJumpParam(String jumpParam) {
            this.jumpParam = jumpParam;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }
    }

}
