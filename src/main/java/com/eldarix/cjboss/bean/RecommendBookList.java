/*
 * Carries a list of book lists, each with its own id, title, author, description, cover, book
 * count and collector count.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

public class RecommendBookList extends Base {

    public List<RecommendBook> booklists;

    public static class RecommendBook{
        public String id;
        public String title;
        public String author;
        public String desc;
        public int bookCount;
        public int collectorCount;
        public String cover;

    }
}
