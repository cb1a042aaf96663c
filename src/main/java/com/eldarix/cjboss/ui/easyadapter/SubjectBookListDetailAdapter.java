/*
 * Shows the books inside one book list as book rows.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * The books of one book list: title, author, and the list author's comment on it.
 */
public class SubjectBookListDetailAdapter extends RecyclerArrayAdapter<BookListDetail.BookListBean.BooksBean> {

    public SubjectBookListDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item wraps a book: title and author are read through item.book, so that field must
        // be non-null, while the intro line shows the item's own comment.
        return new BaseViewHolder<BookListDetail.BookListBean.BooksBean>(parent, R.layout.item_book_row) {
            @Override
            public void setData(BookListDetail.BookListBean.BooksBean item) {
                ((TextView) getView(R.id.tvBookTitle)).setText(item.book.title);
                ((TextView) getView(R.id.tvBookAuthor)).setText(item.book.author);
                ((TextView) getView(R.id.tvBookIntro)).setText(item.comment);
            }
        };
    }
}
