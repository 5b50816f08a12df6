/* Stand-in for the maker's live-class SDK: TextShape, a text on a whiteboard page. */
package com.baijiayun.livecore.ppt.whiteboard.shape;

public class TextShape extends Shape {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
