package com.baijiayun.sihaigongkao.bean.wb;

/**
 * A tab of the articles page. type 4 (followed) and 5 (circle) are community lists; the others
 * list the articles of term_id.
 */
public class WbCategoryBean {
    private String term_id;
    private String name;
    private String show_type;
    private int type;

    public WbCategoryBean(String term_id, String name, String show_type, int type) {
        this.term_id = term_id;
        this.name = name;
        this.show_type = show_type;
        this.type = type;
    }

    public String getTerm_id() {
        return term_id;
    }

    public String getName() {
        return name;
    }

    public String getShow_type() {
        return show_type;
    }

    public int getType() {
        return type;
    }
}
