/*
 * Groups one module's header fields with the analyses of its questions in parseDatas. It is
 * Serializable, and its fields mirror AnalysisBean's header fields.
 */
package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A module of a paper with the analyses of its questions.
 */
public class ModuleParseBean implements Serializable {
    private String bewrite;
    /**
     * This has a setter but no getter in this class.
     */
    private String abbreviations;
    private String module_id;
    private String module_name;
    private String module_part;
    /**
     * These are the same ParseBean.ParseData objects that AnalysisBean holds one at a time.
     */
    private List<ParseBean.ParseData> parseDatas;

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public void setAbbreviations(String abbreviations) {
        this.abbreviations = abbreviations;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getModule_part() {
        return module_part;
    }

    public void setModule_part(String module_part) {
        this.module_part = module_part;
    }

    public List<ParseBean.ParseData> getParseDatas() {
        return parseDatas;
    }

    public void setParseDatas(List<ParseBean.ParseData> parseDatas) {
        this.parseDatas = parseDatas;
    }
}
