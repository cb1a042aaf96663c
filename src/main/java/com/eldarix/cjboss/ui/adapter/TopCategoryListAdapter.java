/*
 * Feeds a RecyclerView with categories from item_category, showing each one's name and book count,
 * and hands taps with the row's position and bean to the listener. The list is the caller's, held
 * as is.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.CategoryList;
import com.eldarix.cjboss.listener.ItemClickListener;

import java.util.List;

/**
 * The categories of one gender, each with its number of books; a tap reaches the listener.
 */
public class TopCategoryListAdapter extends RecyclerView.Adapter<TopCategoryListAdapter.ViewHolder> {

    private final Context context;
    /**
     * Read on every bind and count, so changes made by the caller show once it notifies the
     * adapter.
     */
    private final List<CategoryList.MaleBean> list;
    private final ItemClickListener<CategoryList.MaleBean> listener;

    public TopCategoryListAdapter(Context context, List<CategoryList.MaleBean> list,
                                  ItemClickListener<CategoryList.MaleBean> listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CategoryList.MaleBean item = list.get(position);
        holder.name.setText(item.name);
        // book_count is a format string that receives bookCount as its argument, e.g. 1200 is
        // filled into its placeholder.
        holder.count.setText(context.getString(R.string.book_count, item.bookCount));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after items move and can
                // be RecyclerView.NO_POSITION during removal.
                listener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvCategoryName);
            count = itemView.findViewById(R.id.tvCategoryCount);
        }
    }
}
