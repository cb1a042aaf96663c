/*
 * Contract for the discussion list. The presenter fetches one page of posts by sort, filter,
 * offset and page size. The view gets that page along with the post count and signals for the
 * start and end of loading.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.DiscussionList;

import java.util.List;

/**
 * 讨论区
 */
public interface DiscussionContract {

    interface DiscussionView {

        /** isRefresh: the first page, which replaces the list. */
        void onDataLoaded(List<DiscussionList.PostsBean> list, boolean isRefresh);

        void onCountChanged(int count);

        void onStartLoading();

        /** The load ended, with or without posts. */
        void onStopRefresh();
    }

    interface Presenter {

        /** sort: updated, created or comment-count; distillate: "true" for picked posts only. */
        void getDiscussionList(String sort, String distillate, int start, int limit);
    }
}
