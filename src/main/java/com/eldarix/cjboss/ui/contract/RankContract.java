/*
 * Contract for rankings: the presenter loads the ranking list and the view shows it. Every other
 * view callback does nothing by default, so an implementer overrides only the ones it uses.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.RankingList;

/**
 * 排行榜: the rank screen and the rank page share this view. What only one of them needs has an
 * empty default.
 */
public interface RankContract {

    interface RankView {

        void showRankings(RankingList rankingList);

        default void complete() {
        }

        default void onDataEmpty() {
        }

        default void showError() {
        }

        default void setupFragments() {
        }
    }

    interface Presenter<T> {

        void loadRankings();
    }
}
