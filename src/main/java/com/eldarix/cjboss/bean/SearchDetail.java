/*
 * Holder for search results; each result carries id, title, author, cover and two reader
 * statistics.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchDetail extends Base {

    public List<SearchBooks> books;

    public static class SearchBooks implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String cover;
        public double retentionRatio;
        public int latelyFollower;

        /**
         * The only constructor takes every field, so code cannot build an empty result; arguments
         * go to fields in the order listed.
         */
        public SearchBooks(String _id, String title, String author, String cover,
                           double retentionRatio, int latelyFollower) {
            this._id = _id;
            this.title = title;
            this.author = author;
            this.cover = cover;
            this.retentionRatio = retentionRatio;
            this.latelyFollower = latelyFollower;
        }
    }
}
