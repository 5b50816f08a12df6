package com.bralabex.wheateandtest.bean;

import java.util.List;
import java.io.Serializable;

/**
 * A user's note on a question: its text and image URLs.
 */
public class QuestionNotes implements Serializable {
    private String content;
    private List<String> images;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
