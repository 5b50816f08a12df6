/*
 * Stand-in for the maker's playback SDK: the signal that another user presents.
 */
package com.baijiayun.playback.bean.models;

public class LPPresenterChangeModel {
    public String presenterId;
}
