/*
 * Request body for a post: text content, an images string and a list of topic ids. Every field is
 * null until set. The list is stored as passed, so later changes the caller makes to it show
 * through this body.
 */
package com.baijiayun.sihaigongkao.apiBody;

import java.util.List;

public class PostTopicBody {
    private String post_content;
    private String post_images;
    private List<Integer> topic_id;

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getPost_images() {
        return post_images;
    }

    public void setPost_images(String post_images) {
        this.post_images = post_images;
    }

    public List<Integer> getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(List<Integer> topic_id) {
        this.topic_id = topic_id;
    }
}
