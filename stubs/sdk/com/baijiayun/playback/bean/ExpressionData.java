/*
 * Stand-in for the maker's playback SDK: the chat expressions of a playback room.
 */
package com.baijiayun.playback.bean;

import com.baijiayun.playback.bean.models.LPExpressionModel;

import java.util.ArrayList;
import java.util.List;

public class ExpressionData {
    public List<LPExpressionModel> expression = new ArrayList<>();
}
