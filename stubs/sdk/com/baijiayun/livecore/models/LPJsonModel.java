/* Stand-in for the maker's live-class SDK: a signal handed on as its raw JSON. */
package com.baijiayun.livecore.models;

import com.google.gson.JsonObject;

public class LPJsonModel extends LPDataModel {
    public JsonObject data;
}
