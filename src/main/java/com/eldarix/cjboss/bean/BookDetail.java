/*
 * Flat holder for one book's detail page: identity, cover, introduction, categories, tags and
 * reader statistics.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

/**
 * 书籍详情
 */
public class BookDetail extends Base {

    public String _id;
    public String title;
    public String author;
    public String cover;
    public String longIntro;
    public String majorCate;
    public String minorCate;
    public List<String> tags;
    /**
     * Numeric and boolean fields default to 0, 0.0 and false when never set, so a missing value
     * reads as zero, not null.
     */
    public int latelyFollower;
    public double retentionRatio;
    public int wordCount;
    public boolean isSerial;
    public int chaptersCount;
    public String lastChapter;
    public String updated;
}
