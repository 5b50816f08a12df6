/* Stand-in for the maker's live-class SDK: a broadcast key and its value; two are equal when their keys are. */
package com.baijiayun.livecore.models;

public class LPKVModel {
    public String key;
    public Object value;
    public LPKVModel() {
    }
    public LPKVModel(String key, Object value) {
        this.key = key;
        this.value = value;
    }
    @Override
    public boolean equals(Object o) {
        return o instanceof LPKVModel && java.util.Objects.equals(key, ((LPKVModel) o).key);
    }
    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}
