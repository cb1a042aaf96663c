/*
 * Data holder, extending Base, for a book's update fields: source, update time, author, chapter
 * count and last chapter.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

public class RecommendUpdated extends Base {

    public String _id;

    public String referenceSource;

    public String updated;

    public String author;

    public int chaptersCount;

    public String lastChapter;
}
