/*
 * Shows the book lists sorted by collector count in a paged recycler list, and opens a list's
 * detail when it is tapped. initViews wires up the adapter and its load-more callback, attaches
 * this view to the injected presenter and asks for the first page. Each later page is requested
 * from onLoadMore with the same sort and the running offset. The presenter answers through
 * showBookLists, showError and complete. attachView must run before any load, and onDestroy undoes
 * it.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.contract.SubjectBookListContract;
import com.eldarix.cjboss.ui.easyadapter.SubjectBookListAdapter;
import com.eldarix.cjboss.ui.presenter.SubjectPresenter;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 主题书单: the book lists, most collected first, paged; a list opens its books.
 */
public class SubjectBookListActivity_xsm extends BaseActivity implements SubjectBookListContract.View,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Inject
    SubjectPresenter subjectPresenter;

    private EasyRecyclerView mRecyclerView;
    private SubjectBookListAdapter mAdapter;
    /**
     * Offset of the next page, equal to the number of lists received so far. It is 0 at first and
     * 20 after one full page, so the second request covers items 20 to 39.
     */
    private int start = 0;
    /**
     * Page size sent with every request, both the first one and each one from load more.
     */
    private int limit = 20;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubjectBookListActivity_xsm.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_book_list;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.subject_book_list);
    }

    @Override
    public void initViews() {
        mAdapter = new SubjectBookListAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setMore(this);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Attached before the first load so the presenter has a view to answer.
        subjectPresenter.attachView(this);
        // First page: the two empty strings are passed as they stand, sorted by collectorCount,
        // from start 0 with limit 20.
        subjectPresenter.loadBookLists("", "", "collectorCount", start, limit);
    }

    @Override
    public void onLoadMore() {
        // Repeats the first request with the current offset, so the adapter's load-more callback
        // fetches the next page.
        subjectPresenter.loadBookLists("", "", "collectorCount", start, limit);
    }

    @Override
    public void showBookLists(List<BookLists.BookListsBean> list, boolean isRefresh) {
        // A refresh replaces the list, so the offset restarts from zero before the new items are
        // counted.
        if (isRefresh) {
            mAdapter.clear();
            start = 0;
        }
        mAdapter.addAll(list);
        // Grows by what actually arrived: a short page of 7 moves start from 20 to 27, and an
        // empty page leaves it unchanged.
        start += list.size();
    }

    @Override
    public void showError() {
        // A failure stops the refresh indicator just as completion does. start is not changed, so
        // the next load asks for the same page again.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped bean is passed whole to the detail screen, which reads it back from the
        // intent.
        SubjectBookListDetailActivity_xsm.start(this, mAdapter.getItem(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initViews.
        subjectPresenter.detachView();
    }
}
