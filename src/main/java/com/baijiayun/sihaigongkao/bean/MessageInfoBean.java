/*
 * Wraps one MessageInfoData that holds unread_number and a single message's um_id, user_id,
 * message_id, title, content, is_read flag and read_date, all as strings, behind plain getters and
 * setters.
 */
package com.baijiayun.sihaigongkao.bean;

import com.bralabex.wheateandtest.bean.BaseBean;

import java.io.Serializable;

public class MessageInfoBean extends BaseBean implements Serializable {

    private MessageInfoData data;

    public MessageInfoData getData() {
        return data;
    }

    public void setData(MessageInfoData data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each instance keeps a reference to its MessageInfoBean. Building
     * one by hand takes outer.new MessageInfoData(), and serializing it also writes the outer
     * bean.
     */
    public class MessageInfoData implements Serializable {
        /**
         * unread_number is a String, so callers convert it before any arithmetic, for example with
         * Integer.parseInt. A null or non-numeric value makes parseInt throw
         * NumberFormatException.
         */
        private String unread_number;
        private String um_id;
        private String user_id;
        private String message_id;
        private String message_title;
        private String message_content;
        /**
         * is_read is text rather than a boolean, so checks compare string values; the setter
         * stores null as given.
         */
        private String is_read;
        private String read_date;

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
    }
}
