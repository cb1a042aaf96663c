/*
 * Wraps a RecyclerView in a SwipeRefreshLayout and forwards the list calls to the inner list.
 * Pulling stays disabled until a refresh listener is set.
 */
package com.eldarix.cjboss.view.recyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A list with pull-to-refresh: a SwipeRefreshLayout around a RecyclerView. Pulling is off until a
 * refresh listener is set.
 */
public class EasyRecyclerView extends FrameLayout {

    protected SwipeRefreshLayout mPtrLayout;
    protected RecyclerView mRecycler;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPtrLayout = new SwipeRefreshLayout(context);
        // Disabled so that a pull does nothing without a listener.
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        // The list fills the refresh layout, and the refresh layout fills this frame.
        mPtrLayout.addView(mRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mPtrLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
    }

    /** Turns pulling on; the listener hears each pull. */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // Once set, the pull stays enabled; there is no call that disables it again.
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        // The spinner keeps spinning after a pull until this is called with false.
        mPtrLayout.setRefreshing(refreshing);
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        // Called by View's constructor too, before the list exists.
        if (mRecycler != null) {
            mRecycler.setVerticalScrollBarEnabled(enabled);
        }
    }
}
