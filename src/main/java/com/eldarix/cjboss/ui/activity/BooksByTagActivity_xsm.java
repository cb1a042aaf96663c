/*
 * Pages through the books that carry one tag and opens a tapped book's detail. The tag is read
 * from the intent in initToolbar. initViews wires the adapter's click and load-more callbacks,
 * then asks the presenter for the first page. start is the offset shared between requests and
 * replies: each reply in showBooksByTag advances it, and onLoadMore asks from there.
 */
package com.eldarix.cjboss.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseActivity;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.contract.BooksByTagContract;
import com.eldarix.cjboss.ui.easyadapter.BooksByTagAdapter;
import com.eldarix.cjboss.ui.presenter.TagBooksPresenter;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The books of the "tag" extra ("null": every book), paged; a book opens its detail.
 */
public class BooksByTagActivity_xsm extends BaseActivity implements BooksByTagContract.View,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener {

    @Inject
    TagBooksPresenter tagPresenter;

    private EasyRecyclerView mRecyclerView;
    private BooksByTagAdapter mAdapter;
    private String tag;
    /**
     * Offset of the next request, counted in books already shown, not in pages.
     */
    private int start = 0;
    /**
     * Page size sent with every request.
     */
    private int limit = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_books_by_tag;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        // initViews and onLoadMore pass tag to the presenter, so this must run before them.
        tag = getIntent().getStringExtra("tag");
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        TextView title = findViewById(R.id.txt_title);
        // Only the literal string "null" selects the generic caption; a missing extra is a real
        // null and goes straight to setText.
        if ("null".equals(tag)) {
            title.setText(R.string.book_list);
        } else {
            title.setText(tag);
        }
    }

    @Override
    public void initViews() {
        mAdapter = new BooksByTagAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setMore(this);
        mRecyclerView = findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        tagPresenter.attachView(this);
        tagPresenter.getBooksByTag(tag, start, limit);
    }

    @Override
    public void onLoadMore() {
        tagPresenter.getBooksByTag(tag, start, limit);
    }

    @Override
    public void showBooksByTag(List<BooksByTag.TagBook> list, boolean isRefresh) {
        // A refresh resets the offset before the new list is counted. Example: with 40 books
        // shown, a refreshed reply of 20 leaves start at 20; a normal 7-book page after that makes
        // it 27, and the next load-more asks from 27.
        if (isRefresh) {
            mAdapter.clear();
            start = 0;
        }
        mAdapter.addAll(list);
        start += list.size();
    }

    @Override
    public void showError() {
        // Error and completion both stop the refresh indicator, so a failed load does not leave it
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
        tagPresenter.detachView();
    }
}
