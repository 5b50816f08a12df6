/*
 * Holds the status of a course refund request: the status name, amount, times, reason, exam
 * details, screenshots, and a nested record of the completed refund payment. Every value is a
 * string or a list of strings with plain getters and setters, so amounts and times must be parsed
 * by callers before any arithmetic or date handling. RefundCallbackBean sits in the
 * refund_callback field and is null until set.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

public class CourseRefundStatus {

    private String refund_statusname;
    private String refund_amount;
    private String refund_time;
    /**
     * createTime is camelCase while the other names are snake_case; a mapper that matches on field
     * names uses this exact spelling, so it must stay as written to keep being filled.
     */
    private String createTime;
    private String apply_reason;
    /**
     * Screenshots come in two shapes: refund_screenshots is one string and refund_screenshots_list
     * a list; the setters do not keep them in step, so code reading either should not assume the
     * other matches.
     */
    private String refund_screenshots;
    /**
     * refund_id exists here and again in RefundCallbackBean; the two are separate fields and
     * nothing copies one into the other.
     */
    private String refund_id;
    private String ticket_number;
    private String written_examination;
    /**
     * written_examination and total_score are strings; a score is not numeric until parsed, and an
     * unset one is null.
     */
    private String total_score;
    /**
     * Both list getters return the stored reference, so edits through them change this object, and
     * they return null when never set.
     */
    private List<String> payment_screenshots;
    private List<String> refund_screenshots_list;
    private String link_url;

    private String refund_failure;
    private String refund_account;
    private RefundCallbackBean refund_callback;

    public String getRefund_time() {
        return refund_time;
    }

    public void setRefund_time(String refund_time) {
        this.refund_time = refund_time;
    }

    public String getRefund_failure() {
        return refund_failure;
    }

    public void setRefund_failure(String refund_failure) {
        this.refund_failure = refund_failure;
    }

    public String getRefund_statusname() {
        return refund_statusname;
    }

    public void setRefund_statusname(String refund_statusname) {
        this.refund_statusname = refund_statusname;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getRefund_account() {
        return refund_account;
    }

    public void setRefund_account(String refund_account) {
        this.refund_account = refund_account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getApply_reason() {
        return apply_reason;
    }

    public void setApply_reason(String apply_reason) {
        this.apply_reason = apply_reason;
    }

    public String getRefund_screenshots() {
        return refund_screenshots;
    }

    public void setRefund_screenshots(String refund_screenshots) {
        this.refund_screenshots = refund_screenshots;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public List<String> getPayment_screenshots() {
        return payment_screenshots;
    }

    public void setPayment_screenshots(List<String> payment_screenshots) {
        this.payment_screenshots = payment_screenshots;
    }

    public List<String> getRefund_screenshots_list() {
        return refund_screenshots_list;
    }

    public void setRefund_screenshots_list(List<String> refund_screenshots_list) {
        this.refund_screenshots_list = refund_screenshots_list;
    }

    public String getTicket_number() {
        return ticket_number;
    }

    public void setTicket_number(String ticket_number) {
        this.ticket_number = ticket_number;
    }

    public String getWritten_examination() {
        return written_examination;
    }

    public void setWritten_examination(String written_examination) {
        this.written_examination = written_examination;
    }

    public String getTotal_score() {
        return total_score;
    }

    public void setTotal_score(String total_score) {
        this.total_score = total_score;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public RefundCallbackBean getRefund_callback() {
        return refund_callback;
    }

    public void setRefund_callback(RefundCallbackBean refund_callback) {
        this.refund_callback = refund_callback;
    }

    /**
     * Static nested class for the refund payment details; refund_fee and refund_datetime are
     * strings, so a fee compared with the outer refund_amount must be parsed on both sides first.
     */
    public static class RefundCallbackBean {

        private String refund_id;
        private String refund_received_account;
        private String refund_fee;
        private String refund_datetime;

        public String getRefund_id() {
            return refund_id;
        }

        public void setRefund_id(String refund_id) {
            this.refund_id = refund_id;
        }

        public String getRefund_received_account() {
            return refund_received_account;
        }

        public void setRefund_received_account(String refund_received_account) {
            this.refund_received_account = refund_received_account;
        }

        public String getRefund_fee() {
            return refund_fee;
        }

        public void setRefund_fee(String refund_fee) {
            this.refund_fee = refund_fee;
        }

        public String getRefund_datetime() {
            return refund_datetime;
        }

        public void setRefund_datetime(String refund_datetime) {
            this.refund_datetime = refund_datetime;
        }
    }

}
