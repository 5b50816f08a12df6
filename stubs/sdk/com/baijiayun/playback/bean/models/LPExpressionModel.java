/*
 * Stand-in for the maker's playback SDK: a chat expression as the room data gives it.
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IExpressionModel;
import com.google.gson.annotations.SerializedName;

public class LPExpressionModel implements IExpressionModel {
    public String name;
    @SerializedName("key")
    public String boxName;
    public String url;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBoxName() {
        return boxName;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
