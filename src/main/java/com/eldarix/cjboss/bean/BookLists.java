/*
 * Page of book-list summaries; each entry carries counts but not the books themselves.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.io.Serializable;
import java.util.List;

/**
 * 书单列表
 */
public class BookLists extends Base {

    public List<BookListsBean> bookLists;

    public static class BookListsBean implements Serializable {
        public String _id;
        public String title;
        public String author;
        public String desc;
        public String gender;
        public String cover;
        /**
         * Only counts are kept here; the listed books sit in BookListDetail.
         */
        public int bookCount;
        public int collectorCount;
    }
}
