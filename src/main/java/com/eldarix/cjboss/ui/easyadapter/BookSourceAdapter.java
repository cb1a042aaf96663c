/*
 * Shows a book's available sources as rows, one BookSource per row.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * The sources of a book: the site's name and the last chapter it holds.
 */
public class BookSourceAdapter extends RecyclerArrayAdapter<BookSource> {

    public BookSourceAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_book_source layout, whose two text views take the source's name and
        // its lastChapter, both unformatted.
        return new BaseViewHolder<BookSource>(parent, R.layout.item_book_source) {
            @Override
            public void setData(BookSource item) {
                ((TextView) getView(R.id.tvSourceTitle)).setText(item.name);
                ((TextView) getView(R.id.tvLastChapter)).setText(item.lastChapter);
            }
        };
    }
}
