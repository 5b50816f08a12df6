/* Stand-in for the maker's live-class SDK: tells image and emoji chat messages from text. An image message's content is the image URL
 * (sent with its size); an emoji message's content is exactly one expression key such as "[smile]". */
package com.baijiayun.livecore.utils;

import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageDataModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LPChatMessageParser {
    private final Map<String, LPExpressionModel> expressions = new HashMap<>();

    public LPChatMessageParser(List<LPExpressionModel> expressionList) {
        if (expressionList != null) {
            for (LPExpressionModel e : expressionList) if (e.key != null) expressions.put(e.key, e);
        }
    }

    /** The data of an image (width and height given) or emoji message, or null for plain text. */
    public LPMessageDataModel getDataFromContent(String content, int width, int height) {
        if (content == null) return null;
        if (width > 0 && height > 0) {
            LPMessageDataModel data = new LPMessageDataModel();
            data.type = "image";
            data.url = content;
            data.width = width;
            data.height = height;
            return data;
        }
        LPExpressionModel e = expressions.get(content.trim());
        if (e == null) return null;
        LPMessageDataModel data = new LPMessageDataModel();
        data.type = "emoji";
        data.key = e.key;
        data.url = e.url;
        return data;
    }
}
