/*
 * Feeds a RecyclerView with recommended books, showing each one's title and author from
 * item_find_book and opening the book's detail by its _id on tap. The adapter owns its list and
 * copies whatever setData receives, so the caller's list is never changed or watched. Null input
 * leaves the row empty.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.Data_mh;
import com.eldarix.cjboss.ui.activity.BookDetailActivity_xsm;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of recommended books, title and author each; a tap opens the book's detail.
 */
public class FindBookAdapter extends RecyclerView.Adapter<FindBookAdapter.ViewHolder> {

    private final Context context;
    /**
     * Owned here and never replaced, only cleared and refilled, so it is never null.
     */
    private final List<Data_mh.li> list = new ArrayList<>();

    /** list may be null: the row starts empty until setData. */
    public FindBookAdapter(List<Data_mh.li> list, Context context) {
        this.context = context;
        // The constructor goes through setData, so a null first list gets the same handling as a
        // later one.
        setData(list);
    }

    public void setData(List<Data_mh.li> list) {
        // Cleared first, so every call replaces the books. Passing null empties the row.
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find_book, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener made on this bind opens this row's book.
        final Data_mh.li book = list.get(position);
        holder.title.setText(book.title);
        holder.author.setText(book.author);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the adapter's context, so the detail opens from whatever context built the
                // adapter.
                BookDetailActivity_xsm.start(context, book._id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView author;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvBookTitle);
            author = itemView.findViewById(R.id.tvBookAuthor);
        }
    }
}
