/*
 * Holds one page of community topics: the total as a string and the topics on this page. Each
 * topic is Serializable, so it can be written whole with Java serialization.
 */
package com.baijiayun.sihaigongkao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of community topics. count is the total number of topics.
 */
public class HotTopicBean {
    /**
     * A string total; parse it before comparing with topic_list.size() to tell whether more pages
     * remain.
     */
    private String count;
    private List<TopicListBean> topic_list;

    public String getCount() {
        return count;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public static class TopicListBean implements Serializable {
        private String id;
        private String topic_title;
        private String topic_cover;
        private String view_count;

        public String getId() {
            return id;
        }

        public String getTopic_title() {
            return topic_title;
        }

        public String getTopic_cover() {
            return topic_cover;
        }

        public String getView_count() {
            return view_count;
        }
    }
}
