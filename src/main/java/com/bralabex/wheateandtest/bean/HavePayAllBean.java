/*
 * Mutable holder of three strings: a photo URL, a name and a time.
 */
package com.bralabex.wheateandtest.bean;

public class HavePayAllBean {

    private String PhotoUrl;
    private String Time;
    private String Name;

    public  HavePayAllBean(){

    }

    /**
     * The arguments come in the order photo, name, time, which differs from the field order, so
     * swapping the last two arguments silently stores each value in the wrong field.
     */
    public HavePayAllBean(String photoUrl, String name, String time) {
        PhotoUrl = photoUrl;
        Time = time;
        Name = name;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }


}
