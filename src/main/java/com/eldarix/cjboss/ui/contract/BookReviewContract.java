/*
 * Pairs the review paging call, taking book id, sort, offset and page size, with the view that
 * receives each page.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.HotReview;

import java.util.List;

/**
 * A book's reviews, page by page.
 */
public interface BookReviewContract {

    interface View {

        /**
         * isRefresh tells the view to replace its list; otherwise the page is appended.
         */
        void displayReviewList(List<HotReview.Reviews> list, boolean isRefresh);

        void complete();

        void showError();
    }

    interface Presenter<T> {

        void loadReviews(String bookId, String sort, int start, int limit);
    }
}
