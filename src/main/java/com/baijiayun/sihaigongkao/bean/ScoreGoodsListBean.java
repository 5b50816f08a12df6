/*
 * Holds the points mall page: the user's points as a string and the goods on offer, each with an
 * id, name, image and points price.
 */
package com.baijiayun.sihaigongkao.bean;

import java.util.List;

/**
 * The points mall: the user's points and the goods to exchange them for.
 */
public class ScoreGoodsListBean {
    private String user_score;
    private List<GoodsListBean> goods_list;

    public String getUser_score() {
        return user_score;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String id;
        private String course_name;
        private String course_img;
        /**
         * Price in points as a string. To test whether the user can afford it, parse both this and
         * user_score; for example 500 against 320 falls short.
         */
        private String score;

        public String getId() {
            return id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_img() {
            return course_img;
        }

        public String getScore() {
            return score;
        }
    }
}
