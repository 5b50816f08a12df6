/* Stand-in for the maker's live-class SDK: a chat expression (emoji) with its image. */
package com.baijiayun.livecore.models.imodels;

public interface IExpressionModel {
    String getName();

    String getKey();

    String getUrl();
}
