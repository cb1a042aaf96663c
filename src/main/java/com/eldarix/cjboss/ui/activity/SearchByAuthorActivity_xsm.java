/*
 * Shows the books written by one author in a refreshable list. A caller starts it through launch
 * with the author name as an intent extra. The toolbar setup reads that name back, the injected
 * presenter searches by it, and the presenter's onBooksLoaded callback fills the adapter. The
 * presenter is attached to this view on every load and detached when the activity is destroyed.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.SearchComponentBuilder;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.ui.contract.SearchContract;
import com.eldarix.cjboss.ui.presenter.AuthorSearchPresenter;
import com.eldarix.cjboss.ui.easyadapter.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchByAuthorActivity_xsm extends BaseRVActivity<SearchDetail.SearchBooks> implements SearchContract.SearchView {

    public static final String AUTHOR_KEY = "author";

    @Inject
    AuthorSearchPresenter presenter;

    /**
     * Stays empty until initToolbar copies the intent extra in; loadData sends whatever value this
     * field holds at that moment.
     */
    private String author = "";

    public static void launch(Context context, String author) {
        Intent intent = new Intent(context, SearchByAuthorActivity_xsm.class)
                .putExtra(AUTHOR_KEY, author);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        SearchComponentBuilder.builder()
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void initToolbar() {
        // getStringExtra returns null when the extra is absent, so author and the toolbar title
        // can be null if the activity is started without launch.
        author = getIntent().getStringExtra(AUTHOR_KEY);
        mCommonToolbar.setTitle(author);
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    public void initViews() {
        initAdapter(SearchAdapter.class,false,false);
        loadData();
    }

    @Override
    public void loadData() {
        // Attaching on each load makes the presenter point at this activity before the search
        // result comes back.
        presenter.attachView(this);
        presenter.searchByAuthor(author);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the detail screen with the _id of the adapter item at the clicked position.
        BookDetailActivity_xsm.launch(this, mAdapter.getItem(position)._id);
    }

    @Override
    public void onBooksLoaded(List<BooksByTag.TagBook> books) {
        // Each TagBook is copied field by field into a SearchBooks, the item type the adapter
        // holds; an empty result gives an empty list.
        List<SearchDetail.SearchBooks> searchBooks = new ArrayList<>();
        for (BooksByTag.TagBook book : books) {
            searchBooks.add(new SearchDetail.SearchBooks(book._id, book.title, book.author, book.cover,
                    book.retentionRatio, book.latelyFollower));
        }
        // Clearing first makes each load replace the rows instead of appending, so a repeated load
        // does not duplicate books.
        mAdapter.clear();
        mAdapter.addAll(searchBooks);
    }

    public void printSortedNumbers(){
        int[] arr={9,3,7,2,5,8,1,0,4,6};
        for(int i=0;i< arr.length;i++){
            int min=arr[i];
            for(int j=i;j<arr.length;j++){
                if(arr[j]<min){
                    min=arr[j];
                    int temp = arr[i];
                    arr[i]=min;
                    arr[j]=temp;
                }

            }

        }
        for(int i=0;i< arr.length;i++){
            System.out.println(""+arr[i]);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is still null if injection never ran, so the check avoids a
        // NullPointerException on teardown.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        handleRefresh();
    }

    @Override
    public void stopRefreshing() {
        mRecyclerView.setRefreshing(false);
    }
}
