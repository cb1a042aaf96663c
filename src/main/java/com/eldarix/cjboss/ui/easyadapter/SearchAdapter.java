/*
 * Shows keyword search results as text rows, one book per row.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * The search results: title, author and followers.
 */
public class SearchAdapter extends RecyclerArrayAdapter<SearchDetail.SearchBooks> {

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_text_row layout. The info line passes latelyFollower into the
        // search_followers string resource, so the count is formatted by that resource rather than
        // printed bare.
        return new BaseViewHolder<SearchDetail.SearchBooks>(parent, R.layout.item_text_row) {
            @Override
            public void setData(SearchDetail.SearchBooks item) {
                ((TextView) getView(R.id.tvTitle)).setText(item.title);
                ((TextView) getView(R.id.tvSubTitle)).setText(item.author);
                ((TextView) getView(R.id.tvInfo)).setText(getContext().getString(R.string.search_followers,
                        item.latelyFollower));
            }
        };
    }
}
