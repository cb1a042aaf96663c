/*
 * The base injects nothing and sends clicks, long clicks and pull-to-refresh back to itself; a
 * refresh simply reruns loadData. Subclasses override loadData and the click hooks they need.
 */
package com.eldarix.cjboss.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * A screen whose body is one list: the subclass picks the adapter in initAdapter and fills it in
 * loadData.
 */
public abstract class BaseRVActivity<T> extends BaseActivity implements
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnItemLongClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    protected EasyRecyclerView mRecyclerView;
    protected RecyclerArrayAdapter<T> mAdapter;

    @Override
    protected void injectComponent(ActivityModule activityModule) {
    }

    @SuppressWarnings("unchecked")
    protected void initAdapter(Class<? extends RecyclerArrayAdapter<T>> clazz, boolean refreshable,
                               boolean loadMore) {
        try {
            // The adapter class needs a public constructor taking just a Context. A missing or
            // throwing constructor is rethrown as IllegalArgumentException naming the class.
            mAdapter = clazz.getConstructor(Context.class).newInstance(this);
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName(), e);
        }
        // mRecyclerView must already be bound by ButterKnife in onCreate; calling this earlier
        // throws NullPointerException.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        if (refreshable) mRecyclerView.setOnRefreshListener(this);
    }

    public void loadData() {
    }

    protected void handleRefresh() {
        loadData();
    }

    @Override
    public void onRefresh() {
        handleRefresh();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
