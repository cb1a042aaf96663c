/*
 * Contract for one ranking's books: the presenter loads them by rank id, and the view shows them
 * or an error, then completes.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BooksByCats;

/**
 * 排行榜里的书
 */
public interface SubRankContract {

    interface SubRankView {

        void showBooks(BooksByCats books);

        void showError();

        void complete();
    }

    interface Presenter<T> {

        /** rankId: a rank's _id, monthRank or totalRank. */
        void loadBooks(String rankId);
    }
}
