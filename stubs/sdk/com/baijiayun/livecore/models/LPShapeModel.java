/* Stand-in for the maker's live-class SDK: a shape on a whiteboard page. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.google.gson.annotations.SerializedName;

public class LPShapeModel {
    public String id;
    public String number;
    @SerializedName("user_name")
    public String userName;
    public LPConstants.ShapeType type;
    public String text;
    public String color;
    @SerializedName("stroke_style")
    public String strokeStyle;
    /** Where an appended piece goes in the shape being drawn. */
    public int index;
    @SerializedName("line_width")
    public float lineWidth;
    @SerializedName("font_size")
    public int fontSize;
    @SerializedName("dash_type")
    public int dashType;
    @SerializedName("is_end")
    public boolean isEnd;
    public String points;
    public float x;
    public float y;
    public float width;
    public float height;
    public LPConstants.ShapeType getShapeType() {
        return type;
    }
    public void setShapeType(LPConstants.ShapeType type) {
        this.type = type;
    }
}
