/*
 * Lets the user pick a source site for one book and hands the pick back to the caller. start
 * launches the screen for a result, carrying the book's id. initViews reads that id, builds the
 * list adapter and calls loadData, which attaches the presenter and asks it for the book's
 * sources. The presenter answers through showBookSource or showError, and a tap on a row ends the
 * screen with the tapped BookSource as its result.
 */
package com.eldarix.cjboss.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.base.BaseRVActivity;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.ui.contract.BookSourceContract;
import com.eldarix.cjboss.ui.easyadapter.BookSourceAdapter;
import com.eldarix.cjboss.ui.presenter.BookSourcePresenter;
import com.eldarix.cjboss.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 换源: lists the sites that carry a book; a tap returns the chosen BookSource under "source".
 */
public class BookSourceActivity_xsm extends BaseRVActivity<BookSource> implements BookSourceContract.View {

    @Inject
    BookSourcePresenter sourcePresenter;

    /**
     * Set from the "bookId" extra in initViews; every loadData call queries the presenter with it.
     */
    private String bookId;

    /** The caller gets RESULT_OK and the "source" extra in onActivityResult(requestCode). */
    public static void start(Activity activity, String bookId, int requestCode) {
        Intent intent = new Intent(activity, BookSourceActivity_xsm.class);
        intent.putExtra("bookId", bookId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.book_read_source);
    }

    @Override
    public void initViews() {
        // Must be read before loadData, which passes it to the presenter; a missing extra leaves
        // it null and null is what gets sent.
        bookId = getIntent().getStringExtra("bookId");
        initAdapter(BookSourceAdapter.class, false, false);
        loadData();
    }

    @Override
    public void loadData() {
        sourcePresenter.attachView(this);
        sourcePresenter.getBookSource(bookId);
    }

    @Override
    public void showBookSource(List<BookSource> list) {
        // Clearing first makes each delivery replace the list rather than append to it.
        mAdapter.clear();
        mAdapter.addAll(list);
    }

    @Override
    public void showError() {
        ToastUtils.showToast(R.string.net_error);
    }

    @Override
    public void onItemClick(int position) {
        Intent data = new Intent();
        // The tapped item itself becomes the result; setResult must come before finish, or the
        // caller would get RESULT_CANCELED with no data.
        data.putExtra("source", mAdapter.getItem(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sourcePresenter.detachView();
    }
}
