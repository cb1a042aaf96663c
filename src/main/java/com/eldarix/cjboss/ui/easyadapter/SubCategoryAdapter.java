/*
 * Shows the books of a category or a ranking as book rows in a RecyclerArrayAdapter.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * The books of a category or a rank: title, author and short intro.
 */
public class SubCategoryAdapter extends RecyclerArrayAdapter<BooksByCats.BooksBean> {

    public SubCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the item_book_row layout. The author line joins the author and the major
        // category with " | ", so author "X" in category "Y" reads "X | Y".
        return new BaseViewHolder<BooksByCats.BooksBean>(parent, R.layout.item_book_row) {
            @Override
            public void setData(BooksByCats.BooksBean item) {
                ((TextView) getView(R.id.tvBookTitle)).setText(item.title);
                ((TextView) getView(R.id.tvBookAuthor)).setText(item.author + " | " + item.majorCate);
                ((TextView) getView(R.id.tvBookIntro)).setText(item.shortIntro);
            }
        };
    }
}
