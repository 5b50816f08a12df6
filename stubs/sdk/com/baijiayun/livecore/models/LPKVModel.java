/* Stand-in for the maker's live-class SDK: a broadcast key and its value. */
package com.baijiayun.livecore.models;

import com.google.gson.JsonElement;

public class LPKVModel {
    public String key;
    public JsonElement value;
    public LPKVModel() {
    }
    public LPKVModel(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }
}
