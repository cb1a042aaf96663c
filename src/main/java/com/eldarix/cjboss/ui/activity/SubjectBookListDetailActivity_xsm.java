/*
 * Shows one book list. The toolbar gets its title, a header gets its description, and the books
 * come from the injected presenter by the list's id. The list bean arrives in the intent under
 * INTENT_BEAN, put there by start. initToolbar reads it into bookList, which loadData and the
 * collect button use afterwards. Collecting stores the bean through CacheManager, and tapping a
 * book opens its detail by the book's id.
 */
package com.eldarix.cjboss.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.manager.CacheManager;
import com.eldarix.cjboss.ui.contract.SubjectBookListDetailContract;
import com.eldarix.cjboss.ui.easyadapter.SubjectBookListDetailAdapter;
import com.eldarix.cjboss.ui.presenter.SubjectDetailPresenter;

import javax.inject.Inject;

/**
 * 书单详情: a book list's description and books; "collect" keeps the list in my book lists, and a
 * book opens its detail.
 */
public class SubjectBookListDetailActivity_xsm extends BaseRVActivity<BookListDetail.BookListBean.BooksBean>
        implements SubjectBookListDetailContract.View {

    /**
     * Extra key shared by start and initToolbar. The bean is read back with getSerializableExtra,
     * so it travels as a Serializable.
     */
    public static final String INTENT_BEAN = "bookListsBean";

    @Inject
    SubjectDetailPresenter subjectDetailPresenter;

    private BookLists.BookListsBean bookList;

    public static void start(Context context, BookLists.BookListsBean bookListsBean) {
        context.startActivity(new Intent(context, SubjectBookListDetailActivity_xsm.class)
                .putExtra(INTENT_BEAN, bookListsBean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_book_list_detail;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        // Kept in a field because loadData and the collect click read it later.
        bookList = (BookLists.BookListsBean) getIntent().getSerializableExtra(INTENT_BEAN);
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(bookList.title);
        ((TextView) findViewById(R.id.tvBookListDesc)).setText(bookList.desc);
    }

    @Override
    public void initListeners() {
        // Collect button wired once. Its handler reads bookList at click time, not when the
        // listener is set.
        findViewById(R.id.txt_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the bean passed in on every tap. What a repeated tap does with the same
                // list is up to CacheManager.
                CacheManager.getInstance().addCollection(bookList);
                Toast.makeText(mContext, R.string.collected, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void configViews() {
        initAdapter(SubjectBookListDetailAdapter.class, false, false);
        // Attached before loadData so the detail result has a view to reach.
        subjectDetailPresenter.attachView(this);
        loadData();
    }

    @Override
    public void loadData() {
        // Asks by the list's _id; the answer comes back through showBookListDetail.
        subjectDetailPresenter.getBookListDetail(bookList._id);
    }

    @Override
    public void showBookListDetail(BookListDetail data) {
        // Cleared first so a repeated load replaces the books rather than appending a second copy.
        mAdapter.clear();
        mAdapter.addAll(data.bookList.books);
    }

    /**
     * Nothing is undone on failure: the adapter keeps whatever books it already shows.
     */
    @Override
    public void showError() {
    }

    @Override
    public void complete() {
    }

    @Override
    public void onItemClick(int position) {
        // Each row wraps a book, and that book's _id is what the detail screen loads.
        BookDetailActivity_xsm.start(this, mAdapter.getItem(position).book._id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in configViews.
        subjectDetailPresenter.detachView();
    }
}
