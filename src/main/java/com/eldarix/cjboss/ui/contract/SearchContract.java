package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BooksByTag;

import java.util.List;

/**
 * 搜索
 */
public interface SearchContract {

    /** The author search's screen. */
    interface SearchView {

        void onBooksLoaded(List<BooksByTag.TagBook> books);

        void stopRefreshing();
    }
}
