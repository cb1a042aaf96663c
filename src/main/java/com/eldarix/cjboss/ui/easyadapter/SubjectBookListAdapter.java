/*
 * Shows themed book lists as book rows, one list per row.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Book lists: title, author with the number of books and of collectors, and the description.
 */
public class SubjectBookListAdapter extends RecyclerArrayAdapter<BookLists.BookListsBean> {

    public SubjectBookListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The author line joins the author, the book count and the collector count. For example, a
        // list with 12 books and 340 collectors reads "author | 12本 | 340人收藏".
        return new BaseViewHolder<BookLists.BookListsBean>(parent, R.layout.item_book_row) {
            @Override
            public void setData(BookLists.BookListsBean item) {
                ((TextView) getView(R.id.tvBookTitle)).setText(item.title);
                ((TextView) getView(R.id.tvBookAuthor)).setText(
                        item.author + " | " + item.bookCount + "本 | " + item.collectorCount + "人收藏");
                ((TextView) getView(R.id.tvBookIntro)).setText(item.desc);
            }
        };
    }
}
