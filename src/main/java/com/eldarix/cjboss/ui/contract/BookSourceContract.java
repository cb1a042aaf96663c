/*
 * Pairs the lookup of a book's sources by book id with the view that shows the list or the
 * failure.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BookSource;

import java.util.List;

/**
 * 换源: the sites that carry a book.
 */
public interface BookSourceContract {

    interface View {

        void showBookSource(List<BookSource> list);

        void showError();
    }

    interface Presenter<T> {

        void getBookSource(String bookId);
    }
}
