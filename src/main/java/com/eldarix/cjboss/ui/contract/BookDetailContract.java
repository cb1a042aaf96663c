/*
 * Book detail screen: the presenter loads the detail, the hot reviews and the recommendations by
 * book id, each in its own call, and the view receives each result through its own display method.
 * Any failure reports through the single showError.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BookDetail;
import com.eldarix.cjboss.bean.HotReview;
import com.eldarix.cjboss.bean.RecommendBookList;

import java.util.List;

/**
 * 书籍详情
 */
public interface BookDetailContract {

    interface View {

        void displayBookDetail(BookDetail data);

        void displayHotReviews(List<HotReview.Reviews> list);

        void displayRecommendBooks(List<RecommendBookList.RecommendBook> list);

        void showError();
    }

    interface Presenter<T> {

        void loadBookDetail(String bookId);

        void loadReviews(String bookId);

        /**
         * limit is a String here, unlike the int limits of the paged contracts.
         */
        void loadRecommendations(String bookId, String limit);
    }
}
