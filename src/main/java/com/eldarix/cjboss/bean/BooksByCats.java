/*
 * Holder for a page of books from a category or ranking, each with summary, category, last chapter
 * and reader statistics.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 分类或排行榜里的书
 */
public class BooksByCats extends Base {

    public List<BooksBean> books;

    public static class BooksBean implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String cover;
        public String shortIntro;
        public String majorCate;
        public String lastChapter;
        /**
         * latelyFollower and retentionRatio default to 0 when unset, so a zero can mean either
         * none or missing.
         */
        public int latelyFollower;
        public double retentionRatio;
    }
}
