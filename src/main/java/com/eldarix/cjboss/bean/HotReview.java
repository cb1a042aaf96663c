/*
 * Carries book reviews as public fields: each Reviews entry holds its text, rating, counters, a
 * Helpful vote tally and a nested Author, with no logic of its own.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

/**
 * 书本评论实体类
 */
public class HotReview extends Base {

    public List<Reviews> reviews;


    public static class Reviews {

        public Helpful helpful;
        public String content;
        public int likeCount;
        public String state;
        public Author author;
        public String _id;
        public String created;
        public String updated;
        public String title;
        public int rating;
        public int commentCount;


        /**
         * The three vote counts are kept as given; nothing here checks that yes plus no equals
         * total.
         */
        public static class Helpful {

            public int no;
            public int total;
            public int yes;
        }

        public static class Author {

            public String _id;
            public String nickname;
            public String avatar;
            public String type;
            public String gender;
            public int lv;
        }
    }

}
