/*
 * Contract for the category screen: the presenter loads the male and female categories and hands
 * them to the view.
 */
package com.eldarix.cjboss.ui.contract;

import com.eldarix.cjboss.bean.CategoryList;

/**
 * 分类
 */
public interface CategoryListContract {

    interface View {

        void displayCategoryList(CategoryList data);

        void complete();
    }

    interface Presenter<T> {

        void loadCategories();
    }
}
