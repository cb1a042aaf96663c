/*
 * Category screen: the toolbar shows a back icon and the category title, and initViews puts a new
 * CategoryFragment_xsm into category_container, where the fragment loads and shows the categories
 * by itself.
 */
package com.eldarix.cjboss.ui.activity;

import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.fragment.CategoryFragment_xsm;
import com.eldarix.cjboss.ui.presenter.CategoryListPresenter;

import javax.inject.Inject;

/**
 * 分类: hosts CategoryFragment_xsm, which loads the categories with its own presenter.
 */
public class TopCategoryListActivity_xsm extends BaseActivity {

    @Inject
    CategoryListPresenter topCategoryPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_category_list;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        // The toolbar's own title is blanked, so only txt_title names the screen.
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.category);
    }

    @Override
    public void initViews() {
        // replace rather than add, so the container holds a single fragment even if initViews runs
        // again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.category_container, new CategoryFragment_xsm())
                .commit();
    }
}
