/* Stand-in for the maker's live-class SDK: the data of an image or emoji message. */
package com.baijiayun.livecore.models;

public class LPMessageDataModel {
    public String type;
    public String url;
    public String key;
    public int width;
    public int height;
}
