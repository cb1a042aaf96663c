/*
 * Contract for themed book lists: the presenter loads a page of lists by gender, tag, sort, offset
 * and page size, and the view gets each page with an isRefresh flag, or an error.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BookLists;

import java.util.List;

/**
 * 主题书单
 */
public interface SubjectBookListContract {

    interface View {

        void showBookLists(List<BookLists.BookListsBean> list, boolean isRefresh);

        void showError();

        void complete();
    }

    interface Presenter<T> {

        /** gender and tag may be empty; sort: collectorCount or created. */
        void loadBookLists(String gender, String tag, String sort, int start, int limit);
    }
}
