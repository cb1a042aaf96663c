/*
 * Holder for end-of-book suggestions: a list of books, each with id, title, author, cover and
 * short introduction.
 */
package com.eldarix.cjboss.bean.cool;

import java.io.Serializable;
import java.util.List;

/**
 * Books suggested at the end of a book.
 */
public class EndReadData implements Serializable {

    public List<ReadBean> list;

    public static class ReadBean implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String cover;
        public String shortIntro;
    }
}
