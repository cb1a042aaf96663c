/*
 * Shows one sort page of a category, paged through BaseRVFragment's start and limit. The arguments
 * fix major, minor, gender and sort when the fragment is created. Each load asks the presenter for
 * the books, and showCategoryBooks either replaces the list and resets the offset or appends and
 * advances it. A SubEvent carrying this page's sort swaps the sub-category and reloads from the
 * first page; the EventBus registration lives from initData to onDestroyView.
 */
package com.eldarix.cjboss.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVFragment;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.bean.support.SubEvent;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.activity.BookDetailActivity_xsm;
import com.eldarix.cjboss.ui.contract.SubCategoryView;
import com.eldarix.cjboss.ui.easyadapter.SubCategoryAdapter;
import com.eldarix.cjboss.ui.presenter.CategoryPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * One sort page of a category (hot, new, reputation or over), paged. A SubEvent of this page's
 * sort sets the sub-category and reloads; a book opens its detail.
 */
public class SubCategoryFragment_xsm extends BaseRVFragment<CategoryPresenter, BooksByCats.BooksBean>
        implements SubCategoryView {

    /**
     * Top-level category, passed unchanged to every request.
     */
    private String major;
    /**
     * Sub-category; starts from the arguments but is replaced by each matching SubEvent.
     */
    private String minor;
    private String gender;
    /**
     * Sort key of this page, used both in requests and to pick which SubEvents apply.
     */
    private String sortType;

    /** minor empty for the whole category; sortType: hot, new, reputation or over. */
    public static Fragment newInstance(String major, String minor, String gender, String sortType) {
        // The keys written here are the ones initData reads back, so a rename must change both
        // places.
        SubCategoryFragment_xsm fragment = new SubCategoryFragment_xsm();
        Bundle bundle = new Bundle();
        bundle.putString("major", major);
        bundle.putString("minor", minor);
        bundle.putString("gender", gender);
        bundle.putString("sortType", sortType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_easy_recyclerview;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initData() {
        major = getArguments().getString("major");
        minor = getArguments().getString("minor");
        gender = getArguments().getString("gender");
        sortType = getArguments().getString("sortType");
        // Registered only after the arguments are read, because onSubEvent compares against
        // sortType.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        // The adapter must exist before the presenter is attached and the first page requested.
        initAdapter(SubCategoryAdapter.class, true, true);
        presenter.attachView(this);
        loadFirstPage();
    }

    @Subscribe
    public void onSubEvent(SubEvent event) {
        // Every sort page of the category receives the event; only the page whose sort matches
        // reloads.
        if (sortType.equals(event.type)) {
            minor = event.minor;
            // Reloading from the first page makes the next result a refresh, which clears the old
            // sub-category's books.
            loadFirstPage();
        }
    }

    @Override
    public void loadData() {
        // Requests the page that begins at start, with limit books, under the current filters.
        presenter.getCategoryBooks(gender, major, minor, sortType, start, limit);
    }

    @Override
    public void loadNextPage() {
        // Paging reuses loadData, because showCategoryBooks has already advanced start past the
        // shown books.
        loadData();
    }

    @Override
    public void showCategoryBooks(List<BooksByCats.BooksBean> books, boolean isRefresh) {
        // A refresh resets start to 0 before counting the new page. For example, a refresh with 20
        // books leaves start at 20, and a following page of 20 leaves it at 40.
        if (isRefresh) {
            adapter.clear();
            start = 0;
        }
        adapter.addAll(books);
        // Advancing by the books actually received keeps the offset right even when a page comes
        // back short.
        start += books.size();
    }

    @Override
    public void showError() {
        // Errors go to the base class's load-error handling instead of clearing the list.
        loadError();
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped book's _id is what opens its detail screen.
        BookDetailActivity_xsm.start(context, adapter.getItem(position)._id);
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops events arriving while the presenter is detached and the views
        // are torn down.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }
}
