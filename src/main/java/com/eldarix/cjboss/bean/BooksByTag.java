/*
 * Holder for books found by tag or author; each carries its own tags beside the summary fields.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 按标签（或作者）查到的书
 */
public class BooksByTag extends Base {

    public List<TagBook> books;

    public static class TagBook implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String cover;
        public String shortIntro;
        /**
         * tags is null, not an empty list, when never set.
         */
        public List<String> tags;
        public double retentionRatio;
        public int latelyFollower;
    }
}
