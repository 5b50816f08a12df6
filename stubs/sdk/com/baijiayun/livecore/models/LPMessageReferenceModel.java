/* Stand-in for the maker's live-class SDK: the message a reply quotes. */
package com.baijiayun.livecore.models;

public class LPMessageReferenceModel {
    public String id;
    public String content;
    public LPMessageUserModel from;
}
