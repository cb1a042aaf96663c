/*
 * Feeds a RecyclerView with the discovery entries, each bound to an icon resource and a title from
 * item_find. A tap on a row hands the row's view, position and entry to the listener given at
 * construction. The entries list is the caller's, held as is.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.support.FindBean;
import com.eldarix.cjboss.listener.ItemClickListener;

import java.util.List;

/**
 * The discovery menu: an icon and a title per entry; a tap reaches the listener.
 */
public class FindAdapter extends RecyclerView.Adapter<FindAdapter.ViewHolder> {

    private final Context context;
    private final List<FindBean> list;
    /**
     * Receives every tap; the adapter itself never navigates.
     */
    private final ItemClickListener<FindBean> listener;

    public FindAdapter(Context context, List<FindBean> list, ItemClickListener<FindBean> listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_find, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured by the click listener, which is created anew on every bind, so a recycled row
        // reports its current entry.
        final FindBean item = list.get(position);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after items move. It can
                // be RecyclerView.NO_POSITION while the row is being removed.
                listener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in item_find, or the holder's fields are null and binding fails.
            icon = itemView.findViewById(R.id.ivFindIcon);
            title = itemView.findViewById(R.id.tvFindTitle);
        }
    }
}
