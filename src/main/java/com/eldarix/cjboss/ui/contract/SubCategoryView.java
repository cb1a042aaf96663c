/*
 * One view interface serves both the category screen and its sort pages, with every callback empty
 * by default so each side overrides only its own. The nested listener is how the category screen
 * receives the sub-category list. For showCategoryBooks, a page with isRefresh true replaces the
 * shown books rather than extending them.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.bean.CategoryListLv2;

import java.util.List;

/**
 * 分类详情: the category screen gets the sub-categories, its sort pages get the books. What only
 * one of them needs has an empty default.
 */
public interface SubCategoryView {

    default void onCategoriesLoaded(CategoryListLv2 categories) {
    }

    default void showCategoryBooks(List<BooksByCats.BooksBean> books, boolean isRefresh) {
    }

    default void showError() {
    }

    default void complete() {
    }

    /** The category screen, which picks the sub-category. */
    interface SubCategoryViewListener {

        void onCategoriesLoaded(CategoryListLv2 categories);
    }
}
