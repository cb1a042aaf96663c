/*
 * Lists the books of one rank and opens a tapped book's detail. start passes the rank id and
 * caption. configViews builds the adapter, attaches the presenter and calls loadData, which asks
 * for the books of the "_id" extra. Replies come back through showBooks, showError and complete.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.contract.SubRankContract;
import com.eldarix.cjboss.ui.easyadapter.SubCategoryAdapter;
import com.eldarix.cjboss.ui.presenter.RankBooksPresenter;

import javax.inject.Inject;

/**
 * The books of a rank that has no month or total list; a book opens its detail.
 */
public class SubOtherHomeRankActivity_xsm extends BaseRVActivity<BooksByCats.BooksBean>
        implements SubRankContract.SubRankView {

    @Inject
    RankBooksPresenter rankBooksPresenter;

    /**
     * id becomes the "_id" extra, which loadData reads on every call.
     */
    public static void start(Context context, String id, String title) {
        context.startActivity(new Intent(context, SubOtherHomeRankActivity_xsm.class)
                .putExtra("_id", id)
                .putExtra("title", title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_other_home_rank;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void configViews() {
        initAdapter(SubCategoryAdapter.class, true, false);
        rankBooksPresenter.attachView(this);
        // The first load; because loadData re-reads the id each time, any later call reloads the
        // same rank.
        loadData();
    }

    @Override
    public void loadData() {
        rankBooksPresenter.loadBooks(getIntent().getStringExtra("_id"));
    }

    @Override
    public void showBooks(BooksByCats books) {
        // Replaces the list rather than appending, so a reload does not duplicate books.
        mAdapter.clear();
        mAdapter.addAll(books.books);
    }

    @Override
    public void showError() {
        // Error and completion both end the refresh indicator, so a failed load does not leave it
        // spinning.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        BookDetailActivity_xsm.start(this, mAdapter.getItem(position)._id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rankBooksPresenter.detachView();
    }
}
