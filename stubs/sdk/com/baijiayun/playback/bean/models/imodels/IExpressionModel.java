/*
 * Stand-in for the maker's playback SDK: a chat expression (emoji): its name, the text put in a
 * message for it, and its image.
 */
package com.baijiayun.playback.bean.models.imodels;

public interface IExpressionModel {
    String getName();

    /** The text a message carries for it, e.g. "[smile]". */
    String getBoxName();

    String getUrl();
}
