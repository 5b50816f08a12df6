/*
 * Stand-in for the maker's cloud-live (BLive) SDK: the states of one stream player, in order.
 */
package com.baijiayun.blive.player;

public class MediaPlayer {
    public enum PLAYER_STATE {
        UINT,
        PREPARING,
        PLAYING,
        PAUSED,
        STOPPING,
        STOPPED
    }
}
