/*
 * Shows books found by tag as book rows in a RecyclerArrayAdapter.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * Books found by tag: title, author and tags.
 */
public class BooksByTagAdapter extends RecyclerArrayAdapter<BooksByTag.TagBook> {

    public BooksByTagAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_book_row layout. The intro line shows the tags joined by single
        // spaces, so tags ["a", "b"] become "a b". When tags is null it falls back to the book's
        // shortIntro.
        return new BaseViewHolder<BooksByTag.TagBook>(parent, R.layout.item_book_row) {
            @Override
            public void setData(BooksByTag.TagBook item) {
                ((TextView) getView(R.id.tvBookTitle)).setText(item.title);
                ((TextView) getView(R.id.tvBookAuthor)).setText(item.author);
                ((TextView) getView(R.id.tvBookIntro)).setText(
                        item.tags == null ? item.shortIntro : TextUtils.join(" ", item.tags));
            }
        };
    }
}
