/*
 * Contract for one book list's detail: the presenter loads it by list id, and the view shows it or
 * an error.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BookListDetail;

/**
 * 书单详情
 */
public interface SubjectBookListDetailContract {

    interface View {

        void showBookListDetail(BookListDetail data);

        void showError();

        void complete();
    }

    interface Presenter<T> {

        void getBookListDetail(String bookListId);
    }
}
