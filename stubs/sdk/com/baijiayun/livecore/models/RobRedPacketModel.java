/* Stand-in for the maker's live-class SDK: what grabbing a red packet gave. */
package com.baijiayun.livecore.models;

public class RobRedPacketModel {
    public int amount;
    public int status;
}
