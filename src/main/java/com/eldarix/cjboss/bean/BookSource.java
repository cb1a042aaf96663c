/*
 * Holder for one source of a book, with its latest chapter, chapter count and update text.
 */
package com.eldarix.cjboss.bean;

import java.io.Serializable;

/**
 * A site that carries the book; _id is the id to read it by there.
 */
public class BookSource implements Serializable {
    public String _id;
    public String name;
    public String lastChapter;
    public int chaptersCount;
    public String updated;
}
