/*
 * Describes one page of a flattened analysis. A caller sets type and then either the module header
 * fields or parseData. It is Serializable, so pages can travel in an Intent or a Bundle.
 */
package com.bralabex.wheateandtest.bean;

import java.io.Serializable;

/**
 * One page of the all-questions analysis: type "0" is a module header, "1" a question (parseData).
 */
public class AnalysisBean implements Serializable {
    private String type;
    /**
     * Together with module_part and module_name, these hold the same header text fields as
     * ModuleParseBean, for pages of type "0".
     */
    private String bewrite;
    private String module_part;
    private String moduleId;
    private String module_name;
    private int page_number;
    /**
     * The question content uses ParseBean.ParseData, the type ModuleParseBean also holds as a
     * list.
     */
    private ParseBean.ParseData parseData;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBewrite() {
        return bewrite;
    }

    public void setBewrite(String bewrite) {
        this.bewrite = bewrite;
    }

    public String getModule_part() {
        return module_part;
    }

    public void setModule_part(String module_part) {
        this.module_part = module_part;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setPage_number(int page_number) {
        this.page_number = page_number;
    }

    public ParseBean.ParseData getParseData() {
        return parseData;
    }

    public void setParseData(ParseBean.ParseData parseData) {
        this.parseData = parseData;
    }
}
