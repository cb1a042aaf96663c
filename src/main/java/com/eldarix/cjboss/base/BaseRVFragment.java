/*
 * Adds to BaseFragment a presenter, an adapter made from a class, and paging state.
 * Pull-to-refresh resets start to 0 and calls loadData, and the load-more footer calls
 * loadNextPage; both are empty here, so subclasses do the fetch and advance start. startLoading
 * and loadError only turn the refresh spinner on and off.
 */
package com.eldarix.cjboss.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * A page whose body is one paged list: presenter P fills adapter with T, start is the offset of
 * the next page and limit its size.
 */
public abstract class BaseRVFragment<P, T> extends BaseFragment implements
        RecyclerArrayAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    protected P presenter;
    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> adapter;
    /**
     * With limit 20, the first page covers items 0 to 19; after it, a subclass sets start to 20
     * for the next page.
     */
    protected int start = 0;
    protected int limit = 20;
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable,
                               boolean loadMore) {
        try {
            // The host activity is the adapter's context, so this must run while the page is
            // attached. The same rule of a public (Context) constructor applies.
            adapter = clazz.getConstructor(Context.class).newInstance(getActivity());
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        if (refreshable) mRecyclerView.setOnRefreshListener(this);
        if (loadMore) {
            // The footer calls loadNextPage only when loadMore is true.
            adapter.setMore(new RecyclerArrayAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadNextPage();
                }
            });
        }
    }

    public Activity getSupportActivity() {
        return getActivity();
    }

    public void loadData() {
    }

    public void loadFirstPage() {
        // start is reset before loadData, so a refresh always fetches from offset 0.
        start = 0;
        loadData();
    }

    public void loadNextPage() {
    }

    protected void startLoading() {
        // Shows the spinner; loadError is the only method here that hides it again.
        mRecyclerView.setRefreshing(true);
    }

    protected void loadError() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onItemClick(int position) {
    }

    public void onPageChanged(int page) {
    }
}
