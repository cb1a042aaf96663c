/*
 * Lists the shelved books in the order CollectionsManager sorts them. The list is rebuilt from
 * scratch on first layout and again every time a RefreshCollectionListEvent is posted. A tap
 * starts the reader with the tapped RecommendBooks item. The fragment subscribes to EventBus in
 * initData and unsubscribes in onDestroyView, so events arrive only while its views exist.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseFragment;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.bean.support.RefreshCollectionListEvent;
import com.eldarix.cjboss.manager.CollectionsManager;
import com.eldarix.cjboss.ui.activity.ReadActivity_xsm;
import com.eldarix.cjboss.ui.easyadapter.BookShelfAdapter;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The bookshelf page: the shelved books in the chosen order, reloaded whenever the shelf changes
 * (RefreshCollectionListEvent); a tap opens the book in the reader.
 */
public class BookShelfFragment_xsm extends BaseFragment implements RecyclerArrayAdapter.OnItemClickListener {

    /**
     * Created in configViews; loadBooks and onItemClick assume it already exists.
     */
    private BookShelfAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public void initData() {
        // Registering here, before configViews creates the adapter, means an event posted in
        // between would reach loadBooks with a null adapter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BookShelfAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // The first fill happens here; later fills come only from events.
        loadBooks();
    }

    /**
     * Delivered on the main thread because loadBooks changes the adapter, which must happen on the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCollectionList(RefreshCollectionListEvent event) {
        loadBooks();
    }

    private void loadBooks() {
        // Clearing first makes each reload a full replacement, so repeated events never duplicate
        // rows.
        mAdapter.clear();
        List<RecommendBooks> books = CollectionsManager.getInstance().getCollectionListBySort();
        // A null list from the manager leaves the shelf empty.
        if (books != null) {
            mAdapter.addAll(books);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the adapter's current list, which loadBooks replaces wholesale on
        // each refresh.
        ReadActivity_xsm.start(mContext, mAdapter.getItem(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData; without it EventBus would keep calling a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
