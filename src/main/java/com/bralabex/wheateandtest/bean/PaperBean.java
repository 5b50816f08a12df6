/*
 * Describes one paper: its id, name, question count, a pdf path, and String flags for video,
 * report note and pdf, on top of whatever BaseBean carries. All values, including the count and
 * the flags, are kept as Strings with plain accessors.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * @desc: 试卷信息
 */

public class PaperBean extends BaseBean implements Serializable{
    private String paper_name;
    private String pdfPath;
    /**
     * question_count is a String, so code that needs a number must parse it, and a null or
     * non-numeric value fails at that point, not here.
     */
    private String question_count;
    private String paper_id;

    public String getShow_video() {
        return show_video;
    }

    public void setShow_video(String show_video) {
        this.show_video = show_video;
    }

    /**
     * This field is declared below its accessors; Java field order does not affect access, so the
     * getter and setter above still use it.
     */
    private String show_video;
    /**
     * These flags are not checked or defaulted here, so they stay null until set.
     */
    private String is_report_note;
    private String is_pdf;

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public void setPaper_name(String paper_name) {
        this.paper_name = paper_name;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public String getIs_report_note() {
        return is_report_note;
    }

    public void setIs_report_note(String is_report_note) {
        this.is_report_note = is_report_note;
    }

    public String getIs_pdf() {
        return is_pdf;
    }

    public void setIs_pdf(String is_pdf) {
        this.is_pdf = is_pdf;
    }
}
