package com.bralabex.wheateandtest.bean;

/**
 * One kind of practice record (1 aptitude, 2 essay, 3 mock exam).
 */
public class AllPracticeBean {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public AllPracticeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
