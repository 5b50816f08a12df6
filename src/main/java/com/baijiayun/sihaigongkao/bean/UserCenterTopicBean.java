package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * A user's page: whether the signed-in user follows them and a page of their posts.
 */
public class UserCenterTopicBean {
    private boolean is_focus;
    private String count;
    private List<ArticleListBean> article_list;

    public boolean isIs_focus() {
        return is_focus;
    }

    public void setIs_focus(boolean is_focus) {
        this.is_focus = is_focus;
    }

    public String getCount() {
        return count;
    }

    public List<ArticleListBean> getArticle_list() {
        return article_list;
    }

    /**
     * One post. smeta holds its image urls separated by commas.
     */
    public static class ArticleListBean extends UserTopicListBean.CourseListBean {
    }
}
