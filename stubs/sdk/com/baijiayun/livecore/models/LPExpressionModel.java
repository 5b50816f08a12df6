/* Stand-in for the maker's live-class SDK: a chat expression: its key as written in a message (e.g. "[smile]"), name and image. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.models.imodels.IExpressionModel;

public class LPExpressionModel implements IExpressionModel {
    public String key;
    public String name;
    public String url;
    @Override
    public String getKey() {
        return key;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public String getUrl() {
        return url;
    }
}
