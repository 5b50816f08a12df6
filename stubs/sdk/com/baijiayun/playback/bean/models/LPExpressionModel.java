/*
 * Stand-in for the maker's playback SDK: a chat expression as the room data gives it.
 */
package com.baijiayun.playback.bean.models;

import com.baijiayun.playback.bean.models.imodels.IExpressionModel;
public class LPExpressionModel implements IExpressionModel {
    public String name;
    public String key;
    public String url;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getBoxName() {
        return key;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
