/*
 * Shows the male and female categories in two three-column grids. The presenter is attached and
 * asked for the categories when the views are built. Every result it delivers refills both backing
 * lists in place and redraws both adapters. A tapped category opens its books, tagged with the
 * grid's gender. The presenter is detached when the views are destroyed.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.bean.CategoryList;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.listener.ItemClickListener;
import com.eldarix.cjboss.ui.activity.SubCategoryListActivity_xsm;
import com.eldarix.cjboss.ui.adapter.TopCategoryListAdapter;
import com.eldarix.cjboss.ui.contract.CategoryListContract;
import com.eldarix.cjboss.ui.presenter.CategoryListPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 分类: the male and female categories in two grids; a category opens its books.
 */
public class CategoryFragment_xsm extends BaseFragment implements CategoryListContract.View {

    /**
     * Filled by the Dagger component built in injectComponent, which must run before initViews
     * uses it.
     */
    @Inject
    CategoryListPresenter presenter;

    /**
     * The adapters are built over these same list objects, so displayCategoryList must change them
     * in place rather than swap in new lists.
     */
    private List<CategoryList.MaleBean> maleCategories = new ArrayList<>();
    private List<CategoryList.MaleBean> femaleCategories = new ArrayList<>();
    private TopCategoryListAdapter maleAdapter;
    private TopCategoryListAdapter femaleAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initViews() {
        // Each grid gets its own listener carrying "male" or "female", so the same category type
        // opens with the right gender.
        maleAdapter = new TopCategoryListAdapter(mContext, maleCategories, new CategoryClickListener("male"));
        femaleAdapter = new TopCategoryListAdapter(mContext, femaleCategories, new CategoryClickListener("female"));
        setupGrid(R.id.rvMaleCategory, maleAdapter);
        setupGrid(R.id.rvFemaleCategory, femaleAdapter);
        // Attaching before loading gives the presenter a view to deliver results to.
        presenter.attachView(this);
        presenter.loadCategories();
    }

    private void setupGrid(int id, TopCategoryListAdapter adapter) {
        RecyclerView recyclerView = getView().findViewById(id);
        // Turning off nested scrolling stops the grid from taking part in its parent's scrolling,
        // so the two grids move with the page instead of scrolling on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void displayCategoryList(CategoryList data) {
        // The cached list comes first and the server's after it: each replaces the last.
        maleCategories.clear();
        // Both sexes arrive as MaleBean items, so one adapter type serves both grids.
        maleCategories.addAll(data.male);
        femaleCategories.clear();
        femaleCategories.addAll(data.female);
        maleAdapter.notifyDataSetChanged();
        femaleAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing to stop here: the grids show whatever displayCategoryList last delivered.
     */
    @Override
    public void complete() {
    }

    @Override
    public void onDestroyView() {
        // Detaching before super lets the presenter stop calling back into views that are about to
        // be destroyed.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Turns a grid tap into opening the category's book list, passing the category name and this
     * grid's gender.
     */
    class CategoryClickListener implements ItemClickListener<CategoryList.MaleBean> {
        /** "male" or "female" */
        private final String gender;

        CategoryClickListener(String gender) {
            this.gender = gender;
        }

        @Override
        public void onItemClick(View view, int position, CategoryList.MaleBean data) {
            // Only the category's name travels to the next screen, together with the gender, not
            // the whole item.
            SubCategoryListActivity_xsm.start(mContext, data.name, gender);
        }
    }
}
