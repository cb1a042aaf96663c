/*
 * Carries a list of posts, each with counters, string timestamps and a nested AuthorBean, on top
 * of Base; the class adds no behaviour beyond its public fields.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

/**
 * 讨论区列表实体类
 */
public class DiscussionList extends Base {

    public List<PostsBean> posts;

    public static class PostsBean{

        public String block;
        public int commentCount;
        public int voteCount;
        public int likeCount;
        /**
         * created and updated are kept as raw strings; no date parsing happens here.
         */
        public String created;
        public String updated;
        public String _id;
        public String title;
        public String state;
        public String type;
        public AuthorBean author;

        public static class AuthorBean{

            public String _id;
            public String nickname;
            public String avatar;
            public String type;
            public String gender;
            public int lv;
        }
    }

}
