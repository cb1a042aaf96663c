/*
 * Shows the shelved books as text rows in a RecyclerArrayAdapter, one book per row.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.RecommendBooks;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * The shelf's rows: title, author and the last chapter.
 */
public class BookShelfAdapter extends RecyclerArrayAdapter<RecommendBooks> {

    public BookShelfAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_text_row layout. A null lastChapter leaves the info line empty
        // rather than formatting shelf_last_chapter with null. The author string is set exactly as
        // stored.
        return new BaseViewHolder<RecommendBooks>(parent, R.layout.item_text_row) {
            @Override
            public void setData(RecommendBooks item) {
                ((TextView) getView(R.id.tvTitle)).setText(item.title);
                ((TextView) getView(R.id.tvSubTitle)).setText(item.author);
                ((TextView) getView(R.id.tvInfo)).setText(item.lastChapter == null ? ""
                        : getContext().getString(R.string.shelf_last_chapter, item.lastChapter));
            }
        };
    }
}
