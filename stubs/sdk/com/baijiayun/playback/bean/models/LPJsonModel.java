/*
 * Stand-in for the maker's playback SDK: a custom broadcast signal, its JSON as sent.
 */
package com.baijiayun.playback.bean.models;

import com.google.gson.JsonObject;

public class LPJsonModel {
    public JsonObject data;
}
