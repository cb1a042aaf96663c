/*
 * Runs a keyword search and lists the matching books. configViews attaches the presenter, builds
 * the adapter and routes both the keyboard's action key and the search button to search, which
 * sends the field's text. The presenter answers through showSearchResultList or showError, and
 * tapping a result opens that book's detail page by id.
 */
package com.eldarix.cjboss.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.contract.SearchContract;
import com.eldarix.cjboss.ui.easyadapter.SearchAdapter;
import com.eldarix.cjboss.ui.presenter.SearchPresenter;
import com.eldarix.cjboss.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Search: the books whose title or author holds the keyword; a tap opens the book's detail.
 */
public class SearchActivity_xsm extends BaseRVActivity<SearchDetail.SearchBooks> implements SearchContract.View {

    @Inject
    SearchPresenter searchPresenter;

    private EditText etSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
    }

    @Override
    public void configViews() {
        // Attached before the listeners below are set, so the first search already has a view to
        // answer.
        searchPresenter.attachView(this);
        initAdapter(SearchAdapter.class, false, false);
        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action runs the search; returning true consumes it, so the keyboard
                // takes no further default action.
                search();
                return true;
            }
        });
        findViewById(R.id.tvSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // The text goes out as typed, without trimming, and an empty field is sent too.
        searchPresenter.getSearchResultList(etSearch.getText().toString());
    }

    @Override
    public void showSearchResultList(List<SearchDetail.SearchBooks> list) {
        // Each result set replaces the previous one; an empty list clears the screen and then
        // shows the no-result toast.
        mAdapter.clear();
        mAdapter.addAll(list);
        if (list.isEmpty()) {
            ToastUtils.showToastRes(R.string.search_no_result);
        }
    }

    @Override
    public void showError() {
        // A failed search leaves the previous results on screen and only shows a toast.
        ToastUtils.showToastRes(R.string.internetfail);
    }

    @Override
    public void complete() {
    }

    @Override
    public void onItemClick(int position) {
        BookDetailActivity_xsm.start(this, mAdapter.getItem(position)._id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        searchPresenter.detachView();
    }
}
