package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.SearchDetail;

import java.util.List;

/**
 * 搜索
 */
public interface SearchContract {

    interface View {

        void showSearchResultList(List<SearchDetail.SearchBooks> list);

        void showError();

        void complete();
    }

    interface Presenter {

        /** Books whose title or author holds the keyword; a blank keyword searches nothing. */
        void getSearchResultList(String query);
    }
}
