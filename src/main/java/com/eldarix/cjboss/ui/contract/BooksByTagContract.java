/*
 * Pairs tag-based book paging, by offset and page size, with the view that shows each page.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BooksByTag;

import java.util.List;

/**
 * 按标签找书
 */
public interface BooksByTagContract {

    interface View {

        /**
         * isRefresh tells the view to replace its list instead of appending the page.
         */
        void showBooksByTag(List<BooksByTag.TagBook> list, boolean isRefresh);

        void showError();

        void complete();
    }

    interface Presenter<T> {

        /** tags: comma-joined; "null" or empty for every book. */
        void getBooksByTag(String tags, int start, int limit);
    }
}
