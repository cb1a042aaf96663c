/*
 * Holder for one book list: its title, author and description, then each listed book paired with
 * the list author's comment on it.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 书单详情
 */
public class BookListDetail extends Base {

    public BookListBean bookList;

    public static class BookListBean implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String desc;
        public int collectorCount;
        /**
         * books keeps list order; each entry wraps its book one level down in BooksBean.book,
         * which stays null if never set.
         */
        public List<BooksBean> books;

        public static class BooksBean implements Serializable {
            public BookBean book;
            public String comment;

            public static class BookBean implements Serializable {
                public String _id;
                public String title;
                public String author;
                public String cover;
                public String shortIntro;
                public int latelyFollower;
            }
        }
    }
}
